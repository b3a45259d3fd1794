/*
 * Handles a stored-value record: loading its detail, cancelling its order and exporting records to
 * a file. Each request starts with netStart and goes through StoredValueModel with this presenter
 * as callback. Detail and cancel replies reach the view as raw strings after checkResultState. An
 * export arrives as a File instead.
 */
package com.daltetix.chadaoforandroid.presenter.detail;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.IStoredValueCallback;
import com.daltetix.chadaoforandroid.model.detail.StoredValueModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.detail.IStoredValueView;

import java.io.File;

/**
 * 储值详情数据
 */
public class StoredValuePresenter extends BasePresenter<IStoredValueView, StoredValueModel> implements IStoredValueCallback {
    public StoredValuePresenter(Context context, IStoredValueView view, StoredValueModel model) {
        super(context, view, model);
    }

    public void sendNetInfo(String token, String id, int type) {
        netStart(token);
        if (model != null) {
            // The argument order differs from this method's own: the model takes type before id.
            model.sendNetStoredValueDetail(token, type, id, this);
        }
    }

    public void sendNetCancelOrder(String token, String orderId) {
        netStart(token);
        if (model != null) {
            model.sendNetCancelOrder(token, orderId, this);
        }
    }

    //储值详情
    @Override
    public void onStoredValueSuc(String result) {
        if (checkResultState(result)) {
            view.onStoredValueSuccess(result);
        }
    }

    //取消储值订单
    @Override
    public void onCancelOrderSuc(String result) {
        if (checkResultState(result)) {
            view.onCancelOrderSuccess(result);
        }
    }


    @Override
    public void onReportFileSuccess(File file) {
        // Returns early when no view is attached. A null file is also dropped, so the view's
        // onExportSuccess only ever receives a non-null file.
        if (view == null) {
            return;
        }
        if (file != null) {
            view.onExportSuccess(file);
        }
    }

    //导出
    public void sendNetExportFile(String token, String entries) {
        netStart(token);
        if (model != null) {
            ((StoredValueModel) model).sendNetReportRecFile(token, entries, this);
        }
    }
}
