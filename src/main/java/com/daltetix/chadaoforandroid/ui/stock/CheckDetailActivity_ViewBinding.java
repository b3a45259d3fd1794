/*
 * ButterKnife view binding for CheckDetailActivity: it finds the remark text view and the
 * GlideStateRecyclerView in the source view, by default the window's decor view, and assigns them
 * to the activity fields. A missing id or wrong view type throws during binding. unbind nulls both
 * fields, and a second call throws IllegalStateException.
 */
package com.daltetix.chadaoforandroid.ui.stock;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;

public class CheckDetailActivity_ViewBinding implements Unbinder {
  private CheckDetailActivity target;

  public CheckDetailActivity_ViewBinding(CheckDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckDetailActivity_ViewBinding(CheckDetailActivity target, View source) {
    this.target = target;

    target.tvStockRecordRemark = Utils.findRequiredViewAsType(source, R.id.tvStockRecordRemark, "field 'tvStockRecordRemark'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", GlideStateRecyclerView.class);
  }

  @Override
  public void unbind() {
    CheckDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStockRecordRemark = null;
    target.recyclerView = null;
  }
}
