/*
 * Requests order statistics for a time type, date and function type and gives the view the parsed
 * data. sendNetOrderGoodsInfo calls netStart and then the model, with this presenter as callback.
 * onOrderInfoSuc parses the reply once checkResultState accepts it.
 */
package com.daltetix.chadaoforandroid.presenter.purchase;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.daltetix.chadaoforandroid.bean.OrderStaticBean;
import com.daltetix.chadaoforandroid.callback.IOrderStaticCallback;
import com.daltetix.chadaoforandroid.model.purchase.OrderStaticModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.purchase.IOrderStaticView;

public class OrderStaticPresenter extends BasePresenter<IOrderStaticView, OrderStaticModel> implements
    IOrderStaticCallback {

  public OrderStaticPresenter(Context context, IOrderStaticView view, OrderStaticModel model) {
    super(context, view, model);
  }

  public void sendNetOrderGoodsInfo(String key , String timeType , String date,  String functionType) {
    netStart(key);
    if(model != null){
      model.sendNetOrderGoodsInfo(key,timeType,date,functionType,this);
    }
  }

  @Override public void onOrderInfoSuc(String s) {
    if(checkResultState(s)){
      // Parsed with fastjson's JSON.parseObject directly rather than JsonParseHelper; only datas
      // is handed to the view.
      OrderStaticBean bean = JSON.parseObject(s,OrderStaticBean.class);
      view.onOrderInfoSuccess(bean.datas);
    }
  }
}
