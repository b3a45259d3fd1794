/*
 * Connects RecGoodCartActivity's five ButterKnife fields to views in its layout, and clears those
 * fields again on unbind.
 */
package com.daltetix.chadaoforandroid.ui.bill.good;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;

public class RecGoodCartActivity_ViewBinding implements Unbinder {
  private RecGoodCartActivity target;

  /**
   * With no view given, lookups start from the window's decor view, so the activity's content must
   * already be set.
   */
  public RecGoodCartActivity_ViewBinding(RecGoodCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecGoodCartActivity_ViewBinding(RecGoodCartActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, naming the field, so a
    // layout change fails at binding rather than later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", GlideStateRecyclerView.class);
    target.tvPriceReceptionCar = Utils.findRequiredViewAsType(source, R.id.tvPriceReceptionCar, "field 'tvPriceReceptionCar'", TextView.class);
    target.tvNumberReceptionCar = Utils.findRequiredViewAsType(source, R.id.tvNumberReceptionCar, "field 'tvNumberReceptionCar'", TextView.class);
    target.tvReceptionCarBillDue = Utils.findRequiredViewAsType(source, R.id.tvReceptionCarBillDue, "field 'tvReceptionCarBillDue'", TextView.class);
    target.tvReceptionCarFinish = Utils.findRequiredViewAsType(source, R.id.tvReceptionCarFinish, "field 'tvReceptionCarFinish'", TextView.class);
  }

  @Override
  public void unbind() {
    RecGoodCartActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvPriceReceptionCar = null;
    target.tvNumberReceptionCar = null;
    target.tvReceptionCarBillDue = null;
    target.tvReceptionCarFinish = null;
  }
}
