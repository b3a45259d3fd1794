/*
 * Serves the goods analysis search screen from two sources: the local search history stored
 * through LitePal, and the goods grouping fetched from the network. History is read
 * asynchronously, newest id first. Its listener ends the loading state with onComplete before
 * handing the list to the view. Group responses are checked with checkResultState and cut down to
 * datas.class_list.
 */
package com.daltetix.chadaoforandroid.presenter.statistic.good_analyse;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.GoodSearchGroupAnalyseBean;
import com.daltetix.chadaoforandroid.bean.HistoryBean;
import com.daltetix.chadaoforandroid.callback.IGoodAnalyseSearchCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.statistic.good_analyse.GoodAnalyseSearchModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.statistic.good_analyse.IGoodAnalyseSearchView;

import org.litepal.LitePal;

public class GoodAnalyseSearchPresenter extends BasePresenter<IGoodAnalyseSearchView, GoodAnalyseSearchModel> implements IGoodAnalyseSearchCallback {

    public GoodAnalyseSearchPresenter(Context context, IGoodAnalyseSearchView view, GoodAnalyseSearchModel m) {
        super(context, view, m);
    }


    /**
     * 异步查询本地搜索历史，按id倒序
     */
    public void findAsync() {
        // An empty tag is used because this is a local database query, not a tagged network
        // request.
        netStart("");
        // Ordering by "id desc" puts the most recently inserted history rows first, since ids grow
        // with each insert.
        LitePal.order("id desc").findAsync(HistoryBean.class).listen(list -> {
            // onComplete runs before the view check, so the loading state ends even when the view
            // is already null.
            onComplete();
            if (view != null) {
                view.onSearchResultSuccess(list);
            }
        });
    }

    /**
     * 请求网络商品的分组
     *
     * @param tag 请求tag
     */
    public void sendNetGoodGroup(String tag) {
        netStart(tag);
        if (model != null) {
            model.sendNetGetGoodGroup(tag, this);
        }
    }

    @Override
    public void onGoodGroupsSuc(String data) {
        if (checkResultState(data)) {
            // Only datas.class_list of the parsed GoodSearchGroupAnalyseBean reaches the view; a
            // null datas throws here.
            view.onGoodGroupsSuccess(JsonParseHelper.fromJsonObject
                    (data, GoodSearchGroupAnalyseBean.class).datas.class_list);
        }
    }
}
