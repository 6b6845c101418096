/*
 * Builds a row of equal-width tabs from CustomTabEntity data; each tab is a FrameLayout holding
 * one centred TextView with the icon drawn at its left. setTabData rebuilds all children and then
 * applies the selection, and setCurrentTab restyles every tab by reaching into that exact child
 * structure, so the two must stay in step. Clicks choose between select and reselect by comparing
 * with mCurrentTab at click time.
 */
package com.nornelix.lawfirms.view.tablayout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornelix.lawfirms.R;
import com.nornelix.lawfirms.view.tablayout.listener.CustomTabEntity;
import com.nornelix.lawfirms.view.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * 等分的横向标签栏：每个标签显示图标和标题，选中的标签用选中图标和蓝色文字。
 * setCurrentTab 只切换显示，不回调监听；点击标签才回调。
 */
public class CommonTabLayout extends LinearLayout {

    private ArrayList<CustomTabEntity> mTabEntities;
    private OnTabSelectListener mListener;
    private int mCurrentTab;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        mTabEntities = tabEntities;
        // Children are rebuilt from scratch, but the current index is kept, so a new list keeps
        // the previously selected position.
        removeAllViews();
        for (int i = 0; i < tabEntities.size(); i++) {
            final int position = i;
            // 标题居中，图标紧挨在标题左侧
            TextView title = new TextView(getContext());
            title.setText(tabEntities.get(i).getTabTitle());
            // The gap between icon and text is a third of the text size, e.g. 14 px for 42 px
            // text.
            title.setCompoundDrawablePadding((int) (title.getTextSize() / 3));
            FrameLayout tab = new FrameLayout(getContext());
            tab.addView(title, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            tab.setOnClickListener(v -> {
                if (position == mCurrentTab) {
                    if (mListener != null) mListener.onTabReselect(position);
                } else {
                    setCurrentTab(position);
                    if (mListener != null) mListener.onTabSelect(position);
                }
            });
            // Width 0 with weight 1 splits the bar's width evenly among the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Applies the icons and colours; until this runs, the titles have no icon.
        setCurrentTab(mCurrentTab);
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        for (int i = 0; i < getChildCount(); i++) {
            // Relies on each child being the FrameLayout built in setTabData with the title as its
            // only child, and on mTabEntities having one entry per child.
            TextView title = (TextView) ((FrameLayout) getChildAt(i)).getChildAt(0);
            boolean selected = i == currentTab;
            CustomTabEntity entity = mTabEntities.get(i);
            Drawable icon = ContextCompat.getDrawable(getContext(),
                    selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            // The icon edge is 1.2 times the text size, e.g. 42 px text gives a 50 px icon.
            // setBounds is required because setCompoundDrawables draws with the bounds already set
            // on the drawable.
            int size = (int) (title.getTextSize() * 1.2f);
            icon.setBounds(0, 0, size, size);
            title.setCompoundDrawables(icon, null, null, null);
            title.setTextColor(ContextCompat.getColor(getContext(),
                    selected ? R.color.base_title_bar : R.color.base_text_color_666));
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }
}
