/*
 * Shows a list of people (avatar and nickname) taken from the "linshiList" intent extra as
 * GudingLiuchengBean AccessBean items. initView reads the extra and hands the list to a
 * CommonAdapter on rv_look_all. That same ArrayList instance is what onViewClicked posts on the
 * RxBus under RX_BUS_CODE_GUDINGLIST when tv_right is tapped. The view fields are assigned by
 * LookAllGudingActivity_ViewBinding, which also routes rl_left and tv_right clicks to
 * onViewClicked.
 */
package com.nornelix.lawfirms.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.baseadapter.CommonAdapter;
import com.zalrevex.horrarndoo.sdk.baseadapter.base.ViewHolder;
import com.zalrevex.horrarndoo.sdk.rxbus.RxBus;
import com.zalrevex.horrarndoo.sdk.screenAdaptation.ScreenAdapterTools;
import com.nornelix.lawfirms.R;
import com.nornelix.lawfirms.api.Constant;
import com.nornelix.lawfirms.base.activity.BaseMVPCompatActivity;
import com.nornelix.lawfirms.bean.GudingLiuchengBean;
import com.nornelix.lawfirms.bean.RxbusSelectGudingListBean;
import com.nornelix.lawfirms.utlis.GlideUtils;
import com.nornelix.lawfirms.view.FastScrollLinearLayoutManager;

import java.util.ArrayList;

public class LookAllGudingActivity extends BaseMVPCompatActivity {
    RelativeLayout rl_left;
    TextView tv_title;
    TextView tv_right;
    RecyclerView rv_look_all;
    /**
     * Set once in initView from the intent, and null if the caller put no "linshiList" extra; the
     * adapter and the confirm event both use this instance.
     */
    private ArrayList<GudingLiuchengBean.ResultBean.ListBean.AccessBean> mAccessList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_all_guding;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Passes the whole decor view to ScreenAdapterTools.loadView, so the call covers every
        // view in the window, not only the list.
        ScreenAdapterTools.getInstance().loadView((ViewGroup) getWindow().getDecorView());
        tv_title.setText("查看全部");
        // tv_right is hidden but still given its label, so the confirm branch of onViewClicked
        // runs only if the view is made visible again.
        tv_right.setVisibility(View.GONE);
        tv_right.setText("确定");
        // Unchecked cast: the caller must store an ArrayList of this exact AccessBean type under
        // "linshiList", or reading an element later throws ClassCastException.
        mAccessList = (ArrayList<GudingLiuchengBean.ResultBean.ListBean.AccessBean>) getIntent().getSerializableExtra("linshiList");
        //滑动的适配器
        initPeopleList();
    }

    /**
     * Binds mAccessList to rv_look_all through a CommonAdapter, using item_look_all_linshi_layout,
     * the row layout the Linshi look-all screens also use.
     */
    private void initPeopleList() {
        FastScrollLinearLayoutManager fastScrollLinearLayoutManager = new FastScrollLinearLayoutManager(mContext);
        rv_look_all.setLayoutManager(fastScrollLinearLayoutManager);
        CommonAdapter<GudingLiuchengBean.ResultBean.ListBean.AccessBean> commonAdapter = new CommonAdapter<GudingLiuchengBean.ResultBean.ListBean.AccessBean>(mContext, R.layout.item_look_all_linshi_layout, mAccessList) {
            @Override
            protected void convert(ViewHolder holder,  GudingLiuchengBean.ResultBean.ListBean.AccessBean resultBean, int position) {
                ImageView image_all_head = holder.getView(R.id.img_all_head);
                GlideUtils.display(mContext, image_all_head, resultBean.getAvatar());
                holder.setText(R.id.tv_all_name, resultBean.getNickname());
                ImageView del = holder.getView(R.id.img_all_del);
                // The icon is hidden, so the listener below runs only if it is made visible. The
                // listener removes from mAccessList, which is also the list sent back on confirm.
                del.setVisibility(View.GONE);
                del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAccessList.remove(position);
                        notifyDataSetChanged();
                    }
                });
            }
        };
        rv_look_all.setAdapter(commonAdapter);
        // With nested scrolling off, the list does not pass its scroll deltas to a scrolling
        // parent.
        rv_look_all.setNestedScrollingEnabled(false);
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
     * Both branches close the screen. Only tv_right reports a result, by wrapping mAccessList in a
     * RxbusSelectGudingListBean for subscribers of RX_BUS_CODE_GUDINGLIST.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_right:
                RxbusSelectGudingListBean rxbusSelectGudingListBean = new RxbusSelectGudingListBean();
                rxbusSelectGudingListBean.setList(mAccessList);
                RxBus.get().send(Constant.RX_BUS_CODE_GUDINGLIST, rxbusSelectGudingListBean);
                finish();
                break;
        }
    }
}
