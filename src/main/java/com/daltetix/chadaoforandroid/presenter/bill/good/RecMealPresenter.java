/*
 * Shows a set-meal entry and edits its cart quantity. sendNet fetches the entry by combo_bar_code
 * and saveNumber sends a new number for a cart_id, each after netStart(tag). An accepted detail
 * response is parsed into RecMealBean and only datas.b_info goes to the view, while a quantity
 * response goes through unparsed.
 */
package com.daltetix.chadaoforandroid.presenter.bill.good;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.RecMealBean;
import com.daltetix.chadaoforandroid.callback.IRecMealCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.bill.good.RecMealModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.bill.good.IRecMealView;

public class RecMealPresenter extends BasePresenter<IRecMealView, RecMealModel>
    implements IRecMealCallback {
    public RecMealPresenter(Context context, IRecMealView view, RecMealModel model) {
        super(context, view, model);
    }

    public void sendNet(String tag, String combo_bar_code) {
        netStart(tag);
        if (model != null){
            model.sendNetRecMealDetail(tag, combo_bar_code, this);
        }
    }

    /*** 修改数量*/
    public void saveNumber(String tag, String cart_id, String number) {
        netStart(tag);
        if (model != null){
            model.sendNetChangeNum(tag, cart_id, number, this);
        }
    }

    @Override
    public void onMealInfoSuc(String res) {
        if (view != null && checkResult(res)) {
            // The chain reads datas and then b_info with no null step between them, so a response
            // that passes checkResult but lacks datas throws here instead of reaching the view.
            view.onMealInfoSuccess(JsonParseHelper.fromJsonObject(res, RecMealBean.class).datas.b_info);
        }
    }

    @Override
    public void onChangeNumSuc(String res) {
        if (view != null && checkResult(res)) {
            view.onChangeNumSuccess(res);
        }
    }
}
