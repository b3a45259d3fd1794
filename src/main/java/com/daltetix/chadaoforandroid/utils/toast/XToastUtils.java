/*
 * Shows toasts on the application context for success, error, info and warning messages. Every
 * variant ends in the same plain Toast, so the kind only names the caller's intent and does not
 * change the look. Overloads that take a resource id first resolve the string through
 * Utils.getStr.
 */
package com.daltetix.chadaoforandroid.utils.toast;

import android.widget.Toast;

import com.daltetix.chadaoforandroid.utils.Utils;

/**
 * <pre>
 *     desc   : 吐司工具类（android.widget.Toast）
 * </pre>
 */
public class XToastUtils {

    private static void show(CharSequence message, int duration) {
        Toast.makeText(Utils.getAppContext(), message, duration).show();
    }

    public static void success(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void success(int resId) {
        success(Utils.getStr(resId));
    }

    /**
     * The only entry point that lets the caller choose the duration, for example
     * Toast.LENGTH_LONG.
     */
    public static void success(String message, int duration) {
        show(message, duration);
    }

    /**
     * Looks the same as success(String), because no variant draws an icon.
     */
    public static void successNoIcon(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void error(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void error(int resId) {
        error(Utils.getStr(resId));
    }

    public static void info(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void warning(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void warning(int resId) {
        warning(Utils.getStr(resId));
    }
}
