/*
 * Binds RecRecordActivity's two spinners, its refresh layout and its list to the views with
 * matching ids, and clears those fields on unbind.
 */
package com.daltetix.chadaoforandroid.ui.bill.good;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.spinner.materialspinner.MaterialSpinner;

public class RecRecordActivity_ViewBinding implements Unbinder {
  private RecRecordActivity target;

  public RecRecordActivity_ViewBinding(RecRecordActivity target) {
    // The decor view is the search root, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public RecRecordActivity_ViewBinding(RecRecordActivity target, View source) {
    this.target = target;

    // Lookups throw if an id is absent or its view cannot be cast to the field's type; the quoted
    // field name appears in that error.
    target.tvRecordDate = Utils.findRequiredViewAsType(source, R.id.tv_record_date, "field 'tvRecordDate'", MaterialSpinner.class);
    target.tvReceptionRecord = Utils.findRequiredViewAsType(source, R.id.tvReceptionRecord, "field 'tvReceptionRecord'", MaterialSpinner.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Once target is null, a repeat unbind throws; nulling the four fields drops the activity's
    // references to its views.
    RecRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecordDate = null;
    target.tvReceptionRecord = null;
    target.refresh = null;
    target.recyclerView = null;
  }
}
