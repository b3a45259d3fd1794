/*
 * Requests the goods categories under a parent id and gives the view the parsed category list.
 * sendNet calls netStart and asks the model to fetch by gc_parent_id, with this presenter as
 * callback. The reply arrives at onSupplierSuc, which parses it into GoodClassBean once
 * checkResultState accepts it.
 */
package com.daltetix.chadaoforandroid.presenter.purchase;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.GoodClassBean;
import com.daltetix.chadaoforandroid.callback.IGoodClassCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.purchase.GoodClassModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.purchase.IGoodClassView;

public class GoodClassPresenter extends BasePresenter<IGoodClassView, GoodClassModel> implements
    IGoodClassCallback {

  public GoodClassPresenter(Context context, IGoodClassView view, GoodClassModel model) {
    super(context, view, model);
  }

  public void sendNet(String key, String gc_parent_id) {
    netStart(key);
    if (model != null) {
      model.sendNetGetClassInfo(key, gc_parent_id, this);
    }
  }

  @Override public void onSupplierSuc(String s) {
    if(checkResultState(s)){
      // Only datas.goods_class_list is forwarded to the view.
      GoodClassBean bean = JsonParseHelper.fromJsonObject(s,GoodClassBean.class).datas;
      view.onSupplierSuccess(bean.goods_class_list);
    }
  }
}
