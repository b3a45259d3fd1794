/*
 * Requests purchase home data through ProcurementIndexModel, with this presenter as the callback,
 * and hands the view parsed beans. Page info goes over as a whole PurchaseHomeBean, while goods
 * info is parsed as AddShopCarBean and only the goods_list inside its datas is passed on. Each
 * reply reaches the view only after checkResultState accepts the raw string.
 */
package com.daltetix.chadaoforandroid.presenter.frag.purchase;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.AddShopCarBean;
import com.daltetix.chadaoforandroid.bean.PurchaseHomeBean;
import com.daltetix.chadaoforandroid.callback.IProcurementIndexCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.frag.purchase.ProcurementIndexModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.frag.purchase.IProcurementIndexView;

public class ProcurementIndexPresenter extends BasePresenter<IProcurementIndexView, ProcurementIndexModel>
                                       implements IProcurementIndexCallback {
    public ProcurementIndexPresenter(Context context, IProcurementIndexView view, ProcurementIndexModel model) {
        super(context, view, model);
    }

    /**
     * isShowToast goes only to netStart, and type goes only to the model, which uses it with path
     * to build the request.
     */
    public void sendNet(String path, int type, boolean isShowToast) {
        netStart(path, isShowToast);
        if (model != null) {
            model.sendNetGetPurchaseHomeInfo(path, type, this);
        }
    }

    @Override
    public void onPurchaseInfoSuccess(String result) {
        if (checkResultState(result)) {
            view.onPurchaseInfoSuccess(JsonParseHelper.fromJsonObject(result, PurchaseHomeBean.class));
        }
    }

    @Override
    public void onGoodInfoSuc(String result) {
        if (checkResultState(result)) {
            // The outer bean and its datas wrapper are discarded; the view sees just the goods
            // list.
            view.onGoodInfoSuccess(JsonParseHelper.fromJsonObject(result, AddShopCarBean.class).datas.goods_list);
        }
    }
}
