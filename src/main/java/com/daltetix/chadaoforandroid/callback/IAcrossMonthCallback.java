/*
 * Three String-taking callbacks on top of ICallback's lifecycle, error and disposable methods.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IAcrossMonthCallback extends ICallback {

    /**
     * 跨月转换结果
     */
    void onSaveAcrossSuccess(String response);

    /**
     * 获取跨月信息
     *
     * @param response
     */
    void onAcrossMonthInfoSuc(String response);

    /**
     * 删除月份
     *
     * @param response
     */
    void onDelMonthSuccess(String response);
}
