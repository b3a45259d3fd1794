/*
 * Form for creating an address (flag 0) or editing one (any other flag), started for a result with
 * request code 1. The intent's flag and bean are read while the presenter is built, and later
 * steps use them for the title and the prefilled fields. The region picker's result sets the area
 * ID, the city ID and the region text. The right title button checks the four fields in order and
 * then asks the presenter to create or to edit. On success, result code 2 is returned and the
 * screen finishes.
 */
package com.daltetix.chadaoforandroid.ui.purchase;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.AddressInfoBean;
import com.daltetix.chadaoforandroid.bean.City;
import com.daltetix.chadaoforandroid.model.purchase.AddressManagerModel;
import com.daltetix.chadaoforandroid.presenter.purchase.AddressManagerPresenter;
import com.daltetix.chadaoforandroid.ui.address.SelectAddressActivity;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.purchase.IAddressManagerView;
import com.daltetix.chadaoforandroid.widget.button.SwitchButton;
import com.daltetix.chadaoforandroid.widget.edittext.ClearEditText;

public class AddressManagerActivity extends BaseCreatorDialogActivity<AddressManagerPresenter> implements IAddressManagerView {

    @BindView(R.id.etAddressManagerUserName)
    ClearEditText etAddressManagerUserName;
    @BindView(R.id.etAddressManagerUserPhone)
    ClearEditText etAddressManagerUserPhone;
    @BindView(R.id.tvAddressManagerChoose)
    TextView tvAddressManagerChoose;
    @BindView(R.id.etAddressManagerAddressInfo)
    AppCompatEditText etAddressManagerAddressInfo;
    @BindView(R.id.switchAddress)
    SwitchButton switchAddress;

    /**
     * The address being edited, taken from the "extra" intent extra; null when none was passed.
     */
    private AddressInfoBean bean;
    private int flag;
    /**
     * Empty until they are filled from bean in edit mode or from a region pick in
     * onActivityResult.
     */
    private String addressId = "", areaId = "", cityId = "";

    @Override
    public AddressManagerPresenter initPresenter() {
        // Fills flag and bean from the intent. getActTitle and initPageInfo read both.
        parseIntent();
        return new AddressManagerPresenter(getContext(), this, new AddressManagerModel());
    }

    @Override
    protected int getActTitle() {
        // flag 0 gives the new-address title; any other value gives the edit title.
        return flag == 0 ? R.string.str_new_address_title : R.string.str_edit_address_title;
    }

    @Override
    protected void initData() {
        initPageInfo();
    }

    private void initPageInfo() {
        // Fields are prefilled only when edit mode also has a bean. Otherwise they start empty and
        // addressId stays "".
        if (flag != 0 && bean != null) {
            addressId = bean.address_id;
            areaId = bean.area_id;
            cityId = bean.city_id;
            Utils.setData(etAddressManagerUserName, bean.true_name);
            Utils.setData(etAddressManagerUserPhone, bean.mob_phone);
            Utils.setData(tvAddressManagerChoose, bean.area_info);
            Utils.setData(etAddressManagerAddressInfo, bean.address);
            // Only the string "1" turns the switch on; any other value, including null, leaves it
            // off.
            switchAddress.setChecked(TextUtils.equals("1", bean.is_default));
        }
    }

    @Override
    protected void clickTvRight() {
        saveAddress();
    }

    private void saveAddress() {
        String userName = Utils.getData(etAddressManagerUserName);
        String userPhone = Utils.getData(etAddressManagerUserPhone);
        String area_info = Utils.getData(tvAddressManagerChoose);
        String address = Utils.getData(etAddressManagerAddressInfo);
        // Encodes the switch the same way initPageInfo decodes is_default.
        String is_default = switchAddress.isChecked() ? "1" : "0";
        // && stops at the first field checkDataNull rejects, in the order name, phone, region,
        // detail. Nothing is sent unless all four pass.
        if (Utils.checkDataNull(userName, R.string.str_person_err_text) && Utils.checkDataNull(userPhone, R.string.str_phone_err_text) && Utils.checkDataNull(area_info, R.string.str_address_err_text) && Utils.checkDataNull(address, R.string.str_add_detail_err_text)) {
            if (flag == 0) {
                // areaId and cityId come from a region picked in this session; when editing
                // without a new pick, they are the edited address's own.
                presenter.sendNetCreateAddress(getNetTag("add"), userName, userPhone, areaId, cityId, area_info, address, is_default);
            } else {
                // Edit mode also sends addressId, which came from the bean in initPageInfo.
                presenter.sendNetEditAddress(getNetTag("edit"), addressId, userName, userPhone, areaId, cityId, area_info, address, is_default);
            }
        }
    }

    @Override
    public void onAddressChangeSuccess(String msg) {
        // Result code 2 tells the caller, which started this screen with request code 1, that an
        // address was saved.
        setResult(2);
        finish();
    }

    @Override
    protected void innerClickListener() {
        tvAddressManagerChoose.setOnClickListener(this);
    }

    @Override
    protected void initClick(View v) {
        if (v.getId() == R.id.tvAddressManagerChoose) {
            // onActivityResult accepts the picker's answer only with request code 1 and result
            // code 2.
            SelectAddressActivity.startAction(getContext(), getActivity());
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancelled pick, is ignored and the earlier IDs and text stay
        // as they were.
        if (resultCode == 2 && requestCode == 1 && data != null) {
            City city = data.getParcelableExtra("city");
            // If the result has no city, an error toast is shown and the IDs and region text are
            // left unchanged.
            if (city == null) {
                XToastUtils.error(Utils.getStr(R.string.address_error));
                return;
            }

            // areaId takes the district code, not the city code. The text shows province, city and
            // district separated by single spaces.
            areaId = city.districtCode;
            cityId = city.cityCode;
            tvAddressManagerChoose.setText(String.format("%s %s %s", city.province, city.city, city.district));
        }
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_address_manager;
    }

    private void parseIntent() {
        Intent intent = getIntent();
        // With no extra, flag defaults to 0, which means create mode.
        flag = intent.getIntExtra("flag", 0);
        bean = intent.getParcelableExtra("extra");
    }


    public static void startActionForResult(AppCompatActivity activity, int flag) {
        // Passing no bean means no "extra" is attached, so bean is null in parseIntent.
        startActionForResult(activity, null, flag);
    }

    public static void startActionForResult(AppCompatActivity activity, AddressInfoBean bean, int flag) {
        Intent intent = new Intent(activity, AddressManagerActivity.class).putExtra("flag", flag);
        if (bean != null) {
            intent.putExtra("extra", bean);
        }
        // Request code 1. The caller receives result code 2 after a successful save.
        ActivityCompat.startActivityForResult(activity, intent, 1, null);
    }
}
