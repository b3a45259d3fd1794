/*
 * Binds six views of a PurchaseGoodDetailPopup layout into the popup's fields, found by resource
 * id inside the given source view, and clears them again on unbind. The constructor must run
 * before those fields are used, and unbind may run only once per binding.
 */
package com.daltetix.chadaoforandroid.popup;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class PurchaseGoodDetailPopup_ViewBinding implements Unbinder {
  private PurchaseGoodDetailPopup target;

  /**
   * Each lookup throws an exception naming the field if the id is missing from source or the view
   * has another type, so the layout must contain all six views.
   */
  public PurchaseGoodDetailPopup_ViewBinding(PurchaseGoodDetailPopup target, View source) {
    this.target = target;

    target.tvAddShopCarClose = Utils.findRequiredViewAsType(source, R.id.tvAddShopCarClose, "field 'tvAddShopCarClose'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvAddSelectGoodNumber = Utils.findRequiredViewAsType(source, R.id.tvAddSelectGoodNumber, "field 'tvAddSelectGoodNumber'", TextView.class);
    target.tvAddSelectGoodTitle = Utils.findRequiredViewAsType(source, R.id.tvAddSelectGoodTitle, "field 'tvAddSelectGoodTitle'", TextView.class);
    target.tvPopupAddCar = Utils.findRequiredViewAsType(source, R.id.tvPopupAddCar, "field 'tvPopupAddCar'", TextView.class);
    target.tvPopupBuyNow = Utils.findRequiredViewAsType(source, R.id.tvPopupBuyNow, "field 'tvPopupBuyNow'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target and then nulling it first makes a second unbind throw instead of clearing the
    // fields twice.
    PurchaseGoodDetailPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddShopCarClose = null;
    target.recyclerView = null;
    target.tvAddSelectGoodNumber = null;
    target.tvAddSelectGoodTitle = null;
    target.tvPopupAddCar = null;
    target.tvPopupBuyNow = null;
  }
}
