// Stand-in for youth Banner 1.4's com.youth.banner.loader.ImageLoader: only the members the app calls.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads one banner image (an element of the list given to Banner.setImages) into its view.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
