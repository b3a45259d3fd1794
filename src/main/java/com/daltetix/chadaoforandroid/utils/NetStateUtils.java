/*
 * Reports whether a network connection is up by delegating to utilcode's NetworkUtils.
 */
package com.daltetix.chadaoforandroid.utils;

import com.blankj.utilcode.util.NetworkUtils;

public class NetStateUtils {
    /**
     * @return 网络已连接
     */
    public static boolean isConnected() {
        return NetworkUtils.isConnected();
    }

}
