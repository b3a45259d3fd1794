/*
 * Handles one market's details. sendNetLookDetail loads a market by id, sendNetEditSaveInfo sends
 * an edit that includes an id, and sendNetSaveInfo sends the same fields without one. Loaded
 * details reach the view through onMarketInfoSuc only after checkResultState passes. The save
 * callback onSaveInfoSuc forwards without that check. Each request first calls netStart and then
 * gives the model all of its arguments, with this presenter as the callback.
 */
package com.daltetix.chadaoforandroid.presenter.market;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.IMarketStateCallback;
import com.daltetix.chadaoforandroid.model.market.MarketStateModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.market.IMarketStateView;

/**
 * @Description  市场详情界面逻辑处理
 */

public class MarketStatePresenter extends BasePresenter<IMarketStateView, MarketStateModel> implements IMarketStateCallback {
    public MarketStatePresenter(Context context, IMarketStateView marketStateView, MarketStateModel model) {
        super(context, marketStateView, model);
    }

    public void sendNetLookDetail(String token,String id){
        netStart(token);
        if(model != null){
            model.sendNetMarketInfo(token, id, this);
        }
    }

    @Override
    public void onMarketInfoSuc(String result) {
        if(checkResultState(result)){
            view.onMarketInfoSuccess(result);
        }
    }

    @Override
    public void onSaveInfoSuc(String result) {
        // Unlike the other callbacks, this one skips checkResultState and forwards the raw result
        // whenever a view is attached. Any failure status in the reply therefore reaches the view
        // unfiltered.
        if (null != view)
            view.onSaveInfoSuccess(result);
    }

    /**
     * 编辑市场信息
     * @param token
     * @param id
     * @param market_name
     * @param contacts
     * @param contact_mobile
     * @param market_location
     * @param market_longitude
     * @param market_latitude
     */
    public void sendNetEditSaveInfo(String token, String id, String market_name, String contacts, String contact_mobile,
                                    String market_location, String market_longitude, String market_latitude) {
        // Longitude and latitude travel as strings exactly as given; no parsing or range check
        // happens here.
        netStart(token);
        if (model != null)
            model.sendNetEditSaveMarket(token, id, market_name, contacts, contact_mobile, market_location, market_longitude, market_latitude, this);
    }

    /**
     * 保存市场信息
     * @param token
     * @param market_name
     * @param contacts
     * @param contact_mobile
     * @param market_location
     * @param market_longitude
     * @param market_latitude
     */
    public void sendNetSaveInfo(String token, String market_name, String contacts, String contact_mobile,
                                String market_location, String market_longitude, String market_latitude) {
        // Takes the same fields as the edit call except id; each value goes to the model unchanged
        // after netStart.
        netStart(token);
        if (model != null)
            model.sendNetSaveMarket(token, market_name, contacts, contact_mobile, market_location, market_longitude, market_latitude, this);
    }
}
