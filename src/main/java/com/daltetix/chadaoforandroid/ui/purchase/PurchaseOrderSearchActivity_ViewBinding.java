/*
 * Binds the search field, delete icon and history list of PurchaseOrderSearchActivity with Butter
 * Knife, and clears all three on unbind. With the one-argument constructor, views are looked up
 * under the activity window's decor view.
 */
package com.daltetix.chadaoforandroid.ui.purchase;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.alpha.XUIAlphaImageView;

public class PurchaseOrderSearchActivity_ViewBinding implements Unbinder {
    private PurchaseOrderSearchActivity target;


    public PurchaseOrderSearchActivity_ViewBinding(PurchaseOrderSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PurchaseOrderSearchActivity_ViewBinding(PurchaseOrderSearchActivity target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the field if its id is absent or the
        // view has a different type, so the activity never runs with a missing view here.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", AppCompatEditText.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", XUIAlphaImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PurchaseOrderSearchActivity target = this.target;
        // unbind can succeed only once. A later call sees the cleared target and throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.ivDelete = null;
        target.recyclerView = null;
    }
}
