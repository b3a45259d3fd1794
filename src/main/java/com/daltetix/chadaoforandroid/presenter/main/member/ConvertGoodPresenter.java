/*
 * Fetches a page of goods available for conversion, filtered by code and good name. The goods are
 * shown once the response passes checkResult and the view is present. The response is parsed into
 * GoodsManOBJ, the same type StoreGoodManPresenter uses for its goods list.
 */
package com.daltetix.chadaoforandroid.presenter.main.member;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.GoodsManOBJ;
import com.daltetix.chadaoforandroid.callback.IConvertGoodCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.main.member.ConvertGoodModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.main.member.IConvertGoodView;

public class ConvertGoodPresenter extends BasePresenter<IConvertGoodView, ConvertGoodModel>
                implements IConvertGoodCallback {
        public ConvertGoodPresenter(Context context, IConvertGoodView view, ConvertGoodModel model) {
                super(context, view, model);
        }

        /**
         * Unlike the paged list requests in the other presenters, this one uses the tag-only
         * netStart, with no first-load flag.
         */
        public void sendNetGood(String tag, int page, String code, String goodName) {
                netStart(tag);
                if (model != null) {
                        model.sendNetConvertGood(tag, page, code, goodName, this);
                }
        }

        @Override
        public void onGoodSuc(String string) {
                if (view != null && checkResult(string)) {
                        view.onGoodSuccess(JsonParseHelper.fromJsonObject(string, GoodsManOBJ.class));
                }
        }
}
