/*
 * Binds seven views of a GoodSearchTimeDialogActivity to its fields by looking each id up under a
 * root view, and sets those fields back to null on unbind. The one-argument constructor uses the
 * activity window's decor view as that root, so it only finds the views once the activity's layout
 * has been set.
 */
package com.daltetix.chadaoforandroid.ui.statistic;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class GoodSearchTimeDialogActivity_ViewBinding implements Unbinder {
  private GoodSearchTimeDialogActivity target;

  /**
   * Searches the whole window, including the content the activity has set, for the bound ids.
   */
  public GoodSearchTimeDialogActivity_ViewBinding(GoodSearchTimeDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodSearchTimeDialogActivity_ViewBinding(GoodSearchTimeDialogActivity target,
      View source) {
    this.target = target;

    // Each lookup is a required one, so a layout lacking any of these ids or holding one of
    // another widget type fails here rather than leaving a null field.
    target.rbOneWeek = Utils.findRequiredViewAsType(source, R.id.rbOneWeek, "field 'rbOneWeek'", RadioButton.class);
    target.rbOneMonth = Utils.findRequiredViewAsType(source, R.id.rbOneMonth, "field 'rbOneMonth'", RadioButton.class);
    target.rbThreeMonth = Utils.findRequiredViewAsType(source, R.id.rbThreeMonth, "field 'rbThreeMonth'", RadioButton.class);
    target.rgDefaultTime = Utils.findRequiredViewAsType(source, R.id.rgDefaultTime, "field 'rgDefaultTime'", RadioGroup.class);
    target.dialogStartTime = Utils.findRequiredViewAsType(source, R.id.dialogStartTime, "field 'dialogStartTime'", TextView.class);
    target.dialogEndTime = Utils.findRequiredViewAsType(source, R.id.dialogEndTime, "field 'dialogEndTime'", TextView.class);
    target.dialogTimeQuery = Utils.findRequiredViewAsType(source, R.id.dialogTimeQuery, "field 'dialogTimeQuery'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodSearchTimeDialogActivity target = this.target;
    // An instance can be unbound only once; the target is dropped first, so a second call throws
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbOneWeek = null;
    target.rbOneMonth = null;
    target.rbThreeMonth = null;
    target.rgDefaultTime = null;
    target.dialogStartTime = null;
    target.dialogEndTime = null;
    target.dialogTimeQuery = null;
  }
}
