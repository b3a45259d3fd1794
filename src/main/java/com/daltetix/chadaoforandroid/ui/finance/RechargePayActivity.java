/*
 * Checkout for a balance top-up. It takes an amount from the intent, shows it, and requests a pay
 * order whose pay_sn it displays. The user picks Alipay or WeChat Pay from two rows kept mutually
 * exclusive, which sets paymentCode. Confirming sends pay_sn and paymentCode to
 * RechargePayPresenter, and the returned payload goes to PayHelper for the chosen channel.
 * PayHelper's callbacks open RechargePayResultActivity with the amount, channel and a status, then
 * close this screen; only success sets result code 2 for the caller.
 */
package com.daltetix.chadaoforandroid.ui.finance;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.helper.pay.PayHelper;
import com.daltetix.chadaoforandroid.model.finance.RechargePayModel;
import com.daltetix.chadaoforandroid.presenter.finance.RechargePayPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.finance.IRechargePayView;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

/**
 * 充值结算页面
 */
public class RechargePayActivity extends BaseCreatorDialogActivity<RechargePayPresenter> implements IRechargePayView {

    @BindView(R.id.tvRechargeSn)
    TextView tvRechargeSn;
    @BindView(R.id.tvRechargeMoney)
    TextView tvRechargeMoney;
    @BindView(R.id.cbRechargeAliPay)
    AppCompatCheckBox cbRechargeAliPay;
    @BindView(R.id.cbRechargeWxPay)
    AppCompatCheckBox cbRechargeWxPay;
    @BindView(R.id.tvRechargeConfirmPay)
    SuperButton tvRechargeConfirmPay;
    @BindView(R.id.llRechargeAliPay)
    LinearLayout llRechargeAliPay;
    @BindView(R.id.llRechargeWxPay)
    LinearLayout llRechargeWxPay;

    /**
     * Filled by onOrderInfoSuccess. While it is empty, confirming does nothing.
     */
    private String paySn = "";
    /**
     * Defaults to Alipay. onWaitPayInfoSuccess switches on this value, and initClick only ever
     * sets one of its two handled codes.
     */
    private String paymentCode = "alipay_app";
    private String mMoney = "";

    @Override
    protected int getActTitle() {
        return R.string.str_finance_pay_title;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        parseIntent();
    }

    private void parseIntent() {
        // mMoney keeps the amount for the result screen that PayHelper's callbacks launch.
        String money = getIntent().getStringExtra(MONEY);
        mMoney = money;
        initMoney(money);
        sendNet(money);
    }

    private void initMoney(String money) {
        String tx = String.format("您已申请账号余额充值，请立即在线支付！\n充值金额  ¥ %s", money);
        SpannableStringBuilder style = new SpannableStringBuilder(tx);
        // lastIndexOf finds the currency sign, and the colour span covers everything before it.
        // With money "100", the sign and the " 100" after it keep the default colour while the
        // text before them is coloured.
        int rmbLastIndex = tx.lastIndexOf("¥");
        style.setSpan(new ForegroundColorSpan(Utils.getColor(R.color.peracc_tvcolor)),0,rmbLastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRechargeMoney.setText(style);
    }

    private void sendNet(String money) {
        presenter.sendNetRechargeInfo(getNetTag(),money);
    }

    @Override
    public void onOrderInfoSuccess(String result) {
        // Expects the order number at datas.pay_sn in the response JSON.
        JSONObject dataObj = JSON.parseObject(result);
        JSONObject datasobj = dataObj.getJSONObject("datas");
        String tmpPaySn = datasobj.getString("pay_sn");
        paySn = tmpPaySn;
        // An empty pay_sn shows a placeholder instead and leaves paySn empty, so the confirm
        // button stays inert.
        tvRechargeSn.setText(String.format("充值单号 : %s",StringUtils.isEmpty(tmpPaySn) ? "无" : paySn));
    }

    @Override
    protected void innerClickListener() {
        llRechargeAliPay.setOnClickListener(this);
        llRechargeWxPay.setOnClickListener(this);
        tvRechargeConfirmPay.setOnClickListener(this);
    }

    /**
     * Checks one box, unchecks the other and records the code in one step. This keeps the boxes
     * and paymentCode in agreement.
     */
    private void changeCbState(AppCompatCheckBox checkCb, AppCompatCheckBox unCheckCb, String paymentCode) {
        this.paymentCode = paymentCode;
        checkCb.setChecked(true);
        unCheckCb.setChecked(false);
    }

    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            case R.id.llRechargeAliPay:
                changeCbState(cbRechargeAliPay,cbRechargeWxPay,"alipay_app");
                break;
            case R.id.llRechargeWxPay:
                changeCbState(cbRechargeWxPay,cbRechargeAliPay,"wxpay_app");
                break;
            case R.id.tvRechargeConfirmPay:
                sendPayInfo();
                break;
            default:
                break;
        }
    }

    private void sendPayInfo() {
        // Stops a confirm that comes before the order number has arrived.
        if (Utils.isEmpty(paySn)) return;
        presenter.sendNetRechargePayInfo(getNetTag(),paySn,paymentCode);
    }

    @Override
    public void onWaitPayInfoSuccess(String result) {
        if (HELPER == null) return;
        // The channel is read when the response arrives. If the user switches channel after
        // confirming but before the response, the payload goes to the other PayHelper method.
        switch (paymentCode) {
            case "alipay_app":
                HELPER.payAli(getActivity(), result);
                break;
            case "wxpay_app":
                HELPER.payWX(getActivity(), result);
                break;
            default:
                break;
        }
    }

    /**
     * Declared after the methods that use it, but as a field initializer it exists before any of
     * them run. The result screen gets status 0 on success and 1 on failure.
     */
    private final PayHelper HELPER = new PayHelper(new PayHelper.IPayResultListener() {
        @Override
        public void onPaySuccess() {
            //支付成功
            XToastUtils.success(R.string.str_pay_result_suc);
            RechargePayResultActivity.startAction(getContext(),mMoney,paymentCode,0);
            // Result code 2 tells the caller of startActionForResult that the top-up was paid. The
            // failure path sets no result.
            setResult(2);
            finish();
        }

        @Override
        public void onPayFail() {
            //支付失败
            XToastUtils.error(R.string.str_pay_result_fail);
            RechargePayResultActivity.startAction(getContext(),mMoney,paymentCode,1);
            finish();
        }
    });

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (HELPER != null) {
            // Passes this screen's destruction on to PayHelper.
            HELPER.onDestroy();
        }
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_recharge_pay;
    }

    @Override
    public RechargePayPresenter initPresenter() {
        return new RechargePayPresenter(getContext(), this, new RechargePayModel());
    }

    /**
     * Intent extra key shared by startActionForResult and parseIntent.
     */
    private static final String MONEY = "money";

    public static void startActionForResult(AppCompatActivity context, String money) {
        // Uses request code 1, and the caller gets result code 2 after a successful payment.
        ActivityCompat.startActivityForResult(context,new Intent(context,RechargePayActivity.class).putExtra(MONEY,money),1,null);
    }
}
