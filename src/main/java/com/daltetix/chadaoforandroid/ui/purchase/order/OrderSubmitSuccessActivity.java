/*
 * Payment screen for a submitted order: it reads the pay and order serials from the launching
 * Intent, asks the presenter for payment info, then lets the user pay by account balance, Alipay
 * or WeChat Pay through check boxes whose exclusion rules depend on whether the balance covers the
 * amount. Confirming sends a pay request through the presenter, and the result callbacks hand the
 * response to PayHelper, open the success screen, or reopen the password dialog after a wrong
 * password. The fields paymentCode, deposit, shopBalance and payAmount carry state between the
 * check-box listener, the click handler, the password dialog and those callbacks, so
 * getOrderInfoSuccess has to have filled the amounts before any of them compares prices.
 */
package com.daltetix.chadaoforandroid.ui.purchase.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.annotation.BindEventBus;
import com.daltetix.chadaoforandroid.dialog.IOSDialog;
import com.daltetix.chadaoforandroid.dialog.OrderPayPwdDialog;
import com.daltetix.chadaoforandroid.event.MsgEvent;
import com.daltetix.chadaoforandroid.helper.pay.PayHelper;
import com.daltetix.chadaoforandroid.model.purchase.order.OrderSubmitSucModel;
import com.daltetix.chadaoforandroid.presenter.purchase.order.OrderSubmitSucPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.ui.finance.PayPwdSetActivity;
import com.daltetix.chadaoforandroid.ui.finance.PwdVerifyActivity;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.purchase.order.IOrderSubmitSucView;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

