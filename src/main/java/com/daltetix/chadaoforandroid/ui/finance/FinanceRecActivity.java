/*
 * Lets the user enter a recharge amount for the shop, shown with the name and balance passed in
 * the launch intent. Preset buttons fill the amount field. Confirm checks that the amount is
 * non-empty and non-zero, then reads the "pwdSet" flag saved by the finance screen and either asks
 * for a payment password first or starts the payment screen. A successful payment result is passed
 * on as result 2 and this screen closes, so the caller can reload. No presenter is used.
 */
package com.daltetix.chadaoforandroid.ui.finance;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.dialog.IOSDialog;
import com.daltetix.chadaoforandroid.filter.MoneyValueFilter;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

public class FinanceRecActivity extends BaseCreatorDialogActivity {


  @BindView(R.id.tvFinanceRechargeShopName)
  TextView tvFinanceRechargeShopName;

  @BindView(R.id.tvFinanceRechargeBalance)
  TextView tvFinanceRechargeBalance;

  @BindView(R.id.etFinanceRechargeNumber)
  AppCompatEditText etFinanceRechargeNumber;

  @BindView(R.id.tvNumber500)
  TextView tvNumber500;

  @BindView(R.id.tvNumber1000)
  TextView tvNumber1000;

  @BindView(R.id.tvNumber1500)
  TextView tvNumber1500;

  @BindView(R.id.tvNumber2000)
  TextView tvNumber2000;

  @BindView(R.id.tvFinanceRechargeConfirm)
  SuperButton tvFinanceRechargeConfirm;

  /**
   * Extra key shared by startActionForResult and parseIntent; the name key is written as a literal
   * in both.
   */
  private static final String SHOP_BALANCE = "shopBalance";

  @Override
  protected void initView() {
    // MoneyValueFilter is set as the key listener, so it governs what can be typed into the
    // amount.
    etFinanceRechargeNumber.setKeyListener(new MoneyValueFilter());
  }

  @Override
  protected void initData() {
    parseIntent();
  }

  private void parseIntent() {
    Intent intent = getIntent();
    String shopName = intent.getStringExtra("shop_name");
    String shopBalance = intent.getStringExtra(SHOP_BALANCE);

    Utils.setDataEmpty(tvFinanceRechargeShopName, shopName);
    Utils.setDataEmpty(tvFinanceRechargeBalance, NumberUtil.getNoZeroCurrency(shopBalance));
  }

  @Override
  public BasePresenter initPresenter() {
    return null;
  }

  @Override
  protected void innerClickListener() {
    tvFinanceRechargeConfirm.setOnClickListener(this);
    tvNumber500.setOnClickListener(this);
    tvNumber1000.setOnClickListener(this);
    tvNumber1500.setOnClickListener(this);
    tvNumber2000.setOnClickListener(this);
  }

  @Override
  protected void clickTvRight() {
    RechargeRecActivity.startAction(getContext());
  }

  @Override
  protected void initClick(View view) {
    switch (view.getId()) {
      case R.id.tvFinanceRechargeConfirm:
        commitRec();
        break;
      case R.id.tvNumber500:
        setRecNumber("500");
        break;
      case R.id.tvNumber1000:
        setRecNumber("1000");
        break;
      case R.id.tvNumber1500:
        setRecNumber("1500");
        break;
      case R.id.tvNumber2000:
        setRecNumber("2000");
        break;
    }
  }

  private void commitRec() {
    String recNumber = Utils.getData(etFinanceRechargeNumber);
    // Each check takes a message resource, and if either fails the confirm ends with no
    // navigation.
    if (!Utils.checkDataNull(recNumber, R.string.str_commit_rec_err)
        || !NumberUtil.checkZero(recNumber, R.string.str_money_zero_err)) {
      return;
    }

    String pwdSet = MmkvUtil.gainStr("pwdSet");
    // Only a stored "0" blocks; any other value lets the payment screen open.
    if (Utils.equals(pwdSet, "0")) {
      pwdWarnDialog();
      return;
    }

    RechargePayActivity.startActionForResult(getActivity(), recNumber);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Result 2 for request 1 is passed up as result 2, which FinanceManActivity waits for to
    // reload the balance.
    if (resultCode == 2 && requestCode == 1) {
      setResult(2);
      finish();
    }
  }

  private void pwdWarnDialog() {
    // Cancelling closes the recharge screen; the set button opens password verification with 0, as
    // the finance screen's password entry does, and this screen stays open.
    new IOSDialog(getContext())
        .builder()
        .setCancelable(false)
        .setTitle("充值提醒")
        .setMsg("请先设置支付密码！")
        .setNegativeButton("取消充值", v -> finish())
        .setPositiveButton("立即设置", v -> PwdVerifyActivity.startAction(getContext(), 0))
        .show();
  }

  private void setRecNumber(String num) {
    etFinanceRechargeNumber.setText(num);
    // Moves the cursor to the end of the text, e.g. after "1000" it sits at position 4.
    etFinanceRechargeNumber.setSelection(num.length());
  }

  @Override
  public Object layoutContain() {
    return R.layout.activity_finance_rec;
  }

  public static void startActionForResult(AppCompatActivity activity, String shopName, String shopBalance) {
    // Started with request code 1, which FinanceManActivity checks in its onActivityResult.
    ActivityCompat.startActivityForResult(activity, new Intent(activity, FinanceRecActivity.class)
        .putExtra("shop_name", shopName)
        .putExtra(SHOP_BALANCE, shopBalance), 1, null);
  }

  @Override
  protected int getActTitle() {
    return R.string.str_acc_rec_title;
  }

  @Override
  protected int getRightTitle() {
    return R.string.str_stock_check_right_text;
  }
}
