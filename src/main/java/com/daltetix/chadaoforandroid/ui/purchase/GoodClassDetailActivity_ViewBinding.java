/*
 * Connects GoodClassDetailActivity's recyclerView field to the view with id recyclerView and nulls
 * it on unbind; the one-argument constructor searches the activity's decor view.
 */
package com.daltetix.chadaoforandroid.ui.purchase;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class GoodClassDetailActivity_ViewBinding implements Unbinder {
  private GoodClassDetailActivity target;

  @UiThread
  public GoodClassDetailActivity_ViewBinding(GoodClassDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodClassDetailActivity_ViewBinding(GoodClassDetailActivity target, View source) {
    this.target = target;

    // The lookup throws, naming the field, when no RecyclerView has this id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    GoodClassDetailActivity target = this.target;
    // Because target is cleared just below, calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
