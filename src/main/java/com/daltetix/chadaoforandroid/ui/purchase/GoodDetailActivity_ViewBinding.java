/*
 * Binds eight views of GoodDetailActivity's layout to its fields by id, then clears them again on
 * unbind. The one-argument constructor searches the activity's whole window decor view, and the
 * two-argument one takes any root view from the caller. Each lookup throws, naming the field, if
 * the id is absent or the view has another type, so the layout and the field types must change
 * together. After one unbind the binding is spent.
 */
package com.daltetix.chadaoforandroid.ui.purchase;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.sroll.PagerSlidingTabStrip;
import com.daltetix.chadaoforandroid.widget.view.NoScrollViewPager;

public class GoodDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only from construction until unbind; null marks a binding that is already
   * cleared.
   */
  private GoodDetailActivity target;

  @UiThread
  public GoodDetailActivity_ViewBinding(GoodDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodDetailActivity_ViewBinding(GoodDetailActivity target, View source) {
    this.target = target;

    // The quoted name appears in the exception message if the view is missing. Lookups run in this
    // order, so the first failure leaves the fields after it unset.
    target.pstGoodDetailTab = Utils.findRequiredViewAsType(source, R.id.pstGoodDetailTab, "field 'pstGoodDetailTab'", PagerSlidingTabStrip.class);
    target.tvGoodDetailTitle = Utils.findRequiredViewAsType(source, R.id.tvGoodDetailTitle, "field 'tvGoodDetailTitle'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    target.tvGoodDetailCustomService = Utils.findRequiredViewAsType(source, R.id.tvGoodDetailCustomService, "field 'tvGoodDetailCustomService'", TextView.class);
    target.tvGoodDetailSupplier = Utils.findRequiredViewAsType(source, R.id.tvGoodDetailSupplier, "field 'tvGoodDetailSupplier'", TextView.class);
    target.tvGoodDetailCollect = Utils.findRequiredViewAsType(source, R.id.tvGoodDetailCollect, "field 'tvGoodDetailCollect'", TextView.class);
    target.tvGoodDetailJoinShopCar = Utils.findRequiredViewAsType(source, R.id.tvGoodDetailJoinShopCar, "field 'tvGoodDetailJoinShopCar'", TextView.class);
    target.tvGoodDetailBuy = Utils.findRequiredViewAsType(source, R.id.tvGoodDetailBuy, "field 'tvGoodDetailBuy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodDetailActivity target = this.target;
    // Reading and nulling target before the fields makes a second unbind throw instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references stops the activity object from keeping the views reachable once
    // unbound.
    target.pstGoodDetailTab = null;
    target.tvGoodDetailTitle = null;
    target.viewPager = null;
    target.tvGoodDetailCustomService = null;
    target.tvGoodDetailSupplier = null;
    target.tvGoodDetailCollect = null;
    target.tvGoodDetailJoinShopCar = null;
    target.tvGoodDetailBuy = null;
  }
}
