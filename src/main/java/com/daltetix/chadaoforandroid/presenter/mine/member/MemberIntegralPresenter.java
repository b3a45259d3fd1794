/*
 * Reads and saves the member points settings through MemberIntegralModel, and this presenter
 * receives the model's replies. A reply is forwarded to the view only after checkResultState
 * accepts it. The read reply is parsed into MemberIntegralBean and only its inner data object is
 * shown, while the save reply stays raw JSON.
 */
package com.daltetix.chadaoforandroid.presenter.mine.member;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.MemberIntegralBean;
import com.daltetix.chadaoforandroid.callback.IMemberIntegralCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.mine.member.MemberIntegralModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.mine.member.IMemberIntegralView;

public class MemberIntegralPresenter extends BasePresenter<IMemberIntegralView, MemberIntegralModel>
    implements IMemberIntegralCallback {

  public MemberIntegralPresenter(Context context, IMemberIntegralView iMemberIntegralView,
      MemberIntegralModel memberIntegralModel) {
    super(context, iMemberIntegralView, memberIntegralModel);
  }

  /**
   * 获取会员积分信息
   */
  public void sendNetGetIntegralInfo(String tag) {
    netStart(tag);
    if (model != null) {
      // The tag goes to both netStart and the model, and the answer arrives in onMemIntegralSuc.
      model.sendNetGetIntegralInfo(tag, this);
    }
  }

  /**
   * 保存会员积分信息
   */
  public void sendNetSaveIntegral(String tag, String registerIsAddScore, String registerScore,
      String consumeIsAddScore, String consumeMoney, String consumeScore,
      String commentIsAddScore, String commentScore, String scoreUseProportion) {
    netStart(tag);
    if (model != null) {
      // All eight settings pass through as strings in the order received, with no checks here,
      // followed by this presenter as the callback for onSaveInfoSuc.
      model.sendNetSaveIntegralInfo(tag, registerIsAddScore, registerScore, consumeIsAddScore,
          consumeMoney, consumeScore, commentIsAddScore, commentScore, scoreUseProportion, this);
    }
  }

  @Override
  public void onMemIntegralSuc(String jsonStr) {
    if (checkResultState(jsonStr)) {
      MemberIntegralBean memberIntegralBean = JsonParseHelper
          .fromJsonObject(jsonStr, MemberIntegralBean.class).datas;
      // The view is given datas.data, two levels below the parsed root.
      view.onMemIntegralSuccess(memberIntegralBean.data);
    }
  }

  @Override
  public void onSaveInfoSuc(String jsonStr) {
    if (checkResultState(jsonStr)) {
      view.onSaveInfoSuccess(jsonStr);
    }
  }
}
