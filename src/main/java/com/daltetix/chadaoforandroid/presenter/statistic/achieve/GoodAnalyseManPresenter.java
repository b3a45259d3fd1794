/*
 * Requests goods analysis results from the staff perspective. The results are filtered by time
 * range, store, class type, type, class id and object id. The send method calls netStart before
 * asking the model. The response handler parses accepted JSON into GoodAnalyseResultBean and gives
 * it to the view.
 */
package com.daltetix.chadaoforandroid.presenter.statistic.achieve;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.GoodAnalyseResultBean;
import com.daltetix.chadaoforandroid.callback.IGoodAnalyseManCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.statistic.achieve.GoodAnalyseManModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.statistic.achieve.IGoodAnalyseManView;

/**
 * des:商品（员工维度）分析 p
 */
public class GoodAnalyseManPresenter extends BasePresenter<IGoodAnalyseManView, GoodAnalyseManModel>
        implements IGoodAnalyseManCallback {

    public GoodAnalyseManPresenter(Context context, IGoodAnalyseManView view, GoodAnalyseManModel model) {
        super(context, view, model);
    }

    /**
     * 请求网络商品分析数（员工维度）列表
     *
     * @param tag
     * @param startTime
     * @param endTime
     * @param store_id
     * @param classType
     * @param type
     * @param classId
     * @param objId
     */
    public void sendNetGetGoodList(String tag, String startTime, String endTime, String store_id,
                                   int classType, String type, int classId, int objId) {
        netStart(tag);
        if (model != null) {
            // The model receives objId before classId, the reverse of this method's parameters. A
            // call sendNetGetGoodList(tag, s, e, st, 1, "t", 5, 9) therefore reaches the model
            // with 9 and then 5.
            model.sendNetGetResult(tag, startTime, endTime, store_id, classType, type, objId, classId, this);
        }
    }

    @Override
    public void onGoodAnalyseManSuc(String data) {
        if (checkResultState(data)) {
            // The whole parsed bean is passed on only when checkResultState accepts the raw data.
            view.onGoodAnalyseManSuccess(JsonParseHelper.fromJsonObject(data, GoodAnalyseResultBean.class));
        }
    }
}
