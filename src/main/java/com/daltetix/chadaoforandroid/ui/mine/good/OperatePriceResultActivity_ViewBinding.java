/*
 * Connects the views of OperatePriceResultActivity's layout to its recyclerView and confirm-button
 * fields, and clears them again on unbind.
 */
package com.daltetix.chadaoforandroid.ui.mine.good;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

public class OperatePriceResultActivity_ViewBinding implements Unbinder {
    private OperatePriceResultActivity target;

    public OperatePriceResultActivity_ViewBinding(OperatePriceResultActivity target) {
        // Looks up the views under the activity window's decor view, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public OperatePriceResultActivity_ViewBinding(OperatePriceResultActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvChangePurchasePriceResult = Utils.findRequiredViewAsType(source, R.id.tvChangePurchasePriceResult, "field 'tvChangePurchasePriceResult'", SuperButton.class);
    }

    @Override
    public void unbind() {
        OperatePriceResultActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvChangePurchasePriceResult = null;
    }
}
