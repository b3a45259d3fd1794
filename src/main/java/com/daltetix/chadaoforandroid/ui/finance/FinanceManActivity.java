/*
 * Shows the shop's finance hub. On start it asks the presenter for the account info, and
 * onFinanceManSuccess reads the shop balance, name, bank binding flag and payment-password flag
 * from datas.info. It shows the balance and stores the password flag under "pwdSet", which the
 * recharge screen reads. The content sits in a ViewStub inflated once in initView, and its menu
 * entries lead through initClick to sub-screens that get the cached name, balance and binding
 * flag. Pull-to-refresh and a returning recharge screen both reload the info, and a bank-card
 * event on the main thread marks the card as bound.
 */
package com.daltetix.chadaoforandroid.ui.finance;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.annotation.BindEventBus;
import com.daltetix.chadaoforandroid.event.MsgEvent;
import com.daltetix.chadaoforandroid.model.finance.FinanceManModel;
import com.daltetix.chadaoforandroid.presenter.finance.FinanceManPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.view.finance.IFinanceManView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class FinanceManActivity extends BaseCreatorDialogActivity<FinanceManPresenter>
    implements IFinanceManView {

  /**
   * Event code matched in onMessageEvent; an event with this code marks the bank card as bound.
   */
  public static final int BUNDLING_BANK_CARD = 0x01;

  @BindView(R.id.viewStub)
  ViewStub viewStub;

  private View view;

  /**
   * 账户余额
   */
  TextView tvFinanceResidueMoney;

  /**
   * 充值
   */
  TextView tvFinanceRecharge;

  /**
   * 存款
   */
  TextView tvFinanceDeposit;

  /**
   * 收支明细
   */
  TextView tvFinanceIncomeExpend;

  /**
   * 绑定银行卡信息
   */
  TextView tvFinanceCard;

  /**
   * 支付密码修改
   */
  TextView tvFinancePayPassword;

  /**
   * 店铺累计储值收入流水
   */
  TextView tvFinanceWater;

  /**
   * 微信支付宝收款方式设置
   */
  TextView tvFinancePayWay;

  SwipeRefreshLayout refresh;

  /**
   * 是否绑定银行卡, "0" 表示未绑定;
   * 收到 {@link #BUNDLING_BANK_CARD} 事件后置为 "1"
   */
  private String bangDing;

  private String shopBalance; // 余额
  private String shopName;

  @Override
  public void showLoading() {
    // While the swipe spinner is already showing, the base loading indicator is skipped, so a pull
    // refresh shows only one indicator.
    if (refresh != null && !refresh.isRefreshing()) {
      super.showLoading();
    }
  }

  @Override
  public void hideLoading() {
    super.hideLoading();
    // Also stops the swipe spinner, so both the first load and a pull refresh end with no
    // indicator left running.
    if (refresh != null && refresh.isRefreshing()) {
      refresh.setRefreshing(false);
    }
  }

  /**
   * 绑定银行卡成功之后回传返回参数
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(MsgEvent event) {
    if (event.getCode() == BUNDLING_BANK_CARD) {
      // Only the cached flag changes, so the next card tap opens the card info screen instead of
      // the binding screen without a reload.
      bangDing = "1";
    }
  }

  @Override
  protected void initView() {
    parseViewStub();
  }

  @Override
  protected void initData() {
    sendNet();
  }

  private void sendNet() {
    presenter.sendNetFinanceInfo(getNetTag());
  }

  @Override
  public void onFinanceManSuccess(String json) {
    // 账户余额
    JSONObject jObj = JSON.parseObject(json);
    JSONObject datas = jObj.getJSONObject("datas");
    JSONObject info = datas.getJSONObject("info");
    shopBalance = info.getString("shop_balance");
    shopName = info.getString("shop_name");
    // Kept as the server's string; initClick treats only an exact "0" as unbound, so null or any
    // other value opens the card info screen.
    bangDing = info.getString("bangding");
    String payPw = info.getString("pay_pw"); // 支付密码
    // 更新金额
    tvFinanceResidueMoney.setText(NumberUtil.getNoZeroCurrency(shopBalance));
    // 保存支付密码
    MmkvUtil.saveStr("pwdSet", payPw);
  }

  private void parseViewStub() {
    // The view check makes repeated calls do nothing, since a ViewStub can only be inflated once.
    if (view == null) {
      viewStub.setLayoutResource(R.layout.view_stub_finance_man_layout);
      view = viewStub.inflate();

      refresh = view.findViewById(R.id.refresh);

      tvFinanceResidueMoney = view.findViewById(R.id.tvFinanceResidueMoney);
      tvFinanceRecharge = view.findViewById(R.id.tvFinanceRecharge);
      tvFinanceDeposit = view.findViewById(R.id.tvFinanceDeposit);
      tvFinanceIncomeExpend = view.findViewById(R.id.tvFinanceIncomeExpend);
      tvFinanceCard = view.findViewById(R.id.tvFinanceCard);
      tvFinancePayPassword = view.findViewById(R.id.tvFinancePayPassword);
      tvFinanceWater = view.findViewById(R.id.tvFinanceWater);
      tvFinancePayWay = view.findViewById(R.id.tvFinancePayWay);

      parseClickListener();
    }
  }

  private void parseClickListener() {
    // Pull-to-refresh runs the same info request as the first load.
    refresh.setOnRefreshListener(this::sendNet);

    tvFinanceRecharge.setOnClickListener(this);
    tvFinanceDeposit.setOnClickListener(this);
    tvFinanceIncomeExpend.setOnClickListener(this);
    tvFinanceWater.setOnClickListener(this);
    tvFinanceCard.setOnClickListener(this);
    tvFinancePayPassword.setOnClickListener(this);
    tvFinancePayWay.setOnClickListener(this);
  }

  @Override
  protected void initClick(View view) {
    switch (view.getId()) {
      case R.id.tvFinanceRecharge:
        // 充值
        if (StringUtils.isEmpty(shopName)) {
          return;
        }
        FinanceRecActivity.startActionForResult(getActivity(), shopName, shopBalance);
        break;
      case R.id.tvFinanceDeposit:
        // 存款
        DepositRecActivity.startAction(getActivity(), bangDing, shopBalance);
        break;
      case R.id.tvFinanceIncomeExpend:
        // 收支明细
        IncomeAndExpensesActivity.startAction(getContext());
        break;
      case R.id.tvFinanceCard:
        // 银行卡信息
        if (TextUtils.equals("0", bangDing)) {
          BundlingCardActivity.startAction(getContext());
        }else {
          FinanceBankCardInfoActivity.startAction(getContext());
        }
        break;
      case R.id.tvFinancePayPassword:
        // 修改支付密码
        PwdVerifyActivity.startAction(getContext(), 0);
        break;
      case R.id.tvFinanceWater:
        // 储值流水
        StoreWaterActivity.startAction(getContext(), 0);
        break;

      case R.id.tvFinancePayWay:
        // 微信支付宝收款方式设置
        FinancePayWaySetActivity.startAction(getContext());
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // FinanceRecActivity is started with request code 1 and sets result 2 after a completed
    // recharge, so the balance is reloaded then.
    if (resultCode == 2 && requestCode == 1) {
      sendNet();
    }
  }

  @Override
  public Object layoutContain() {
    return R.layout.activity_view_stub;
  }

  @Override
  public FinanceManPresenter initPresenter() {
    return new FinanceManPresenter(getContext(), this, new FinanceManModel());
  }

  public static void startAction(Context context) {
    ActivityCompat.startActivity(context, new Intent(context, FinanceManActivity.class), null);
  }

  @Override
  protected int getActTitle() {
    return R.string.str_finance_man_title;
  }
}
