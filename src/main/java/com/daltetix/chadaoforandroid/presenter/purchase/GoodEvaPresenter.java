/*
 * Requests one page of evaluations for a good id and an order id, then gives the view the parsed
 * result. sendNetGoodEva calls netStart and then the model, with this presenter as callback.
 * onGoodEvaSuc parses the reply into GoodEvaBean once checkResultState accepts it.
 */
package com.daltetix.chadaoforandroid.presenter.purchase;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.GoodEvaBean;
import com.daltetix.chadaoforandroid.callback.IGoodEvaCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.purchase.GoodEvaModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.purchase.IGoodEvaView;

public class GoodEvaPresenter extends BasePresenter<IGoodEvaView, GoodEvaModel> implements
    IGoodEvaCallback {

  public GoodEvaPresenter(Context context, IGoodEvaView view, GoodEvaModel model) {
    super(context, view, model);
  }

  public void sendNetGoodEva(String key, String id, String orderId, int page) {
    netStart(key);
    if (model != null) {
      model.sendNetGoodEvaInfo(key, id, orderId, page, this);
    }
  }

  @Override public void onGoodEvaSuc(String s) {
    if(checkResultState(s)){
      // The full parsed bean, not only its datas, reaches the view.
      view.onGoodEvaSuccess(JsonParseHelper.fromJsonObject(s,GoodEvaBean.class));
    }
  }
}
