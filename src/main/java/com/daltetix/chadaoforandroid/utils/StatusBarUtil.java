/*
 * Makes the status bar transparent through BarUtils. The title view is then either padded down
 * below the bar or allowed to draw under it. setDarkMode switches the bar to dark icons.
 */
package com.daltetix.chadaoforandroid.utils;

import android.app.Activity;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;

/**
 * <pre>
 *     desc   : 状态栏工具类
 * </pre>
 */
public class StatusBarUtil {

    /**
     * 透明状态栏，标题栏 view 下移状态栏的高度
     */
    public static void setStatusBar(Activity activity, View titleView) {
        BarUtils.transparentStatusBar(activity);
        // The bar height is added to the existing top padding. Calling this twice on the same view
        // pads it twice.
        titleView.setPadding(titleView.getPaddingLeft(), titleView.getPaddingTop() + BarUtils.getStatusBarHeight(),
                titleView.getPaddingRight(), titleView.getPaddingBottom());
    }

    /**
     * 透明状态栏，view 延伸到状态栏下面
     */
    public static void setGradientColor(Activity activity, View view) {
        BarUtils.transparentStatusBar(activity);
        // Turning off fitsSystemWindows stops the view from taking the status bar inset as
        // padding, so its background shows under the bar.
        view.setFitsSystemWindows(false);
    }

    //状态栏深色图标
    public static void setDarkMode(Activity activity) {
        BarUtils.setStatusBarLightMode(activity, true);
    }
}
