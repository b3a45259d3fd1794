/*
 * Drives the member edit screen. Each send method calls netStart with a request tag. Then, if a
 * model is attached, it asks EditMemModel for member detail, a picture upload, the shop list, the
 * member source options or a save, and passes this presenter as the callback. The model answers
 * through the IEditMemCallback methods below. Those methods check the result string, parse its
 * datas part with JsonParseHelper where needed and hand it to the view.
 */
package com.daltetix.chadaoforandroid.presenter.main.member;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.daltetix.chadaoforandroid.bean.CompanyManagerObj;
import com.daltetix.chadaoforandroid.bean.MemWay;
import com.daltetix.chadaoforandroid.bean.MemberDetailObj;
import com.daltetix.chadaoforandroid.callback.IEditMemCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.main.member.EditMemModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.view.main.member.IEditMemView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class EditMemPresenter extends BasePresenter<IEditMemView, EditMemModel> implements IEditMemCallback {
    public EditMemPresenter(Context context, IEditMemView iView, EditMemModel editMemModel) {
        super(context, iView, editMemModel);
    }

    /**
     * Loads one member's detail, passing shop id and then member id to the model in that order;
     * the answer comes back through onMemDetailSuc.
     */
    public void sendNetMemDetailInfo(String tag, String shop_id, String member_id) {
        netStart(tag);
        if (model != null) {
            model.sendNetMemDetail(tag, shop_id, member_id, this);
        }
    }

    /**
     * Uploads the prepared multipart parts as given; the response string reaches the view unparsed
     * through onUploadPicSuc.
     */
    public void sendNetUploadPic(String tag, List<MultipartBody.Part> head_list) {
        netStart(tag);
        if (model != null) {
            model.sendNetUploadPic(tag, head_list, this);
        }
    }

    @Override
    public void onMemDetailSuc(String result) {
        // The reply is parsed only while a view is attached and only when checkResult accepts it;
        // the view then gets the datas object, not the wrapper.
        if (view != null && checkResult(result)) {
            MemberDetailObj memberDetailObj = JsonParseHelper.fromJsonObject(result, MemberDetailObj.class).datas;
            view.onMemDetailSuccess(memberDetailObj);
        }
    }

    @Override
    public void onStoreListSuc(String result) {
        // Uses checkResultState rather than checkResult, and hands the view only the shop_list of
        // the parsed company data.
        if (checkResultState(result)) {
            CompanyManagerObj companyManagerObj = JsonParseHelper.fromJsonObject(result, CompanyManagerObj.class).datas;
            view.onStoreListSuccess(companyManagerObj.shop_list);
        }
    }

    @Override
    public void onUploadPicSuc(String result) {
        // Passes the raw response string on, so the view reads the uploaded picture's data itself.
        if (view != null && checkResult(result)) {
            view.onUploadPicSuccess(result);
        }
    }

    @Override
    public void onEditSuc(String result) {
        if (view != null && checkResult(result)) {
            view.onEditSuccess(result);
        }
    }

    @Override
    public void onStoreWay(String result) {
        if (view != null && checkResult(result)) {
            // Unwraps datas and then its way field, so the view receives only that field.
            MemWay memWay = JsonParseHelper.fromJsonObject(result, MemWay.class).datas;
            view.onStoreWaySuc(memWay.way);
        }
    }

    /**
     * 保存编辑用户信息
     */
    public void saveEditMemberInfo(String tag, String id, String sorsertype, String no,
                                   String name, String phone, String ways, String shoperId,
                                   String spell, String tags, String sex,
                                   String birthday, String address, String wechat, String qq, String alipay, String email) {
        // netStart runs before the model check, so it happens even when no model is attached.
        netStart(tag);
        if (model != null) {
            Map<String, String> baseInfo = new HashMap<>();
            // Every edit request carries the key read from MmkvUtil.
            baseInfo.put("key", MmkvUtil.getKey());
            // shop_id is sent only when id is non-empty; for example, id "" leaves the shop_id
            // entry out of the map entirely.
            if (!StringUtils.isEmpty(id))
                baseInfo.put("shop_id", id);
            baseInfo.put("sorser_id", sorsertype);
            // card is likewise optional, but every other field below is put even when null or
            // empty.
            if (!StringUtils.isEmpty(no))
                baseInfo.put("card", no);
            baseInfo.put("member_name", name);
            baseInfo.put("phone", phone);
            // Several parameters go out under different field names: spell as remark, tags as
            // tag_id, wechat as weixin, ways as way.
            baseInfo.put("remark", spell);
            baseInfo.put("tag_id", tags);
            baseInfo.put("sex", sex);
            baseInfo.put("birthday", birthday);
            baseInfo.put("address", address);
            baseInfo.put("weixin", wechat);
            baseInfo.put("qq", qq);
            baseInfo.put("alipay", alipay);
            baseInfo.put("email", email);
            baseInfo.put("shoper_id", shoperId);
            baseInfo.put("way", ways);
            // The finished map goes to the model, and its reply arrives in onEditSuc.
            model.sendNetEditMemInfo(tag, baseInfo, this);
        }
    }

    /**
     * search_key is passed through unchanged; the answer arrives in onStoreListSuc.
     */
    public void sendNetStores(String tag, String search_key) {
        netStart(tag);
        if (model != null) {
            model.sendNetCompanyInfo(tag, search_key, this);
        }
    }

    /**
     * Fetches the member source options; the answer arrives in onStoreWay.
     */
    public void sendNetStoreWay(String tag) {
        netStart(tag);
        if (model != null) {
            model.sendNetStoreWay(tag, this);
        }
    }
}
