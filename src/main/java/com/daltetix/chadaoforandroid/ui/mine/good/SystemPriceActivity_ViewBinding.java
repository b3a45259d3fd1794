/*
 * Connects SystemPriceActivity's two annotated view fields to the views with matching ids under
 * the window's decor view, and clears them again on unbind.
 */
package com.daltetix.chadaoforandroid.ui.mine.good;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.button.SwitchButton;

public class SystemPriceActivity_ViewBinding implements Unbinder {
  private SystemPriceActivity target;

  @UiThread
  public SystemPriceActivity_ViewBinding(SystemPriceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemPriceActivity_ViewBinding(SystemPriceActivity target, View source) {
    this.target = target;

    target.tvActRightTitle = Utils.findRequiredViewAsType(source, R.id.tvActRightTitle, "field 'tvActRightTitle'", AppCompatTextView.class);
    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has another type.
    target.sbSystemPriceSwitch = Utils.findRequiredViewAsType(source, R.id.sbSystemPriceSwitch, "field 'sbSystemPriceSwitch'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemPriceActivity target = this.target;
    // Unbinding may happen only once; the target is cleared before the fields so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActRightTitle = null;
    target.sbSystemPriceSwitch = null;
  }
}
