/*
 * Binds HelpTickingActivity's recyclerView by id from the activity's decor view, failing with the
 * field name if the view is missing or has another type. unbind clears the field and the target,
 * and throws if called twice.
 */
package com.daltetix.chadaoforandroid.ui.mine.setting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class HelpTickingActivity_ViewBinding implements Unbinder {
	
	private HelpTickingActivity target;
	
	public HelpTickingActivity_ViewBinding(HelpTickingActivity target) {
		this(target, target.getWindow().getDecorView());
	}
	
	public HelpTickingActivity_ViewBinding(HelpTickingActivity target, View source) {
		this.target = target;
		
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
	}
	
	@Override
	public void unbind() {
		HelpTickingActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.recyclerView = null;
	}
}
