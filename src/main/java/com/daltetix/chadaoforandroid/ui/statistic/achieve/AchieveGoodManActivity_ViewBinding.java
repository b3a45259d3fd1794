/*
 * Assigns the recycler view and confirm button of AchieveGoodManActivity from its view tree by id,
 * and clears both fields on unbind.
 */
package com.daltetix.chadaoforandroid.ui.statistic.achieve;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

public class AchieveGoodManActivity_ViewBinding implements Unbinder {
  private AchieveGoodManActivity target;

  public AchieveGoodManActivity_ViewBinding(AchieveGoodManActivity target) {
    // The decor view of the activity's window is the root searched for the views.
    this(target, target.getWindow().getDecorView());
  }

  public AchieveGoodManActivity_ViewBinding(AchieveGoodManActivity target, View source) {
    this.target = target;

    // A missing id, or a view of a different type, makes findRequiredViewAsType throw while
    // binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", GlideStateRecyclerView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", SuperButton.class);
  }

  @Override
  public void unbind() {
    AchieveGoodManActivity target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvConfirm = null;
  }
}
