/*
 * Four String-taking callbacks, one deprecated, added to ICallback's lifecycle and error methods.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IAchieveCollectSyncCallback extends ICallback {

    /**
     * Still abstract, so implementers must define it.
     */
    @Deprecated
    void onCollectSyncSuc(String response);

    /**
     * 业绩同步设置状态
     */
    void onPageStateSuc(String response);

    /**
     * 设置状态之后
     *
     * @param response
     */
    void onSyncSuc(String response);

    /**
     * 设置状态之后
     *
     * @param response
     */
    void onNotSyncSuc(String response);
}
