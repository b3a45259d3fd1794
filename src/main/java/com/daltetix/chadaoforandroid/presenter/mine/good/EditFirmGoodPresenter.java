/*
 * Backs the screen that edits one company good. sendNetGoodInfo loads the good, sendNetGoodGroups
 * loads the group list to choose from, and sendNetEditGoodInfo saves the edited fields. Each sends
 * netStart with the key first, then calls the model with this presenter as callback. Loaded data
 * is parsed before reaching the view: goods_info from EditComGoodInfoBean and class_list from
 * GoodGroupBean. The save result is passed on raw. All three callbacks require checkResultState to
 * accept the result first.
 */
package com.daltetix.chadaoforandroid.presenter.mine.good;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.EditComGoodInfoBean;
import com.daltetix.chadaoforandroid.bean.GoodGroupBean;
import com.daltetix.chadaoforandroid.callback.IEditFirmGoodCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.mine.good.EditFirmGoodModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.mine.good.IEditFirmGoodView;

/**
 * description: 编辑企业商品Presenter实现类
 */
public class EditFirmGoodPresenter extends BasePresenter<IEditFirmGoodView, EditFirmGoodModel> implements IEditFirmGoodCallback {
    public EditFirmGoodPresenter(Context mContext, IEditFirmGoodView view, EditFirmGoodModel model) {
        super(mContext, view, model);
    }

    /**
     * goods_id identifies which good the model loads; it is passed unchanged.
     */
    public void sendNetGoodInfo(String key, String goods_id) {
        netStart(key);
        if (model != null) {
            model.sendNetGoodInfo(key, goods_id, this);
        }
    }

    @Override
    public void onGoodInfoSuc(String result) {
        if (checkResultState(result)) {
            // Only datas.goods_info reaches the view, so the rest of the EditComGoodInfoBean is
            // dropped here.
            view.onGoodInfoSuccess(JsonParseHelper.fromJsonObject(result, EditComGoodInfoBean.class).datas.goods_info);
        }
    }

    @Override
    public void onSaveGoodInfoSuc(String result) {
        if (checkResultState(result)) {
            view.onSaveGoodInfoSuccess(result);
        }
    }

    @Override
    public void onGroupsSuc(String result) {
        if (checkResultState(result)) {
            // The same GoodGroupBean and class_list path is used by
            // GoodGroupPresenter.onGroupsSuc.
            view.onGroupsSuccess(JsonParseHelper.fromJsonObject(result, GoodGroupBean.class).datas.class_list);
        }
    }

    public void sendNetGoodGroups(String key) {
        netStart(key);
        if (model != null) {
            model.sendNetGetGoodGroup(key, this);
        }
    }

    /**
     * All seven strings, prices included, stay text and keep their order into sendNetSaveFirmGood;
     * no number checking or conversion happens here.
     */
    public void sendNetEditGoodInfo(String key, String goods_id, String goods_name, String old_price,
                                    String price, String type_id, String goods_style) {
        netStart(key);
        if (model != null) {
            model.sendNetSaveFirmGood(key, goods_id, goods_name, old_price, price, type_id, goods_style, this);
        }
    }
}
