/*
 * Connects MainActivity's frame container, radio group and four radio buttons to the views with
 * matching ids, and nulls them in unbind. The one-argument constructor searches the window's decor
 * view, while the other searches the given root.
 */
package com.daltetix.chadaoforandroid.ui.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // Each lookup requires the view to exist with the stated type, so a layout without one of
        // these ids fails at bind time.
        target.contain = Utils.findRequiredViewAsType(source, R.id.contain, "field 'contain'", FrameLayout.class);
        target.rgHome = Utils.findRequiredViewAsType(source, R.id.rgHome, "field 'rgHome'", RadioGroup.class);
        target.rbHomeStore = Utils.findRequiredViewAsType(source, R.id.rbHomeStore, "field 'rbHomeStore'", RadioButton.class);
        target.rbHomeStatistic = Utils.findRequiredViewAsType(source, R.id.rbHomeStatistic, "field 'rbHomeStatistic'", RadioButton.class);
        target.rbHomeCircle = Utils.findRequiredViewAsType(source, R.id.rbHomeCircle, "field 'rbHomeCircle'", RadioButton.class);
        target.rbHomeMine = Utils.findRequiredViewAsType(source, R.id.rbHomeMine, "field 'rbHomeMine'", RadioButton.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // Because the target is cleared first, only the first unbind releases the views and any
        // later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contain = null;
        target.rgHome = null;
        target.rbHomeStore = null;
        target.rbHomeStatistic = null;
        target.rbHomeCircle = null;
        target.rbHomeMine = null;
    }
}
