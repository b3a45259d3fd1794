/*
 * Connects a CustomDetailHelper to the views of one inflated layout and later releases them. The
 * constructor looks up each id in source and stores the view in the helper's package-visible
 * field. unbind nulls those fields and drops the helper reference, so the views can be collected.
 * Unbind works once per binding.
 */
package com.daltetix.chadaoforandroid.ui.bill.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class CustomDetailHelper_ViewBinding implements Unbinder {
  /**
   * A null target marks that unbind has already run.
   */
  private CustomDetailHelper target;

  public CustomDetailHelper_ViewBinding(CustomDetailHelper target, View source) {
    this.target = target;

    // The lookup fails if the id is missing from source or the view is not of the given class, and
    // the quoted field name appears in that failure message. The layout passed to setView must
    // therefore contain every id listed here.
    target.tvDetailBillDueMember = Utils.findRequiredViewAsType(source, R.id.tvDetailBillDueMember, "field 'tvDetailBillDueMember'", TextView.class);
    target.tvDetailBillDueIntegral = Utils.findRequiredViewAsType(source, R.id.tvDetailBillDueIntegral, "field 'tvDetailBillDueIntegral'", TextView.class);
    target.tvDetailBillDubPrice = Utils.findRequiredViewAsType(source, R.id.tvDetailBillDubPrice, "field 'tvDetailBillDubPrice'", TextView.class);
    target.tvDetailAccountBillPayWay = Utils.findRequiredViewAsType(source, R.id.tvDetailAccountBillPayWay, "field 'tvDetailAccountBillPayWay'", TextView.class);
    target.tvBillDuePerformance = Utils.findRequiredViewAsType(source, R.id.tvBillDuePerformance, "field 'tvBillDuePerformance'", TextView.class);
    target.tvDetailAccountBillTime = Utils.findRequiredViewAsType(source, R.id.tvDetailAccountBillTime, "field 'tvDetailAccountBillTime'", TextView.class);
    target.tvBillDueRemark = Utils.findRequiredViewAsType(source, R.id.tvBillDueRemark, "field 'tvBillDueRemark'", TextView.class);
    target.tvDetailReceptionER = Utils.findRequiredViewAsType(source, R.id.tvDetailReceptionER, "field 'tvDetailReceptionER'", TextView.class);
    target.tvDetailOrderSn = Utils.findRequiredViewAsType(source, R.id.tvDetailOrderSn, "field 'tvDetailOrderSn'", TextView.class);
    target.tvDetailCancelTime = Utils.findRequiredViewAsType(source, R.id.tvDetailCancelTime, "field 'tvDetailCancelTime'", TextView.class);
    target.llDetailCancelTime = Utils.findRequiredViewAsType(source, R.id.llDetailCancelTime, "field 'llDetailCancelTime'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CustomDetailHelper target = this.target;
    // A second unbind throws. This is why CustomDetailHelper.onDestroy must run at most once for
    // each setView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the binding counts as released even while the
    // fields are being nulled.
    this.target = null;

    target.tvDetailBillDueMember = null;
    target.tvDetailBillDueIntegral = null;
    target.tvDetailBillDubPrice = null;
    target.tvDetailAccountBillPayWay = null;
    target.tvBillDuePerformance = null;
    target.tvDetailAccountBillTime = null;
    target.tvBillDueRemark = null;
    target.tvDetailReceptionER = null;
    target.tvDetailOrderSn = null;
    target.tvDetailCancelTime = null;
    target.llDetailCancelTime = null;
  }
}
