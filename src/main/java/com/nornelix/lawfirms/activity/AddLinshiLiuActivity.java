/*
 * Lets the user pick entries from a list loaded for type_linshi and enterprise_id, pre-ticking
 * those passed in through the linshiList extra, and returns the picks over RxBus. initdata
 * requests the list, and liuListSuccess refills linshiList and marks the rows whose obj_id is
 * already in mSelectList. The adapter reports selection changes through OnListener, which replaces
 * the contents of mSelectList and updates both counters. Confirm posts RxbusSelectLiuListBean
 * under RX_BUS_CODE_LINSHILIULIST and finishes; the count label opens LookAllLinshiFirstActivity
 * with the current selection.
 */
package com.nornelix.lawfirms.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.rxbus.RxBus;
import com.zalrevex.horrarndoo.sdk.rxbus.Subscribe;
import com.zalrevex.horrarndoo.sdk.screenAdaptation.ScreenAdapterTools;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.nornelix.lawfirms.R;
import com.nornelix.lawfirms.adapter.LinshiLiuAdapter;
import com.nornelix.lawfirms.api.Constant;
import com.nornelix.lawfirms.base.activity.BaseMVPCompatActivity;
import com.nornelix.lawfirms.bean.LinshiLiuchengBean;
import com.nornelix.lawfirms.bean.RxbusSelectLiuListBean;
import com.nornelix.lawfirms.constant.AddLinshiLiuContract;
import com.nornelix.lawfirms.presenter.AddLinshiLiuPresenter;
import com.nornelix.lawfirms.utlis.Common;
import com.nornelix.lawfirms.view.FastScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class AddLinshiLiuActivity
        extends BaseMVPCompatActivity<AddLinshiLiuContract.AddLinshiLiuPresenter, AddLinshiLiuContract.AddLinshiLiuMode>
        implements AddLinshiLiuContract.InfoView {
    private LinshiLiuAdapter                                 linshiLiuAdapter;
    /**
     * Backing list that is shared with the adapter; it is cleared and refilled in place so the
     * reference the adapter holds stays valid.
     */
    private ArrayList<LinshiLiuchengBean.ResultBean.RowsBean>linshiList = new ArrayList<>();
    private String                                           type_linshi;
    private String                                           enterprise_id;
    /**
     * Read from the linshiList extra and called with size(), so the extra must be present. Its
     * contents are replaced in place, so the same object is sent over RxBus and passed on in
     * intents.
     */
    private ArrayList<LinshiLiuchengBean.ResultBean.RowsBean>mSelectList;
    RelativeLayout                                           rl_left;
    TextView                                                 tv_title;
    TextView                                                 tv_right;
    TextView                                                 tv_add_num;
    TextView                                                 tv_add_sure;
    XRecyclerView                                            rv_add_liu;


    @Override
public BasePresenter     initPresenter() {
        return AddLinshiLiuPresenter.newInstance();
    }

    @Override
   protected void initView(Bundle                                savedInstanceState) {
        Common.addActivity(this);
        //屏幕适配
        ScreenAdapterTools.getInstance().loadView((ViewGroup) getWindow().getDecorView());
        tv_title.setText("请选择");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("全选");
        // The extras are read before initdata because the list request uses type_linshi and
        // enterprise_id.
        type_linshi = getIntent().getStringExtra("type_linshi");
        enterprise_id = getIntent().getStringExtra("enterprise_id");
        mSelectList = (ArrayList<LinshiLiuchengBean.ResultBean.RowsBean> ) getIntent().getSerializableExtra("linshiList");
        initdata();
    }


    private void             initdata() {
        // Paging and pull-to-refresh are turned off, so the list is loaded once by the request
        // below.
        rv_add_liu.setLoadingMoreEnabled(false);
        rv_add_liu.setPullRefreshEnabled(false);
        rv_add_liu.setRefreshProgressStyle(22);
        rv_add_liu.setLoadingMoreProgressStyle(7);
        //设置滑动速度
        rv_add_liu.setLayoutManager(new FastScrollLinearLayoutManager(this));
        linshiLiuAdapter = new LinshiLiuAdapter(this, linshiList);
        rv_add_liu.setAdapter(linshiLiuAdapter);
        mPresenter.linshiLiuList(Constant.getTokenChar(mContext), type_linshi, enterprise_id);
        linshiLiuAdapter.setOnListener(new LinshiLiuAdapter.OnListener() {
            @Override
            public void onSelectList(ArrayList<LinshiLiuchengBean.ResultBean.RowsBean> selectList) {
                // The contents are replaced rather than the reference swapped, so every holder of
                // mSelectList sees the change. Example: if the adapter reports 2 of 5 rows, the
                // labels read "已选择：2人" and "确认(2/5)".
                mSelectList.clear();
                mSelectList.addAll(selectList);
                int selectNum = selectList.size();
                tv_add_num.setText("已选择：" + selectNum + "人");
                tv_add_sure.setText("确认(" + selectNum + "/" + linshiList.size() + ")");
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_right://全选
                // Both counters are set to total/total here; mSelectList changes only if
                // setAllChoose reports back through OnListener.
                int selectNum = linshiList.size();
                linshiLiuAdapter.setAllChoose(true);
                tv_add_num.setText("已选择：" + selectNum + "人");
                tv_add_sure.setText("确认(" + selectNum + "/" + selectNum + ")");
                break;
            case R.id.tv_add_num:
                if (mSelectList.size() > 0) {
                    Intent toLookAllLinshiFirstActivity = new Intent(mContext, LookAllLinshiFirstActivity.class);
                    toLookAllLinshiFirstActivity.putExtra("jump_type", "add");
                    toLookAllLinshiFirstActivity.putExtra("type_linshi", type_linshi);
                    toLookAllLinshiFirstActivity.putExtra("linshiList", mSelectList);
                    toLookAllLinshiFirstActivity.putExtra("enterprise_id", enterprise_id);
                    // NEW_TASK is set because the activity is started through mContext.
                    toLookAllLinshiFirstActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(toLookAllLinshiFirstActivity);
                } else {
                    showToast("请选择至少一位");
                }
                break;

            case R.id.tv_add_sure://选择完成
                if (mSelectList.size() > 0) {
                    RxbusSelectLiuListBean rxbusSelectLiuListBean = new RxbusSelectLiuListBean();
                    rxbusSelectLiuListBean.setList(mSelectList);
                    // The selection is delivered to subscribers of RX_BUS_CODE_LINSHILIULIST
                    // before this screen closes.
                    RxBus.get().send(Constant.RX_BUS_CODE_LINSHILIULIST, rxbusSelectLiuListBean);
                    finish();
                } else {
                    showToast("请选择审批流程");
                }

                break;
        }
    }

    @Subscribe(code = Constant.RX_BUS_CODE_LINSHILIULIST
    )
  public void              rxBusEvent(RxbusSelectLiuListBean                     liuListBean) {
    }

    @Override
  public void              liuListSuccess(LinshiLiuchengBean                     linshiLiuchengBean) {
        // Cleared before the refill, so a repeated response replaces the list instead of appending
        // to it.
        linshiList.clear();
        List<LinshiLiuchengBean.ResultBean.RowsBean> rows = linshiLiuchengBean.getData().getRows();
        // A row is marked as chosen when its obj_id equals that of any entry in mSelectList. This
        // takes rows × selected comparisons, for example 10 × 3 = 30, and a duplicate entry only
        // sets true again.
        if (mSelectList.size() > 0) {
            for (int i = 0; i < rows.size(); i++) {
                for (int j = 0; j < mSelectList.size(); j++) {
                    if (mSelectList.get(j).getObj_id().equals(rows.get(i).getObj_id())) {
                        rows.get(i).setChoose(true);
                    }
                }
            }
        }
        // Rows are added after they are marked, so the adapter sees the chosen flags on its first
        // redraw.
        linshiList.addAll(rows);
        linshiLiuAdapter.notifyDataSetChanged();
        int selectNum = mSelectList.size();
        int totalNum = linshiList.size();
        // Example: with 3 pre-selected entries and 10 rows, the labels read "已选择：3人" and
        // "确认(3/10)". selectNum counts mSelectList, so it includes any entry that matched no row.
        if (selectNum > 0) {
            tv_add_num.setText("已选择：" + selectNum + "人");
            tv_add_sure.setText("确认(" + selectNum + "/" + totalNum + ")");
        } else {
            tv_add_num.setText("已选择：" + 0 + "人");
            tv_add_sure.setText("确认(" + 0 + "/" + totalNum + ")");
        }
    }

    @Override
  protected int getLayoutId() {
        return R.layout.activity_add_linshi_liu;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }
}
