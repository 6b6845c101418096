/*
 * Subclasses the Banner library view with only the layout constructor, so it can be inflated from
 * XML.
 */
package com.nornelix.lawfirms.view;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.Banner;

/**
 * 首页轮播图，供布局引用。
 */
public class MyBanner extends Banner {

    public MyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
