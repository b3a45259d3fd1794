/*
 * Connects GoodClassActivity's recyclerView field to the view with id recyclerView and clears it
 * again on unbind; the one-argument constructor searches the activity's decor view.
 */
package com.daltetix.chadaoforandroid.ui.purchase;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class GoodClassActivity_ViewBinding implements Unbinder {
  private GoodClassActivity target;

  @UiThread
  public GoodClassActivity_ViewBinding(GoodClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodClassActivity_ViewBinding(GoodClassActivity target, View source) {
    this.target = target;

    // The lookup throws, naming the field, if the view is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    GoodClassActivity target = this.target;
    // target is nulled below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
