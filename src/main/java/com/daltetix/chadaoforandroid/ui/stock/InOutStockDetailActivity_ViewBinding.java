/*
 * ButterKnife view binding for InOutStockDetailActivity: it looks up the board-settings text view
 * and the RecyclerView in the source view, by default the window's decor view, and assigns them to
 * the activity fields. A missing or mistyped view throws during construction. unbind clears both
 * fields, and a second call throws IllegalStateException.
 */
package com.daltetix.chadaoforandroid.ui.stock;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class InOutStockDetailActivity_ViewBinding implements Unbinder {
  private InOutStockDetailActivity target;

  public InOutStockDetailActivity_ViewBinding(InOutStockDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InOutStockDetailActivity_ViewBinding(InOutStockDetailActivity target, View source) {
    this.target = target;

    target.tvBoardSetting = Utils.findRequiredViewAsType(source, R.id.tvBoardSetting, "field 'tvBoardSetting'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InOutStockDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBoardSetting = null;
    target.recyclerView = null;
  }
}
