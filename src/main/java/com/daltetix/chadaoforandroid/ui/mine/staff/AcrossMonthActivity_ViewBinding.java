/*
 * Binds the RecyclerView and the add button of AcrossMonthActivity's layout to its fields through
 * ButterKnife. It uses the decor view when no root is given. unbind sets both fields to null and
 * refuses a second call.
 */
package com.daltetix.chadaoforandroid.ui.mine.staff;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

public class AcrossMonthActivity_ViewBinding implements Unbinder {
  private AcrossMonthActivity target;

  @UiThread
  public AcrossMonthActivity_ViewBinding(AcrossMonthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcrossMonthActivity_ViewBinding(AcrossMonthActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, with the quoted field name in the
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvNewAcrossMonth = Utils.findRequiredViewAsType(source, R.id.tvNewAcrossMonth, "field 'tvNewAcrossMonth'", SuperButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcrossMonthActivity target = this.target;
    // target is cleared on the first unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvNewAcrossMonth = null;
  }
}
