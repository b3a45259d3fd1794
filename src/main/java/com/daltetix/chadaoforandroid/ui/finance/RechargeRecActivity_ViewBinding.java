/*
 * Binds the month spinner, the record list and the swipe-refresh layout of RechargeRecActivity to
 * its fields by id under a root view, and clears them in unbind. The one-argument constructor uses
 * the window's decor view as that root. unbind may run only once, because target is nulled.
 */
package com.daltetix.chadaoforandroid.ui.finance;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.spinner.materialspinner.MaterialSpinner;

public class RechargeRecActivity_ViewBinding implements Unbinder {
    private RechargeRecActivity target;

    public RechargeRecActivity_ViewBinding(RechargeRecActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RechargeRecActivity_ViewBinding(RechargeRecActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing under source or the view has a different class.
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", MaterialSpinner.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        RechargeRecActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDate = null;
        target.recyclerView = null;
        target.refresh = null;
    }
}
