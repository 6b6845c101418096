/*
 * Shows the user's messages as a paged list of 10 per page. initView wires pull-to-refresh and
 * load-more on the XRecyclerView and asks the presenter for page 1. msgListSuccess then either
 * replaces or extends mMsgList, depending on index, before notifying the adapter. Refresh and
 * load-more go through mHandler after the base class's delay `time`; each sets index first, then
 * requests that page with the stored token. onDestroy drops any pending handler work and then
 * destroys the recycler view.
 */
package com.nornelix.lawfirms.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.baseadapter.CommonAdapter;
import com.zalrevex.horrarndoo.sdk.baseadapter.base.ViewHolder;
import com.zalrevex.horrarndoo.sdk.screenAdaptation.ScreenAdapterTools;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.nornelix.lawfirms.R;
import com.nornelix.lawfirms.api.Constant;
import com.nornelix.lawfirms.base.activity.BaseMVPCompatActivity;
import com.nornelix.lawfirms.bean.MsgListBean;
import com.nornelix.lawfirms.constant.MsgListContract;
import com.nornelix.lawfirms.presenter.MsgListPresenter;
import com.nornelix.lawfirms.view.FastScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表，每页10条，下拉刷新、上拉加载更多。
 */
public class MessageActivity extends BaseMVPCompatActivity<MsgListContract.MsgListPresenter, MsgListContract.MsgListMode> implements MsgListContract.QuestionView {
    TextView tv_title;
    XRecyclerView xrecyclerView;
    LinearLayout ll_no_data;
    /**
     * 页码，从1开始；刷新置1，加载更多加1。msgListSuccess 据此决定替换还是追加。
     */
    private int index = 1;
    /**
     * Runs the delayed refresh and load-more. What is still pending is dropped with the list's
     * view, so it never reaches a cleared binding.
     */
    private final Handler mHandler = new Handler();
    /**
     * Backing list handed to mAdapter at construction. It is only cleared and appended in place,
     * so the adapter keeps seeing the same object.
     */
    private ArrayList<MsgListBean.ResultBean.RowsBean> mMsgList = new ArrayList<>();
    private CommonAdapter<MsgListBean.ResultBean.RowsBean> mAdapter;

    @Override
    public BasePresenter initPresenter() {
        return MsgListPresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token matches every pending runnable, so no queued refresh or load-more runs
        // after destruction.
        mHandler.removeCallbacksAndMessages(null);
        if (xrecyclerView != null) {
            xrecyclerView.destroy();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ScreenAdapterTools.getInstance().loadView((ViewGroup) getWindow().getDecorView());
        tv_title = findViewById(R.id.tv_title);
        xrecyclerView = findViewById(R.id.xrecyclerView);
        ll_no_data = findViewById(R.id.ll_no_data);
        findViewById(R.id.rl_left).setOnClickListener(this::onViewClicked);
        tv_title.setText("消息");
        xrecyclerView.setLoadingMoreEnabled(true);
        xrecyclerView.setPullRefreshEnabled(true);
        xrecyclerView.setRefreshProgressStyle(22);
        xrecyclerView.setLoadingMoreProgressStyle(7);
        xrecyclerView.setLayoutManager(new FastScrollLinearLayoutManager(this));
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {//下拉刷新
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Reset before the request so that the response takes the index == 1
                        // branch in msgListSuccess and replaces the old rows.
                        index = 1;
                        mPresenter.getMsgList(Constant.getTokenChar(mContext), index, 10);
                        // Called right after the request is sent, not when the response arrives,
                        // so the refresh header closes before the new data is shown.
                        xrecyclerView.refreshComplete();
                    }
                }, time);
            }

            @Override
            public void onLoadMore() {//上拉加载更多
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Incremented before the request. For example, after pages 1 and 2 the
                        // next pull asks for page 3, and msgListSuccess appends because index is
                        // no longer 1.
                        index++;
                        mPresenter.getMsgList(Constant.getTokenChar(mContext), index, 10);
                        xrecyclerView.loadMoreComplete();
                    }
                }, time);
            }
        });
        mAdapter = new CommonAdapter<MsgListBean.ResultBean.RowsBean>(mContext, R.layout.item_message, mMsgList) {
            @Override
            protected void convert(ViewHolder holder, MsgListBean.ResultBean.RowsBean item, int position) {
                holder.setText(R.id.tv_msg_title, item.getTitle());
                holder.setText(R.id.tv_msg_content, item.getContent());
                holder.setText(R.id.tv_msg_time, item.getCreatetime_text());
            }
        };
        xrecyclerView.setAdapter(mAdapter);
        // The first load passes page 1 directly. index already starts at 1, so this response also
        // takes the clearing branch.
        mPresenter.getMsgList(Constant.getTokenChar(mContext), 1, 10);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
        }
    }

    @Override
    public void msgListSuccess(MsgListBean msgListBean) {
        MsgListBean.ResultBean bean = msgListBean.getData();
        List<MsgListBean.ResultBean.RowsBean> rows = bean.getRows();
        // getTotal() alone chooses between the list and the no-data view. When it is 0, mMsgList
        // keeps whatever rows it already held; only the visibility changes.
        if (bean.getTotal() > 0) {
            xrecyclerView.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
            if (index == 1) {
                mMsgList.clear();
            }
            // 不足一页时标记已加载全部
            xrecyclerView.setNoMore(rows.size() < 10);
            mMsgList.addAll(rows);
            mAdapter.notifyDataSetChanged();
        } else {
            xrecyclerView.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        }
    }
}
