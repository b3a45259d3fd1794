/*
 * Fetches staff analysis filtered by time range, goods id and page, and the store list. Each send
 * method calls netStart with its tag, then hands the request to the model with this presenter as
 * callback, skipping that call if the model is null. onStaffAnalyseSuc parses an approved reply as
 * a StaffAnalyseBean and passes it whole to the view.
 */
package com.daltetix.chadaoforandroid.presenter.statistic.staff_analyse;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.StaffAnalyseBean;
import com.daltetix.chadaoforandroid.callback.IStaffAnalyseCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.statistic.staff_analyse.StaffAnalyseModel;
import com.daltetix.chadaoforandroid.presenter.stores.BaseStoresPresenter;
import com.daltetix.chadaoforandroid.view.statistic.staff_analyse.IStaffAnalyseView;

public class StaffAnalysePresenter extends BaseStoresPresenter<IStaffAnalyseView, StaffAnalyseModel>
        implements IStaffAnalyseCallback {

    public StaffAnalysePresenter(Context context, IStaffAnalyseView view, StaffAnalyseModel model) {
        super(context, view, model);
    }

    public void sendNetStores(String tag) {
        netStart(tag);
        if (model != null) {
            model.sendNetStores(tag, this);
        }
    }

    @Override
    public void onStaffAnalyseSuc(String json) {
        if (checkResultState(json)) {
            // Unlike presenters that unwrap datas, the full bean goes to the view.
            view.onStaffAnalyseSuccess(JsonParseHelper.fromJsonObject(json, StaffAnalyseBean.class));
        }
    }

    /**
     * 获取员工数据
     *
     * @param tag     标识
     * @param sTime   开始时间
     * @param eTime   结束时间
     * @param goodsId 商品ID
     * @param page   页码
     */
    public void sendNetStaffInfo(String tag, String sTime, String eTime, String goodsId, int page) {
        netStart(tag);
        if (model != null) {
            // The goods id and page are forwarded in the same order they arrive, after the time
            // range.
            model.sendNetStaffInfo(tag, sTime, eTime, goodsId, page, this);
        }
    }

}
