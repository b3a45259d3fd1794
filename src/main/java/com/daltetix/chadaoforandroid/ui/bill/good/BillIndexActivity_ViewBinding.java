/*
 * Binds BillIndexActivity's two text views and its ViewStub to the activity's fields, looking them
 * up under the window's decor view unless another root is given. unbind nulls the three fields and
 * the target, and a second call throws.
 */
package com.daltetix.chadaoforandroid.ui.bill.good;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class BillIndexActivity_ViewBinding implements Unbinder {
    private BillIndexActivity target;

    @UiThread
    public BillIndexActivity_ViewBinding(BillIndexActivity target) {
        // Requires the layout to be set already, since the lookups start from the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BillIndexActivity_ViewBinding(BillIndexActivity target, View source) {
        this.target = target;

        target.tvReceptionGoodSearch = Utils.findRequiredViewAsType(source, R.id.tvReceptionGoodSearch, "field 'tvReceptionGoodSearch'", AppCompatTextView.class);
        target.tvToCollectMoneyRecord = Utils.findRequiredViewAsType(source, R.id.tvToCollectMoneyRecord, "field 'tvToCollectMoneyRecord'", AppCompatTextView.class);
        // Binding the stub means the field holds the stub itself; once the stub is inflated it is
        // removed from the layout, but this field still holds it.
        target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BillIndexActivity target = this.target;
        // Rejects a repeated unbind instead of clearing fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvReceptionGoodSearch = null;
        target.tvToCollectMoneyRecord = null;
        target.viewStub = null;
    }
}
