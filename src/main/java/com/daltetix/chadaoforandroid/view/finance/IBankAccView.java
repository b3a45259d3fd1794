/*
 * Extends the base callbacks with one raw-string hook for submitting bank binding info.
 */
package com.daltetix.chadaoforandroid.view.finance;

import com.daltetix.chadaoforandroid.view.IView;

public interface IBankAccView extends IView {

    /**
     * 提交绑定信息
     */
    void onPostBankInfoSuccess(String data);
}
