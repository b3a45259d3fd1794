/*
 * Searches in-and-out stock details by keyword, date range, page and type, and gives the view a
 * parsed GoodsDetailOBJ. sendNetStockDetail calls netStart with the member id and then the model.
 * The model answers through onStockGoodSuc, which checks that the view exists and that checkResult
 * accepts the JSON.
 */
package com.daltetix.chadaoforandroid.presenter.main.stock;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.GoodsDetailOBJ;
import com.daltetix.chadaoforandroid.callback.IStockManCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.main.stock.InOutStockDetailModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.main.stock.IInOutStockDetailView;

import java.io.File;

public class InOutStockDetailPresenter extends BasePresenter<IInOutStockDetailView, InOutStockDetailModel> implements IStockManCallback {
    public InOutStockDetailPresenter(Context context, IInOutStockDetailView view, InOutStockDetailModel model) {
        super(context, view, model);
    }

    public void sendNetStockDetail(String memberId, String keyword, String startDate,
                                   String endDate, int page, String type) {
        netStart(memberId);
        if (model != null) {
            // The model expects the page as text, so an int such as 3 is sent as "3".
            model.sendNetStockDetail(memberId, keyword, startDate, endDate, String.valueOf(page), type, this);
        }
    }

    @Override
    public void onStockGoodSuc(String json) {
        if (view != null && checkResult(json)) {
            view.onStockDetailSuccess(JsonParseHelper.fromJsonObject(json, GoodsDetailOBJ.class));
        }
    }

    @Override
    public void onInputExcelSuc(File file) {

    }
}
