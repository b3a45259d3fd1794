/*
 * Shows one goods item and edits its cart quantity. sendNetGoodDetail fetches the item by goodsId
 * and saveNumber sends a new number for a cart_id; both call netStart(tag) before going to the
 * model. An accepted detail response is parsed into RecGoodDetailBean and only datas.goods_info
 * reaches the view, while a quantity result passes as the raw string.
 */
package com.daltetix.chadaoforandroid.presenter.bill.good;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.RecGoodDetailBean;
import com.daltetix.chadaoforandroid.callback.IRecGoodDetailCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.bill.good.RecGoodDetailModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.bill.good.IRecGoodDetailView;

public class RecGoodDetailPresenter extends BasePresenter<IRecGoodDetailView, RecGoodDetailModel>
    implements IRecGoodDetailCallback {
    public RecGoodDetailPresenter(Context context, IRecGoodDetailView view, RecGoodDetailModel model) {
        super(context, view, model);
    }

    /*** 获取商品详细*/
    public void sendNetGoodDetail(String tag, String goodsId){
        netStart(tag);
        if (model != null){
            model.sendNetRecGoodDetail(tag, goodsId, this);
        }
    }

    /*** 修改数量*/
    public void saveNumber(String tag, String cart_id, String number) {
        // Despite its name, this sends the change as a request through the model's
        // sendNetChangeNum. number is passed exactly as the caller gives it, with no range check
        // here.
        netStart(tag);
        if (model != null){
            model.sendNetChangeNum(tag, cart_id, number, this);
        }
    }

    @Override
    public void onGoodInfoSuc(String res) {
        if (view != null && checkResult(res)){
            // The chain reads datas and then goods_info with no null test between them, so an
            // accepted response that lacks datas throws here instead of reaching the view.
            view.onGoodInfoSuccess(JsonParseHelper.fromJsonObject(res, RecGoodDetailBean.class).datas.goods_info);
        }
    }

    @Override
    public void onChangeNumSuc(String res) {
        if (view != null && checkResult(res)){
            view.onChangeNumSuccess(res);
        }
    }
}
