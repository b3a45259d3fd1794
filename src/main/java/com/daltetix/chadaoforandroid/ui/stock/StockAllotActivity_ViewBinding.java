/*
 * Binds the four views that StockAllotActivity uses to its fields by id. When no root view is
 * given, they are looked up in the window's decor view. findRequiredViewAsType fails during
 * binding if a view is missing or has another type. unbind nulls the fields and the stored target,
 * so a second call throws.
 */
package com.daltetix.chadaoforandroid.ui.stock;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

public class StockAllotActivity_ViewBinding implements Unbinder {
  private StockAllotActivity target;

  public StockAllotActivity_ViewBinding(StockAllotActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StockAllotActivity_ViewBinding(StockAllotActivity target, View source) {
    this.target = target;

    // The field name in the message points to the field whose layout id is missing or mistyped.
    target.tvAllotBoard = Utils.findRequiredViewAsType(source, R.id.tvAllotBoard, "field 'tvAllotBoard'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.tvAllotNewPage = Utils.findRequiredViewAsType(source, R.id.tvAllotNewPage, "field 'tvAllotNewPage'", SuperButton.class);
  }

  @Override
  public void unbind() {
    StockAllotActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, which makes unbind usable only once.
    this.target = null;

    target.tvAllotBoard = null;
    target.recyclerView = null;
    target.refresh = null;
    target.tvAllotNewPage = null;
  }
}
