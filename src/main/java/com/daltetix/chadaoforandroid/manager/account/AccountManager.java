/*
 * Decides from values held in MMKV whether a user counts as signed in, and reports the result to
 * an IUserChecker.
 */
package com.daltetix.chadaoforandroid.manager.account;

import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

/**
 * <pre>
 *     desc   : 登录判断管理类
 * </pre>
 */
public class AccountManager {

    private enum SignTask {
        //登录
        SIGN_TAG
    }

    private static boolean isSignIn() {
        // Being signed in requires a non-empty key and a shop id that is neither empty nor "0".
        if (Utils.isEmpty(MmkvUtil.getKey()) || Utils.equals("0", MmkvUtil.getShopId()) || Utils.isEmpty(MmkvUtil.getShopId())) {
            return false;
        }
        if (!Utils.isEmpty(MmkvUtil.getShopId()) && !Utils.equals("0", MmkvUtil.getShopId()) && !Utils.isEmpty(MmkvUtil.getKey())) {
            return true;
        }
        return MmkvUtil.gainBool(SignTask.SIGN_TAG.name(), false);
    }

    //检查登录情况
    public static void checkAccount(IUserChecker checker) {
        // Exactly one of the two callbacks runs, on the calling thread.
        if (isSignIn()) {
            checker.onSignIn();
        } else {
            checker.onNoSignIn();
        }
    }
}
