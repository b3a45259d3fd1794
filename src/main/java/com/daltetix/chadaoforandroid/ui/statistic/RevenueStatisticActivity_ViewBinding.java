/*
 * Fills RevenueStatisticActivity's view fields from the layout and clears them again. The
 * constructor looks up each id inside the source view, requiring that the view exists and has the
 * stated type, and stores it in the matching activity field. unbind nulls the same fields and
 * drops the reference to the activity, so each binding can be released once.
 */
package com.daltetix.chadaoforandroid.ui.statistic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class RevenueStatisticActivity_ViewBinding implements Unbinder {
    private RevenueStatisticActivity target;

    public RevenueStatisticActivity_ViewBinding(RevenueStatisticActivity target) {
        // With no source given, lookups start from the window's decor view, so the activity's
        // content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public RevenueStatisticActivity_ViewBinding(RevenueStatisticActivity target, View source) {
        this.target = target;

        // A lookup fails with an error naming the field if the id is absent or the view has
        // another type; the quoted string is used only in that message.
        target.tvAllStores = Utils.findRequiredViewAsType(source, R.id.tvAllStores, "field 'tvAllStores'", TextView.class);
        target.tvRevenueOne = Utils.findRequiredViewAsType(source, R.id.tvRevenueOne, "field 'tvRevenueOne'", TextView.class);
        target.tvRevenueTwo = Utils.findRequiredViewAsType(source, R.id.tvRevenueTwo, "field 'tvRevenueTwo'", TextView.class);
        target.tvRevenueThree = Utils.findRequiredViewAsType(source, R.id.tvRevenueThree, "field 'tvRevenueThree'", TextView.class);
        target.llRevenue = Utils.findRequiredViewAsType(source, R.id.llRevenue, "field 'llRevenue'", LinearLayout.class);
        target.tvRevenueAccount = Utils.findRequiredViewAsType(source, R.id.tvRevenueAccount, "field 'tvRevenueAccount'", TextView.class);
        target.tvRevenueToCollectMoney = Utils.findRequiredViewAsType(source, R.id.tvRevenueToCollectMoney, "field 'tvRevenueToCollectMoney'", TextView.class);
        target.tvRevenueToBillsDue = Utils.findRequiredViewAsType(source, R.id.tvRevenueToBillsDue, "field 'tvRevenueToBillsDue'", TextView.class);
        target.tvRevenueStoreValue = Utils.findRequiredViewAsType(source, R.id.tvRevenueStoreValue, "field 'tvRevenueStoreValue'", TextView.class);
        target.tvRevenueStoreWater = Utils.findRequiredViewAsType(source, R.id.tvRevenueStoreWater, "field 'tvRevenueStoreWater'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the views can still be
        // nulled below.
        RevenueStatisticActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released while the activity object itself remains.
        target.tvAllStores = null;
        target.tvRevenueOne = null;
        target.tvRevenueTwo = null;
        target.tvRevenueThree = null;
        target.llRevenue = null;
        target.tvRevenueAccount = null;
        target.tvRevenueToCollectMoney = null;
        target.tvRevenueToBillsDue = null;
        target.tvRevenueStoreValue = null;
        target.tvRevenueStoreWater = null;
    }
}
