/*
 * Fills the count activity's class label, goods list, next button and export title fields by
 * looking each view up by id under a root view and casting it to the field's type. unbind() nulls
 * those four fields and drops the activity reference.
 */
package com.daltetix.chadaoforandroid.ui.stock;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

public class StockCheckActivity_ViewBinding implements Unbinder {
  private StockCheckActivity target;

  @UiThread
  public StockCheckActivity_ViewBinding(StockCheckActivity target) {
    // Uses the window's decor view as the root, so the views are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockCheckActivity_ViewBinding(StockCheckActivity target, View source) {
    this.target = target;

    target.tvCheckStockClass = Utils.findRequiredViewAsType(source, R.id.tvCheckStockClass, "field 'tvCheckStockClass'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", GlideStateRecyclerView.class);
    target.tvCheckStockNext = Utils.findRequiredViewAsType(source, R.id.tvCheckStockNext, "field 'tvCheckStockNext'", SuperButton.class);
    target.tvActExportTitle = Utils.findRequiredViewAsType(source, R.id.tvActExportTitle, "field 'tvActExportTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockCheckActivity target = this.target;
    // Calling unbind() again after the target was cleared throws an IllegalStateException instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCheckStockClass = null;
    target.recyclerView = null;
    target.tvCheckStockNext = null;
    target.tvActExportTitle = null;
  }
}
