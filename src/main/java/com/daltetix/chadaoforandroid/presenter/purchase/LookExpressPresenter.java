/*
 * Fetches shipment tracking details for an order id and express code and passes the parsed detail
 * to the view. sendNetExpress calls netStart and hands the request to the model, with this
 * presenter as callback. onExpressDetailSuc runs the reply through checkResultState before parsing
 * it.
 */
package com.daltetix.chadaoforandroid.presenter.purchase;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.ExpressDetailBean;
import com.daltetix.chadaoforandroid.callback.ILookExpressCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.purchase.order.LookExpressModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.purchase.order.ILookExpressView;

public class LookExpressPresenter extends BasePresenter<ILookExpressView, LookExpressModel> implements
    ILookExpressCallback {

  public LookExpressPresenter(Context context, ILookExpressView view, LookExpressModel model) {
    super(context, view, model);
  }

  public void sendNetExpress(String key , String order_id , String express_code) {
    netStart(key);
    if(model != null){
      model.sendNetExpress(key,order_id,express_code,this);
    }
  }

  @Override public void onExpressDetailSuc(String s) {
    if(checkResultState(s)){
      // Only the datas part of the parsed ExpressDetailBean is forwarded to the view.
      ExpressDetailBean bean = JsonParseHelper.fromJsonObject(s,ExpressDetailBean.class).datas;
      view.onExpressSuc(bean);
    }
  }
}
