/*
 * Extends the base callbacks with one raw-string hook for fetched bank card information.
 */
package com.daltetix.chadaoforandroid.view.finance;

import com.daltetix.chadaoforandroid.view.IView;

public interface IFinanceBankCardInfoView extends IView {

    /**
     * 获取银行卡信息
     */
    void onBankInfoSuccess(String data);
}
