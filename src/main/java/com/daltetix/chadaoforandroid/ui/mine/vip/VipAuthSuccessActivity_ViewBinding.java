/*
 * Connects VipAuthSuccessActivity's recyclerView and viewStub fields to views found by ID, and
 * unbind clears them; unbind may run only once.
 */
package com.daltetix.chadaoforandroid.ui.mine.vip;

import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class VipAuthSuccessActivity_ViewBinding implements Unbinder {
  private VipAuthSuccessActivity target;

  public VipAuthSuccessActivity_ViewBinding(VipAuthSuccessActivity target) {
    // Uses the window's decor view as the root when none is passed.
    this(target, target.getWindow().getDecorView());
  }

  public VipAuthSuccessActivity_ViewBinding(VipAuthSuccessActivity target, View source) {
    this.target = target;

    // Throws if either ID is missing or belongs to a view of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    VipAuthSuccessActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.viewStub = null;
  }
}
