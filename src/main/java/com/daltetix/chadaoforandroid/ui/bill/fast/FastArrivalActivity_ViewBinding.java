/*
 * Looks up the recycler view by id in the activity's window, or in a given root view, and stores
 * it in the activity's recyclerView field; unbind clears that field and throws if it is called a
 * second time.
 */
package com.daltetix.chadaoforandroid.ui.bill.fast;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;

public class FastArrivalActivity_ViewBinding implements Unbinder {
  private FastArrivalActivity target;

  public FastArrivalActivity_ViewBinding(FastArrivalActivity target) {
    // Without a root view, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public FastArrivalActivity_ViewBinding(FastArrivalActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", GlideStateRecyclerView.class);
  }

  @Override
  public void unbind() {
    FastArrivalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
