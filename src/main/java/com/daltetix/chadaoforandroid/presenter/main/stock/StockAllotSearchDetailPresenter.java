/*
 * Presenter for the allot search detail screen. Its two request methods each call netStart with
 * the caller's key and then, if a model is set, hand the request to StockAllotSearchDetailModel
 * with this presenter as the callback. The model replies through onGoodsSuc or onStoresSuccess,
 * and each of these forwards parsed data to the view only when checkResultState accepts the raw
 * JSON.
 */
package com.daltetix.chadaoforandroid.presenter.main.stock;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.CompanyManagerObj;
import com.daltetix.chadaoforandroid.bean.GoodsManOBJ;
import com.daltetix.chadaoforandroid.callback.IStockAllotSearchDetailCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.main.stock.StockAllotSearchDetailModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.main.stock.IStockAllotSearchDetailView;

public class StockAllotSearchDetailPresenter extends BasePresenter<IStockAllotSearchDetailView, StockAllotSearchDetailModel> implements IStockAllotSearchDetailCallback {

    public StockAllotSearchDetailPresenter(Context context, IStockAllotSearchDetailView view, StockAllotSearchDetailModel model) {
        super(context, view, model);
    }

    /**
     * shopId, goodId and classId are passed to the model unchanged and in the same order.
     */
    public void sendNetGoods(String key, String shopId, String goodId, String classId) {
        netStart(key);
        if (model != null) {
            model.sendNetStockGoods(key, shopId, goodId, classId, this);
        }
    }

    @Override
    public void onGoodsSuc(String json) {
        if (checkResultState(json)) {
            view.onGoodsSuccess(JsonParseHelper.fromJsonObject(json, GoodsManOBJ.class));
        }
    }

    @Override
    public void onStoresSuccess(String json) {
        if (checkResultState(json)) {
            // Only the shop_list inside datas reaches the view, not the whole parsed
            // CompanyManagerObj.
            view.onStoresSuccess(JsonParseHelper.fromJsonObject(json, CompanyManagerObj.class).datas.shop_list);
        }
    }

    public void sendNetStores(String key) {
        netStart(key);
        if (model != null) {
            model.sendNetStockStore(key, this);
        }
    }
}
