/*
 * Supplies a tab's title and its selected and unselected icon resource ids.
 */
package com.nornelix.lawfirms.view.tablayout.listener;

/**
 * CommonTabLayout 一个标签的标题和选中/未选中图标。
 */
public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
