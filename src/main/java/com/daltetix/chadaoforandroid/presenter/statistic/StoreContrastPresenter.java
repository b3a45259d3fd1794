/*
 * Drives the store-comparison screen. It asks its model either for the selectable time periods or
 * for comparison data on a set of stores, and passes itself as the callback object. Each request
 * first calls netStart with the caller's tag, then goes to the model only when one is attached.
 * Responses arrive as raw JSON strings: once checkResultState accepts one, it is parsed and only
 * the needed part is handed to the view.
 */
package com.daltetix.chadaoforandroid.presenter.statistic;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.StoreContrastBean;
import com.daltetix.chadaoforandroid.bean.TimesResultBean;
import com.daltetix.chadaoforandroid.callback.IStoreContrastCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.statistic.StoreContrastModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.statistic.IStoreContrastView;

/**
 * des:门店对比
 */
public class StoreContrastPresenter extends BasePresenter<IStoreContrastView, StoreContrastModel> implements IStoreContrastCallback {

    public StoreContrastPresenter(Context context, IStoreContrastView view, StoreContrastModel model) {
        super(context, view, model);
    }


    /**
     * 请求网络时间段
     *
     * @param tag 请求Tag
     */
    public void sendNetTimes(String tag) {
        netStart(tag);
        if (model != null) {
            model.sendNetGetTimeList(tag, this);
        }
    }


    /**
     * 请求网络门店对比
     *
     * @param tag     请求Tag
     * @param storeid 门店id，逗号,分割
     */
    public void sendNet(String tag, String storeid) {
        // storeid goes to the model unchanged, so several stores travel in one comma-separated
        // string, for example "3,7,12".
        netStart(tag);
        if (model != null) {
            model.sendNetStoreListInfo(tag, storeid, this);
        }
    }

    @Override
    public void onStoreContrastSuc(String data) {
        if (checkResultState(data)) {
            // The view gets only the datas field of the parsed StoreContrastBean, not the whole
            // response object.
            view.onStoreContrastSuccess(JsonParseHelper.fromJsonObject(
                    data, StoreContrastBean.class).datas);
        }
    }

    @Override
    public void onTimesSuc(String data) {
        if (checkResultState(data)) {
            // Only datas.time of the parsed TimesResultBean reaches the view; a response whose
            // datas is null throws on this dereference.
            view.onTimesSuccess(JsonParseHelper.fromJsonObject
                    (data, TimesResultBean.class).datas.time);
        }
    }
}
