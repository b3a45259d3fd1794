/*
 * Extends the base callbacks with one hook that receives deposit records as a CommonResponse
 * wrapping DepositRecordBean, rather than as a raw string.
 */
package com.daltetix.chadaoforandroid.view.finance;

import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.DepositRecordBean;
import com.daltetix.chadaoforandroid.view.IView;

public interface IDepositRecView extends IView {

    /**
     * 押金记录
     */
    void onDepositSuccess(CommonResponse<DepositRecordBean> recordBeanCommonResponse);
}
