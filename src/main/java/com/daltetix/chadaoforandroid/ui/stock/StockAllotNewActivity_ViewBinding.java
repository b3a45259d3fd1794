/*
 * Binds StockAllotNewActivity's single annotated field, the RecyclerView, by id; the activity
 * looks up the header views itself after inflating the header. unbind clears the field and the
 * target, so a second call throws.
 */
package com.daltetix.chadaoforandroid.ui.stock;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class StockAllotNewActivity_ViewBinding implements Unbinder {
  private StockAllotNewActivity target;

  public StockAllotNewActivity_ViewBinding(StockAllotNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StockAllotNewActivity_ViewBinding(StockAllotNewActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StockAllotNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
