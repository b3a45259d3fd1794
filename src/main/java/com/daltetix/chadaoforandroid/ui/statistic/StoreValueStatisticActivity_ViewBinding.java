/*
 * Connects StoreValueStatisticActivity's annotated fields to the views of its layout and clears
 * them again. The one-argument constructor searches the window's decor view, and the two-argument
 * one takes any root view. Each lookup throws if the id is missing or the view has another type.
 * unbind works once: it drops the target first, so a second call throws.
 */
package com.daltetix.chadaoforandroid.ui.statistic;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class StoreValueStatisticActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, and the check in unbind relies on that.
     */
    private StoreValueStatisticActivity target;

    @UiThread
    public StoreValueStatisticActivity_ViewBinding(StoreValueStatisticActivity target) {
        // The decor view holds the whole window, so the activity's content must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreValueStatisticActivity_ViewBinding(StoreValueStatisticActivity target, View source) {
        this.target = target;

        target.tvAllStores = Utils.findRequiredViewAsType(source, R.id.tvAllStores, "field 'tvAllStores'", TextView.class);
        target.tvStatisticStoreValueOne = Utils.findRequiredViewAsType(source, R.id.tvStatisticStoreValueOne, "field 'tvStatisticStoreValueOne'", TextView.class);
        target.tvStatisticStoreValueTwo = Utils.findRequiredViewAsType(source, R.id.tvStatisticStoreValueTwo, "field 'tvStatisticStoreValueTwo'", TextView.class);
        target.tvStatisticStoreValueThree = Utils.findRequiredViewAsType(source, R.id.tvStatisticStoreValueThree, "field 'tvStatisticStoreValueThree'", TextView.class);
        target.rbUseStoreValue = Utils.findRequiredViewAsType(source, R.id.rbUseStoreValue, "field 'rbUseStoreValue'", RadioButton.class);
        target.rbNowMonthStoreValue = Utils.findRequiredViewAsType(source, R.id.rbNowMonthStoreValue, "field 'rbNowMonthStoreValue'", RadioButton.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The fields are nulled so the activity keeps no views after unbinding.
        StoreValueStatisticActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvAllStores = null;
        target.tvStatisticStoreValueOne = null;
        target.tvStatisticStoreValueTwo = null;
        target.tvStatisticStoreValueThree = null;
        target.rbUseStoreValue = null;
        target.rbNowMonthStoreValue = null;
        target.recyclerView = null;
    }
}
