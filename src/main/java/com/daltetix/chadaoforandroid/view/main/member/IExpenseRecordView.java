/*
 * Single callback delivering expense records as a CommonResponse of ExpenseRecordBean.
 */
package com.daltetix.chadaoforandroid.view.main.member;

import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.ExpenseRecordBean;
import com.daltetix.chadaoforandroid.view.IView;

public interface IExpenseRecordView extends IView {

    void onExpenseSuccess(CommonResponse<ExpenseRecordBean> expenseObj);
}
