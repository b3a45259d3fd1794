/*
 * Assigns the activity's recyclerView field from the view with id recyclerView when constructed,
 * and clears it in unbind; the one-argument constructor searches the whole window's decor view.
 */
package com.daltetix.chadaoforandroid.ui.purchase.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class OrderReturnActivity_ViewBinding implements Unbinder {
  private OrderReturnActivity target;

  public OrderReturnActivity_ViewBinding(OrderReturnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderReturnActivity_ViewBinding(OrderReturnActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderReturnActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
