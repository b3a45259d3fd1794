/*
 * Performs the field binding that ButterKnife.bind sets up for BackStateDetailHelper. The
 * constructor resolves ten TextView fields from the inflated header view by id, and unbind sets
 * them all back to null. There is no single-argument constructor because the helper is not an
 * activity, so a root view must always be supplied.
 */
package com.daltetix.chadaoforandroid.ui.bill.detail.helper;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class BackStateDetailHelper_ViewBinding implements Unbinder {
  /**
   * Holds the helper only between construction and unbind; null afterwards marks the binding as
   * spent.
   */
  private BackStateDetailHelper target;

  /**
   * source is the header inflated in setView; every lookup is required, so a layout lacking any of
   * these ids throws here, before setView writes any text.
   */
  public BackStateDetailHelper_ViewBinding(BackStateDetailHelper target, View source) {
    this.target = target;

    // The etBackDetailNowMoney and etBackDetailRemark fields are looked up as plain TextView, so
    // the layout may use any TextView subclass for them.
    target.tvBackDetailMember = Utils.findRequiredViewAsType(source, R.id.tvBackDetailMember, "field 'tvBackDetailMember'", TextView.class);
    target.etBackDetailNowMoney = Utils.findRequiredViewAsType(source, R.id.etBackDetailNowMoney, "field 'etBackDetailNowMoney'", TextView.class);
    target.tvBackDetailPrice = Utils.findRequiredViewAsType(source, R.id.tvBackDetailPrice, "field 'tvBackDetailPrice'", TextView.class);
    target.tvBackDetailDiscount = Utils.findRequiredViewAsType(source, R.id.tvBackDetailDiscount, "field 'tvBackDetailDiscount'", TextView.class);
    target.tvBackDetailBillPayWayType = Utils.findRequiredViewAsType(source, R.id.tvBackDetailBillPayWayType, "field 'tvBackDetailBillPayWayType'", TextView.class);
    target.tvBackDetailBillPayWay = Utils.findRequiredViewAsType(source, R.id.tvBackDetailBillPayWay, "field 'tvBackDetailBillPayWay'", TextView.class);
    target.tvBackDetailPerformance = Utils.findRequiredViewAsType(source, R.id.tvBackDetailPerformance, "field 'tvBackDetailPerformance'", TextView.class);
    target.etBackDetailRemark = Utils.findRequiredViewAsType(source, R.id.etBackDetailRemark, "field 'etBackDetailRemark'", TextView.class);
    target.tvFastBackOrderSn = Utils.findRequiredViewAsType(source, R.id.tvFastBackOrderSn, "field 'tvFastBackOrderSn'", TextView.class);
    target.tvFastBackTime = Utils.findRequiredViewAsType(source, R.id.tvFastBackTime, "field 'tvFastBackTime'", TextView.class);
  }

  /**
   * Called through the Unbinder kept in BackStateDetailHelper.onDestroy; after this the helper's
   * view fields no longer hold the header's views.
   */
  @Override
  public void unbind() {
    BackStateDetailHelper target = this.target;
    // A second unbind hits this check because the field was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackDetailMember = null;
    target.etBackDetailNowMoney = null;
    target.tvBackDetailPrice = null;
    target.tvBackDetailDiscount = null;
    target.tvBackDetailBillPayWayType = null;
    target.tvBackDetailBillPayWay = null;
    target.tvBackDetailPerformance = null;
    target.etBackDetailRemark = null;
    target.tvFastBackOrderSn = null;
    target.tvFastBackTime = null;
  }
}
