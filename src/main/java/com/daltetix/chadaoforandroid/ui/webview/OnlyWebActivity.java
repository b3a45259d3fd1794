/*
 * Shows one of two agreement pages chosen by a type string. The same string picks both the title
 * and the page address.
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
import com.daltetix.chadaoforandroid.utils.Utils;

/**
 * Shows the user agreement ("agreement") or the privacy policy ("privacy") page in a WebView.
 */
public class OnlyWebActivity extends BaseNoCreatorDialogActivity {

    @Override
    protected void initView() {
        String type = getIntent().getStringExtra("type");
        // Utils.equals accepts null. Any type other than "privacy", including null, gets the
        // agreement title.
        setActTitle(Utils.equals("privacy", type) ? R.string.start_privacy_title : R.string.start_agreement_title);
        WebView webView = findViewById(R.id.wvOnlyWeb);
        // The type goes into the address unchanged. A null type becomes the text "null" by string
        // concatenation. JavaScript is left at the WebView default here.
        webView.loadUrl(System.getProperty("tea.base.url", NetUtil.BASEURL) + NetUtil.XIEYI_BODY + "&type=" + type);
    }

    @Override
    protected void initData() {
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_only_web;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initClick(View v) {
    }

    /**
     * The type is the only extra, and it is read in initView.
     */
    public static void launch(Context context, String type) {
        context.startActivity(new Intent(context, OnlyWebActivity.class).putExtra("type", type));
    }
}
