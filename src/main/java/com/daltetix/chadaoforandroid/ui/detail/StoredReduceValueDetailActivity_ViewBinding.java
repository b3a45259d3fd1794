/*
 * ButterKnife binding for StoredReduceValueDetailActivity. The constructor fills each of the
 * seventeen annotated fields by looking up its id in a source view: text views, two linear layouts
 * and one AppCompatImageView. unbind takes the activity out of the binding first, then nulls the
 * same seventeen fields, so the views can be released. A second unbind call fails instead of
 * silently doing nothing.
 */
package com.daltetix.chadaoforandroid.ui.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class StoredReduceValueDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; while it is null, any further unbind call throws.
   */
  private StoredReduceValueDetailActivity target;

  public StoredReduceValueDetailActivity_ViewBinding(StoredReduceValueDetailActivity target) {
    // The one-argument form binds against the activity window's decor view, so the layout must
    // already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  public StoredReduceValueDetailActivity_ViewBinding(StoredReduceValueDetailActivity target,
      View source) {
    // The target is stored before the lookups so that a later unbind can find the activity.
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // is used in that message.
    target.tvBalanceDetailName = Utils.findRequiredViewAsType(source, R.id.tvBalanceDetailName, "field 'tvBalanceDetailName'", TextView.class);
    target.tvBalanceDetailCardNumber = Utils.findRequiredViewAsType(source, R.id.tvBalanceDetailCardNumber, "field 'tvBalanceDetailCardNumber'", TextView.class);
    target.tvBalanceDetailRechargeMoney = Utils.findRequiredViewAsType(source, R.id.tvBalanceDetailRechargeMoney, "field 'tvBalanceDetailRechargeMoney'", TextView.class);
    target.tvBalanceDetailGiftMoney = Utils.findRequiredViewAsType(source, R.id.tvBalanceDetailGiftMoney, "field 'tvBalanceDetailGiftMoney'", TextView.class);
    target.tvBalanceDetailOperateName = Utils.findRequiredViewAsType(source, R.id.tvBalanceDetailOperateName, "field 'tvBalanceDetailOperateName'", TextView.class);
    target.tvBalanceDetailPayWay = Utils.findRequiredViewAsType(source, R.id.tvBalanceDetailPayWay, "field 'tvBalanceDetailPayWay'", TextView.class);
    target.tvBalanceDetailSurplusNumber = Utils.findRequiredViewAsType(source, R.id.tvBalanceDetailSurplusNumber, "field 'tvBalanceDetailSurplusNumber'", TextView.class);
    target.tvBalanceDetailRemark = Utils.findRequiredViewAsType(source, R.id.tvBalanceDetailRemark, "field 'tvBalanceDetailRemark'", TextView.class);
    target.tvBalanceDetailCreateTime = Utils.findRequiredViewAsType(source, R.id.tvBalanceDetailCreateTime, "field 'tvBalanceDetailCreateTime'", TextView.class);
    target.tvBalanceDetailOrderSN = Utils.findRequiredViewAsType(source, R.id.tvBalanceDetailOrderSN, "field 'tvBalanceDetailOrderSN'", TextView.class);
    target.tvBalanceDetailPerform = Utils.findRequiredViewAsType(source, R.id.tvBalanceDetailPerform, "field 'tvBalanceDetailPerform'", TextView.class);
    target.tvBalanceDetailCancelTime = Utils.findRequiredViewAsType(source, R.id.tvBalanceDetailCancelTime, "field 'tvBalanceDetailCancelTime'", TextView.class);
    // This container and the void stamp below start out as they are in the layout; the activity
    // makes them visible only for a voided record.
    target.llBalanceDetailCancelTime = Utils.findRequiredViewAsType(source, R.id.llBalanceDetailCancelTime, "field 'llBalanceDetailCancelTime'", LinearLayout.class);
    target.ivDetailCancelPic = Utils.findRequiredViewAsType(source, R.id.ivDetailCancelPic, "field 'ivDetailCancelPic'", AppCompatImageView.class);
    // The print and export views are bound like the others; the activity attaches its click
    // listener to them itself.
    target.tvPrintReceipt = Utils.findRequiredViewAsType(source, R.id.tvPrintReceipt, "field 'tvPrintReceipt'", TextView.class);
    target.tvReportFile = Utils.findRequiredViewAsType(source, R.id.tvReportFile, "field 'tvReportFile'", TextView.class);
    // llStoredValue is bound here, but the activity code never reads it.
    target.llStoredValue = Utils.findRequiredViewAsType(source, R.id.llStoredValue, "field 'llStoredValue'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StoredReduceValueDetailActivity target = this.target;
    // The target is copied to a local and then checked, so a repeated unbind fails before any
    // field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even if a later step fails, the binding counts as
    // released.
    this.target = null;

    // Each field set by the constructor is nulled in the same order, so after unbind the activity
    // holds no bound views.
    target.tvBalanceDetailName = null;
    target.tvBalanceDetailCardNumber = null;
    target.tvBalanceDetailRechargeMoney = null;
    target.tvBalanceDetailGiftMoney = null;
    target.tvBalanceDetailOperateName = null;
    target.tvBalanceDetailPayWay = null;
    target.tvBalanceDetailSurplusNumber = null;
    target.tvBalanceDetailRemark = null;
    target.tvBalanceDetailCreateTime = null;
    target.tvBalanceDetailOrderSN = null;
    target.tvBalanceDetailPerform = null;
    target.tvBalanceDetailCancelTime = null;
    target.llBalanceDetailCancelTime = null;
    target.ivDetailCancelPic = null;
    target.tvPrintReceipt = null;
    target.tvReportFile = null;
    // This is the last of the seventeen fields; a view added to the constructor also needs a
    // matching line here.
    target.llStoredValue = null;
  }
}
