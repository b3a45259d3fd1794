/*
 * Fills the activity's two bound fields, the search box and the list, by looking up required views
 * by id, and clears them again on unbind.
 */
package com.daltetix.chadaoforandroid.ui.purchase;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.listview.DisInterceptTouchRecyclerView;

public class PurchaseGoodSearchActivity_ViewBinding implements Unbinder {
  private PurchaseGoodSearchActivity target;

  public PurchaseGoodSearchActivity_ViewBinding(PurchaseGoodSearchActivity target) {
    // When only the activity is given, views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseGoodSearchActivity_ViewBinding(PurchaseGoodSearchActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", AppCompatEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", DisInterceptTouchRecyclerView.class);
  }

  @Override
  public void unbind() {
    PurchaseGoodSearchActivity target = this.target;
    // A second unbind throws here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.recyclerView = null;
  }
}
