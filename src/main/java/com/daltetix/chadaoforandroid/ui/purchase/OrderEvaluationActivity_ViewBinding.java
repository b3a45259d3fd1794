/*
 * Binds OrderEvaluationActivity's four view fields (the list, the overall rating bar, the checkbox
 * and the confirm button) to their layout views by id, and clears them on unbind.
 */
package com.daltetix.chadaoforandroid.ui.purchase;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class OrderEvaluationActivity_ViewBinding implements Unbinder {
    private OrderEvaluationActivity target;

    public OrderEvaluationActivity_ViewBinding(OrderEvaluationActivity target) {
        // With no given root, lookups start from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public OrderEvaluationActivity_ViewBinding(OrderEvaluationActivity target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the id is missing or the view has
        // another type. The fields are bound in order, so a failure leaves the later ones unset.
        target.recyclerView = Utils.findRequiredViewAsType(source,
                R.id.recyclerView, "field 'recyclerView'"
                , RecyclerView.class);
        target.orderEvaRatingBar = Utils.findRequiredViewAsType(source,
                R.id.orderEvaRatingBar, "field 'orderEvaRatingBar'"
                , MaterialRatingBar.class);
        target.cbOrderEva = Utils.findRequiredViewAsType(source,
                R.id.cbOrderEva, "field 'cbOrderEva'"
                , AppCompatCheckBox.class);
        target.tvConfirmOrderEva = Utils.findRequiredViewAsType(source,
                R.id.tvConfirmOrderEva, "field 'tvConfirmOrderEva'"
                , TextView.class);
    }

    @Override
    public void unbind() {
        OrderEvaluationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is cleared before the fields, so a second unbind throws
        // IllegalStateException.
        this.target = null;

        target.recyclerView = null;
        target.orderEvaRatingBar = null;
        target.cbOrderEva = null;
        target.tvConfirmOrderEva = null;
    }
}
