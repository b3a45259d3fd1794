/*
 * Binds the comparison screen's recyclerView field to the view with that id, searching under the
 * window's decor view when no root is given, and clears it on unbind.
 */
package com.daltetix.chadaoforandroid.ui.statistic.stock_analyse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class StockCompareActivity_ViewBinding implements Unbinder {
  private StockCompareActivity target;

  public StockCompareActivity_ViewBinding(StockCompareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StockCompareActivity_ViewBinding(StockCompareActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StockCompareActivity target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
