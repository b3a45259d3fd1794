/*
 * Binds OrderStaticActivity's two date spinners, its query button and its result list to their
 * layout views by id, and clears them on unbind.
 */
package com.daltetix.chadaoforandroid.ui.purchase;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.spinner.materialspinner.MaterialSpinner;

public class OrderStaticActivity_ViewBinding implements Unbinder {
    private OrderStaticActivity target;

    public OrderStaticActivity_ViewBinding(OrderStaticActivity target) {
        // With no given root, lookups start from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public OrderStaticActivity_ViewBinding(OrderStaticActivity target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the id is absent or the view has
        // another type; both spinners must be MaterialSpinner.
        target.tvOrderStartTime = Utils.findRequiredViewAsType(source,
                R.id.tvOrderStartTime, "field 'tvOrderStartTime'"
                , MaterialSpinner.class);
        target.tvOrderEndTime = Utils.findRequiredViewAsType(source,
                R.id.tvOrderEndTime, "field 'tvOrderEndTime'"
                , MaterialSpinner.class);
        target.tvOrderQuery = Utils.findRequiredViewAsType(source,
                R.id.tvOrderQuery, "field 'tvOrderQuery'"
                , TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source,
                R.id.recyclerView, "field 'recyclerView'"
                , RecyclerView.class);
    }

    @Override
    public void unbind() {
        OrderStaticActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means a second unbind throws IllegalStateException
        // instead of running again.
        this.target = null;

        target.tvOrderStartTime = null;
        target.tvOrderEndTime = null;
        target.tvOrderQuery = null;
        target.recyclerView = null;
    }
}
