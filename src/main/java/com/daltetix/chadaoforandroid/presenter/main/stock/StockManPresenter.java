/*
 * Presenter for the stock management list. It requests pages of goods by shop and keyword, and an
 * Excel file by channel, through StockManModel with this presenter as the callback. Goods replies
 * reach the view only when a view exists and checkResult accepts the JSON. The Excel file is
 * forwarded whenever a view exists.
 */
package com.daltetix.chadaoforandroid.presenter.main.stock;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.GoodsManOBJ;
import com.daltetix.chadaoforandroid.callback.IStockManCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.main.stock.StockManModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.main.stock.IStockManView;

import java.io.File;

public class StockManPresenter extends BasePresenter<IStockManView, StockManModel> implements IStockManCallback {


    public StockManPresenter(Context context, IStockManView view, StockManModel model) {
        super(context, view, model);
    }

    /**
     * The showLoading flag is passed on to netStart. The model receives keyword before shopId,
     * with the page turned into a string, so page 3 is sent as "3".
     */
    public void sendNetGoods(String key, String shopId, int page, String keyword, boolean showLoading) {
        netStart(key, showLoading);
        if (model != null) {
            model.sendNetGoods(key, keyword, shopId, String.valueOf(page), this);
        }
    }


    @Override
    public void onStockGoodSuc(String json) {
        if (view != null && checkResult(json)) {
            view.onStockGoodSuccess(JsonParseHelper.fromJsonObject(json, GoodsManOBJ.class));
        }
    }

    @Override
    public void onInputExcelSuc(File file) {
        if (view != null) {
            view.onInputExcelSuccess(file);
        }
    }

    public void sendNetLoadExcel(String channel, boolean showLoading) {
        // The channel is also used as the key for netStart.
        netStart(channel, showLoading);
        if (model != null) {
            model.sendNetLoadStockExcel(channel, this);
        }
    }
}
