/*
 * Binds FirmPreActivity's list, add button and refresh layout by view id, and clears them again on
 * unbind. The one-argument constructor searches the activity's decor view. findRequiredViewAsType
 * fails if a view is missing or has another type, and uses the field-name text in that error.
 */
package com.daltetix.chadaoforandroid.ui.mine.permission;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

public class FirmPreActivity_ViewBinding implements Unbinder {
	
	private FirmPreActivity target;
	
	public FirmPreActivity_ViewBinding(FirmPreActivity target) {
		this(target, target.getWindow().getDecorView());
	}
	
	public FirmPreActivity_ViewBinding(FirmPreActivity target, View source) {
		this.target = target;
		
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		target.tvAddCompanyPer = Utils.findRequiredViewAsType(source, R.id.tvAddCompanyPer, "field 'tvAddCompanyPer'", SuperButton.class);
		target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
	}
	
	@Override
	public void unbind() {
		FirmPreActivity target = this.target;
		// A second unbind throws instead of passing silently, because the target was nulled the
		// first time.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.recyclerView = null;
		target.tvAddCompanyPer = null;
		target.refresh = null;
	}
}
