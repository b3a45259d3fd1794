/*
 * Fills each @BindView field of PurchaseGoodListActivity with the view of the same id found under
 * a root view, and unbind sets them all back to null. findRequiredViewAsType fails at bind time if
 * an id is missing from the layout or its view has another type, with the field name in the
 * message. An instance binds one activity, and unbind may run only once.
 */
package com.daltetix.chadaoforandroid.ui.purchase;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.textview.ImageCenterTextView;

public class PurchaseGoodListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind is detected.
   */
  private PurchaseGoodListActivity target;

  public PurchaseGoodListActivity_ViewBinding(PurchaseGoodListActivity target) {
    // With no root given, views are searched under the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseGoodListActivity_ViewBinding(PurchaseGoodListActivity target, View source) {
    this.target = target;

    // Each layout view type must match its field's declared type, for example ImageCenterTextView
    // for the two tab views.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", AppCompatTextView.class);
    target.tvComprehensiveRanking = Utils.findRequiredViewAsType(source, R.id.tvComprehensiveRanking, "field 'tvComprehensiveRanking'", ImageCenterTextView.class);
    target.tvGoodsListSalesVolume = Utils.findRequiredViewAsType(source, R.id.tvGoodsListSalesVolume, "field 'tvGoodsListSalesVolume'", AppCompatTextView.class);
    target.tvScreenGoodsList = Utils.findRequiredViewAsType(source, R.id.tvScreenGoodsList, "field 'tvScreenGoodsList'", ImageCenterTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etMinPrice = Utils.findRequiredViewAsType(source, R.id.etMinPrice, "field 'etMinPrice'", AppCompatEditText.class);
    target.etMaxPrice = Utils.findRequiredViewAsType(source, R.id.etMaxPrice, "field 'etMaxPrice'", AppCompatEditText.class);
    target.tvDrawerAllBrand = Utils.findRequiredViewAsType(source, R.id.tvDrawerAllBrand, "field 'tvDrawerAllBrand'", TextView.class);
    target.ivDrawerAllBrand = Utils.findRequiredViewAsType(source, R.id.ivDrawerAllBrand, "field 'ivDrawerAllBrand'", AppCompatImageView.class);
    target.drawerRecyclerView = Utils.findRequiredViewAsType(source, R.id.drawerRecyclerView, "field 'drawerRecyclerView'", RecyclerView.class);
    target.purchaseGoodsListReset = Utils.findRequiredViewAsType(source, R.id.purchaseGoodsListReset, "field 'purchaseGoodsListReset'", TextView.class);
    target.purchaseGoodsListConfirm = Utils.findRequiredViewAsType(source, R.id.purchaseGoodsListConfirm, "field 'purchaseGoodsListConfirm'", TextView.class);
    target.drawerPurchaseGoodsList = Utils.findRequiredViewAsType(source, R.id.drawerPurchaseGoodsList, "field 'drawerPurchaseGoodsList'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    PurchaseGoodListActivity target = this.target;
    // A second call finds target null and throws rather than clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; any later use of them
    // throws NullPointerException.
    target.etSearch = null;
    target.tvComprehensiveRanking = null;
    target.tvGoodsListSalesVolume = null;
    target.tvScreenGoodsList = null;
    target.recyclerView = null;
    target.etMinPrice = null;
    target.etMaxPrice = null;
    target.tvDrawerAllBrand = null;
    target.ivDrawerAllBrand = null;
    target.drawerRecyclerView = null;
    target.purchaseGoodsListReset = null;
    target.purchaseGoodsListConfirm = null;
    target.drawerPurchaseGoodsList = null;
  }
}
