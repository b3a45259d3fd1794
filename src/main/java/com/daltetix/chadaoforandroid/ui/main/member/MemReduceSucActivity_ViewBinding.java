/*
 * Butter Knife binding for MemReduceSucActivity. It assigns the title, amount and back-home views
 * by id from a source view, and unbind clears them once.
 */
package com.daltetix.chadaoforandroid.ui.main.member;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class MemReduceSucActivity_ViewBinding implements Unbinder {
    private MemReduceSucActivity target;

    @UiThread
    public MemReduceSucActivity_ViewBinding(MemReduceSucActivity target) {
        // Searches the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemReduceSucActivity_ViewBinding(MemReduceSucActivity target, View source) {
        this.target = target;

        // Throws if an id is missing or has the wrong view type.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
        target.tvReduce = Utils.findRequiredViewAsType(source, R.id.tvReduce, "field 'tvReduce'", TextView.class);
        target.tvBackHome = Utils.findRequiredViewAsType(source, R.id.tvBackHome, "field 'tvBackHome'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MemReduceSucActivity target = this.target;
        // A second unbind finds the target already nulled and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.tvReduce = null;
        target.tvBackHome = null;
    }
}
