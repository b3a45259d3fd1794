/*
 * Handles adding a staff member or editing their permissions. It fetches the firm's stores and a
 * person's details and sends add or edit requests, all through EditFirmPerModel with this
 * presenter as the callback. Replies pass checkResultState before reaching the view. Store lists
 * and person details are both parsed as CompanyStoreBean: the store reply yields only shop_list,
 * while the person reply yields the whole datas bean.
 */
package com.daltetix.chadaoforandroid.presenter.mine.permission;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.CompanyStoreBean;
import com.daltetix.chadaoforandroid.callback.IEditFirmPerCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.mine.permission.EditFirmPerModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.mine.permission.IEditFirmPerView;

public class EditFirmPerPresenter extends BasePresenter<IEditFirmPerView, EditFirmPerModel> implements IEditFirmPerCallback {

  public EditFirmPerPresenter(Context context, IEditFirmPerView iEditFirmPerView, EditFirmPerModel editFirmPerModel) {
    super(context, iEditFirmPerView, editFirmPerModel);
  }

  /**
   * 获取所有门店
   */
  public void sendNetAllStore(String tag) {
    netStart(tag);
    if (model != null) {
      // The store list answer arrives in onStoresSuc.
      model.sendNetFirmStores(tag, this);
    }
  }

  /**
   * 执行注册，邀请操作
   */
  public void sendNetAddPer(String tag, String gradeId, String isInvite, String grantedStores) {
    netStart(tag);
    if (null != model) {
      // sendNetAddPer and sendNetEditPer take identical parameters and differ only in the model
      // method they call, sendNetSavePer here against sendNetEditPerState below.
      model.sendNetSavePer(tag, gradeId, isInvite, grantedStores, this);
    }
  }

  /**
   * 执行编辑员工权限操作
   */
  public void sendNetEditPer(String tag, String gradeId, String isInvite, String grantedStores) {
    netStart(tag);
    if (null != model) {
      model.sendNetEditPerState(tag, gradeId, isInvite, grantedStores, this);
    }
  }

  /**
   * 获取员工信息
   */
  public void sendNetGetPersonDetail(String tag, String personId) {
    netStart(tag);
    if (null != model) {
      // The person's details come back through onPersonInfoSuc.
      model.sendNetFirmPerInfo(tag, personId, this);
    }
  }

  @Override
  public void onStoresSuc(String jsonStr) {
    if (checkResultState(jsonStr)) {
      // Only shop_list of the datas part reaches the view.
      CompanyStoreBean companyStoreBean = JsonParseHelper.fromJsonObject(jsonStr, CompanyStoreBean.class).datas;
      view.onStoresSuccess(companyStoreBean.shop_list);
    }
  }

  @Override
  public void onSavePerSuc(String jsonStr) {
    if (checkResultState(jsonStr)) {
      // Add and edit results go to the view as raw JSON.
      view.onSavePerSuccess(jsonStr);
    }
  }

  @Override
  public void onEditSuc(String jsonStr) {
    if (checkResultState(jsonStr)) {
      view.onEditSuccess(jsonStr);
    }
  }

  @Override
  public void onPersonInfoSuc(String jsonStr) {
    if (checkResultState(jsonStr)) {
      CompanyStoreBean companyStoreBean = JsonParseHelper.fromJsonObject(jsonStr, CompanyStoreBean.class).datas;
      // Person details reuse CompanyStoreBean and pass its full datas object rather than only
      // shop_list.
      view.onPersonInfoSuccess(companyStoreBean);
    }
  }
}
