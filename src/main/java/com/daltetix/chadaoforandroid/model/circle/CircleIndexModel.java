/*
 * Loads circle home-page posts and sends share and like actions for a circle theme. Each request
 * runs on the IO scheduler and delivers the response body, as a string, to an ICircleIndexCallback
 * method on the Android main thread.
 */
package com.daltetix.chadaoforandroid.model.circle;

import com.daltetix.chadaoforandroid.callback.ICircleIndexCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

//圈子主页数据
public class CircleIndexModel implements IModel {

    //发送最新消息数据
    public void sendNetCircleIndex(String tag, String circleId, int page, ICircleIndexCallback callback) {
        // Page size is fixed at 15; page is passed through unchanged.
        RetrofitCreator.getNetCreator().sendNetCircleIndex(circleId, MmkvUtil.getKey(), page, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        // Catching Exception rather than only IOException means an exception
                        // thrown inside the callback is also caught and printed, not propagated.
                        try {
                            callback.onCircleInfoSuc(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //发送热门消息数据
    public void sendNetCircleHot(String tag, String circleId, int page, ICircleIndexCallback callback) {
        // Calls the same endpoint with the same arguments as sendNetCircleIndex; only the callback
        // method that receives the body, onHotCircleSuc, differs.
        RetrofitCreator.getNetCreator().sendNetCircleIndex(circleId, MmkvUtil.getKey(), page, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onHotCircleSuc(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //发送点赞请求  0分享次数  1点赞  其他取消点赞
    public void sendNetCircleState(String tag, int actionType, String path, String circleId, String themeId, ICircleIndexCallback callback) {
        // The form fields are the session key, circle_id and theme_id; actionType itself is not
        // sent.
        Map<String, String> map = new HashMap<>();
        map.put("key", MmkvUtil.getKey());
        map.put("circle_id", circleId);
        map.put("theme_id", themeId);

        // The caller's path chooses the endpoint under "circle_theme", while actionType only
        // chooses the callback, so the two must agree: for example a like path with actionType 1
        // reports to onPriseYesSuc.
        RetrofitCreator.getNetCreator().sendNetPostPath("circle_theme", path, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            // 0 goes to onShareNumSuc, 1 to onPriseYesSuc, and any other value,
                            // such as 2 or -1, to onPriseNoSuc.
                            if (actionType == 0) {
                                callback.onShareNumSuc(responseBody.string());
                            } else if (actionType == 1) {
                                callback.onPriseYesSuc(responseBody.string());
                            } else {
                                callback.onPriseNoSuc(responseBody.string());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
