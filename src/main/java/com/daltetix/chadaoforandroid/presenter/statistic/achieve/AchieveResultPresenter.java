/*
 * Loads performance details over a date range for one store, either per staff member or per shop.
 * The two send methods take identical arguments and differ only in which model call they make:
 * getStaffAchieve or getShopAchieve. Both report back through the single onAchieveSuc handler.
 * That handler parses the full response into AchieveDetailBean, so the view receives the same type
 * for both requests, and nothing in the handler marks which request it answers.
 */
package com.daltetix.chadaoforandroid.presenter.statistic.achieve;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.AchieveDetailBean;
import com.daltetix.chadaoforandroid.callback.IAchieveResultCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.statistic.achieve.AchieveResultModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.statistic.achieve.IAchieveResultView;

/**
 * des:业绩详情
 */
public class AchieveResultPresenter extends BasePresenter<IAchieveResultView, AchieveResultModel> implements IAchieveResultCallback {
    public AchieveResultPresenter(Context context, IAchieveResultView view, AchieveResultModel m) {
        super(context, view, m);
    }

    /**
     * 发送请求，获取员工业绩详情
     *
     * @param tag
     * @param from_date
     * @param end_date
     * @param how_date
     * @param store_id
     * @param limit
     */

    public void sendNetStaffDetail(String tag, String from_date, String end_date, String how_date, String store_id, int limit) {
        netStart(tag);
        if (model != null) {
            // All six arguments pass to the model unchanged and in order, with limit as the last
            // value before the callback.
            model.getStaffAchieve(tag, from_date, end_date, how_date, store_id, limit,this);
        }
    }

    /**
     * 发送请求，获取店铺业绩详情
     *
     * @param tag
     * @param from_date
     * @param end_date
     * @param how_date
     * @param store_id
     * @param limit
     */
    public void sendNetShopDetail(String tag, String from_date, String end_date, String how_date, String store_id, int limit) {
        netStart(tag);
        if (model != null) {
            // The argument order matches the staff request; only the model method differs.
            model.getShopAchieve(tag, from_date, end_date, how_date, store_id, limit,this);
        }
    }

    @Override
    public void onAchieveSuc(String data) {
        if (checkResultState(data)) {
            // The entire string is parsed into AchieveDetailBean, and only after checkResultState
            // returns true.
            view.onAchieveSuccess(JsonParseHelper.fromJsonObject(data, AchieveDetailBean.class));
        }
    }
}
