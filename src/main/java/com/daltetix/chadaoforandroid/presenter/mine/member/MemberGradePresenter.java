/*
 * Lists, adds, edits and deletes member grades through MemberGradeModel. Each sendNet method calls
 * netStart with its tag and, if a model exists, starts the request with this presenter as the
 * callback. The matching onXxxSuc method checks the JSON with checkResultState and only then
 * informs the view. Only the list reply is parsed, while save, edit and delete replies are handed
 * over as raw JSON strings.
 */
package com.daltetix.chadaoforandroid.presenter.mine.member;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.GradeInfoBean;
import com.daltetix.chadaoforandroid.callback.IMemberGradeCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.mine.member.MemberGradeModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.mine.member.IMemberGradeView;

public class MemberGradePresenter extends BasePresenter<IMemberGradeView, MemberGradeModel>
    implements IMemberGradeCallback {

  public MemberGradePresenter(Context context, IMemberGradeView iMemberGradeView,
      MemberGradeModel memberGradeModel) {
    super(context, iMemberGradeView, memberGradeModel);
  }

  /**
   * 获取会员等级信息
   */
  public void sendNetGradeInfo(String tag) {
    netStart(tag);
    if (model != null) {
      model.sendNetGradeInfo(tag, this);
    }
  }

  /**
   * 删除会员等级信息
   */
  public void sendNetDelGrade(String tag, String gradeId) {
    netStart(tag);
    if (model != null) {
      model.sendNetDelGrade(tag, gradeId, this);
    }
  }

  /**
   * 添加会员等级信息
   */
  public void sendNetSaveGrade(String tag, String gradeName, String discount, String detail) {
    netStart(tag);
    if (model != null) {
      // discount travels as a String, with no parsing or range check here.
      model.sendNetSaveGradeInfo(tag, gradeName, discount, detail, this);
    }
  }

  /**
   * 编辑会员等级信息
   */
  public void sendNetEditGrade(String tag, String gradeId,
      String gradeName, String discount, String detail) {
    netStart(tag);
    if (model != null) {
      // gradeId is this method's second parameter but goes after detail in the model call, so the
      // argument orders of the two methods differ.
      model.sendNetEditGradeInfo(tag, gradeName, discount, detail, gradeId, this);
    }
  }

  @Override
  public void onGradeInfoSuc(String jsonStr) {
    if (checkResultState(jsonStr)) {
      // Only grade_list from the response's datas part is passed on, so the view receives the list
      // itself rather than the wrapper bean.
      GradeInfoBean gradeInfoBean = JsonParseHelper
          .fromJsonObject(jsonStr, GradeInfoBean.class).datas;
      view.onGradeInfoSuccess(gradeInfoBean.grade_list);
    }
  }

  @Override
  public void onSaveGradeSuc(String jsonStr) {
    if (checkResultState(jsonStr)) {
      // Save, edit and delete results reach the view unparsed.
      view.onSaveGradeSuccess(jsonStr);
    }
  }

  @Override
  public void onEditGradeSuc(String jsonStr) {
    if (checkResultState(jsonStr)) {
      view.onEditGradeSuccess(jsonStr);
    }
  }

  @Override
  public void onDelGradeSuc(String jsonStr) {
    if (checkResultState(jsonStr)) {
      view.onDelGradeSuccess(jsonStr);
    }
  }
}
