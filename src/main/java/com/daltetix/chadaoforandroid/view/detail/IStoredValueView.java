/*
 * Extends the base callbacks with raw-string hooks for a stored-value detail query and for payment
 * cancellation, plus a bill export that yields a File.
 */
package com.daltetix.chadaoforandroid.view.detail;

import com.daltetix.chadaoforandroid.view.IView;

import java.io.File;

public interface IStoredValueView extends IView {

    /**
     * 查询储值详情
     */
    void onStoredValueSuccess(String data);

    /**
     * 导出账单
     */
    void onExportSuccess(File file);

    /**
     * 取消支付
     */
    void onCancelOrderSuccess(String data);
}
