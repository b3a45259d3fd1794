/*
 * Connects a view listing collected orders to its model. Each send method calls netStart with the
 * request tag, then, if a model is set, asks the model to run the request with this presenter as
 * the callback. Responses come back as raw strings through the callback methods. They reach the
 * view only when checkResultState accepts them. The page result is first parsed with
 * JsonParseHelper into an AchieveCollectObj.
 */
package com.daltetix.chadaoforandroid.presenter.main.achieve;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.AchieveCollectObj;
import com.daltetix.chadaoforandroid.callback.IAchieveCollectSyncCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.main.achieve.AchieveCollectSyncModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.main.achievement.IAchieveCollectSyncView;

public class AchieveCollectSyncPresenter extends BasePresenter<IAchieveCollectSyncView ,AchieveCollectSyncModel>
				implements IAchieveCollectSyncCallback {
	public AchieveCollectSyncPresenter(Context context, IAchieveCollectSyncView view, AchieveCollectSyncModel model) {
		super(context, view, model);
	}
	/**
	 * The isFrist flag is forwarded to the two-argument form of netStart, while the sync and
	 * not-sync requests below use the tag-only form.
	 */
	public void sendNetState(String tag, int page, String account,boolean isFrist) {
		netStart(tag,isFrist);
		if (model != null) {
			model.sendNetCollectOrders(tag,page,account,this);
		}
	}

	public void sendNetSyncOrder(String tag, String code) {
		netStart(tag);
		if (model != null) {
			model.sendNetSyncOrder(tag, code, this);
		}
	}

	public void sendNetNotSyncOrder(String tag, String code, String remarkStr) {
		netStart(tag);
		if (model != null) {
			model.sendNetNotSyncOrder(tag, code, remarkStr, this);
		}
	}

	@Override
	public void onPageStateSuc(String string) {
		if (checkResultState(string)){
			view.onPageStateSuccess(JsonParseHelper.fromJsonObject(string, AchieveCollectObj.class));
		}
	}


	@Override
	@Deprecated
	public void onCollectSyncSuc(String string) {
	}

	@Override
	public void onSyncSuc(String string) {
		if (checkResultState(string)){
			view.onCollectSyncSuccess(string);
		}
	}

	@Override
	public void onNotSyncSuc(String string) {
		if (checkResultState(string)){
			view.onNotSyncSuccess(string);
		}
	}
}
