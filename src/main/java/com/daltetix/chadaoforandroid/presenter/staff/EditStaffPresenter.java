/*
 * Drives a staff-edit screen: it loads one staff member's info, loads the shop list, saves edits
 * and deletes a staff member. Each sendNet method calls netStart with the shop id and then asks
 * EditStaffModel to send the request, with this presenter as the IEditStaffCallback. Each reply
 * comes back through an on...Suc method and reaches the view only when checkResultState accepts
 * the JSON. The info, save and delete replies pass on as raw JSON, while the stores reply is
 * parsed first.
 */
package com.daltetix.chadaoforandroid.presenter.staff;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.CompanyManagerObj;
import com.daltetix.chadaoforandroid.callback.IEditStaffCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.staff.EditStaffModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.staff.IEditStaffView;

public class EditStaffPresenter extends BasePresenter<IEditStaffView,EditStaffModel> implements IEditStaffCallback{

    public EditStaffPresenter(Context context, IEditStaffView view, EditStaffModel model) {
        super(context, view, model);
    }


    public void sendNetStaffInfo(String shop_id, String staff_id, String key) {
        // netStart runs before the null check on model, so it is reached whether or not a request
        // is sent.
        netStart(shop_id);
        if (model!=null){
            model.sendNetStaffInfo(shop_id,staff_id,key,this);
        }
    }

    @Override
    public void onStaffInfoSuc(String json) {
        if (checkResultState(json)){
            view.onStaffInfoSuccess(json);
        }
    }

    @Override
    public void onDelStaffSuc(String json) {
        if (checkResultState(json)){
            view.onDelStaffSuccess(json);
        }
    }

    @Override
    public void onSaveStaffInfoSuc(String json) {
        if (checkResultState(json)){
            view.onSaveStaffInfoSuccess(json);
        }
    }

    @Override
    public void onStoresSuc(String json) {
        if (checkResultState(json)){
            // Parses the reply into an envelope, takes its datas payload, and passes only
            // shop_list to the view.
            CompanyManagerObj companyManagerObj = JsonParseHelper.fromJsonObject(json, CompanyManagerObj.class).datas;
            view.onStoresSuccess(companyManagerObj.shop_list);
        }
    }

    public void sendNetStores(String shop_id, String key) {
        netStart(shop_id);
        if (model!=null){
            model.sendNetStores(shop_id,key,this);
        }
    }

    /**
     * All 28 string fields go to the model by position, in the same order, with this as the
     * callback. Adding or removing a field means changing the same position in both signatures.
     */
    public void sendNetEditStaff(String shop_id, String staff_id, String key, String staffName, String staffSex, String staffPhone, String staffCard, String staffAddress, String staffIncome, String staffCom, String userName, String userPwd, String isCreate, String admin, String editStaff, String bills, String datas, String printing, String storesMan, String setPerform, String staffBillMan, String substock, String editOther, String viewInfo, String cardMan, String staffLevel, String editLevel, String otherPerm) {
        netStart(shop_id);
        if (model!=null){
            model.sendNetEditStaff(shop_id,staff_id,key,staffName,staffSex,staffPhone,staffCard,staffAddress,
                    staffIncome,staffCom,userName,userPwd,isCreate,admin,editStaff,bills,datas,printing,storesMan,
                    setPerform,staffBillMan,substock,editOther,viewInfo,cardMan,staffLevel,editLevel,otherPerm,this);
        }
    }

    /**
     * Sends shop_id, staff_id and key unchanged.
     */
    public void sendNetDelStaff(String shop_id, String staff_id, String key) {
        netStart(shop_id);
        if (model!=null){
            model.sendNetDelStaff(shop_id,staff_id,key,this);
        }
    }
}
