/*
 * Shows a static about screen from activity_about_out under its own title. It loads no data and
 * handles no clicks, and because initPresenter returns null it has no presenter.
 */
package com.daltetix.chadaoforandroid.ui.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseNoCreatorDialogActivity;

public class AboutOutActivity extends BaseNoCreatorDialogActivity {
	
	@Override
	public Object layoutContain() {
		return R.layout.activity_about_out;
	}
	
	/**
	 * Launches with no extras or options, since the screen reads nothing from the intent.
	 */
	public static void startAction(Context context) {
		Intent intent = new Intent(context, AboutOutActivity.class);
		ActivityCompat.startActivity(context, intent, null);
	}
	
	@Override
	protected int getActTitle() {
		return R.string.str_about_out_title;
	}
	
	@Override
	protected void initView() {
	}
	
	@Override
	protected void initData() {
	}
	
	@Override
	protected void initClick(View view) {
	}
	
	@Override
	public BasePresenter initPresenter() {
		return null;
	}
}
