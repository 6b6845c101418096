/*
 * Shows a notice: the header title, the notice title and the time come from the "title",
 * "title_web" and "time" extras and sit above a WebView that loads the "url" extra. The WebView is
 * created in code, added to ll_web with JavaScript and DOM storage on, and removed and destroyed
 * in onDestroy before the base teardown.
 */
package com.nornelix.lawfirms.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.screenAdaptation.ScreenAdapterTools;
import com.nornelix.lawfirms.R;
import com.nornelix.lawfirms.base.activity.BaseMVPCompatActivity;

/**
 * 公告详情：页面标题 extra "title"，公告标题 "title_web" 和时间 "time" 显示在公告页面 "url" 之上。
 */
public class WebAgentGonggaoActivity extends BaseMVPCompatActivity {
    TextView tv_title;
    TextView tv_gonggao_title;
    TextView tv_gonggao_time;
    LinearLayout ll_web;
    private WebView webView;

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_agent_gonggao;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ScreenAdapterTools.getInstance().loadView((ViewGroup) getWindow().getDecorView());
        tv_title = findViewById(R.id.tv_title);
        tv_gonggao_title = findViewById(R.id.tv_gonggao_title);
        tv_gonggao_time = findViewById(R.id.tv_gonggao_time);
        ll_web = findViewById(R.id.ll_web);
        findViewById(R.id.rl_left).setOnClickListener(this::onViewClicked);
        // A missing extra gives null, and TextView shows null as empty text.
        tv_title.setText(getIntent().getStringExtra("title"));
        tv_gonggao_title.setText(getIntent().getStringExtra("title_web"));
        tv_gonggao_time.setText(getIntent().getStringExtra("time"));
        // Owned by this activity; onDestroy is the only place it is released.
        webView = new WebView(this);
        ll_web.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // With a plain WebViewClient, links open inside this WebView instead of an external
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Detached before destroy() so the WebView has no parent when it is torn down.
        ll_web.removeView(webView);
        webView.destroy();
        super.onDestroy();
    }
}
