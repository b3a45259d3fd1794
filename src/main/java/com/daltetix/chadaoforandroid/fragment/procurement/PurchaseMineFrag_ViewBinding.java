/*
 * Connects PurchaseMineFrag's ten view fields to the views with matching ids inside a source view,
 * and disconnects them again. The constructor looks each id up with ButterKnife's
 * Utils.findRequiredViewAsType, which also checks the expected class: TextView for nine fields and
 * LinearLayout for contain. Only after this has run can the fragment use those fields in
 * onBindView, initData or innerListener. unbind() nulls the same ten fields and drops the fragment
 * reference, so it must come after construction and can run only once.
 */
package com.daltetix.chadaoforandroid.fragment.procurement;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class PurchaseMineFrag_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value here marks the binding as already released.
   */
  private PurchaseMineFrag target;

  public PurchaseMineFrag_ViewBinding(PurchaseMineFrag target, View source) {
    this.target = target;

    target.tvFragMeStoreName = Utils.findRequiredViewAsType(source, R.id.tvFragMeStoreName, "field 'tvFragMeStoreName'", TextView.class);
    // contain is bound as a LinearLayout because the fragment hands it to StatusBarUtil rather
    // than treating it as a clickable entry.
    target.contain = Utils.findRequiredViewAsType(source, R.id.contain, "field 'contain'", LinearLayout.class);
    target.tvPurchaseMeMsg = Utils.findRequiredViewAsType(source, R.id.tvPurchaseMeMsg, "field 'tvPurchaseMeMsg'", TextView.class);
    target.tvPurchaseMeMoney = Utils.findRequiredViewAsType(source, R.id.tvPurchaseMeMoney, "field 'tvPurchaseMeMoney'", TextView.class);
    target.tvPurchaseMeAddress = Utils.findRequiredViewAsType(source, R.id.tvPurchaseMeAddress, "field 'tvPurchaseMeAddress'", TextView.class);
    target.tvPurchaseMeFavourable = Utils.findRequiredViewAsType(source, R.id.tvPurchaseMeFavourable, "field 'tvPurchaseMeFavourable'", TextView.class);
    target.tvPurchaseMeCollectGood = Utils.findRequiredViewAsType(source, R.id.tvPurchaseMeCollectGood, "field 'tvPurchaseMeCollectGood'", TextView.class);
    target.tvPurchaseMeFocusSupplier = Utils.findRequiredViewAsType(source, R.id.tvPurchaseMeFocusSupplier, "field 'tvPurchaseMeFocusSupplier'", TextView.class);
    target.tvPurchaseMeEva = Utils.findRequiredViewAsType(source, R.id.tvPurchaseMeEva, "field 'tvPurchaseMeEva'", TextView.class);
    target.tvPurchaseMeRule = Utils.findRequiredViewAsType(source, R.id.tvPurchaseMeRule, "field 'tvPurchaseMeRule'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchaseMineFrag target = this.target;
    // Calling unbind() twice reaches this check and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any click or data callback that touches a field before rebinding
    // would find it null.
    target.tvFragMeStoreName = null;
    target.contain = null;
    target.tvPurchaseMeMsg = null;
    target.tvPurchaseMeMoney = null;
    target.tvPurchaseMeAddress = null;
    target.tvPurchaseMeFavourable = null;
    target.tvPurchaseMeCollectGood = null;
    target.tvPurchaseMeFocusSupplier = null;
    target.tvPurchaseMeEva = null;
    target.tvPurchaseMeRule = null;
  }
}
