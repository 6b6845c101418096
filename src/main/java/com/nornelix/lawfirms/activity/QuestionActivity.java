/*
 * Shows a paged list of common questions in an XRecyclerView, fetched through the presenter ten
 * rows at a time with the stored token. Pull-to-refresh resets the page counter index to 1 and
 * load-more increments it, both after a delay on mHandler. questionSuccess then reads index to
 * decide whether to replace or append to mQuestionList, which the adapter shows directly. Each row
 * shows a title and a WebView loading that item's content, and tapping its header toggles the
 * item's check flag to open or close it. QuestionActivity_ViewBinding fills the view fields and
 * routes rl_left to onViewClicked, which closes the screen.
 */
package com.nornelix.lawfirms.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.baseadapter.CommonAdapter;
import com.zalrevex.horrarndoo.sdk.baseadapter.base.ViewHolder;
import com.zalrevex.horrarndoo.sdk.screenAdaptation.ScreenAdapterTools;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.nornelix.lawfirms.R;
import com.nornelix.lawfirms.api.Constant;
import com.nornelix.lawfirms.base.activity.BaseMVPCompatActivity;
import com.nornelix.lawfirms.bean.QuestionListBean;
import com.nornelix.lawfirms.constant.QuestionContract;
import com.nornelix.lawfirms.presenter.QuestionPresenter;
import com.nornelix.lawfirms.view.FastScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class QuestionActivity extends BaseMVPCompatActivity<QuestionContract.QuestionPresenter, QuestionContract.QuestionMode> implements QuestionContract.QuestionView {
    RelativeLayout rl_left;
    TextView tv_title;
    XRecyclerView xrecyclerView;
    /**
     * One-based page number shared by the loading listener and questionSuccess; for example, after
     * one refresh and two load-mores it is 3, so the next result is appended rather than replacing
     * the list.
     */
    private int index = 1;
    /**
     * Runs the delayed refresh and load-more. What is still pending is dropped with the list's
     * view, so it never reaches a cleared binding.
     */
    private final Handler mHandler = new Handler();
    /**
     * The adapter keeps this same list, so it must be changed in place and followed by
     * notifyDataSetChanged, never reassigned.
     */
    private ArrayList<QuestionListBean.ResultBean.RowsBean> mQuestionList = new ArrayList<>();
    private CommonAdapter<QuestionListBean.ResultBean.RowsBean> mAdapter;

    @Override
    public BasePresenter initPresenter() {
        return QuestionPresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question;
    }

    @Override
    protected int getTitleBarColor() {
        return Color.TRANSPARENT;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        // The null check covers the case where unbind has already cleared this field.
        if (xrecyclerView != null) {
            xrecyclerView.destroy();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ScreenAdapterTools.getInstance().loadView((ViewGroup) getWindow().getDecorView());
        tv_title.setText("常见问题");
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
                        index = 1;
                        // The page size 10 has to stay equal to the 10 that questionSuccess
                        // compares against when it sets the no-more flag.
                        mPresenter.getQuestion(Constant.getTokenChar(mContext), index, 10);
                        xrecyclerView.refreshComplete();
                    }
                }, time);
            }

            @Override
            public void onLoadMore() {//上拉加载更多
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        index++;
                        mPresenter.getQuestion(Constant.getTokenChar(mContext), index, 10);
                        xrecyclerView.loadMoreComplete();
                    }
                }, time);
            }
        });

        initAdapter();
        // The first load asks for page 1 directly, which matches index's starting value, so
        // questionSuccess clears the list before filling it.
        mPresenter.getQuestion(Constant.getTokenChar(mContext), 1, 10);
    }

    //初始化问题列表适配器
    private void initAdapter() {
        // convert runs for each bound row, and the click listener it sets captures that row's item
        // and views.
        mAdapter = new CommonAdapter<QuestionListBean.ResultBean.RowsBean>(mContext, R.layout.item_question, mQuestionList) {
            @Override
            protected void convert(ViewHolder holder, final QuestionListBean.ResultBean.RowsBean item, int position) {
                TextView tvQueTitle = holder.getView(R.id.tv_que_title);
                final ImageView img_que_tips = holder.getView(R.id.img_que_tips);
                final WebView wb_content = holder.getView(R.id.wb_content);
                tvQueTitle.setText(item.getTitle());
                // The address is built by appending the item's id, so each row's WebView loads
                // that item's own page.
                String webviewurl = "http://m.lawapp.example/api/problem/content_url?problem_id=" + item.getId();
                wb_content.getSettings();
                wb_content.loadUrl(webviewurl);
                // A reused row shows this item's own open or closed state.
                img_que_tips.setImageResource(item.isCheck() ? R.mipmap.icon_drop_top : R.mipmap.icon_drop_down);
                wb_content.setVisibility(item.isCheck() ? View.VISIBLE : View.GONE);
                // The open flag lives on the item, not the row, so a later notifyDataSetChanged
                // rebinds the row in the state the user left it.
                holder.setOnClickListener(R.id.ll_que_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!item.isCheck()) {//关闭状态，展开
                            item.setCheck(true);
                            img_que_tips.setImageResource(R.mipmap.icon_drop_top);
                            wb_content.setVisibility(View.VISIBLE);
                        } else {//打开状态，收起
                            item.setCheck(false);
                            img_que_tips.setImageResource(R.mipmap.icon_drop_down);
                            wb_content.setVisibility(View.GONE);

                        }
                    }
                });
            }


        };
        xrecyclerView.setAdapter(mAdapter);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only the back area is handled; any other id falls through with no effect.
            case R.id.rl_left:
                finish();
                break;
        }
    }

    //获取到列表
    @Override
    public void questionSuccess(QuestionListBean questionBean) {
        QuestionListBean.ResultBean bean = questionBean.getData();
        List<QuestionListBean.ResultBean.RowsBean> rows = bean.getRows();
        // With a total of 0 nothing changes: the list, the adapter and the no-more flag stay as
        // they were.
        if (bean.getTotal() > 0) {
            if (index == 1) {
                mQuestionList.clear();
            }
            // A short page ends paging: 7 rows set no-more, while 10 rows leave it open, so the
            // next load-more may return 0 rows, which then also sets it.
            if (rows.size() < 10) {//不足一页时标记已加载全部
                xrecyclerView.setNoMore(true);
            } else {
                xrecyclerView.setNoMore(false);
            }
            mQuestionList.addAll(rows);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Turns on JavaScript and single-column layout, hides both scroll bars, sets the largest text
     * size and loads the given HTML string with no base URL.
     */
    public void initWebView(String html, WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webView.setVerticalScrollBarEnabled(false);//取消垂直滚动条
        webView.setHorizontalScrollBarEnabled(false);//取消水平滚动条
        webSettings.setTextSize(WebSettings.TextSize.LARGEST);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//允许js自动打开窗口
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//自适应屏幕
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
