/*
 * Extends ICallback with three handlers, each of them passed a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IPerformSetCallback extends ICallback {

    void onPerformsSuc(String result);

    /**
     * 业绩核算结果
     * @param result
     */
    void onSetDeedSuc(String result);

    void onTimesSuc(String result);
}
