/*
 * Binds the purchase-order fragment's view fields to views found by id in an inflated layout, and
 * later clears them. The constructor fills each field and fails if a view is missing or has the
 * wrong type. unbind drops the fragment reference and nulls the fields, so the fragment keeps no
 * views after its layout is gone.
 */
package com.daltetix.chadaoforandroid.fragment.procurement;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class PurchaseOrderFrag_ViewBinding implements Unbinder {
    private PurchaseOrderFrag target;

    public PurchaseOrderFrag_ViewBinding(PurchaseOrderFrag target, View source) {
        this.target = target;

        // Each lookup throws, naming the field in its description, when the id is absent or the
        // view is not of the given class.
        target.RlOrderTitle = Utils.findRequiredViewAsType(source, R.id.RlOrderTitle, "field 'RlOrderTitle'", ConstraintLayout.class);
        target.rbFragOrderEva = Utils.findRequiredViewAsType(source, R.id.rbFragOrderEva, "field 'rbFragOrderEva'", RadioButton.class);
        target.rgFragOrder = Utils.findRequiredViewAsType(source, R.id.rgFragOrder, "field 'rgFragOrder'", RadioGroup.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PurchaseOrderFrag target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.RlOrderTitle = null;
        target.rbFragOrderEva = null;
        target.rgFragOrder = null;
        target.recyclerView = null;
        target.refresh = null;
    }
}
