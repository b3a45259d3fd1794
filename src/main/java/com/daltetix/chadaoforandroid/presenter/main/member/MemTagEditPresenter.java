/*
 * Loads, deletes and saves a member tag. Each send method calls netStart and then, when a model
 * exists, issues the request with this presenter as callback. The info reply is unwrapped to its
 * MemTagInfoObj datas. Delete and save replies go to the view as raw strings after checkResult.
 */
package com.daltetix.chadaoforandroid.presenter.main.member;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.MemTagInfoObj;
import com.daltetix.chadaoforandroid.callback.IMemTagEditCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.main.member.MemTagEditModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.main.member.IMemTagEditView;

import java.util.HashMap;
import java.util.Map;

public class MemTagEditPresenter extends BasePresenter<IMemTagEditView, MemTagEditModel> implements IMemTagEditCallback {

    public MemTagEditPresenter(Context context, IMemTagEditView iView, MemTagEditModel memTagEditModel) {
        super(context, iView, memTagEditModel);
    }

    /**
     * Fetches the tag's current settings; the reply arrives in onMemTagInfoSuc.
     */
    public void sendNetMemTagInfo(String tag, String tag_id) {
        netStart(tag);
        if (model != null) {
            model.sendNetTagInfo(tag, tag_id, this);
        }
    }

    /**
     * Deletes by tag id; the reply arrives in onDelTagSuc.
     */
    public void sendNetDelTag(String tag, String tag_id) {
        netStart(tag);
        if (model != null) {
            model.sendNetDelTag(tag, tag_id, this);
        }
    }

    /**
     * The signature order differs from the map below: name comes before tag_id here.
     */
    public void sendNetSaveEditTag(String tag, String name, String total, String tag_id, String order_sum, String integral, String sorser_ids) {
        netStart(tag);
        if (model != null) {
            // All six fields are put unconditionally, so null or empty strings reach the model
            // unchanged; the reply arrives in onEditSuc.
            Map<String, String> tagBase = new HashMap<>();
            tagBase.put("tag_id", tag_id);
            tagBase.put("name", name);
            tagBase.put("total", total);
            tagBase.put("order_sum", order_sum);
            tagBase.put("integral", integral);
            tagBase.put("sorser_ids", sorser_ids);
            model.sendNetSaveEditTag(tag, tagBase, this);
        }
    }

    @Override
    public void onMemTagInfoSuc(String result) {
        if (view != null && checkResult(result)) {
            // Only datas is handed to the view.
            MemTagInfoObj memTagInfoObj = JsonParseHelper.fromJsonObject(result, MemTagInfoObj.class).datas;
            view.onMemTagInfoSuccess(memTagInfoObj);
        }
    }

    @Override
    public void onDelTagSuc(String result) {
        if (view != null && checkResult(result)) {
            view.onDelTagSuccess(result);
        }
    }

    @Override
    public void onEditSuc(String result) {
        if (view != null && checkResult(result)) {
            view.onEditSuccess(result);
        }
    }
}
