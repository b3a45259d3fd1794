/*
 * Binds SupplierAddressActivity's recyclerView field to that id under the decor view or a given
 * root and clears it on unbind. A second unbind throws.
 */
package com.daltetix.chadaoforandroid.ui.purchase;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class SupplierAddressActivity_ViewBinding implements Unbinder {
  private SupplierAddressActivity target;

  public SupplierAddressActivity_ViewBinding(SupplierAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SupplierAddressActivity_ViewBinding(SupplierAddressActivity target, View source) {
    this.target = target;

    // Throws if the layout has no RecyclerView under this id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SupplierAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
