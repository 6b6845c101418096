/*
 * Shows a list of people from the "linshiList" intent extra, read as LinshiLiuchengBean RowsBean
 * AccessBean items, in the same row layout as the other look-all screens. The screen is view-only:
 * each row's delete icon is hidden and has no listener, tv_right is hidden, and its click branch
 * does nothing. The only action is rl_left, which closes the activity. The fields are assigned by
 * LookAllLinshiActivity_ViewBinding.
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
import com.zalrevex.horrarndoo.sdk.screenAdaptation.ScreenAdapterTools;
import com.nornelix.lawfirms.R;
import com.nornelix.lawfirms.base.activity.BaseMVPCompatActivity;
import com.nornelix.lawfirms.bean.LinshiLiuchengBean;
import com.nornelix.lawfirms.utlis.GlideUtils;
import com.nornelix.lawfirms.view.FastScrollLinearLayoutManager;

import java.util.ArrayList;

public class LookAllLinshiActivity extends BaseMVPCompatActivity {
    RelativeLayout rl_left;
    TextView tv_title;
    TextView tv_right;
    RecyclerView rv_look_all;
    /**
     * Read once in initView, and null if the extra is absent.
     */
    private ArrayList<LinshiLiuchengBean.ResultBean.RowsBean.AccessBean> mAccessList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_all_linshi;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Runs the ScreenAdapterTools pass over the whole window before any view content is set.
        ScreenAdapterTools.getInstance().loadView((ViewGroup) getWindow().getDecorView());
        tv_title.setText("查看全部");
        // Hidden; a click on it would reach only the empty tv_right branch anyway.
        tv_right.setVisibility(View.GONE);
        tv_right.setText("确定");
        // Unchecked cast. The "linshiList" key is the same one LookAllGudingActivity reads, but
        // here the list must hold LinshiLiuchengBean AccessBean items.
        mAccessList = (ArrayList<LinshiLiuchengBean.ResultBean.RowsBean.AccessBean>) getIntent().getSerializableExtra("linshiList");
        //滑动的适配器
        initPeopleList();
    }

    /**
     * Attaches mAccessList to rv_look_all through a CommonAdapter that fills the avatar and
     * nickname of each row.
     */
    private void initPeopleList() {
        FastScrollLinearLayoutManager fastScrollLinearLayoutManager = new FastScrollLinearLayoutManager(mContext);
        rv_look_all.setLayoutManager(fastScrollLinearLayoutManager);
        CommonAdapter<LinshiLiuchengBean.ResultBean.RowsBean.AccessBean> commonAdapter = new CommonAdapter<LinshiLiuchengBean.ResultBean.RowsBean.AccessBean>(mContext, R.layout.item_look_all_linshi_layout, mAccessList) {
            @Override
            protected void convert(ViewHolder holder, LinshiLiuchengBean.ResultBean.RowsBean.AccessBean resultBean, int position) {
                ImageView image_all_head = holder.getView(R.id.img_all_head);
                GlideUtils.display(mContext, image_all_head, resultBean.getAvatar());
                holder.setText(R.id.tv_all_name, resultBean.getNickname());
                ImageView del = holder.getView(R.id.img_all_del);
                // Hidden on every bind with no click listener attached, so rows cannot be removed
                // on this screen.
                del.setVisibility(View.GONE);
            }
        };
        rv_look_all.setAdapter(commonAdapter);
        // Keeps the list from passing its scroll deltas to a nested-scrolling parent.
        rv_look_all.setNestedScrollingEnabled(false);
    }


    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is used on this screen.
        return null;
    }

    /**
     * Only rl_left has an effect; a click on tv_right is accepted and ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_right:
                break;
        }
    }


}
