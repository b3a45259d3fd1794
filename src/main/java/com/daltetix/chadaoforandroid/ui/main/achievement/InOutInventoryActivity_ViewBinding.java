/*
 * Finds the five views InOutInventoryActivity marks with @BindView under a root view, stores them
 * in its fields, and clears those fields on unbind.
 */
package com.daltetix.chadaoforandroid.ui.main.achievement;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class InOutInventoryActivity_ViewBinding implements Unbinder {
  private InOutInventoryActivity target;

  public InOutInventoryActivity_ViewBinding(InOutInventoryActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public InOutInventoryActivity_ViewBinding(InOutInventoryActivity target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if the id is missing from the layout or the view
    // is not of the given class.
    target.rbNoSync = Utils.findRequiredViewAsType(source, R.id.rbNoSync, "field 'rbNoSync'", RadioButton.class);
    target.rbSync = Utils.findRequiredViewAsType(source, R.id.rbSync, "field 'rbSync'", RadioButton.class);
    target.rgSyncState = Utils.findRequiredViewAsType(source, R.id.rgSyncState, "field 'rgSyncState'", RadioGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivLookSyncOrder = Utils.findRequiredViewAsType(source, R.id.ivLookSyncOrder, "field 'ivLookSyncOrder'", ImageView.class);
  }

  @Override
  public void unbind() {
    InOutInventoryActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbNoSync = null;
    target.rbSync = null;
    target.rgSyncState = null;
    target.recyclerView = null;
    target.ivLookSyncOrder = null;
  }
}
