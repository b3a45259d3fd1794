/*
 * Presents the sales of one good broken down by staff member, and loads the store list, building
 * on BaseStoresPresenter. Both requests call netStart with their tag and then forward to the model
 * if one is attached, with this presenter as callback. An accepted staff response is parsed whole
 * into StaffIndexBean for the view.
 */
package com.daltetix.chadaoforandroid.presenter.statistic.achieve;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.StaffIndexBean;
import com.daltetix.chadaoforandroid.callback.ISellGoodCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.statistic.achieve.SellGoodModel;
import com.daltetix.chadaoforandroid.presenter.stores.BaseStoresPresenter;
import com.daltetix.chadaoforandroid.view.statistic.achieve.ISellGoodView;

/**
 * des:商品分析-销售情况
 */
public class SellGoodPresenter extends BaseStoresPresenter<ISellGoodView, SellGoodModel>
        implements ISellGoodCallback {

    public SellGoodPresenter(Context context, ISellGoodView view, SellGoodModel model) {
        super(context, view, model);
    }


    /**
     * 请求网络数据列表
     *
     * @param tag    请求Tag
     * @param page   页码
     */
    public void sendNetStaffList(String tag, String goodid, int page) {
        netStart(tag);
        if (model != null) {
            // goodid selects the good and page the result page; both go to the model unchanged.
            model.sendNetStaffsInfo(tag, goodid, page, this);
        }
    }

    @Override
    public void onStaffsSuc(String data) {
        if (checkResultState(data)) {
            // Parsing happens only after checkResultState accepts the data, so a rejected response
            // leaves the view untouched.
            view.onStaffsSuccess(JsonParseHelper.fromJsonObject(
                    data, StaffIndexBean.class));
        }
    }


    /**
     * 请求网络门店列表
     *
     * @param tag 请求Tag
     */
    public void sendNetStores(String tag) {
        netStart(tag);
        if (model != null) {
            model.sendNetStores(tag, this);
        }
    }
}
