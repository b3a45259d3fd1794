/*
 * Connects AchieveChoiceGoodActivity's four annotated fields to its layout's views and clears them
 * on unbind. Each lookup throws if the id is missing or the view is of another class. So the list
 * must be a GlideStateRecyclerView and the confirm view a SuperButton. A second unbind throws
 * because the target is already null.
 */
package com.daltetix.chadaoforandroid.ui.statistic.achieve;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

public class AchieveChoiceGoodActivity_ViewBinding implements Unbinder {
    private AchieveChoiceGoodActivity target;

    @UiThread
    public AchieveChoiceGoodActivity_ViewBinding(AchieveChoiceGoodActivity target) {
        // Uses the decor view, so the content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AchieveChoiceGoodActivity_ViewBinding(AchieveChoiceGoodActivity target, View source) {
        this.target = target;

        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
        target.tvAchieveClass = Utils.findRequiredViewAsType(source, R.id.tvAchieveClass, "field 'tvAchieveClass'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", GlideStateRecyclerView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", SuperButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AchieveChoiceGoodActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are, so a repeated call fails at the check above.
        this.target = null;

        target.tvSearch = null;
        target.tvAchieveClass = null;
        target.recyclerView = null;
        target.tvConfirm = null;
    }
}
