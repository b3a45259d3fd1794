/*
 * Connects the views of OperateSysPriceActivity's layout to its header, list and confirm-button
 * fields, and clears them again on unbind so the activity no longer holds on to those views.
 */
package com.daltetix.chadaoforandroid.ui.mine.good;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

public class OperateSysPriceActivity_ViewBinding implements Unbinder {
    private OperateSysPriceActivity target;

    public OperateSysPriceActivity_ViewBinding(OperateSysPriceActivity target) {
        // Looks up the views under the activity window's decor view, so the activity's content
        // view must already be set before this binding is created.
        this(target, target.getWindow().getDecorView());
    }

    public OperateSysPriceActivity_ViewBinding(OperateSysPriceActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is not in the layout or the view has a different type. The
        // list must be a GlideStateRecyclerView, not a plain RecyclerView.
        target.tvFirmPriceGoodMan = Utils.findRequiredViewAsType(source, R.id.tvFirmPriceGoodMan, "field 'tvFirmPriceGoodMan'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", GlideStateRecyclerView.class);
        target.tvConfirmAddPurchasePrice = Utils.findRequiredViewAsType(source, R.id.tvConfirmAddPurchasePrice, "field 'tvConfirmAddPurchasePrice'", SuperButton.class);
    }

    @Override
    public void unbind() {
        OperateSysPriceActivity target = this.target;
        // Calling unbind a second time throws instead of silently clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFirmPriceGoodMan = null;
        target.recyclerView = null;
        target.tvConfirmAddPurchasePrice = null;
    }
}
