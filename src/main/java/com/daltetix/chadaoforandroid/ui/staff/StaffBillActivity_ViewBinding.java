/*
 * Binds StaffBillActivity's switch, two checkboxes, value field, value label and two panels from
 * the layout into its fields, and nulls them again on unbind. The one-argument constructor
 * searches the window's decor view, so the content view must be set first. Each lookup throws if
 * its id is missing or its view is of another class.
 */
package com.daltetix.chadaoforandroid.ui.staff;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.button.SwitchButton;

public class StaffBillActivity_ViewBinding implements Unbinder {
  private StaffBillActivity target;

  public StaffBillActivity_ViewBinding(StaffBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in field order, so a failing one aborts construction with the earlier fields
   * already assigned.
   */
  public StaffBillActivity_ViewBinding(StaffBillActivity target, View source) {
    this.target = target;

    target.switchOpenLading =
        Utils.findRequiredViewAsType(source, R.id.switchOpenLading, "field 'switchOpenLading'",
            SwitchButton.class);
    target.cbFrontScale =
        Utils.findRequiredViewAsType(source, R.id.cbFrontScale, "field 'cbFrontScale'",
            AppCompatCheckBox.class);
    target.etBillLading =
        Utils.findRequiredViewAsType(source, R.id.etBillLading, "field 'etBillLading'",
            AppCompatEditText.class);
    target.tvBillLading =
        Utils.findRequiredViewAsType(source, R.id.tvBillLading, "field 'tvBillLading'",
            TextView.class);
    target.llBillLading =
        Utils.findRequiredViewAsType(source, R.id.llBillLading, "field 'llBillLading'",
            LinearLayout.class);
    target.cbFreedomScale =
        Utils.findRequiredViewAsType(source, R.id.cbFreedomScale, "field 'cbFreedomScale'",
            AppCompatCheckBox.class);
    target.llBillFreedom =
        Utils.findRequiredViewAsType(source, R.id.llBillFreedom, "field 'llBillFreedom'",
            LinearLayout.class);
  }

  @Override
  public void unbind() {
    StaffBillActivity target = this.target;
    // Throws on a second unbind, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all seven fields the constructor assigned, so the activity stops referencing those
    // views.
    target.switchOpenLading = null;
    target.cbFrontScale = null;
    target.etBillLading = null;
    target.tvBillLading = null;
    target.llBillLading = null;
    target.cbFreedomScale = null;
    target.llBillFreedom = null;
  }
}
