/*
 * Builds the goods-list query used for choosing goods and hands it to the inherited
 * sendNetCompanyGoods, which reports to the given callback.
 */
package com.daltetix.chadaoforandroid.model.statistic.achieve;

import com.daltetix.chadaoforandroid.callback.IAchieveChoiceGoodCallback;
import com.daltetix.chadaoforandroid.model.main.GoodManModel;

import java.util.HashMap;
import java.util.Map;

public class AchieveChoiceGoodModel extends GoodManModel<IAchieveChoiceGoodCallback> {

    public void sendNetGoods(String tag, int curPage, String kewWords, String classId, IAchieveChoiceGoodCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("curpage", String.valueOf(curPage));
        params.put("keyword", kewWords);
        params.put("class_id", classId);
        // shop_id and sort are fixed here; only the page, keyword and class change from call to
        // call.
        params.put("shop_id", "0");
        params.put("sort", "4");

        sendNetCompanyGoods(tag, params, callback);
    }
}
