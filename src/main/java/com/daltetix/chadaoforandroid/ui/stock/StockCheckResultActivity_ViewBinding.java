/*
 * Links StockCheckResultActivity's recyclerView and btCheckStockConfirm fields to the views with
 * those ids, searched under the given root or else under the activity's decor view.
 * findRequiredViewAsType fails if either view is absent or has the wrong type, so the layout must
 * contain both. unbind nulls both fields and the stored target. A second unbind throws
 * IllegalStateException.
 */
package com.daltetix.chadaoforandroid.ui.stock;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

public class StockCheckResultActivity_ViewBinding implements Unbinder {
  private StockCheckResultActivity target;

  @UiThread
  public StockCheckResultActivity_ViewBinding(StockCheckResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockCheckResultActivity_ViewBinding(StockCheckResultActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", GlideStateRecyclerView.class);
    target.btCheckStockConfirm = Utils.findRequiredViewAsType(source, R.id.btCheckStockConfirm, "field 'btCheckStockConfirm'", SuperButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockCheckResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btCheckStockConfirm = null;
  }
}
