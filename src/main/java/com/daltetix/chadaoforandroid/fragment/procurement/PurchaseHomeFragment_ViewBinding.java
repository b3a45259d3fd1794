/*
 * Wires PurchaseHomeFragment's view fields to views found by id inside a source view, and later
 * clears them. The constructor fills all seven fields at once, using ButterKnife's
 * Utils.findRequiredViewAsType to look up each id and check the view's class. unbind() then nulls
 * the same fields and ends the binding, so it must follow construction and can run only once.
 */
package com.daltetix.chadaoforandroid.fragment.procurement;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PurchaseHomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills; set to null by unbind(), which is how a repeated
   * unbind() is detected.
   */
  private PurchaseHomeFragment target;

  public PurchaseHomeFragment_ViewBinding(PurchaseHomeFragment target, View source) {
    this.target = target;

    // The string names the field so that a failed lookup can report which binding broke, for
    // example when the layout lacks R.id.recyclerView or the view there is not a
    // GlideStateRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", GlideStateRecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.homeBack = Utils.findRequiredViewAsType(source, R.id.homeBack, "field 'homeBack'", AppCompatImageView.class);
    target.homeMsg = Utils.findRequiredViewAsType(source, R.id.homeMsg, "field 'homeMsg'", AppCompatImageView.class);
    target.homeTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.homeTitleBarLayout, "field 'homeTitleBarLayout'", LinearLayout.class);
    target.floatRecyclerTop = Utils.findRequiredViewAsType(source, R.id.floatRecyclerTop, "field 'floatRecyclerTop'", FloatingActionButton.class);
    target.purchaseMainSearch = Utils.findRequiredViewAsType(source, R.id.purchaseMainSearch, "field 'purchaseMainSearch'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    PurchaseHomeFragment target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so the binding stops holding the fragment even while the
    // views are being released below.
    this.target = null;

    target.recyclerView = null;
    target.smartRefresh = null;
    target.homeBack = null;
    target.homeMsg = null;
    target.homeTitleBarLayout = null;
    target.floatRecyclerTop = null;
    target.purchaseMainSearch = null;
  }
}
