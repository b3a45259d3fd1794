/*
 * Handles one allot record: loading its details, deleting it and the take-good request. Each
 * sendNet method calls netStart with its first argument and then the model. The model replies
 * through onAllotInfoSuc, onDelAllotSuc or onTakeGoodSuc. Every callback forwards to the view only
 * when checkResultState accepts the JSON.
 */
package com.daltetix.chadaoforandroid.presenter.main.stock;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.AllotStockDetailBean;
import com.daltetix.chadaoforandroid.callback.IAllotDetailCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.main.stock.AllotDetailModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.main.stock.IAllotDetailView;

public class AllotDetailPresenter extends BasePresenter<IAllotDetailView, AllotDetailModel> implements IAllotDetailCallback {
    public AllotDetailPresenter(Context context, IAllotDetailView view, AllotDetailModel model) {
        super(context, view, model);
    }

    public void sendNetAllotDetailInfo(String allotId, String memberId) {
        // netStart gets the allot id here, whereas the take-good and delete requests pass the
        // member id.
        netStart(allotId);
        if (model != null) {
            model.sendNetAllotInfo(allotId, memberId, this);
        }
    }

    @Override
    public void onAllotInfoSuc(String json) {
        if (checkResultState(json)) {
            // Only the datas field of the parsed AllotStockDetailBean goes to the view.
            view.onAllotInfoSuccess(JsonParseHelper.<AllotStockDetailBean>fromJsonObject(json,
                    AllotStockDetailBean.class).datas);
        }
    }

    @Override
    public void onDelAllotSuc(String json) {
        if (checkResultState(json)) {
            view.onDelAllotSuccess(json);
        }
    }

    @Override
    public void onTakeGoodSuc(String json) {
        if (checkResultState(json)) {
            view.onTakeGoodSuccess(json);
        }
    }

    public void sendNetTakeGood(String memberId, String allotId) {
        netStart(memberId);
        if (model != null) {
            model.sendNetTakeGood(memberId, allotId, this);
        }
    }

    /**
     * Deletion is keyed by the allot number, while the detail request uses the allot id.
     */
    public void sendNetDeleteStockDetail(String memberId, String allotNo) {
        netStart(memberId);
        if (model != null) {
            model.sendNetDelAllot(memberId, allotNo, this);
        }
    }
}
