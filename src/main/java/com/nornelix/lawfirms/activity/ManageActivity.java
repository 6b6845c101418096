/*
 * Hosts a two-page screen with a settings fragment and a log fragment in a ViewPager, under a
 * CommonTabLayout. Tab selections move the pager and page changes move the tab, so each control
 * keeps the other in step; every page change also hides the soft keyboard. The screen opens on
 * index 1, the log page. An RxBus event under RX_BUS_CODE_MANAGESET with isNeedRefresh true jumps
 * back to that page. mTitles, the two icon arrays and mFragments are indexed by the same position
 * and must stay the same length and order.
 */
package com.nornelix.lawfirms.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.rxbus.Subscribe;
import com.zalrevex.horrarndoo.sdk.screenAdaptation.ScreenAdapterTools;
import com.zalrevex.horrarndoo.sdk.utils.AppUtils;
import com.nornelix.lawfirms.R;
import com.nornelix.lawfirms.api.Constant;
import com.nornelix.lawfirms.base.activity.BaseMVPCompatActivity;
import com.nornelix.lawfirms.bean.RxbusRefreshBean;
import com.nornelix.lawfirms.fragment.ManageLogFragment;
import com.nornelix.lawfirms.fragment.ManageSettingFragment;
import com.nornelix.lawfirms.view.tablayout.CommonTabLayout;
import com.nornelix.lawfirms.view.tablayout.listener.CustomTabEntity;
import com.nornelix.lawfirms.view.tablayout.listener.OnTabSelectListener;
import com.nornelix.lawfirms.view.tablayout.widget.TabEntity;

import java.util.ArrayList;

/**
 * 事务管理
 */
public class ManageActivity extends BaseMVPCompatActivity {
    RelativeLayout rl_left;
    TextView tv_title;
    CommonTabLayout tlb_xietong;
    ViewPager viewp_xietong;
    /**
     * Index 0 holds the settings fragment and index 1 the log fragment, matching the order of
     * mTitles.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();


    /**
     * Parallel to both icon arrays: the loop in initView reads all three at each index below
     * mTitles.length, so a shorter icon array throws ArrayIndexOutOfBoundsException.
     */
    private String[] mTitles = {"设置", "查看记录"};
    /**
     * Both arrays use the same icon, so a tab looks the same whether selected or not.
     */
    private int[] mIconUnselectIds = {
            R.mipmap.icon_service_sel, R.mipmap.icon_service_sel};
    private int[] mIconSelectIds = {
            R.mipmap.icon_service_sel, R.mipmap.icon_service_sel};


    @Subscribe(code = Constant.RX_BUS_CODE_MANAGESET)
    public void rxBusEvent(RxbusRefreshBean rxbusBean) {
        if (rxbusBean == null) {
            return;
        }
        if (rxbusBean.isNeedRefresh()) {
            tlb_xietong.setCurrentTab(1);
            viewp_xietong.setCurrentItem(1);
        }
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_manage;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        ScreenAdapterTools.getInstance().loadView((ViewGroup) getWindow().getDecorView());
        tv_title.setText("事务管理");


        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconUnselectIds[i], mIconSelectIds[i]));
        }
        //tab
        tlb_xietong.setTabData(mTabEntities);
        // Selects the tab before the pager has an adapter; the pager is moved to the same index at
        // the end of initView.
        tlb_xietong.setCurrentTab(1);
        tlb_xietong.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab-to-pager direction; the page listener below handles the reverse.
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
                // Keeps the tab in step when the user swipes rather than taps a tab.
                tlb_xietong.setCurrentTab(position);
                //隐藏软键盘
                AppUtils.hideSoftInput(ManageActivity.this);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //fragmnet
        mFragments.add(ManageSettingFragment.newInstance());
        // Both fragments are added before setAdapter, because getCount reads mFragments.size().
        mFragments.add(ManageLogFragment.newInstance());
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewp_xietong.setAdapter(myPagerAdapter);
        // Called after setAdapter because ViewPager ignores setCurrentItem while it has no adapter
        // or no pages.
        viewp_xietong.setCurrentItem(1);


    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                // Hides the keyboard before closing the screen.
                AppUtils.hideSoftInput(this);
                finish();
                break;
        }
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }


    /**
     * viewpage的适配器
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * getCount, getPageTitle and getItem all index the activity's lists by position.
         * FragmentPagerAdapter calls getItem only for positions whose fragment it has not yet
         * created.
         */
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // position must be below mTitles.length, which holds as long as mFragments and mTitles
            // have the same size.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
