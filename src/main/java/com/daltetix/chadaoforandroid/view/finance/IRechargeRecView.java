/*
 * Extends the base callbacks with one hook that receives recharge records as a CommonResponse
 * wrapping RechargeRecordBean, not as a raw string.
 */
package com.daltetix.chadaoforandroid.view.finance;

import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.RechargeRecordBean;
import com.daltetix.chadaoforandroid.view.IView;

public interface IRechargeRecView extends IView {

    /**
     * 充值记录
     */
    void onRechargeRecSuccess(CommonResponse<RechargeRecordBean> rechargeRecordBeanCommonResponse);
}
