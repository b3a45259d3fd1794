/*
 * Binds the income and expense screen's two spinners, the row container, the ViewStub, the list
 * and the swipe-refresh layout to the activity's fields, and clears them on unbind.
 */
package com.daltetix.chadaoforandroid.ui.finance;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.spinner.materialspinner.MaterialSpinner;

/**
 * <p>
 * describe: 收支记录页面视图绑定类
 * </p>
 */
public class IncomeAndExpensesActivity_ViewBinding implements Unbinder {

    private IncomeAndExpensesActivity target;

    public IncomeAndExpensesActivity_ViewBinding(IncomeAndExpensesActivity target) {
        // Searches from the window decor view, so the activity content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public IncomeAndExpensesActivity_ViewBinding(IncomeAndExpensesActivity target, View source) {
        this.target = target;

        // Each lookup throws with the field name in its message if the id is absent or the view
        // has another class. The ViewStub must still be uninflated at this point, since an
        // inflated stub has left the view hierarchy and could not be found.
        target.tvExpenseDate = Utils.findRequiredViewAsType(source, R.id.tvExpenseDate, "field 'tvExpenseDate'",
                MaterialSpinner.class);
        target.tvExpenseRecord = Utils.findRequiredViewAsType(source, R.id.tvExpenseRecord, "field 'tvExpenseRecord'",
                MaterialSpinner.class);
        target.llRecRecord = Utils.findRequiredViewAsType(source, R.id.llRecRecord, "field 'llRecRecord'",
                LinearLayout.class);
        target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'",
                ViewStub.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'",
                RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'",
                SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        IncomeAndExpensesActivity target = this.target;
        // The first unbind set target to null, so unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvExpenseDate = null;
        target.tvExpenseRecord = null;
        target.llRecRecord = null;
        target.viewStub = null;
        target.recyclerView = null;
        target.refresh = null;
    }
}
