/*
 * Presenter for stock export and import. It fetches a time value, downloads an Excel file by
 * channel, reads an Excel stream and loads the goods list, each through StockExportModel with this
 * presenter as the callback. The JSON replies (onTimeSuc, onGoodSuc) reach the view only when
 * checkResultState accepts them. The file and Excel read results are forwarded after only a null
 * check.
 */
package com.daltetix.chadaoforandroid.presenter.main.stock;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.ExcelInfo;
import com.daltetix.chadaoforandroid.bean.GoodsManOBJ;
import com.daltetix.chadaoforandroid.callback.IStockExportCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.main.stock.StockExportModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.main.IStockExportView;

import java.io.File;
import java.io.InputStream;

public class StockExportPresenter extends BasePresenter<IStockExportView, StockExportModel> implements IStockExportCallback {


    public StockExportPresenter(Context context, IStockExportView view, StockExportModel model) {
        super(context, view, model);
    }

    public void sendNetTime(String key) {
        netStart(key);
        if (model != null) {
            model.sendNetTime(key, this);
        }
    }

    @Override
    public void onTimeSuc(String json) {
        if (checkResultState(json)) {
            view.onTimeSuc(json);
        }
    }


    public void sendNetDownloadExcel(String key, String channel) {
        // Passes true as the second netStart argument, which the key-only calls in this class
        // leave out.
        netStart(key, true);
        if (model != null) {
            model.downloadExcelFile(key, channel, this);
        }
    }

    @Override
    public void onFileSuc(File resource) {
        // A null file is dropped without telling the view.
        if (resource != null && view != null) {
            view.onFileSuccess(resource);
        }
    }

    @Override
    public void onReadExcelResult(ExcelInfo info) {
        if (view != null) {
            view.onReadExcelResult(info);
        }
    }

    public void sendNetGoods(String key) {
        if (view != null) {
            view.showLoading();
        }
        if (model != null) {
            model.sendNetGoods(key, this);
        }
    }

    @Override
    public void onGoodSuc(String json) {
        if (checkResultState(json)) {
            // Only datas.good_list reaches the view, not the whole GoodsManOBJ.
            view.onGoodSuccess(JsonParseHelper.fromJsonObject(json, GoodsManOBJ.class).datas.good_list);
        }
    }

    /**
     * netStart always receives true here; the showLoading argument goes only to the model.
     */
    public void readExcel(String key,InputStream inputStream, boolean showLoading) {
        netStart(key, true);
        model.readExcel(key,inputStream, showLoading, this);
    }
}
