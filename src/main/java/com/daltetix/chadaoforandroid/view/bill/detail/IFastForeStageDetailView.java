/*
 * Extends the base callbacks with one hook that delivers an order detail already parsed into a
 * FastOrderInfoBean rather than raw text.
 */
package com.daltetix.chadaoforandroid.view.bill.detail;

import com.daltetix.chadaoforandroid.bean.FastOrderInfoBean;
import com.daltetix.chadaoforandroid.view.IView;

public interface IFastForeStageDetailView extends IView {

    /**
     * 查询订单详情
     */
    void onForeDetailSuccess(FastOrderInfoBean infoBean);
}
