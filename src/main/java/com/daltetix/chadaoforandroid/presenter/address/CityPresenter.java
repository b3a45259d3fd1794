/*
 * Requests city data for an area through CityModel and passes the raw reply string to ICityView
 * only while the view is attached and checkResult accepts it. netStart shows loading and cancels
 * any earlier subscription under the same commonID.
 */
package com.daltetix.chadaoforandroid.presenter.address;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.ICityCallback;
import com.daltetix.chadaoforandroid.model.address.CityModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.address.ICityView;

public class CityPresenter extends BasePresenter<ICityView, CityModel> implements ICityCallback {
    public CityPresenter(Context context, ICityView view, CityModel cityModel) {
        super(context, view, cityModel);
    }

    @Override
    public void onSuccess(String result) {
        if (view == null) return;
        if (checkResult(result))
            view.citySuccess(result);
    }

    public void sendNetCity(String commonID, String areaID) {
        netStart(commonID);
        model.sendNetCity(commonID,areaID,this);
    }
}
