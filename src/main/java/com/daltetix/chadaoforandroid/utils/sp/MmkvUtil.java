/*
 * Reads and writes values in MMKV's default store through static helpers, and adds fixed-key
 * getters for the stored login and shop identifiers. MMKV must be initialized before any call, as
 * TeaConfigManager.withMMKV does.
 */
package com.daltetix.chadaoforandroid.utils.sp;

import com.tencent.mmkv.MMKV;

/**
 * <pre>
 *     desc   : MMKV 存储工具类
 * </pre>
 */
public class MmkvUtil {

    private static MMKV mmkv() {
        return MMKV.defaultMMKV();
    }

    public static void saveStr(String key, String value) {
        mmkv().encode(key, value);
    }

    /**
     * No default value is passed, so a missing key gives whatever decodeString returns for it.
     */
    public static String gainStr(String key) {
        return mmkv().decodeString(key);
    }

    public static void saveBool(String key, boolean value) {
        mmkv().encode(key, value);
    }

    public static boolean gainBool(String key, boolean defValue) {
        return mmkv().decodeBool(key, defValue);
    }

    //登录key
    public static String getKey() {
        return gainStr("key");
    }

    //当前店铺id
    public static String getShopId() {
        return gainStr("shopId");
    }

    public static String getToken() {
        return gainStr("token");
    }

    /**
     * This key is "shoper_id" with an underscore, unlike "shopId" and "memberId"; the writer must
     * use the exact same name.
     */
    public static String getShoperId() {
        return gainStr("shoper_id");
    }

    public static String getMemberId() {
        return gainStr("memberId");
    }
}
