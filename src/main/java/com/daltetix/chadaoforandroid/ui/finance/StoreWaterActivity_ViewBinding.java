/*
 * Looks up the activity's three bound views by id under a root view and assigns them to its
 * fields; unbind sets those fields back to null.
 */
package com.daltetix.chadaoforandroid.ui.finance;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class StoreWaterActivity_ViewBinding implements Unbinder {
  private StoreWaterActivity target;

  @UiThread
  public StoreWaterActivity_ViewBinding(StoreWaterActivity target) {
    // With no view given, the lookup runs in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreWaterActivity_ViewBinding(StoreWaterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has the wrong type. The quoted
    // string names the field in that error.
    target.tvAllStores = Utils.findRequiredViewAsType(source, R.id.tvAllStores, "field 'tvAllStores'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreWaterActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllStores = null;
    target.recyclerView = null;
    target.refresh = null;
  }
}
