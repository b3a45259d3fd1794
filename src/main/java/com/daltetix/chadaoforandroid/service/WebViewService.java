/*
 * Runs a background service that owns one off-screen WebView: onCreate builds it and loads a
 * bundled asset page, and onDestroy hands it to WebViewUtils to be torn down. The service allows
 * no binding, and it asks not to be recreated after the system kills it.
 */
package com.daltetix.chadaoforandroid.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.daltetix.chadaoforandroid.utils.WebViewUtils;

public class WebViewService extends Service {

    public static final String CHANNEL_ID_STRING = "tea001";

    /**
     * Created in onCreate and passed to WebViewUtils.clearWebView in onDestroy; it is null before
     * onCreate has run.
     */
    private WebView webView;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private NotificationManager getNotificationManager(){
        return (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        parseWebView();
    }


    /**
     * Images from the network are blocked, so the page loads its markup and scripts without
     * fetching remote pictures.
     */
    private void parseWebView(){
        webView = new WebView(this);
        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setBlockNetworkImage(true);
        webView.loadUrl("file:///android_asset/index.html");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null){
            webView.resumeTimers();
        }
        stopForeground(true);
        WebViewUtils.clearWebView(webView);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }
}
