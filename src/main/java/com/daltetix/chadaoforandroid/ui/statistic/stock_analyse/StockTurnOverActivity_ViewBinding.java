/*
 * Binds the turnover screen's month spinner and list to the views with ids tvDate and
 * recyclerView. When no root is given it uses the window's decor view, and unbind clears both
 * fields.
 */
package com.daltetix.chadaoforandroid.ui.statistic.stock_analyse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.spinner.materialspinner.MaterialSpinner;

public class StockTurnOverActivity_ViewBinding implements Unbinder {
  private StockTurnOverActivity target;

  public StockTurnOverActivity_ViewBinding(StockTurnOverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StockTurnOverActivity_ViewBinding(StockTurnOverActivity target, View source) {
    this.target = target;

    // Lookups are required and typed, so the view with id tvDate must be a MaterialSpinner and the
    // one with id recyclerView a RecyclerView, or binding fails here.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", MaterialSpinner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StockTurnOverActivity target = this.target;
    // A second unbind throws, because the first call sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.recyclerView = null;
  }
}
