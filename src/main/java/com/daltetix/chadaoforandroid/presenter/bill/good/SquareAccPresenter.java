/*
 * Runs settlement and payment for an order. It can load the receive order, a custom order by type,
 * or a bill-due order, change the order state with a caller-built map, request payment with a map,
 * and poll the payment by liushui. The request methods hand their arguments and this presenter to
 * the model. The handlers forward the raw response string to the view only when the view is set
 * and checkResult accepts it.
 */
package com.daltetix.chadaoforandroid.presenter.bill.good;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.ISquareAccCallback;
import com.daltetix.chadaoforandroid.model.bill.good.SquareAccModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.bill.good.ISquareAccView;

import java.util.Map;

public class SquareAccPresenter extends BasePresenter<ISquareAccView, SquareAccModel>
    implements ISquareAccCallback {
    public SquareAccPresenter(Context context, ISquareAccView view, SquareAccModel model) {
        super(context, view, model);
    }

    public void sendNetOrder(String tag, String orderId) {
        netStart(tag);
        if (model != null){
            model.sendNetRecOrderInfo(tag, orderId, this);
        }
    }

    public void sendNetCustomOrderInfo(String tag, String orderId, String type){
        netStart(tag);
        if (model != null){
            // The type string is forwarded to the model unchanged, next to orderId, with no check
            // here.
            model.sendNetCustomOrderInfo(tag, orderId, type, this);
        }
    }

    public void sendNetBillDueOrderInfo(String tag, String orderId){
        netStart(tag);
        if (model != null){
            model.sendNetBillDueOrderInfo(tag, orderId, this);
        }
    }

    public void sendNetChangeOrderState(String tag, Map<String, String> map){
        netStart(tag);
        if (model != null){
            model.sendNetChangeRecOrder(tag, map, this);
        }
    }

    // 支付
    public void sendNetPayCode(String tag, Map<String, String> map) {
        // The payment map is forwarded unchanged, so every field the payment request needs must
        // already be in it.
        netStart(tag);
        if (model != null){
            model.sendNetPayCode(tag, map, this);
        }
    }

    // 轮询
    public void sendNetLooper(String tag, String liushui){
        // Polling does not call netStart. It calls cancelDisposable with the same tag and then
        // view.hideLoading(), so each poll round follows a different start path from the other
        // requests, and the view's loading state is cleared every time.
        cancelDisposable(tag);
        if (view != null) {
            view.hideLoading();
        }
        if (model != null){
            model.sendNetLopper(tag, liushui, this);
        }
    }



    @Override
    public void onOrderPaySuc(String res) {
        if (view != null && checkResult(res)){
            view.onOrderPaySuccess(res);
        }

    }

    @Override
    public void onLoopPayResultSuc(String res) {
        if (view != null && checkResult(res)){
            view.onLoopPayResultSuccess(res);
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
}
