/*
 * Searches a firm's staff by keyword and changes a staff member's status. sendNetSearchKeyword
 * passes the keyword and page number to the model, and onStaffsInfoSuc gives the whole parsed
 * StaffIndexBean to the view. sendNetActiveStaff sends a status for a username, and
 * onStaffActiveSuc returns the raw reply. Both requests call netStart first and pass this
 * presenter to the model as the callback.
 */
package com.daltetix.chadaoforandroid.presenter.mine.staff;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.StaffIndexBean;
import com.daltetix.chadaoforandroid.callback.IStaffManCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.mine.staff.StaffSearchModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.staff.IStaffManView;

public class StaffSearchPresenter extends BasePresenter<IStaffManView, StaffSearchModel>
        implements IStaffManCallback {
    public StaffSearchPresenter(Context context, IStaffManView iView, StaffSearchModel model) {
        super(context, iView, model);
    }

    public void sendNetSearchKeyword(String firmId, String keyword, int pager) {
        netStart(firmId);
        if (model != null) {
            // pager is forwarded unchanged, so the caller decides which page is fetched.
            model.sendNetStaffsInfo(firmId, keyword, pager, this);
        }
    }

    @Override
    public void onStaffsInfoSuc(String ob) {
        if (checkResultState(ob)) {
            // Unlike most presenters here, the view gets the full parsed bean rather than a single
            // field of it.
            view.onStaffsInfoSuccess(JsonParseHelper.fromJsonObject(ob, StaffIndexBean.class));
        }
    }

    //删除员工
    public void sendNetActiveStaff(String firmId, String status, String username) {
        netStart(firmId);
        if (model != null) {
            // The caller's status string is sent as-is with the username; nothing here checks its
            // value.
            model.sendNetStaffActive(firmId, status, username, this);
        }
    }

    @Override
    public void onStaffActiveSuc(String ob) {
        if (checkResultState(ob)){
            view.onStaffActiveSuccess(ob);
        }
    }
}
