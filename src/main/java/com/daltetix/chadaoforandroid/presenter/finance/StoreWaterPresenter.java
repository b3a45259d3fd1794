/*
 * Loads a shop's record list by page, and the store list, through StoreWaterModel.
 * sendNetWaterInfo sends a shop id and page, and sendNetStores sends a url supplied by the caller.
 * Replies that pass checkResultState are parsed into ShopWaterBean or CompanyManagerObj for the
 * view.
 */
package com.daltetix.chadaoforandroid.presenter.finance;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.CompanyManagerObj;
import com.daltetix.chadaoforandroid.bean.ShopWaterBean;
import com.daltetix.chadaoforandroid.callback.IStoreWaterCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.finance.StoreWaterModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.finance.IStoreWaterView;

public class StoreWaterPresenter extends BasePresenter<IStoreWaterView, StoreWaterModel> implements IStoreWaterCallback{

    public StoreWaterPresenter(Context context, IStoreWaterView view, StoreWaterModel model) {
        super(context, view, model);
    }

    public void sendNetWaterInfo(String token, String shopId, int page) {
        netStart(token);
        if (model != null) {
            model.sendNetStoreWaterInfo(token, shopId, page, this);
        }
    }

    public void sendNetStores(String token, String url) {
        netStart(token);
        if (model != null) {
            model.sendNetCompanyInfo(token, url, this);
        }
    }

    @Override
    public void onStoreWaterSuc(String result) {
        if (checkResultState(result)) {
            ((IStoreWaterView)view).onStoreWaterSuccess(JsonParseHelper.fromJsonObject(result, ShopWaterBean.class));
        }
    }

    @Override
    public void onStoresSuc(String result) {
         // The parsed object's datas field is cast to CompanyManagerObj, and only its shop_list
         // reaches the view. datas must hold that type at runtime, or the cast throws
         // ClassCastException.
         if (checkResultState(result)) {
             ((IStoreWaterView)view).onStoresSuccess(((CompanyManagerObj) JsonParseHelper.fromJsonObject(result, CompanyManagerObj.class).datas).shop_list);
         }
    }


}
