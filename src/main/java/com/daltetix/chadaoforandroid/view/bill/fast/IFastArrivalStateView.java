/*
 * Extends the base callbacks with two success hooks: one delivers a parsed order detail object,
 * the other a raw string after a bill is exported.
 */
package com.daltetix.chadaoforandroid.view.bill.fast;

import com.daltetix.chadaoforandroid.bean.FastArrivalInfoObj;
import com.daltetix.chadaoforandroid.view.IView;

public interface IFastArrivalStateView extends IView {

    /**
     * 订单详情
     */
    void onOrderDetailSuccess(FastArrivalInfoObj fastArrivalInfoObj);

    /**
     * 导出账单
     */
    void onLeadInSuccess(String data);

}
