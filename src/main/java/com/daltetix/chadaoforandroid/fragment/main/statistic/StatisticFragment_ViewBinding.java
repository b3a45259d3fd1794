/*
 * Binds StatisticFragment's recyclerView and refresh fields to the views with those ids in source,
 * and fails at once through findRequiredViewAsType if a view is missing or has another type.
 * unbind sets both fields and the target to null, and throws if called again once the bindings are
 * cleared.
 */
package com.daltetix.chadaoforandroid.fragment.main.statistic;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class StatisticFragment_ViewBinding implements Unbinder {
  private StatisticFragment target;

  public StatisticFragment_ViewBinding(StatisticFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StatisticFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
  }
}
