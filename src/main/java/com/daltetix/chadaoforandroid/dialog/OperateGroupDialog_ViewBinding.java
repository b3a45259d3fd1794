/*
 * Butter Knife binding for OperateGroupDialog. The constructor finds the title text, name input,
 * cancel and confirm views in the source view and assigns them to the dialog's fields; unbind()
 * later sets those fields back to null. Each lookup is required, so a layout lacking one of these
 * ids fails when binding.
 */
package com.daltetix.chadaoforandroid.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class OperateGroupDialog_ViewBinding implements Unbinder {
  private OperateGroupDialog target;

  public OperateGroupDialog_ViewBinding(OperateGroupDialog target, View source) {
    this.target = target;

    target.tvOperateGoodGroupTitle = Utils.findRequiredViewAsType(source, R.id.tvOperateGoodGroupTitle, "field 'tvOperateGoodGroupTitle'", TextView.class);
    target.etOperateGoodGroupName = Utils.findRequiredViewAsType(source, R.id.etOperateGoodGroupName, "field 'etOperateGoodGroupName'", EditText.class);
    target.tvOperateCancelDialog = Utils.findRequiredViewAsType(source, R.id.tvOperateCancelDialog, "field 'tvOperateCancelDialog'", TextView.class);
    target.tvOperateConfirmDialog = Utils.findRequiredViewAsType(source, R.id.tvOperateConfirmDialog, "field 'tvOperateConfirmDialog'", TextView.class);
  }

  @Override
  public void unbind() {
    OperateGroupDialog target = this.target;
    // A second unbind() call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOperateGoodGroupTitle = null;
    target.etOperateGoodGroupName = null;
    target.tvOperateCancelDialog = null;
    target.tvOperateConfirmDialog = null;
  }
}
