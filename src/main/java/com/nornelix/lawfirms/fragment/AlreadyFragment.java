/*
 * Shows a paged, pull-to-refresh list of work items fetched with the status "pass", and publishes
 * the item total on RxBus. Requests go through the presenter from initPresenter. Results come back
 * in logSuccess, which clears the list when index is 1, appends the rows, updates the counters
 * that gate load-more, and switches between the list and the empty view. index is the shared page
 * number: a refresh or the RxBus refresh event sets it back to 1, and load-more increments it
 * before requesting.
 */
package com.nornelix.lawfirms.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.baseadapter.CommonAdapter;
import com.zalrevex.horrarndoo.sdk.baseadapter.MultiItemTypeAdapter;
import com.zalrevex.horrarndoo.sdk.baseadapter.base.ViewHolder;
import com.zalrevex.horrarndoo.sdk.rxbus.RxBus;
import com.zalrevex.horrarndoo.sdk.rxbus.Subscribe;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.nornelix.lawfirms.R;
import com.nornelix.lawfirms.activity.DetailWaitToFinishActivity;
import com.nornelix.lawfirms.api.Constant;
import com.nornelix.lawfirms.base.fragment.BaseMVPCompatFragment;
import com.nornelix.lawfirms.bean.RxbusAlreadyCountBean;
import com.nornelix.lawfirms.bean.RxbusRefreshBean;
import com.nornelix.lawfirms.bean.WaitBean;
import com.nornelix.lawfirms.constant.WaitContract;
import com.nornelix.lawfirms.presenter.WaitPresenter;
import com.nornelix.lawfirms.utlis.Hyj;
import com.nornelix.lawfirms.view.FastScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 已处理
 */

public class AlreadyFragment extends BaseMVPCompatFragment<WaitContract.WaitPresenter,WaitContract.WaitMode> implements WaitContract.QuestionView {


    @BindView(R.id.xrecyclerView)
    XRecyclerView xrecyclerView;
    /**
     * Number of rows currently held in mWaitList, compared with TOTAL_COUNTER to decide whether
     * load-more may request another page.
     */
    private int mCurrentCounter = 0;
    /**
     * Server-reported total, overwritten by logSuccess; the initial 10 only matters before the
     * first response.
     */
    private int TOTAL_COUNTER = 10;
    /**
     * One-based page number sent with every request.
     */
    private int index = 1;
    /**
     * Runs the delayed refresh and load-more. What is still pending is dropped with the list's
     * view, so it never reaches a cleared binding.
     */
    private final Handler mHandler = new Handler();
    private int pageSize = 10;

    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    private CommonAdapter<WaitBean.ResultBean.RowsBean> mAdapter;
    private ArrayList<WaitBean.ResultBean.RowsBean> mWaitList = new ArrayList<>();

    public static AlreadyFragment newInstance() {
        // The arguments bundle is empty; the fragment reads nothing from it.
        Bundle args = new Bundle();

        AlreadyFragment fragment = new AlreadyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_already;
    }

    @Override
    public BasePresenter initPresenter() {
        return WaitPresenter.newInstance();
    }


