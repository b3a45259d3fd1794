/*
 * Binds the activity's recyclerView and refresh fields to views found by id under a root view,
 * which defaults to the window's decor view. unbind clears both fields and drops the activity
 * reference.
 */
package com.daltetix.chadaoforandroid.ui.statistic.order_analyse;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;

public class OrderResultActivity_ViewBinding implements Unbinder {
  private OrderResultActivity target;

  public OrderResultActivity_ViewBinding(OrderResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderResultActivity_ViewBinding(OrderResultActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType is given the field name so a missing or wrongly typed view can be
    // reported by name.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", GlideStateRecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderResultActivity target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
  }
}
