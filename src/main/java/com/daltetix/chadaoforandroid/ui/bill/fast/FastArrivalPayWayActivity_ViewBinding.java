/*
 * Finds the search field, search button and recycler view by id in the pay-way activity's window
 * or a given root, and stores them in its fields. unbind nulls all three fields and throws if it
 * is called again after the first time.
 */
package com.daltetix.chadaoforandroid.ui.bill.fast;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;

public class FastArrivalPayWayActivity_ViewBinding implements Unbinder {
  private FastArrivalPayWayActivity target;

  public FastArrivalPayWayActivity_ViewBinding(FastArrivalPayWayActivity target) {
    // The one-argument form searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FastArrivalPayWayActivity_ViewBinding(FastArrivalPayWayActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", AppCompatEditText.class);
    target.ivSearchPayWay = Utils.findRequiredViewAsType(source, R.id.ivSearchPayWay, "field 'ivSearchPayWay'", AppCompatImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", GlideStateRecyclerView.class);
  }

  @Override
  public void unbind() {
    FastArrivalPayWayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind throw instead of nulling the fields
    // twice.
    this.target = null;

    target.etSearch = null;
    target.ivSearchPayWay = null;
    target.recyclerView = null;
  }
}
