/*
 * Connects SupplierActivity's annotated fields to views in its layout. Each field is looked up by
 * id under a root view and cast to its declared type, and unbind sets all of them back to null.
 */
package com.daltetix.chadaoforandroid.ui.purchase;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.textview.ImageCenterTextView;

public class SupplierActivity_ViewBinding implements Unbinder {
  private SupplierActivity target;

  public SupplierActivity_ViewBinding(SupplierActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SupplierActivity_ViewBinding(SupplierActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an error naming the field if the id is missing or the view has
    // another type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", AppCompatTextView.class);
    target.rbSupplierDefault = Utils.findRequiredViewAsType(source, R.id.rbSupplierDefault, "field 'rbSupplierDefault'", AppCompatTextView.class);
    target.tvSupplierVolume = Utils.findRequiredViewAsType(source, R.id.tvSupplierVolume, "field 'tvSupplierVolume'", ImageCenterTextView.class);
    target.tvSupplierCredit = Utils.findRequiredViewAsType(source, R.id.tvSupplierCredit, "field 'tvSupplierCredit'", ImageCenterTextView.class);
    target.tvSupplierAddress = Utils.findRequiredViewAsType(source, R.id.tvSupplierAddress, "field 'tvSupplierAddress'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SupplierActivity target = this.target;
    // target is cleared first, so a second call to unbind throws; the activity then holds no
    // references to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rbSupplierDefault = null;
    target.tvSupplierVolume = null;
    target.tvSupplierCredit = null;
    target.tvSupplierAddress = null;
    target.recyclerView = null;
  }
}
