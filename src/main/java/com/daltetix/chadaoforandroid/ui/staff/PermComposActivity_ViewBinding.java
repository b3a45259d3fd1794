/*
 * Connects PermComposActivity's viewStub field to the view with id viewStub, found in the given
 * source view or, with the one-argument constructor, in the window's decor view. unbind clears
 * that field and the stored target, and a second unbind throws IllegalStateException.
 */
package com.daltetix.chadaoforandroid.ui.staff;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class PermComposActivity_ViewBinding implements Unbinder {
  private PermComposActivity target;

  public PermComposActivity_ViewBinding(PermComposActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PermComposActivity_ViewBinding(PermComposActivity target, View source) {
    this.target = target;

    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    PermComposActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStub = null;
  }
}
