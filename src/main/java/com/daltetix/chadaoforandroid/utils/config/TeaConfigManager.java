/*
 * Holds one shared instance that a startup chain uses to set up libraries. initApplication must
 * run before withUtils, withMMKV, withJPush and withLitePal, since each of them passes the stored
 * Application to that library's init call. Every step returns the same instance so the calls
 * chain. startConfig and finishConfig do nothing and only mark the start and end of the chain.
 */
package com.daltetix.chadaoforandroid.utils.config;

import android.app.Application;
import android.util.Log;

import com.daltetix.chadaoforandroid.BuildConfig;
import com.joanzapata.iconify.IconFontDescriptor;
import com.joanzapata.iconify.Iconify;
import com.tencent.mmkv.MMKV;

import org.litepal.LitePal;

import cn.jpush.android.api.JPushInterface;

/**
 * <pre>
 *     desc   : 应用初始化配置
 * </pre>
 */
public class TeaConfigManager {

    private static final TeaConfigManager INSTANCE = new TeaConfigManager();

    /**
     * Null until initApplication runs; the steps that read it pass it on without a check.
     */
    private Application application;

    public static TeaConfigManager getInstance() {
        return INSTANCE;
    }

    public TeaConfigManager startConfig() {
        return this;
    }

    public TeaConfigManager initApplication(Application application) {
        this.application = application;
        return this;
    }

    //字体图标
    public TeaConfigManager addIcon(IconFontDescriptor descriptor) {
        Iconify.with(descriptor);
        return this;
    }

    public TeaConfigManager withUtils() {
        com.blankj.utilcode.util.Utils.init(application);
        return this;
    }

    public TeaConfigManager withMMKV() {
        MMKV.initialize(application);
        return this;
    }

    //记录未捕获的异常，再交给原来的处理器
    public TeaConfigManager withCrashReport() {
        // The handler in place before this call is kept so that each crash still reaches it after
        // being logged. Calling this twice wraps the wrapper, so every crash is logged twice.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            Log.e("crash", "uncaught exception in " + thread.getName(), throwable);
            if (previous != null) previous.uncaughtException(thread, throwable);
        });
        return this;
    }

    public TeaConfigManager withJPush() {
        // Debug logging of the push library follows the build type.
        JPushInterface.setDebugMode(BuildConfig.DEBUG);
        JPushInterface.init(application);
        return this;
    }

    public TeaConfigManager withLitePal() {
        LitePal.initialize(application);
        return this;
    }

    public void finishConfig() {
    }
}
