/*
 * Binds BalAccountActivity's search field, search icon and recyclerView to their ids, searching
 * the window's decor view when only the activity is given; a view that is missing or of another
 * type throws during binding.
 */
package com.daltetix.chadaoforandroid.ui.bill.fast;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;

public class BalAccountActivity_ViewBinding implements Unbinder {

  private BalAccountActivity target;

  public BalAccountActivity_ViewBinding(BalAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BalAccountActivity_ViewBinding(BalAccountActivity target, View source) {
    this.target = target;

    target.etSearch = Utils
        .findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", AppCompatEditText.class);
    target.ivSearchPayWay = Utils.findRequiredViewAsType(source, R.id.ivSearchPayWay,
        "field 'ivSearchPayWay'", AppCompatImageView.class);
    target.recyclerView = Utils
        .findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'",
            GlideStateRecyclerView.class);
  }

  @Override
  public void unbind() {
    BalAccountActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind throw, and nulling the three fields releases the
    // activity's hold on its views.
    this.target = null;

    target.etSearch = null;
    target.ivSearchPayWay = null;
    target.recyclerView = null;
  }
}
