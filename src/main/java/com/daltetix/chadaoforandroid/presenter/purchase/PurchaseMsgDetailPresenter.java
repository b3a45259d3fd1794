/*
 * Loads paged order messages and paged notification messages and gives the view the parsed result.
 * Both send methods pass isAppend to netStart and the page to the model, with this presenter as
 * callback. Order messages come back through onMsgDetailSuc, which parses the whole reply into
 * OrderMsgBean after checkResultState accepts it.
 */
package com.daltetix.chadaoforandroid.presenter.purchase;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.OrderMsgBean;
import com.daltetix.chadaoforandroid.callback.IPurchaseOrderMsgCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.purchase.PurchaseMsgDetailModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.purchase.IPurchaseOrderMsgView;

public class PurchaseMsgDetailPresenter extends
    BasePresenter<IPurchaseOrderMsgView, PurchaseMsgDetailModel> implements
    IPurchaseOrderMsgCallback {

  public PurchaseMsgDetailPresenter(Context context, IPurchaseOrderMsgView view,
      PurchaseMsgDetailModel model) {
    super(context, view, model);
  }

  public void sendNetMsgDetail(String key, int page, boolean isAppend) {
    netStart(key, isAppend);
    if (model != null) {
      model.sendNetOrderMsgInfo(key, page, this);
    }
  }

  @Override public void onMsgDetailSuc(String s) {
    if (checkResultState(s)) {
      view.onMsgDetailSuccess(JsonParseHelper.fromJsonObject(s, OrderMsgBean.class));
    }
  }

  /**
   * Follows the same paging and netStart flow as sendNetMsgDetail, but asks the model for
   * notification info instead.
   */
  public void sendNetNotifyMsgDetail(String key, int page, boolean isAppend) {
    netStart(key, isAppend);
    if (model != null) {
      model.sendNetGetNotifyInfo(key, page, this);
    }
  }
}
