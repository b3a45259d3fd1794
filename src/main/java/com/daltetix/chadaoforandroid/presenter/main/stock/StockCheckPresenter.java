/*
 * Presenter for stock checking: it requests pages of goods and the goods class list, and builds
 * check data from a chosen goods list, all through StockCheckModel with this presenter as the
 * callback. The network requests call view.showLoading directly instead of netStart. Replies
 * arrive at onGoodSuc and onGoodTypeSuc, which pass parsed results to the view only when
 * checkResultState accepts the JSON. onCheckDataSuc forwards its list without that check.
 */
package com.daltetix.chadaoforandroid.presenter.main.stock;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.GoodsClassOBJ;
import com.daltetix.chadaoforandroid.bean.GoodsManOBJ;
import com.daltetix.chadaoforandroid.bean.GoodsOBJ;
import com.daltetix.chadaoforandroid.bean.StockRecordDetailListObj;
import com.daltetix.chadaoforandroid.callback.IStockCheckCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.main.stock.StockCheckModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.main.stock.IStockCheckView;

import java.util.ArrayList;
import java.util.List;

public class StockCheckPresenter extends BasePresenter<IStockCheckView, StockCheckModel> implements IStockCheckCallback {

    public StockCheckPresenter(Context context, IStockCheckView view, StockCheckModel model) {
        super(context, view, model);
    }

    /**
     * The page number is sent as a string, so page 2 becomes "2". This overload sends no goods
     * class.
     */
    public void sendNetGoods(String key, int page, String shopId) {
        if (view != null) {
            view.showLoading();
        }
        if (model != null) {
            model.sendNetGoods(key, shopId, String.valueOf(page), this);
        }
    }

    /**
     * Same as the overload above, but it also passes goodsClass to the model after the page.
     */
    public void sendNetGoods(String key, int page, int goodsClass, String shopId) {
        if (view != null) {
            view.showLoading();
        }
        if (model != null) {
            model.sendNetGoods(key, shopId, String.valueOf(page), goodsClass, this);
        }
    }


    @Override
    public void onGoodSuc(String json) {
        if (checkResultState(json)) {
            view.onGoodSuccess(JsonParseHelper.fromJsonObject(json, GoodsManOBJ.class));
        }
    }

    @Override
    public void onGoodTypeSuc(String json) {
        if (checkResultState(json)) {
            // Only datas.class_list reaches the view, not the whole GoodsClassOBJ.
            view.onGoodTypeSuccess(JsonParseHelper.fromJsonObject(json, GoodsClassOBJ.class).datas.class_list);
        }
    }

    @Override
    public void onCheckDataSuc(ArrayList<StockRecordDetailListObj> list) {
        view.onCheckDataSuccess(list);
    }

    public void sendNetGoodType(String key) {
        if (view != null) {
            view.showLoading();
        }
        if (model != null) {
            model.sendNetGoodType(key, this);
        }
    }

    /**
     * cancelDisposable is called with the same key before the model starts the new work under that
     * key.
     */
    public void getCheckData(String key, List<GoodsOBJ> goodsList) {
        cancelDisposable(key);
        model.getCheckData(key, goodsList, this);
    }
}
