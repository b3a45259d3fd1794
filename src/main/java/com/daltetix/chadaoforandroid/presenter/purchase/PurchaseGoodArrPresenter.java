/*
 * Fetches a filtered, paged goods list and the brand list for a goods class, handing parsed
 * results to the view. sendNetGetGoodList passes class, brand, keyword, order, key name and value
 * filters plus a page to the model. sendNetGetBrandList asks for brands by gc_id. Both call
 * netStart first and register this presenter as callback, and each reply is parsed only once
 * checkResultState accepts it.
 */
package com.daltetix.chadaoforandroid.presenter.purchase;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.BrandBean;
import com.daltetix.chadaoforandroid.bean.PurchaseClassGoodBean;
import com.daltetix.chadaoforandroid.callback.IPurchaseGoodArrCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.purchase.PurchaseGoodArrModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.purchase.IPurchaseGoodArrView;

public class PurchaseGoodArrPresenter extends
    BasePresenter<IPurchaseGoodArrView, PurchaseGoodArrModel> implements IPurchaseGoodArrCallback {

  public PurchaseGoodArrPresenter(Context context, IPurchaseGoodArrView view,
      PurchaseGoodArrModel model) {
    super(context, view, model);
  }

  public void sendNetGetGoodList(String key, String gc_id, String b_id, String key_word, String order,
      String key_name , String gc_values, int page, boolean isAppend) {
    // isAppend goes only to netStart; the model gets the page number but not the flag.
    netStart(key, isAppend);
    if (model != null) {
      model.sendNetGetGoodList(key, gc_id,b_id, key_word, order,key_name, gc_values,page, this);
    }
  }

  @Override public void onPurchaseGoodSuc(String s) {
    if(checkResultState(s)){
      view.onPurchaseGoodSuccess(JsonParseHelper.fromJsonObject(s,PurchaseClassGoodBean.class));
    }
  }

  public void sendNetGetBrandList(String key, String gc_id) {
    netStart(key);
    if (model != null) {
      model.sendNetGetBrandList(key, gc_id, this);
    }
  }

  @Override public void onBrandSuc(String s) {
    if(checkResultState(s)){
      // The brand reply keeps only datas.brand_list, while the goods reply above passes the whole
      // parsed bean.
      BrandBean bean = JsonParseHelper.fromJsonObject(s,BrandBean.class).datas;
      view.onBrandSuccess(bean.brand_list);
    }
  }
}
