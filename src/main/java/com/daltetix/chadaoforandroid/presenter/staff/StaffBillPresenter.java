/*
 * Fetches a shop's staff bill settings and saves one staff member's lading value. Both requests
 * run netStart before calling StaffBillModel with this presenter as the callback. Replies go to
 * the view as raw JSON, and only when checkResultState accepts them.
 */
package com.daltetix.chadaoforandroid.presenter.staff;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.IStaffBillCallback;
import com.daltetix.chadaoforandroid.model.staff.StaffBillModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.staff.IStaffBillView;

public class StaffBillPresenter extends BasePresenter<IStaffBillView,StaffBillModel> implements IStaffBillCallback {


    public StaffBillPresenter(Context context, IStaffBillView view, StaffBillModel model) {
        super(context, view, model);
    }

    public void sendNetStaffBillInfo(String shop_id) {
        netStart(shop_id);
        if (model!=null){
            model.sendNetStaffBillInfo(shop_id,this);
        }
    }

    @Override
    public void onStaffBillInfoSuc(String json) {
        if (checkResultState(json)){
            view.onStaffBillInfoSuccess(json);
        }
    }


    /**
     * Parameters reach the model in the same order they arrive here, followed by this as the
     * callback.
     */
    public void sendNetSaveLading(String shop_id, String staff_id, String lading, String key) {
        netStart(shop_id);
        if (model!=null){
            model.sendNetSaveStaffBillInfo(shop_id,staff_id,lading,key,this);
        }
    }

    @Override
    public void onSaveStaffBillSuc(String json) {
        if (checkResultState(json)){
            view.onSaveStaffBillSuccess(json);
        }
    }
}
