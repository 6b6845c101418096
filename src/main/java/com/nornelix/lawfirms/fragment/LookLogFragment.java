/*
 * Shows a paged list of log entries fetched ten at a time through the presenter, with
 * pull-to-refresh, load-more and a no-data view. Every request goes through getLookLogFaqi with a
 * page index: the first load, refresh and the RxBus event ask for page 1, while load-more asks for
 * the next page. Replies arrive in logSuccess, which clears mWaitList on page 1, appends the rows,
 * stores the server's total and notifies the adapter. Load-more compares the loaded count with
 * that total to choose between fetching another page and showing the no-more footer. Tapping a row
 * opens DetailFaqiLogActivity with that row's id.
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
import com.zalrevex.horrarndoo.sdk.rxbus.Subscribe;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.nornelix.lawfirms.R;
import com.nornelix.lawfirms.activity.DetailFaqiLogActivity;
import com.nornelix.lawfirms.api.Constant;
import com.nornelix.lawfirms.base.fragment.BaseMVPCompatFragment;
import com.nornelix.lawfirms.bean.LookLogFaqiBean;
import com.nornelix.lawfirms.bean.RxbusChonxinShenpiBean;
import com.nornelix.lawfirms.constant.LookLogContract;
import com.nornelix.lawfirms.presenter.LookLogPresenter;
import com.nornelix.lawfirms.view.FastScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 查看日志
 */
public class LookLogFragment extends BaseMVPCompatFragment<LookLogContract.LookLogPresenter, LookLogContract.LookLogMode> implements LookLogContract.QuestionView{

    /**
     * Filled in by LookLogFragment_ViewBinding and set back to null when it unbinds.
     */
    XRecyclerView xrecyclerView;
    LinearLayout ll_no_data;

    /**
     * Renders mWaitList; logSuccess calls notifyDataSetChanged after each change to the list.
     */
    private CommonAdapter<LookLogFaqiBean.ResultBean.RowsBean> mAdapter;
    /**
     * Rows held after the last reply; load-more fetches another page only while this is below
     * TOTAL_COUNTER.
     */
    private int mCurrentCounter = 0;
    /**
     * Row total reported by the server. It starts at 10, so a load-more before any reply passes
     * the check (0 < 10).
     */
    private int TOTAL_COUNTER = 10;

    /**
     * 1-based page number sent with each request; page 1 replaces the list, any other page appends
     * to it.
     */
    private int index = 1;
    /**
     * Runs the delayed refresh and load-more. What is still pending is dropped with the list's
     * view, so it never reaches a cleared binding.
     */
    private final Handler mHandler = new Handler();

    /**
     * Rows shown in the list; click positions, less one, index into it.
     */
    private ArrayList<LookLogFaqiBean.ResultBean.RowsBean> mWaitList = new ArrayList<>();

    public static LookLogFragment newInstance() {
        Bundle args = new Bundle();

        LookLogFragment fragment = new LookLogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_look_log;
    }

    @Override
    public BasePresenter initPresenter() {
        return LookLogPresenter.newInstance();
    }


