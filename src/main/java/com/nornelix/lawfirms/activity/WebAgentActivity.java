/*
 * Shows a web page in a WebView that is created in code and added to ll_web, with JavaScript and
 * DOM storage turned on. The header title and the page address come from the "title" and "url"
 * extras. onDestroy detaches the WebView from ll_web before destroying it, and only then runs the
 * base teardown.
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
 * 网页：标题取 extra "title"，页面取 extra "url"（可能为 null，此时不加载）。
 */
public class WebAgentActivity extends BaseMVPCompatActivity {
    TextView tv_title;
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
        return R.layout.activity_web_agent;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ScreenAdapterTools.getInstance().loadView((ViewGroup) getWindow().getDecorView());
        tv_title = findViewById(R.id.tv_title);
        ll_web = findViewById(R.id.ll_web);
        findViewById(R.id.rl_left).setOnClickListener(this::onViewClicked);
        tv_title.setText(getIntent().getStringExtra("title"));
        // Built in code instead of the layout, so this activity holds the reference it removes and
        // destroys in onDestroy.
        webView = new WebView(this);
        ll_web.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to an external browser.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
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
        // Removed from its parent first, so the WebView is no longer attached when destroy() runs.
        ll_web.removeView(webView);
        webView.destroy();
        super.onDestroy();
    }
}
