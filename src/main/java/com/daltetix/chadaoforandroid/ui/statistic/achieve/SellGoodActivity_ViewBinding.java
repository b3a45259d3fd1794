/*
 * A ButterKnife view binding for SellGoodActivity: the constructor looks up the store button, list
 * and confirm button by id and assigns them to the activity's fields, and unbind sets them back to
 * null. The layout must be set before the constructor runs, and a second unbind throws.
 */
package com.daltetix.chadaoforandroid.ui.statistic.achieve;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

public class SellGoodActivity_ViewBinding implements Unbinder {
	private SellGoodActivity target;

	public SellGoodActivity_ViewBinding(SellGoodActivity target) {
		// Searches from the window's decor view, so the activity's content must already be set.
		this(target, target.getWindow().getDecorView());
	}

	public SellGoodActivity_ViewBinding(SellGoodActivity target, View source) {
		this.target = target;

		// Throws if a required id is missing or has another view type; the quoted name appears in
		// the error.
		target.tvAllStores = Utils.findRequiredViewAsType(source, R.id.tvAllStores, "field 'tvAllStores'", TextView.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", SuperButton.class);
	}

	@Override
	public void unbind() {
		SellGoodActivity target = this.target;
		// The target is cleared first, so any call after the first unbind fails here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvAllStores = null;
		target.recyclerView = null;
		target.tvConfirm = null;
	}
}
