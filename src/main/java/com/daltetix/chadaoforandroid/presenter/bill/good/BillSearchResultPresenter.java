/*
 * Runs a paged goods search. sendNetGoods calls netStart(tag) and passes keyword and pageNum to
 * the model. When the view is still set and checkResult accepts the response, onRecGoodsSuc parses
 * the whole response into RecGoodInfoBean for the view.
 */
package com.daltetix.chadaoforandroid.presenter.bill.good;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.RecGoodInfoBean;
import com.daltetix.chadaoforandroid.callback.IBillSearchResultCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.bill.good.BillSearchResultModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.bill.good.IBillSearchResultView;

public class BillSearchResultPresenter extends BasePresenter<IBillSearchResultView, BillSearchResultModel>
    implements IBillSearchResultCallback {
    public BillSearchResultPresenter(Context context, IBillSearchResultView view, BillSearchResultModel model) {
        super(context, view, model);
    }

    /*** 搜索商品*/
    public void sendNetGoods(String tag, String keyword, int pageNum){
        netStart(tag);
        if (model != null){
            model.sendNetRecSearchGoods(tag, keyword, pageNum,  this);
        }
    }

    @Override
    public void onRecGoodsSuc(String res) {
        if (view != null && checkResult(res)){
            // The full bean reaches the view, not only its datas part, so the view reads its data
            // and any other fields from it.
            view.onRecGoodsSuccess(JsonParseHelper.fromJsonObject(res, RecGoodInfoBean.class));
        }
    }
}
