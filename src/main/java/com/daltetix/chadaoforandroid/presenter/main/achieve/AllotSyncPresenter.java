/*
 * Drives a paged allotment list and the sync or not-sync action on each entry. Send methods call
 * netStart with their tag and, if a model is set, delegate the request to AllotSyncModel with this
 * presenter as the callback. Each success callback hands the raw response string to the matching
 * view method only when checkResultState accepts it, so any parsing happens in the view.
 */
package com.daltetix.chadaoforandroid.presenter.main.achieve;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.ISyncCallback;
import com.daltetix.chadaoforandroid.model.main.achieve.AllotSyncModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.main.achievement.ISyncView;

public class AllotSyncPresenter extends BasePresenter<ISyncView ,AllotSyncModel>
				implements ISyncCallback {
	public AllotSyncPresenter(Context context, ISyncView view, AllotSyncModel model) {
		super(context, view, model);
	}

	public void sendNetAllotInfo(String tag, int page, String account,boolean isEmpty) {
		netStart(tag,isEmpty);
		if (model != null) {
			model.sendNetAllotInfo(tag,page,account,this);
		}
	}

	public void sendNetNotSyncOrder(String tag, String code, String remarkStr) {
		netStart(tag);
		if (model != null) {
			model.sendNetNotSyncOrder(tag, code, remarkStr, this);
		}
	}

	@Override
	public void onPageInfoSuc(String string) {
		if (checkResultState(string)){
			view.onPageInfoSuccess(string);
		}
	}

	@Override
	public void onSyncSuc(String string) {
		if (checkResultState(string)){
			view.onSyncSuccess(string);
		}
	}

	@Override
	public void onNotSyncSuc(String string) {
		if (checkResultState(string)){
			view.onNotSyncSuc(string);
		}
	}

	/**
	 * The distribution code is forwarded unchanged as the identifier of the order to sync.
	 */
	public void sendNetSyncOrder(String tag,String distribution_code){
		netStart(tag);
		if (model != null) {
			model.sendNetSyncOrder(tag, distribution_code, this);
		}
	}
}
