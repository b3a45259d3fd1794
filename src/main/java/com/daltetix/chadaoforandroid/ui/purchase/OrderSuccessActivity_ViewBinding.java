/*
 * Binds OrderSuccessActivity's tvEvaSuccess field to the SuperButton with that id, and clears it
 * on unbind.
 */
package com.daltetix.chadaoforandroid.ui.purchase;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

public class OrderSuccessActivity_ViewBinding implements Unbinder {
    private OrderSuccessActivity target;

    public OrderSuccessActivity_ViewBinding(OrderSuccessActivity target) {
        // Lookups start from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public OrderSuccessActivity_ViewBinding(OrderSuccessActivity target, View source) {
        this.target = target;

        // Throws with the quoted field name if the view is missing or is not a SuperButton.
        target.tvEvaSuccess = Utils.findRequiredViewAsType(source,
                R.id.tvEvaSuccess, "field 'tvEvaSuccess'"
                , SuperButton.class);
    }

    @Override
    public void unbind() {
        OrderSuccessActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means a second unbind throws IllegalStateException.
        this.target = null;

        target.tvEvaSuccess = null;
    }
}
