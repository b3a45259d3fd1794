/*
 * Puts the SwitchButton with id switchAutoStock into the activity's switchAutoStock field and
 * nulls it again on unbind. The one-argument constructor searches the window's decor view, so the
 * activity's layout must already be set or the required lookup throws.
 */
package com.daltetix.chadaoforandroid.ui.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.button.SwitchButton;

public class SyncAchievementStateActivity_ViewBinding implements Unbinder {
  private SyncAchievementStateActivity target;

  public SyncAchievementStateActivity_ViewBinding(SyncAchievementStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SyncAchievementStateActivity_ViewBinding(SyncAchievementStateActivity target,
      View source) {
    this.target = target;

    target.switchAutoStock = Utils.findRequiredViewAsType(source, R.id.switchAutoStock, "field 'switchAutoStock'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    SyncAchievementStateActivity target = this.target;
    // Releasing twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchAutoStock = null;
  }
}
