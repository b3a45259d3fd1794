/*
 * Sends create and edit requests for a delivery address through the model and relays the server's
 * reply to the view. Each send method first calls netStart with the key. It then passes the form
 * fields, with this presenter as callback, to the model. The model later calls onAddressChangeSuc,
 * which forwards the reply only when checkResultState accepts it, so create and edit share one
 * success path.
 */
package com.daltetix.chadaoforandroid.presenter.purchase;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.IAddressManagerCallback;
import com.daltetix.chadaoforandroid.model.purchase.AddressManagerModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.purchase.IAddressManagerView;

public class AddressManagerPresenter extends BasePresenter<IAddressManagerView, AddressManagerModel>
    implements IAddressManagerCallback {

  public AddressManagerPresenter(Context context, IAddressManagerView view,
      AddressManagerModel model) {
    super(context, view, model);
  }

  public void sendNetCreateAddress(String key, String trueName, String mobPhone, String province,
      String city, String dist,
      String address, String postCode) {
    netStart(key);
    // netStart has already run at this point; the request itself is sent only when a model is
    // present.
    if (model != null) {
      model.sendNetCreateAddress(key, trueName, mobPhone, province, city,
          dist, address, postCode, this);
    }
  }

  /**
   * Takes the address id second, ahead of the same fields that create takes.
   */
  public void sendNetEditAddress(String key, String id, String trueName, String mobPhone,
      String province, String city,
      String dist, String address, String postCode) {
    netStart(key);
    if (model != null) {
      model.sendNetEditAddress(key, id, trueName, mobPhone, province, city, dist, address,
          postCode, this);
    }
  }


  /**
   * The reply string is passed on unparsed, and replies that checkResultState rejects never reach
   * the view.
   */
  @Override public void onAddressChangeSuc(String s) {
    if (checkResultState(s)) {
      view.onAddressChangeSuccess(s);
    }
  }
}
