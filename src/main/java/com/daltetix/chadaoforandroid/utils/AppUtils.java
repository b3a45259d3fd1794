/*
 * Handles logout and shop switching through values stored by MmkvUtil. exitApp stops the caller's
 * pending Rx work, blanks the stored key and shopId, and starts LoginActivity as the only page
 * left in the task. This class is separate from the utilcode AppUtils that Utils imports.
 */
package com.daltetix.chadaoforandroid.utils;

import android.content.Context;
import android.content.Intent;

import com.daltetix.chadaoforandroid.ui.login.LoginActivity;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.disposables.CompositeDisposable;

/**
 * <pre>
 *     desc   : 退出登录、切换店铺
 * </pre>
 */
public class AppUtils {

    /**
     * 退出登录：取消请求，清除登录信息，回到登录页并关闭其它页面
     */
    public static void exitApp(Context context, CompositeDisposable cd) {
        // clear disposes the current subscriptions but leaves the container usable. A null
        // container is skipped.
        if (cd != null) cd.clear();
        MmkvUtil.saveStr("key", "");
        MmkvUtil.saveStr("shopId", "");
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK allows a non-Activity context to start the page. CLEAR_TASK removes every other
        // activity, so Back can't return to logged-in pages.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * 切换当前店铺
     */
    public static void changeStore(Context context, String shopId) {
        // Only the stored shopId changes here.
        MmkvUtil.saveStr("shopId", shopId);
    }
}
