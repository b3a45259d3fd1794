/*
 * Connects AutoAddStockActivity's switchAutoStock field to the SwitchButton with id
 * switchAutoStock, searching the decor view unless a root view is given. unbind drops the field
 * and the target, and throws if called a second time.
 */
package com.daltetix.chadaoforandroid.ui.stock;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.button.SwitchButton;

/**
 * 自动入库
 */
public class AutoAddStockActivity_ViewBinding implements Unbinder {
	private AutoAddStockActivity target;

	public AutoAddStockActivity_ViewBinding(AutoAddStockActivity target) {
		// Defaults the search root to the activity's decor view.
		this(target, target.getWindow().getDecorView());
	}

	public AutoAddStockActivity_ViewBinding(AutoAddStockActivity target, View source) {
		this.target = target;

		target.switchAutoStock = Utils.findRequiredViewAsType(source, R.id.switchAutoStock,
				"field 'switchAutoStock'", SwitchButton.class);
	}

	@Override
	public void unbind() {
		AutoAddStockActivity target = this.target;
		// Guards against a double unbind: the first call nulls target, so a second call fails
		// here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.switchAutoStock = null;
	}
}
