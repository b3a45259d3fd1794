/*
 * Loads staff authorization data for enterprise management. sendNetStoresStaffInfo starts the
 * request, and the model calls back onStaffManSuc. Once checkResultState accepts the reply, it is
 * parsed into StaffManagerBean, and only datas.shop_list is handed to the view.
 */
package com.daltetix.chadaoforandroid.presenter.mine;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.StaffManagerBean;
import com.daltetix.chadaoforandroid.callback.IStaffFirmManCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.mine.StaffFirmManModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.mine.firm.IStaffFirmManView;

/**
 * @Description 员工授权-企业管理界面逻辑处理
 */

public class StaffFirmManPresenter extends BasePresenter<IStaffFirmManView, StaffFirmManModel> implements IStaffFirmManCallback {

    public StaffFirmManPresenter(Context context, IStaffFirmManView staffFirmManView, StaffFirmManModel model) {
        super(context, staffFirmManView, model);
    }

    /**
     * As in the other presenters, netStart runs before the null model check.
     */
    public void sendNetStoresStaffInfo(String token){
        netStart(token);
        if(model != null){
            model.sendNetStoresStaff(token, this);
        }
    }

    @Override
    public void onStaffManSuc(String result) {
        if(checkResultState(result)){
            // The view gets the shop_list field alone, so the other parts of datas are dropped
            // here.
            view.onStaffManSuccess(JsonParseHelper.fromJsonObject(result, StaffManagerBean.class).datas.shop_list);
        }
    }
}
