/*
 * Connects BuyVipIndexActivity's recyclerView and viewStub fields to views found by id, and clears
 * them in unbind.
 */
package com.daltetix.chadaoforandroid.ui.mine;

import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class BuyVipIndexActivity_ViewBinding implements Unbinder {
  private BuyVipIndexActivity target;

  public BuyVipIndexActivity_ViewBinding(BuyVipIndexActivity target) {
    // The decor view serves as the lookup root for both ids.
    this(target, target.getWindow().getDecorView());
  }

  public BuyVipIndexActivity_ViewBinding(BuyVipIndexActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    BuyVipIndexActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.viewStub = null;
  }
}
