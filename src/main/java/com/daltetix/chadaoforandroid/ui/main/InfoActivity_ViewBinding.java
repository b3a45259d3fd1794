/*
 * Connects InfoActivity's view fields to the views with matching ids and clears them again later.
 * The one-argument constructor searches the activity window's decor view, while the two-argument
 * one searches a given root, and each lookup requires the view to exist with the stated type.
 */
package com.daltetix.chadaoforandroid.ui.main;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class InfoActivity_ViewBinding implements Unbinder {
  private InfoActivity target;

  public InfoActivity_ViewBinding(InfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InfoActivity_ViewBinding(InfoActivity target, View source) {
    this.target = target;

    // Each assignment writes directly into a field of the activity, so those fields must not be
    // private.
    target.tvActRightTitle = Utils.findRequiredViewAsType(source, R.id.tvActRightTitle, "field 'tvActRightTitle'", AppCompatTextView.class);
    target.etBasisStoreName = Utils.findRequiredViewAsType(source, R.id.etBasisStoreName, "field 'etBasisStoreName'", AppCompatEditText.class);
    target.tvBasisClass = Utils.findRequiredViewAsType(source, R.id.tvBasisClass, "field 'tvBasisClass'", TextView.class);
    target.tvBasisBrand = Utils.findRequiredViewAsType(source, R.id.tvBasisBrand, "field 'tvBasisBrand'", TextView.class);
    target.tvBasisAddress = Utils.findRequiredViewAsType(source, R.id.tvBasisAddress, "field 'tvBasisAddress'", TextView.class);
    target.etBasisPhone = Utils.findRequiredViewAsType(source, R.id.etBasisPhone, "field 'etBasisPhone'", AppCompatEditText.class);
    target.tvBasisTime = Utils.findRequiredViewAsType(source, R.id.tvBasisTime, "field 'tvBasisTime'", TextView.class);
  }

  @Override
  public void unbind() {
    InfoActivity target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind throws
    // IllegalStateException instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActRightTitle = null;
    target.etBasisStoreName = null;
    target.tvBasisClass = null;
    target.tvBasisBrand = null;
    target.tvBasisAddress = null;
    target.etBasisPhone = null;
    target.tvBasisTime = null;
  }
}
