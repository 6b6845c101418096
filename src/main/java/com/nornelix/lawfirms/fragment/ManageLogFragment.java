/*
 * Shows a paged, searchable list of log entries fetched ten at a time through getManageLogList,
 * with pull-to-refresh, load-more and a no-data view. The search text in search goes with every
 * request, so refresh, load-more and the RxBus reload all keep the current filter. Text edits and
 * the keyboard's send or Enter action store the new text and ask for page 1 again. Replies arrive
 * in logListSuccess, which clears mWaitList on page 1, appends the rows, stores the server's total
 * and notifies the adapter. Tapping a row opens DetailManageLogActivity with that row's id.
 */
package com.nornelix.lawfirms.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.baseadapter.CommonAdapter;
import com.zalrevex.horrarndoo.sdk.baseadapter.MultiItemTypeAdapter;
import com.zalrevex.horrarndoo.sdk.baseadapter.base.ViewHolder;
import com.zalrevex.horrarndoo.sdk.rxbus.Subscribe;
import com.zalrevex.horrarndoo.sdk.utils.AppUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.nornelix.lawfirms.R;
import com.nornelix.lawfirms.activity.DetailManageLogActivity;
import com.nornelix.lawfirms.api.Constant;
import com.nornelix.lawfirms.base.fragment.BaseMVPCompatFragment;
import com.nornelix.lawfirms.bean.ManageLogBean;
import com.nornelix.lawfirms.bean.RxbusRefreshBean;
import com.nornelix.lawfirms.constant.ManageLogContract;
import com.nornelix.lawfirms.presenter.ManageLogPresenter;
import com.nornelix.lawfirms.view.ClearableEditTextWithIcon;
import com.nornelix.lawfirms.view.FastScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:管理日志
 */
