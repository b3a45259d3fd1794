/*
 * Connects the activity's annotated view fields to views in its layout and clears them again. The
 * constructor looks up each id under the source view, the window's decor view by default, and
 * assigns it to the matching field with a type check. findRequiredViewAsType throws if an id is
 * missing or has another view type, so layout ids must match these lookups. unbind sets every
 * field back to null and works once per instance.
 */
package com.daltetix.chadaoforandroid.ui.statistic.order_analyse;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.spinner.materialspinner.MaterialSpinner;

public class OrderGoodAnalyseActivity_ViewBinding implements Unbinder {
  private OrderGoodAnalyseActivity target;

  public OrderGoodAnalyseActivity_ViewBinding(OrderGoodAnalyseActivity target) {
    // Binds against the whole window, so the layout must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OrderGoodAnalyseActivity_ViewBinding(OrderGoodAnalyseActivity target, View source) {
    this.target = target;

    // The quoted field name only labels the exception thrown for a missing view or a wrong type.
    target.tvAllStores = Utils.findRequiredViewAsType(source, R.id.tvAllStores, "field 'tvAllStores'", TextView.class);
    target.tvRevenueOne = Utils.findRequiredViewAsType(source, R.id.tvRevenueOne, "field 'tvRevenueOne'", TextView.class);
    target.tvRevenueTwo = Utils.findRequiredViewAsType(source, R.id.tvRevenueTwo, "field 'tvRevenueTwo'", TextView.class);
    target.tvRevenueThree = Utils.findRequiredViewAsType(source, R.id.tvRevenueThree, "field 'tvRevenueThree'", TextView.class);
    target.llRevenue = Utils.findRequiredViewAsType(source, R.id.llRevenue, "field 'llRevenue'", LinearLayout.class);
    target.tvOrderGoodsStartTime = Utils.findRequiredViewAsType(source, R.id.tvOrderGoodsStartTime, "field 'tvOrderGoodsStartTime'", MaterialSpinner.class);
    target.tvOrderGoodsEndTime = Utils.findRequiredViewAsType(source, R.id.tvOrderGoodsEndTime, "field 'tvOrderGoodsEndTime'", MaterialSpinner.class);
    target.tvOrderGoodsQuery = Utils.findRequiredViewAsType(source, R.id.tvOrderGoodsQuery, "field 'tvOrderGoodsQuery'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderGoodAnalyseActivity target = this.target;
    // A second unbind call fails here instead of silently re-clearing fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the activity reference first marks the binding as used, so a later unbind call
    // fails at the check above.
    this.target = null;

    target.tvAllStores = null;
    target.tvRevenueOne = null;
    target.tvRevenueTwo = null;
    target.tvRevenueThree = null;
    target.llRevenue = null;
    target.tvOrderGoodsStartTime = null;
    target.tvOrderGoodsEndTime = null;
    target.tvOrderGoodsQuery = null;
    target.recyclerView = null;
  }
}
