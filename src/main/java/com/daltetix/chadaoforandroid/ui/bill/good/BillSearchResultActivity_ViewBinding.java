/*
 * Finds the activity's search field, result list and add-cart button by id and stores them in its
 * fields, then clears those fields again on unbind.
 */
package com.daltetix.chadaoforandroid.ui.bill.good;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

public class BillSearchResultActivity_ViewBinding implements Unbinder {
    private BillSearchResultActivity target;

    public BillSearchResultActivity_ViewBinding(BillSearchResultActivity target) {
        // The window's decor view is used as the search root, so the content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public BillSearchResultActivity_ViewBinding(BillSearchResultActivity target, View source) {
        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", AppCompatEditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.btnAddCart = Utils.findRequiredViewAsType(source, R.id.btnAddCart, "field 'btnAddCart'", SuperButton.class);
    }

    @Override
    public void unbind() {
        BillSearchResultActivity target = this.target;
        // target is set to null on the first call, so a second unbind throws instead of clearing
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.recyclerView = null;
        target.btnAddCart = null;
    }
}
