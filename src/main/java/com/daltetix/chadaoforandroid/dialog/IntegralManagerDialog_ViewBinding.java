/*
 * Binds IntegralManagerDialog's annotated view fields to views found in the inflated layout, and
 * clears them again on unbind(). The constructor looks up each id in the source view and casts it
 * to the field's type. A missing id or a wrong view type makes it throw, naming the field in the
 * message. unbind() nulls the fields and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.daltetix.chadaoforandroid.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.edittext.materialedittext.MaterialEditText;

public class IntegralManagerDialog_ViewBinding implements Unbinder {
  private IntegralManagerDialog target;

  public IntegralManagerDialog_ViewBinding(IntegralManagerDialog target, View source) {
    this.target = target;

    target.etDialogIntegral = Utils.findRequiredViewAsType(source, R.id.etDialogIntegral, "field 'etDialogIntegral'", AppCompatEditText.class);
    target.tvDialogIntegralNumber = Utils.findRequiredViewAsType(source, R.id.tvDialogIntegralNumber, "field 'tvDialogIntegralNumber'", TextView.class);
    target.etDialogReason = Utils.findRequiredViewAsType(source, R.id.etDialogReason, "field 'etDialogReason'", MaterialEditText.class);
    target.tvDialogCancel = Utils.findRequiredViewAsType(source, R.id.tvDialogCancel, "field 'tvDialogCancel'", TextView.class);
    target.tvDialogModify = Utils.findRequiredViewAsType(source, R.id.tvDialogModify, "field 'tvDialogModify'", TextView.class);
  }

  @Override
  public void unbind() {
    IntegralManagerDialog target = this.target;
    // Because target is nulled before the fields, a null target is the marker that the bindings
    // are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDialogIntegral = null;
    target.tvDialogIntegralNumber = null;
    target.etDialogReason = null;
    target.tvDialogCancel = null;
    target.tvDialogModify = null;
  }
}
