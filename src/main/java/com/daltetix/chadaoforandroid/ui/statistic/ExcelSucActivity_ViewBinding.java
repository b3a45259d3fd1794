/*
 * Binds ExcelSucActivity's send button by id at construction and clears it on unbind. A missing or
 * mistyped view fails during binding, with the field name in the message.
 */
package com.daltetix.chadaoforandroid.ui.statistic;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

public class ExcelSucActivity_ViewBinding implements Unbinder {
    private ExcelSucActivity target;

    public ExcelSucActivity_ViewBinding(ExcelSucActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ExcelSucActivity_ViewBinding(ExcelSucActivity target, View source) {
        this.target = target;

        target.btSendExcelFile = Utils.findRequiredViewAsType(source, R.id.btSendExcelFile, "field 'btSendExcelFile'", SuperButton.class);
    }

    @Override
    public void unbind() {
        ExcelSucActivity target = this.target;
        // target is nulled first, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btSendExcelFile = null;
    }
}
