/*
 * Drives the company goods management list with three requests: a keyword, sort and page search;
 * the goods category list; and deletion of one good. Every request calls netStart with its key
 * before the model call, and this presenter is the callback. Search results are parsed into a
 * GoodsManOBJ and categories into a GoodsClassOBJ before reaching the view. The delete result is
 * passed on raw. Every callback first requires checkResultState to accept the result.
 */
package com.daltetix.chadaoforandroid.presenter.mine.good;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.GoodsClassOBJ;
import com.daltetix.chadaoforandroid.bean.GoodsManOBJ;
import com.daltetix.chadaoforandroid.callback.IComGoodManCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.mine.good.ComGoodManModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.mine.good.IComGoodManView;

/**
 * description: 企业商品管理Presenter实现类
 */
public class ComGoodManPresenter extends BasePresenter<IComGoodManView, ComGoodManModel> implements IComGoodManCallback {
    public ComGoodManPresenter(Context mContext, IComGoodManView view, ComGoodManModel model) {
        super(mContext, view, model);
    }

    /**
     * The caller passes sort_key before page, but the model takes page before sort_key. For
     * example, ("k", "tea", "price", 2) becomes sendNetCompanyGoodsList("k", "tea", 2, "price",
     * this).
     */
    public void sendNetGoodsDown(String keyAndroidGroup, String keyword, String sort_key, int page) {
        netStart(keyAndroidGroup);
        if (model != null) {
            model.sendNetCompanyGoodsList(keyAndroidGroup, keyword, page, sort_key, this);
        }
    }

    @Override
    public void onFirmGoodsSuccess(String result) {
        if (checkResultState(result)) {
            // The whole parsed GoodsManOBJ goes to the view, not a single field of it.
            view.onFirmGoodsSuccess(JsonParseHelper.fromJsonObject(result, GoodsManOBJ.class));
        }
    }

    @Override
    public void onDelGoodSuccess(String result) {
        if (checkResultState(result)) {
            view.onDelGoodSuccess(result);
        }
    }

    @Override
    public void onGoodClassSuccess(String result) {
        if (checkResultState(result)) {
            // Only datas.class_list of the parsed GoodsClassOBJ reaches the view.
            view.onGoodClassSuccess(JsonParseHelper.fromJsonObject(result, GoodsClassOBJ.class).datas.class_list);
        }
    }

    public void sendNetGoodType(String key) {
        netStart(key);
        if (model != null) {
            model.sendNetGoodType(key, this);
        }
    }

    /**
     * goods_id is one string; the model receives it unchanged.
     */
    public void sendNetGoodsDel(String key, String goods_id) {
        netStart(key);
        if (model != null) {
            model.sendNetDelGoods(key, goods_id, this);
        }
    }
}