import java.text.MessageFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class OrderSubmitSuccessActivity extends BaseCreatorDialogActivity<OrderSubmitSucPresenter> implements IOrderSubmitSucView, CompoundButton.OnCheckedChangeListener {

    /**
     * Posted by paySuccess when flag is 0; onMessageEvent also reads it as proof that a pay
     * password now exists.
     */
    public static final int ORDER_PAY_SUCCESS_EVENT = 1;

    /**
     * Read from the Intent with default 0; only 0 reads orderSn and posts the success event.
     */
    private int flag;
    private String paySn;
    /**
     * Holds "balanpay_app", "alipay_app", "wxpay_app" or empty, and picks the branch taken in
     * getOrderPayInfoSuccess.
     */
    private String paymentCode = "";
    /**
     * payTitleMoney keeps the amount from the order info, while payAmount shrinks after a partial
     * balance payment.
     */
    private String payTitleMoney = null;
    private String shopBalance = null;
    private String payAmount;
    private String orderSn;

    private boolean shopPayPwd;
    /**
     * Wrong-password attempts left: the first wrong answer drops it to 1 and reopens the dialog,
     * the second drops it to 0 and finishes the screen.
     */
    private int balancePayNum = 2;
    /**
     * "1" asks the server to use the balance together with the online payment, "0" uses the online
     * payment alone.
     */
    private String deposit = "0";

    private IOSDialog cancelPayDialog;
    private OrderPayPwdDialog pwdDialog;

    @BindView(R.id.tvOrderInfoMoney)
    TextView tvOrderInfoMoney;
    @BindView(R.id.rbConfirmOrderPayBalance)
    AppCompatCheckBox rbConfirmOrderPayBalance;
    @BindView(R.id.rbConfirmOrderPayALI)
    AppCompatCheckBox rbConfirmOrderPayALI;
    @BindView(R.id.rbConfirmOrderPayWX)
    AppCompatCheckBox rbConfirmOrderPayWX;
    @BindView(R.id.tvOrderConfirmPay)
    SuperButton tvOrderConfirmPay;

    /**
     * Marking the password as set here makes the next balance payment open the password dialog
     * directly instead of PwdVerifyActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEvent event) {
        if (event.getCode() == ORDER_PAY_SUCCESS_EVENT || event.getCode() == PayPwdSetActivity.PAY_PWD_SUC)
            shopPayPwd = true;
    }

    @Override
    protected void initData() {
        parseIntent();
        sendNet();
    }

    private void parseIntent() {
        Intent intent = getIntent();
        flag = intent.getIntExtra("flag", 0);
        paySn = intent.getStringExtra("id");
        if (StringUtils.isEmpty(paySn)) {
            XToastUtils.error("生成订单失败！");
            finish();
        }

        // For any other flag orderSn stays null and is passed as null to the presenter.
        if (flag == 0) {
            orderSn = intent.getStringExtra("extra");
        }
    }

    private void sendNet() {
        presenter.sendNetGetOrderInfo(getNetTag("order_tag"), paySn, orderSn);
    }

    @Override
    protected void backClick() {
        showCancelPayDialog();
    }

    /**
     * The dialog is built once and reused; only the positive button leaves the screen.
     */
    private void showCancelPayDialog() {
        if (cancelPayDialog == null) {
            cancelPayDialog = new IOSDialog(getContext()).builder()
                    .setCancelable(false)
                    .setTitle("支付未完成")
                    .setMsg("订单还未支付，确认离开吗？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确认", v -> {
                        finish();
                    });
        }
        cancelPayDialog.show();
    }

    /**
     * The system back key and the toolbar back both go through the confirm-leave dialog.
     */
    @Override
    public void onBackPressed() {
        showCancelPayDialog();
    }

    @Override
    protected void innerClickListener() {
        tvOrderConfirmPay.setOnClickListener(this);
        rbConfirmOrderPayWX.setOnCheckedChangeListener(this);
        rbConfirmOrderPayALI.setOnCheckedChangeListener(this);
        rbConfirmOrderPayBalance.setOnCheckedChangeListener(this);
    }

    /**
     * Alipay and WeChat always uncheck each other. When the balance covers the amount, balance is
     * exclusive with both; otherwise it may stay checked beside one online option. Example:
     * balance 50.00, amount 80.00 gives compare < 0, so checking Alipay leaves balance checked.
     * The nested setChecked(false) calls re-enter this method with isChecked false, which changes
     * nothing, and unchecking never resets paymentCode.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.rbConfirmOrderPayBalance:
                // balance alone only when it covers the whole amount
                if (comparePrice(shopBalance, payAmount)) {
                    if (isChecked) {
                        rbConfirmOrderPayWX.setChecked(false);
                        rbConfirmOrderPayALI.setChecked(false);
                        paymentCode = "balanpay_app";
                    }
                }
                break;
            case R.id.rbConfirmOrderPayALI:
                if (isChecked) {
                    rbConfirmOrderPayWX.setChecked(false);
                    paymentCode = "alipay_app";
                }
                if (comparePrice(shopBalance, payAmount)) {
                    if (isChecked) {
                        rbConfirmOrderPayBalance.setChecked(false);
                    }
                }
                break;
            case R.id.rbConfirmOrderPayWX:
                if (isChecked) {
                    rbConfirmOrderPayALI.setChecked(false);
                    paymentCode = "wxpay_app";
                }
                if (comparePrice(shopBalance, payAmount)) {
                    if (isChecked) {
                        rbConfirmOrderPayBalance.setChecked(false);
                    }
                }
                break;
        }
    }

    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            case R.id.tvOrderConfirmPay:
                // With nothing selected the stale paymentCode is cleared so a later dialog
                // callback cannot reuse it.
                if (!rbConfirmOrderPayALI.isChecked() && !rbConfirmOrderPayBalance.isChecked() && !rbConfirmOrderPayWX.isChecked()) {
                    XToastUtils.error("请选择支付方式！");
                    paymentCode = "";
                    return;
                }
                deposit = "0";
                // A full-balance payment needs a pay password; without one the user is sent to
                // PwdVerifyActivity and nothing is sent.
                if (StringUtils.equals(paymentCode, "balanpay_app")) {
                    deposit = "0";
                    if (!shopPayPwd) {
                        PwdVerifyActivity.startAction(getContext(), 0);
                        return;
                    }
                    showInPutPwdDialog();
                    return;
                }
                // deposit "1" means the balance is used together with the online payment
                if (rbConfirmOrderPayALI.isChecked() && rbConfirmOrderPayBalance.isChecked()) {
                    deposit = "1";
                    paymentCode = "alipay_app";
                }
                if (rbConfirmOrderPayALI.isChecked() && !rbConfirmOrderPayBalance.isChecked()) {
                    deposit = "0";
                    paymentCode = "alipay_app";
                }
                if (rbConfirmOrderPayWX.isChecked() && rbConfirmOrderPayBalance.isChecked()) {
                    deposit = "1";
                    paymentCode = "wxpay_app";
                }
                if (rbConfirmOrderPayWX.isChecked() && !rbConfirmOrderPayBalance.isChecked()) {
                    deposit = "0";
                    paymentCode = "wxpay_app";
                }
                // Online payments go out with password flag 0 and an empty password; the response
                // arrives in getOrderPayInfoSuccess.
                presenter.sendNetPayOrder(getNetTag("order_pay_info"),paySn, orderSn, paymentCode,
                        deposit, 0, "");
                break;
            // Reached only when getOrderInfoSuccess registered the click listener, that is for a
            // partial balance.
            case R.id.rbConfirmOrderPayBalance:
                financeDialog();
                break;
        }
    }

    /**
     * The box is unchecked first so it stays unchecked if the user backs out; confirming re-checks
     * it and asks for the password.
     */
    private void financeDialog() {
        rbConfirmOrderPayBalance.setChecked(false);
        new IOSDialog(getContext()).builder()
                .setCancelable(false)
                .setTitle("余额支付")
                .setMsg("确定使用余额支付?")
                .setNegativeButton("放弃支付", null)
                .setPositiveButton("立即支付", v -> {
                    paymentCode = "balanpay_app";
                    if(!shopPayPwd) {
                        PwdVerifyActivity.startAction(getActivity(), 0);
                        return;
                    }
                    rbConfirmOrderPayBalance.setChecked(true);
                    showInPutPwdDialog();
                })
                .show();
    }

    @Override
    public void getOrderPayInfoSuccess(final String content) {
        // Every response is read from the "datas" object; an "error" key there marks failure.
        JSONObject jsonObjectData = JSON.parseObject(content).getJSONObject("datas");
        if (jsonObjectData.containsKey("error")) {
            String error = jsonObjectData.getString("error");
            XToastUtils.error(jsonObjectData.getString("error"));
            // Only a wrong-password error uses up an attempt and reopens the dialog; other errors
            // show a toast and stop here.
            if (StringUtils.equalsIgnoreCase(error,"请输入正确的支付密码")) {
                balancePayNum--;
                if (balancePayNum == 0) {
                    finish();
                    return;
                }
                showInPutPwdDialog();
                return;
            }
            return;
        }
        // paymentCode here is the value initClick or financeDialog set before the request.
        switch (paymentCode) {
            case "alipay_app":
                payHelper.payAli(getActivity(),content);
                break;
            case "wxpay_app":
                payHelper.payWX(getActivity(),content);
                break;
            case "balanpay_app":
                paySuccess();
                break;
        }
    }

    /**
     * payTitleMoney, not the possibly reduced payAmount, is shown on the success screen.
     */
    private void paySuccess() {
        if(flag == 0) {
            EventBus.getDefault().post(new MsgEvent(ORDER_PAY_SUCCESS_EVENT));
        }
        OrderPaySucActivity.startAction(this, payTitleMoney, paySn);
        finish();
    }

    /**
     * Shows the payment password dialog.
     */
    private void showInPutPwdDialog() {
        if (pwdDialog == null) {
            pwdDialog = new OrderPayPwdDialog(getContext());
            // When the balance is zero or covers the amount, the password goes with the full pay
            // request (flag 1, current deposit); otherwise only the balance part is paid through
            // sendNetBalancePay. Example: balance 30.00, amount 100.00 takes the second branch,
            // answered in getBalanceOrderPayInfoSuccess.
            pwdDialog.setOnInputFinishListener((inputText) -> {
                pwdDialog.dismiss();
                if(isShopBalanceZero() || comparePrice(shopBalance, payAmount)) {
                    presenter.sendNetPayOrder(getNetTag("order_pay_info"),paySn, orderSn, paymentCode,
                            deposit, 1, inputText);
                } else {
                    presenter.sendNetBalancePay(getNetTag("balance"),paySn, inputText);
                }
            });

            // Closing the dialog unchecks the balance box.
            pwdDialog.setOnDismissListener(dialog -> {
                rbConfirmOrderPayBalance.setChecked(false);
            });

        }

        // Cleared before each show so a retry after a wrong password starts empty.
        pwdDialog.clearInput();

        pwdDialog.show();

        // Shows the full amount when paying it all at once, else just the balance to be deducted,
        // e.g. 30.00 of 100.00.
        if (isShopBalanceZero() || comparePrice(shopBalance, payAmount)) {
            pwdDialog.setPrice(payAmount);
        } else {
            pwdDialog.setPrice(shopBalance);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets PayHelper release what it holds for the payment in progress.
        payHelper.onDestroy();
    }

    /**
     * A field initializer, so the listener exists before any pay call; failure only toasts and
     * leaves the screen open for another attempt.
     */
    private final PayHelper payHelper = new PayHelper(new PayHelper.IPayResultListener() {
        @Override
        public void onPaySuccess() {
            XToastUtils.success("支付成功");
            paySuccess();
        }

        @Override
        public void onPayFail() {
            XToastUtils.error("支付失败！");
        }
    });

    /**
     * Shares balancePayNum with getOrderPayInfoSuccess, so wrong passwords on either path count
     * against the same two attempts.
     */
    @Override
    public void getBalanceOrderPayInfoSuccess(String content) {
        JSONObject jsonObjectData = JSON.parseObject(content).getJSONObject("datas");
        if (jsonObjectData.containsKey("error")) {
            String error = jsonObjectData.getString("error");
            XToastUtils.error(jsonObjectData.getString("error"));
            if (StringUtils.equalsIgnoreCase(error,"请输入正确的支付密码")) {
                balancePayNum--;
                if (balancePayNum == 0) {
                    finish();
                    return;
                }
                showInPutPwdDialog();
                return;
            }
        }
        if (jsonObjectData.containsKey("data")) {
            XToastUtils.success(jsonObjectData.getString("data"));
            // The paid balance is subtracted at two decimals, e.g. 100.00 - 30.00 = 70.00, and
            // balance becomes "0.00", which disables the box and clears paymentCode so an online
            // option must be chosen for the rest.
            payAmount = NumberUtil.sub(payAmount, shopBalance, 2);
            shopBalance = "0.00";
            if(isShopBalanceZero()) {
                rbConfirmOrderPayBalance.setChecked(false);
                rbConfirmOrderPayBalance.setEnabled(false);
                paymentCode = "";
            }
            Utils.setData(tvOrderInfoMoney, NumberUtil.getCurrency(payAmount));
            rbConfirmOrderPayBalance.setText(MessageFormat.format("账户余额(可用余额 ¥ {0})", shopBalance));
        }
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_order_pay;
    }

    @Override
    public OrderSubmitSucPresenter initPresenter() {
        return new OrderSubmitSucPresenter(getContext(), this, new OrderSubmitSucModel());
    }

    @Override
    public void getOrderInfoSuccess(String content) {
        JSONObject jsonObjectData = JSON.parseObject(content).getJSONObject("datas");
        // The server's pay_sn replaces the serial that came in the Intent.
        JSONObject jsonObjectPayInfo = jsonObjectData.getJSONObject("pay_info");
        payAmount = jsonObjectPayInfo.getString("pay_amount");
        payTitleMoney = jsonObjectPayInfo.getString("pay_amount");
        shopBalance = jsonObjectPayInfo.getString("shop_balance");
        shopPayPwd = jsonObjectPayInfo.getBoolean("shop_paypwd");
        paySn = jsonObjectPayInfo.getString("pay_sn");
        Utils.setData(tvOrderInfoMoney, NumberUtil.getNoZeroCurrency(payAmount));
        rbConfirmOrderPayBalance.setText(MessageFormat.format("账户余额(可用余额 ¥ {0})", shopBalance));
        // A zero balance can never be chosen.
        if (isShopBalanceZero()) {
            rbConfirmOrderPayBalance.setChecked(false);
            rbConfirmOrderPayBalance.setEnabled(false);
        }

        // a partial balance is confirmed through a dialog before paying
        if (!isShopBalanceZero() && !comparePrice(shopBalance, payAmount))
            rbConfirmOrderPayBalance.setOnClickListener(this);
    }

    /**
     * Parsed as a number, so "0", "0.00" and "0.0" all count as zero.
     */
    private boolean isShopBalanceZero() {
        return Double.parseDouble(shopBalance) == 0;
    }

    /**
     * Equal values count as covering: balance 80.00 against amount 80.00 returns true.
     */
    private boolean comparePrice(String shopBalance, String payAmount) {
        return NumberUtil.compare(shopBalance, payAmount) >= 0;
    }

    @Override
    protected int getActTitle() {
        return R.string.str_order_pay_title;
    }

    @Override
    protected void initView() {

    }

    /**
     * Passes an empty orderSn, which parseIntent reads only when flag is 0.
     */
    public static void startAction(Context context, int flag, String paySn) {
        startAction(context, flag, paySn, "");
    }

    /**
     * The extra keys "id", "extra" and "flag" must match those read in parseIntent.
     */
    public static void startAction(Context context, int flag, String paySn, String orderSn) {
        Intent intent = new Intent(context, OrderSubmitSuccessActivity.class)
                .putExtra("id", paySn)
                .putExtra("extra", orderSn)
                .putExtra("flag", flag);
        ActivityCompat.startActivity(context, intent, null);
    }
}
