/*
 * Binds the return-detail activity's recyclerView field from its window and clears it again on
 * unbind. A second unbind throws.
 */
package com.daltetix.chadaoforandroid.ui.bill.detail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;

public class FastBackStageDetailActivity_ViewBinding implements Unbinder {
  private FastBackStageDetailActivity target;

  public FastBackStageDetailActivity_ViewBinding(FastBackStageDetailActivity target) {
    // The window's decor view is used as the search root, so the content view must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public FastBackStageDetailActivity_ViewBinding(FastBackStageDetailActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", GlideStateRecyclerView.class);
  }

  @Override
  public void unbind() {
    FastBackStageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
