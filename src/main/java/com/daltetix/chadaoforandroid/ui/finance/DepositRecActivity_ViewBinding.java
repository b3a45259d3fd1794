/*
 * Binds the two filter spinners, the record list and its swipe-refresh container of
 * DepositRecActivity by id, and nulls them again on unbind. The single-argument constructor
 * searches the window's decor view. A missing or mistyped view makes findRequiredViewAsType throw
 * with the field name in its message.
 */
package com.daltetix.chadaoforandroid.ui.finance;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.spinner.materialspinner.MaterialSpinner;

public class DepositRecActivity_ViewBinding implements Unbinder {
    private DepositRecActivity target;

    public DepositRecActivity_ViewBinding(DepositRecActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DepositRecActivity_ViewBinding(DepositRecActivity target, View source) {
        this.target = target;

        target.tvDepositDate = Utils.findRequiredViewAsType(source, R.id.tvDepositDate, "field 'tvDepositDate'", MaterialSpinner.class);
        target.tvDepositRecord = Utils.findRequiredViewAsType(source, R.id.tvDepositRecord, "field 'tvDepositRecord'", MaterialSpinner.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        DepositRecActivity target = this.target;
        // unbind works only once, because the cleared target makes a second call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDepositDate = null;
        target.tvDepositRecord = null;
        target.recyclerView = null;
        target.refresh = null;
    }
}
