/*
 * Loads an order's payment info and submits the payment through PurchaseOrderPayModel. Both send
 * methods call netStart(token), turn their int arguments into strings with String.valueOf and pass
 * this presenter as callback. onOrderInfoSuc parses the accepted reply into a
 * PurchaseOrderInfoBean, while onOrderPayResultSuc forwards the raw string.
 */
package com.daltetix.chadaoforandroid.presenter.purchase.order;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.PurchaseOrderInfoBean;
import com.daltetix.chadaoforandroid.callback.IPurchaseOrderPayCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.purchase.order.PurchaseOrderPayModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.purchase.order.IPurchaseOrderPayView;

public class PurchaseOrderPayPresenter extends BasePresenter<IPurchaseOrderPayView, PurchaseOrderPayModel>
                                       implements IPurchaseOrderPayCallback {
    public PurchaseOrderPayPresenter(Context context, IPurchaseOrderPayView view, PurchaseOrderPayModel model) {
        super(context, view, model);
    }

    public void sendNetGetOrderInfo(String token, String orderId, String payId, int type) {
        netStart(token);
        if (model != null) {
            // The model receives type before payId, the reverse of this method's parameter order;
            // type 1 is sent as "1".
            model.sendNetGetOrderInfo(token, orderId, String.valueOf(type), payId, this);
        }
    }


    @Override
    public void onOrderInfoSuc(String result) {
        if (checkResultState(result)) {
            PurchaseOrderInfoBean bean = JsonParseHelper.fromJsonObject(result, PurchaseOrderInfoBean.class).datas;
            view.getOrderInfoSuccess(bean);
        }
    }

    @Override
    public void onOrderPayResultSuc(String result) {
        if (checkResultState(result)) {
            view.getOrderPayResultSuccess(result);
        }
    }

    public void sendNetGoPay(String token, String orderId, int payType, String goodsNum, String goodColor, String cartId,
                             String orderOutInfo, String postionId, String shipName, String visable, String couponId) {
        netStart(token);
        if (model != null) {
            // The string parameters pass through unchanged in their declared order, with payType
            // turned into text and couponId last before the callback.
            model.sendNetGetOrderPayResult(token, orderId, String.valueOf(payType), goodsNum, goodColor, cartId,
                                           orderOutInfo, postionId, shipName, visable, couponId ,this);
        }
    }
}
