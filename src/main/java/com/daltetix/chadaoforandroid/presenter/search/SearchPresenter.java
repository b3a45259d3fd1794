/*
 * Loads saved search-history records from the local LitePal database and hands them to the search
 * view. findAsync places the asynchronous query between netStart and onComplete from the base
 * presenter, and results reach the caller through ISearchView rather than as a return value.
 */
package com.daltetix.chadaoforandroid.presenter.search;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.HistoryBean;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.search.ISearchView;

import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.callback.FindMultiCallback;

public class SearchPresenter extends BasePresenter<ISearchView,IModel> {
    public SearchPresenter(Context context, ISearchView view, IModel model) {
        super(context, view, model);
    }

    public void findAsync(){
        // netStart is called here with no shop id.
        netStart("");
        // LitePal runs the query off the calling thread and passes every HistoryBean row to
        // onFinish, highest id first.
        LitePal.order("id desc").findAsync(HistoryBean.class).listen(new FindMultiCallback<HistoryBean>() {
            @Override
            public void onFinish(List<HistoryBean> list) {
                // onComplete runs before the view check, so it is reached even when the view has
                // gone.
                onComplete();
                if (view!=null){
                    view.onSearchResultSuccess(list);
                }
            }
        });
    }
}
