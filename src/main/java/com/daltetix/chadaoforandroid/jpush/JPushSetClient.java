/*
 * Sends JPush tag changes through one shared instance whose single set holds the tag from the last
 * call. Setting and adding each replace the set's contents with one value before sending, and
 * deleteTags sends whatever the set holds at that moment.
 */
package com.daltetix.chadaoforandroid.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import java.util.HashSet;
import java.util.Set;

/**
 * <pre>
 *     desc   : 设置推送标签类
 * </pre>
 */
public class JPushSetClient {

    //Set:标签值
    private final Set<String> sets = new HashSet<>();

    public static JPushSetClient getInstance() {
        return Holder.CLIENT;
    }

    /**
     * 设置推送标签规则为覆盖(setTag)
     * 相同指代的标签设置，相同标签会覆盖
     *
     * @param context 上下文实例
     * @param value   标签值
     */
    public void setSetsValue(Context context, String value) {
        // Clearing first makes the request carry only this value; the sequence number passed is 0
        // on every call.
        sets.clear();
        sets.add(value);
        JPushInterface.setTags(context.getApplicationContext(), 0, sets);
    }

    /**
     * 增加推送标签规则(addTag)
     * 相同指代的标签设置，标签值不会被覆盖
     *
     * @param context 上下文实例
     * @param value   标签值
     */
    public void addSetsValue(Context context, String value) {
        sets.clear();
        sets.add(value);
        JPushInterface.addTags(context.getApplicationContext(), 0, sets);
    }

    /**
     * 删除推送标签(deleteTags)
     *
     * @param context 上下文实例
     */
    public void deleteTags(Context context) {
        JPushInterface.deleteTags(context.getApplicationContext(), 0, sets);
    }

    /**
     * Returns the live set itself, so later set or add calls change what the caller sees.
     */
    public Set<String> getSets() {
        return sets;
    }

    /**
     * Holder is loaded on the first getInstance call, so the instance is created then.
     */
    private static class Holder {
        public static JPushSetClient CLIENT = new JPushSetClient();
    }
}
