/*
 * Drives the circle home screen: sendNet picks one of three list endpoints by tab type, and
 * sendNetState posts a share or like action on a status. Both pass this presenter to
 * CircleIndexModel as the callback. The model answers through the on...Suc methods, which forward
 * to the view only after checkResultState accepts the raw result. The two list replies are parsed
 * into beans, while the three action replies reach the view as raw strings.
 */
package com.daltetix.chadaoforandroid.presenter.circle;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.CircleCommentBean;
import com.daltetix.chadaoforandroid.bean.HotCircleBean;
import com.daltetix.chadaoforandroid.callback.ICircleIndexCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.circle.CircleIndexModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.circle.ICircleIndexView;

/**
 * 圈子主页面
 */
public class CircleIndexPresenter extends BasePresenter<ICircleIndexView, CircleIndexModel> implements ICircleIndexCallback {
    public CircleIndexPresenter(Context context, ICircleIndexView view, CircleIndexModel model) {
        super(context, view, model);
    }

    //网络数据
    public void sendNet(String token, int type, int page) {
        // With no model, no request is sent and the view gets no callback.
        if (model == null) return;
        // Any type other than 0 or 1 counts as the hot list, so type 2, and also -1 or 7, reach
        // sendNetCircleHot. Its reply arrives in onHotCircleSuc rather than onCircleInfoSuc.
        if (type == 0) {
            model.sendNetCircleIndex(token, "index.php?do=circle_my&of=myfriend_theme", page, this);
        } else if (type == 1) {
            model.sendNetCircleIndex(token, "index.php?do=circle&of=matter", page, this);
        } else {
            //热门
            model.sendNetCircleHot(token, "index.php?do=circle&of=circle_hot", page, this);
        }
    }

    //圈子列表成功
    @Override
    public void onCircleInfoSuc(String result) {
        // The reply is parsed into CircleCommentBean only when checkResultState returns true;
        // otherwise this method tells the view nothing.
        if (checkResultState(result)) {
            view.onCircleInfoSuccess(JsonParseHelper.fromJsonObject(result, CircleCommentBean.class));
        }
    }

    //热门成功
    @Override
    public void onHotCircleSuc(String result) {
        if (checkResultState(result)) {
            view.onHotCircleSuccess(JsonParseHelper.fromJsonObject(result, HotCircleBean.class));
        }
    }

    @Override
    public void onShareNumSuc(String result) {
        if (checkResultState(result)) {
            view.onShareNumSuccess(result);
        }
    }

    @Override
    public void onPriseYesSuc(String result) {
        if (checkResultState(result)) {
            view.onPriseYesSuccess(result);
        }
    }

    @Override
    public void onPriseNoSuc(String result) {
        if (checkResultState(result)) {
            view.onPriseNoSuccess(result);
        }
    }

    //圈子操作功能
    //type=0 分享 1 赞同 2 不赞同
    //circleId
    //statusId(被操作对象id)
    public void sendNetState(String token, int type, String circleId, String statusId, boolean showDialog) {
        netStart(token, showDialog);
        if (model != null) {
            String opCode;
            // Type maps to the op code: 0 gives theme_share, 1 gives theme_likeyes, and every
            // other value, for example 2 or 9, gives theme_likeno. The numeric type is also passed
            // to the model alongside the code.
            if (type == 0) {
                opCode = "theme_share";
            } else if (type == 1) {
                opCode = "theme_likeyes";
            } else {
                opCode = "theme_likeno";
            }
            model.sendNetCircleState(token, type, opCode, circleId, statusId, this);
        }
    }
}
