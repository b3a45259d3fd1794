/*
 * Lists goods for a company or a store, toggles a good's up/down state and loads good categories.
 * Each send method calls netStart with its tag and flag, then delegates to StoreGoodManModel with
 * this presenter as the callback when a model is set. Callbacks forward results only when the view
 * is present and checkResult passes. List and category responses are first parsed with
 * JsonParseHelper into GoodsManOBJ and GoodsClassOBJ.
 */
package com.daltetix.chadaoforandroid.presenter.main.good;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.GoodsClassOBJ;
import com.daltetix.chadaoforandroid.bean.GoodsManOBJ;
import com.daltetix.chadaoforandroid.callback.IStoreGoodManCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.main.good.StoreGoodManModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.main.good.IStoreGoodManView;

public class StoreGoodManPresenter extends BasePresenter<IStoreGoodManView, StoreGoodManModel>
				implements IStoreGoodManCallback {
	public StoreGoodManPresenter(Context context, IStoreGoodManView indexView, StoreGoodManModel indexModel) {
		super(context, indexView, indexModel);
	}

	/**
	 * The model takes page as a string placed before code and isLocked, so its argument order
	 * differs from this method's. For example, page 2 is sent as "2".
	 */
	public void sendNetCompanyGoods(String tag, String key, String isLocked, String code,int page,int status,boolean isFrist) {
		netStart(tag,isFrist);
		if (model != null) {
			model.sendNetCompanyGoods(tag,key,String.valueOf(page),code,isLocked,status,this);
		}
	}

	/**
	 * Store goods go through the model's sendNetGiftInfo, with page converted by string
	 * concatenation; for example, 5 becomes "5".
	 */
	public void sendNetStoreGoods(String tag, String key, String isLocked, String code,int page,boolean isFrist) {
		netStart(tag,isFrist);
		if (model != null) {
			model.sendNetGiftInfo(tag,key,isLocked,code,""+page,this);
		}
	}

	public void sendNetGoodsUpDown(String tag, String shopId, String goodsId,boolean isEmpty) {
		netStart(tag,isEmpty);
		if (model != null) {
			model.sendNetUpDownGood(tag,shopId,goodsId,this);
		}
	}

	public void sendNetGoodType(String tag, boolean isFrist) {
		netStart(tag,isFrist);
		if (model != null) {
			model.sendNetGoodType(tag, this);
		}
	}

	@Override
	public void onGoodUpDownSuc(String string) {
		if (view != null && checkResult(string))
				view.onGoodUpDownSuccess(string);
	}

	@Override
	public void onGoodSuc(String string) {
		if (view != null && checkResult(string)) {
			view.onGoodSuccess(JsonParseHelper.fromJsonObject(string, GoodsManOBJ.class));
		}
	}

	@Override
	public void onGoodClassSuc(String string) {
		if (view != null && checkResult(string)) {
			// Only the class_list inside the parsed datas reaches the view, not the whole object.
			view.onGoodClassSuccess(JsonParseHelper.fromJsonObject(string, GoodsClassOBJ.class).datas.class_list);
		}
	}
}
