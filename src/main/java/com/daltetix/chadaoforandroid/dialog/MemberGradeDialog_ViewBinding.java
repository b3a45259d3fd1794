/*
 * Binds MemberGradeDialog's annotated EditText and TextView fields to views in the inflated dialog
 * layout, and clears them on unbind(). Each lookup is required and typed, so a missing id or a
 * mismatched class throws during binding, with the field name in the message. After one unbind()
 * the target is gone and any further call throws IllegalStateException. A second recycler() on the
 * dialog would therefore reach that exception.
 */
package com.daltetix.chadaoforandroid.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class MemberGradeDialog_ViewBinding implements Unbinder {
  private MemberGradeDialog target;

  public MemberGradeDialog_ViewBinding(MemberGradeDialog target, View source) {
    this.target = target;

    target.etGradeName = Utils.findRequiredViewAsType(source, R.id.etGradeName, "field 'etGradeName'", EditText.class);
    target.etGradeConsume = Utils.findRequiredViewAsType(source, R.id.etGradeConsume, "field 'etGradeConsume'", EditText.class);
    target.etGradeDiscount = Utils.findRequiredViewAsType(source, R.id.etGradeDiscount, "field 'etGradeDiscount'", EditText.class);
    target.tvGradeDialogCancel = Utils.findRequiredViewAsType(source, R.id.tvGradeDialogCancel, "field 'tvGradeDialogCancel'", TextView.class);
    target.tvGradeDialogConfirm = Utils.findRequiredViewAsType(source, R.id.tvGradeDialogConfirm, "field 'tvGradeDialogConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberGradeDialog target = this.target;
    // A null target marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etGradeName = null;
    target.etGradeConsume = null;
    target.etGradeDiscount = null;
    target.tvGradeDialogCancel = null;
    target.tvGradeDialogConfirm = null;
  }
}