public class ManageLogFragment extends BaseMVPCompatFragment<ManageLogContract.ManageLogPresenter, ManageLogContract.ManageLogMode>
        implements ManageLogContract.QuestionView {

    /**
     * Filled in by ManageLogFragment_ViewBinding and set back to null when it unbinds.
     */
    XRecyclerView xrecyclerView;
    LinearLayout ll_no_data;
    ClearableEditTextWithIcon edtSearchSearch;

    private CommonAdapter<ManageLogBean.ResultBean.RowsBean> mAdapter;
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
     * 1-based page number; page 1 replaces the list, any other page appends to it.
     */
    private int index = 1;
    /**
     * Runs the delayed refresh and load-more. What is still pending is dropped with the list's
     * view, so it never reaches a cleared binding.
     */
    private final Handler mHandler = new Handler();
    /**
     * Current filter, empty until the user types; it is sent with every list request.
     */
    private String search = "";

    private ArrayList<ManageLogBean.ResultBean.RowsBean> mWaitList = new ArrayList<>();

    public static ManageLogFragment newInstance() {
        Bundle args = new Bundle();

        ManageLogFragment fragment = new ManageLogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_manage_log;
    }

    @Override
    public BasePresenter initPresenter() {
        return ManageLogPresenter.newInstance();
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
        if (xrecyclerView != null) {
            xrecyclerView.destroy();
        }
    }

    /**
     * 刷新该模块数据
     *
     * @param refreshBean
     */
    @Subscribe(code = Constant.RX_BUS_CODE_MANAGESET)
    public void rxBusEvent(RxbusRefreshBean refreshBean) {
        // A null event is ignored.
        if (refreshBean == null) {
            return;
        }
        //需要刷新数据
        if (refreshBean.isNeedRefresh()) {
            index = 1;
            // Reloads from page 1 with the current search text, so the filter stays applied.
            mPresenter.getManageLogList(Constant.getTokenChar(mContext), search, index, 10);
        }
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        xrecyclerView.setLoadingMoreEnabled(true);
        xrecyclerView.setPullRefreshEnabled(true);
        xrecyclerView.setRefreshProgressStyle(22);
        xrecyclerView.setLoadingMoreProgressStyle(7);
        xrecyclerView.setLayoutManager(new FastScrollLinearLayoutManager(getContext()));
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Both callbacks are deferred by time milliseconds through mHandler, so
                // onDestroyView can cancel them.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Back to page 1 so the reply replaces the list; refreshComplete runs as
                        // soon as the request is sent, not when the reply arrives.
                        index = 1;
                        mPresenter.getManageLogList(Constant.getTokenChar(mContext), search, index, 10);
                        xrecyclerView.refreshComplete();
                    }
                }, time);
            }

            @Override
            public void onLoadMore() {

                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: total 15; after page 1, mCurrentCounter is 10, so page 2 is
                        // requested; once it brings 5 rows the count is 15 and the next pull shows
                        // the no-more footer.
                        if (mCurrentCounter < TOTAL_COUNTER) {
                            index++;
                            mPresenter.getManageLogList(Constant.getTokenChar(mContext), search, index, 10);
                            xrecyclerView.loadMoreComplete();
                        } else {
                            xrecyclerView.setNoMore(true);
                        }
                    }
                }, time);
            }
        });

        // The adapter has to exist before the first reply, since logListSuccess notifies it.
        initAdapter();

        mPresenter.getManageLogList(Constant.getTokenChar(mContext), search, index, 10);

        // Each edit, clearing included, sends a new page-1 request with the full text, so typing
        // five letters sends five requests.
        edtSearchSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                search = edtSearchSearch.getText().toString();
                index = 1;
                mPresenter.getManageLogList(Constant.getTokenChar(mContext), search, index, 10);
            }
        });
        edtSearchSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles the send action, or a hardware Enter key when a key event is present;
                // returning true consumes it, and other actions return false.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    //获取搜索框内容
                    search = edtSearchSearch.getText().toString();
                    index = 1;
                    //隐藏键盘
                    AppUtils.hideSoftInput(getActivity());
                    mPresenter.getManageLogList(Constant.getTokenChar(mContext), search, index, 10);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 初始化adapter并设置点击事件
     */
    private void initAdapter() {
        mAdapter = new CommonAdapter<ManageLogBean.ResultBean.RowsBean>(mContext, R.layout.item_manage_log_layout, mWaitList) {
            @Override
            protected void convert(ViewHolder holder, ManageLogBean.ResultBean.RowsBean item, int position) {
                holder.setText(R.id.tv_log_title,item.getTitle());
                // Reads the name through getEnterprise(), so every row is expected to carry an
                // enterprise.
                holder.setText(R.id.tv_log_name,"所属企业："+item.getEnterprise().getName());
            }
        };
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(mContext, DetailManageLogActivity.class);
                // The position counts the refresh header XRecyclerView puts first, so position-1
                // is the row's index in mWaitList.
                intent.putExtra("affairs_id",mWaitList.get(position-1).getId());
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
    public void logListSuccess(ManageLogBean bean) {
        ManageLogBean.ResultBean resultBean = bean.getData();
        List<ManageLogBean.ResultBean.RowsBean> list = resultBean.getRows();
        // A total of 0 counts as empty on any page, search results included: the list is hidden
        // and the no-data view shown, while mWaitList keeps its rows.
        if (resultBean.getTotal() >0 ) {
            xrecyclerView.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
            if (index == 1) {
                mWaitList.clear();
            }
            // A full page of 10 leaves load-more open; fewer rows mark the last page and show the
            // no-more footer.
            if (list.size() >= 10) {
                xrecyclerView.setNoMore(false);
            } else {
                xrecyclerView.setNoMore(true);
            }

            TOTAL_COUNTER = resultBean.getTotal();
            mWaitList.addAll(list);
            mCurrentCounter = mWaitList.size();
            mAdapter.notifyDataSetChanged();
        }else {
            xrecyclerView.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        }
    }
}
