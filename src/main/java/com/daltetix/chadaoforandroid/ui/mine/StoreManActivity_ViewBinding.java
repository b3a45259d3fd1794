/*
 * Binds the recyclerView field of StoreManActivity by its id and clears it again on unbind, in
 * Butter Knife's binding style.
 */
package com.daltetix.chadaoforandroid.ui.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class StoreManActivity_ViewBinding implements Unbinder {
    private StoreManActivity target;

    public StoreManActivity_ViewBinding(StoreManActivity target) {
        // Searches the window's decor view, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public StoreManActivity_ViewBinding(StoreManActivity target, View source) {
        this.target = target;
        target.recyclerView=Utils.findRequiredViewAsType(source, R.id.recyclerView,"field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        StoreManActivity target=this.target;
        // The first unbind nulls target, so a second call throws.
        if (target==null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target=null;
        target.recyclerView=null;
    }
}
