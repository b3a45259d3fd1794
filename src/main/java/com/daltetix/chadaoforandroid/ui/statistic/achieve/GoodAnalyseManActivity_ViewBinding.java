/*
 * A ButterKnife view binding for GoodAnalyseManActivity: the constructor finds each of the
 * activity's bound views by id and stores it in the matching field, and unbind sets those fields
 * back to null. The constructor must run after the activity's layout is set, and unbind may run
 * only once.
 */
package com.daltetix.chadaoforandroid.ui.statistic.achieve;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;
import com.daltetix.chadaoforandroid.widget.textview.ImageCenterTextView;

public class GoodAnalyseManActivity_ViewBinding implements Unbinder {
	/**
	 * Held from construction until unbind, which sets it to null.
	 */
	private GoodAnalyseManActivity target;

	public GoodAnalyseManActivity_ViewBinding(GoodAnalyseManActivity target) {
		// Uses the window's decor view as the search root, so the content view must already be
		// set.
		this(target, target.getWindow().getDecorView());
	}

	public GoodAnalyseManActivity_ViewBinding(GoodAnalyseManActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing or the view is not of the given type;
		// the quoted field name appears in that error.
		target.tvGoodsSearchDetailTime = Utils.findRequiredViewAsType(source, R.id.tvGoodsSearchDetailTime, "field 'tvGoodsSearchDetailTime'", TextView.class);
		target.tvGoodsSearchDetailTitle = Utils.findRequiredViewAsType(source, R.id.tvGoodsSearchDetailTitle, "field 'tvGoodsSearchDetailTitle'", TextView.class);
		target.ictMemberSellNum = Utils.findRequiredViewAsType(source, R.id.ictMemberSellNum, "field 'ictMemberSellNum'", ImageCenterTextView.class);
		target.ictMemberSellMoney = Utils.findRequiredViewAsType(source, R.id.ictMemberSellMoney, "field 'ictMemberSellMoney'", ImageCenterTextView.class);
		target.tvGoodSearchAnalyseTitle = Utils.findRequiredViewAsType(source, R.id.tvGoodSearchAnalyseTitle, "field 'tvGoodSearchAnalyseTitle'", TextView.class);
		target.tvGoodsAnalyseSalesVolumeNumber = Utils.findRequiredViewAsType(source, R.id.tvGoodsAnalyseSalesVolumeNumber, "field 'tvGoodsAnalyseSalesVolumeNumber'", TextView.class);
		target.tvGoodsAnalyseMoney = Utils.findRequiredViewAsType(source, R.id.tvGoodsAnalyseMoney, "field 'tvGoodsAnalyseMoney'", TextView.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", GlideStateRecyclerView.class);
	}

	@Override
	public void unbind() {
		GoodAnalyseManActivity target = this.target;
		// A second unbind fails here instead of clearing fields a second time.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clearing the fields stops the activity from keeping references to views after unbind.
		target.tvGoodsSearchDetailTime = null;
		target.tvGoodsSearchDetailTitle = null;
		target.ictMemberSellNum = null;
		target.ictMemberSellMoney = null;
		target.tvGoodSearchAnalyseTitle = null;
		target.tvGoodsAnalyseSalesVolumeNumber = null;
		target.tvGoodsAnalyseMoney = null;
		target.recyclerView = null;
	}
}
