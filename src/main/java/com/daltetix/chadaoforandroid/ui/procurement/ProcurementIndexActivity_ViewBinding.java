/*
 * Butter Knife binding for ProcurementIndexActivity. The constructor finds the five tab radio
 * buttons and the radio group by ID within a root view and stores them in the activity's fields,
 * and unbind sets those fields back to null.
 */
package com.daltetix.chadaoforandroid.ui.procurement;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class ProcurementIndexActivity_ViewBinding implements Unbinder {
  private ProcurementIndexActivity target;

  public ProcurementIndexActivity_ViewBinding(ProcurementIndexActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ProcurementIndexActivity_ViewBinding(ProcurementIndexActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent or the view has another type, and the error message
    // names the field.
    target.rbPurchaseHome = Utils.findRequiredViewAsType(source, R.id.rbPurchaseHome, "field 'rbPurchaseHome'", RadioButton.class);
    target.rbPurchaseClass = Utils.findRequiredViewAsType(source, R.id.rbPurchaseClass, "field 'rbPurchaseClass'", RadioButton.class);
    target.rbPurchaseOrder = Utils.findRequiredViewAsType(source, R.id.rbPurchaseOrder, "field 'rbPurchaseOrder'", RadioButton.class);
    target.rbPurchaseGoodCar = Utils.findRequiredViewAsType(source, R.id.rbPurchaseGoodCar, "field 'rbPurchaseGoodCar'", RadioButton.class);
    target.rbPurchaseMe = Utils.findRequiredViewAsType(source, R.id.rbPurchaseMe, "field 'rbPurchaseMe'", RadioButton.class);
    target.rgPurchaseHome = Utils.findRequiredViewAsType(source, R.id.rgPurchaseHome, "field 'rgPurchaseHome'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    ProcurementIndexActivity target = this.target;
    // target is cleared before the fields are reset, so a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbPurchaseHome = null;
    target.rbPurchaseClass = null;
    target.rbPurchaseOrder = null;
    target.rbPurchaseGoodCar = null;
    target.rbPurchaseMe = null;
    target.rgPurchaseHome = null;
  }
}
