/*
 * Manages the receive-goods cart. sendNetCartGoods loads the cart and sendNetClearCart empties it;
 * each calls netStart(tag) and then the model, with this presenter as callback. onCartGoodsSuc
 * parses an accepted response into GoodCarDataObj and gives the view only datas, while
 * onClearCartSuc passes the raw response. Both handlers skip the view when it is null or when
 * checkResult rejects the response.
 */
package com.daltetix.chadaoforandroid.presenter.bill.good;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.GoodCarDataObj;
import com.daltetix.chadaoforandroid.callback.IRecGoodCartCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.bill.good.RecGoodCartModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.bill.good.IRecGoodCartView;

public class RecGoodCartPresenter extends BasePresenter<IRecGoodCartView, RecGoodCartModel>
    implements IRecGoodCartCallback {
    public RecGoodCartPresenter(Context context, IRecGoodCartView view, RecGoodCartModel model) {
        super(context, view, model);
    }

    public void sendNetCartGoods(String tag){
        netStart(tag);
        if (model != null){
            model.sendNetRecCart(tag, this);
        }
    }

    public void sendNetClearCart(String tag){
        netStart(tag);
        if (model != null){
            model.sendNetClearRecCart(tag, this);
        }
    }

    @Override
    public void onCartGoodsSuc(String res) {
        if (view != null && checkResult(res)){
            view.onCartGoodsSuccess(JsonParseHelper.fromJsonObject(res, GoodCarDataObj.class).datas);
        }
    }

    @Override
    public void onClearCartSuc(String res) {
        if (view != null && checkResult(res)){
            view.onClearCartSuccess(res);
        }
    }
}
