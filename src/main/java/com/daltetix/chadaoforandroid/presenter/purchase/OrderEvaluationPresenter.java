/*
 * Uploads an order evaluation, made of a star value, content text and an image string, and tells
 * the view when the server accepts it. sendNetUploadEva calls netStart and then the model, with
 * this presenter as callback. onSubmitEvaSuc forwards the raw reply only after checkResultState
 * accepts it.
 */
package com.daltetix.chadaoforandroid.presenter.purchase;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.IOrderEvaluationCallback;
import com.daltetix.chadaoforandroid.model.purchase.OrderEvaluationModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.purchase.IOrderEvaluationView;

public class OrderEvaluationPresenter extends
    BasePresenter<IOrderEvaluationView, OrderEvaluationModel> implements IOrderEvaluationCallback {

  public OrderEvaluationPresenter(Context context, IOrderEvaluationView view,
      OrderEvaluationModel model) {
    super(context, view, model);
  }

  public void sendNetUploadEva(String key, String evaStar, String evaContent, String order_id,
      String evaImages) {
    netStart(key);

    if (model != null) {
      model.sendNetUploadOrderEva(key, evaStar, evaContent, order_id, evaImages, this);
    }
  }

  @Override public void onSubmitEvaSuc(String s) {
    if (checkResultState(s)) {
      view.onSubmitEvaSuccess(s);
    }
  }
}
