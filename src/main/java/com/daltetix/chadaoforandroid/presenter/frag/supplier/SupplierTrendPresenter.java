/*
 * Drives a supplier trends screen. One method loads a page of shop trends, and four others confirm
 * or cancel a house or help action on an item by id. Each request first calls netStart with the
 * same tag it hands to the model, and skips the model call if no model is set. The model answers
 * through the ISupplierTrendCallback methods. Each success callback forwards to the view only
 * after checkResultState accepts the JSON: trends are parsed into ShopTrendsBean, while the other
 * results reach the view as raw JSON.
 */
package com.daltetix.chadaoforandroid.presenter.frag.supplier;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.ShopTrendsBean;
import com.daltetix.chadaoforandroid.callback.ISupplierTrendCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.frag.supplier.SupplierTrendModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.frag.supplier.ISupplierTrendView;

public class SupplierTrendPresenter extends BasePresenter<ISupplierTrendView, SupplierTrendModel>
        implements ISupplierTrendCallback{


    public SupplierTrendPresenter(Context context,
            ISupplierTrendView iView,
            SupplierTrendModel iModel) {
        super(context, iView, iModel);
    }

    /**
     * isFirst goes to netStart, so the caller decides for each page whether it is a first load;
     * keyWord, isMerchant and pager go to the model unchanged.
     */
    public void sendNetGetTrendsInfo(String tag, String keyWord, String isMerchant, int pager, boolean isFirst){
        netStart(tag, isFirst);
        if (model != null){
            model.sendNetGetTrendsInfo(tag, keyWord, isMerchant, pager, this);
        }
    }

    public void sendNetConfirmHouse(String tag, String id){
        netStart(tag);
        if (model != null){
            model.sendNetConfirmHouse(tag, id, this);
        }
    }

    public void sendNetCancelHouse(String tag, String id){
        netStart(tag);
        if (model != null){
            model.sendNetCancelHouse(tag, id, this);
        }
    }

    public void sendNetConfirmHelp(String tag, String id){
        netStart(tag);
        if (model != null){
            model.sendNetConfirmHelp(tag, id, this);
        }
    }

    public void sendNetCancelHelp(String tag, String id){
        netStart(tag);
        if (model != null){
            model.sendNetCancelHelp(tag, id, this);
        }
    }

    @Override
    public void getShopTrendsInfoSuc(String json) {
        // The check gates the parse, so a rejected response is never turned into a ShopTrendsBean.
        if (checkResultState(json)){
            view.getShopTrendsInfoSuccess(JsonParseHelper.fromJsonObject(json, ShopTrendsBean.class));
        }
    }

    @Override
    public void getConfirmLikeSuc(String json) {
        if (checkResultState(json)){
            view.getConfirmLikeSuccess(json);
        }
    }

    @Override
    public void getCancelLikeSuc(String json) {
        if (checkResultState(json)){
            view.getCancelLikeSuccess(json);
        }
    }

    @Override
    public void getConfirmHouseSuc(String json) {
        if (checkResultState(json)){
            view.getConfirmHouseSuccess(json);
        }
    }

    @Override
    public void getCancelHouseSuc(String json) {
        if (checkResultState(json)){
            view.getCancelHouseSuccess(json);
        }
    }
}
