/*
 * Finds the three views the activity uses by id under the given root view and assigns them to the
 * activity's fields. The one-argument constructor uses the window's decor view as that root.
 * unbind sets the fields back to null and throws IllegalStateException if it is called a second
 * time.
 */
package com.daltetix.chadaoforandroid.ui.print;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.button.SwitchButton;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

public class PrintSetActivity_ViewBinding implements Unbinder {
  private PrintSetActivity target;

  public PrintSetActivity_ViewBinding(PrintSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrintSetActivity_ViewBinding(PrintSetActivity target, View source) {
    this.target = target;

    target.sbPrintSwitch = Utils.findRequiredViewAsType(source, R.id.sbPrintSwitch, "field 'sbPrintSwitch'", SwitchButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvPrintFinish = Utils.findRequiredViewAsType(source, R.id.tvPrintFinish, "field 'tvPrintFinish'", SuperButton.class);
  }

  @Override
  public void unbind() {
    PrintSetActivity target = this.target;
    // target is cleared after the first call, which is how a repeated unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sbPrintSwitch = null;
    target.recyclerView = null;
    target.tvPrintFinish = null;
  }
}
