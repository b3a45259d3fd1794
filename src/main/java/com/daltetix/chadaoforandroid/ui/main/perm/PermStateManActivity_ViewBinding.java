/*
 * Binds PermStateManActivity's recyclerView field to the view with id recyclerView, searched in
 * the window's decor view unless a source view is given. unbind nulls that field and the stored
 * target, and calling it a second time throws IllegalStateException.
 */
package com.daltetix.chadaoforandroid.ui.main.perm;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class PermStateManActivity_ViewBinding implements Unbinder {
  private PermStateManActivity target;

  public PermStateManActivity_ViewBinding(PermStateManActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PermStateManActivity_ViewBinding(PermStateManActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PermStateManActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
