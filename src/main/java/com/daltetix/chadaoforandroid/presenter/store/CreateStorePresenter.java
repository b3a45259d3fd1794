/*
 * Presenter for creating a store that loads category and brand choices for a member and submits
 * the new store, with results coming back through the callback methods. Each send method calls
 * netStart before touching the model and does nothing more when no model is set. Each callback
 * returns early when no view is attached or checkResult rejects the reply, so the view only sees
 * accepted data.
 */
package com.daltetix.chadaoforandroid.presenter.store;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.daltetix.chadaoforandroid.bean.BrandBean;
import com.daltetix.chadaoforandroid.bean.ClassBean;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.callback.ICreateStoreCallback;
import com.daltetix.chadaoforandroid.model.store.CreateStoreModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.type.ParameterizedTypeImpl;
import com.daltetix.chadaoforandroid.utils.AESUtils;
import com.daltetix.chadaoforandroid.view.store.ICreateStoreView;

public class CreateStorePresenter extends BasePresenter<ICreateStoreView, CreateStoreModel> implements ICreateStoreCallback {

    public CreateStorePresenter(Context context, ICreateStoreView view, CreateStoreModel model) {
        super(context, view, model);
    }

    public void sendNetType(String memberId) {
        netStart(memberId);
        if (model != null) {
            model.sendNetType(memberId, this);
        }
    }

    public void sendNetBrand(String memberId) {
        netStart(memberId);
        if (model != null) {
            model.sendNetBrand(memberId, this);
        }
    }

    /**
     * Overload with a store name: the password is encrypted through the AESUtils singleton, and
     * the trimmed ciphertext rather than the plain text is sent with sendNetCreateCompany.
     */
    public void sendNetCreateStore(String memberId, String name, String password, String loginName, String phone, String type, String brand, String area, String address, String addressDetail) {
        netStart(memberId);
        if (model != null) {
            String encryptPsw = AESUtils.getInstance().encrypt(password);
            model.sendNetCreateCompany(memberId, name, encryptPsw.trim(), loginName, phone, type, brand, area, address, addressDetail, this);
        }
    }

    /**
     * Same steps as the overload above but without a store name, sent through
     * sendNetMeCreateCompany instead.
     */
    public void sendNetCreateStore(String memberId, String password, String loginName, String phone, String type, String brand, String area, String address, String addressDetail) {
        netStart(memberId);
        if (model != null) {
            String encryptPsw = AESUtils.getInstance().encrypt(password);
            model.sendNetMeCreateCompany(memberId, encryptPsw.trim(), loginName, phone, type, brand, area, address, addressDetail, this);
        }
    }

    @Override
    public void onTypeSuccess(String info) {
        if (null != view) {
            if (!checkResult(info)) {
                return;
            }
            // ParameterizedTypeImpl carries ClassBean as the generic argument so fastjson can
            // build datas as a ClassBean; only its sc_list goes to the view.
            CommonResponse<ClassBean> classBean = JSON.parseObject(info, new ParameterizedTypeImpl(CommonResponse.class, new Class[]{ClassBean.class}));
            view.onTypeSuccess(classBean.datas.sc_list);
        }
    }

    @Override
    public void onBrandSuccess(String info) {
        if (null != view) {
            if (!checkResult(info)) {
                return;
            }

            // Built the same way as the category reply, with BrandBean as the generic argument;
            // only brand_list reaches the view.
            CommonResponse<BrandBean> brandBean = JSON.parseObject(info, new ParameterizedTypeImpl(CommonResponse.class, new Class[]{BrandBean.class}));
            view.onBrandSuccess(brandBean.datas.brand_list);
        }
    }

    @Override
    public void onSuccess(String info) {
        if (null != view) {
            if (!checkResult(info)) {
                return;
            }
            // The create reply is passed on unparsed.
            view.onSuccess(info);
        }
    }
}
