/*
 * Requests a goods list filtered by company id, goods name and brand id, and shows the result on
 * the view. sendNetConvertGood is given this presenter as its callback, so the reply comes back
 * through onGoodsSuc. If checkResultState accepts the reply, it is parsed into GoodsManOBJ and
 * passed to the view.
 */
package com.daltetix.chadaoforandroid.presenter.market;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.GoodsManOBJ;
import com.daltetix.chadaoforandroid.callback.IDisPackChoiceGoodsCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.market.DisPackChoiceGoodsModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.market.IDisPackChoiceGoodsView;

/**
 * @Description 发布选择商品界面逻辑处理
 */

public class DisPackChoiceGoodsPresenter extends BasePresenter<IDisPackChoiceGoodsView, DisPackChoiceGoodsModel> implements IDisPackChoiceGoodsCallback {

    public DisPackChoiceGoodsPresenter(Context context, IDisPackChoiceGoodsView disPackChoiceGoodsView, DisPackChoiceGoodsModel model) {
        super(context, disPackChoiceGoodsView, model);
    }

    /**
     * netStart runs with the token even when model is null; in that case only the model request is
     * skipped.
     */
    public void sendNet(String token, int company_id, String good_name, String brand_id){
        netStart(token);
        if(model != null){
            model.sendNetConvertGood(token, company_id, good_name, brand_id, this);
        }
    }

    @Override
    public void onGoodsSuc(String result) {
        // Parsed goods reach the view only when checkResultState accepts the raw reply; otherwise
        // nothing is forwarded from here.
        if(checkResultState(result)){
            view.onGoodsSuccess(JsonParseHelper.fromJsonObject(result, GoodsManOBJ.class));
        }
    }
}
