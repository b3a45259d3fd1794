/*
 * Tears down a WebView in one call: it stops loading, detaches the view from its parent, blanks
 * the page and history, then destroys it. A null view is ignored.
 */
package com.daltetix.chadaoforandroid.utils;

import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * desc   : 销毁 WebView, 释放其资源
 */
public final class WebViewUtils {
    private WebViewUtils() {
    }

    public static void clearWebView(WebView webView) {
        if (webView == null) return;
        webView.stopLoading();
        // The view leaves its parent before destroy() so no layout still holds it once it is
        // destroyed.
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.loadUrl("about:blank");
        webView.clearHistory();
        webView.removeAllViews();
        webView.destroy();
    }
}
