/*
 * Connects the stock summary screen's view fields to the views with matching ids and releases them
 * again. The one-argument constructor searches under the activity window's decor view, and unbind
 * clears all seven references.
 */
package com.daltetix.chadaoforandroid.ui.statistic.stock_analyse;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class StockAnalyseActivity_ViewBinding implements Unbinder {
  private StockAnalyseActivity target;

  public StockAnalyseActivity_ViewBinding(StockAnalyseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required and typed, so a layout lacking one of these ids, or holding a view of
   * another type there, fails at bind time rather than later.
   */
  public StockAnalyseActivity_ViewBinding(StockAnalyseActivity target, View source) {
    this.target = target;

    target.tvAllStores = Utils.findRequiredViewAsType(source, R.id.tvAllStores, "field 'tvAllStores'", TextView.class);
    target.tvRevenueOne = Utils.findRequiredViewAsType(source, R.id.tvRevenueOne, "field 'tvRevenueOne'", TextView.class);
    target.tvRevenueTwo = Utils.findRequiredViewAsType(source, R.id.tvRevenueTwo, "field 'tvRevenueTwo'", TextView.class);
    target.tvRevenueThree = Utils.findRequiredViewAsType(source, R.id.tvRevenueThree, "field 'tvRevenueThree'", TextView.class);
    target.llRevenue = Utils.findRequiredViewAsType(source, R.id.llRevenue, "field 'llRevenue'", LinearLayout.class);
    target.tvStockCompare = Utils.findRequiredViewAsType(source, R.id.tvStockCompare, "field 'tvStockCompare'", TextView.class);
    target.tvStockTurnOver = Utils.findRequiredViewAsType(source, R.id.tvStockTurnOver, "field 'tvStockTurnOver'", TextView.class);
  }

  @Override
  public void unbind() {
    StockAnalyseActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call sets target to null
    // before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllStores = null;
    target.tvRevenueOne = null;
    target.tvRevenueTwo = null;
    target.tvRevenueThree = null;
    target.llRevenue = null;
    target.tvStockCompare = null;
    target.tvStockTurnOver = null;
  }
}
