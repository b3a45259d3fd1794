/*
 * Runs the checkout screen for one recharge order. startAction passes in the order JSON, and
 * parseJson uses it to fill the amount, the serial number, the visible payment buttons and the
 * default payment code in mPaymentPay. Choosing a radio button or a part order sends a state
 * change through the presenter, and onChangeStateSuccess then redraws the buttons or the part
 * label. Payment either submits at once, shows a server-made QR code and polls, or scans a
 * customer code and sends it as auth_code. Every completed payment ends in orderSuccess. The
 * shared params map holds the last request so a reply can tell which request it answers.
 */
package com.daltetix.chadaoforandroid.ui.main.member;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.dialog.QrCodeDialog;
import com.daltetix.chadaoforandroid.model.main.member.MemRecPayModel;
import com.daltetix.chadaoforandroid.presenter.main.member.MemRecPayPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.LogUtil;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.main.member.IMemRecPayView;
import com.daltetix.chadaoforandroid.widget.textview.SuperTextView;
import com.xuexiang.xqrcode.XQRCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.internal.Util;

/**
 * @description：收银
 */

@SuppressLint("NonConstantResourceId")
public class MemRecPayActivity extends BaseCreatorDialogActivity<MemRecPayPresenter> implements IMemRecPayView {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.tvPetPayMoney)
    TextView tvPetPayMoney;
    @BindView(R.id.tvPetPaySn)
    TextView tvPetPaySn;
    @BindView(R.id.llPetPartOrder)
    LinearLayout llPetPartOrder;
    @BindView(R.id.tvPetPartOrder)
    TextView tvPetPartOrder;
    @BindView(R.id.rgRecGroup)
    RadioGroup rgRecGroup;
    @BindView(R.id.rbRecMoney)
    RadioButton rbRecMoney;
    @BindView(R.id.rbRecAli)
    RadioButton rbRecAli;
    @BindView(R.id.rbRecWX)
    RadioButton rbRecWX;
    @BindView(R.id.rbRecCard)
    RadioButton rbRecCard;
    @BindView(R.id.tvModifyAccountBillDuePet)
    TextView tvModifyAccountBillDuePet;
    @BindView(R.id.tvToMePayment)
    SuperTextView tvToMePayment;
    /**
     * Raw shop_order_total string; amountParse parses it as a float, and it goes unchanged to
     * QrCodeDialog and RecPaySucActivity.
     */
    private String mOrderAmount;
    private String mOrderId;
    /**
     * Current payment code. parseJson and switchPayWay set it, and parseBottomState, initClick,
     * the dialog callbacks and onOrderPaySuccess all branch on it.
     */
    private String mPaymentPay;
    private String mWxpayCode;
    /**
     * "0" hides the part-order row, "2" sends checkPartPer to PartPersonActivity, and any other
     * value sends it to PartPersonFrontActivity.
     */
    private String mTogetherSet;
    /**
     * Only "1" maps the wx choice to "wxpay"; any other value maps it to "iwxpay". mAlicodeSet
     * does the same for "alipay" and "ialipay".
     */
    private String mWxcodeSet;
    private String mAlipayCode;
    private String mAlicodeSet;
    private static final String JSONS = "json";
    /**
     * Reused by every request: sendNetPayCode and switchPayWay clear it first.
     * onChangeStateSuccess checks it for a "part" key to tell which kind of change succeeded.
     */
    private final Map<String, String> params = new HashMap<>();
    /**
     * Code read by the scanner. When it is non-empty, onOrderPaySuccess reads a pay result; when
     * it is empty, it reads a QR-creation result.
     */
    private String mAuthCode;
    /**
     * Sent as pay_code by sendNetPayCode, which leaves the key out when this is empty.
     */
    private String mPayCode;
    /**
     * onActivityResult tells this request apart from the part result with the same request number
     * by its resultCode: RESULT_OK here, 2 there.
     */
    private static final int QR_CODE_REQUEST_CODE = 1;
    /**
     * Built on the first showQrCodeDialog call and reused until onDestroy.
     */
    QrCodeDialog qrCodeDialog;
    private String mPartName;
    /**
     * Filled from the result-code-4 return and handed back to PartPersonFrontActivity on the next
     * launch; null before that.
     */
    private ArrayList<String> mIdList;
    /**
     * The "time" extra, sent unchanged with every pay request.
     */
    private String mTime;

    @Override
    protected void initView() {
        toolbarTitle.setText(R.string.rec_pay_title);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String json = intent.getStringExtra(JSONS);
        mTime = intent.getStringExtra("time");
        // Parsing fills every view and field that the click handlers later use.
        parseJson(json);
    }

    private void parseJson(String json) {
        JSONObject object = JSON.parseObject(json);
        // The JSON must hold a "datas" object, and inside it a "pay_set" object.
        JSONObject datas = object.getJSONObject("datas");
        mOrderAmount = datas.getString("shop_order_total");
        mOrderId = datas.getString("order_id");
        String paySn = datas.getString("pay_sn");
        tvPetPaySn.setText(String.format("充值单号：%1s", paySn));
        //支付方式
        mPaymentPay = datas.getString("payment_code");
        mTogetherSet = datas.getString("together_set");
        //together_set 为 0 时不显示组合和排队
        llPetPartOrder.setVisibility(Util.equal("0", mTogetherSet) ? View.GONE : View.VISIBLE);
        //支付方式容器

        JSONObject paySet = datas.getJSONObject("pay_set");
        String pos = paySet.getString("pos");
        String money = paySet.getString("money");
        String wxpay = paySet.getString("wxpay");
        String alipay = paySet.getString("alipay");
        mAlicodeSet = paySet.getString("alicode_set");
        mAlipayCode = paySet.getString("alipay_code");
        mWxcodeSet = paySet.getString("wxcode_set");
        mWxpayCode = paySet.getString("wxpay_code");
        // Refines the server code to the variant that matches the configured mode. For example,
        // payment_code "wxpay" with wxcode_set "0" becomes "iwxpay". Codes other than alipay and
        // wxpay pass through unchanged.
        if (Util.equal("alipay", mPaymentPay)) {
            mPaymentPay = "1".equals(mAlicodeSet) ? "alipay" : "ialipay";
        }
        if (Util.equal("wxpay", mPaymentPay)) {
            mPaymentPay = "1".equals(mWxcodeSet) ? "wxpay" : "iwxpay";
        }
        // The order matters: amountParse needs mOrderAmount, and parseBottomState needs the
        // refined mPaymentPay.
        amountParse();
        parseHidePayWay(pos, money, wxpay, alipay);
        parseBottomState();
    }

    /**
     * Runs at load and after each confirmed payment-code change. A code with no case here, such as
     * "bank", checks no button.
     */
    private void parseBottomState() {
        //选中的默认支付方式
        switch (mPaymentPay) {
            case "alipay":
            case "ialipay": {
                rbRecAli.setChecked(true);
                break;
            }
            case "pos": {
                rbRecCard.setChecked(true);
                break;
            }
            case "wxpay":
            case "iwxpay": {
                rbRecWX.setChecked(true);
                break;
            }
            case "money": {
                rbRecMoney.setChecked(true);
                break;
            }
        }
        //刷卡和现金支付时只显示 tvModifyAccountBillDuePet，其余只显示 tvToMePayment
        tvModifyAccountBillDuePet.setVisibility(Util.equal("pos", mPaymentPay) || Util.equal("money", mPaymentPay) ? View.VISIBLE : View.GONE);
        // Any code other than "pos" or "money" shows the scan-payment button.
        tvToMePayment.setVisibility(Util.equal("pos", mPaymentPay) || Util.equal("money", mPaymentPay) ? View.GONE : View.VISIBLE);
    }

    /**
     * A flag shows its button only when it equals "1"; null or any other value hides it.
     */
    private void parseHidePayWay(String pos, String money, String wxpay, String alipay) {
        //按支付设置显示各支付方式
        rbRecMoney.setVisibility(Util.equal("1", money) ? View.VISIBLE : View.GONE);
        rbRecCard.setVisibility(Util.equal("1", pos) ? View.VISIBLE : View.GONE);
        rbRecWX.setVisibility(Util.equal("1", wxpay) ? View.VISIBLE : View.GONE);
        rbRecAli.setVisibility(Util.equal("1", alipay) ? View.VISIBLE : View.GONE);
    }

    private void amountParse() {
        // For example, a total of "12.5" becomes the label "应付金额：" followed by
        // NumberUtil.getCurrency's text for 12.5.
        String s = String.format("应付金额：%1s", NumberUtil.getCurrency(Float.parseFloat(mOrderAmount)));
        SpannableString spannableString = new SpannableString(s);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#7a7a7a"));
        // Characters 0 to 5 are exactly the five-character label "应付金额：", so only the label turns
        // grey and the amount keeps the default colour.
        spannableString.setSpan(span, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPetPayMoney.setText(spannableString);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    protected void innerClickListener() {
        // Each selection asks the server to change the payment code. The empty part argument
        // routes switchPayWay to that branch, and the Ali and WX choices apply the same set-flag
        // mapping as parseJson.
        rgRecGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbRecAli:
                    switchPayWay("1".equals(mAlicodeSet) ? "alipay" : "ialipay", "");
                    break;
                case R.id.rbRecCard:
                    switchPayWay("pos", "");
                    break;
                case R.id.rbRecMoney:
                    switchPayWay("money", "");
                    break;
                case R.id.rbRecWX:
                    switchPayWay("1".equals(mWxcodeSet) ? "wxpay" : "iwxpay", "");
                    break;
                default:
                    break;
            }
        });

        tvPetPartOrder.setOnClickListener(this);
        tvModifyAccountBillDuePet.setOnClickListener(this);
        tvToMePayment.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    protected void initClick(View view) {
        switch (view.getId()) {
            case R.id.tvPetPartOrder:
                checkPartPer();
                break;
            case R.id.tvModifyAccountBillDuePet:
                //直接完成收款
                mAuthCode = "";
                mPayCode = "";
                sendNetPayCode();
                break;
            case R.id.tvToMePayment:
                //扫码收款
                mAuthCode = "";
                mPayCode = "";
                // "alipay" and "wxpay" send a scan-mode pay_code now, and the reply brings back a
                // QR code. Every other code opens the dialog with no image.
                if (TextUtils.equals("alipay", mPaymentPay)) {
                    mPayCode = "alipay_saoma";
                } else if (TextUtils.equals("ialipay", mPaymentPay)) {
                    mPayCode = "";
                } else if (TextUtils.equals("wxpay", mPaymentPay)) {
                    mPayCode = "wx_saoma";
                } else {
                    mPayCode = "";
                }
                if (TextUtils.equals("alipay", mPaymentPay) || TextUtils.equals("wxpay", mPaymentPay)) {
                    sendNetPayCode();
                } else {
                    showQrCodeDialog(null);
                }
                break;
        }
    }

    /**
     * The dialog keeps the wx and ali codes, the amount and the set flags it was built with. Later
     * calls refresh only the image and the pay code.
     */
    private void showQrCodeDialog(Bitmap bitmap) {
        if (qrCodeDialog == null) {
            qrCodeDialog = new QrCodeDialog(getActivity(), mPaymentPay, mWxpayCode, mAlipayCode, mOrderAmount, mWxcodeSet, mAlicodeSet);
            qrCodeDialog.setQrCodeOnClickListener(new QrCodeDialog.IOnclickListener() {
                @Override
                public void confirmReception() {
                    // Submits with whatever mPayCode and mAuthCode hold at that moment.
                    sendNetPayCode();
                }

                @Override
                public void startQrCode() {
                    // Sets a barcode-mode pay code only for "alipay" and "wxpay"; for other codes
                    // mPayCode keeps its current value. The scan result comes back in
                    // onActivityResult.
                    if (TextUtils.equals("alipay", mPaymentPay)) {
                        mPayCode = "alipay_tiaoma";
                    } else if (TextUtils.equals("wxpay", mPaymentPay)) {
                        mPayCode = "wx_tiaoma";
                    }
                    XQRCode.startScan(getActivity(), QR_CODE_REQUEST_CODE);
                }


            });
        }
        // A null bitmap leaves any earlier image in place.
        if (bitmap != null) {
            qrCodeDialog.setImagePic(bitmap);
        }
        qrCodeDialog.setPayMemCode(mPaymentPay);
        qrCodeDialog.show();
    }

    /**
     * For example, after a scan on "wxpay" the request carries order_id, time, pay_code
     * "wx_tiaoma" and the scanned auth_code.
     */
    private void sendNetPayCode() {
        params.clear();
        params.put("order_id", mOrderId);
        params.put("time", mTime);
        if (!StringUtils.isEmpty(mPayCode)) {
            params.put("pay_code", mPayCode);
        }
        if (!StringUtils.isEmpty(mAuthCode)) {
            params.put("auth_code", mAuthCode);
        }
        presenter.sendNetPayCode(getNetTag(), params);
    }

    @Override
    public void onOrderPaySuccess(String result) {
        LogUtil.logi("支付结果", result);
        JSONObject object = JSON.parseObject(result);
        JSONObject datas = object.getJSONObject("datas");
        // For "alipay" and "wxpay", the reply depends on mAuthCode: with a code it is a pay
        // result, without one it is a QR-creation result.
        switch (mPaymentPay) {
            case "alipay": {
                if (!StringUtils.isEmpty(mAuthCode)) {
                    JSONObject jsonObject = datas.getJSONObject("alipay_trade_pay_response");
                    String code = jsonObject.getString("code");
                    if (!StringUtils.isEmpty(code)) {
                        // Only code "10000" with msg "Success" completes the order; any other
                        // non-empty code shows sub_msg and polls for the final result.
                        if (TextUtils.equals(code, "10000")) {
                            if (TextUtils.equals("Success", jsonObject.getString("msg"))) {
                                orderSuccess();
                            }
                        } else {
                            XToastUtils.info(jsonObject.getString("sub_msg"));
                            presenter.sendNetLooper(getNetTag(), mOrderId);
                        }
                    } else {
                        XToastUtils.info(jsonObject.getString("sub_msg"));
                    }
                } else {
                    // With no auth code the reply is a precreate response; only code "10000"
                    // yields a qr_code to draw.
                    JSONObject jsonObject = datas.getJSONObject("alipay_trade_precreate_response");
                    String code = jsonObject.getString("code");
                    if (!StringUtils.isEmpty(code)) {
                        if (TextUtils.equals(code, "10000")) {
                            String qrCode = jsonObject.getString("qr_code");
                            parseCreateQrCode(qrCode);
                        }
                    } else {
                        XToastUtils.info(jsonObject.getString("sub_msg"));
                    }
                }
                break;
            }
            // These codes need no further server step, so a successful request completes the
            // order.
            case "ialipay":
            case "pos":
            case "bank":
            case "money":
            case "iwxpay": {
                orderSuccess();
                break;
            }
            case "wxpay": {
                if (!StringUtils.isEmpty(mAuthCode)) {
                    // Without err_code_des the scanned payment counts as done. Only the
                    // password-entry message starts polling.
                    if (datas.containsKey("err_code_des")) {
                        if (Utils.equalsIgnoreCase("需要用户输入支付密码", datas.getString("err_code_des"))) {
                            XToastUtils.info("等待用户输入密码后，即可支付成功");
                            presenter.sendNetLooper(getNetTag(), mOrderId);
                        }
                    } else {
                        orderSuccess();
                    }
                } else {
                    // With no auth code, a code_url in the reply means a QR code was created;
                    // without one, return_msg is shown.
                    if (datas.containsKey("code_url")) {
                        //这里是二维码
                        String codeUrl = datas.getString("code_url");
                        parseCreateQrCode(codeUrl);
                    } else {
                        XToastUtils.info(datas.getString("return_msg"));
                    }
                }
                break;
            }
        }
    }

    private void orderSuccess() {
        XToastUtils.success(R.string.str_pay_suc);
        // Passes the amount, the order id and the final payment code to the success screen, then
        // closes this screen.
        RecPaySucActivity.startAction(getContext(), mOrderAmount, mOrderId, mPaymentPay);
        finish();
    }

    private void parseCreateQrCode(String qrCode) {
        // Draws the QR code with no logo, shows it, and starts polling for the order result.
        Bitmap bitmap = XQRCode.createQRCodeWithLogo(qrCode, null);
        showQrCodeDialog(bitmap);
        presenter.sendNetLooper(getNetTag(), mOrderId);
    }

    @Override
    public void onLoopPayResultSuccess(String result) {
        JSONObject jsonObject = JSON.parseObject(result);
        JSONObject datas = jsonObject.getJSONObject("datas");
        // Only datas.data equal to "success" completes the order; any other value, or no data key,
        // changes nothing here.
        if (datas.containsKey("data")) {
            LogUtil.logi("轮询中", result);
            if (TextUtils.equals("success", datas.getString("data"))) {
                if (qrCodeDialog != null) {
                    qrCodeDialog.dismiss();
                }
                if (presenter != null) {
                    presenter.onDestroy();
                }
                orderSuccess();
            }
        }
    }

    private void checkPartPer() {
        // On the first call mIdList is still null.
        if (Util.equal("2", mTogetherSet)) {
            PartPersonActivity.startActionForResult(getContext(), mOrderId);
        } else {
            PartPersonFrontActivity.startActionForResult(getContext(), mOrderId, mIdList);
        }
    }

    private void switchPayWay(String payCode, String part) {
        params.clear();
        params.put("order_id", mOrderId);
        // An empty part means a payment-code change: mPaymentPay is set before the request so that
        // parseBottomState sees it on success. A non-empty part sends an order_part change and
        // leaves mPaymentPay alone.
        if (Utils.isEmpty(part)) {
            this.mPaymentPay = payCode;
            params.put("state_type", "payment_code");
            params.put("pay_code", payCode);
        } else {
            params.put("state_type", "order_part");
            params.put("part", part);
        }
        presenter.sendNetChangeState(getNetTag(), params);
    }

    @Override
    public void onChangeStateSuccess(String result) {
        XToastUtils.success(R.string.change_order_state_suc);
        if (params.containsKey("part")) {
            // The label comes from mPartName, which onActivityResult stored before it sent the
            // change.
            tvPetPartOrder.setText(mPartName);
        } else {
            parseBottomState();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Part choice returned with result 2 on request 1: the label is set later, in
        // onChangeStateSuccess.
        if (resultCode == 2) {
            if (requestCode == 1) {
                mPartName = data.getStringExtra("partName");
                switchPayWay("", data.getStringExtra("partInfo"));
            }
        }

        // Result 4 on request 3 also stores idList for the next launch and sets the label at once.
        if (resultCode == 4) {
            if (requestCode == 3) {
                String partName = data.getStringExtra("partName");
                mPartName = partName;
                String info = data.getStringExtra("partInfo");
                mIdList = data.getStringArrayListExtra("idList");
                switchPayWay("", info);
                tvPetPartOrder.setText(partName);
            }
        }

        if (requestCode == QR_CODE_REQUEST_CODE && resultCode == RESULT_OK) {
            // result_type 1 carries the scanned code, which is sent with the mPayCode set in
            // startQrCode; result_type 2 shows an error.
            if (data.getIntExtra("result_type", 0) == 1) {
                mAuthCode = data.getStringExtra("result_data");
                LogUtil.logi("扫码回调", mAuthCode, mPayCode);
                sendNetPayCode();
            } else if (data.getIntExtra("result_type", 0) == 2) {
                XToastUtils.error(R.string.str_qr_code_error);
            }
        }
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_mem_rec_pay;
    }

    @Override
    public MemRecPayPresenter initPresenter() {
        return new MemRecPayPresenter(getContext(), this, new MemRecPayModel());

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the dialog and drops the reference with the screen.
        if (qrCodeDialog != null) {
            qrCodeDialog.onDestroy();
            qrCodeDialog = null;
        }
    }

    /**
     * The json must have the datas layout that parseJson reads, and time is forwarded in each pay
     * request.
     */
    public static void startAction(Context context, String json, String time) {
        Intent intent = new Intent(context, MemRecPayActivity.class);
        intent.putExtra(JSONS, json);
        intent.putExtra("time", time);
        ActivityCompat.startActivity(context, intent, null);
    }
}
