/*
 * Binds BackstageActivity's recyclerView field to the view with that id, searching the window's
 * decor view when only the activity is given; a missing view or one of the wrong type throws
 * during binding.
 */
package com.daltetix.chadaoforandroid.ui.bill.fast;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;

public class BackstageActivity_ViewBinding implements Unbinder {

  private BackstageActivity target;

  public BackstageActivity_ViewBinding(BackstageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BackstageActivity_ViewBinding(BackstageActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils
        .findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'",
            GlideStateRecyclerView.class);
  }

  @Override
  public void unbind() {
    BackstageActivity target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
  }
}
