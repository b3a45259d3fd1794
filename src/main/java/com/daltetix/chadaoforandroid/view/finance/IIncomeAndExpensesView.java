/*
 * Extends the base callbacks with one hook that receives consumption records as a CommonResponse
 * wrapping IncomeExpensesBean, the only result this interface declares.
 */
package com.daltetix.chadaoforandroid.view.finance;

import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.IncomeExpensesBean;
import com.daltetix.chadaoforandroid.view.IView;

public interface IIncomeAndExpensesView extends IView {



    /**
     * 消费记录
     */
    void onExpensesSuccess(CommonResponse<IncomeExpensesBean> expensesBeanCommonResponse);
}
