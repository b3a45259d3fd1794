/*
 * Backs the goods index of the bill flow. sendNetBillInfo loads the goods and sendNetAddGoodCart
 * adds one item to the cart; both call netStart(tag) first and reach the model only when it
 * exists. onBillInfoSuc parses an accepted response into BillIndexInfoBean and passes its datas to
 * the view, while onAddCartSuc passes the raw string.
 */
package com.daltetix.chadaoforandroid.presenter.bill.good;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.BillIndexInfoBean;
import com.daltetix.chadaoforandroid.callback.IBillIndexCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.bill.good.BillIndexModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.bill.good.IBillIndexView;

public class BillIndexPresenter extends BasePresenter<IBillIndexView, BillIndexModel>
    implements IBillIndexCallback {
    public BillIndexPresenter(Context context, IBillIndexView view, BillIndexModel model) {
        super(context, view, model);
    }

    /*** 获取商品*/
    public void sendNetBillInfo(String tag){
        netStart(tag);
        if (model != null){
            model.sendNetBillInfo(tag, this);
        }
    }

    @Override
    public void onBillInfoSuc(String res) {
        if (view != null && checkResult(res)){
            view.onBillInfoSuccess(JsonParseHelper.fromJsonObject(res, BillIndexInfoBean.class).datas);
        }
    }

    @Override
    public void onAddCartSuc(String res) {
        if (view != null && checkResult(res)){
            view.onAddCartSuccess(res);
        }
    }

    /*** 加入购物车**/
    public void sendNetAddGoodCart(String tag, String good_id, String num){
        netStart(tag);
        if (model != null){
            // The model receives num before good_id, which is the reverse of this method's own
            // parameter order.
            model.sendNetBillAddCart(tag, num, good_id, this);
        }
    }
}
