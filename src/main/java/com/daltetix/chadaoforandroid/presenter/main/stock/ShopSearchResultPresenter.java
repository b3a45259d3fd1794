/*
 * Searches shops by name for a member and gives the view the resulting shop list. sendNet calls
 * netStart with the member id and then the model, which replies through onStoreInfoSuc.
 */
package com.daltetix.chadaoforandroid.presenter.main.stock;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.StoreInfoBean;
import com.daltetix.chadaoforandroid.callback.IShopSearchResultCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.main.stock.ShopSearchResultModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.main.stock.IShopSearchResultView;

public class ShopSearchResultPresenter extends BasePresenter<IShopSearchResultView, ShopSearchResultModel> implements IShopSearchResultCallback {

    public ShopSearchResultPresenter(Context context, IShopSearchResultView view, ShopSearchResultModel model) {
        super(context, view, model);
    }

    public void sendNet(String memberId, String shaopName) {
        netStart(memberId);
        if (model != null) {
            // The name is forwarded without trimming or checks.
            model.sendNetGetShop(memberId, shaopName, this);
        }
    }

    @Override
    public void onStoreInfoSuc(String json) {
        if (checkResultState(json)) {
            // The response is parsed into StoreInfoBean, and only datas.shop_list reaches the
            // view, once checkResultState accepts the JSON.
            view.onStoreInfoSuccess(JsonParseHelper.<StoreInfoBean>fromJsonObject(json, StoreInfoBean.class).datas.shop_list);
        }
    }
}
