/*
 * Shows the user's pending work items in a pull-to-refresh, load-more list, fetching "wait" pages
 * through the presenter into mWaitList, which backs a CommonAdapter. initUI wires the refresh and
 * load-more listeners, builds the adapter, then requests page 1. Each response arrives in
 * logSuccess, which merges the rows, updates the paging counters and broadcasts the total over
 * RxBus. An RxBus refresh event restarts from page 1 the same way pull-to-refresh does, and
 * tapping a row opens its detail screen by id.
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

import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.baseadapter.CommonAdapter;
import com.zalrevex.horrarndoo.sdk.baseadapter.MultiItemTypeAdapter;
import com.zalrevex.horrarndoo.sdk.baseadapter.base.ViewHolder;
import com.zalrevex.horrarndoo.sdk.rxbus.RxBus;
import com.zalrevex.horrarndoo.sdk.rxbus.Subscribe;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.nornelix.lawfirms.R;
import com.nornelix.lawfirms.activity.DetailWaitToActivity;
import com.nornelix.lawfirms.api.Constant;
import com.nornelix.lawfirms.base.fragment.BaseMVPCompatFragment;
import com.nornelix.lawfirms.bean.RxbusRefreshBean;
import com.nornelix.lawfirms.bean.RxbusWaitCountBean;
import com.nornelix.lawfirms.bean.WaitBean;
import com.nornelix.lawfirms.constant.WaitContract;
import com.nornelix.lawfirms.presenter.WaitPresenter;
import com.nornelix.lawfirms.utlis.Hyj;
import com.nornelix.lawfirms.view.FastScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 待办
 */

public class WaitFragment extends BaseMVPCompatFragment<WaitContract.WaitPresenter, WaitContract.WaitMode> implements WaitContract.QuestionView {

    /**
     * Filled by WaitFragment_ViewBinding from the layout and set back to null when that binding is
     * unbound.
     */
    XRecyclerView xrecyclerView;
    LinearLayout ll_no_data;

    /**
     * Number of rows held in mWaitList after the last response; load-more compares it with
     * TOTAL_COUNTER to decide whether another page exists.
     */
    private int mCurrentCounter = 0;
    /**
     * Total row count reported by the server, copied in logSuccess; the starting 10 only matters
     * if load-more fires before the first response.
     */
    private int TOTAL_COUNTER = 10;
    private CommonAdapter<WaitBean.ResultBean.RowsBean> mAdapter;
    /**
     * One-based page number sent with each request; refresh resets it to 1, load-more increments
     * it, and logSuccess clears the list only when it is 1.
     */
    private int index = 1;
    /**
     * Runs the delayed refresh and load-more. What is still pending is dropped with the list's
     * view, so it never reaches a cleared binding.
     */
    private final Handler mHandler = new Handler();
    private int pageSize = 10;
    /**
     * Backing list handed to the adapter, so rows are added here and followed by
     * notifyDataSetChanged; the click handler also reads ids from it.
     */
    private ArrayList<WaitBean.ResultBean.RowsBean> mWaitList = new ArrayList<>();


    public static WaitFragment newInstance(){
        Bundle args = new Bundle();
        WaitFragment fragment = new WaitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter initPresenter() {
        return WaitPresenter.newInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wait;
    }

    @Override
    public void onDestroyView() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(xrecyclerView!=null){
            xrecyclerView.destroy();
        }
    }

