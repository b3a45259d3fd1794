/*
 * Puts the two radio buttons, their radio group, the list and the image button into the matching
 * CheckSyncActivity fields by id, and nulls all five on unbind. The one-argument constructor
 * searches the window's decor view, so the layout must be set first. Each lookup throws if its id
 * is missing or the view has another type.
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

public class CheckSyncActivity_ViewBinding implements Unbinder {
  private CheckSyncActivity target;

  public CheckSyncActivity_ViewBinding(CheckSyncActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckSyncActivity_ViewBinding(CheckSyncActivity target, View source) {
    // The target is kept only so unbind can clear its fields later.
    this.target = target;

    target.rbNoSync = Utils.findRequiredViewAsType(source, R.id.rbNoSync, "field 'rbNoSync'", RadioButton.class);
    target.rbSync = Utils.findRequiredViewAsType(source, R.id.rbSync, "field 'rbSync'", RadioButton.class);
    target.rgSyncState = Utils.findRequiredViewAsType(source, R.id.rgSyncState, "field 'rgSyncState'", RadioGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivLookSyncOrder = Utils.findRequiredViewAsType(source, R.id.ivLookSyncOrder, "field 'ivLookSyncOrder'", ImageView.class);
  }

  @Override
  public void unbind() {
    CheckSyncActivity target = this.target;
    // Releasing twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbNoSync = null;
    target.rbSync = null;
    target.rgSyncState = null;
    target.recyclerView = null;
    target.ivLookSyncOrder = null;
  }
}
