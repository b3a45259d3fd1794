/*
 * Manages the shop's member grades: listing them, adding one, editing one and deleting one. Add
 * and edit build a form map in which the grade name is encrypted with AESUtils, while spending and
 * grade_dis go as plain text. List and delete pass the key, shop id and grade id directly as
 * arguments. Every request runs on the IO scheduler, and its body text reaches the matching
 * IMemberGradeCallback method on the main thread.
 */
package com.daltetix.chadaoforandroid.model.mine.member;

import com.daltetix.chadaoforandroid.callback.IMemberGradeCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.AESUtils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class MemberGradeModel implements IModel {

    public void sendNetGradeInfo(String tag, IMemberGradeCallback callback) {
        // Sends only the key and shop id; the response text goes to onGradeInfoSuc.
        RetrofitCreator.getNetCreator().sendNetGradeInfo(MmkvUtil.getKey(), MmkvUtil.getShopId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onGradeInfoSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void sendNetSaveGradeInfo(String tag, String grade_name, String spending, String grade_dis, IMemberGradeCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("key", MmkvUtil.getKey());
        params.put("shop_id", MmkvUtil.getShopId());
        // The grade name is encrypted before sending, and trim is applied to the encrypted text,
        // not to the plain name, so spaces the user typed stay inside the encrypted value.
        params.put("grade_name", AESUtils.getInstance().encrypt(grade_name).trim());
        // spending and grade_dis are passed exactly as the caller gives them, with no numeric
        // check here.
        params.put("spending", spending);
        params.put("grade_dis", grade_dis);

        // If reading the body fails, the trace is printed and onSaveGradeSuc is skipped, so the
        // caller gets nothing from the success path.
        RetrofitCreator.getNetCreator().sendNetSaveGradeInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onSaveGradeSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void sendNetEditGradeInfo(String tag, String grade_name, String spending, String grade_dis, String grade_id, IMemberGradeCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("key", MmkvUtil.getKey());
        params.put("shop_id", MmkvUtil.getShopId());
        // The name is encrypted the same way as in sendNetSaveGradeInfo, so both requests send it
        // in one form.
        params.put("grade_name", AESUtils.getInstance().encrypt(grade_name).trim());
        params.put("spending", spending);
        params.put("grade_dis", grade_dis);
        // grade_id is the only field that this map adds beyond the add request; the other entries
        // match sendNetSaveGradeInfo.
        params.put("grade_id", grade_id);

        RetrofitCreator.getNetCreator().sendNetEditGradeInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onEditGradeSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void sendNetDelGrade(String tag, String gradeId, IMemberGradeCallback callback) {
        // Deletion sends gradeId with the key and shop id as separate arguments rather than a map,
        // and the body text goes to onDelGradeSuc.
        RetrofitCreator.getNetCreator().sendNetDelGrade(MmkvUtil.getKey(), MmkvUtil.getShopId(), gradeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onDelGradeSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
