/*
 * Connects BlockGoodGroupDialog's four view fields to views inside an inflated layout, and
 * releases them later. The constructor looks each one up by id as a required view of the expected
 * class. unbind nulls those fields and drops its own reference to the target.
 */
package com.daltetix.chadaoforandroid.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class BlockGoodGroupDialog_ViewBinding implements Unbinder {
  private BlockGoodGroupDialog target;

  public BlockGoodGroupDialog_ViewBinding(BlockGoodGroupDialog target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvDialogGroupNewGroup = Utils.findRequiredViewAsType(source, R.id.tvDialogGroupNewGroup, "field 'tvDialogGroupNewGroup'", TextView.class);
    target.tvDialogGroupCancel = Utils.findRequiredViewAsType(source, R.id.tvDialogGroupCancel, "field 'tvDialogGroupCancel'", TextView.class);
    target.tvDialogGroupConfirm = Utils.findRequiredViewAsType(source, R.id.tvDialogGroupConfirm, "field 'tvDialogGroupConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    BlockGoodGroupDialog target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvDialogGroupNewGroup = null;
    target.tvDialogGroupCancel = null;
    target.tvDialogGroupConfirm = null;
  }
}
