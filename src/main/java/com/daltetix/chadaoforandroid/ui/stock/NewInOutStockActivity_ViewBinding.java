/*
 * ButterKnife binding for NewInOutStockActivity that finds the RecyclerView by id under the given
 * root and assigns it to the activity. unbind clears the field and refuses a second call.
 */
package com.daltetix.chadaoforandroid.ui.stock;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class NewInOutStockActivity_ViewBinding implements Unbinder {
    private NewInOutStockActivity target;

    public NewInOutStockActivity_ViewBinding(NewInOutStockActivity target) {
        // With only the activity given, the window's decor view is the root that is searched.
        this(target, target.getWindow().getDecorView());
    }

    public NewInOutStockActivity_ViewBinding(NewInOutStockActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        NewInOutStockActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
