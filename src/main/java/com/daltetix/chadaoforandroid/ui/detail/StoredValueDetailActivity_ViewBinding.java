/*
 * Connects the activity's bound fields to their views and later releases them. A constructor looks
 * up each of the seventeen views by id in a source view and assigns it to the matching field of
 * the target. unbind then clears those same fields so the binding no longer keeps the views
 * reachable through the activity. The one-argument constructor uses the activity window's decor
 * view as the source, so the content view must already be set when it runs. Each binding object
 * can be unbound only once.
 */
package com.daltetix.chadaoforandroid.ui.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class StoredValueDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it becomes null after unbind, which is how a second unbind is detected.
   */
  private StoredValueDetailActivity target;

  public StoredValueDetailActivity_ViewBinding(StoredValueDetailActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  public StoredValueDetailActivity_ViewBinding(StoredValueDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source or the view is not of the
    // given class. The quoted text names the field in that error, so a layout that drops one of
    // these ids fails here rather than at first use.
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
    target.llBalanceDetailCancelTime = Utils.findRequiredViewAsType(source, R.id.llBalanceDetailCancelTime, "field 'llBalanceDetailCancelTime'", LinearLayout.class);
    target.ivDetailCancelPic = Utils.findRequiredViewAsType(source, R.id.ivDetailCancelPic, "field 'ivDetailCancelPic'", AppCompatImageView.class);
    target.tvPrintReceipt = Utils.findRequiredViewAsType(source, R.id.tvPrintReceipt, "field 'tvPrintReceipt'", TextView.class);
    target.tvReportFile = Utils.findRequiredViewAsType(source, R.id.tvReportFile, "field 'tvReportFile'", TextView.class);
    target.llStoredValue = Utils.findRequiredViewAsType(source, R.id.llStoredValue, "field 'llStoredValue'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StoredValueDetailActivity target = this.target;
    // A second unbind on the same object throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above trips on any later call.
    this.target = null;

    // Nulling every field drops the activity's references to the views even if the activity object
    // itself stays reachable.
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
    target.llStoredValue = null;
  }
}
