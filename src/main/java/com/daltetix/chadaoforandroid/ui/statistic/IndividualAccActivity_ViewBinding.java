/*
 * Connects the views of IndividualAccActivity's layout to that activity's fields and later
 * releases them. The constructor looks up twelve views by id under a source view and assigns each
 * to the matching field of the target. unbind() sets the same twelve fields back to null. Binding
 * must happen before the activity reads these fields, and unbind may run only once per binding.
 */
package com.daltetix.chadaoforandroid.ui.statistic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.progress.HorizontalProgressView;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;
import com.daltetix.chadaoforandroid.widget.spinner.materialspinner.MaterialSpinner;
import com.daltetix.chadaoforandroid.widget.textview.RiseNumberTextView;

public class IndividualAccActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind() sets it to null; that null is how a repeated unbind
     * is detected.
     */
    private IndividualAccActivity target;

    public IndividualAccActivity_ViewBinding(IndividualAccActivity target) {
        // Uses the window's decor view as the search root, so views anywhere in the activity's
        // window hierarchy can be found.
        this(target, target.getWindow().getDecorView());
    }

    public IndividualAccActivity_ViewBinding(IndividualAccActivity target, View source) {
        this.target = target;

        // Each lookup is required. ButterKnife throws IllegalStateException, quoting the field
        // description string, when the id is absent under source or the view is not of the given
        // class, so layout ids and field types must stay in step.
        target.tvIndividualNowAchieve = Utils.findRequiredViewAsType(source, R.id.tvIndividualNowAchieve, "field 'tvIndividualNowAchieve'", TextView.class);
        target.tvIndividualAchieveMoney = Utils.findRequiredViewAsType(source, R.id.tvIndividualAchieveMoney, "field 'tvIndividualAchieveMoney'", RiseNumberTextView.class);
        target.tvIndividualFinishPercent = Utils.findRequiredViewAsType(source, R.id.tvIndividualFinishPercent, "field 'tvIndividualFinishPercent'", TextView.class);
        target.pbIndividualFinishPercent = Utils.findRequiredViewAsType(source, R.id.pbIndividualFinishPercent, "field 'pbIndividualFinishPercent'", HorizontalProgressView.class);
        target.tvIndividualNowMonthFinish = Utils.findRequiredViewAsType(source, R.id.tvIndividualNowMonthFinish, "field 'tvIndividualNowMonthFinish'", TextView.class);
        target.tvIndividualWaitMonthFinish = Utils.findRequiredViewAsType(source, R.id.tvIndividualWaitMonthFinish, "field 'tvIndividualWaitMonthFinish'", TextView.class);
        target.tvIndividualNowMonthTarget = Utils.findRequiredViewAsType(source, R.id.tvIndividualNowMonthTarget, "field 'tvIndividualNowMonthTarget'", TextView.class);
        target.llIndividual = Utils.findRequiredViewAsType(source, R.id.llIndividual, "field 'llIndividual'", LinearLayout.class);
        target.tvIndividualSort = Utils.findRequiredViewAsType(source, R.id.tvIndividualSort, "field 'tvIndividualSort'", TextView.class);
        target.llIndividualSort = Utils.findRequiredViewAsType(source, R.id.llIndividualSort, "field 'llIndividualSort'", LinearLayout.class);
        target.tvIndividualTime = Utils.findRequiredViewAsType(source, R.id.tvIndividualTime, "field 'tvIndividualTime'", MaterialSpinner.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", GlideStateRecyclerView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared before any work is done, so a
        // second call sees null and throws rather than nulling the fields again.
        IndividualAccActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the views be collected after the activity goes away; the
        // activity must not touch these fields afterwards.
        target.tvIndividualNowAchieve = null;
        target.tvIndividualAchieveMoney = null;
        target.tvIndividualFinishPercent = null;
        target.pbIndividualFinishPercent = null;
        target.tvIndividualNowMonthFinish = null;
        target.tvIndividualWaitMonthFinish = null;
        target.tvIndividualNowMonthTarget = null;
        target.llIndividual = null;
        target.tvIndividualSort = null;
        target.llIndividualSort = null;
        target.tvIndividualTime = null;
        target.recyclerView = null;
    }
}
