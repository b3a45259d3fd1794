/*
 * Backs a screen that applies one system price setting across many goods. It loads goods
 * categories and a paged goods list filtered by keyword and category, and submits a string of
 * selected ids to add cost prices. Every request calls netStart with the key and then the model,
 * with this presenter as callback. Categories are parsed down to class_list and goods into a whole
 * PurchaseGoodObj. The submit result is passed on raw. Every callback first requires
 * checkResultState to accept the result.
 */
package com.daltetix.chadaoforandroid.presenter.mine.good;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.GoodsClassOBJ;
import com.daltetix.chadaoforandroid.bean.PurchaseGoodObj;
import com.daltetix.chadaoforandroid.callback.IOperateSysPriceCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.mine.good.OperateSysPriceModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.mine.good.IOperateSysPriceView;

/**
 * description: 统一操作系统内容Presenter实现类
 */
public class OperateSysPricePresenter extends BasePresenter<IOperateSysPriceView, OperateSysPriceModel> implements IOperateSysPriceCallback {
    public OperateSysPricePresenter(Context mContext, IOperateSysPriceView view, OperateSysPriceModel model) {
        super(mContext, view, model);
    }

    /**
     * The int class_id becomes a string and moves to the second position. For example, (k, 3,
     * "oolong", 12) becomes sendNetGoodsList(k, "12", 3, "oolong", this).
     */
    public void sendNetGoodList(String keyRoll, int page, String keyword, int class_id) {
        netStart(keyRoll);
        if (model != null) {
            model.sendNetGoodsList(keyRoll, String.valueOf(class_id), page, keyword, this);
        }
    }

    @Override
    public void onGoodsClassSuc(String result) {
        if (checkResultState(result)) {
            // Only datas.class_list of the parsed GoodsClassOBJ reaches the view.
            view.onGoodsClassSuccess(JsonParseHelper.fromJsonObject(result, GoodsClassOBJ.class).datas.class_list);
        }
    }

    @Override
    public void onGoodsSuc(String result) {
        if (checkResultState(result)) {
            // The view receives the entire parsed PurchaseGoodObj.
            view.onGoodsSuccess(JsonParseHelper.fromJsonObject(result, PurchaseGoodObj.class));
        }
    }

    @Override
    public void onSubmitPriceSuc(String result) {
        if (checkResultState(result)) {
            view.onSubmitPriceSuccess(result);
        }
    }

    public void sendNetGoodType(String key) {
        netStart(key);
        if (model != null) {
            model.sendNetGoodType(key, this);
        }
    }

    /**
     * ids is one string, passed unchanged, so joining several ids is up to the caller.
     */
    public void sendNetAddCostPrice(String key, String ids) {
        netStart(key);
        if (model != null) {
            model.sendNetAddCostPrice(key, ids, this);
        }
    }
}
