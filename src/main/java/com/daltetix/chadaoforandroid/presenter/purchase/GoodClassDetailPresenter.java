/*
 * Loads one goods category's sub-classes and a paged goods list, parsing each reply into beans for
 * the view. sendNetGetClassInfo requests class info at page 1, and sendNetGoods requests a given
 * page of goods. Both pass this presenter to the model, and the replies come back through
 * onGoodClassSuccess and onGoodSuccess. Each reply is parsed only after checkResultState accepts
 * it.
 */
package com.daltetix.chadaoforandroid.presenter.purchase;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.GoodClassDetailBean;
import com.daltetix.chadaoforandroid.bean.PurchaseClassGoodBean;
import com.daltetix.chadaoforandroid.callback.IGoodClassDetailCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.purchase.GoodClassDetailModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.purchase.IGoodClassDetailView;

public class GoodClassDetailPresenter extends
    BasePresenter<IGoodClassDetailView, GoodClassDetailModel>
    implements IGoodClassDetailCallback {

  public GoodClassDetailPresenter(Context context, IGoodClassDetailView view,
      GoodClassDetailModel model) {
    super(context, view, model);
  }

  /**
   * isAppend goes only to netStart, while the model receives class_id and page.
   */
  public void sendNetGoods(String key, String class_id, int page, boolean isAppend) {
    netStart(key, isAppend);
    if (model != null) {
      model.sendNetGetGoodClassGroom(key, class_id,page, this);
    }
  }

  @Override public void onGoodClassSuccess(String s) {
    if (checkResultState(s)) {
      // Only datas.class_list reaches the view; the rest of the parsed bean is dropped.
      GoodClassDetailBean classBean = JsonParseHelper.fromJsonObject(s, GoodClassDetailBean.class).datas;
      view.onGoodClassSuccess(classBean.class_list);
    }
  }

  @Override public void onGoodSuccess(String s) {
    if (checkResultState(s)) {
      // Unlike the class reply, the whole parsed PurchaseClassGoodBean goes to the view, not just
      // its datas.
      view.onGoodSuccess(JsonParseHelper.fromJsonObject(s, PurchaseClassGoodBean.class));
    }
  }

  /**
   * The page is fixed at 1 and netStart always receives true here.
   */
  public void sendNetGetClassInfo(String key , String class_id) {
    netStart(key,true);
    if (model != null) {
      model.sendNetGetGoodClass(key,class_id,1,this);
    }
  }
}
