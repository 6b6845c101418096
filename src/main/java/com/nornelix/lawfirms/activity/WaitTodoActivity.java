/*
 * Hosts the approval lists in two tabs over a ViewPager: page 0 is WaitFragment and page 1 is
 * AlreadyFragment. The CommonTabLayout and the ViewPager follow each other: a tap moves the pager
 * and a swipe selects the tab. Count events on the RxBus carry each list's total, and setTabCount
 * rewrites that tab's title, for example "待办(5)". initView must build mTabEntities before any
 * count is applied, because setTabCount replaces an existing entry by index.
 */
package com.nornelix.lawfirms.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.rxbus.Subscribe;
import com.zalrevex.horrarndoo.sdk.screenAdaptation.ScreenAdapterTools;
import com.nornelix.lawfirms.R;
import com.nornelix.lawfirms.api.Constant;
import com.nornelix.lawfirms.base.activity.BaseMVPCompatActivity;
import com.nornelix.lawfirms.bean.RxbusAlreadyCountBean;
import com.nornelix.lawfirms.bean.RxbusWaitCountBean;
import com.nornelix.lawfirms.fragment.AlreadyFragment;
import com.nornelix.lawfirms.fragment.WaitFragment;
import com.nornelix.lawfirms.view.tablayout.CommonTabLayout;
import com.nornelix.lawfirms.view.tablayout.listener.CustomTabEntity;
import com.nornelix.lawfirms.view.tablayout.listener.OnTabSelectListener;
import com.nornelix.lawfirms.view.tablayout.widget.TabEntity;

import java.util.ArrayList;

/**
 * 审批：“待办”和“已办”两个标签，标签上显示两个列表发来的条数。
 */
public class WaitTodoActivity extends BaseMVPCompatActivity {
    TextView tv_title;
    CommonTabLayout tlb_xietong;
    ViewPager viewp_xietong;
    /**
     * Filled in tab order. MyPagerAdapter hands out these same instances, so each page always has
     * one fragment object.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * mTitles、图标数组和 mFragments 按同一下标对应。
     */
    private String[] mTitles = {"待办", "已办"};
    /**
     * Both icon arrays hold the same icon for each tab. Their lengths must match mTitles, because
     * initView and setTabCount index all three together.
     */
    private int[] mIconUnselectIds = {
            R.mipmap.icon_service_sel, R.mipmap.icon_service_sel
    };
    private int[] mIconSelectIds = {
            R.mipmap.icon_service_sel, R.mipmap.icon_service_sel
    };

    /**
     * WaitFragment 每次拿到列表都发来待办总数。
     */
    @Subscribe(code = Constant.RX_BUS_CODE_DAIBAN)
    public void rxBusEvent(RxbusWaitCountBean rxbusBean) {
        if (rxbusBean != null) {
            setTabCount(0, rxbusBean.getNum());
        }
    }

    /**
     * AlreadyFragment 每次拿到列表都发来已办总数。
     */
    @Subscribe(code = Constant.RX_BUS_CODE_YIBAN)
    public void rxBusEvent(RxbusAlreadyCountBean rxbusBean) {
        if (rxbusBean != null) {
            setTabCount(1, rxbusBean.getNum());
        }
    }

    /**
     * Builds a new entry from the plain title in mTitles, so repeated counts never stack suffixes;
     * position 1 with num "12" gives "已办(12)". The whole list is then passed to setTabData again.
     */
    private void setTabCount(int position, String num) {
        mTabEntities.set(position, new TabEntity(mTitles[position] + "(" + num + ")", mIconUnselectIds[position], mIconSelectIds[position]));
        tlb_xietong.setTabData(mTabEntities);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ScreenAdapterTools.getInstance().loadView((ViewGroup) getWindow().getDecorView());
        tv_title = findViewById(R.id.tv_title);
        tlb_xietong = findViewById(R.id.tlb_xietong);
        viewp_xietong = findViewById(R.id.viewp_xietong);
        findViewById(R.id.rl_left).setOnClickListener(this::onViewClicked);
        tv_title.setText("审批");
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconUnselectIds[i], mIconSelectIds[i]));
        }
        tlb_xietong.setTabData(mTabEntities);
        tlb_xietong.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Moves the pager when a tab is tapped.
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
                // Selects the tab when the user swipes to a page.
                tlb_xietong.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mFragments.add(WaitFragment.newInstance());
        mFragments.add(AlreadyFragment.newInstance());
        // Both fragments are added before the adapter is set, so getCount already returns 2.
        viewp_xietong.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        viewp_xietong.setCurrentItem(0);
    }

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
        return R.layout.activity_wait_todo;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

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
            // Returns the bare title without a count; counted titles live only in the tab layout's
            // entries.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
