/*
 * Hosts CommitFragment and LookLogFragment as two swipeable pages in a ViewPager, with a
 * CommonTabLayout kept in step with it. initView builds one tab entry per title, wires tab taps to
 * page changes and page swipes back to the selected tab, then fills mFragments and attaches the
 * adapter. The screen has no presenter, and tapping the back area in the title bar just finishes
 * it.
 */
package com.nornelix.lawfirms.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.screenAdaptation.ScreenAdapterTools;
import com.nornelix.lawfirms.R;
import com.nornelix.lawfirms.base.activity.BaseMVPCompatActivity;
import com.nornelix.lawfirms.fragment.CommitFragment;
import com.nornelix.lawfirms.fragment.LookLogFragment;
import com.nornelix.lawfirms.utlis.Common;
import com.nornelix.lawfirms.view.tablayout.CommonTabLayout;
import com.nornelix.lawfirms.view.tablayout.listener.CustomTabEntity;
import com.nornelix.lawfirms.view.tablayout.listener.OnTabSelectListener;
import com.nornelix.lawfirms.view.tablayout.widget.TabEntity;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;

public class WorkHelpActivity extends BaseMVPCompatActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tlb_xietong)
    CommonTabLayout tlb_xietong;
    @BindView(R.id.viewp_xietong)
    ViewPager viewp_xietong;
    @BindView(R.id.rl_left)
    RelativeLayout rl_left;
    /**
     * Page order here must match mTitles, because the adapter reads both lists by the same
     * position.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Its length sets the number of tabs; both icon arrays below are indexed with the same i, so
     * they must be at least this long.
     */
    private String[] mTitles = {"发起提交", "查看记录"};

    private int[] mIconUnselectIds = {
            R.mipmap.icon_service_sel, R.mipmap.icon_service_sel
    };
    private int[] mIconSelectIds = {
            R.mipmap.icon_service_sel, R.mipmap.icon_service_sel
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        Common.addActivity(this);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) getWindow().getDecorView());
        tv_title.setText("发起");
        // One TabEntity per title; with two titles this yields tabs 0 and 1, matching the two
        // fragments added further down.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconUnselectIds[i], mIconSelectIds[i]));
        }
        tlb_xietong.setTabData(mTabEntities);
        // The tab listener and the page listener update each other, so tapping tab 1 moves the
        // pager to page 1 and swiping to page 0 highlights tab 0.
        tlb_xietong.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewp_xietong.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewp_xietong.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tlb_xietong.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Fragments are added before the adapter is set, because getCount reads mFragments.size()
        // as soon as the pager queries it.
        mFragments.add(CommitFragment.newInstance());
        mFragments.add(LookLogFragment.newInstance());
        // FragmentPagerAdapter keeps each fragment it creates in this manager and calls getItem
        // only the first time a page is needed.
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewp_xietong.setAdapter(myPagerAdapter);
        viewp_xietong.setCurrentItem(0);
    }

    @OnClick({R.id.rl_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
        }
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_help;
    }

    @Override
    public BasePresenter initPresenter() {
        // Returns no presenter: this screen only hosts fragments and makes no requests of its own.
        return null;
    }

    /**
     * An inner class, so it can read the activity's mFragments and mTitles directly.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Throws if position runs past mTitles, which cannot happen while it has as many
            // entries as mFragments.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

}
