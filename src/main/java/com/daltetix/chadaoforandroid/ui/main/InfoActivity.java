/*
 * Edits a store's basic details: it loads them through StoreInfoPresenter on start, lets the user
 * pick an address in a separate activity and choose categories and brands in dialogs, and saves
 * the edited name, phone and address when the right title button is tapped. Presenter requests
 * answer through the IStoreInfoView callbacks, which fill the form, mark earlier choices and open
 * whichever dialog was waiting for data. One request loads both the category and brand lists, so
 * the first dialog opened fetches them and the other reuses them. After a successful save the
 * activity returns the shop name to its caller and finishes.
 */
package com.daltetix.chadaoforandroid.ui.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.BaseInfoGcOrBrand;
import com.daltetix.chadaoforandroid.bean.City;
import com.daltetix.chadaoforandroid.dialog.store.BrandDialog;
import com.daltetix.chadaoforandroid.dialog.store.TypeDialog;
import com.daltetix.chadaoforandroid.model.main.StoreInfoModel;
import com.daltetix.chadaoforandroid.presenter.main.StoreInfoPresenter;
import com.daltetix.chadaoforandroid.ui.address.SelectAddressActivity;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.main.IStoreInfoView;

import java.util.List;

/**
 * @describe 基础信息
 */

public class InfoActivity extends BaseCreatorDialogActivity<StoreInfoPresenter> implements IStoreInfoView {

    /**
     * These fields are set from the layout by InfoActivity_ViewBinding and reset to null by its
     * unbind, so they can only be used between those two calls.
     */
    @BindView(R.id.tvActRightTitle)
    AppCompatTextView tvActRightTitle;
    @BindView(R.id.etBasisStoreName)
    AppCompatEditText etBasisStoreName;
    @BindView(R.id.tvBasisClass)
    TextView tvBasisClass;
    @BindView(R.id.tvBasisBrand)
    TextView tvBasisBrand;
    @BindView(R.id.tvBasisAddress)
    TextView tvBasisAddress;
    @BindView(R.id.etBasisPhone)
    AppCompatEditText etBasisPhone;
    @BindView(R.id.tvBasisTime)
    TextView tvBasisTime;
    /**
     * REQUEST_CODE is sent by startActionResult and also checked in onActivityResult, while
     * RESULT_CODE is returned to the caller only after a successful save.
     */
    public static final int REQUEST_CODE = 1;
    public static final int RESULT_CODE = 3;
    /**
     * Holds the district code of the address picked in this screen; it stays null until a pick
     * succeeds and is passed to the save request as it is.
     */
    private String proId;
    /**
     * Both dialog listeners share these builders, so each listener clears them before rebuilding
     * its own list.
     */
    private StringBuilder stringBuilderId = new StringBuilder();
    private StringBuilder stringBuilderName = new StringBuilder();
    /**
     * Both lists stay null until the first category and brand fetch succeeds, and a null list is
     * what triggers that fetch.
     */
    private List<BaseInfoGcOrBrand.BaseInfoGcOrBrandDatasBean.GcListBean> gcList;
    private List<BaseInfoGcOrBrand.BaseInfoGcOrBrandDatasBean.BrandListBean> brandDetailList;
    /**
     * These hold comma-joined selections: they are first filled from the loaded store info and
     * then replaced by each confirmed dialog choice.
     */
    private String scId = "";
    private String scName = "";
    private String brandNames = "";
    private String brandIds = "";
    /**
     * Remembers which dialog asked for the shared fetch, so getBrandTypeSuccess opens that one
     * when the data arrives.
     */
    private boolean isBrandDialog = false;

    @Override
    protected void innerClickListener() {
        // Taps on these three views all go to initClick, which tells them apart by view id.
        tvBasisClass.setOnClickListener(this);
        tvBasisBrand.setOnClickListener(this);
        tvBasisAddress.setOnClickListener(this);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // The reply arrives in getStoreInfoSuccess, which fills the form and seeds the saved
        // selections.
        presenter.sendNetStoreInfo(getNetTag());
    }

