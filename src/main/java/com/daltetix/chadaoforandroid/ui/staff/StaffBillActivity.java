/*
 * Lets the user switch a staff bill-sharing setting on or off and pick one of two sharing modes,
 * loading the saved setting through the presenter and sending the edited one back. initData asks
 * the presenter for the saved info, and onStaffBillInfoSuccess sets the switch, the checkboxes and
 * the two value fields from it. Listeners keep the panels and the paired value in step while the
 * user edits. The toolbar's right button runs saveInfo, and onSaveStaffBillSuccess closes the
 * screen. The fields together, set1 and set2 carry the mode and the two values between the load
 * and save paths.
 */
package com.daltetix.chadaoforandroid.ui.staff;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.listener.SimpleTextWatch;
import com.daltetix.chadaoforandroid.model.staff.StaffBillModel;
import com.daltetix.chadaoforandroid.presenter.staff.StaffBillPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.staff.IStaffBillView;
import com.daltetix.chadaoforandroid.widget.button.SwitchButton;

import java.util.Objects;

/**
 * @Description 员工账单配置界面
 */
public class StaffBillActivity extends BaseCreatorDialogActivity<StaffBillPresenter> implements
    IStaffBillView {
  @BindView(R.id.switchOpenLading)
  SwitchButton switchOpenLading;
  @BindView(R.id.cbFrontScale)
  AppCompatCheckBox cbFrontScale;
  @BindView(R.id.etBillLading)
  AppCompatEditText etBillLading;
  @BindView(R.id.tvBillLading)
  TextView         tvBillLading;
  @BindView(R.id.llBillLading)
  LinearLayout     llBillLading;
  @BindView(R.id.cbFreedomScale)
  AppCompatCheckBox cbFreedomScale;
  @BindView(R.id.llBillFreedom)
  LinearLayout      llBillFreedom;

  /**
   * On load, "0" means off, "1" means ratio set at the front desk, and any other value, including
   * null, is shown as free setting; saveInfo writes "2" for free setting.
   */
  private String together; // 分单方式 0 1 2
  /**
   * set1 and set2 mirror etBillLading and tvBillLading; saveInfo overwrites them from those views
   * before sending.
   */
  private String set1;
  private String set2;

  @Override
  protected void initData() {
    sendNet();
  }

  private void sendNet() {
    presenter.sendNetStaffBillInfo(getNetTag());
  }

  @Override public void onStaffBillInfoSuccess(String response) {
    // Reads the nested datas.info object, so the response must contain both levels.
    JSONObject info = JSON.parseObject(response).getJSONObject("datas").getJSONObject("info");
    together = info.getString("together");
    set1 = info.getString("set1");
    set2 = info.getString("set2");
    // Any together value other than "0" or "1" falls through to the free-setting branch below.
    if (TextUtils.equals("0", together)) { // 不开启
      switchOpenLading.setChecked(false);
      llBillLading.setVisibility(View.GONE);
    } else if (TextUtils.equals("1", together)) { // 按照前台设置的比例分成
      switchOpenLading.setChecked(true);
      llBillLading.setVisibility(View.VISIBLE);
      llBillFreedom.setVisibility(View.VISIBLE);
      cbFrontScale.setChecked(true);

    } else { // 自由设置
      switchOpenLading.setChecked(true);
      llBillLading.setVisibility(View.VISIBLE);
      llBillFreedom.setVisibility(View.VISIBLE);
      cbFreedomScale.setChecked(true);
    }
    // 填充这两项的数据
    etBillLading.setText(set1);
    // If the text watcher is already attached, setting etBillLading above has just rewritten
    // tvBillLading from the typed number; this line then replaces that with the saved set2.
    tvBillLading.setText(set2);
  }

  @Override protected void initView() {

  }

  @Override protected void innerClickListener() {
    // Both checkboxes send their clicks to initClick, which keeps them mutually exclusive.
    cbFreedomScale.setOnClickListener(this);
    cbFrontScale.setOnClickListener(this);
    // 开启账单功能控制显隐
    switchOpenLading.setOnCheckedChangeListener(
        (button, isChecked) -> {
          // Shows or hides both panels together; the checkbox states are left as they are.
          if (isChecked) {
            llBillLading.setVisibility(View.VISIBLE);
            llBillFreedom.setVisibility(View.VISIBLE);
          } else {
            llBillLading.setVisibility(View.GONE);
            llBillFreedom.setVisibility(View.GONE);
          }
        });

    // Keeps tvBillLading as the computed counterpart of the number typed in etBillLading, which is
    // capped at 10.
    etBillLading.addTextChangedListener(new SimpleTextWatch() {
      @Override public void afterTextChanged(Editable editable) {
        try {
          // An empty field leaves tvBillLading unchanged.
          if (StringUtils.isEmpty(editable)) {
            return;
          }
          // Non-numeric text, or a number outside int range, makes parseInt throw; the catch below
          // swallows it and both fields stay as they are. Negative numbers pass this check.
          if (Integer.parseInt(editable.toString()) <= 10) {
            // 对应的分成
            tvBillLading.setText(String.valueOf(NumberUtil.desInt(String.valueOf(10),
                String.valueOf(Integer.parseInt(editable.toString())))));
          } else {
            // 超过了最大范围
            etBillLading.setText(String.valueOf(10));
            // Typing 15 resets the field to "10". That setText re-enters this watcher, which
            // computes from 10, and this line then overwrites the result with "0".
            tvBillLading.setText("0");
            // Moves the cursor to the end after the programmatic setText, so further typing
            // continues after "10".
            etBillLading.setSelection(Objects.requireNonNull(etBillLading.getText()).length());
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }

  @Override protected void initClick(View view) {
    switch (view.getId()) {
      // Clicking either checkbox unchecks the other, and clicking one that is already checked
      // keeps it checked.
      case R.id.cbFreedomScale:// 自由分成
        cbFrontScale.setChecked(false);
        cbFreedomScale.setChecked(true);
        break;
      case R.id.cbFrontScale:// 前台按照比例分成
        cbFrontScale.setChecked(true);
        cbFreedomScale.setChecked(false);
        break;
    }
  }

  @Override protected int getActTitle() {
    return R.string.str_staff_bill_title;
  }

  @Override protected int getRightTitle() {
    return R.string.toolbar_right_text;
  }

  @Override
  protected void clickTvRight() {
    saveInfo();
  }

  /**
   * 保存信息
   */
  private void saveInfo() {
    // Reads both current texts through the project's Utils.getData, so even with the switch off
    // the save sends whatever the fields show.
    set1 = Utils.getData(etBillLading);
    set2 = Utils.getData(tvBillLading);
    if (switchOpenLading.isChecked()) {
      if (cbFrontScale.isChecked()) {
        together = "1";
        // Only the front-desk ratio mode requires both values; if either is missing, an error
        // toast shows and nothing is sent.
        if (StringUtils.isEmpty(set1) || StringUtils.isEmpty(set2)) {
          XToastUtils.error("请完善规则！");
          return;
        }
      } else if (cbFreedomScale.isChecked()) {
        together = "2";
        // 这种情况下无需用户输入数据
        set1 = "5";
        set2 = "5";
      } else {
        // With the switch on and neither checkbox ticked, the save is blocked.
        XToastUtils.error("请选择分单方式！");
        return;
      }
    } else {
      together = "0";
    }
    presenter.sendNetSaveLading(getNetTag(), together, set1, set2);
  }

  /**
   * 保存成功的回调
   */
  @Override public void onSaveStaffBillSuccess(String result) {
    XToastUtils.success(R.string.str_save_suc);
    // 结束当前的
    finish();
  }

  @Override public Object layoutContain() {
    return R.layout.activity_staff_bill_setting;
  }

  @Override public StaffBillPresenter initPresenter() {
    return new StaffBillPresenter(getContext(), this, new StaffBillModel());
  }

  /**
   * Starts the screen with no extras or options; the activity loads its own data in initData.
   */
  public static void startAction(Context context) {
    Intent intent = new Intent(context, StaffBillActivity.class);
    ActivityCompat.startActivity(context, intent, null);
  }
}
