/*
 * Finds the RecyclerView of InOutNoInventoryActivity under a root view, stores it in its field,
 * and clears it on unbind.
 */
package com.daltetix.chadaoforandroid.ui.main.achievement;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class InOutNoInventoryActivity_ViewBinding implements Unbinder {
  private InOutNoInventoryActivity target;

  public InOutNoInventoryActivity_ViewBinding(InOutNoInventoryActivity target) {
    // Searches from the window's decor view, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public InOutNoInventoryActivity_ViewBinding(InOutNoInventoryActivity target, View source) {
    this.target = target;

    // Required lookup: ButterKnife throws if the id is absent or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InOutNoInventoryActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
