/*
 * Inherits the payment info callbacks of IPayInfoView and adds a raw-string order detail hook.
 */
package com.daltetix.chadaoforandroid.view.finance;

import com.daltetix.chadaoforandroid.view.pay.IPayInfoView;

public interface IRechargePayView extends IPayInfoView {

    /**
     * 订单详情
     */
    void onOrderInfoSuccess(String data);
}
