/*
 * Backs a goods-choosing screen in the performance statistics. It loads a sized list of goods for
 * a store and date, and the goods classification list. Each send method calls netStart with the
 * tag, then forwards to the model when one exists, passing this presenter as the callback. Goods
 * responses reach the view as a full GoodsManOBJ, while classification responses are cut down to
 * datas.class_list. Both are parsed only after checkResultState accepts the raw string.
 */
package com.daltetix.chadaoforandroid.presenter.statistic.achieve;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.GoodsClassOBJ;
import com.daltetix.chadaoforandroid.bean.GoodsManOBJ;
import com.daltetix.chadaoforandroid.callback.IAchieveChoiceGoodCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.statistic.achieve.AchieveChoiceGoodModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.statistic.achieve.IAchieveChoiceGoodView;

/**
 * des:业绩
 */
public class AchieveChoiceGoodPresenter extends BasePresenter<IAchieveChoiceGoodView, AchieveChoiceGoodModel> implements IAchieveChoiceGoodCallback {

    public AchieveChoiceGoodPresenter(Context context, IAchieveChoiceGoodView view, AchieveChoiceGoodModel m) {
        super(context, view, m);
    }

    /**
     * 网络请求数据列表
     *
     * @param tag   请求Tag
     * @param size  数量
     * @param today 今天日期 yyyy-MM-dd
     */
    public void sendNetGoods(String tag, int size, String today, String store_id) {
        // today is passed through as a yyyy-MM-dd string, and size sets how many goods are asked
        // for; the model receives them in this method's order.
        netStart(tag);
        if (model != null) {
            model.sendNetGoods(tag, size, today, store_id, this);
        }
    }

    @Override
    public void onGoodSuc(String data) {
        if (checkResultState(data)) {
            // Parsed only when checkResultState returns true; otherwise nothing is sent to the
            // view.
            view.onGoodSuccess(JsonParseHelper.fromJsonObject
                    (data, GoodsManOBJ.class));
        }
    }

    @Override
    public void onGoodClassSuc(String data) {
        if (checkResultState(data)) {
            // Only datas.class_list of the parsed GoodsClassOBJ reaches the view, so a response
            // with a null datas throws here.
            view.onGoodClassSuccess(JsonParseHelper.fromJsonObject
                    (data, GoodsClassOBJ.class).datas.class_list);
        }
    }


    /**
     * 网络请求商品分类
     *
     * @param tag 请求Tag
     */
    public void sendNetGoodType(String tag) {
        netStart(tag);
        if (model != null) {
            model.sendNetGoodType(tag, this);
        }
    }
}
