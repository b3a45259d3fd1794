/*
 * Fetches members to choose from under a member tag, filtered by search text and paged, and gives
 * the view the parsed ShopTagChooseDatasBean once checkResult accepts the reply.
 */
package com.daltetix.chadaoforandroid.presenter.main.member;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.ShopTagChooseDatasBean;
import com.daltetix.chadaoforandroid.callback.ILabelMemChoiceCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.main.member.LabelMemChoiceModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.main.member.ILabelMemChoiceView;

public class LabelMemChoicePresenter extends BasePresenter<ILabelMemChoiceView, LabelMemChoiceModel> implements ILabelMemChoiceCallback {
    public LabelMemChoicePresenter(Context context, ILabelMemChoiceView iView, LabelMemChoiceModel labelMemChoiceModel) {
        super(context, iView, labelMemChoiceModel);
    }

    /**
     * tag is the request tag, while tag_id names the member tag being filtered; the two are
     * separate values.
     */
    public void sendNet(String tag, String tag_id, String search_key, int page) {
        netStart(tag);
        if (model != null) {
            model.sendNetLabelMem(tag, tag_id, search_key, page, this);
        }
    }

    @Override
    public void onMemInfoSuc(String result) {
        if (view != null && checkResult(result)) {
            // Parses the full response into the bean, wrapper included, before handing it on.
            view.onMemInfoSuccess(JsonParseHelper.fromJsonObject(result, ShopTagChooseDatasBean.class));
        }
    }
}
