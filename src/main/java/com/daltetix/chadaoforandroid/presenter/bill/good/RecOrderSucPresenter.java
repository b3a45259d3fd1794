/*
 * Drives the screen shown after a receive order is placed. sendNetOrderInfo reloads the order and
 * sendNetReport requests a report file, both after netStart(tag). The order details reach the view
 * as the raw response once checkResult accepts them, and the report arrives as a File.
 */
package com.daltetix.chadaoforandroid.presenter.bill.good;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.IRecOrderSucCallback;
import com.daltetix.chadaoforandroid.model.bill.good.RecOrderSucModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.bill.good.IRecOrderSucView;

import java.io.File;

public class RecOrderSucPresenter extends BasePresenter<IRecOrderSucView, RecOrderSucModel>
    implements IRecOrderSucCallback {


    public RecOrderSucPresenter(Context context, IRecOrderSucView view, RecOrderSucModel model) {
        super(context, view, model);
    }

    public void sendNetOrderInfo(String tag, String orderId) {
        netStart(tag);
        if (model != null){
            // The third argument to the model is passed as null on this path.
            model.sendNetRecOrderInfo(tag, orderId, null, this);
        }
    }

    public void sendNetReport(String tag, String orderId) {
        netStart(tag);
        if (model != null){
            model.sendNetReportRecFile(tag, orderId, this);
        }
    }

    @Override
    public void onRecInfoSuc(String res) {
        if (view != null && checkResult(res)){
            view.onRecInfoSuccess(res);
        }
    }

    @Override
    public void onReportFileSuccess(File file) {
        // A file result has no JSON to check, so the only guards are a non-null view and a
        // non-null file. A null file is dropped without telling the view.
        if (view != null && file != null){
            view.onReportFileSuccess(file);
        }
    }
}
