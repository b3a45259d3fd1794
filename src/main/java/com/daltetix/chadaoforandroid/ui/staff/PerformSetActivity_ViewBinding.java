/*
 * Finds PerformSetActivity's ten bound views under a layout root and nulls them on unbind. The
 * one-argument constructor searches the window's decor view. Each lookup fails through ButterKnife
 * when an id is missing or the view has the wrong class.
 */
package com.daltetix.chadaoforandroid.ui.staff;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.flow.RingTextView;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;
import com.daltetix.chadaoforandroid.widget.spinner.materialspinner.MaterialSpinner;

public class PerformSetActivity_ViewBinding implements Unbinder {
  /**
   * Kept only for unbind; setting it to null marks this binding as used up.
   */
  private PerformSetActivity target;

  public PerformSetActivity_ViewBinding(PerformSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * tvPerformDate must be the project's MaterialSpinner and recyclerView a GlideStateRecyclerView,
   * because the activity calls methods specific to those types.
   */
  public PerformSetActivity_ViewBinding(PerformSetActivity target, View source) {
    this.target = target;

    target.tvPerformDate = Utils.findRequiredViewAsType(source, R.id.tvPerformDate, "field 'tvPerformDate'", MaterialSpinner.class);
    target.tvStaffPerformanceStoreName = Utils.findRequiredViewAsType(source, R.id.tvStaffPerformanceStoreName, "field 'tvStaffPerformanceStoreName'", TextView.class);
    target.tvStaffPerformanceGoalMoney = Utils.findRequiredViewAsType(source, R.id.tvStaffPerformanceGoalMoney, "field 'tvStaffPerformanceGoalMoney'", TextView.class);
    target.llStaffPerformanceGoal = Utils.findRequiredViewAsType(source, R.id.llStaffPerformanceGoal, "field 'llStaffPerformanceGoal'", LinearLayout.class);
    target.tvStaffPerformanceGoal = Utils.findRequiredViewAsType(source, R.id.tvStaffPerformanceGoal, "field 'tvStaffPerformanceGoal'", TextView.class);
    target.tvStaffPerformanceCompleted = Utils.findRequiredViewAsType(source, R.id.tvStaffPerformanceCompleted, "field 'tvStaffPerformanceCompleted'", TextView.class);
    target.rtNoNowMonthProgress = Utils.findRequiredViewAsType(source, R.id.rtNoNowMonthProgress, "field 'rtNoNowMonthProgress'", RingTextView.class);
    target.llStaffPerformanceCompleted = Utils.findRequiredViewAsType(source, R.id.llStaffPerformanceCompleted, "field 'llStaffPerformanceCompleted'", RelativeLayout.class);
    target.tvStaffTarget = Utils.findRequiredViewAsType(source, R.id.tvStaffTarget, "field 'tvStaffTarget'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", GlideStateRecyclerView.class);
  }

  @Override
  public void unbind() {
    PerformSetActivity target = this.target;
    // A second unbind throws here, so the owner must call it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors the constructor; a new @BindView field in the activity needs a line in both places.
    target.tvPerformDate = null;
    target.tvStaffPerformanceStoreName = null;
    target.tvStaffPerformanceGoalMoney = null;
    target.llStaffPerformanceGoal = null;
    target.tvStaffPerformanceGoal = null;
    target.tvStaffPerformanceCompleted = null;
    target.rtNoNowMonthProgress = null;
    target.llStaffPerformanceCompleted = null;
    target.tvStaffTarget = null;
    target.recyclerView = null;
  }
}
