/*
 * Fetches marketing statistics for a time range and page, and the store list, handing each request
 * to the model with this presenter as the callback. Each send method first calls netStart with the
 * caller's tag, then forwards to the model if one is set. The marketing reply comes back through
 * onMarketInfoSuc, which reaches the view only when checkResultState accepts the JSON.
 */
package com.daltetix.chadaoforandroid.presenter.statistic.market;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.MarketingBean;
import com.daltetix.chadaoforandroid.callback.IMarketingCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.statistic.market.MarketingModel;
import com.daltetix.chadaoforandroid.presenter.stores.BaseStoresPresenter;
import com.daltetix.chadaoforandroid.view.statistic.market.IMarketingView;

/**
 * 营销数据业务操作
 */
public class MarketingPresenter extends BaseStoresPresenter<IMarketingView, MarketingModel>
        implements IMarketingCallback {

    public MarketingPresenter(Context context, IMarketingView view, MarketingModel model) {
        super(context, view, model);
    }

    /**
     * 获取营销数据
     * @param mTag 唯一标识
     * @param sTime 开始时间
     * @param eTime 结束时间
     * @param pageIndex 页码
     */
    public void sendNetMarket(String mTag, String sTime, String eTime, int pageIndex) {
        netStart(mTag);
        // With a null model nothing is sent, even though netStart has already run for this tag.
        if (model != null) {
            model.sendNetMarketInfo(mTag, sTime, eTime, pageIndex, this);
        }
    }

    @Override
    public void onMarketInfoSuc(String json) {
        if (checkResultState(json)) {
            // The whole parsed MarketingBean is handed to the view, not just one field of it.
            view.onMarketInfoSuccess(JsonParseHelper.fromJsonObject(json, MarketingBean.class));
        }
    }

    public void sendNetStores(String tag) {
        netStart(tag);
        if (model != null) {
            model.sendNetStores(tag, this);
        }
    }
}
