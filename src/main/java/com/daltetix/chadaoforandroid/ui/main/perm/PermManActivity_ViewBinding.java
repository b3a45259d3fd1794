/*
 * Binds PermManActivity's recyclerView field to the view with id recyclerView, looked up in the
 * window's decor view unless another source view is passed. unbind clears that field and the
 * stored target, and a second call throws IllegalStateException.
 */
package com.daltetix.chadaoforandroid.ui.main.perm;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class PermManActivity_ViewBinding implements Unbinder {
  private PermManActivity target;

  public PermManActivity_ViewBinding(PermManActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PermManActivity_ViewBinding(PermManActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PermManActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