    @Override
    public void onDestroyView() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binding's unbind sets this field to null, so it is checked before the list is
        // destroyed.
        if (xrecyclerView != null){
            xrecyclerView.destroy();
        }
    }



    @Subscribe(code = Constant.RX_BUS_CODE_HUITUISHUAXIN)
    public void rxBusEvent(RxbusRefreshBean bean) {
        if (bean == null) {
            return;
        }
        // Setting index to 1 first makes logSuccess replace the list instead of appending to it.
        if (bean.isNeedRefresh()){
            index = 1;
            mPresenter.getWaitList(Constant.getTokenChar(mContext),"pass",index,pageSize);
        }
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        xrecyclerView.setLoadingMoreEnabled(true);
        xrecyclerView.setPullRefreshEnabled(true);
        xrecyclerView.setRefreshProgressStyle(22);
        xrecyclerView.setLoadingMoreProgressStyle(7);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        xrecyclerView.setLayoutParams(layoutParams);
        xrecyclerView.setLayoutManager(new FastScrollLinearLayoutManager(getContext()));
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mHandler.postDelayed(new Runnable() {
                    public void run() {
                            index = 1;
                            // refreshComplete is called as soon as the request is issued, not when
                            // the response arrives.
                            mPresenter.getWaitList(Constant.getTokenChar(mContext),"pass",index,pageSize);
                            xrecyclerView.refreshComplete();
                    }
                }, time);
            }


            @Override
            public void onLoadMore() {
                mHandler.postDelayed(new Runnable() {
                    public void run() {
                        // Example with 23 total rows and pageSize 10: after page 1, 10 < 23 so
                        // page 2 is requested; after page 2, 20 < 23 so page 3; after page 3, 23
                        // is not below 23, so the list is marked as having no more.
                        if (mCurrentCounter < TOTAL_COUNTER) {
                            index++;
                            mPresenter.getWaitList(Constant.getTokenChar(mContext),"pass",index,pageSize);
                            xrecyclerView.loadMoreComplete();
                        }else {
                            xrecyclerView.setNoMore(true);
                        }
                    }
                }, time);
            }
        });

        initAdapter();



        // Loads page 1. The adapter must exist first, because logSuccess notifies it.
        mPresenter.getWaitList(Constant.getTokenChar(mContext),"pass",index,pageSize);

    }


    private void initAdapter() {
        mAdapter = new CommonAdapter<WaitBean.ResultBean.RowsBean>(mContext, R.layout.item_looklog_faqi_xietong_layout, mWaitList) {



            @Override
            protected void convert(ViewHolder holder, WaitBean.ResultBean.RowsBean rowsBean,  int position) {

                WaitBean.ResultBean.RowsBean.WorkBean work = rowsBean.getWork();
                WaitBean.ResultBean.RowsBean.WorkAdminBean workadmin = rowsBean.getWorkadmin();
                holder.setText(R.id.tv_log_title,work.getTitle());
                holder.setText(R.id.tv_log_name,"发起人："+workadmin.getNickname());
                // createtime is multiplied by 1000L, turning seconds into milliseconds before it
                // is formatted.
                holder.setText(R.id.tv_log_time,"发起时间："+ Hyj.stampToDate3(work.getCreatetime()*1000L));
                holder.setText(R.id.tv_log_nowname,work.getCurrent_text());
                TextView view = holder.getView(R.id.tv_log_state);
                // States "0" and "1" each get their own color. "2" and any other value share the
                // title-bar color, while the text always comes from getState_text.
                if(rowsBean.getState().equals("0")){
                    view.setTextColor(getResources().getColor(R.color.base_text_color_fb6));
                }else if(rowsBean.getState().equals("1")){
                    view.setTextColor(getResources().getColor(R.color.base_text_color_19B));
                }else if(rowsBean.getState().equals("2")){
                    view.setTextColor(getResources().getColor(R.color.base_title_bar));
                }else {
                    view.setTextColor(getResources().getColor(R.color.base_title_bar));
                }
                view.setText(rowsBean.getState_text());

            }
        };
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position is shifted by one for the header row XRecyclerView places ahead of
                // the items, so position 1 maps to mWaitList index 0.
                WaitBean.ResultBean.RowsBean rowsBean = mWaitList.get(position - 1);
                Intent intent = new Intent(mContext,DetailWaitToFinishActivity.class);
                intent.putExtra("work_process_id",rowsBean.getId());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        xrecyclerView.setAdapter(mAdapter);
    }


    @Override
    public void logSuccess(WaitBean bean) {
        WaitBean.ResultBean data = bean.getData();
        List<WaitBean.ResultBean.RowsBean> rows = data.getRows();
        // A total of 0 hides the list and shows the empty view, leaving mWaitList unchanged.
        if (data.getTotal() >0 ){
            xrecyclerView.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
            if (index ==1){
                mWaitList.clear();
            }
            // A full page means more rows may follow; a short page ends load-more at once. For
            // example, 4 rows against pageSize 10 sets no-more.
            if (rows.size()>=pageSize){
                xrecyclerView.setNoMore(false);
            }else {
                xrecyclerView.setNoMore(true);
            }
            mWaitList.addAll(rows);
            // The counters are updated after the rows are added, so mCurrentCounter counts every
            // page loaded so far.
            TOTAL_COUNTER =   data.getTotal();
            mCurrentCounter = mWaitList.size();

            mAdapter.notifyDataSetChanged();

        }else {
            xrecyclerView.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);

        }

        // The total is sent on every response, including zero.
        changeTab(""+data.getTotal());
    }

    /**
     * Wraps the count text in an RxbusAlreadyCountBean and sends it under RX_BUS_CODE_YIBAN to
     * whoever subscribes to that code.
     */
    private void changeTab(String s) {
        RxbusAlreadyCountBean rxbusAlreadyCountBean = new RxbusAlreadyCountBean();
        rxbusAlreadyCountBean.setNum(s);
        RxBus.get().send(Constant.RX_BUS_CODE_YIBAN, rxbusAlreadyCountBean);

    }
}
