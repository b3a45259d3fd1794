/*
 * Drives a reception order's detail screen: loading the detail, cancelling the order, changing its
 * state and exporting a file. Each request goes through RecDetailModel under a caller-given tag,
 * after netStart shows loading and cancels the previous subscription with that tag. String replies
 * reach the view only while it is attached and checkResult accepts them. The export reply is a
 * File and skips that check.
 */
package com.daltetix.chadaoforandroid.presenter.bill.detail;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.ReceptionDetailBean;
import com.daltetix.chadaoforandroid.callback.IRecDetailCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.bill.detail.RecDetailModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.bill.detail.IRecDetailView;

import java.io.File;
import java.util.Map;

public class RecDetailPresenter
        extends BasePresenter<IRecDetailView, RecDetailModel>
        implements IRecDetailCallback {

    public RecDetailPresenter(Context context,
                              IRecDetailView view,
                              RecDetailModel recDetailModel) {
        super(context, view, recDetailModel);
    }

    @Override
    public void onRecOrderInfoSuc(String result) {
        if (view == null) return;
        // The view gets both the raw reply and the parsed ReceptionDetailBean datas.
        if (checkResult(result))
            view.onRecDetailSuccess(
                    result,
                    JsonParseHelper
                            .fromJsonObject(result, ReceptionDetailBean.class)
                            .datas
            );
    }

    @Override
    public void onCancelOrderSuc(String result) {
        if (view == null) return;
        if (checkResult(result))
            view.onCancelOrderSuccess(result);
    }

    @Override
    public void onOrderStateSuc(String result) {
        if (view == null) return;
        if (checkResult(result))
            view.onOrderChangeSuccess(result);
    }

    @Override
    public void onExportSuc(File file) {
        // A null file is dropped without any view call; no checkResult runs because there is no
        // JSON body to inspect.
        if (view == null || file == null) return;
        view.onExportSuccess(file);
    }

    /**
     * Using one commonID across these calls would make each call cancel the one before, since
     * netStart cancels by tag.
     */
    public void sendNetChangeOrderState(String commonID, Map<String, String> map) {
        netStart(commonID);
        if (model != null)
            model.sendNetChangeRecOrder(commonID,map,this);
    }

    public void sendNetOrderDetail(String commonID, String orderID) {
        netStart(commonID);
        if (model != null)
            model.sendNetRecDetail(commonID,orderID,this);
    }

    public void sendNetCancelOrder(String commonID, String orderID) {
        netStart(commonID);
        if (model != null)
            model.sendNetCancelOrder(commonID,orderID,this);
    }

    public void sendNetExportFile(String commonID, String order_sn) {
        netStart(commonID);
        if (model != null)
            model.sendNetReportRecFile(commonID,order_sn,this);
    }

}
