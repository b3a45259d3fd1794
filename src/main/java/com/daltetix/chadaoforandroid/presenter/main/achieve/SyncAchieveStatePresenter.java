/*
 * Reads and saves an automatic state through the auto-stock view and callback types.
 * sendNetAutoState requests the current state, and sendNetSaveAutoState sends a new status string.
 * Unlike the other achieve presenters, the callbacks here check the view for null and use
 * checkResult rather than checkResultState before forwarding the raw response.
 */
package com.daltetix.chadaoforandroid.presenter.main.achieve;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.IAutoStockCallback;
import com.daltetix.chadaoforandroid.model.main.achieve.SyncAchieveStateModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.main.stock.IAutoStockView;

public class SyncAchieveStatePresenter extends BasePresenter<IAutoStockView ,SyncAchieveStateModel>
				implements IAutoStockCallback {
	public SyncAchieveStatePresenter(Context context, IAutoStockView view, SyncAchieveStateModel model) {
		super(context, view, model);
	}

	public void sendNetAutoState(String tag) {
		netStart(tag);
		if (model != null) {
			model.sendNetAutoStockState(tag, this);
		}
	}

	@Override
	public void onAutoStockStateSuc(String string) {
		if (view != null && checkResult(string)) {
				view.onAutoStockStateSuccess(string);
		}
	}

	@Override
	public void onSaveAutoStateSuc(String string) {
		if (view != null && checkResult(string)) {
			view.onSaveAutoStateSuccess(string);
		}
	}

	/**
	 * The status string is passed to the model as given; no value checks happen here.
	 */
	public void sendNetSaveAutoState(String tag,String status) {
		netStart(tag);
		if (model != null) {
			model.sendNetSaveAutoState(tag, status,this);
		}
	}
}
