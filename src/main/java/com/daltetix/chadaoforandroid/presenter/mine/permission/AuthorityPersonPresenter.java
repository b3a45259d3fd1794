/*
 * Requests verification codes and transfers a staff account through AuthorityPersonModel. Both
 * replies are checked with checkResultState and then passed to the view as raw JSON strings.
 */
package com.daltetix.chadaoforandroid.presenter.mine.permission;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.IAuthorityPersonCallback;
import com.daltetix.chadaoforandroid.model.mine.permission.AuthorityPersonModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.mine.permission.IAuthorityPersonView;

public class AuthorityPersonPresenter extends BasePresenter<IAuthorityPersonView, AuthorityPersonModel> implements IAuthorityPersonCallback {

  public AuthorityPersonPresenter(Context context, IAuthorityPersonView iAuthorityPersonView, AuthorityPersonModel authorityPersonModel) {
    super(context, iAuthorityPersonView, authorityPersonModel);
  }

  /**
   * 发送网络请求获取验证码
   */
  public void sendNetVerifyCode(String tag, String verifyType, String toVerify) {
    netStart(tag);
    if (model != null) {
      // verifyType and toVerify go to the model unchanged, and its answer arrives in onVerifySuc.
      model.sendNetVerifyCode(tag, verifyType, toVerify, this);
    }
  }

  /**
   * 发送网络请求转移员工账号
   */
  public void sendNetChangePerson(String tag, String personId, String toFirstVerifyCode, String toSecondVerifyCode) {
    netStart(tag);
    if (model != null) {
      // The transfer carries two separate verification codes, both passed through as given, and
      // the result arrives in onChangePerSuc.
      model.sendNetChangePerson(tag, personId, toFirstVerifyCode, toSecondVerifyCode, this);
    }
  }

  @Override
  public void onVerifySuc(String jsonStr) {
    if (checkResultState(jsonStr)) {
      // Nothing is parsed here, so reading the reply is left to the view.
      view.onVerifySuccess(jsonStr);
    }
  }

  @Override
  public void onChangePerSuc(String jsonStr) {
    if (checkResultState(jsonStr)) {
      view.onChangePerSuccess(jsonStr);
    }
  }
}
