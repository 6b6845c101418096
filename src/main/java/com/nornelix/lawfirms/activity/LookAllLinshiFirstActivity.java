/*
 * Lets the user review a list of people (LinshiLiuchengBean rows from the "linshiList" extra),
 * delete entries, and confirm. Confirming posts the edited list on the RxBus under
 * RX_BUS_CODE_LINSHILIULIST and calls Common.finishActivity for AddLinshiLiuActivity. When the
 * "jump_type" extra is "add", it then starts AddLinshiLiuActivity again with the edited list and
 * the incoming "enterprise_id" and "type_linshi" extras. The adapter and the RxBus payload share
 * the one mLinshiLiuList instance, so the deletions are exactly what gets sent.
 */
package com.nornelix.lawfirms.activity;

import android.content.Intent;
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
import com.nornelix.lawfirms.bean.LinshiLiuchengBean;
import com.nornelix.lawfirms.bean.RxbusSelectLiuListBean;
import com.nornelix.lawfirms.utlis.Common;
import com.nornelix.lawfirms.utlis.GlideUtils;
import com.nornelix.lawfirms.view.FastScrollLinearLayoutManager;

import java.util.ArrayList;

/**
 * 文件描述: 临时流程分工第一把  查看全部流程的人员
 */
public class LookAllLinshiFirstActivity extends BaseMVPCompatActivity {
    RelativeLayout rl_left;
    TextView tv_title;
    TextView tv_right;
    RecyclerView rv_look_all;
    /**
     * Shared by the adapter and the confirm branch; deletions edit it in place, and it is null if
     * the extra is absent.
     */
    private ArrayList<LinshiLiuchengBean.ResultBean.RowsBean> mLinshiLiuList;
    /**
     * Read once in initView; only the value "add" triggers the relaunch in onViewClicked.
     */
    private String jump_type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_all_linshi_first;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        ScreenAdapterTools.getInstance().loadView((ViewGroup) getWindow().getDecorView());
        tv_title.setText("请选择");
        // Made visible here, unlike the other look-all screens, so the confirm branch can be
        // reached.
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("确定");
        jump_type = getIntent().getStringExtra("jump_type");
        // Unchecked cast: the extra must be an ArrayList of RowsBean, the row type itself rather
        // than its AccessBean children.
        mLinshiLiuList = (ArrayList<LinshiLiuchengBean.ResultBean.RowsBean>) getIntent().getSerializableExtra("linshiList");
        //滑动的适配器
        initPeopleList();
    }

    private void initPeopleList() {
        FastScrollLinearLayoutManager fastScrollLinearLayoutManager = new FastScrollLinearLayoutManager(mContext);
        rv_look_all.setLayoutManager(fastScrollLinearLayoutManager);
        // The adapter holds the same list reference, so a removal followed by notifyDataSetChanged
        // is enough to update the screen.
        CommonAdapter<LinshiLiuchengBean.ResultBean.RowsBean> commonAdapter = new CommonAdapter<LinshiLiuchengBean.ResultBean.RowsBean>(mContext, R.layout.item_look_all_linshi_layout, mLinshiLiuList) {
            @Override
            protected void convert(ViewHolder holder, LinshiLiuchengBean.ResultBean.RowsBean resultBean, int position) {
                ImageView image_all_head = holder.getView(R.id.img_all_head);
                GlideUtils.display(mContext, image_all_head, resultBean.getAvatar());
                holder.setText(R.id.tv_all_name, resultBean.getNickname());
                ImageView del = holder.getView(R.id.img_all_del);
                // Unlike the other look-all screens, the delete icon stays visible here. Tapping
                // it removes the bound item and redraws the whole list.
                del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ArrayList.remove(Object) drops the first element equal to resultBean.
                        // Unlike an index captured at bind time, it still targets the right row
                        // after earlier rows were removed.
                        mLinshiLiuList.remove(resultBean);
                        // Rebinds every row, because the rows after the removed one each move up
                        // one position.
                        notifyDataSetChanged();
                    }
                });
            }
        };
        rv_look_all.setAdapter(commonAdapter);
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

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_right:
                // The payload is built and sent before any relaunch, so subscribers receive the
                // same list the new activity gets.
                RxbusSelectLiuListBean rxbusSelectLiuListBean = new RxbusSelectLiuListBean();
                rxbusSelectLiuListBean.setList(mLinshiLiuList);
                RxBus.get().send(Constant.RX_BUS_CODE_LINSHILIULIST, rxbusSelectLiuListBean);
                Common.finishActivity(AddLinshiLiuActivity.class);
                // Only "add" relaunches. jump_type must be present here, because equals is called
                // on it directly.
                if (jump_type.equals("add")) {
                    // Forwarded unchanged from this screen's intent; each value is null if the
                    // caller did not set it.
                    String enterprise_id = getIntent().getStringExtra("enterprise_id");
                    String type_linshi = getIntent().getStringExtra("type_linshi");
                    Intent intent = new Intent(mContext, AddLinshiLiuActivity.class);
                    intent.putExtra("type_linshi", type_linshi);
                    intent.putExtra("enterprise_id", enterprise_id);
                    // ArrayList is Serializable, so this putExtra overload carries the edited list
                    // into the new activity.
                    intent.putExtra("linshiList", mLinshiLiuList);
                    // Android requires FLAG_ACTIVITY_NEW_TASK when the context starting an
                    // activity is not itself an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
                // Closes this screen whether or not AddLinshiLiuActivity was restarted.
                finish();
                break;
        }
    }

}
