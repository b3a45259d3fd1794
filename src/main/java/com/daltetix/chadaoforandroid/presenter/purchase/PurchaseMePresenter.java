/*
 * Loads paged data for a function and sends state changes for an item, relaying accepted replies
 * to the view as raw strings. sendNet passes isAppend to netStart and the page to the model, and
 * sendNetState sends state, func and id. Both register this presenter as callback. onDataSuc and
 * onStateSuc forward a reply only when checkResultState accepts it.
 */
package com.daltetix.chadaoforandroid.presenter.purchase;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.IPurchaseMeCallback;
import com.daltetix.chadaoforandroid.model.purchase.PurchaseMeModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.purchase.IPurchaseMeView;

public class PurchaseMePresenter extends BasePresenter<IPurchaseMeView, PurchaseMeModel> implements IPurchaseMeCallback{

  public PurchaseMePresenter(Context context, IPurchaseMeView view, PurchaseMeModel model) {
    super(context, view, model);
  }

  public void sendNet(String key, String func , int page , boolean isAppend){
    netStart(key,isAppend);
    if(model != null){
      model.sendNetInfo(key,func,page,this);
    }
  }

  @Override public void onDataSuc(String s) {
    if(checkResultState(s)){
      view.onDataSuccess(s);
    }
  }

  @Override public void onStateSuc(String s) {
    if(checkResultState(s)){
      view.onStateSuccess(s);
    }
  }

  public void sendNetState(String key, String state, String func, String id) {
    netStart(key);

    if(model != null){
      model.sendNetState(key,state,func,id,this);
    }
  }
}
