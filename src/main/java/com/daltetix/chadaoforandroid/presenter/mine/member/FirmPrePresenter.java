/*
 * Loads a firm's staff list and deletes staff members through FirmPreModel, with this presenter as
 * the callback. Replies reach the view only after checkResultState accepts them.
 */
package com.daltetix.chadaoforandroid.presenter.mine.member;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.CompanyPerBean;
import com.daltetix.chadaoforandroid.callback.IFirmPreCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.mine.permission.FirmPreModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.mine.permission.IFirmPreView;

public class FirmPrePresenter extends BasePresenter<IFirmPreView, FirmPreModel>
    implements IFirmPreCallback {

  public FirmPrePresenter(Context context, IFirmPreView iFirmPreView, FirmPreModel firmPreModel) {
    super(context, iFirmPreView, firmPreModel);
  }

  /**
   * 获取商家员工信息
   */
  public void sendNetFirmInfo(String tag, int intervalIndex) {
    // intervalIndex is passed unchanged to the model's company info request, and the tag goes to
    // both netStart and the model.
    netStart(tag);
    if (model != null) {
      model.sendNetCompanyInfo(tag, intervalIndex, this);
    }
  }

  /**
   * 删除员工
   */
  public void sendNetDelPerson(String tag, String personId) {
    netStart(tag);
    if (model != null) {
      model.sendNetDelFirmInfo(tag, personId, this);
    }
  }

  @Override
  public void onFirmPerSuc(String jsonStr) {
    if (checkResultState(jsonStr)) {
      // The whole parsed CompanyPerBean reaches the view here, not just its datas field.
      view.onFirmPerSuccess(JsonParseHelper.fromJsonObject(jsonStr, CompanyPerBean.class));
    }
  }

  @Override
  public void onDelSuc(String jsonStr) {
    if (checkResultState(jsonStr)) {
      // Deletion results go to the view as raw JSON.
      view.onDelSuccess(jsonStr);
    }
  }
}
