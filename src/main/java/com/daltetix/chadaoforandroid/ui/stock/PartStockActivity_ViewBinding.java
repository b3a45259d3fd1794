/*
 * ButterKnife binding for PartStockActivity that finds the board text, list, swipe-refresh layout
 * and new-order button by id under the given root. Each view is cast to its field type, and unbind
 * clears all four fields.
 */
package com.daltetix.chadaoforandroid.ui.stock;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

public class PartStockActivity_ViewBinding implements Unbinder {
    private PartStockActivity target;

    public PartStockActivity_ViewBinding(PartStockActivity target) {
        // Uses the activity window's decor view as the search root.
        this(target, target.getWindow().getDecorView());
    }

    public PartStockActivity_ViewBinding(PartStockActivity target, View source) {
        this.target = target;

        target.tvPartBoard = Utils.findRequiredViewAsType(source, R.id.tvPartBoard, "field 'tvPartBoard'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
        target.tvPartNewPage = Utils.findRequiredViewAsType(source, R.id.tvPartNewPage, "field 'tvPartNewPage'", SuperButton.class);
    }

    @Override
    public void unbind() {
        PartStockActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPartBoard = null;
        target.recyclerView = null;
        target.refresh = null;
        target.tvPartNewPage = null;
    }
}
