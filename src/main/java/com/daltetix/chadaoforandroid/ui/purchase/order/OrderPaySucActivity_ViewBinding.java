/*
 * Connects OrderPaySucActivity's order number text, amount text and return button to views under a
 * source view, and clears them on unbind. Each lookup throws if an id is missing or the view has
 * another type. unbind clears the target before nulling the fields, so a second call throws
 * IllegalStateException.
 */
package com.daltetix.chadaoforandroid.ui.purchase.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

public class OrderPaySucActivity_ViewBinding implements Unbinder {
    private OrderPaySucActivity target;

    public OrderPaySucActivity_ViewBinding(OrderPaySucActivity target) {
        // Searches from the window's decor view, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public OrderPaySucActivity_ViewBinding(OrderPaySucActivity target, View source) {
        this.target = target;

        target.tvOrderPaySn = Utils.findRequiredViewAsType(source, R.id.tvOrderPaySn, "field 'tvOrderPaySn'", TextView.class);
        target.tvOrderPayAmount = Utils.findRequiredViewAsType(source, R.id.tvOrderPayAmount, "field 'tvOrderPayAmount'", TextView.class);
        target.tvOrderPaySuccess = Utils.findRequiredViewAsType(source, R.id.tvOrderPaySuccess, "field 'tvOrderPaySuccess'", SuperButton.class);
    }

    @Override
    public void unbind() {
        OrderPaySucActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOrderPaySn = null;
        target.tvOrderPayAmount = null;
        target.tvOrderPaySuccess = null;
    }
}
