/*
 * Handles one bill-due order. sendNetOrderInfo fetches the order, sendNetChangeOrderState sends a
 * caller-built map, and sendNetConfirmBillDue confirms it. Each one calls netStart(tag) first and
 * then the model, with this presenter as callback. Every response handler needs both a non-null
 * view and a passing checkResult, and it hands the view the raw response string, so the view does
 * its own JSON reading.
 */
package com.daltetix.chadaoforandroid.presenter.bill.good;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.IBillDueInfoCallback;
import com.daltetix.chadaoforandroid.model.bill.good.BillDueOrderInfoModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.bill.good.IBillDueInfoView;

import java.util.Map;

public class BillDueOrderInfoPresenter extends BasePresenter<IBillDueInfoView, BillDueOrderInfoModel>
    implements IBillDueInfoCallback {
    public BillDueOrderInfoPresenter(Context context, IBillDueInfoView view, BillDueOrderInfoModel model) {
        super(context, view, model);
    }

    public void sendNetOrderInfo(String tag, String orderId){
        netStart(tag);
        if (model != null){
            model.sendNetRecOrderInfo(tag, orderId, this);
        }
    }

    @Override
    public void onConfirmBillDueSuc(String res) {
        if (view != null && checkResult(res)){
            view.onConfirmBillDueSuccess(res);
        }
    }

    @Override
    public void onRecOrderInfoSuc(String res) {
        if (view != null && checkResult(res)){
            view.onRecOrderInfoSuccess(res);
        }
    }

    @Override
    public void onOrderStateSuc(String res) {
        if (view != null && checkResult(res)){
            view.onOrderStateSuccess(res);
        }
    }

    /*** 修改账单状态*/
    public void sendNetChangeOrderState(String tag, Map<String, String> map){
        // The map goes to the model as given and this presenter adds no keys, so the caller must
        // supply every field the request needs.
        netStart(tag);
        if (model != null){
            model.sendNetChangeRecOrder(tag, map, this);
        }
    }

    /*** 复付账单*/
    public void sendNetConfirmBillDue(String tag, String orderId){
        netStart(tag);
        if (model != null){
            model.sendNetConfirmBillDue(tag, orderId, this);
        }
    }
}
