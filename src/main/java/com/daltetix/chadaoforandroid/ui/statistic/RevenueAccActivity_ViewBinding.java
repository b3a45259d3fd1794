/*
 * Binds the revenue screen's views, including the tab radio buttons, the period bar and the list,
 * to the activity's fields. It also clears them on unbind. Views are looked up in the window's
 * decor view unless another root view is given. Every lookup is required and checked against its
 * class, so a layout without one of these ids fails as soon as binding runs.
 */
package com.daltetix.chadaoforandroid.ui.statistic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;

public class RevenueAccActivity_ViewBinding implements Unbinder {
	private RevenueAccActivity target;

	public RevenueAccActivity_ViewBinding(RevenueAccActivity target) {
		// Uses the window's decor view as the root, so the activity's layout must already be set
		// when this runs.
		this(target, target.getWindow().getDecorView());
	}

	public RevenueAccActivity_ViewBinding(RevenueAccActivity target, View source) {
		this.target = target;

		// Each call throws if the id is missing from the layout or the view is not of the stated
		// class.
		target.tvAllStores = Utils.findRequiredViewAsType(source, R.id.tvAllStores, "field 'tvAllStores'", TextView.class);
		target.rbStateOne = Utils.findRequiredViewAsType(source, R.id.rbStateOne, "field 'rbStateOne'", RadioButton.class);
		target.rbStateTwo = Utils.findRequiredViewAsType(source, R.id.rbStateTwo, "field 'rbStateTwo'", RadioButton.class);
		target.rbStateThree = Utils.findRequiredViewAsType(source, R.id.rbStateThree, "field 'rbStateThree'", RadioButton.class);
		target.rgStateOne = Utils.findRequiredViewAsType(source, R.id.rgStateOne, "field 'rgStateOne'", RadioGroup.class);
		target.tvChooseLastTime = Utils.findRequiredViewAsType(source, R.id.tvChooseLastTime, "field 'tvChooseLastTime'", TextView.class);
		target.tvChooseNowTime = Utils.findRequiredViewAsType(source, R.id.tvChooseNowTime, "field 'tvChooseNowTime'", TextView.class);
		target.tvChooseNextTime = Utils.findRequiredViewAsType(source, R.id.tvChooseNextTime, "field 'tvChooseNextTime'", TextView.class);
		target.llChooseTime = Utils.findRequiredViewAsType(source, R.id.llChooseTime, "field 'llChooseTime'", LinearLayout.class);
		// The list view is bound with the widget's own class, so the layout must use that class
		// for this id.
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", GlideStateRecyclerView.class);
	}

	@Override
	public void unbind() {
		RevenueAccActivity target = this.target;
		// Unbinding twice is an error: the first call clears target, and the second finds it null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields lets the views be released with the window while the activity object
		// may still be held.
		target.tvAllStores = null;
		target.rbStateOne = null;
		target.rbStateTwo = null;
		target.rbStateThree = null;
		target.rgStateOne = null;
		target.tvChooseLastTime = null;
		target.tvChooseNowTime = null;
		target.tvChooseNextTime = null;
		target.llChooseTime = null;
		target.recyclerView = null;
	}
}
