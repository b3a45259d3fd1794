/*
 * Binds the pre-return activity's recyclerView field from its window and nulls it on unbind. A
 * second unbind throws.
 */
package com.daltetix.chadaoforandroid.ui.bill.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class FastForeStageDetailActivity_ViewBinding implements Unbinder {
  private FastForeStageDetailActivity target;

  public FastForeStageDetailActivity_ViewBinding(FastForeStageDetailActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // binding runs.
    this(target, target.getWindow().getDecorView());
  }

  public FastForeStageDetailActivity_ViewBinding(FastForeStageDetailActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FastForeStageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
