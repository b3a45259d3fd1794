/*
 * Connects a FinancePayWaySetActivity to its ViewStub by id under the given root view, which
 * defaults to the window decor view, and nulls the field on unbind.
 */
package com.daltetix.chadaoforandroid.ui.finance;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class FinancePayWaySetActivity_ViewBinding implements Unbinder {
  private FinancePayWaySetActivity target;

  public FinancePayWaySetActivity_ViewBinding(FinancePayWaySetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FinancePayWaySetActivity_ViewBinding(FinancePayWaySetActivity target, View source) {
    this.target = target;

    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    FinancePayWaySetActivity target = this.target;
    // Clearing target first makes any later unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStub = null;
  }
}
