/*
 * Searches stores by key over the network and reads the local search history. sendNetForStore
 * passes the key to the model with this presenter as the callback, and onCompanySuc takes the list
 * out of the parsed reply for the view. getShopHistory reads ShopListBean rows from the LitePal
 * database without any network step or netStart call.
 */
package com.daltetix.chadaoforandroid.presenter.purchase;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.ShopListBean;
import com.daltetix.chadaoforandroid.bean.ShopResultBean;
import com.daltetix.chadaoforandroid.callback.IShopSearchCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.purchase.ShopSearchModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.main.stock.IShopSearchView;

import org.litepal.LitePal;

public class ShopSearchPresenter extends BasePresenter<IShopSearchView, ShopSearchModel>
        implements IShopSearchCallback {
    public ShopSearchPresenter(Context context, IShopSearchView view, ShopSearchModel model) {
        super(context, view, model);
    }

    /**
     * showProgress is forwarded to netStart. With a null model no search is sent and onCompanySuc
     * is not reached.
     */
    public void sendNetForStore(String ext, String key, boolean showProgress) {
        netStart(ext, showProgress);
        if (model != null) {
            model.sendNetGetGoodSearch(ext, key, this);
        }
    }

    @Override
    public void onCompanySuc(String json) {
        // The view gets only the list inside datas, not the ShopResultBean wrapper; a rejected
        // reply is dropped without notifying the view.
        if (checkResultState(json)) {
            view.onCompanySuccess(((ShopResultBean) JsonParseHelper.fromJsonObject(json, ShopResultBean.class).datas).list);
        }
    }

    public void getShopHistory() {
        // Rows come back sorted by id descending, so the highest id is first. The query runs
        // asynchronously, and the view is called from the listen callback once the rows are
        // loaded.
        LitePal.order("id desc")
                .findAsync(ShopListBean.class)
                .listen(list -> view.onComHistoryLists(list));
    }
}
