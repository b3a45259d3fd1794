/*
 * Extends the base callbacks with one hook that receives parsed cash statistics as a
 * CashStatisticBean.
 */
package com.daltetix.chadaoforandroid.view.bill.good;

import com.daltetix.chadaoforandroid.bean.CashStatisticBean;
import com.daltetix.chadaoforandroid.view.IView;

public interface IRecStatisticView extends IView {

    /**
     * 现金统计
     */
    void onRecInfoSuccess(CashStatisticBean data);
}
