/*
 * Binds the order-pay screen's expandable list, price text and pay button fields to views found by
 * id under a root view, and sets them back to null on unbind. The one-argument constructor
 * searches the activity window's decor view. Each lookup requires a view of the stated type.
 * Because unbind nulls the target before the fields, a second call finds it null and throws.
 */
package com.daltetix.chadaoforandroid.ui.purchase.order;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class PurchaseOrderPayActivity_ViewBinding implements Unbinder {
    private PurchaseOrderPayActivity target;

    public PurchaseOrderPayActivity_ViewBinding(PurchaseOrderPayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PurchaseOrderPayActivity_ViewBinding(PurchaseOrderPayActivity target, View source) {
        this.target = target;

        target.orderPayExpandable = Utils.findRequiredViewAsType(source, R.id.orderPayExpandable, "field 'orderPayExpandable'", ExpandableListView.class);
        target.tvPurchaseOrderPayPrice = Utils.findRequiredViewAsType(source, R.id.tvPurchaseOrderPayPrice, "field 'tvPurchaseOrderPayPrice'", TextView.class);
        target.tvPurchaseOrderPayGoPay = Utils.findRequiredViewAsType(source, R.id.tvPurchaseOrderPayGoPay, "field 'tvPurchaseOrderPayGoPay'", TextView.class);
    }

    @Override
    public void unbind() {
        PurchaseOrderPayActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.orderPayExpandable = null;
        target.tvPurchaseOrderPayPrice = null;
        target.tvPurchaseOrderPayGoPay = null;
    }
}
