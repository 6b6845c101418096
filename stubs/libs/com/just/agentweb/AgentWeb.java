// Stand-in for AgentWeb 4.x (com.just.agentweb.AgentWeb): only the members the app calls.
package com.just.agentweb;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * An android.webkit.WebView, with a thin progress bar on top, added to the parent the caller
 * gives. Built with AgentWeb.with(fragment).setAgentWebParent(..).useDefaultIndicator()
 * .createAgentWeb().ready().go(url).
 */
public class AgentWeb {

    private final FrameLayout mFrame;
    private final WebView mWebView;

    private AgentWeb(Builder builder) {
        Activity activity = builder.mActivity;
        mFrame = new FrameLayout(activity);
        mWebView = new WebView(activity);
        mFrame.addView(mWebView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (builder.mIndicator) {
            final ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            mFrame.addView(bar, ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (3 * activity.getResources().getDisplayMetrics().density));
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    bar.setProgress(newProgress);
                    bar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                }
            });
        }
        builder.mParent.addView(mFrame, builder.mLayoutParams);
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment.getActivity());
    }

    /**
     * Settings for web pages: JavaScript and DOM storage on, links open in this view.
     */
    public AgentWeb ready() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        return this;
    }

    public AgentWeb go(String url) {
        mWebView.loadUrl(url);
        return this;
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onDestroy() {
                mWebView.stopLoading();
                ((ViewGroup) mFrame.getParent()).removeView(mFrame);
                mWebView.destroy();
            }
        };
    }

    /**
     * Only onDestroy exists here; AgentWeb's own WebLifeCycle also has onPause and onResume, which
     * pause and resume the web view.
     */
    public interface WebLifeCycle {

        /**
         * Takes the web view out of its parent and frees it.
         */
        void onDestroy();
    }

    public static class Builder {

        private final Activity mActivity;
        private ViewGroup mParent;
        private ViewGroup.LayoutParams mLayoutParams;
        private boolean mIndicator;

        Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            mParent = parent;
            mLayoutParams = layoutParams;
            return this;
        }

        /**
         * Shows the loading progress as a bar at the top.
         */
        public Builder useDefaultIndicator() {
            mIndicator = true;
            return this;
        }

        /**
         * Creates the web view and adds it to the parent.
         */
        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }
}
