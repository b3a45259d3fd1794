/*
 * Looks up the three views of PurchaseAddressActivity by id, stores them in the activity's fields,
 * and clears those fields again on unbind.
 */
package com.daltetix.chadaoforandroid.ui.purchase;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

public class PurchaseAddressActivity_ViewBinding implements Unbinder {
  private PurchaseAddressActivity target;

  public PurchaseAddressActivity_ViewBinding(PurchaseAddressActivity target) {
    // With no explicit root, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseAddressActivity_ViewBinding(PurchaseAddressActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in the message, when the id is missing or the view has
    // another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvPurchaseCreateAddress = Utils.findRequiredViewAsType(source, R.id.tvPurchaseCreateAddress, "field 'tvPurchaseCreateAddress'", SuperButton.class);
  }

  @Override
  public void unbind() {
    PurchaseAddressActivity target = this.target;
    // Calling unbind a second time throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.tvPurchaseCreateAddress = null;
  }
}
