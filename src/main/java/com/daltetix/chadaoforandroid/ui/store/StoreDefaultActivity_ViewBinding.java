/*
 * Copies the title text view and the expandable shop list from a view tree into a
 * StoreDefaultActivity, and unbind clears both fields. Both views are required, so a layout
 * missing either id, or holding a different view class under it, fails at construction.
 */
package com.daltetix.chadaoforandroid.ui.store;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.listview.DeployExpandableListView;

public class StoreDefaultActivity_ViewBinding implements Unbinder {
  private StoreDefaultActivity target;

  public StoreDefaultActivity_ViewBinding(StoreDefaultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreDefaultActivity_ViewBinding(StoreDefaultActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.expandListView = Utils.findRequiredViewAsType(source, R.id.expandListView, "field 'expandListView'", DeployExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreDefaultActivity target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the view references held by the activity.
    target.toolbarTitle = null;
    target.expandListView = null;
  }
}
