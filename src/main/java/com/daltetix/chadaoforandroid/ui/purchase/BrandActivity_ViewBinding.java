/*
 * Wires BrandActivity's four view fields to views looked up by id, and unbind clears them again.
 * The one-argument constructor searches the activity window's decor view. Each lookup requires the
 * view to exist with the declared type.
 */
package com.daltetix.chadaoforandroid.ui.purchase;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;
import com.daltetix.chadaoforandroid.widget.view.WaveSideBar;

public class BrandActivity_ViewBinding implements Unbinder {
  private BrandActivity target;

  public BrandActivity_ViewBinding(BrandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The description string names the field in the error raised when a required view is missing or
   * has another type.
   */
  public BrandActivity_ViewBinding(BrandActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", AppCompatTextView.class);
    target.rgBrand = Utils.findRequiredViewAsType(source, R.id.rgBrand, "field 'rgBrand'", RadioGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", GlideStateRecyclerView.class);
    target.brandSideBar = Utils.findRequiredViewAsType(source, R.id.brandSideBar, "field 'brandSideBar'", WaveSideBar.class);
  }

  @Override
  public void unbind() {
    BrandActivity target = this.target;
    // Nulling target first means a repeated unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rgBrand = null;
    target.recyclerView = null;
    target.brandSideBar = null;
  }
}
