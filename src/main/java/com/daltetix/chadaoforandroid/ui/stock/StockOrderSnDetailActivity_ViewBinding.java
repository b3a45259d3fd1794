/*
 * Connects StockOrderSnDetailActivity's recyclerView field to the layout view with id recyclerView
 * and clears it in unbind. The one-argument constructor searches the window's decor view; the
 * lookup throws if the view is missing or not a RecyclerView, and unbind throws if called a second
 * time.
 */
package com.daltetix.chadaoforandroid.ui.stock;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class StockOrderSnDetailActivity_ViewBinding implements Unbinder {
  private StockOrderSnDetailActivity target;

  public StockOrderSnDetailActivity_ViewBinding(StockOrderSnDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StockOrderSnDetailActivity_ViewBinding(StockOrderSnDetailActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StockOrderSnDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
