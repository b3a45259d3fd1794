/*
 * Loads the company's record, shows its name, area, grade and creation time, and lets the user
 * edit the name and pick a new area before saving. initData asks the presenter for the record.
 * onFirmInfoSuccess fills the views and the comId, address and provId fields, and the area picker
 * may later overwrite those last two through onActivityResult. Pressing the toolbar's right text
 * sends comId, the edited name, provId and address back through the presenter. On success the new
 * name is posted on the default EventBus with code FIRM_CODE, and then the screen closes.
 */
package com.daltetix.chadaoforandroid.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.City;
import com.daltetix.chadaoforandroid.event.MsgEvent;
import com.daltetix.chadaoforandroid.model.mine.firm.CompanyInfoModel;
import com.daltetix.chadaoforandroid.presenter.mine.firm.CompanyInfoPresenter;
import com.daltetix.chadaoforandroid.ui.address.SelectAddressActivity;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.company.firm.ICompanyInfoView;

import org.greenrobot.eventbus.EventBus;

/**
 * 企业信息 - 企业名称、所在地区、企业等级、创建时间
 */
public class CompanyInfoActivity extends BaseCreatorDialogActivity<CompanyInfoPresenter> implements ICompanyInfoView {

  @BindView(R.id.etCompanyName)       AppCompatEditText etCompanyName;
  @BindView(R.id.tvCompanyAddress)    TextView          tvCompanyAddress;
  @BindView(R.id.tvCompanyGrade)      TextView          tvCompanyGrade;
  @BindView(R.id.tvCompanyCreateTime) TextView          tvCompanyCreateTime;

  private String comId;
  private String address;
  private String provId;
  /**
   * Request code checked in onActivityResult, and also the event code carried by the MsgEvent
   * posted after a successful save.
   */
  public static final int FIRM_CODE = 1;

  @Override
  protected void initData () {
    sendNet();
  }

  private void sendNet () {
    presenter.sendNetFirmInfo(getNetTag());
  }

  @Override
  protected void innerClickListener () {
    tvCompanyAddress.setOnClickListener(this);
  }

  @Override
  protected void initView () {

  }

  @Override
  protected void initClick (View view) {
    int id = view.getId();
    switch (id) {
      case R.id.tvCompanyAddress:
        // Opens the area picker; onActivityResult accepts its reply only with request code
        // FIRM_CODE and result code 2.
        SelectAddressActivity.startAction(getContext(), getActivity());
        break;
      default:
        break;
    }
  }

  @Override
  protected int getActTitle () {
    return R.string.str_company_info_title;
  }

  @Override
  protected int getRightTitle () {
    return R.string.toolbar_right_text;
  }

  @Override
  protected void clickTvRight () {
    saveFirmInfo();
  }

  private void saveFirmInfo () {
    String firmName = Utils.getData(etCompanyName);
    // The save request is sent only when the entered name and the address are both filled.
    if (Utils.checkDataNull(firmName, R.string.str_firm_empty_error) && Utils.checkDataNull(address, R.string.select_address)) {
      presenter.sendNetSaveFirmInfo(getNetTag(), comId, firmName, provId, address);
    }
  }

  @Override
  protected void onActivityResult (int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any other request or result code, or a null Intent, leaves the current area unchanged and
    // shows no message.
    if (resultCode == 2 && requestCode == FIRM_CODE && null != data) {
      City city = data.getParcelableExtra("city");
      if (city != null) {
        // The province code and the address shown (province, city and district joined by single
        // spaces) are the ones saved.
        provId = city.provinceCode;
        address = String.format("%s %s %s", city.province, city.city, city.district);
        tvCompanyAddress.setText(address);
      } else {
        XToastUtils.error(Utils.getStr(R.string.address_error));
      }
    }
  }

  @Override
  public Object layoutContain () {
    return R.layout.activity_company_info;
  }

  @Override
  public CompanyInfoPresenter initPresenter () {
    return new CompanyInfoPresenter(getContext(), this, new CompanyInfoModel());
  }

  public static void startAction (Context context) {
    ActivityCompat.startActivity(context, new Intent(context, CompanyInfoActivity.class), null);
  }

  @Override
  public void onFirmInfoSuccess (String response) {
    // The record sits two levels deep, under "datas" then "data". The id, area and province read
    // first are kept because the save request needs them even if the user never reopens the
    // picker.
    JSONObject jb = JSON.parseObject(response).getJSONObject("datas").getJSONObject("data");
    comId = jb.getString("c_id");
    address = jb.getString("area_info");
    provId = jb.getString("province_id");
    Utils.setData(etCompanyName, jb.getString("c_name"));
    Utils.setData(tvCompanyAddress, address);
    Utils.setData(tvCompanyGrade, jb.getString("grade_name"));
    Utils.setData(tvCompanyCreateTime, jb.getString("add_time"));
  }

  @Override
  public void onSaveFirmInfoSuccess (String response) {
    XToastUtils.success(R.string.str_save_firm_suc);
    // The name is read back from the edit field, not from the response, and finish() follows so
    // the screen closes right after the toast and the post.
    EventBus.getDefault().post(new MsgEvent(Utils.getData(etCompanyName), FIRM_CODE));
    finish();
  }
}
