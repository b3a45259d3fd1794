/*
 * Binds the recycler view and the print receipt view of IntegralConvertInfoActivity from the root
 * view, and unbind clears both fields. Once target is null, another unbind throws
 * IllegalStateException.
 */
package com.daltetix.chadaoforandroid.ui.detail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class IntegralConvertInfoActivity_ViewBinding implements Unbinder {
  private IntegralConvertInfoActivity target;

  public IntegralConvertInfoActivity_ViewBinding(IntegralConvertInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntegralConvertInfoActivity_ViewBinding(IntegralConvertInfoActivity target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view is of another type, so the activity
    // layout must supply both views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvPrintReceipt = Utils.findRequiredViewAsType(source, R.id.tvPrintReceipt, "field 'tvPrintReceipt'", TextView.class);
  }

  @Override
  public void unbind() {
    IntegralConvertInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvPrintReceipt = null;
  }
}