    @Override
    protected void initClick(View mView) {
        switch (mView.getId()) {
            case R.id.tvBasisClass:
                showTypeDialog();
                break;
            case R.id.tvBasisAddress:
                goChooseAddress();
                break;
            case R.id.tvBasisBrand:
                showBrandDialog();
                break;
        }
    }

    @Override
    protected void clickTvRight() {
        saveStoreInfo();
    }

    /**
     * 保存基础信息
     */
    private void saveStoreInfo() {
        // The address is read from the label, which may still show the loaded area_info while
        // proId remains null.
        String storeName = etBasisStoreName.getText().toString().trim();
        String phone = etBasisPhone.getText().toString().trim();
        String address = tvBasisAddress.getText().toString().trim();
        // Because && short-circuits, the checks run in order and stop at the first one that fails,
        // so the request is sent only when all three pass.
        if (Utils.checkDataNull(storeName, R.string.empty_store_name)
                && Utils.checkDataNull(phone, R.string.empty_store_phone)
                && Utils.checkDataNull(address, R.string.address_empty)) {
            presenter.sendNetSaveStoreInfo(getNetTag(), storeName, phone, address, proId);
        }
    }

    private void showTypeDialog() {
        // If the lists are not loaded yet, the dialog is deferred until getBrandTypeSuccess;
        // otherwise it opens at once.
        if (gcList == null) {
            isBrandDialog = false;
            presenter.sendNetBrandType(getNetTag());
        } else {
            typeDialogShow();
        }
    }

    private void typeDialogShow() {
        TypeDialog dialog = TypeDialog.create(getContext(),
                R.layout.dialog_item_type, gcList);
        dialog.setOnChooseDataListener(() -> {
            // Clearing the builders stops text left over from an earlier pass, or from the brand
            // dialog, from leaking into this result.
            stringBuilderId.setLength(0);
            stringBuilderName.setLength(0);
            // Each selected entry is appended with a trailing comma; for example, choosing ids 3
            // and 7 gives scId "3,7,".
            for (BaseInfoGcOrBrand.BaseInfoGcOrBrandDatasBean.GcListBean bean : gcList) {
                if (bean.isSelect) {
                    stringBuilderId.append(bean.gc_id).append(",");
                    stringBuilderName.append(bean.gc_name).append(",");
                }
            }
            scId = stringBuilderId.toString();
            scName = stringBuilderName.toString();
            // The visible label changes only in saveTypeSuccess, after the server has accepted the
            // choice.
            presenter.sendNetSaveType(getNetTag(), scId, scName);
        });
        dialog.show();
    }

    private void showBrandDialog() {
        // Either dialog's fetch loads both lists, so a brand dialog opened after the category
        // dialog skips the request.
        if (brandDetailList == null) {
            isBrandDialog = true;
            presenter.sendNetBrandType(getNetTag());
        } else {
            brandDialogShow();
        }
    }

    private void brandDialogShow() {
        BrandDialog dialog = BrandDialog.create(getContext(),
                R.layout.dialog_item_brand, brandDetailList);
        dialog.setOnChooseDataListener(() -> {
            stringBuilderId.setLength(0);
            stringBuilderName.setLength(0);
            for (BaseInfoGcOrBrand.BaseInfoGcOrBrandDatasBean.BrandListBean bean : brandDetailList) {
                if (bean.isSelect) {
                    stringBuilderId.append(bean.brand_id).append(",");
                    stringBuilderName.append(bean.brand_name).append(",");
                }
            }
            // For example, brands "A" and "B" give brandNames "A,B,", which saveBrandSuccess then
            // shows as it is.
            brandIds = stringBuilderId.toString();
            brandNames = stringBuilderName.toString();
            presenter.sendNetSaveBrand(getNetTag(), brandIds, brandNames);
        });
        dialog.show();
    }

    @Override
    protected int getActTitle() {
        return R.string.info_title;
    }

    @Override
    public Object layoutContain() {
        return R.layout.layout_basis_info;
    }

