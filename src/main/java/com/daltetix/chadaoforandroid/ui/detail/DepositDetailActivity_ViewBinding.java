/*
 * Binds the viewStub field of DepositDetailActivity to R.id.viewStub in the root view and clears
 * it in unbind. Calling unbind a second time throws IllegalStateException.
 */
package com.daltetix.chadaoforandroid.ui.detail;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class DepositDetailActivity_ViewBinding implements Unbinder {
  private DepositDetailActivity target;

  public DepositDetailActivity_ViewBinding(DepositDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DepositDetailActivity_ViewBinding(DepositDetailActivity target, View source) {
    this.target = target;

    // Throws if R.id.viewStub is absent or is not a ViewStub.
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    DepositDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStub = null;
  }
}
