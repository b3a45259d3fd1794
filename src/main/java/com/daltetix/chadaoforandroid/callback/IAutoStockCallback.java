/*
 * Adds two String-taking callbacks to ICallback, one documented as reporting the current state.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IAutoStockCallback extends ICallback {

    /**
     * 自动出入库 当前的状态
     *
     * @param response
     */
    void onAutoStockStateSuc(String response);

    void onSaveAutoStateSuc(String response);
}
