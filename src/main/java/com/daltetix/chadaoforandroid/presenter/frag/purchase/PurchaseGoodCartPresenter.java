/*
 * Drives the purchase cart screen. Four requests (cart info, favoriting a goods item, deleting
 * cart goods and changing a quantity) each go to PurchaseGoodCartModel with this presenter as the
 * callback. The model answers through the matching on...Suc method, which forwards the raw reply
 * string to the view only if checkResultState accepts it. Only the cart-info request lets the
 * caller choose the second netStart argument; the other three use the one-argument form.
 */
package com.daltetix.chadaoforandroid.presenter.frag.purchase;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.IPurchaseGoodCartCallback;
import com.daltetix.chadaoforandroid.model.frag.purchase.PurchaseGoodCartModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.frag.purchase.IPurchaseGoodCartView;

public class PurchaseGoodCartPresenter extends BasePresenter<IPurchaseGoodCartView, PurchaseGoodCartModel>
    implements IPurchaseGoodCartCallback {

    public PurchaseGoodCartPresenter(Context context, IPurchaseGoodCartView view, PurchaseGoodCartModel model) {
        super(context, view, model);
    }

    public void sendNetShopCartInfo(String path, boolean isShowToast) {
        netStart(path, isShowToast);
        if (model != null) {
            model.sendNetShopCartInfo(path, this);
        }
    }

    public void sendNetCollectGoods(String path, String goodsId) {
        netStart(path);
        if (model != null) {
            model.sendNetFavFocusGoods(path, goodsId, this);
        }
    }

    /**
     * ids is passed through as a single string exactly as the caller built it.
     */
    public void sendNetDeleteGoods(String path, String ids) {
        netStart(path);
        if (model != null) {
            model.sendNetDelCartGoods(path, ids, this);
        }
    }

    /**
     * The count is sent as text, so a number of 3 reaches the model as "3"; zero or negative
     * values are not filtered here.
     */
    public void sendNetChangeNumber(String path, String goodsId, int number) {
        netStart(path);
        if (model != null) {
            model.sendNetAddOrSubGoods(path, goodsId, String.valueOf(number), this);
        }
    }

    @Override
    public void onShopCarInfoSuc(String result) {
        if (checkResultState(result)) {
            view.getShopCarInfoSuccess(result);
        }
    }

    @Override
    public void onFavFocusGoodSuc(String result) {
        if (checkResultState(result)) {
            view.favoritesFocusGoodsSuccess(result);
        }
    }

    @Override
    public void onDelGoodSuc(String result) {
        if (checkResultState(result)) {
            view.deleteGoodsSuccess(result);
        }
    }

    @Override
    public void onAddOrSubGoodSuc(String result) {
        if (checkResultState(result)) {
            view.addOrSubtractGoodsSuccess(result);
        }
    }
}