    @Override
    public void onDestroyView() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because the field is null once the view binding has unbound.
        if (xrecyclerView != null){
            xrecyclerView.destroy();
        }
    }

    /**
     * 刷新该模块数据
     *
     * @param bean
     */
    @Subscribe(code = Constant.RX_BUS_CODE_CHONGXIN_SHENPISUCCESS)
    public void rxBusYiEvent(RxbusChonxinShenpiBean bean) {
        // A null event is ignored.
        if (bean == null) {
            return;
        }
        //需要刷新数据
        if (bean.getChongxin().equals("chongxin")) {
            // Only the "chongxin" flag reloads, and it asks for page 1 so logSuccess replaces the
            // list instead of appending.
            index = 1;
            mPresenter.getLookLogFaqi(Constant.getTokenChar(mContext),index,10);
        }
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        xrecyclerView.setLoadingMoreEnabled(true);
        xrecyclerView.setPullRefreshEnabled(true);
        xrecyclerView.setRefreshProgressStyle(22);
        xrecyclerView.setLoadingMoreProgressStyle(7);
        // Full width, height wrapping its content, set in code on top of the layout file's values.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        xrecyclerView.setLayoutParams(layoutParams);
        xrecyclerView.setLayoutManager(new FastScrollLinearLayoutManager(getContext()));
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Both callbacks are deferred by time milliseconds through mHandler, so
                // onDestroyView can cancel them.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Back to page 1 so the reply replaces the list; refreshComplete stops the
                        // header as soon as the request is sent, not when logSuccess runs.
                        index = 1;
                        mPresenter.getLookLogFaqi(Constant.getTokenChar(mContext),index,10);
                        xrecyclerView.refreshComplete();
                    }
                }, time);
            }

            @Override
            public void onLoadMore() {

                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: total 23; after pages 1 and 2, mCurrentCounter is 20, so page 3
                        // is requested; once it brings 3 rows the count is 23 and the next pull
                        // shows the no-more footer.
                        if (mCurrentCounter < TOTAL_COUNTER) {
                            index++;
                            mPresenter.getLookLogFaqi(Constant.getTokenChar(mContext),index,10);
                            xrecyclerView.loadMoreComplete();
                        } else {
                            xrecyclerView.setNoMore(true);
                        }
                    }
                }, time);
            }
        });

        // The adapter has to exist before the first reply, since logSuccess notifies it.
        initAdapter();


        // First page, using the initial index of 1.
        mPresenter.getLookLogFaqi(Constant.getTokenChar(mContext),index,10);

    }

    /**
     * 初始化adapter并设置点击事件
     */
    private void initAdapter() {
        mAdapter = new CommonAdapter<LookLogFaqiBean.ResultBean.RowsBean>(mContext, R.layout.item_looklog_faqi_xietong_layout, mWaitList) {
            @Override
            protected void convert(ViewHolder holder, LookLogFaqiBean.ResultBean.RowsBean item, int position) {
                holder.setText(R.id.tv_log_title,item.getTitle());
                // Reads the nickname through getAdmin(), so every row is expected to carry an
                // admin.
                holder.setText(R.id.tv_log_name,"发起人："+item.getAdmin().getNickname());
                holder.setText(R.id.tv_log_time,"发起时间："+item.getCreatetime_text());
                holder.setText(R.id.tv_log_nowname,item.getCurrent_text());
                TextView tv_log_state = holder.getView(R.id.tv_log_state);
                // States "0" and "1" each get their own color and any other value the title-bar
                // color; the label text comes from getState_text, not from the code.
                if (item.getState().equals("0")){
                    tv_log_state.setTextColor(getResources().getColor(R.color.base_text_color_fb6));
                }else if(item.getState().equals("1")){
                    tv_log_state.setTextColor(getResources().getColor(R.color.base_text_color_19B));
                }else {
                    tv_log_state.setTextColor(getResources().getColor(R.color.base_title_bar));
                }
                tv_log_state.setText(item.getState_text());
            }
        };
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(mContext, DetailFaqiLogActivity.class);
                // The position counts the refresh header XRecyclerView puts first, so position-1
                // is the row's index in mWaitList.
                intent.putExtra("work_id",mWaitList.get(position-1).getId());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });

        xrecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void logSuccess(LookLogFaqiBean bean) {
        LookLogFaqiBean.ResultBean resultBean = bean.getData();
        List<LookLogFaqiBean.ResultBean.RowsBean> list = resultBean.getRows();
        // A total of 0 counts as empty on any page: the list is hidden and the no-data view shown,
        // while mWaitList keeps its rows.
        if (resultBean.getTotal() >0 ) {
            xrecyclerView.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
            if (index == 1) {
                mWaitList.clear();
            }
            // A full page of 10 leaves load-more open; fewer rows, for example 7, mark the last
            // page and show the no-more footer.
            if (list.size() >= 10) {
                xrecyclerView.setNoMore(false);
            } else {
                xrecyclerView.setNoMore(true);
            }
            mWaitList.addAll(list);
            // Total and loaded count are saved for the next load-more check.
            TOTAL_COUNTER = resultBean.getTotal();
            mCurrentCounter = mWaitList.size();
            mAdapter.notifyDataSetChanged();
        }else {
            xrecyclerView.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        }
    }
}
