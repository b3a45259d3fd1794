/*
 * Binds the views of SupplierGoodListActivity by id into the activity's fields, and clears them
 * again on unbind. The two-argument constructor does every lookup; unbind nulls the same eight
 * fields.
 */
package com.daltetix.chadaoforandroid.ui.purchase;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.textview.ImageCenterRadioButton;

public class SupplierGoodListActivity_ViewBinding implements Unbinder {
  private SupplierGoodListActivity target;

  /**
   * Uses the window's decor view as the root, so the views are searched for across the whole
   * activity layout. The activity's content must already be set when this runs.
   */
  public SupplierGoodListActivity_ViewBinding(SupplierGoodListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing from the layout or the view has a different class. The
   * quoted field name is what appears in that error message.
   */
  public SupplierGoodListActivity_ViewBinding(SupplierGoodListActivity target, View source) {
    this.target = target;

    target.rbSupplierNewGood = Utils.findRequiredViewAsType(source, R.id.rbSupplierNewGood, "field 'rbSupplierNewGood'", RadioButton.class);
    // This one is cast to ImageCenterRadioButton rather than a plain RadioButton, so the layout
    // must declare that widget class for rbSupplierGoodPrice.
    target.rbSupplierGoodPrice = Utils.findRequiredViewAsType(source, R.id.rbSupplierGoodPrice, "field 'rbSupplierGoodPrice'", ImageCenterRadioButton.class);
    target.rbSupplierGoodSale = Utils.findRequiredViewAsType(source, R.id.rbSupplierGoodSale, "field 'rbSupplierGoodSale'", RadioButton.class);
    target.rbSupplierGoodCollect = Utils.findRequiredViewAsType(source, R.id.rbSupplierGoodCollect, "field 'rbSupplierGoodCollect'", RadioButton.class);
    target.rbSupplierGoodHumanQi = Utils.findRequiredViewAsType(source, R.id.rbSupplierGoodHumanQi, "field 'rbSupplierGoodHumanQi'", RadioButton.class);
    target.rgSupplierGoodList = Utils.findRequiredViewAsType(source, R.id.rgSupplierGoodList, "field 'rgSupplierGoodList'", RadioGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SupplierGoodListActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind call fail here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbSupplierNewGood = null;
    target.rbSupplierGoodPrice = null;
    target.rbSupplierGoodSale = null;
    target.rbSupplierGoodCollect = null;
    target.rbSupplierGoodHumanQi = null;
    target.rgSupplierGoodList = null;
    target.recyclerView = null;
    target.etSearch = null;
  }
}
