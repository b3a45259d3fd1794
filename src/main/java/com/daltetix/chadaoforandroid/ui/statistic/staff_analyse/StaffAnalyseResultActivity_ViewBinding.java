/*
 * Fills the activity's @BindView fields by looking each id up under a root view, and sets them all
 * back to null on unbind. Call unbind only once.
 */
package com.daltetix.chadaoforandroid.ui.statistic.staff_analyse;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;

public class StaffAnalyseResultActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; null after unbind.
   */
  private StaffAnalyseResultActivity target;

  /**
   * Uses the window's decor view as the root, so the content layout must already be set or the
   * lookups fail.
   */
  public StaffAnalyseResultActivity_ViewBinding(StaffAnalyseResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws if an id is missing from the layout or has a different view
   * class. A layout without any one of these views fails here, not later when the field is used.
   */
  public StaffAnalyseResultActivity_ViewBinding(StaffAnalyseResultActivity target, View source) {
    this.target = target;

    target.tvHeadStaffDetailName = Utils.findRequiredViewAsType(source, R.id.tvHeadStaffDetailName, "field 'tvHeadStaffDetailName'", TextView.class);
    target.tvHeadStaffDetailPet = Utils.findRequiredViewAsType(source, R.id.tvHeadStaffDetailPet, "field 'tvHeadStaffDetailPet'", TextView.class);
    target.rbStateOne = Utils.findRequiredViewAsType(source, R.id.rbStateOne, "field 'rbStateOne'", RadioButton.class);
    target.rbStateTwo = Utils.findRequiredViewAsType(source, R.id.rbStateTwo, "field 'rbStateTwo'", RadioButton.class);
    target.rbStateThree = Utils.findRequiredViewAsType(source, R.id.rbStateThree, "field 'rbStateThree'", RadioButton.class);
    target.rgStateOne = Utils.findRequiredViewAsType(source, R.id.rgStateOne, "field 'rgStateOne'", RadioGroup.class);
    target.tvChooseLastTime = Utils.findRequiredViewAsType(source, R.id.tvChooseLastTime, "field 'tvChooseLastTime'", TextView.class);
    target.tvChooseNowTime = Utils.findRequiredViewAsType(source, R.id.tvChooseNowTime, "field 'tvChooseNowTime'", TextView.class);
    target.tvChooseNextTime = Utils.findRequiredViewAsType(source, R.id.tvChooseNextTime, "field 'tvChooseNextTime'", TextView.class);
    target.llChooseTime = Utils.findRequiredViewAsType(source, R.id.llChooseTime, "field 'llChooseTime'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", GlideStateRecyclerView.class);
  }

  /**
   * A second call throws because target was already cleared. Nulling the fields lets the activity
   * drop its view references.
   */
  @Override
  public void unbind() {
    StaffAnalyseResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeadStaffDetailName = null;
    target.tvHeadStaffDetailPet = null;
    target.rbStateOne = null;
    target.rbStateTwo = null;
    target.rbStateThree = null;
    target.rgStateOne = null;
    target.tvChooseLastTime = null;
    target.tvChooseNowTime = null;
    target.tvChooseNextTime = null;
    target.llChooseTime = null;
    target.recyclerView = null;
  }
}
