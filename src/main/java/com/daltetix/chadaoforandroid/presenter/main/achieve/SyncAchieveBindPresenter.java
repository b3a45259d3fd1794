/*
 * Loads and saves the accounts bound for achievement sync. sendNetAchieveAccInfo fetches the
 * current binding, and sendNetSubmitAcc submits the year, month and day values; each runs after
 * netStart and only when a model is set. The view receives the raw response string from onAccSuc
 * or onSubmitAccSuc once checkResultState accepts it.
 */
package com.daltetix.chadaoforandroid.presenter.main.achieve;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.ISyncAchieveBindCallback;
import com.daltetix.chadaoforandroid.model.main.achieve.SyncAchieveBindModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.main.achievement.ISyncAchieveBindView;

public class SyncAchieveBindPresenter extends BasePresenter<ISyncAchieveBindView ,SyncAchieveBindModel>
				implements ISyncAchieveBindCallback {
	public SyncAchieveBindPresenter(Context context, ISyncAchieveBindView view, SyncAchieveBindModel model) {
		super(context, view, model);
	}
	public void sendNetAchieveAccInfo(String tag) {
		netStart(tag);
		if (model != null) {
			model.sendNetAchieveAccInfo(tag,this);
		}
	}

	@Override
	public void onAccSuc(String string) {
		if (checkResultState(string)){
			view.onAccSuccess(string);
		}
	}

	@Override
	public void onSubmitAccSuc(String string) {
		if (checkResultState(string)){
			view.onSubmitAccSuccess(string);
		}
	}

	/**
	 * The three values go to the model's sendNetBindAchieve in year, month, day order, passed
	 * through unchanged.
	 */
	public void sendNetSubmitAcc(String tag,String yearAcc, String monthAcc, String dayAcc) {
		netStart(tag);
		if (model != null) {
			model.sendNetBindAchieve(tag, yearAcc, monthAcc, dayAcc, this);
		}
	}
}
