/*
 * Binds the six tile views of SyncAchievementActivity by id and clears them again. The
 * one-argument constructor searches the activity's decor view. Each lookup fails if the id is
 * missing or the view is not an XUIFrameLayout. unbind nulls every field as well as the stored
 * target.
 */
package com.daltetix.chadaoforandroid.ui.main.achievement;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.layout.XUIFrameLayout;

public class SyncAchievementActivity_ViewBinding implements Unbinder {
  private SyncAchievementActivity target;

  public SyncAchievementActivity_ViewBinding(SyncAchievementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SyncAchievementActivity_ViewBinding(SyncAchievementActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the lookup fails.
    target.linear1 = Utils.findRequiredViewAsType(source, R.id.linear1, "field 'linear1'", XUIFrameLayout.class);
    target.linear2 = Utils.findRequiredViewAsType(source, R.id.linear2, "field 'linear2'", XUIFrameLayout.class);
    target.linear3 = Utils.findRequiredViewAsType(source, R.id.linear3, "field 'linear3'", XUIFrameLayout.class);
    target.linear4 = Utils.findRequiredViewAsType(source, R.id.linear4, "field 'linear4'", XUIFrameLayout.class);
    target.linear5 = Utils.findRequiredViewAsType(source, R.id.linear5, "field 'linear5'", XUIFrameLayout.class);
    target.achieveAccountMan = Utils.findRequiredViewAsType(source, R.id.achieve_account_man, "field 'achieveAccountMan'", XUIFrameLayout.class);
  }

  @Override
  public void unbind() {
    SyncAchievementActivity target = this.target;
    // Guards against a second unbind, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linear1 = null;
    target.linear2 = null;
    target.linear3 = null;
    target.linear4 = null;
    target.linear5 = null;
    target.achieveAccountMan = null;
  }
}
