/*
 * Finds the five views SyncAchieveBindActivity marks with @BindView under a root view, stores them
 * in its fields, and nulls them on unbind.
 */
package com.daltetix.chadaoforandroid.ui.main.achievement;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class SyncAchieveBindActivity_ViewBinding implements Unbinder {
  private SyncAchieveBindActivity target;

  public SyncAchieveBindActivity_ViewBinding(SyncAchieveBindActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SyncAchieveBindActivity_ViewBinding(SyncAchieveBindActivity target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if the id is missing or the view is not of the
    // given AppCompat class.
    target.achieveAcc = Utils.findRequiredViewAsType(source, R.id.achieveAcc, "field 'achieveAcc'", AppCompatEditText.class);
    target.achievePwd = Utils.findRequiredViewAsType(source, R.id.achievePwd, "field 'achievePwd'", AppCompatEditText.class);
    target.achieveSubmit = Utils.findRequiredViewAsType(source, R.id.achieveSubmit, "field 'achieveSubmit'", AppCompatTextView.class);
    target.shopAchieveAcc = Utils.findRequiredViewAsType(source, R.id.shopAchieveAcc, "field 'shopAchieveAcc'", AppCompatEditText.class);
    target.tvAchieveShopName = Utils.findRequiredViewAsType(source, R.id.tvAchieveShopName, "field 'tvAchieveShopName'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SyncAchieveBindActivity target = this.target;
    // Unbinding again after the fields are cleared throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.achieveAcc = null;
    target.achievePwd = null;
    target.achieveSubmit = null;
    target.shopAchieveAcc = null;
    target.tvAchieveShopName = null;
  }
}
