/*
 * Binds six views of the settings layout to fields of SystemSettingActivity through ButterKnife,
 * and clears them again. The one-argument constructor searches the whole window. The two-argument
 * constructor looks up each id under the given root and casts the view to the field's type. unbind
 * sets every field back to null and may run only once.
 */
package com.daltetix.chadaoforandroid.ui.mine.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

public class SystemSettingActivity_ViewBinding implements Unbinder {
  private SystemSettingActivity target;

  @UiThread
  public SystemSettingActivity_ViewBinding(SystemSettingActivity target) {
    // The decor view is the root of the activity's whole window, so each id is searched across the
    // full screen. The content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemSettingActivity_ViewBinding(SystemSettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found or the view is not of the given class.
    // The quoted text names the field in that error.
    target.tvChangePassword = Utils.findRequiredViewAsType(source, R.id.tvChangePassword, "field 'tvChangePassword'", TextView.class);
    target.tvClearCache = Utils.findRequiredViewAsType(source, R.id.tvClearCache, "field 'tvClearCache'", TextView.class);
    target.tvUpdateApp = Utils.findRequiredViewAsType(source, R.id.tvUpdateApp, "field 'tvUpdateApp'", TextView.class);
    target.tvHelpAndTickling = Utils.findRequiredViewAsType(source, R.id.tvHelpAndTickling, "field 'tvHelpAndTickling'", TextView.class);
    target.tvAboutOut = Utils.findRequiredViewAsType(source, R.id.tvAboutOut, "field 'tvAboutOut'", TextView.class);
    target.tvAppExitSetting = Utils.findRequiredViewAsType(source, R.id.tvAppExitSetting, "field 'tvAppExitSetting'", SuperButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemSettingActivity target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChangePassword = null;
    target.tvClearCache = null;
    target.tvUpdateApp = null;
    target.tvHelpAndTickling = null;
    target.tvAboutOut = null;
    target.tvAppExitSetting = null;
  }
}
