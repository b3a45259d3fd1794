/*
 * Builds a new member label from its name and rule values and sends it through CreateLabelModel
 * after netStart. The raw response goes to the view once the view is present and checkResult
 * accepts it.
 */
package com.daltetix.chadaoforandroid.presenter.main.member;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.ICreateLabelCallback;
import com.daltetix.chadaoforandroid.model.main.member.CreateLabelModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.main.member.ICreateLabelView;

import java.util.HashMap;
import java.util.Map;

public class CreateLabelPresenter extends BasePresenter<ICreateLabelView ,CreateLabelModel>
				implements ICreateLabelCallback {
	public CreateLabelPresenter(Context context, ICreateLabelView view, CreateLabelModel model) {
		super(context, view, model);
	}

	public void sendNetSaveTag(String tag,String labelName, String storeID,
	                           String orderTotal,String consumptionNum,
	                           String consumptionMoney) {
		netStart(tag);
		if (model != null) {
				// The server keys come from this map: storeID is sent as total, orderTotal as
				// order_sum, consumptionNum as integral and consumptionMoney as sorser_ids.
				Map<String,String> map = new HashMap<>();
				map.put("name",labelName);
				map.put("total",storeID);
				map.put("order_sum",orderTotal);
				map.put("integral",consumptionNum);
				map.put("sorser_ids",consumptionMoney);
			model.sendNetSaveTag(tag,map, this);
		}
	}

	@Override
	public void onSaveLabelSuc(String string) {
		if (view != null && checkResult(string)){
			view.onSaveLabelSuccess(string);
		}
	}
}
