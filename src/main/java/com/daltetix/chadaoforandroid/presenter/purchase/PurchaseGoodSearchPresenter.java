/*
 * Requests keyword search results for goods and passes the names found to the view. sendNet calls
 * netStart with false and then the model, with this presenter as callback. Replies arrive at
 * onSearchResultSuc, or at onEmptySuc.
 */
package com.daltetix.chadaoforandroid.presenter.purchase;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.PurchaseGoodSearchBean;
import com.daltetix.chadaoforandroid.callback.IPurchaseGoodSearchCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.purchase.PurchaseGoodSearchModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.purchase.IPurchaseGoodSearchView;

public class PurchaseGoodSearchPresenter extends
    BasePresenter<IPurchaseGoodSearchView, PurchaseGoodSearchModel> implements
    IPurchaseGoodSearchCallback {

  public PurchaseGoodSearchPresenter(Context context, IPurchaseGoodSearchView view,
      PurchaseGoodSearchModel model) {
    super(context, view, model);
  }

  public void sendNet(String key ,String key_word) {
    netStart(key,false);
    if(model != null){
      model.sendNetGetGoodSearch(key,key_word,this);
    }
  }

  @Override public void onSearchResultSuc(String s) {
    if(checkResultState(s)){
      PurchaseGoodSearchBean bean = JsonParseHelper.fromJsonObject(s,PurchaseGoodSearchBean.class).datas;
      // Only datas.goods_name is forwarded to the view.
      view.onSearchResultSuccess(bean.goods_name);
    }
  }

  /**
   * Skips checkResultState and hands the view null, so onSearchResultSuccess must handle a null
   * argument.
   */
  @Override public void onEmptySuc() {
    view.onSearchResultSuccess(null);
  }
}
