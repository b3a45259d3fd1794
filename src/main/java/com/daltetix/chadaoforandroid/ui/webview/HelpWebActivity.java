/*
 * Loads one help article, chosen by its numeric id, into a WebView with JavaScript enabled. The
 * title is always the same help string.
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

/**
 * Shows the help article with the given id (e.g. the purchase rules, the cross-month help) in a WebView.
 */
public class HelpWebActivity extends BaseNoCreatorDialogActivity {

    @Override
    protected void initView() {
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // The address is made by plain concatenation: the base (system property "tea.base.url",
        // else NetUtil.BASEURL), then ARTICLE_BODY, then the id as an "&article_id=" parameter. A
        // launch without an id requests article 0.
        webView.loadUrl(System.getProperty("tea.base.url", NetUtil.BASEURL) + NetUtil.ARTICLE_BODY + "&article_id=" + getIntent().getIntExtra("id", 0));
    }

    @Override
    protected int getActTitle() {
        // The title does not depend on which article id is shown.
        return R.string.str_help_ticking_title;
    }

    @Override
    protected void initData() {
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_help_web;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initClick(View v) {
    }

    /**
     * The id is read back in initView with a default of 0.
     */
    public static void startAction(Context context, int id) {
        context.startActivity(new Intent(context, HelpWebActivity.class).putExtra("id", id));
    }
}