    //刷新事件
    @Subscribe(code = Constant.RX_BUS_CODE_HUITUISHUAXIN)
    public void rxBusEvent(RxbusRefreshBean bean){
        if(bean == null){
            return;
        }
        if(bean.isNeedRefresh()){
            index=1;
            mPresenter.getWaitList(Constant.getTokenChar(mContext),"wait",index,pageSize);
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
                // After the delay, page 1 is requested again; refreshComplete runs right after the
                // request is issued, so the header closes without waiting for the response.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        index=1;
                        mPresenter.getWaitList(Constant.getTokenChar(mContext),"wait",index,pageSize);
                        xrecyclerView.refreshComplete();
                    }
                }, time);
            }

            @Override
            public void onLoadMore() {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The next page is requested only while fewer rows are loaded than the
                        // server total. Example: total 23 with pages 1 and 2 loaded gives 20 < 23,
                        // so page 3 is requested; once 23 rows are held, the next pull sets
                        // no-more instead.
                        if (mCurrentCounter < TOTAL_COUNTER) {
                            index++;
                            mPresenter.getWaitList(Constant.getTokenChar(mContext),"wait",index,pageSize);
                            xrecyclerView.loadMoreComplete();
                        } else {
                            xrecyclerView.setNoMore(true);
                        }
                    }
                }, time);
            }
        });

        // The adapter is built before the first request so logSuccess has mAdapter to notify.
        initAdapter();
        mPresenter.getWaitList(Constant.getTokenChar(mContext),"wait",index,pageSize);

    }

    private void initAdapter() {
        // Binds one row: title, initiator nickname, start time and current step, plus a state
        // label colored by the state code. getWork() and getWorkadmin() are both dereferenced, so
        // every row must carry them.
        mAdapter = new CommonAdapter<WaitBean.ResultBean.RowsBean>(mContext, R.layout.item_looklog_faqi_xietong_layout, mWaitList) {
            @Override
            protected void convert(ViewHolder holder, WaitBean.ResultBean.RowsBean logItem, int position) {
                WaitBean.ResultBean.RowsBean.WorkBean work = logItem.getWork();
                WaitBean.ResultBean.RowsBean.WorkAdminBean workadmin = logItem.getWorkadmin();
                holder.setText(R.id.tv_log_title,work.getTitle());
                holder.setText(R.id.tv_log_name,"发起人："+workadmin.getNickname());
                // createtime holds seconds; multiplying by the long 1000L gives milliseconds in
                // long arithmetic, so large stamps do not overflow int before formatting.
                holder.setText(R.id.tv_log_time,"发起时间："+Hyj.stampToDate3(work.getCreatetime()*1000L));
                holder.setText(R.id.tv_log_nowname,work.getCurrent_text());
                TextView tv_log_state = holder.getView(R.id.tv_log_state);
                // States "0" and "1" get their own colors; "2" and any other value share the
                // title-bar color, while the label text comes from getState_text().
                if(logItem.getState().equals("0")){
                    tv_log_state.setTextColor(getResources().getColor(R.color.base_text_color_fb6));
                }else if(logItem.getState().equals("1")){
                    tv_log_state.setTextColor(getResources().getColor(R.color.base_text_color_19B));
                }else if(logItem.getState().equals("2")){
                    tv_log_state.setTextColor(getResources().getColor(R.color.base_title_bar));
                }else{
                    tv_log_state.setTextColor(getResources().getColor(R.color.base_title_bar));
                }
                tv_log_state.setText(logItem.getState_text());

            }
        };
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(mContext,DetailWaitToActivity.class);
                intent.putExtra("jump_from","wait");
                // The click position runs one ahead of the list index, so position 1 opens
                // mWaitList.get(0); the detail screen receives that row's id and the source
                // "wait".
                intent.putExtra("work_process_id",mWaitList.get(position-1).getId());
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when mContext is not an
                // Activity context.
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
        // When the total is positive the list is shown, page 1 replaces earlier rows and later
        // pages append; when the total is zero the empty view is shown and mWaitList is left as it
        // was, only hidden.
        WaitBean.ResultBean data = bean.getData();
        List<WaitBean.ResultBean.RowsBean> rows = data.getRows();
        if(data.getTotal()>0){
            xrecyclerView.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
            if(index==1){
                mWaitList.clear();
            }
            // A full page keeps load-more enabled and a short one ends it: with pageSize 10, a
            // response of 10 rows allows another pull while 7 rows sets no-more.
            if(rows.size()>=pageSize){
                xrecyclerView.setNoMore(false);
            }else{
                xrecyclerView.setNoMore(true);
            }
            mWaitList.addAll(rows);

            TOTAL_COUNTER = data.getTotal();
            mCurrentCounter = mWaitList.size();
            mAdapter.notifyDataSetChanged();
        }else{
            xrecyclerView.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        }
        // The total is broadcast on both branches, so listeners also receive "0" when nothing is
        // pending.
        changeTab(data.getTotal()+"");
    }

    /**
     * 更改标签
     */
    private void changeTab(String s) {
        // Wraps the count string in RxbusWaitCountBean and sends it to subscribers of
        // RX_BUS_CODE_DAIBAN.
        RxbusWaitCountBean rxbusBean=new RxbusWaitCountBean();
        rxbusBean.setNum(s);
        RxBus.get().send(Constant.RX_BUS_CODE_DAIBAN,rxbusBean);
    }
}
