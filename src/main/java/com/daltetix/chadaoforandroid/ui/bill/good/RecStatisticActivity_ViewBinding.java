/*
 * Binds the ten widget fields of RecStatisticActivity to views found by id under a source view:
 * the date spinner, the two mode radio buttons and their group, the amount labels, the pie chart
 * and the two progress bars. unbind nulls the stored target and then every field. The activity's
 * methods and listeners dereference these fields, so they work only between construction and
 * unbind.
 */
package com.daltetix.chadaoforandroid.ui.bill.good;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.chart.PieChart;
import com.daltetix.chadaoforandroid.widget.progress.HorizontalProgressView;
import com.daltetix.chadaoforandroid.widget.spinner.materialspinner.MaterialSpinner;

public class RecStatisticActivity_ViewBinding implements Unbinder {
    private RecStatisticActivity target;

    /**
     * The decor view is the search root, so the activity layout must already be inflated.
     */
    public RecStatisticActivity_ViewBinding(RecStatisticActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup requires the id to exist and the view to match the given class, such as
     * MaterialSpinner or HorizontalProgressView; the quoted text names the field if a lookup
     * fails.
     */
    public RecStatisticActivity_ViewBinding(RecStatisticActivity target, View source) {
        this.target = target;

        target.tvCashStaticDate = Utils.findRequiredViewAsType(source, R.id.tvCashStaticDate, "field 'tvCashStaticDate'", MaterialSpinner.class);
        target.rbStatePayMode = Utils.findRequiredViewAsType(source, R.id.rbStatePayMode, "field 'rbStatePayMode'", RadioButton.class);
        target.rbStateGroupMode = Utils.findRequiredViewAsType(source, R.id.rbStateGroupMode, "field 'rbStateGroupMode'", RadioButton.class);
        target.rgRecStatisticState = Utils.findRequiredViewAsType(source, R.id.rgRecStatisticState, "field 'rgRecStatisticState'", RadioGroup.class);
        target.tvCashStaticMoney = Utils.findRequiredViewAsType(source, R.id.tvCashStaticMoney, "field 'tvCashStaticMoney'", TextView.class);
        target.pieChartStatistic = Utils.findRequiredViewAsType(source, R.id.pieChartStatistic, "field 'pieChartStatistic'", PieChart.class);
        target.tvGoodCashMoney = Utils.findRequiredViewAsType(source, R.id.tvGoodCashMoney, "field 'tvGoodCashMoney'", TextView.class);
        target.tvSelfCashMoney = Utils.findRequiredViewAsType(source, R.id.tvSelfCashMoney, "field 'tvSelfCashMoney'", TextView.class);
        target.pbGoodCash = Utils.findRequiredViewAsType(source, R.id.pbGoodCash, "field 'pbGoodCash'", HorizontalProgressView.class);
        target.pbSelfCash = Utils.findRequiredViewAsType(source, R.id.pbSelfCash, "field 'pbSelfCash'", HorizontalProgressView.class);
    }

    @Override
    public void unbind() {
        RecStatisticActivity target = this.target;
        // The target is nulled before the fields are cleared, so a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCashStaticDate = null;
        target.rbStatePayMode = null;
        target.rbStateGroupMode = null;
        target.rgRecStatisticState = null;
        target.tvCashStaticMoney = null;
        target.pieChartStatistic = null;
        target.tvGoodCashMoney = null;
        target.tvSelfCashMoney = null;
        target.pbGoodCash = null;
        target.pbSelfCash = null;
    }
}
