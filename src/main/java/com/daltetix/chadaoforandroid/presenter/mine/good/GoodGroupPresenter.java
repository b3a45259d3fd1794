/*
 * Manages the company's goods group list: loading the groups, creating a group, editing or
 * deleting one, and saving an order. Every request calls netStart with the key and then a model
 * method, with this presenter as callback. Loaded groups are parsed from a GoodGroupBean down to
 * class_list. The results of edit, create and sort are passed on raw. Every callback first
 * requires checkResultState to accept the result. The delete and edit requests share one model
 * method, so the meaning of its arguments depends on the caller.
 */
package com.daltetix.chadaoforandroid.presenter.mine.good;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.GoodGroupBean;
import com.daltetix.chadaoforandroid.callback.IGoodGroupCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.mine.good.GoodGroupModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.mine.good.IGoodGroupView;

/**
 * description: 企业商品分组列表Presenter实现类
 */
public class GoodGroupPresenter extends BasePresenter<IGoodGroupView, GoodGroupModel> implements IGoodGroupCallback {
    public GoodGroupPresenter(Context mContext, IGoodGroupView view, GoodGroupModel model) {
        super(mContext, view, model);
    }

    public void sendNetGroups(String key) {
        netStart(key);
        if (model != null) {
            model.sendNetGoodGroup(key, this);
        }
    }

    @Override
    public void onGroupsSuc(String result) {
        if (checkResultState(result)) {
            // Only datas.class_list of the parsed GoodGroupBean reaches the view.
            view.onGroupsSuccess(JsonParseHelper.fromJsonObject(result, GoodGroupBean.class).datas.class_list);
        }
    }

    @Override
    public void onEditGroupSuc(String result) {
        if (checkResultState(result)) {
            view.onEditGroupSuccess(result);
        }
    }

    @Override
    public void onNewGroupSuc(String result) {
        if (checkResultState(result)) {
            view.onNewGroupSuccess(result);
        }
    }

    @Override
    public void onSortSuc(String result) {
        if (checkResultState(result)) {
            view.onSortSuccess(result);
        }
    }

    /**
     * param is the whole new order as one string, passed through unchanged.
     */
    public void sendNetSortGroup(String key, String param) {
        netStart(key);
        if (model != null) {
            model.sendNetSortGroup(key, param, this);
        }
    }

    /**
     * Deletion uses sendNetEditDelGroup, as editing does: stc_id goes first, then type_type and
     * type fill the positions where editing puts stc_name and stc_sort.
     */
    public void sendNetDelGroup(String keyAndroidGroup, String stc_id, String type_type, String type) {
        netStart(keyAndroidGroup);
        if (model != null) {
            model.sendNetEditDelGroup(keyAndroidGroup, stc_id, type_type, type, this);
        }
    }

    /**
     * Creating a group goes through sendNetIncreaseGroup; GoodGroupManPresenter's method of the
     * same name calls sendNetAddGoodGroup instead.
     */
    public void sendNetSaveGroup(String key, String param) {
        netStart(key);
        if (model != null) {
            model.sendNetIncreaseGroup(key, param, this);
        }
    }

    /**
     * stc_name and stc_sort fill the second and third argument positions of sendNetEditDelGroup,
     * the same ones sendNetDelGroup uses for type_type and type.
     */
    public void sendNetEditGroup(String key, String stc_id, String stc_name, String stc_sort) {
        netStart(key);
        if (model != null) {
            model.sendNetEditDelGroup(key, stc_id, stc_name, stc_sort, this);
        }
    }
}
