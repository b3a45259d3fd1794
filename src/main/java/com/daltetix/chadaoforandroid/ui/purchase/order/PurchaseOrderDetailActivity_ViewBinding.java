/*
 * Looks up the purchase-order-detail screen's indicator, list and view stub by id under a root
 * view and assigns them to the activity's fields, then clears them on unbind. Without an explicit
 * root, the activity window's decor view is searched. Each lookup requires a view of the given
 * type. Once unbind has run the target is null, so calling it again throws.
 */
package com.daltetix.chadaoforandroid.ui.purchase.order;

import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PurchaseOrderDetailActivity_ViewBinding implements Unbinder {
    private PurchaseOrderDetailActivity target;

    public PurchaseOrderDetailActivity_ViewBinding(PurchaseOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PurchaseOrderDetailActivity_ViewBinding(PurchaseOrderDetailActivity target, View source) {
        this.target = target;

        target.magicOrderDetail = Utils.findRequiredViewAsType(source, R.id.magicOrderDetail, "field 'magicOrderDetail'", MagicIndicator.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
    }

    @Override
    public void unbind() {
        PurchaseOrderDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.magicOrderDetail = null;
        target.recyclerView = null;
        target.viewStub = null;
    }
}
