/*
 * Puts the RecyclerView with id recyclerView into CheckNoSyncActivity's field and nulls it on
 * unbind. The one-argument constructor searches the window's decor view, so the layout must be set
 * before binding.
 */
package com.daltetix.chadaoforandroid.ui.main.achievement;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class CheckNoSyncActivity_ViewBinding implements Unbinder {
  private CheckNoSyncActivity target;

  public CheckNoSyncActivity_ViewBinding(CheckNoSyncActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckNoSyncActivity_ViewBinding(CheckNoSyncActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CheckNoSyncActivity target = this.target;
    // Releasing twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
