/*
 * Manages a firm's list of merged months: fetching all of them, adding one for a user, and
 * deleting one by id. Each send method calls netStart with the firm id and, if a model is present,
 * forwards the request with this presenter as the callback. The matching callback checks the raw
 * reply with checkResultState and, on success, passes data to the view. The fetch reply is parsed
 * into an AcrossMonthBean, while the add and delete replies are passed through as raw strings.
 */
package com.daltetix.chadaoforandroid.presenter.mine.staff;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.AcrossMonthBean;
import com.daltetix.chadaoforandroid.callback.IAcrossMonthCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.mine.staff.AcrossMonthModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.mine.firm.IAcrossMonthView;

public class AcrossMonthPresenter extends BasePresenter<IAcrossMonthView, AcrossMonthModel>
        implements IAcrossMonthCallback {
    public AcrossMonthPresenter(Context context, IAcrossMonthView iView, AcrossMonthModel model) {
        super(context, iView, model);
    }


    /**************************数据模型处理********************************/

    //获取所有的月份
    public void sendNetMergeList(String firmId) {
        netStart(firmId);
        if (model != null) {
            model.sendNetMergeMonthResult(firmId, this);
        }
    }

    @Override
    public void onAcrossMonthInfoSuc(String ob) {
        if (checkResultState(ob)) {
            // The code reaches two levels into the parsed bean, datas and then merge_list, so the
            // view receives only the month list.
            view.onAcrossMonthInfoSuccess(JsonParseHelper.fromJsonObject(ob, AcrossMonthBean.class).datas.merge_list);
        }
    }


    //添加月份

    public void sendNetAddAcrossMonth(String firmId, String username, String month) {
        netStart(firmId);
        if (model != null) {
            // username and month are forwarded unchanged to the model's save-merge request, and
            // its reply arrives at onSaveAcrossSuccess.
            model.sendNetSaveMergeMonthResult(firmId, username, month, this);
        }
    }

    @Override
    public void onSaveAcrossSuccess(String ob) {
        if (checkResultState(ob)){
            view.onSaveAcrossSuccess(ob);
        }
    }

    //删除月份
    public void sendNetDeleteMonth(String firmId, String mergeId) {
        netStart(firmId);
        if (model != null) {
            // Deletion is keyed by mergeId rather than by a month string; the reply arrives at
            // onDelMonthSuccess and reaches the view raw.
            model.sendNetDeleteMergeMonthResult(firmId, mergeId, this);
        }
    }

    @Override
    public void onDelMonthSuccess(String ob) {
        if (checkResultState(ob)){
            view.onDelMonthSuccess(ob);
        }
    }
}
