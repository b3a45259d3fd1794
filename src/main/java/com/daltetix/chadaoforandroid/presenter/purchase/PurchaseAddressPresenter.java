/*
 * Lists the user's addresses and sends set-default and delete requests, passing each accepted
 * reply to the view. Every send method calls netStart and then the matching model method, with
 * this presenter as callback. Replies return through onAddressArraySuc, onDefaultAddressSuc and
 * onDelSuc. The list reply is parsed into beans, while the default and delete replies go to the
 * view as raw strings; each is forwarded only after checkResultState accepts it.
 */
package com.daltetix.chadaoforandroid.presenter.purchase;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.PurchaseAddressBean;
import com.daltetix.chadaoforandroid.callback.IPurchaseAddressCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.purchase.PurchaseAddressModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.purchase.IPurchaseAddressView;

public class PurchaseAddressPresenter extends
    BasePresenter<IPurchaseAddressView, PurchaseAddressModel> implements IPurchaseAddressCallback {

  public PurchaseAddressPresenter(Context context, IPurchaseAddressView view,
      PurchaseAddressModel model) {
    super(context, view, model);
  }

  public void sendNetAddressArray(String key) {
    netStart(key);
    if (model != null) {
      model.sendNetAddressArray(key, this);
    }
  }

  @Override public void onAddressArraySuc(String s) {
    if (checkResultState(s)) {
      // Only datas.address_list reaches the view.
      PurchaseAddressBean bean = JsonParseHelper.fromJsonObject(s, PurchaseAddressBean.class).datas;
      view.onAddressArraySuccess(bean.address_list);
    }
  }

  /**
   * Sends the full set of address fields together with the id, not the id alone.
   */
  public void sendNetSetDefault(String key, String id, String true_name, String mob_phone,
      String area_id,
      String city_name, String dist_name, String address, String id_code) {
    netStart(key);

    if (model != null) {
      model.sendNetSetDefaultAddress(key, id, true_name, mob_phone, area_id, city_name,
          dist_name, address, id_code, this);
    }
  }

  @Override public void onDelSuc(String s) {
    if (checkResultState(s)) {
      view.onDelSuccess(s);
    }
  }

  @Override public void onDefaultAddressSuc(String s) {
    if (checkResultState(s)) {
      view.onDefaultAddressSuccess(s);
    }
  }

  /**
   * Only the id is sent; the outcome arrives at onDelSuc.
   */
  public void sendNetDelAddress(String key, String id) {
    netStart(key);
    if (model != null) {
      model.sendNetDelAddress(key, id, this);
    }
  }
}
