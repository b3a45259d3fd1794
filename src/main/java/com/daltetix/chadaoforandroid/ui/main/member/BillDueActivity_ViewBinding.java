/*
 * Binds the toolbar title and recycler view of a BillDueActivity by id and nulls them again in
 * unbind, which may run only once per instance.
 */
package com.daltetix.chadaoforandroid.ui.main.member;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class BillDueActivity_ViewBinding implements Unbinder {
  private BillDueActivity target;

  public BillDueActivity_ViewBinding(BillDueActivity target) {
    // The decor view is the lookup root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public BillDueActivity_ViewBinding(BillDueActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BillDueActivity target = this.target;
    // A repeated unbind on the same instance throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.recyclerView = null;
  }
}
