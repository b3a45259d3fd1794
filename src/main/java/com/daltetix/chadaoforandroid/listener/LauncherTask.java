package com.daltetix.chadaoforandroid.listener;

/**
 * <pre>
 *     desc   : 登录与非登录
 * </pre>
 */
public enum LauncherTask {
    //登录
    SIGN_IN,
    //非登录
    NO_SIGN_IN
}
