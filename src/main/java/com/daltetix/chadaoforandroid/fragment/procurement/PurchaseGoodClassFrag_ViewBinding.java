/*
 * Binds the category fragment's status strip, search bar, left class list and store list from its
 * layout, and clears them on unbind. A missing id or a wrong view type throws while the binding is
 * being constructed.
 */
package com.daltetix.chadaoforandroid.fragment.procurement;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class PurchaseGoodClassFrag_ViewBinding implements Unbinder {
    private PurchaseGoodClassFrag target;

    public PurchaseGoodClassFrag_ViewBinding(PurchaseGoodClassFrag target, View source) {
        this.target = target;

        target.llStatus = Utils.findRequiredViewAsType(source, R.id.llStatus, "field 'llStatus'", LinearLayout.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", AppCompatTextView.class);
        target.lvPurchaseClass = Utils.findRequiredViewAsType(source, R.id.lvPurchaseClass, "field 'lvPurchaseClass'", ListView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // unbind may run only once: a second call finds target null and throws, and after the
        // first call the fragment's four fields are null.
        PurchaseGoodClassFrag target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llStatus = null;
        target.tvSearch = null;
        target.lvPurchaseClass = null;
        target.recyclerView = null;
    }
}
