/*
 * Pages through a shop's staff list and toggles a staff member's active state. Both requests pass
 * isRefresh to the two-argument netStart, then call StaffManModel with this presenter as the
 * callback. Replies reach the view once checkResultState accepts them.
 */
package com.daltetix.chadaoforandroid.presenter.staff;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.StaffIndexBean;
import com.daltetix.chadaoforandroid.callback.IStaffManCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.staff.StaffManModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.staff.IStaffManView;

public class StaffManPresenter extends BasePresenter<IStaffManView,StaffManModel> implements IStaffManCallback {


    public StaffManPresenter(Context context, IStaffManView view, StaffManModel model) {
        super(context, view, model);
    }


    /**
     * page goes to the model as it is. isRefresh only reaches netStart and is not part of the
     * request.
     */
    public void sendNetStaffs(String shop_id, String key, int page, boolean isRefresh) {
        netStart(shop_id, isRefresh);
        if (model!=null){
            model.sendNetStaffsInfo(shop_id,key,page,this);
        }
    }

    @Override
    public void onStaffsInfoSuc(String json) {
        if (checkResultState(json)){
            // The view gets the whole parsed StaffIndexBean envelope rather than its datas field.
            view.onStaffsInfoSuccess(JsonParseHelper.fromJsonObject(json, StaffIndexBean.class));
        }
    }

    @Override
    public void onStaffActiveSuc(String json) {
        if (checkResultState(json)){
            view.onStaffActiveSuccess(json);
        }
    }

    /**
     * isRefresh is used the same way as in sendNetStaffs; only staff_id and key go to the model.
     */
    public void sendNetActiveStaff(String shop_id, String staff_id, String key, boolean isRefresh) {
        netStart(shop_id,isRefresh);
        if (model!=null){
            model.sendNetStaffActive(shop_id,staff_id,key,this);
        }
    }
}
