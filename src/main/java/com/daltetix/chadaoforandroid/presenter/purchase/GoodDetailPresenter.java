/*
 * Loads one good's details and sends collect requests for a good, relaying each accepted reply to
 * the view as a raw string. Both send methods call netStart and then the model, with this
 * presenter as callback. Replies come back through onGoodInfoSuc and onCollectSuc, and each is
 * gated by checkResultState.
 */
package com.daltetix.chadaoforandroid.presenter.purchase;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.IGoodDetailCallback;
import com.daltetix.chadaoforandroid.model.purchase.GoodDetailModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.purchase.IGoodDetailView;

public class GoodDetailPresenter extends BasePresenter<IGoodDetailView, GoodDetailModel> implements
    IGoodDetailCallback {

  public GoodDetailPresenter(Context context, IGoodDetailView view, GoodDetailModel model) {
    super(context, view, model);
  }

  public void sendNetGoodInfo(String key, String goodId) {
    // The detail request passes true to netStart, while sendNetCollectGood uses the one-argument
    // form.
    netStart(key, true);
    if (model != null) {
      model.sendNetGetGoodDetail(key, goodId, this);
    }
  }

  @Override public void onGoodInfoSuc(String s) {
    if (checkResultState(s)) {
      view.onGoodInfoSuccess(s);
    }
  }

  @Override public void onCollectSuc(String s) {
    if (checkResultState(s)) {
      view.onCollectSuccess(s);
    }
  }

  public void sendNetCollectGood(String key, String id) {
    netStart(key);
    if (model != null) {
      model.sendNetCollectGood(key, id, this);
    }
  }
}
