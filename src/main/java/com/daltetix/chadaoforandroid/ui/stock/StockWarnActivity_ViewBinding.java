/*
 * Copies the edit text with id etStockGoodsWarning from a view tree into the given
 * StockWarnActivity, and unbind clears that field again. The one-argument constructor uses the
 * window's decor view as the lookup source, so the layout must already be set when it runs.
 */
package com.daltetix.chadaoforandroid.ui.stock;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class StockWarnActivity_ViewBinding implements Unbinder {
  private StockWarnActivity target;

  public StockWarnActivity_ViewBinding(StockWarnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StockWarnActivity_ViewBinding(StockWarnActivity target, View source) {
    this.target = target;

    target.etStockGoodsWarning = Utils.findRequiredViewAsType(source, R.id.etStockGoodsWarning, "field 'etStockGoodsWarning'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockWarnActivity target = this.target;
    // The first unbind nulls target, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etStockGoodsWarning = null;
  }
}
