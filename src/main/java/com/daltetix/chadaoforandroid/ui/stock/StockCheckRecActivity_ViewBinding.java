/*
 * Links StockCheckRecActivity's recyclerView field to the view with id recyclerView, searched
 * under the given root or else under the activity's decor view. unbind clears that field and the
 * stored target. Because target is already null after the first unbind, a second call throws
 * IllegalStateException.
 */
package com.daltetix.chadaoforandroid.ui.stock;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class StockCheckRecActivity_ViewBinding implements Unbinder {
  private StockCheckRecActivity target;

  @UiThread
  public StockCheckRecActivity_ViewBinding(StockCheckRecActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockCheckRecActivity_ViewBinding(StockCheckRecActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the layout has no view with this id or the view is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockCheckRecActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
