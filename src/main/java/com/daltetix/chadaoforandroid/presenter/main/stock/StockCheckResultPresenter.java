/*
 * Presenter for the stock check result. createParam turns check detail rows into the JSON goods
 * parameter, and sendNet submits it through StockCheckResultModel. The reply reaches
 * onCheckResultSuc, which passes the raw JSON string to the view only when checkResultState
 * accepts it.
 */
package com.daltetix.chadaoforandroid.presenter.main.stock;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.daltetix.chadaoforandroid.bean.StockRecordDetailListObj;
import com.daltetix.chadaoforandroid.bean.UpLoadCheckStockBean;
import com.daltetix.chadaoforandroid.callback.IStockCheckResultCallback;
import com.daltetix.chadaoforandroid.model.main.stock.StockCheckResultModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.view.main.stock.IStockCheckResultView;

import java.util.ArrayList;

public class StockCheckResultPresenter extends BasePresenter<IStockCheckResultView, StockCheckResultModel> implements IStockCheckResultCallback {

    public StockCheckResultPresenter(Context context, IStockCheckResultView view, StockCheckResultModel model) {
        super(context, view, model);
    }

    /**
     * Builds one UpLoadCheckStockBean per row and serializes the list with fastjson. An empty list
     * gives "[]", and a null list throws at the for-each loop.
     */
    public String createParam(ArrayList<StockRecordDetailListObj> data) {
        ArrayList<UpLoadCheckStockBean> list = new ArrayList<>();
        for (StockRecordDetailListObj info : data) {
            UpLoadCheckStockBean bean = new UpLoadCheckStockBean();
            bean.goods_id = info.lg_goods_id;
            String type = info.lg_type;
            // TextUtils.equals returns false for a null type, so null and any type other than 盘盈
            // fall through to checkout. For checkin, the now storage is passed to subDecimal first
            // and the old storage second; checkout reverses them. For example, now 12 with old 10
            // sends subDecimal(12, 10, 1) as checkin, and old 10 with now 7 sends subDecimal(10,
            // 7, 1) as checkout. Both results then go through NumberUtil.replaceZero.
            if (TextUtils.equals("盘盈", type)) {
                bean.work = "checkin";
                bean.goods_storage = NumberUtil.replaceZero(NumberUtil.subDecimal(info.lg_now_storage, info.lg_old_storage, 1));
            } else {
                bean.work = "checkout";
                bean.goods_storage = NumberUtil.replaceZero(NumberUtil.subDecimal(info.lg_old_storage, info.lg_now_storage, 1));
            }
            list.add(bean);
        }
        return JSON.toJSONString(list);
    }

    public void sendNet(String key, String id, String goods, String shopId) {
        netStart(key);
        if (model != null) {
            model.sendNetStockCheckResult(key, id, goods, shopId, this);
        }
    }

    @Override
    public void onCheckResultSuc(String json) {
        if (checkResultState(json)) {
            view.onCheckResultSuccess(json);
        }
    }


}
