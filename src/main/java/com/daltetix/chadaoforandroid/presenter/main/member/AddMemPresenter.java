/*
 * Backs the add-member screen. It loads the lookup data the form needs (grade info, stores, store
 * ways and staff), uploads pictures and saves a new member. Each send method calls netStart with
 * its tag, then delegates to AddMemModel with this presenter as the callback when a model is set.
 * Success callbacks check the response and pass the result to IAddMemView, parsing it with
 * JsonParseHelper first wherever the view expects typed data. saveMemberData assembles all form
 * fields into one request map.
 */
package com.daltetix.chadaoforandroid.presenter.main.member;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.CompanyManagerObj;
import com.daltetix.chadaoforandroid.bean.MemAddOBJ;
import com.daltetix.chadaoforandroid.bean.MemWay;
import com.daltetix.chadaoforandroid.bean.StaffIndexBean;
import com.daltetix.chadaoforandroid.callback.IAddMemCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.main.member.AddMemModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.view.main.member.IAddMemView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class AddMemPresenter extends BasePresenter<IAddMemView, AddMemModel>
				implements IAddMemCallback {
	public AddMemPresenter(Context context, IAddMemView view, AddMemModel model) {
		super(context, view, model);
	}

	public void sendNetGetGradeInfo(String tag,String key) {
		netStart(tag);
		if (model != null) {
			model.sendNetGetGradeInfo(tag, key, this);
		}
	}
	/**
	 * @param cards 会员卡面
	 * @param numberID 会员卡号
	 * @param memName 会员名称
	 * @param memPhone 会员手机号
	 * @param staffID 录卡员工ID
	 * @param levelID 会员等级ID
	 * @param notes 会员备注
	 * @param integral 开卡积分
	 * @param tagID 会员标签ID
	 * @param sex 会员性别
	 * @param birthday 会员生日
	 * @param address 会员地址
	 * @param weChat 微信
	 * @param QQ QQ
	 * @param payChat 支付宝
	 * @param mail 邮箱
	 */
	public void saveMemberData(String tag, String shopID,String cards,String numberID, String memName,
	                      String memPhone, String staffName, String staffID,
	                      String level,String levelID, String notes,String integral, String tagID,
	                      String sex,String birthday,String address, String weChat, String QQ,
	                      String payChat,String mail){
		netStart(tag);
		if (model != null) {
				Map<String, String> map = new HashMap<>();
				// The key is read from MmkvUtil at save time rather than passed in, whereas
				// sendNetGetGradeInfo and sendNetStores take it as an argument.
				map.put("key", MmkvUtil.getKey());
				map.put("shop_id", shopID);
				// cards holds the card face and card holds the card number; the two keys differ
				// only by the trailing s.
				map.put("cards",cards);
				map.put("card",numberID);
				map.put("member_name",memName);
				map.put("phone",memPhone);
				// staffID is sent as shoper_id, staffName under way and level under remark, so the
				// model receives these server keys rather than the parameter names.
				map.put("shoper_id",staffID);
				map.put("way",staffName);
				map.put("remark",level);
				map.put("grade_id",levelID);
				map.put("notes",notes);
				map.put("integral",integral);
				map.put("tag_id",tagID);
				map.put("sex",sex);
				map.put("birthday",birthday);
				map.put("address",address);
				map.put("weixin",weChat);
				map.put("qq",QQ);
				map.put("alipay",payChat);
				map.put("email",mail);
			// HashMap keeps no order, so the model cannot rely on field order. A null argument is
			// stored as a null value.
			model.sendNetSaveMemInfo(tag, map, this);
		}
	}

	@Override
	public void onStoreWay(String string) {
		// Only the way field of the parsed MemWay datas is passed on to the view.
		if (view != null && checkResult(string)){
			((IAddMemView) view).onStoreWaySuc(JsonParseHelper.fromJsonObject(string, MemWay.class).datas.way);
		}
	}

	@Override
	public void onStaffsInfo(String string) {
		// The staff list handed to the view is datas.shoper_list from the parsed StaffIndexBean.
		if (view != null && checkResult(string)){
			((IAddMemView) view).onStaffsInfoSuc(JsonParseHelper.fromJsonObject(string, StaffIndexBean.class).datas.shoper_list);
		}
	}

	@Override
	public void onGradeSuc(String string) {
		if (view != null && checkResult(string)) {
			// Here the whole datas object of MemAddOBJ goes to the view, not a single list taken
			// from it.
			view.onGradeSuccess(JsonParseHelper.fromJsonObject(string, MemAddOBJ.class).datas);
		}
	}

	@Override
	public void onSaveSuc(String string) {
		if (view != null && checkResult(string))
			view.onSaveSuccess(string);
	}

	@Override
	public void onStoreListSuc(String string) {
		// This callback uses checkResultState instead of checkResult, then passes the shop_list
		// from the parsed CompanyManagerObj.
		if (checkResultState(string)){
			((IAddMemView) view).onStoreListSuccess(JsonParseHelper.fromJsonObject(string,CompanyManagerObj.class).datas.shop_list);
		}
	}

	@Override
	public void onUploadPicSuc(String string) {
		if (view != null && checkResult(string)){
			view.onUploadPicSuccess(string);
		}
	}

	/**
	 * The multipart parts are built by the caller and handed to the model as they are.
	 */
	public void sendNetUploadPic(String tag, List<MultipartBody.Part> parts) {
		netStart(tag);
		if (model != null) {
			model.sendNetUploadPic(tag,parts,this);
		}
	}

	public void sendNetStores(String tag, String key) {
		netStart(tag);
		if (model != null) {
			model.sendNetCompanyInfo(tag, key, this);
		}
	}

	public void sendNetStoreWay(String tag) {
		netStart(tag);
		if (model != null) {
			model.sendNetStoreWay(tag, this);
		}
	}

	public void sendStaffsInfo(String tag) {
		netStart(tag);
		if (model != null) {
			model.sendNetStaffsInfo(tag, this);
		}
	}
}
