/*
 * Connects LookExpressActivity's image, summary text and recycler fields to views under a source
 * view, and clears them on unbind. Lookups use ButterKnife's required-view helper, which throws
 * when an id is missing or the view has another type. unbind clears the target first, so a
 * repeated call throws IllegalStateException.
 */
package com.daltetix.chadaoforandroid.ui.purchase.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class LookExpressActivity_ViewBinding implements Unbinder {
    private LookExpressActivity target;


    public LookExpressActivity_ViewBinding(LookExpressActivity target) {
        // Defaults the source to the window's decor view, so the layout must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    public LookExpressActivity_ViewBinding(LookExpressActivity target, View source) {
        this.target = target;

        target.ivExpressGoodPic = Utils.findRequiredViewAsType(source, R.id.ivExpressGoodPic, "field 'ivExpressGoodPic'", ImageView.class);
        target.tvExpressDetail = Utils.findRequiredViewAsType(source, R.id.tvExpressDetail, "field 'tvExpressDetail'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LookExpressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivExpressGoodPic = null;
        target.tvExpressDetail = null;
        target.recyclerView = null;
    }
}
