/*
 * Application entry point that keeps a static instance and a main-thread Handler and initializes
 * MMKV. It runs the wider library setup only once the stored allow_config flag is true. initAllow
 * is public and may be called again, but it performs setup at most once.
 */
package com.daltetix.chadaoforandroid.app;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import androidx.multidex.MultiDex;

import com.daltetix.chadaoforandroid.notify.WebViewNotifyHelper;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.config.TeaConfigManager;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.joanzapata.iconify.fonts.FontAwesomeModule;
import com.tencent.mmkv.MMKV;

public class TeaApplication extends Application {
    /**
     * Null until onCreate assigns it, so getInstance returns null before then.
     */
    private static TeaApplication app;
    private static Handler mHandler;
    private boolean isInit = false;

    /**
     * 获取单例
     */
    public static TeaApplication getInstance() {
        return app;
    }

    public static Handler getHandler() {
        return mHandler;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created in onCreate, which runs on the main thread, so this Handler posts to the main
        // looper.
        mHandler = new Handler();
        app = this;
        MMKV.initialize(this);

        initAllow();
    }

    public void initAllow() {
        if (isInit) return;

        // Returning before isInit is set leaves a later call free to initialize once the flag
        // becomes true.
        if (!MmkvUtil.gainBool("allow_config", false)) return;

        isInit = true;

        onInit();
    }

    private void onInit() {
        TeaConfigManager.getInstance()
                .startConfig()
                .initApplication(this)
                .addIcon(new FontAwesomeModule())
                .withUtils()//初始化utils
                .withMMKV()//MMKV
                .withCrashReport()//捕获错误
                .withJPush()
                .withLitePal()
                .finishConfig();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex.install must run here, before onCreate, so classes in secondary dex files can
        // load.
        super.attachBaseContext(base);
        //启用分包，解决方法数超过65535的问题
        MultiDex.install(this);
    }

    /**
     * 退出app
     */
    public void exitApp() {
        Utils.exitApp();
        WebViewNotifyHelper.INSTANCE.onStopService();
    }


}
