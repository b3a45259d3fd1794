/*
 * Binds the profit statistics screen's views to the activity's fields and later releases them. The
 * one-argument constructor looks the views up in the activity window's decor view, and the
 * two-argument one can search any given view tree. Every lookup is required, so a missing id or
 * wrong widget type fails at bind time, not on first use. unbind() drops the activity reference
 * and nulls each field, and it may run only once per binding.
 */
package com.daltetix.chadaoforandroid.ui.statistic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class ProfitStatisticActivity_ViewBinding implements Unbinder {
	private ProfitStatisticActivity target;

	public ProfitStatisticActivity_ViewBinding(ProfitStatisticActivity target) {
		// Passes the whole window content as the search root, so it must run after the activity's
		// content view is set, or the lookups will not find the ids.
		this(target, target.getWindow().getDecorView());
	}

	public ProfitStatisticActivity_ViewBinding(ProfitStatisticActivity target, View source) {
		this.target = target;

		// Each lookup throws if the id is absent from the layout or is not of the given class; the
		// quoted field name is only used in that error message.
		target.tvAllStores = Utils.findRequiredViewAsType(source, R.id.tvAllStores, "field 'tvAllStores'", TextView.class);
		target.tvChooseLastTime = Utils.findRequiredViewAsType(source, R.id.tvChooseLastTime, "field 'tvChooseLastTime'", TextView.class);
		target.tvChooseNowTime = Utils.findRequiredViewAsType(source, R.id.tvChooseNowTime, "field 'tvChooseNowTime'", TextView.class);
		target.tvChooseNextTime = Utils.findRequiredViewAsType(source, R.id.tvChooseNextTime, "field 'tvChooseNextTime'", TextView.class);
		target.llChooseTime = Utils.findRequiredViewAsType(source, R.id.llChooseTime, "field 'llChooseTime'", LinearLayout.class);
		target.tvProfitTotalMoney = Utils.findRequiredViewAsType(source, R.id.tvProfitTotalMoney, "field 'tvProfitTotalMoney'", TextView.class);
		target.tvProfitGoodCost = Utils.findRequiredViewAsType(source, R.id.tvProfitGoodCost, "field 'tvProfitGoodCost'", TextView.class);
		target.tvProfitSalaryCost = Utils.findRequiredViewAsType(source, R.id.tvProfitSalaryCost, "field 'tvProfitSalaryCost'", TextView.class);
		target.tvProfitHydCost = Utils.findRequiredViewAsType(source, R.id.tvProfitHydCost, "field 'tvProfitHydCost'", TextView.class);
		target.tvProfitExtraCost = Utils.findRequiredViewAsType(source, R.id.tvProfitExtraCost, "field 'tvProfitExtraCost'", TextView.class);
		target.tvProfitMoney = Utils.findRequiredViewAsType(source, R.id.tvProfitMoney, "field 'tvProfitMoney'", TextView.class);
		target.tvProfitGoodCount = Utils.findRequiredViewAsType(source, R.id.tvProfitGoodCount, "field 'tvProfitGoodCount'", TextView.class);
	}

	@Override
	public void unbind() {
		ProfitStatisticActivity target = this.target;
		// A null target means unbind already ran, so a second call fails instead of silently doing
		// nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The reference is cleared before the fields so this binding no longer holds the activity.
		this.target = null;

		target.tvAllStores = null;
		target.tvChooseLastTime = null;
		target.tvChooseNowTime = null;
		target.tvChooseNextTime = null;
		target.llChooseTime = null;
		target.tvProfitTotalMoney = null;
		target.tvProfitGoodCost = null;
		target.tvProfitSalaryCost = null;
		target.tvProfitHydCost = null;
		target.tvProfitExtraCost = null;
		target.tvProfitMoney = null;
		target.tvProfitGoodCount = null;
	}
}
