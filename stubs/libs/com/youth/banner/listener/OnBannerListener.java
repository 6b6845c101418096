// Stand-in for youth Banner 1.4's com.youth.banner.listener.OnBannerListener: only the members the app calls.
package com.youth.banner.listener;

/**
 * A tap on the banner image at position (0-based, in the order of setImages).
 */
public interface OnBannerListener {

    void OnBannerClick(int position);
}
