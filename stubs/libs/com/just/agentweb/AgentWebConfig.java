// Stand-in for AgentWeb 4.x's com.just.agentweb.AgentWebConfig: only the members the app calls.
package com.just.agentweb;

import android.content.Context;
import android.webkit.WebView;

public class AgentWebConfig {

    /**
     * Empties the app's web view disk cache.
     */
    public static void clearDiskCache(Context context) {
        WebView webView = new WebView(context);
        webView.clearCache(true);
        webView.destroy();
    }
}
