/*
 * Opens a page in a WebView with JavaScript on, titled from the launch intent. The page address is
 * built by resolving the given url against the server base.
 */
package com.daltetix.chadaoforandroid.ui.webview;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseNoCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.NetUtil;

import java.net.URI;

/**
 * Shows a page (notice, topic, help article) by its address, absolute or relative to the server, under the given title.
 */
public class CommonWebActivity extends BaseNoCreatorDialogActivity {

    @Override
    protected void initView() {
        setActTitle(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // The base is the system property "tea.base.url" when it is set, else NetUtil.BASEURL.
        // URI.resolve returns an absolute url unchanged. A path starting with "/" replaces the
        // base's whole path, and any other relative path replaces only the base's last segment. A
        // missing url extra fails at trim.
        webView.loadUrl(URI.create(System.getProperty("tea.base.url", NetUtil.BASEURL)).resolve(getIntent().getStringExtra("url").trim()).toString());
    }

    @Override
    protected void initData() {
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_common_web;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initClick(View v) {
    }

    /**
     * Both extras are read in initView, and the url must be non-null there.
     */
    public static void startAction(Context context, String url, String title) {
        context.startActivity(new Intent(context, CommonWebActivity.class).putExtra("url", url).putExtra("title", title));
    }
}
