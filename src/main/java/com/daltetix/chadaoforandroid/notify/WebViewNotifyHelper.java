/*
 * Starts and stops WebViewService through one shared Intent built when the singleton is created.
 */
package com.daltetix.chadaoforandroid.notify;

import android.content.Context;
import android.content.Intent;

import com.daltetix.chadaoforandroid.service.WebViewService;
import com.daltetix.chadaoforandroid.utils.Utils;

public final class WebViewNotifyHelper{

    public static final WebViewNotifyHelper INSTANCE = new WebViewNotifyHelper();
    private Intent intent;


    private WebViewNotifyHelper() {
        // Utils.getAppContext() must already be available when this class is first loaded, since
        // INSTANCE is built eagerly.
        intent = new Intent(Utils.getAppContext(), WebViewService.class);
    }

    public void onStartService(Context context) {
        context.startService(intent);
    }

    public void onStopService() {
        Utils.getAppContext().stopService(intent);
    }
}
