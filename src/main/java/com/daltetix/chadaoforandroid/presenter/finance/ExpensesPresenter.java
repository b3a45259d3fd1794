/*
 * Loads total expense figures for a type and a date range from ExpensesModel. The view receives an
 * IncomeExpensesBean parsed from the reply.
 */
package com.daltetix.chadaoforandroid.presenter.finance;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.IncomeExpensesBean;
import com.daltetix.chadaoforandroid.callback.IIncomeAndExpensesCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.finance.ExpensesModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.finance.IIncomeAndExpensesView;

/**
 * 总支出
 */
public class ExpensesPresenter extends BasePresenter<IIncomeAndExpensesView, ExpensesModel> implements IIncomeAndExpensesCallback{

    public ExpensesPresenter(Context context, IIncomeAndExpensesView view, ExpensesModel model) {
        super(context, view, model);
    }

    public void sendNetInfo(String token, int type, String date1, String date2) {
        netStart(token);
        if (model != null) {
            // String.valueOf turns type into text, so 0 becomes "0". date1 and date2 are passed on
            // unchanged and in that order, as the start and end the caller chose.
            model.sendNetFinanceRecInfo(token, String.valueOf(type), date1, date2, this);
        }
    }

    @Override
    public void onExpensesSuc(String result) {
        // A reply that checkResultState rejects is neither parsed nor passed to the view, so the
        // view keeps whatever it showed before.
        if (checkResultState(result)) {
            ((IIncomeAndExpensesView)view).onExpensesSuccess(JsonParseHelper.fromJsonObject(result, IncomeExpensesBean.class));
        }
    }
}
