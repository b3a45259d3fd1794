/*
 * Drives the fast-arrival detail screen. Each public request method calls netStart with the
 * caller's tag and then, only if a model is present, hands its arguments and this presenter to the
 * model. The model's answers come back through onOrderDetailSuc or onLeadInSuc, and each forwards
 * to the view only when checkResultState accepts the raw response. A detail response is parsed
 * into FastArrivalInfoObj and only its datas part reaches the view, while a stock-in response goes
 * to the view as the raw string.
 */
package com.daltetix.chadaoforandroid.presenter.bill.fast;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.FastArrivalInfoObj;
import com.daltetix.chadaoforandroid.callback.IFastArrivalStateCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.bill.fast.FastArrivalStateModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.bill.fast.IFastArrivalStateView;

public class FastArrivalStatePresenter extends BasePresenter<IFastArrivalStateView, FastArrivalStateModel>
        implements IFastArrivalStateCallback {
    public FastArrivalStatePresenter(Context context, IFastArrivalStateView view, FastArrivalStateModel model) {
        super(context, view, model);
    }

    /*** 获取明细 ***/
    public void sendNetFastInfo(String tag, String stateId,String future_order_id){
        netStart(tag);
        if (model != null) {
            model.sendNetFastOrderInfo(tag, stateId,future_order_id, this);
        }
    }
    @Override
    public void onOrderDetailSuc(String res) {
        // This handler checks with checkResultState, not the checkResult used by the good-bill
        // presenters.
        if (checkResultState(res)){
            view.onOrderDetailSuccess(JsonParseHelper.fromJsonObject(res, FastArrivalInfoObj.class).datas);
        }
    }

    @Override
    public void onLeadInSuc(String res) {
        if (checkResultState(res)){
            view.onLeadInSuccess(res);
        }
    }

    /*** 整单入库 ***/
    public void sendNetLeadIn(String tag,String name,String userName,String arr_id,String shopId,String treaId){
        // This request carries the order and shop identifiers in the order the model expects:
        // name, userName, arr_id, shopId, treaId.
        netStart(tag);
        if (model != null) {
            model.sendNetLeadIn(tag,name,userName,arr_id,shopId,treaId, this);
        }
    }

    /*** 补寄整单入库 ***/
    public void sendNetLeadInBack(String tag,String name,String userName,String arr_id,String shopId,String treaId,String shopName,String shopSn,String shopPrice){
        // This has the same first six arguments as sendNetLeadIn, followed by shopName, shopSn and
        // shopPrice for the resent item, all passed as strings.
        netStart(tag);
        if (model != null) {
            model.sendNetLeadInBack(tag,name,userName,arr_id,shopId,treaId,shopName,shopSn,shopPrice, this);
        }
    }

}
