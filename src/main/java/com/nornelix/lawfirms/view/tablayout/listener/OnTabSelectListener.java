/*
 * Receives a tapped tab's position, split by whether that tab was already the current one.
 */
package com.nornelix.lawfirms.view.tablayout.listener;

/**
 * 点击标签时回调：点到其他标签为 onTabSelect，点到当前标签为 onTabReselect。
 */
public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
