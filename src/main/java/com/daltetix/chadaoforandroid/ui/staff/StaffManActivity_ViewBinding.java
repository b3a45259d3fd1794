/*
 * Connects StaffManActivity's @BindView fields to views in its layout and clears them again. The
 * one-argument constructor searches the activity's decor view. The two-argument constructor looks
 * up each id in source and fails if a view is missing or has the wrong type. unbind nulls every
 * bound field and may run only once.
 */
package com.daltetix.chadaoforandroid.ui.staff;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;

public class StaffManActivity_ViewBinding implements Unbinder {
  private StaffManActivity target;

  public StaffManActivity_ViewBinding(StaffManActivity target) {
    // Binding against the decor view means the activity's content must already be set before this
    // is built.
    this(target, target.getWindow().getDecorView());
  }

  public StaffManActivity_ViewBinding(StaffManActivity target, View source) {
    this.target = target;

    target.tvStaffShopName = Utils.findRequiredViewAsType(source, R.id.tvStaffShopName, "field 'tvStaffShopName'", TextView.class);
    target.tvStaffCount = Utils.findRequiredViewAsType(source, R.id.tvStaffCount, "field 'tvStaffCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", GlideStateRecyclerView.class);
    target.tvAddStaffIndex = Utils.findRequiredViewAsType(source, R.id.tvAddStaffIndex, "field 'tvAddStaffIndex'", TextView.class);
    target.tvStaffIndexPerformance = Utils.findRequiredViewAsType(source, R.id.tvStaffIndexPerformance, "field 'tvStaffIndexPerformance'", TextView.class);
    target.tvStaffIndexBillLading = Utils.findRequiredViewAsType(source, R.id.tvStaffIndexBillLading, "field 'tvStaffIndexBillLading'", TextView.class);
    target.llStaffBottom = Utils.findRequiredViewAsType(source, R.id.llStaffBottom, "field 'llStaffBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StaffManActivity target = this.target;
    // target doubles as the "still bound" marker, so a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStaffShopName = null;
    target.tvStaffCount = null;
    target.recyclerView = null;
    target.tvAddStaffIndex = null;
    target.tvStaffIndexPerformance = null;
    target.tvStaffIndexBillLading = null;
    target.llStaffBottom = null;
  }
}
