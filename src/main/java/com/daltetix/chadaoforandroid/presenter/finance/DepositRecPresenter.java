/*
 * Loads deposit records for a type and a pair of dates, and parses the reply into
 * DepositRecordBean before handing it to the view.
 */
package com.daltetix.chadaoforandroid.presenter.finance;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.DepositRecordBean;
import com.daltetix.chadaoforandroid.callback.IDepositRecCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.finance.DepositRecModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.finance.IDepositRecView;

public class DepositRecPresenter extends BasePresenter<IDepositRecView, DepositRecModel> implements IDepositRecCallback {

    public DepositRecPresenter(Context context, IDepositRecView view, DepositRecModel model) {
        super(context, view, model);
    }

    public void sendNetInfo(String token, int type, String date, String date2) {
        netStart(token);
        if (model != null) {
            // The int type is sent as text, so type 3 goes out as "3"; the two dates pass through
            // as given and in that order.
            model.sendNetDepositRec(token, String.valueOf(type), date, date2, this);
        }
    }

    @Override
    public void onDepositSuc(String result) {
        // Parsing happens only after checkResultState accepts the reply; the cast matches the view
        // type the class is declared with.
        if (checkResultState(result)) {
            ((IDepositRecView) view).onDepositSuccess(JsonParseHelper.fromJsonObject(result, DepositRecordBean.class));
        }

    }
}
