/*
 * Connects AllotDetailActivity's recyclerView field to the view with id recyclerView. The
 * single-argument constructor searches the activity's decor view. unbind clears the field and the
 * target so the view is not held after teardown.
 */
package com.daltetix.chadaoforandroid.ui.stock;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

/**
 * 仓库-调拨订单 详情详情
 */
public class AllotDetailActivity_ViewBinding implements Unbinder {
	private AllotDetailActivity target;

	public AllotDetailActivity_ViewBinding(AllotDetailActivity target) {
		// Starts the search from the window's decor view, so it finds the view anywhere in the
		// activity's layout.
		this(target, target.getWindow().getDecorView());
	}

	public AllotDetailActivity_ViewBinding(AllotDetailActivity target, View source) {
		this.target = target;

		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView,
				"field 'recyclerView'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		AllotDetailActivity target = this.target;
		// A second unbind finds target already null and throws, so each binding can be released
		// only once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;
	}
}
