/*
 * Loads the list of member grades and changes a member's grade. sendNetGradeInfo fetches the
 * grades, which onGradeInfoSuc parses with JsonParseHelper into GradeInfoBean and reduces to
 * datas.grade_list for the view. saveGradeInfo sends the chosen grade, and onChangeGradeSuc passes
 * the raw response on. Both callbacks require a non-null view and a passing checkResult.
 */
package com.daltetix.chadaoforandroid.presenter.main.member;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.GradeInfoBean;
import com.daltetix.chadaoforandroid.callback.IChangeGradeCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.main.member.ChangeGradeModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.main.member.IChangeGradeView;

import java.util.HashMap;
import java.util.Map;

public class ChangeGradePresenter extends BasePresenter<IChangeGradeView, ChangeGradeModel>
        implements IChangeGradeCallback {
    public ChangeGradePresenter(Context context, IChangeGradeView view, ChangeGradeModel model) {
        super(context, view, model);
    }

    public void sendNetGradeInfo(String tag) {
        netStart(tag);
        if (model != null) {
            model.sendNetGradeInfo(tag, this);
        }
    }

    @Override
    public void onGradeInfoSuc(String string) {
        if (view != null && checkResult(string)) {
            view.onGradeInfoSuccess(JsonParseHelper.fromJsonObject(string, GradeInfoBean.class).datas.grade_list);
        }
    }

    @Override
    public void onChangeGradeSuc(String string) {
        if (view != null && checkResult(string)) {
            view.onChangeGradeSuccess(string);
        }
    }

    /**
     * The three ids are put in a map under shop_id, sorser_id and grade_id and sent through the
     * model's sendNetEditMemInfo. A null id is stored as a null value.
     */
    public void saveGradeInfo(String tag, String shopID, String sorserID, String gradeID) {
        netStart(tag);
        if (model != null) {
            Map<String, String> map = new HashMap<>();
            map.put("shop_id", shopID);
            map.put("sorser_id", sorserID);
            map.put("grade_id", gradeID);
            model.sendNetEditMemInfo(tag, map, this);
        }
    }
}
