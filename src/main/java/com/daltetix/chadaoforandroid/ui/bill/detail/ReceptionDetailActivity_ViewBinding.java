/*
 * Binds seven views of ReceptionDetailActivity to its fields by resource id and later clears them.
 * Each lookup goes through Utils.findRequiredViewAsType, so a missing id or a view of a different
 * class throws while the activity is being bound instead of leaving a null field. The
 * single-argument constructor searches the activity window's decor view, so the content view must
 * already be set when it runs. unbind releases the fields and works once per binding.
 */
package com.daltetix.chadaoforandroid.ui.bill.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class ReceptionDetailActivity_ViewBinding implements Unbinder {
  private ReceptionDetailActivity target;

  /**
   * Convenience form for activities: the decor view is the root of the whole window, so every id
   * set through setContentView is reachable from it.
   */
  public ReceptionDetailActivity_ViewBinding(ReceptionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the search root, so ids outside it fail the required lookup even if they
   * exist elsewhere in the window.
   */
  public ReceptionDetailActivity_ViewBinding(ReceptionDetailActivity target,
                                             View source) {
    this.target = target;

    target.viewParent = Utils.findRequiredViewAsType(source, R.id.viewParent, "field 'viewParent'", FrameLayout.class);
    target.tvPrintReceipt = Utils.findRequiredViewAsType(source, R.id.tvPrintReceipt, "field 'tvPrintReceipt'", TextView.class);
    target.tvBillsDetailOutReport = Utils.findRequiredViewAsType(source, R.id.tvBillsDetailOutReport, "field 'tvBillsDetailOutReport'", TextView.class);
    target.tvBillsOprState = Utils.findRequiredViewAsType(source, R.id.tvBillsOprState, "field 'tvBillsOprState'", TextView.class);
    target.llRecDetailBottom = Utils.findRequiredViewAsType(source, R.id.llRecDetailBottom, "field 'llRecDetailBottom'", LinearLayout.class);
    target.ivDetailCancelPic = Utils.findRequiredViewAsType(source, R.id.ivDetailCancelPic, "field 'ivDetailCancelPic'", AppCompatImageView.class);
    target.ivMoneyFinish = Utils.findRequiredViewAsType(source, R.id.ivMoneyFinish, "field 'ivMoneyFinish'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ReceptionDetailActivity target = this.target;
    // Clearing this.target before nulling the fields makes a second unbind call fail fast with
    // IllegalStateException rather than silently repeat the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewParent = null;
    target.tvPrintReceipt = null;
    target.tvBillsDetailOutReport = null;
    target.tvBillsOprState = null;
    target.llRecDetailBottom = null;
    target.ivDetailCancelPic = null;
    target.ivMoneyFinish = null;
  }
}
