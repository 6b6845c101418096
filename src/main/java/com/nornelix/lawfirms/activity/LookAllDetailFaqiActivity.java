/*
 * Shows a read-only list of people handed over by the caller: the intent extra "linshiList" is
 * cast to a list of DetailFaqiLogBean process entries, and each entry becomes a row with an avatar
 * and a name. The title is fixed, tv_right and each row's delete icon are hidden, and no presenter
 * is created, so leaving through rl_left is the only action.
 */
package com.nornelix.lawfirms.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.baseadapter.CommonAdapter;
import com.zalrevex.horrarndoo.sdk.baseadapter.base.ViewHolder;
import com.zalrevex.horrarndoo.sdk.screenAdaptation.ScreenAdapterTools;
import com.nornelix.lawfirms.R;
import com.nornelix.lawfirms.base.activity.BaseMVPCompatActivity;
import com.nornelix.lawfirms.bean.DetailFaqiLogBean;
import com.nornelix.lawfirms.utlis.GlideUtils;
import com.nornelix.lawfirms.view.FastScrollLinearLayoutManager;

import java.util.ArrayList;

public class LookAllDetailFaqiActivity extends BaseMVPCompatActivity {

    private ArrayList<DetailFaqiLogBean.ResultBean.ProcessBean> mAccessList;
    RelativeLayout rl_left;
    TextView tv_title;
    TextView tv_right;
    RecyclerView rv_look_all;


    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_all_linshi;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ScreenAdapterTools.getInstance().loadView((ViewGroup) getWindow().getDecorView());

        tv_title.setText("查看全部");
        tv_right.setVisibility(View.GONE);
        tv_right.setText("确定");

        // The extra must be an ArrayList of this entry type; any other type fails the cast, and a
        // missing extra leaves mAccessList null.
        mAccessList = (ArrayList<DetailFaqiLogBean.ResultBean.ProcessBean>) getIntent().getSerializableExtra("linshiList");

        initPeopleList();
    }

    //初始化人员列表适配器
    private void initPeopleList() {
        FastScrollLinearLayoutManager fastScrollLinearLayoutManager = new FastScrollLinearLayoutManager(mContext);
        rv_look_all.setLayoutManager(fastScrollLinearLayoutManager);

        CommonAdapter peopleAdapter = new CommonAdapter<DetailFaqiLogBean.ResultBean.ProcessBean>(mContext, R.layout.item_look_all_linshi_layout, mAccessList) {
            @Override
            protected void convert(ViewHolder holder, DetailFaqiLogBean.ResultBean.ProcessBean processBean, int position) {
                ImageView img_all_head = holder.getView(R.id.img_all_head);
                GlideUtils.display(mContext,img_all_head,processBean.getAvatar());
                holder.setText(R.id.tv_all_name,processBean.getName());
                ImageView img_all_del = holder.getView(R.id.img_all_del);
                // Hidden on every row since this screen only views the list.
                img_all_del.setVisibility(View.GONE);
            }
        };

        rv_look_all.setAdapter(peopleAdapter);
        // With nested scrolling off, a scrolling parent does not receive the list's scroll as
        // nested scroll.
        rv_look_all.setNestedScrollingEnabled(false);

    }

    /**
     * tv_right clicks are also routed here by the binding but match no case, so they do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
        }

    }
}
