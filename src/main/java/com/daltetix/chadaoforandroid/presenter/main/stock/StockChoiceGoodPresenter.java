/*
 * Presenter for choosing goods. It can request goods that can be allotted between two shops, a
 * keyword-filtered page of goods, or the goods class list, all through StockChoiceGoodModel with
 * this presenter as the callback. Both goods requests reply through onGoodsSuc and the class
 * request through onGoodTypeSuc. Each forwards parsed data to the view only when checkResultState
 * accepts the JSON.
 */
package com.daltetix.chadaoforandroid.presenter.main.stock;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.GoodsClassOBJ;
import com.daltetix.chadaoforandroid.bean.GoodsManOBJ;
import com.daltetix.chadaoforandroid.callback.IStockChoiceGoodCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.main.stock.StockChoiceGoodModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.main.stock.IStockChoiceGoodView;

public class StockChoiceGoodPresenter extends BasePresenter<IStockChoiceGoodView, StockChoiceGoodModel> implements IStockChoiceGoodCallback {

    public StockChoiceGoodPresenter(Context context, IStockChoiceGoodView view, StockChoiceGoodModel model) {
        super(context, view, model);
    }

    public void sendNetAllotGood(String key, String shopId, String toShopId, String classId, String keyword) {
        netStart(key);
        if (model != null) {
            // The model takes keyword before classId, the reverse of this method's parameter
            // order.
            model.sendNetAllotGoods(key, shopId, toShopId, keyword, classId, this);
        }
    }

    public void sendNetGood(String key, String page, String word, String classId) {
        netStart(key);
        if (model != null) {
            // Here the model takes classId before word, which again differs from this method's
            // order.
            model.sendNetGoods(key, page, classId, word, this);
        }
    }

    @Override
    public void onGoodsSuc(String json) {
        if (checkResultState(json)) {
            view.onGoodsSuccess(JsonParseHelper.fromJsonObject(json, GoodsManOBJ.class));
        }
    }

    @Override
    public void onGoodTypeSuc(String json) {
        if (checkResultState(json)) {
            view.onGoodTypeSuccess(JsonParseHelper.fromJsonObject(json, GoodsClassOBJ.class).datas.class_list);
        }
    }

    /**
     * Unlike the goods requests, this one calls view.showLoading directly rather than netStart.
     */
    public void sendNetGoodType(String key) {
        if (view != null) {
            view.showLoading();
        }
        if (model != null) {
            model.sendNetGoodType(key, this);
        }
    }
}
