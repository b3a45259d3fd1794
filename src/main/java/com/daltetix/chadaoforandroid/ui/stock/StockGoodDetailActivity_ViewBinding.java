/*
 * Binds the ViewStub of StockGoodDetailActivity by id, failing if it is missing or not a ViewStub.
 * unbind clears it and throws on a second call.
 */
package com.daltetix.chadaoforandroid.ui.stock;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class StockGoodDetailActivity_ViewBinding implements Unbinder {
  private StockGoodDetailActivity target;

  /**
   * Uses the decor view as the root, so the content view must already be set.
   */
  public StockGoodDetailActivity_ViewBinding(StockGoodDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StockGoodDetailActivity_ViewBinding(StockGoodDetailActivity target, View source) {
    this.target = target;

    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    StockGoodDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStub = null;
  }
}
