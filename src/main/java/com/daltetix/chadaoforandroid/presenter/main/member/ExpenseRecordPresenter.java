/*
 * Requests a member's expense records page by page and hands the parsed ExpenseRecordBean to the
 * view once checkResult accepts the response.
 */
package com.daltetix.chadaoforandroid.presenter.main.member;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.ExpenseRecordBean;
import com.daltetix.chadaoforandroid.callback.IExpenseRecordCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.main.member.ExpenseRecordModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.main.member.IExpenseRecordView;

public class ExpenseRecordPresenter extends BasePresenter<IExpenseRecordView, ExpenseRecordModel> implements IExpenseRecordCallback {

    public ExpenseRecordPresenter(Context context, IExpenseRecordView iView, ExpenseRecordModel expenseRecordModel) {
        super(context, iView, expenseRecordModel);
    }

    /**
     * page goes straight to the model, so callers choose the page number; each call issues a new
     * request under the given tag.
     */
    public void sendNet(String tag, String memberId, int page) {
        netStart(tag);
        if (model != null) {
            model.sendNetExpenseRecord(tag, memberId, page, this);
        }
    }

    @Override
    public void onExpenseSuc(String result) {
        if (view != null && checkResult(result)) {
            // The whole bean is passed, not just datas, so the view receives the full response
            // wrapper.
            view.onExpenseSuccess(JsonParseHelper.fromJsonObject(result, ExpenseRecordBean.class));
        }
    }
}
