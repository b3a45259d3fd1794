/*
 * Binds the five text views of BillDueSucActivity's layout to that activity's fields and releases
 * them. The constructor that takes only the activity uses its window decor view as the lookup
 * root. unbind nulls each bound field and the target, and a repeated call throws.
 */
package com.daltetix.chadaoforandroid.ui.bill.good;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class BillDueSucActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind checks this to refuse a second call.
     */
    private BillDueSucActivity target;

    @UiThread
    public BillDueSucActivity_ViewBinding(BillDueSucActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BillDueSucActivity_ViewBinding(BillDueSucActivity target, View source) {
        this.target = target;

        // Throws if the layout lacks this id or the view is not a TextView, so any missing view
        // fails at bind time.
        target.tvRecSuccessPrice = Utils.findRequiredViewAsType(source, R.id.tvRecSuccessPrice, "field 'tvRecSuccessPrice'", TextView.class);
        target.tvSucRecInfo = Utils.findRequiredViewAsType(source, R.id.tvSucRecInfo, "field 'tvSucRecInfo'", TextView.class);
        target.tvRecOrderSucFinishIndex = Utils.findRequiredViewAsType(source, R.id.tvRecOrderSucFinishIndex, "field 'tvRecOrderSucFinishIndex'", TextView.class);
        target.tcRecOrderSucPrintReceipt = Utils.findRequiredViewAsType(source, R.id.tcRecOrderSucPrintReceipt, "field 'tcRecOrderSucPrintReceipt'", TextView.class);
        target.tcRecOrderSucReportInfo = Utils.findRequiredViewAsType(source, R.id.tcRecOrderSucReportInfo, "field 'tcRecOrderSucReportInfo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BillDueSucActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding counts as spent even if a later step fails.
        this.target = null;

        target.tvRecSuccessPrice = null;
        target.tvSucRecInfo = null;
        target.tvRecOrderSucFinishIndex = null;
        target.tcRecOrderSucPrintReceipt = null;
        target.tcRecOrderSucReportInfo = null;
    }
}
