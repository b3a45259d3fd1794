/*
 * Fills the activity's five view fields from the inflated layout and clears them again on unbind.
 * The constructor needs the content view already set, because lookups start at the window's decor
 * view.
 */
package com.daltetix.chadaoforandroid.ui.purchase;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;

public class CollectSupplierActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards means the bindings are cleared.
     */
    private CollectSupplierActivity target;

    @UiThread
    public CollectSupplierActivity_ViewBinding(CollectSupplierActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public CollectSupplierActivity_ViewBinding(CollectSupplierActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type. The quoted field
        // name appears in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", GlideStateRecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
        target.cbPurchaseChooseCollect = Utils.findRequiredViewAsType(source, R.id.cbPurchaseChooseCollect, "field 'cbPurchaseChooseCollect'", CheckBox.class);
        target.tvPurchaseCancelCollect = Utils.findRequiredViewAsType(source, R.id.tvPurchaseCancelCollect, "field 'tvPurchaseCancelCollect'", TextView.class);
        target.llPurchaseCollectBottom = Utils.findRequiredViewAsType(source, R.id.llPurchaseCollectBottom, "field 'llPurchaseCollectBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CollectSupplierActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields is what the activity's refresh null check in hideLoading guards
        // against.
        target.recyclerView = null;
        target.refresh = null;
        target.cbPurchaseChooseCollect = null;
        target.tvPurchaseCancelCollect = null;
        target.llPurchaseCollectBottom = null;
    }
}
