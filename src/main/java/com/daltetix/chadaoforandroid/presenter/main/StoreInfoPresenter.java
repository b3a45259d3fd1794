/*
 * Reads and edits a store's profile: it syncs basic store info, fetches brand and category ids,
 * saves brands or categories, and saves contact details. Each send method calls netStart with its
 * tag, then passes the same tag and itself as IStoreInfoCallback to the model if one is set. Each
 * callback reaches the view only when a view is attached and checkResult accepts the JSON. All
 * callbacks pass raw JSON except BrandTypeSuccess, which parses it first.
 */
package com.daltetix.chadaoforandroid.presenter.main;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.BaseInfoGcOrBrand;
import com.daltetix.chadaoforandroid.callback.IStoreInfoCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.main.StoreInfoModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.main.IStoreInfoView;

public class StoreInfoPresenter extends BasePresenter<IStoreInfoView, StoreInfoModel>
        implements IStoreInfoCallback {

    public StoreInfoPresenter(Context context,
            IStoreInfoView iView,
            StoreInfoModel iModel) {
        super(context, iView, iModel);
    }



    /**
     * 同步店铺基本信息
     */
    public void sendNetStoreInfo(String tag){
        netStart(tag);
        if (model != null){
            model.sendNetStoreInfo(tag, this);
        }
    }

    /**
     * 获取店铺品牌类目Id
     */
    public void sendNetBrandType(String tag){
        netStart(tag);
        if (model != null){
            model.sendNetBrandType(tag, this);
        }
    }

    /**
     * json and all are forwarded to the model unchanged; sendNetSaveType takes the same pair for
     * categories.
     */
    public void sendNetSaveBrand(String tag, String json, String all){
        netStart(tag);
        if (model != null){
            model.sendNetSaveBrand(tag, json, all, this);
        }
    }

    public void sendNetSaveType(String tag, String json, String all){
        netStart(tag);
        if (model != null){
            model.sendNetSaveType(tag, json, all, this);
        }
    }

    /**
     * 修改店铺联系信息
     * @param tag tag
     * @param easeMobId 环信Id
     * @param linkName 联系人姓名
     * @param phone 联系人电话
     * @param addr 店铺地理位置
     */
    public void sendNetSaveStoreInfo(String tag, String easeMobId, String linkName, String phone,String addr){
        netStart(tag);
        if (model != null){
            model.sendNetSaveStoreInfo(tag, easeMobId, linkName, addr, phone, this);
        }
    }


    @Override
    public void getStoreInfo(String json) {
        if (view != null && checkResult(json)){
            view.getStoreInfoSuccess(json);
        }
    }

    @Override
    public void saveInfo(String json) {
        if (view != null && checkResult(json)){
            view.saveInfoSuccess(json);
        }
    }

    @Override
    public void saveBrand(String json) {
        if (view != null && checkResult(json)){
            view.saveBrandSuccess(json);
        }
    }

    @Override
    public void saveType(String json) {
        if (view != null && checkResult(json)){
            view.saveTypeSuccess(json);
        }
    }

    @Override
    public void BrandTypeSuccess(String json) {
        if (view != null && checkResult(json)) {
            // The JSON is parsed as BaseInfoGcOrBrandDatasBean, and only its datas field goes to
            // the view.
            view.getBrandTypeSuccess(JsonParseHelper.fromJsonObject(json, BaseInfoGcOrBrand.BaseInfoGcOrBrandDatasBean.class).datas);
        }
    }
}
