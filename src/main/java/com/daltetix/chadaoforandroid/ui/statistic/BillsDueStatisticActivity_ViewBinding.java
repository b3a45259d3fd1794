/*
 * Finds each view field of BillsDueStatisticActivity by id, assigns it, and clears the fields
 * again on unbind. The one-argument constructor uses the window's decor view as the root to
 * search. Each lookup requires a view with that id and of that type to exist. unbind can succeed
 * only once per binding object.
 */
package com.daltetix.chadaoforandroid.ui.statistic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class BillsDueStatisticActivity_ViewBinding implements Unbinder {
  private BillsDueStatisticActivity target;

  public BillsDueStatisticActivity_ViewBinding(BillsDueStatisticActivity target) {
    // Searches the whole window's view tree, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BillsDueStatisticActivity_ViewBinding(BillsDueStatisticActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error message if the id is missing or the view has a
    // different type.
    target.tvAllStores = Utils.findRequiredViewAsType(source, R.id.tvBillsDueAllStores, "field 'tvAllStores'", TextView.class);
    target.tvRevenueOne = Utils.findRequiredViewAsType(source, R.id.tvRevenueOne, "field 'tvRevenueOne'", TextView.class);
    target.tvRevenueTwo = Utils.findRequiredViewAsType(source, R.id.tvRevenueTwo, "field 'tvRevenueTwo'", TextView.class);
    target.tvRevenueThree = Utils.findRequiredViewAsType(source, R.id.tvRevenueThree, "field 'tvRevenueThree'", TextView.class);
    target.llRevenue = Utils.findRequiredViewAsType(source, R.id.llRevenue, "field 'llRevenue'", LinearLayout.class);
    target.tvChooseLastTime = Utils.findRequiredViewAsType(source, R.id.tvChooseLastTime, "field 'tvChooseLastTime'", TextView.class);
    target.tvChooseNowTime = Utils.findRequiredViewAsType(source, R.id.tvChooseNowTime, "field 'tvChooseNowTime'", TextView.class);
    target.tvChooseNextTime = Utils.findRequiredViewAsType(source, R.id.tvChooseNextTime, "field 'tvChooseNextTime'", TextView.class);
    target.llChooseTime = Utils.findRequiredViewAsType(source, R.id.llChooseTime, "field 'llChooseTime'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BillsDueStatisticActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null releases the activity's references to the views once they are
    // unbound.
    target.tvAllStores = null;
    target.tvRevenueOne = null;
    target.tvRevenueTwo = null;
    target.tvRevenueThree = null;
    target.llRevenue = null;
    target.tvChooseLastTime = null;
    target.tvChooseNowTime = null;
    target.tvChooseNextTime = null;
    target.llChooseTime = null;
    target.recyclerView = null;
  }
}
