/*
 * Connects each view field of StaffAnalyseActivity to the view with the matching id under a root
 * view, and clears those fields again on unbind. A constructor must run before the activity uses
 * its fields, and unbind may be called once per instance.
 */
package com.daltetix.chadaoforandroid.ui.statistic.staff_analyse;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class StaffAnalyseActivity_ViewBinding implements Unbinder {
  private StaffAnalyseActivity target;

  public StaffAnalyseActivity_ViewBinding(StaffAnalyseActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set or
    // the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public StaffAnalyseActivity_ViewBinding(StaffAnalyseActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type; the quoted field name
    // labels that failure.
    target.tvAllStores = Utils.findRequiredViewAsType(source, R.id.tvAllStores, "field 'tvAllStores'", TextView.class);
    target.rbStateOne = Utils.findRequiredViewAsType(source, R.id.rbStateOne, "field 'rbStateOne'", RadioButton.class);
    target.rbStateTwo = Utils.findRequiredViewAsType(source, R.id.rbStateTwo, "field 'rbStateTwo'", RadioButton.class);
    target.rbStateThree = Utils.findRequiredViewAsType(source, R.id.rbStateThree, "field 'rbStateThree'", RadioButton.class);
    target.rgStateOne = Utils.findRequiredViewAsType(source, R.id.rgStateOne, "field 'rgStateOne'", RadioGroup.class);
    target.tvChooseLastTime = Utils.findRequiredViewAsType(source, R.id.tvChooseLastTime, "field 'tvChooseLastTime'", TextView.class);
    target.tvChooseNowTime = Utils.findRequiredViewAsType(source, R.id.tvChooseNowTime, "field 'tvChooseNowTime'", TextView.class);
    target.tvChooseNextTime = Utils.findRequiredViewAsType(source, R.id.tvChooseNextTime, "field 'tvChooseNextTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvStaffTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_staff_total_num, "field 'tvStaffTotalNum'", TextView.class);
    target.tvStaffSingular = Utils.findRequiredViewAsType(source, R.id.tv_staff_singular, "field 'tvStaffSingular'", TextView.class);
  }

  @Override
  public void unbind() {
    StaffAnalyseActivity target = this.target;
    // Dropping the target first makes any second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views, so the activity holds none of them after unbind.
    target.tvAllStores = null;
    target.rbStateOne = null;
    target.rbStateTwo = null;
    target.rbStateThree = null;
    target.rgStateOne = null;
    target.tvChooseLastTime = null;
    target.tvChooseNowTime = null;
    target.tvChooseNextTime = null;
    target.recyclerView = null;
    target.tvStaffTotalNum = null;
    target.tvStaffSingular = null;
  }
}