    @Override
    public StoreInfoPresenter initPresenter() {
        return new StoreInfoPresenter(getContext(), this, new StoreInfoModel());
    }

    @Override
    public void getBrandTypeSuccess(BaseInfoGcOrBrand.BaseInfoGcOrBrandDatasBean bean) {
        this.gcList = bean.gc_list;
        this.brandDetailList = bean.brand_list;
        for (BaseInfoGcOrBrand.BaseInfoGcOrBrandDatasBean.GcListBean bea :
                gcList) {
            // An entry counts as chosen when its name occurs anywhere inside the stored string;
            // for example, scName "Tea,Cups," marks "Tea" and "Cups".
            if (scName.contains(bea.gc_name)) {
                bea.isSelect = true;
            }
        }
        for (BaseInfoGcOrBrand.BaseInfoGcOrBrandDatasBean.BrandListBean brandBean :
                brandDetailList) {
            if (brandNames.contains(brandBean.brand_name)) {
                brandBean.isSelect = true;
            }
        }
        // The flag was set by whichever show method started the fetch.
        if (isBrandDialog) {
            brandDialogShow();
        } else {
            typeDialogShow();
        }
    }

    @Override
    public void saveInfoSuccess(String s) {
        // The toast text is read from datas.data in the JSON reply.
        XToastUtils.success(JSON.parseObject(s).getJSONObject("datas").getString("data"));
        Intent i = new Intent();
        i.putExtra("shop_name", etBasisStoreName.getText().toString().trim());
        // The trimmed shop name goes back to the fragment that used startActionResult, so it can
        // refresh without reloading.
        setResult(RESULT_CODE,i);
        finish();
    }

    @Override
    public void saveBrandSuccess(String s) {
        tvBasisBrand.setText(brandNames);
    }

    @Override
    public void saveTypeSuccess(String s) {
        tvBasisClass.setText(scName);
    }

    @Override
    public void getStoreInfoSuccess(String s) {
        // Every field is read from the datas object of the reply.
        JSONObject jsonObject = JSON.parseObject(s).getJSONObject("datas");
        String shopName = jsonObject.getString("shop_name");
        // These stored strings both drive the labels and later pre-mark entries in
        // getBrandTypeSuccess.
        scName = jsonObject.getString("sc_name");
        scId = jsonObject.getString("sc_id");
        brandNames = jsonObject.getString("brand_names");
        brandIds = jsonObject.getString("brand_ids");
        String companyPhone = jsonObject.getString("company_phone");
        String areaInfo = jsonObject.getString("area_info");
        String shopTime = jsonObject.getString("shop_time");

        etBasisStoreName.setText(String.format("%1s", shopName));
        tvBasisClass.setText(String.format("%1s", scName));
        tvBasisBrand.setText(String.format("%1s", brandNames));
        tvBasisAddress.setText(String.format("%1s", areaInfo));
        etBasisPhone.setText(String.format("%1s", companyPhone));
        tvBasisTime.setText(String.format("%1s", shopTime));
    }

    private void goChooseAddress() {
        SelectAddressActivity.startAction(getContext(), this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2 is the result code returned by the address picker
        if (resultCode == 2 && requestCode == REQUEST_CODE) {
            // A missing intent is ignored silently, but an intent without a city shows an error.
            if (data != null) {
                City city = data.getParcelableExtra("city");
                if (city == null) {
                    XToastUtils.error(Utils.getStr(R.string.address_error));
                    return;
                }
                // The district code is what the save request sends; the label only shows the
                // names.
                proId = city.districtCode;
                tvBasisAddress.setText(String.format("%s %s %s",
                        city.province, city.city, city.district));
            }
        }
    }

    /**
     * Because the activity is started from the fragment, the save result goes to that fragment's
     * onActivityResult with REQUEST_CODE.
     */
    public static void startActionResult(Context context, Fragment fragment) {
        fragment.startActivityForResult(new Intent(context, InfoActivity.class), REQUEST_CODE);
    }
}
