/*
 * Screen where the user enters a store's name, phone, categories, brands and address, then submits
 * them through the presenter to create the store. The category and brand lists are fetched over
 * the network on the first tap and cached, and later taps reopen the dialog directly. Each
 * dialog's confirm callback rebuilds comma-joined id and name strings from the items marked
 * selected. The address comes back from SelectAddressActivity through onActivityResult. The flag
 * extra decides whether companyId is sent, and on success whether the next step is launched or the
 * shop name and id go back to the caller.
 */
package com.daltetix.chadaoforandroid.ui.store;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.BaseInfoGcOrBrand;
import com.daltetix.chadaoforandroid.bean.City;
import com.daltetix.chadaoforandroid.dialog.store.BrandDialog;
import com.daltetix.chadaoforandroid.dialog.store.TypeDialog;
import com.daltetix.chadaoforandroid.json.AccountDataManager;
import com.daltetix.chadaoforandroid.model.store.CreateStoreModel;
import com.daltetix.chadaoforandroid.presenter.store.CreateStorePresenter;
import com.daltetix.chadaoforandroid.ui.address.SelectAddressActivity;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.LogUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.store.ICreateStoreView;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

import java.util.List;
import java.util.Objects;

public class CreateStoreActivity extends BaseCreatorDialogActivity<CreateStorePresenter>
        implements ICreateStoreView {
    /**
     * StoreDefaultActivity matches both codes in its onActivityResult. RESULT_CODE is set only on
     * success when flag is not 0.
     */
    public static final int REQUEST_CODE = 0;
    public static final int RESULT_CODE = 1;
    public static final String COMPANY_ID = "companyId";
    /**
     * Intent extra key for flag; initData falls back to 0 when it is absent.
     */
    private static final String FLAG = "flag";
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.etCreateStoreName)
    AppCompatEditText etCreateStoreName;
    @BindView(R.id.tvCreateStoreCategory)
    TextView tvCreateStoreCategory;
    @BindView(R.id.tvCreateStoreBrand)
    TextView tvCreateStoreBrand;
    @BindView(R.id.etCreateStorePhone)
    AppCompatEditText etCreateStorePhone;
    @BindView(R.id.tvCreateStoreAddress)
    TextView tvCreateStoreAddress;
    @BindView(R.id.btnNextStep)
    SuperButton btnNextStep;
    private String companyId;
    /**
     * 0 and 1 create the store under companyId, other values without it
     */
    private int flag = 0;
    /**
     * Province code from the address picker. It stays null until an address is chosen, and
     * createStore checks it before submitting.
     */
    private String proId;
    private List<BaseInfoGcOrBrand.BaseInfoGcOrBrandDatasBean.GcListBean> gcList;
    private List<BaseInfoGcOrBrand.BaseInfoGcOrBrandDatasBean.BrandListBean> brandDetailList;
    /**
     * Scratch buffers shared by both dialogs. Each confirm callback empties them first, so
     * category and brand results never mix.
     */
    private StringBuilder stringBuilderId = new StringBuilder();
    private StringBuilder stringBuilderName = new StringBuilder();
    /**
     * These stay "" until the matching dialog is confirmed, and createStore checks scId and
     * brandIds before sending.
     */
    private String scId = "";
    private String scName = "";
    private String brandNames = "";
    private String brandIds = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 2 for request code 1 is handled as an address pick; any other result is
        // ignored.
        if (resultCode == 2 &&
                requestCode == 1 &&
                data != null) {
            final City address = data.getParcelableExtra("city");
            if (address == null) {
                XToastUtils.error(Utils.getStr(R.string.address_error));
            } else {
                // Only the province code is kept as an id. Province, city and district are joined
                // into the text that createStore later reads back as the address.
                proId = address.provinceCode;
                tvCreateStoreAddress.setText(
                        String.format(
                                "%s %s %s", address.province, address.city, address.district
                        )
                );
            }
        }
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_create_store;
    }

    @Override
    protected void initClick(View v) {
        // Handles taps on the four views that setViewClick registers.
        switch (v.getId()) {
            case R.id.btnNextStep:
                createStore();
                break;

            case R.id.tvCreateStoreCategory:
                showTypeDialog();
                break;

            case R.id.tvCreateStoreBrand:
                showBrandDialog();
                break;

            case R.id.tvCreateStoreAddress:
                goChooseAddress();
                break;

            default:

        }
    }

    @Override
    public CreateStorePresenter initPresenter() {
        return new CreateStorePresenter(getContext(), this, new CreateStoreModel());
    }

    private void showTypeDialog() {
        // A null gcList means it has not been loaded yet. onTypeSuccess caches the list and opens
        // the dialog, and if the fetch never succeeds, each tap asks again.
        if (gcList == null) {
            presenter.sendNetType(getNetTag());
        } else {
            typeDialogShow();
        }
    }

    private void typeDialogShow() {
        final TypeDialog dialog = TypeDialog.create(
                getContext(),
                R.layout.dialog_item_type,
                gcList
        );
        // Runs when the dialog confirms. It rereads isSelect on every item of the cached list, so
        // the result reflects the flags the items hold at that moment.
        dialog.setOnChooseDataListener(() -> {
            stringBuilderId.setLength(0);
            stringBuilderName.setLength(0);
            // Example: if the items with gc_id 3 and 7 are selected, scId becomes "3,7," with a
            // trailing comma. With nothing selected it becomes "", and createStore then stops at
            // the category check.
            for (BaseInfoGcOrBrand.BaseInfoGcOrBrandDatasBean.GcListBean bean : gcList) {
                if (bean.isSelect) {
                    stringBuilderId.append(bean.gc_id).append(",");
                    stringBuilderName.append(bean.gc_name).append(",");
                }
            }
            scId = stringBuilderId.toString();
            scName = stringBuilderName.toString();
            tvCreateStoreCategory.setText(scName);
        });
        dialog.show();
    }

    @Override
    public void onTypeSuccess(List<BaseInfoGcOrBrand.BaseInfoGcOrBrandDatasBean.GcListBean> entityList) {
        // Caching the list here means later taps skip the network request.
        this.gcList = entityList;
        typeDialogShow();
    }

    private void showBrandDialog() {
        if (brandDetailList == null) {
            presenter.sendNetBrand(getNetTag());
        } else {
            brandDialogShow();
        }
    }

    private void brandDialogShow() {
        final BrandDialog dialog = BrandDialog.create(
                getContext(),
                R.layout.dialog_item_brand,
                brandDetailList
        );
        // Same rebuild as the category dialog, but it fills brandIds and brandNames.
        dialog.setOnChooseDataListener(() -> {
            stringBuilderId.setLength(0);
            stringBuilderName.setLength(0);
            for (BaseInfoGcOrBrand.BaseInfoGcOrBrandDatasBean.BrandListBean bean : brandDetailList) {
                if (bean.isSelect) {
                    stringBuilderId.append(bean.brand_id).append(",");
                    stringBuilderName.append(bean.brand_name).append(",");
                }
            }
            brandIds = stringBuilderId.toString();
            brandNames = stringBuilderName.toString();
            tvCreateStoreBrand.setText(brandNames);
        });
        dialog.show();
    }

    @Override
    public void onBrandSuccess(List<BaseInfoGcOrBrand.BaseInfoGcOrBrandDatasBean.BrandListBean> entityList) {
        this.brandDetailList = entityList;
        brandDialogShow();
    }

    /**
     * 创建店铺
     */
    private void createStore() {
        // Objects.requireNonNull throws if the edit text returns null instead of text.
        final String storeName = Objects.requireNonNull(etCreateStoreName.getText())
                .toString().trim();
        final String tel = Objects.requireNonNull(etCreateStorePhone.getText())
                .toString().trim();
        final String address = tvCreateStoreAddress.getText().toString().trim();
        // The checks run in field order, and the first one that returns false stops submission;
        // each passes its own message resource.
        if (!Utils.checkDataNull(storeName, R.string.empty_store_name)) {
            return;
        }
        if (!Utils.checkDataNull(scId, R.string.sc_empty)) {
            return;
        }
        if (!Utils.checkDataNull(brandIds, R.string.brand_empty)) {
            return;
        }
        if (!Utils.checkDataNull(tel, R.string.empty_store_phone)) {
            return;
        }

        if (!Utils.checkDataNull(proId, R.string.address_empty)) {
            return;
        }
        // Flags 0 and 1 use the overload that includes companyId, which is null if the extra was
        // never set. Any other flag uses the overload without it.
        if (flag == 0 || flag == 1) {
            presenter.sendNetCreateStore(
                    getNetTag(),
                    companyId,
                    storeName,
                    scId,
                    scName,
                    brandIds,
                    brandNames,
                    tel,
                    address,
                    proId
            );
        } else {
            presenter.sendNetCreateStore(
                    getNetTag(),
                    storeName,
                    scId,
                    scName,
                    brandIds,
                    brandNames,
                    tel,
                    address,
                    proId
            );
        }
    }

    @Override
    public void onSuccess(@NonNull String info) {
        LogUtil.logi("创建成功", info);
        // With flag 0, the raw response is handed to AccountDataManager.launchCreateStore.
        // Otherwise a response such as {"datas":{"shop_id":"12"}} yields shopId "12", which is
        // returned with the entered name.
        if (flag == 0) {
            AccountDataManager.launchCreateStore(getContext(), info);
        } else {
            final JSONObject jsonObject = JSON.parseObject(info);
            final JSONObject datasStr = jsonObject.getJSONObject("datas");
            final String shopId = datasStr.getString("shop_id");
            setResult(
                    RESULT_CODE,
                    new Intent()
                            .putExtra("shop_name", Utils.getData(etCreateStoreName))
                            .putExtra("shop_id", shopId)
            );
        }
        // Both branches close the screen after handling the response.
        finish();
    }

    /**
     * 进行选择地址
     */
    private void goChooseAddress() {
        SelectAddressActivity.startAction(getContext(), this);
    }

    /**
     * Starts the screen without waiting for a result, so the RESULT_CODE set on success reaches no
     * caller.
     */
    public static void startAction(Context context, String companyId, int flag) {
        final Intent intent = new Intent(context, CreateStoreActivity.class)
                .putExtra(COMPANY_ID, companyId)
                .putExtra(FLAG, flag);
        ActivityCompat.startActivity(context, intent, null);
    }

    public static void startActionResult(AppCompatActivity activity,
                                         String companyId,
                                         int flag) {
        final Intent intent = new Intent(activity, CreateStoreActivity.class)
                .putExtra(COMPANY_ID, companyId)
                .putExtra(FLAG, flag);
        // REQUEST_CODE 0 lets the caller's onActivityResult recognise this screen's result.
        ActivityCompat.startActivityForResult(
                activity,
                intent,
                REQUEST_CODE,
                null
        );
    }

    @Override
    protected void initView() {
        toolbarTitle.setText(Utils.getStr(R.string.store_create_title));
        setViewClick();
    }

    private void setViewClick() {
        // Registering the activity as the listener routes these taps into initClick.
        btnNextStep.setOnClickListener(this);
        tvCreateStoreCategory.setOnClickListener(this);
        tvCreateStoreBrand.setOnClickListener(this);
        tvCreateStoreAddress.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        final Intent intent = getIntent();
        // Both extras are read before any click can submit, and flag defaults to 0 when missing.
        companyId = intent.getStringExtra(COMPANY_ID);
        flag = intent.getIntExtra(FLAG, 0);
    }
}
