/*
 * Connects a FinanceManActivity to the ViewStub that holds its content, found by id under the
 * given root, and nulls the field on unbind; a second unbind throws.
 */
package com.daltetix.chadaoforandroid.ui.finance;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class FinanceManActivity_ViewBinding implements Unbinder {
  private FinanceManActivity target;

  public FinanceManActivity_ViewBinding(FinanceManActivity target) {
    // Uses the window decor view as the root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  public FinanceManActivity_ViewBinding(FinanceManActivity target, View source) {
    this.target = target;

    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    FinanceManActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStub = null;
  }
}
