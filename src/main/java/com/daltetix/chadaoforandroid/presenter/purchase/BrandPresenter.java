/*
 * Fetches brand information for a key and hands the server's reply to the view. sendNetBrandInfo
 * calls netStart and then asks the model to send the request, with this presenter as callback.
 * onBrandSuc forwards the raw string only if checkResultState accepts it.
 */
package com.daltetix.chadaoforandroid.presenter.purchase;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.IBrandCallback;
import com.daltetix.chadaoforandroid.model.purchase.BrandModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.purchase.IBrandView;

public class BrandPresenter extends BasePresenter<IBrandView, BrandModel> implements
    IBrandCallback {

  public BrandPresenter(Context context, IBrandView view, BrandModel model) {
    super(context, view, model);
  }

  public void sendNetBrandInfo(String key) {
    netStart(key);
    if (model != null) {
      model.sendNetBrandInfo(key, this);
    }
  }

  @Override public void onBrandSuc(String s) {
    if (checkResultState(s)) {
      view.onBrandSuccess(s);
    }
  }
}
