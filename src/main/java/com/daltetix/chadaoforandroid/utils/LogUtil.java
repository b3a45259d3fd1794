/*
 * Logging entry points whose bodies are all empty, so every call, including those from FileUtil,
 * produces no output.
 */
package com.daltetix.chadaoforandroid.utils;

public class LogUtil {
    private static final String TAG = "log";

    public static void logE(String tag, String msg) {
    }

    public static void logE(String tag, String msg, Throwable e) {
    }

    public static void loge(Throwable e) {
    }

    public static void logi(String msg) {
    }

    public static void logi(Object... msg) {
    }
}
