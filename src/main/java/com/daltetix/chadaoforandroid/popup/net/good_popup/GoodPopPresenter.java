/*
 * Runs the goods popup's two requests, add to cart and fetch goods info, through GoodPopModel and
 * turns the model's string callbacks into view calls. Each request first shows loading and cancels
 * any earlier subscription kept under the same tag. Replies reach the view only while it is still
 * attached and checkResult accepts them.
 */
package com.daltetix.chadaoforandroid.popup.net.good_popup;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.AddShopCarBean;
import com.daltetix.chadaoforandroid.callback.IGoodPopCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.popup.net.model.GoodPopModel;
import com.daltetix.chadaoforandroid.popup.net.view.IGoodPopView;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;

public class GoodPopPresenter extends BasePresenter<IGoodPopView, GoodPopModel>
        implements IGoodPopCallback {
    public GoodPopPresenter(Context context, IGoodPopView view, GoodPopModel goodPopModel) {
        super(context, view, goodPopModel);
    }

    @Override
    public void onSuc(String result) {
        if (checkResultState(result))
            view.onSuccess(result);
    }

    @Override
    public void onGoodInfoSuc(String result) {
        // The view gets only datas.goods_list of the parsed AddShopCarBean, not the raw reply
        // string as in onSuc.
        if (checkResultState(result))
            view.onGoodInfoSuccess(JsonParseHelper
                    .fromJsonObject(result, AddShopCarBean.class)
                    .datas
                    .goods_list);
    }

    public void sendNetAddCart(String commonID, String goodsID) {
        netStart(commonID);
        if (model != null)
            model.sendNetAddCart(commonID, goodsID, this);
    }

    public void sendNetGoodInfo(String commonID,String attr) {
        netStart(commonID);
        if (model != null)
            model.sendNetGoodInfo(commonID, attr,this);
    }
}
