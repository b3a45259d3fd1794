/*
 * Sends invoice requests through InvoiceManModel and turns their replies into view updates. Each
 * send method calls netStart(token), then hands the same token and this presenter, as callback, to
 * the model. Replies arrive in onInvoiceSuc or onSaveInvoiceInfoSuc, which act only when
 * checkResultState accepts the raw result string.
 */
package com.daltetix.chadaoforandroid.presenter.purchase.order;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.InvoiceDetailBean;
import com.daltetix.chadaoforandroid.callback.IInvoiceManCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.purchase.order.InvoiceManModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.purchase.order.IInvoiceManagerView;

public class InvoiceManPresenter extends BasePresenter<IInvoiceManagerView, InvoiceManModel>
                                 implements IInvoiceManCallback {

    public InvoiceManPresenter(Context context, IInvoiceManagerView view, InvoiceManModel model) {
        super(context, view, model);
    }

    /**
     * If model is null, netStart(token) has still run but no request goes out.
     */
    public void sendNetGetInvoiceDetail(String token) {
        netStart(token);
        if (model != null) {
            model.sendNetGetInvoiceDetail(token, this);
        }
    }

    @Override
    public void onInvoiceSuc(String result) {
        if (checkResultState(result)) {
            // The parsed wrapper's datas field holds the detail bean, and only its
            // invoice_content_list reaches the view.
            InvoiceDetailBean bean = JsonParseHelper.fromJsonObject(result, InvoiceDetailBean.class).datas;
            view.onInvoiceSuccess(bean.invoice_content_list);
        }
    }

    @Override
    public void onSaveInvoiceInfoSuc(String result) {
        if (checkResultState(result)) {
            view.onSaveInvoiceInfoSuccess(result);
        }
    }

    /**
     * All four strings go to the model's sendNetGetInvoiceContent in the same order they arrive
     * here.
     */
    public void sendNetGetInvoiceInfo(String token, String invoiceId, String invoiceHead, String invoiceHeadType) {
        netStart(token);
        if (model != null) {
            model.sendNetGetInvoiceContent(token, invoiceId, invoiceHead, invoiceHeadType, this);
        }
    }
}
