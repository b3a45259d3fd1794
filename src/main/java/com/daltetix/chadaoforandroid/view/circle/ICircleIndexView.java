/*
 * Extends the base callbacks with five success hooks for the circle home page. Home info and hot
 * circles arrive as whole CommonResponse wrappers. New share count, unliking and like count arrive
 * as raw strings.
 */
package com.daltetix.chadaoforandroid.view.circle;

import com.daltetix.chadaoforandroid.bean.CircleCommentBean;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.HotCircleBean;
import com.daltetix.chadaoforandroid.view.IView;

public interface ICircleIndexView extends IView {

    /**
     * 获取首页信息
     */
    void onCircleInfoSuccess(CommonResponse<CircleCommentBean> circleInfoBean);

    /**
     * 查询热门圈子
     */
    void onHotCircleSuccess(CommonResponse<HotCircleBean> circleBeanCommonResponse);

    /**
     * 新分享
     */
    void onShareNumSuccess(String data);



    /**
     * 取消点赞
     */
    void onPriseNoSuccess(String data);

    /**
     * 点赞个数
     */
    void onPriseYesSuccess(String data);
}
