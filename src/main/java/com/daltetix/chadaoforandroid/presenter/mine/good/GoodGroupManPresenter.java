/*
 * Handles the goods inside one company goods group: listing them, adding a group, and assigning
 * goods to groups. Every request calls netStart with the key and then the model, with this
 * presenter as callback. The goods list is parsed into a GoodGroupObj and passed whole. The add
 * and move results are passed on raw. Every callback first requires checkResultState to accept the
 * result.
 */
package com.daltetix.chadaoforandroid.presenter.mine.good;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.GoodGroupObj;
import com.daltetix.chadaoforandroid.callback.IGoodGroupManCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.mine.good.GoodGroupManModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.mine.good.IGoodGroupManView;

/**
 * description: 企业商品分组商品列表Presenter实现类
 */
public class GoodGroupManPresenter extends BasePresenter<IGoodGroupManView, GoodGroupManModel> implements IGoodGroupManCallback {
    public GoodGroupManPresenter(Context mContext, IGoodGroupManView view, GoodGroupManModel model) {
        super(mContext, view, model);
    }

    /**
     * id and the int sort flag reach model.sendNetGoods unchanged.
     */
    public void sendNetGoods(String key, String id, int sort) {
        netStart(key);
        if (model != null) {
            model.sendNetGoods(key, id, sort, this);
        }
    }

    @Override
    public void onGoodsSuc(String result) {
        if (checkResultState(result)) {
            // The view receives the full GoodGroupObj, not one field of it.
            view.onGoodsSuccess(JsonParseHelper.fromJsonObject(result, GoodGroupObj.class));
        }
    }

    @Override
    public void onAddGoodGroupSuc(String result) {
        if (checkResultState(result)) {
            view.onAddGoodGroupSuccess(result);
        }
    }

    @Override
    public void onMoveGoodSuc(String result) {
        if (checkResultState(result)) {
            view.onMoveGoodSuccess(result);
        }
    }

    /**
     * goods_id and ids stay single strings and go to sendNetBlockGoodToGroup in the same order, so
     * any joining of several ids is the caller's job.
     */
    public void sendNetStockGood(String key, String goods_id, String ids) {
        netStart(key);
        if (model != null) {
            model.sendNetBlockGoodToGroup(key, goods_id, ids, this);
        }
    }

    /**
     * param is sent to sendNetAddGoodGroup as given. GoodGroupPresenter has a method of the same
     * name that calls a different model method.
     */
    public void sendNetSaveGroup(String key, String param) {
        netStart(key);
        if (model != null) {
            model.sendNetAddGoodGroup(key, param, this);
        }
    }
}
