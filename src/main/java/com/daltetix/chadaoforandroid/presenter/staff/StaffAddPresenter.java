/*
 * Sends the staff screen's two requests through StaffAddModel and passes their replies back to
 * IStaffAddView. Each send first calls netStart with the caller's tag, then gives the model this
 * presenter as the callback. The model later calls onStoresSuc or onAddStaffSuc with the raw
 * response, and a view method runs only when checkResultState accepts it.
 */
package com.daltetix.chadaoforandroid.presenter.staff;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.CompanyManagerObj;
import com.daltetix.chadaoforandroid.callback.IStaffAddCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.staff.StaffAddModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.staff.IStaffAddView;

/**
 * Presenter for adding one staff member and for listing the stores they can belong to.
 */
public class StaffAddPresenter extends BasePresenter<IStaffAddView, StaffAddModel> implements IStaffAddCallback {

    public StaffAddPresenter(Context context, IStaffAddView view, StaffAddModel model) {
        super(context, view, model);
    }

    public void sendNetStores(String tag, String shopId) {
        netStart(tag);
        if (model != null) {
            model.sendNetStores(tag, shopId, this);
        }
    }

    /**
     * Every field is a plain String passed on by position, so the order here must match
     * sendNetAddStaff exactly; a swapped pair still compiles and sends the wrong values.
     */
    public void sendNetSaveStaff(String tag, String shopId, String name, String phone,
                                 String job, String time, String sex, String birthday,
                                 String addr, String nation, String ht, String weChat,
                                 String qq, String alClient, String bankCard, String bankName,
                                 String idCode, String idAddr, String idOff, String marr, String politics,
                                 String emPeople, String emPh, String degree, String school,
                                 String study, String specialty, String other) {
        netStart(tag);
        if (model != null) {
            model.sendNetAddStaff(tag, shopId, name, phone, job, time, sex, birthday, addr, nation, ht,
                    weChat, qq, alClient, bankCard, bankName, idCode, idAddr, idOff, marr, politics,
                    emPeople, emPh, degree, school, study, specialty, other, this);
        }
    }

    @Override
    public void onStoresSuc(String result) {
        if (checkResultState(result)) {
            // The reply's datas object becomes a CompanyManagerObj, and only its shop_list reaches
            // the view.
            CompanyManagerObj companyManagerObj = JsonParseHelper.fromJsonObject(result, CompanyManagerObj.class).datas;
            view.onStoresSuccess(companyManagerObj.shop_list);
        }
    }

    @Override
    public void onAddStaffSuc(String result) {
        if (checkResultState(result)) {
            // The whole response string goes to the view unparsed.
            view.onAddStaffSuccess(result);
        }
    }
}
