/*
 * Extends the base callbacks with four success hooks for an order: detail, export, price change
 * and cancellation. Only the detail hook gets both the raw string and its parsed bean, and export
 * yields a File.
 */
package com.daltetix.chadaoforandroid.view.bill.detail;

import com.daltetix.chadaoforandroid.bean.ReceptionDetailBean;
import com.daltetix.chadaoforandroid.view.IView;

import java.io.File;

public interface IRecDetailView extends IView {

    /**
     * 订单详情
     */
    void onRecDetailSuccess(String data, ReceptionDetailBean detailBean);

    /**
     * 订单导出
     */
    void onExportSuccess(File file);

    /**
     * 订单改价
     */
    void onOrderChangeSuccess(String data);

    /**
     * 取消订单
     */
    void onCancelOrderSuccess(String data);
}
