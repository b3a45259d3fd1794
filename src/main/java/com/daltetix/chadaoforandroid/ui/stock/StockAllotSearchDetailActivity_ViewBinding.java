/*
 * Fills the search activity's edit box, store label and goods list fields by looking each view up
 * by id under a root view and casting it to the field's type. unbind() nulls those fields again
 * and detaches from the activity.
 */
package com.daltetix.chadaoforandroid.ui.stock;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;

public class StockAllotSearchDetailActivity_ViewBinding implements Unbinder {
  private StockAllotSearchDetailActivity target;

  @UiThread
  public StockAllotSearchDetailActivity_ViewBinding(StockAllotSearchDetailActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockAllotSearchDetailActivity_ViewBinding(StockAllotSearchDetailActivity target,
      View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", AppCompatEditText.class);
    target.tvChoiceStore = Utils.findRequiredViewAsType(source, R.id.tvChoiceStore, "field 'tvChoiceStore'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", GlideStateRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockAllotSearchDetailActivity target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvChoiceStore = null;
    target.recyclerView = null;
  }
}
