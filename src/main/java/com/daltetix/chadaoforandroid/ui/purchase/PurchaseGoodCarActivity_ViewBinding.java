/*
 * Looks up twelve views of PurchaseGoodCarActivity by id and stores them in the activity's fields.
 * They are an ExpandableListView, a SwipeRefreshLayout, a CheckBox, four TextViews, four
 * LinearLayouts and a SuperButton. The two-argument constructor does every lookup, and the
 * one-argument form only supplies the window's decor view as the root. unbind nulls the same
 * twelve fields and can run only once per binding.
 */
package com.daltetix.chadaoforandroid.ui.purchase;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

public class PurchaseGoodCarActivity_ViewBinding implements Unbinder {
  private PurchaseGoodCarActivity target;

  public PurchaseGoodCarActivity_ViewBinding(PurchaseGoodCarActivity target) {
    // With no explicit root, views are searched under the activity window's decor view, so the
    // layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseGoodCarActivity_ViewBinding(PurchaseGoodCarActivity target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in the message, when the id is missing or the
    // view cannot be cast to the given class, so a layout without one of these ids fails here.
    target.expandableGoodsCar = Utils.findRequiredViewAsType(source, R.id.expandableGoodsCar, "field 'expandableGoodsCar'", ExpandableListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.checkAllGoodsCar = Utils.findRequiredViewAsType(source, R.id.checkAllGoodsCar, "field 'checkAllGoodsCar'", CheckBox.class);
    target.tvGoodsCarCollect = Utils.findRequiredViewAsType(source, R.id.tvGoodsCarCollect, "field 'tvGoodsCarCollect'", TextView.class);
    target.tvGoodsCarDelete = Utils.findRequiredViewAsType(source, R.id.tvGoodsCarDelete, "field 'tvGoodsCarDelete'", TextView.class);
    target.llOperateGoodsCar = Utils.findRequiredViewAsType(source, R.id.llOperateGoodsCar, "field 'llOperateGoodsCar'", LinearLayout.class);
    target.tvGoodsCarAllPrice = Utils.findRequiredViewAsType(source, R.id.tvGoodsCarAllPrice, "field 'tvGoodsCarAllPrice'", TextView.class);
    target.tvGoodsCarGoPay = Utils.findRequiredViewAsType(source, R.id.tvGoodsCarGoPay, "field 'tvGoodsCarGoPay'", TextView.class);
    target.llGoodsCarAllPrice = Utils.findRequiredViewAsType(source, R.id.llGoodsCarAllPrice, "field 'llGoodsCarAllPrice'", LinearLayout.class);
    target.llFragHaveGoods = Utils.findRequiredViewAsType(source, R.id.llFragHaveGoods, "field 'llFragHaveGoods'", LinearLayout.class);
    target.tvAddGoodsCar = Utils.findRequiredViewAsType(source, R.id.tvAddGoodsCar, "field 'tvAddGoodsCar'", SuperButton.class);
    target.llGoodsCarNoGoods = Utils.findRequiredViewAsType(source, R.id.llGoodsCarNoGoods, "field 'llGoodsCarNoGoods'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PurchaseGoodCarActivity target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity must not touch these
    // views after unbind.
    target.expandableGoodsCar = null;
    target.refresh = null;
    target.checkAllGoodsCar = null;
    target.tvGoodsCarCollect = null;
    target.tvGoodsCarDelete = null;
    target.llOperateGoodsCar = null;
    target.tvGoodsCarAllPrice = null;
    target.tvGoodsCarGoPay = null;
    target.llGoodsCarAllPrice = null;
    target.llFragHaveGoods = null;
    target.tvAddGoodsCar = null;
    target.llGoodsCarNoGoods = null;
  }
}
