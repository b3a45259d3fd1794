/*
 * Screen where the user enters a company name and picks an address, then sends both to the
 * presenter to create the company. Tapping the address field opens SelectAddressActivity, and its
 * result fills the address text and keeps the province code in proId. The next-step button checks
 * the trimmed name and address before calling presenter.sendNet. onSuccess opens the new company
 * through AccountDataManager and closes this screen.
 */
package com.daltetix.chadaoforandroid.ui.company;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.City;
import com.daltetix.chadaoforandroid.json.AccountDataManager;
import com.daltetix.chadaoforandroid.model.company.CreateCompanyModel;
import com.daltetix.chadaoforandroid.presenter.company.CreateCompanyPresenter;
import com.daltetix.chadaoforandroid.ui.address.SelectAddressActivity;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.company.ICreateCompanyView;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

public class CreateCompanyActivity
        extends BaseCreatorDialogActivity<CreateCompanyPresenter>
        implements ICreateCompanyView {

    private static final String SHOP_ID = "shopId";
    /**
     * Province code of the last picked City. It is null until onActivityResult receives a City,
     * and it is sent as-is with the create request.
     */
    private String proId;
    /**
     * 标题
     */
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    /**
     * 公司名字填写
     */
    @BindView(R.id.etCreateCompanyName)
    AppCompatEditText etCreateCompanyName;
    /**
     * 地址选择
     */
    @BindView(R.id.tvCreateCompanyAddress)
    AppCompatTextView tvCreateCompanyAddress;
    /**
     * 确认下一步
     */
    @BindView(R.id.btnNextStep)
    SuperButton btnNextStep;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        toolbarTitle.setText(Utils.geString(R.string.company_title));
        setViewClick();
    }

    private void setViewClick() {
        // Both views use this activity as their listener, so their taps arrive in initClick, which
        // dispatches them by view id.
        tvCreateCompanyAddress.setOnClickListener(this);
        btnNextStep.setOnClickListener(this);
    }

    @Override
    protected void initClick(View view) {
        switch (view.getId()) {
            case R.id.tvCreateCompanyAddress:
                goChooseAddress();
                break;
            case R.id.btnNextStep:
                nextStepCreateCompany();
                break;
            default:
                break;
        }
    }

    private void nextStepCreateCompany() {
        String companyName = etCreateCompanyName.getText().toString().trim();
        String companyAdd = tvCreateCompanyAddress.getText().toString().trim();
        // Because of &&, the address is checked only when the name check passes, and the request
        // is sent only when both checks return true.
        if (Utils.checkDataNull(companyName, R.string.company_name_empty)
                && Utils.checkDataNull(companyAdd, R.string.address_empty)) {
            // companyAdd is whatever text the address view shows, such as the string built in
            // onActivityResult.
            presenter.sendNet(getNetTag(), companyName, companyAdd, proId);
        }
    }

    @Override
    public void onSuccess(String companyId) {
        XToastUtils.success(Utils.getStr(R.string.company_create_success));
        // Opens the new company by the id the presenter returned, with an empty string as the
        // third argument; finish() then removes this screen.
        AccountDataManager.launchCompany(
                getContext(),
                companyId,
                ""
        );
        finish();
    }

    private void goChooseAddress() {
        SelectAddressActivity.startAction(getContext(), this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 2 is handled. Any other result, or a null Intent,
        // leaves the address and proId unchanged.
        if (resultCode == 2 && requestCode == 1) {
            if (data != null) {
                City city = data.getParcelableExtra("city");
                if (city == null) {
                    XToastUtils.error(Utils.getStr(R.string.address_error));
                    return;
                }
                proId = city.provinceCode;
                // Joins the three parts with single spaces: province P, city C and district D give
                // "P C D". A null part prints as "null".
                String address = String.format("%s %s %s", city.province, city.city, city.district);
                tvCreateCompanyAddress.setText(address);
            }
        }

    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_create_company;
    }

    @Override
    public CreateCompanyPresenter initPresenter() {
        return new CreateCompanyPresenter(getContext(), this, new CreateCompanyModel());
    }

    public static void launch(Context context, String shopId, int requestCode) {
        Intent intent = new Intent(context, CreateCompanyActivity.class);
        intent.putExtra(SHOP_ID, shopId);
        ActivityCompat.startActivity(context, intent, null);
    }
}
