/*
 * Backs one-click import of goods: loading goods categories, brands for a keyword, and a filtered,
 * paged goods list, then importing a chosen good with a quantity. Every request calls netStart
 * with the key and then a model method, with this presenter as callback. Unlike the other
 * presenters shown, these callbacks gate on checkResult rather than checkResultState before
 * reaching the view. Categories, brands and goods are parsed into three different bean types. The
 * import result is passed on raw.
 */
package com.daltetix.chadaoforandroid.presenter.mine.good;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.LeadInGoodBean;
import com.daltetix.chadaoforandroid.bean.LeadInGoodBrandObj;
import com.daltetix.chadaoforandroid.bean.LeadingInGoodBean;
import com.daltetix.chadaoforandroid.callback.ILeadInGoodsCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.mine.good.LeadInGoodsModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.mine.good.ILeadInGoodsView;

/**
 * description: 一键导入商品Presenter实现类
 */
public class LeadInGoodsPresenter extends BasePresenter<ILeadInGoodsView, LeadInGoodsModel> implements ILeadInGoodsCallback {
    public LeadInGoodsPresenter(Context mContext, ILeadInGoodsView view, LeadInGoodsModel model) {
        super(mContext, view, model);
    }

    /**
     * Only the key is sent; the category list comes back through onGoodTypesSuc.
     */
    public void sendNetType(String key) {
        netStart(key);
        if (model != null) {
            model.sendNetGoodTypeInfo(key, this);
        }
    }

    /**
     * The model takes the brand id before the keyword, so the two are swapped when passed on.
     */
    public void sendNetGoods(String key, String gcId, String keyword, String brandId, int curPage, String sort) {
        // curPage and sort pass through unchanged after the four strings.
        netStart(key);
        if (model != null) {
            model.sendNetNoKeywordGoodList(key, gcId, brandId, keyword, curPage, sort, this);
        }
    }

    @Override
    public void onGoodTypesSuc(String result) {
        // The gate here is checkResult, not checkResultState, and every callback in this class
        // uses it; a new callback added here would match only by doing the same.
        if (checkResult(result)) {
            // Categories parse with LeadingInGoodBean; the goods list uses the similarly named
            // LeadInGoodBean, so the two are not interchangeable.
            view.onGoodTypesSuccess(JsonParseHelper.fromJsonObject(result, LeadingInGoodBean.class).datas.class_list);
        }
    }

    @Override
    public void onGoodsSuc(String result) {
        if (checkResult(result)) {
            // The view receives the whole parsed LeadInGoodBean.
            view.onGoodsSuccess(JsonParseHelper.fromJsonObject(result, LeadInGoodBean.class));
        }
    }

    @Override
    public void onBrandsSuc(String result) {
        if (checkResult(result)) {
            // Only datas.brand_list of the parsed LeadInGoodBrandObj reaches the view.
            view.onBrandsSuccess(JsonParseHelper.fromJsonObject(result, LeadInGoodBrandObj.class).datas.brand_list);
        }
    }

    @Override
    public void onLeadInSuc(String result) {
        if (checkResult(result)) {
            view.onLeadInSuccess(result);
        }
    }

    /**
     * The keyword goes to model.sendNetGetDrawLayoutInfo.
     */
    public void sendNetBrands(String key, String keyword) {
        netStart(key);
        if (model != null) {
            model.sendNetGetDrawLayoutInfo(key, keyword, this);
        }
    }

    /**
     * num stays a string and goes to sendNetInputStorage with goods_id, so checking that it is a
     * valid quantity is left to the caller.
     */
    public void sendNetInputGood(String key, String goods_id, String num) {
        netStart(key);
        if (model != null) {
            model.sendNetInputStorage(key, goods_id, num, this);
        }
    }
}
