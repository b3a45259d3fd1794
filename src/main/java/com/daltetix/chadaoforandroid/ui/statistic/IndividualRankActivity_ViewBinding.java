/*
 * Assigns the five views of IndividualRankActivity's layout to its fields by id and clears them
 * again in unbind(). The one-argument constructor searches the activity's decor view. Each lookup
 * throws if the id is missing or the view has another type, and unbind() throws when called a
 * second time.
 */
package com.daltetix.chadaoforandroid.ui.statistic;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.spinner.materialspinner.MaterialSpinner;

public class IndividualRankActivity_ViewBinding implements Unbinder {
    private IndividualRankActivity target;

    public IndividualRankActivity_ViewBinding(IndividualRankActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public IndividualRankActivity_ViewBinding(IndividualRankActivity target, View source) {
        this.target = target;

        // tvDate is cast to MaterialSpinner, so the layout's tvDate element must be that widget
        // type.
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", MaterialSpinner.class);
        target.rbIndividualRankFinish = Utils.findRequiredViewAsType(source, R.id.rbIndividualRankFinish, "field 'rbIndividualRankFinish'", RadioButton.class);
        target.rbIndividualRankPercent = Utils.findRequiredViewAsType(source, R.id.rbIndividualRankPercent, "field 'rbIndividualRankPercent'", RadioButton.class);
        target.rgIndividualState = Utils.findRequiredViewAsType(source, R.id.rgIndividualState, "field 'rgIndividualState'", RadioGroup.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        IndividualRankActivity target = this.target;
        // The null check plus the clearing on the next line make a second unbind fail instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here the activity's bound fields stay null until a new binding is made.
        target.tvDate = null;
        target.rbIndividualRankFinish = null;
        target.rbIndividualRankPercent = null;
        target.rgIndividualState = null;
        target.recyclerView = null;
    }
}
