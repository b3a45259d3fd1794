/*
 * Requests mine info for a token. The model answers through onMineInfoSuc, and the raw string is
 * passed to the view once checkResultState accepts it.
 */
package com.daltetix.chadaoforandroid.presenter.mine;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.IMineIndexCallback;
import com.daltetix.chadaoforandroid.model.mine.MineIndexModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.mine.IMineIndexView;

/**
 * @Description 我的界面逻辑处理
 */

public class MineIndexPresenter extends BasePresenter<IMineIndexView, MineIndexModel> implements IMineIndexCallback {
    public MineIndexPresenter(Context context, IMineIndexView mineIndexView, MineIndexModel model) {
        super(context, mineIndexView, model);
    }

    public void sendNet(String token){
        netStart(token);
        if(model != null){
            model.sendNetMineInfo(token, this);
        }
    }

    @Override
    public void onMineInfoSuc(String result) {
        // A rejected result leaves the view untouched; nothing here reports the failure to it.
        if(checkResultState(result)){
            view.onMineInfoSuccess(result);
        }
    }

}
