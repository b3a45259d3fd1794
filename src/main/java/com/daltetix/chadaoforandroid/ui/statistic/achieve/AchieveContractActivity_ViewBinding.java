/*
 * Fills the four contract row fields of AchieveContractActivity from its view tree by id, and
 * clears them again on unbind.
 */
package com.daltetix.chadaoforandroid.ui.statistic.achieve;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class AchieveContractActivity_ViewBinding implements Unbinder {
  private AchieveContractActivity target;

  public AchieveContractActivity_ViewBinding(AchieveContractActivity target) {
    // Without an explicit root, views are searched for in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AchieveContractActivity_ViewBinding(AchieveContractActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the id is absent from
    // the layout.
    target.rlContractOne = Utils.findRequiredViewAsType(source, R.id.rlContractOne, "field 'rlContractOne'", RelativeLayout.class);
    target.rlContractTwo = Utils.findRequiredViewAsType(source, R.id.rlContractTwo, "field 'rlContractTwo'", RelativeLayout.class);
    target.rlContractThree = Utils.findRequiredViewAsType(source, R.id.rlContractThree, "field 'rlContractThree'", RelativeLayout.class);
    target.rlContractFour = Utils.findRequiredViewAsType(source, R.id.rlContractFour, "field 'rlContractFour'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AchieveContractActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContractOne = null;
    target.rlContractTwo = null;
    target.rlContractThree = null;
    target.rlContractFour = null;
  }
}
