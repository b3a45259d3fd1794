/*
 * Performs the field binding for ForeStateDetailHelper. The constructor looks up twelve views in
 * the inflated fore-stage header, eleven TextViews and one RelativeLayout, and assigns them to the
 * helper's fields; unbind nulls the same twelve fields. Lookups run in a different order from the
 * helper's field declarations, which has no effect because each is independent. Only a
 * two-argument constructor exists, since the helper has no window of its own to search.
 */
package com.daltetix.chadaoforandroid.ui.bill.detail.helper;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class ForeStateDetailHelper_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind clears it to reject a repeat call.
   */
  private ForeStateDetailHelper target;

  /**
   * Every lookup is required, so the first id absent from source, or present with a different view
   * class, throws and leaves later fields unassigned.
   */
  public ForeStateDetailHelper_ViewBinding(ForeStateDetailHelper target, View source) {
    this.target = target;

    target.tvFastForeMember = Utils.findRequiredViewAsType(source, R.id.tvFastForeMember, "field 'tvFastForeMember'", TextView.class);
    target.tvFastForeCard = Utils.findRequiredViewAsType(source, R.id.tvFastForeCard, "field 'tvFastForeCard'", TextView.class);
    target.etFastPriceTitle = Utils.findRequiredViewAsType(source, R.id.etFastPriceTitle, "field 'etFastPriceTitle'", TextView.class);
    target.tvFastForePrice = Utils.findRequiredViewAsType(source, R.id.tvFastForePrice, "field 'tvFastForePrice'", TextView.class);
    target.tvFastDiscount = Utils.findRequiredViewAsType(source, R.id.tvFastDiscount, "field 'tvFastDiscount'", TextView.class);
    // rlBillDuePrice is checked against RelativeLayout, so changing that container's class in the
    // layout requires changing the field type too.
    target.rlBillDuePrice = Utils.findRequiredViewAsType(source, R.id.rlBillDuePrice, "field 'rlBillDuePrice'", RelativeLayout.class);
    target.tvFastForePayWay = Utils.findRequiredViewAsType(source, R.id.tvFastForePayWay, "field 'tvFastForePayWay'", TextView.class);
    target.tvFastForePerformance = Utils.findRequiredViewAsType(source, R.id.tvFastForePerformance, "field 'tvFastForePerformance'", TextView.class);
    target.tvFastForeAuthPer = Utils.findRequiredViewAsType(source, R.id.tvFastForeAuthPer, "field 'tvFastForeAuthPer'", TextView.class);
    target.tvFastForeRemark = Utils.findRequiredViewAsType(source, R.id.tvFastForeRemark, "field 'tvFastForeRemark'", TextView.class);
    target.tvFastForeOrderSn = Utils.findRequiredViewAsType(source, R.id.tvFastForeOrderSn, "field 'tvFastForeOrderSn'", TextView.class);
    target.tvFastForeTime = Utils.findRequiredViewAsType(source, R.id.tvFastForeTime, "field 'tvFastForeTime'", TextView.class);
  }

  /**
   * Reached through the Unbinder stored by ForeStateDetailHelper and released in its onDestroy.
   */
  @Override
  public void unbind() {
    ForeStateDetailHelper target = this.target;
    // target is cleared on the first call, so this guard turns a second unbind into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFastForeMember = null;
    target.tvFastForeCard = null;
    target.etFastPriceTitle = null;
    target.tvFastForePrice = null;
    target.tvFastDiscount = null;
    target.rlBillDuePrice = null;
    target.tvFastForePayWay = null;
    target.tvFastForePerformance = null;
    target.tvFastForeAuthPer = null;
    target.tvFastForeRemark = null;
    target.tvFastForeOrderSn = null;
    target.tvFastForeTime = null;
  }
}
