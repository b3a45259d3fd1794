/*
 * Edits which payment methods the shop accepts. On start it loads the current settings and fills
 * the state strings from the reply's datas.info fields. Only then is the stub inflated and the
 * three switches set, so the switches show the server values. Switch changes and the WeChat and
 * Alipay sub-screen results update those strings in place. The right title action sends all of
 * them back through the presenter, after checking that at least one method besides the
 * stored-value card is on.
 */
package com.daltetix.chadaoforandroid.ui.finance;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.model.finance.FinancePayWaySetModel;
import com.daltetix.chadaoforandroid.presenter.finance.FinancePayWaySetPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.LogUtil;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.finance.IFinancePayWaySetView;
import com.daltetix.chadaoforandroid.widget.button.SwitchButton;

public class FinancePayWaySetActivity extends BaseCreatorDialogActivity<FinancePayWaySetPresenter>
    implements IFinancePayWaySetView {

  @BindView(R.id.viewStub)
  ViewStub viewStub;

  // 刷卡收款
  SwitchButton switchSwingCard;

  // 现金收款
  SwitchButton switchMoney;

  // 储值卡收款
  SwitchButton switchRecharge;

  TextView tvSetWxPayWay;

  TextView tvSetAliPayWay;

  /**
   * A flag of "0" means off; any other value, including null from a missing JSON key, shows its
   * switch as on.
   */
  private String pos = "0";
  private String money = "0";
  private String card = "";
  private String wxPay = "0";
  private String wxCodeSet = "";
  private String aliPay = "0";
  private String aliCodeSet = "";

  private String wxPayCode = ""; // 微信收款码
  private String aliPayCode = ""; // 支付宝收款码

  @Override
  protected void initData() {
    sendNet();
  }

  private void sendNet() {
    presenter.sendNetPayInfo(getNetTag());
  }

  @Override
  public void onPayWayInfoSuccess(String json) {
    parseJsonResult(json);
    parseView();
  }

  private void parseJsonResult(String json) {
    JSONObject jObj = JSON.parseObject(json);
    JSONObject datas = jObj.getJSONObject("datas");
    JSONObject info = datas.getJSONObject("info");

    // 刷卡收款
    pos = info.getString("pos");
    // 现金收款
    money = info.getString("money");
    // 储值卡收款
    card = info.getString("card"); // 默认空
    // 微信收款
    wxPay = info.getString("wxpay");
    wxCodeSet = info.getString("wxcode_set");
    wxPayCode = info.getString("wxpay_code");
    // 支付宝收款
    aliPay = info.getString("alipay");
    aliCodeSet = info.getString("alicode_set");
    aliPayCode = info.getString("alipay_code");
  }

  private void parseView() {
    viewStub.setLayoutResource(R.layout.view_stub_finance_pay_way);
    View stubInflate = viewStub.inflate();

    switchSwingCard = stubInflate.findViewById(R.id.switchSwingCard);
    switchMoney = stubInflate.findViewById(R.id.switchMoney);
    switchRecharge = stubInflate.findViewById(R.id.switchRecharge);
    tvSetWxPayWay = stubInflate.findViewById(R.id.tvSetWxPayWay);
    tvSetAliPayWay = stubInflate.findViewById(R.id.tvSetAliPayWay);

    // Example: pos "1" or null checks the switch; only an exact "0" leaves it off.
    switchSwingCard.setChecked(!TextUtils.equals("0", pos));
    switchMoney.setChecked(!TextUtils.equals("0", money));
    switchRecharge.setChecked(!TextUtils.equals("0", card));

    // Listeners are attached after setChecked, so the initial states don't pass through them.
    parseViewListener();
  }

  private void parseViewListener() {
    tvSetWxPayWay.setOnClickListener(this);
    tvSetAliPayWay.setOnClickListener(this);

    // 刷卡收款
    switchSwingCard.setOnCheckedChangeListener((button, isChecked) -> pos = isChecked ? "1" : "0");
    // 现金收款
    switchMoney.setOnCheckedChangeListener((button, isChecked) -> money = isChecked ? "1" : "0");
    // 储值卡收款
    switchRecharge.setOnCheckedChangeListener((button, isChecked) -> card = isChecked ? "1" : "0");
  }

  @Override
  public void onSetPayWaySuccess(String json) {
    XToastUtils.success("设置支付方式成功！");
  }

  @Override
  protected void initView() {
  }

  @Override
  protected void initClick(View view) {
    switch (view.getId()) {
      case R.id.tvSetWxPayWay:
        // 微信收款方式设置
        WXOrALIPaySetActivity.startActionForResult(getActivity(), 0, wxPay, wxCodeSet, wxPayCode);
        break;
      case R.id.tvSetAliPayWay:
        // 支付宝支付方式设置
        WXOrALIPaySetActivity.startActionForResult(getActivity(), 1, aliPay, aliCodeSet, aliPayCode);
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request 1 with result 2 is handled. The returned values replace the cached WeChat or
    // Alipay fields and reach the server only with the next save.
    if (resultCode == 2 && requestCode == 1) {
      if (data == null) {
        return;
      }
      // 判断返回标识: 0 微信, 1 支付宝
      int tag = data.getIntExtra("flag", 0);
      switch (tag) {
        case 0:
          wxPay = data.getStringExtra("pay_way");
          wxCodeSet = data.getStringExtra("codeSet");
          wxPayCode = data.getStringExtra("payCode");
          LogUtil.logi("微信返回:", wxPay + ":::" + wxCodeSet + ":::" + wxPayCode);
          break;
        case 1:
          aliPay = data.getStringExtra("pay_way");
          aliCodeSet = data.getStringExtra("codeSet");
          aliPayCode = data.getStringExtra("payCode");
          LogUtil.logi("支付宝返回:", aliPay + ":::" + aliCodeSet + ":::" + aliPayCode);
          break;
      }
    }
  }

  @Override
  protected void clickTvRight() {
    // The right title action works as this screen's save button.
    savePayWayInfo();
  }

  private void savePayWayInfo() {
    // The stored-value card flag is left out of this check: with pos, money, wxPay and aliPay all
    // "0", the save is refused even if card is "1".
    if (TextUtils.equals("0", pos)
        && TextUtils.equals("0", money)
        && TextUtils.equals("0", wxPay)
        && TextUtils.equals("0", aliPay)) {
      XToastUtils.error("储值卡收银外,至少需要选择一种收银方式！");
      return;
    }

    // Sends every flag and code, including ones the user did not change, so the server gets the
    // full set of settings.
    presenter.sendNetSavePayInfo(getNetTag(), pos, money, card, wxPay, wxCodeSet, wxPayCode, aliPay, aliCodeSet, aliPayCode);
  }

  @Override
  public Object layoutContain() {
    return R.layout.activity_finance_pay_way;
  }

  @Override
  public FinancePayWaySetPresenter initPresenter() {
    return new FinancePayWaySetPresenter(getContext(), this, new FinancePayWaySetModel());
  }

  public static void startAction(Context context) {
    ActivityCompat.startActivity(context, new Intent(context, FinancePayWaySetActivity.class), null);
  }

  @Override
  protected int getActTitle() {
    return R.string.str_pay_way_title;
  }
}
