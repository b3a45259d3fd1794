/*
 * Binds the five views of the stock goods picker screen into the fields of a
 * StockChoiceGoodActivity and clears them again later. The constructor looks up each view by id
 * under a root view and fails if one is missing or has the wrong type, while unbind sets the same
 * fields back to null.
 */
package com.daltetix.chadaoforandroid.ui.stock;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;

public class StockChoiceGoodActivity_ViewBinding implements Unbinder {
  private StockChoiceGoodActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public StockChoiceGoodActivity_ViewBinding(StockChoiceGoodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StockChoiceGoodActivity_ViewBinding(StockChoiceGoodActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", AppCompatTextView.class);
    target.tvCheckGoodStockClass = Utils.findRequiredViewAsType(source, R.id.tvCheckGoodStockClass, "field 'tvCheckGoodStockClass'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", GlideStateRecyclerView.class);
    target.tvCancelGoods = Utils.findRequiredViewAsType(source, R.id.tvCancelGoods, "field 'tvCancelGoods'", TextView.class);
    target.tvConfirmGoods = Utils.findRequiredViewAsType(source, R.id.tvConfirmGoods, "field 'tvConfirmGoods'", TextView.class);
  }

  @Override
  public void unbind() {
    StockChoiceGoodActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is set to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvCheckGoodStockClass = null;
    target.recyclerView = null;
    target.tvCancelGoods = null;
    target.tvConfirmGoods = null;
  }
}
