/*
 * Connects MemberAnalyseActivity's fifteen view fields to views in its layout and clears them
 * again. The two-argument constructor looks up each id under the given root and casts it. It
 * raises an error that names the field when a view is missing or has another type. unbind nulls
 * the same fields, and a binding can be unbound only once.
 */
package com.daltetix.chadaoforandroid.ui.statistic.member_analyse;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class MemberAnalyseActivity_ViewBinding implements Unbinder {
  private MemberAnalyseActivity target;

  public MemberAnalyseActivity_ViewBinding(MemberAnalyseActivity target) {
    // Roots the lookup at the window's decor view, so the activity's content must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  public MemberAnalyseActivity_ViewBinding(MemberAnalyseActivity target, View source) {
    // The target is kept only so that unbind can reach the same activity later.
    this.target = target;

    // Every lookup is required, so removing one of these ids from the layout makes construction
    // throw rather than leave a null field.
    target.tvAllStores = Utils.findRequiredViewAsType(source, R.id.tvAllStores, "field 'tvAllStores'", TextView.class);
    target.tvAnalyseMemberSurveyDetail = Utils.findRequiredViewAsType(source, R.id.tvAnalyseMemberSurveyDetail, "field 'tvAnalyseMemberSurveyDetail'", TextView.class);
    target.tvMemberTitleNumber = Utils.findRequiredViewAsType(source, R.id.tvMemberTitleNumber, "field 'tvMemberTitleNumber'", TextView.class);
    target.tvMemberTitleRecharge = Utils.findRequiredViewAsType(source, R.id.tvMemberTitleRecharge, "field 'tvMemberTitleRecharge'", TextView.class);
    target.tvMemberTitleConsume = Utils.findRequiredViewAsType(source, R.id.tvMemberTitleConsume, "field 'tvMemberTitleConsume'", TextView.class);
    target.tvMemberTitleIntegral = Utils.findRequiredViewAsType(source, R.id.tvMemberTitleIntegral, "field 'tvMemberTitleIntegral'", TextView.class);
    target.tvAnalyseNewAddMemberSurveyDetail = Utils.findRequiredViewAsType(source, R.id.tvAnalyseNewAddMemberSurveyDetail, "field 'tvAnalyseNewAddMemberSurveyDetail'", TextView.class);
    target.tvNewAddMemberTitleNumber = Utils.findRequiredViewAsType(source, R.id.tvNewAddMemberTitleNumber, "field 'tvNewAddMemberTitleNumber'", TextView.class);
    target.tvNewAddMemberTitleRecharge = Utils.findRequiredViewAsType(source, R.id.tvNewAddMemberTitleRecharge, "field 'tvNewAddMemberTitleRecharge'", TextView.class);
    target.tvNewAddMemberTitleConsume = Utils.findRequiredViewAsType(source, R.id.tvNewAddMemberTitleConsume, "field 'tvNewAddMemberTitleConsume'", TextView.class);
    target.tvAnalyseOldMemberSurveyDetail = Utils.findRequiredViewAsType(source, R.id.tvAnalyseOldMemberSurveyDetail, "field 'tvAnalyseOldMemberSurveyDetail'", TextView.class);
    target.tvOldMemberTitleNumber = Utils.findRequiredViewAsType(source, R.id.tvOldMemberTitleNumber, "field 'tvOldMemberTitleNumber'", TextView.class);
    target.tvOldMemberTitleRecharge = Utils.findRequiredViewAsType(source, R.id.tvOldMemberTitleRecharge, "field 'tvOldMemberTitleRecharge'", TextView.class);
    target.tvOldMemberTitleConsume = Utils.findRequiredViewAsType(source, R.id.tvOldMemberTitleConsume, "field 'tvOldMemberTitleConsume'", TextView.class);
    // tvNewAddMemberTitleExpense is bound after the tvOldMember fields, but the order has no
    // effect because each lookup is independent.
    target.tvNewAddMemberTitleExpense = Utils.findRequiredViewAsType(source, R.id.tvNewAddMemberTitleExpense, "field 'tvNewAddMemberTitleExpense'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberAnalyseActivity target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, code in the activity that reads these fields gets null.
    target.tvAllStores = null;
    target.tvAnalyseMemberSurveyDetail = null;
    target.tvMemberTitleNumber = null;
    target.tvMemberTitleRecharge = null;
    target.tvMemberTitleConsume = null;
    target.tvMemberTitleIntegral = null;
    target.tvAnalyseNewAddMemberSurveyDetail = null;
    target.tvNewAddMemberTitleNumber = null;
    target.tvNewAddMemberTitleRecharge = null;
    target.tvNewAddMemberTitleConsume = null;
    target.tvAnalyseOldMemberSurveyDetail = null;
    target.tvOldMemberTitleNumber = null;
    target.tvOldMemberTitleRecharge = null;
    target.tvOldMemberTitleConsume = null;
    target.tvNewAddMemberTitleExpense = null;
  }
}
