/*
 * Binds the viewStub field of ExpensesDetailActivity to R.id.viewStub in the root view and sets it
 * back to null in unbind. Once target is null, another unbind throws IllegalStateException.
 */
package com.daltetix.chadaoforandroid.ui.detail;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class ExpensesDetailActivity_ViewBinding implements Unbinder {
  private ExpensesDetailActivity target;

  public ExpensesDetailActivity_ViewBinding(ExpensesDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExpensesDetailActivity_ViewBinding(ExpensesDetailActivity target, View source) {
    this.target = target;

    // Throws if R.id.viewStub is missing or is not a ViewStub.
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    ExpensesDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStub = null;
  }
}
