/*
 * Lists allot records for a member by type, page and date range, and passes a parsed AllotBean to
 * the view. sendNetStockAllot calls netStart with the member number and then the model, which
 * replies through onAllotInfoSuc.
 */
package com.daltetix.chadaoforandroid.presenter.main.stock;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.AllotBean;
import com.daltetix.chadaoforandroid.callback.IStockAllotCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.main.stock.StockAllotModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.main.stock.IStockAllotView;

public class StockAllotPresenter extends BasePresenter<IStockAllotView, StockAllotModel> implements IStockAllotCallback {
    public StockAllotPresenter(Context context, IStockAllotView view, StockAllotModel model) {
        super(context, view, model);
    }

    /**
     * page arrives as a string here, unlike the int pages used elsewhere, and is forwarded
     * unchanged.
     */
    public void sendNetStockAllot(String memberNo, String type, String page, String startDate,
                                  String endDate) {
        netStart(memberNo);
        if (model != null) {
            model.sendNetAllotInfo(memberNo, type, page, startDate, endDate, this);
        }
    }

    @Override
    public void onAllotInfoSuc(String json) {
        if (view != null && checkResult(json)) {
            view.onAllotInfoSuccess(JsonParseHelper.fromJsonObject(json, AllotBean.class));
        }
    }
}
