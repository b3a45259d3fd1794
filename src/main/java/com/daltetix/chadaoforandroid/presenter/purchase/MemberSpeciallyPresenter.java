/*
 * Loads one member's info by id and submits a new state for that member, passing the results to
 * the view. Each send method calls netStart and then the model, with this presenter as callback.
 * Replies come back through onMemberInfoSuc and onSubmitSuc and reach the view only when
 * checkResultState accepts them.
 */
package com.daltetix.chadaoforandroid.presenter.purchase;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.MemberSpeciallyBean;
import com.daltetix.chadaoforandroid.callback.IMemberSpeciallyCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.purchase.MemberSpeciallyModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.purchase.IMemberSpeciallyView;

public class MemberSpeciallyPresenter extends
    BasePresenter<IMemberSpeciallyView, MemberSpeciallyModel> implements IMemberSpeciallyCallback {

  public MemberSpeciallyPresenter(Context context, IMemberSpeciallyView view,
      MemberSpeciallyModel model) {
    super(context, view, model);
  }

  public void sendNetGetMemberInfo(String key, String id) {
    netStart(key);
    if (model != null) {
      model.sendNetGetMemberInfo(key, id, this);
    }
  }

  @Override public void onMemberInfoSuc(String s) {
    if (checkResultState(s)) {
      // The info reply is parsed and only datas.info is forwarded, whereas the submit reply below
      // goes on as the raw string.
      MemberSpeciallyBean bean = JsonParseHelper.fromJsonObject(s, MemberSpeciallyBean.class).datas;
      view.onMemberInfoSuccess(bean.info);
    }
  }

  @Override public void onSubmitSuc(String s) {
    if (checkResultState(s)) {
      view.onSubmitSuccess(s);
    }
  }

  public void sendNetSubmitMember(String key, String state, String id) {
    netStart(key);
    if (model != null) {
      model.sendNetSubmitMemberState(key, state, id, this);
    }
  }
}
