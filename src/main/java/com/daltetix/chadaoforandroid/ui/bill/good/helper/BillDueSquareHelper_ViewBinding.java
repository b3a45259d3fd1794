/*
 * Fills the helper's two text view fields from the inflated root when ButterKnife.bind runs in
 * createView, and sets them back to null on unbind.
 */
package com.daltetix.chadaoforandroid.ui.bill.good.helper;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class BillDueSquareHelper_ViewBinding implements Unbinder {
  private BillDueSquareHelper target;

  public BillDueSquareHelper_ViewBinding(BillDueSquareHelper target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view is not a TextView, so a wrong layout fails at
    // bind time.
    target.tvSquareAccPayWay = Utils.findRequiredViewAsType(source, R.id.tvSquareAccPayWay, "field 'tvSquareAccPayWay'", TextView.class);
    target.tvSquareAccPayTime = Utils.findRequiredViewAsType(source, R.id.tvSquareAccPayTime, "field 'tvSquareAccPayTime'", TextView.class);
  }

  @Override
  public void unbind() {
    BillDueSquareHelper target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSquareAccPayWay = null;
    target.tvSquareAccPayTime = null;
  }
}
