/*
 * Runs the checkout screen for one order. The entry flag (0 from the bill page, 1 from custom
 * checkout, 2 from a pending-order detail) decides which load request is sent and which helper,
 * made by SquareFactory, fills the stub view from the returned JSON. The user can edit price,
 * discount, remark, member, points, performance participants, pay time and payment method. Each
 * edit is put in the shared params map and sent as a change-order-state request, and
 * onOrderStateSuccess reads that same map's values to tell which edit the response answers.
 * Payment is either recorded directly or goes through a QR code or a scanned auth code, then
 * polled until success, after which orderSuccess reports back and opens the success screen.
 */
package com.daltetix.chadaoforandroid.ui.bill.good;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.MemberListBean;
import com.daltetix.chadaoforandroid.dialog.IOSDialog;
import com.daltetix.chadaoforandroid.dialog.QrCodeDialog;
import com.daltetix.chadaoforandroid.dialog.RecOrderStateDialog;
import com.daltetix.chadaoforandroid.dialog.RecPayWayDialog;
import com.daltetix.chadaoforandroid.event.MsgEvent;
import com.daltetix.chadaoforandroid.model.bill.good.SquareAccModel;
import com.daltetix.chadaoforandroid.presenter.bill.good.SquareAccPresenter;
import com.daltetix.chadaoforandroid.timepick.TimePickerHelper;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.ui.bill.good.helper.BaseSquareHelper;
import com.daltetix.chadaoforandroid.ui.bill.good.helper.SquareFactory;
import com.daltetix.chadaoforandroid.ui.main.member.PartPersonActivity;
import com.daltetix.chadaoforandroid.ui.main.member.PartPersonFrontActivity;
import com.daltetix.chadaoforandroid.utils.LogUtil;
import com.daltetix.chadaoforandroid.utils.TimeUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.bill.good.ISquareAccView;
import com.daltetix.chadaoforandroid.widget.textview.SuperTextView;
import com.xuexiang.xqrcode.XQRCode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.internal.Util;

import org.greenrobot.eventbus.EventBus;

public class SquareAccActivity extends BaseCreatorDialogActivity<SquareAccPresenter> implements ISquareAccView {

    /**
     * Request code for both the member picker and the points picker. onActivityResult tells them
     * apart by result code: 2 for a member, RESULT_CODE for points.
     */
    private static final int REQUEST_CODE = 4096;
    /**
     * Request code for the XQRCode scanner started from the QR dialog. Its result carries the
     * customer's auth code.
     */
    private static final int QR_CODE_REQUEST_CODE = 1;
    /**
     * Result code sent back to the caller on flag 2 along with a pay_way extra. It is also the
     * result code expected from the points picker.
     */
    public static final int RESULT_CODE = 16;

    /**
     * 0-从账单页进入 1-从自定义结账进入 2-从待下单详情进入
     */
    private int mFlag = 0;

    @BindView(R.id.tvRecModifyAccountPet)
    TextView tvRecModifyAccountPet;

    @BindView(R.id.tvRecToMePayment)
    SuperTextView tvRecToMePayment;

    @BindView(R.id.viewStub)
    ViewStub viewStub;

    /**
     * Both dialogs are created lazily on first use and reused after that.
     */
    private RecOrderStateDialog orderStateDialog;
    private RecPayWayDialog payWayDialog;
    private String mPartName;
    QrCodeDialog qrCodeDialog;
    private String mWxcodeSet;
    private String mAlicodeSet;
    private String mAlipayCode;
    private String mWxpayCode;
    /**
     * Only set when the flag is not 2. The value "2" opens PartPersonActivity; any other value
     * opens PartPersonFrontActivity.
     */
    private String togetherSet;

    /**
     * Built from the flag by SquareFactory. Every use checks it for null first.
     */
    private BaseSquareHelper mHelper;

    private String mInterNum;
    /**
     * Shown as the discount prefill until a member or price response replaces it with the server's
     * shop_dis.
     */
    private String shopDis = "10";
    private String integralScale;
    private IOSDialog dialog;
    /**
     * Empty until participants are picked. After that it is sent as "part" with price, discount,
     * remark and member changes.
     */
    private String partInfo = "";
    /**
     * mPayCode and mAuthCode are cleared before each bottom-button action. sendNetPayCode adds
     * each one to the request only when it is non-empty.
     */
    private String mPayCode;
    private String mAuthCode;
    private String mOrderId;
    /**
     * Holds the current method code: alipay, ialipay, wxpay, iwxpay, pos, money or bank. It
     * chooses the bottom buttons, the pay title and the way pay responses are parsed.
     */
    private String mPaymentPay;
    /**
     * 订单备注
     */
    private String mRemark;
    /**
     * 订单合计
     */
    private String mOrderAmount;
    /**
     * 支付时间
     */
    private String mTime = TimeUtil.date2String(new Date(), TimeUtil.DEFAULT_FORMAT);
    /**
     * Non-null means a member is known. On flag 2 an empty bean is created when a member_id extra
     * is present, so the member checks for bank card and points pass before any member is picked.
     */
    private MemberListBean memInfoBean = null;
    private static final String PRICE = "price";
    private static final String REMARK = "remark";
    private String shopOrderTotal;
    /**
     * Refilled from pay_set on every order-info response. The same map object is handed to
     * RecPayWayDialog when that dialog is first built.
     */
    private Map<String, String> payWayMap = new HashMap<>();
    /**
     * Returned by PartPersonFrontActivity and passed back to it on the next launch.
     */
    private ArrayList<String> idList;

    @Override
    protected void initData() {
        // Parsing must come first, because both the helper and the load request depend on mFlag.
        parseIntent();
        initHelper();
        sendNet();
    }

    private void parseIntent() {
        Intent intent = getIntent();
        // A missing flag defaults to 0, the bill-page entry.
        mFlag = intent.getIntExtra("flag", 0);
        if (mFlag == 1) {
            mRemark = intent.getStringExtra(REMARK);
            mOrderAmount = intent.getStringExtra(PRICE);
        }
        if (mFlag == 2) {
            mOrderId = intent.getStringExtra("order_id");
            if (!TextUtils.isEmpty(intent.getStringExtra("member_id"))) {
                memInfoBean = new MemberListBean();
            }
            // Hides the right-hand cancel-order action on flag 2. This matches back handling,
            // which skips the cancel prompt on that flag.
            setTvRightVisible(View.INVISIBLE);
        }
    }

    private void initHelper() {
        mHelper = SquareFactory.createHelper(getContext(), mFlag);
    }

    @Override
    protected void initView() {

    }

    /**
     * Any flag other than 0 or 1 falls through to the pending-order request, which relies on
     * mOrderId having come from the intent.
     */
    private void sendNet() {
        if (mFlag == 0) {
            /*
             *   此状态下从账单页进入
             * */
            presenter.sendNetOrder(getNetTag(), "0");
        } else if (mFlag == 1) {
            /*
             *  从自定义结账进入
             * */
            presenter.sendNetCustomOrderInfo(getNetTag(), mRemark, mOrderAmount);
        } else {
            /*
             * 从待下单详情进入
             * */
            presenter.sendNetBillDueOrderInfo(getNetTag(), mOrderId);
        }
    }

    @Override
    public void onRecOrderInfoSuccess(String s) {
        // The map is cleared first so codes from an earlier response do not survive a reload.
        payWayMap.clear();
        JSONObject jsonObject = JSON.parseObject(s).getJSONObject("datas");
        JSONObject paySet = jsonObject.getJSONObject("pay_set");
        // Flag 2 reads the total and pay code from the nested order_info. The other flags read
        // them, plus order_id, together_set and integral_scale, from the top level of datas.
        if (mFlag == 2) {
            JSONObject orderInfo = jsonObject.getJSONObject("order_info");
            shopOrderTotal = orderInfo.getString("order_amount");
            mPaymentPay = orderInfo.getString("payment_code");
        } else {
            mPaymentPay = jsonObject.getString("payment_code");
            togetherSet = jsonObject.getString("together_set");
            mOrderId = jsonObject.getString("order_id");
            integralScale = jsonObject.getString("integral_scale");
            shopOrderTotal = jsonObject.getString("shop_order_total");
        }
        String pos = paySet.getString("pos");
        String money = paySet.getString("money");
        String wxpay = paySet.getString("wxpay");
        String alipay = paySet.getString("alipay");
        String card = paySet.getString("card");

        //支付的集合
        payWayMap.put("pos", pos);
        payWayMap.put("money", money);
        payWayMap.put("wxpay", wxpay);
        payWayMap.put("alipay", alipay);
        payWayMap.put("card", card);

        //设置识别码 支付宝---微信支付码
        mAlicodeSet = paySet.getString("alicode_set");
        mAlipayCode = paySet.getString("alipay_code");
        mWxcodeSet = paySet.getString("wxcode_set");
        mWxpayCode = paySet.getString("wxpay_code");
        // The helper must be given the JSON before parseBottomState, because the pay title is set
        // on the view the helper creates.
        if (mHelper != null) {
            mHelper.createView(viewStub, jsonObject);
            mHelper.setItemClick(this);
        }
        // A code of "alipay" with alicode_set "1" stays "alipay" and goes through the scan or QR
        // flow. Any other alicode_set value turns it into "ialipay", which is paid through a
        // static code and then confirmed. The wxpay branch works the same way.
        if (Util.equal("alipay", mPaymentPay)) {
            mPaymentPay = Util.equal("1", mAlicodeSet) ? "alipay" : "ialipay";
        }
        if (Util.equal("wxpay", mPaymentPay)) {
            mPaymentPay = Util.equal("1", mWxcodeSet) ? "wxpay" : "iwxpay";
        }
        parseBottomState();
    }

    /**
     * Sets the pay title and shows exactly one of the two bottom buttons. pos, money and bank show
     * the record button; every other code shows the pay-initiating button.
     */
    private void parseBottomState() {
        // Returns early with no helper or an empty code, leaving both buttons as they were.
        if (mHelper == null || Utils.isEmpty(mPaymentPay)) {
            return;
        }
        // A code not listed here leaves the title unchanged.
        switch (mPaymentPay) {
            case "alipay", "ialipay" -> mHelper.setPayTitle("支付宝");
            case "wxpay", "iwxpay" -> mHelper.setPayTitle("微信");
            case "pos" -> mHelper.setPayTitle("刷卡");
            case "money" -> mHelper.setPayTitle("现金");
            case "bank" -> mHelper.setPayTitle("储值卡");
        }
        tvRecModifyAccountPet.setVisibility(
                Util.equal("pos", mPaymentPay)
                        || Util.equal("money", mPaymentPay)
                        || TextUtils.equals("bank", mPaymentPay) ? View.VISIBLE : View.GONE);
        tvRecToMePayment.setVisibility(tvRecModifyAccountPet.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void innerClickListener() {
        // Only the two bottom buttons are registered here. The helper's rows get this listener
        // through setItemClick once the view is built.
        tvRecModifyAccountPet.setOnClickListener(this);
        tvRecToMePayment.setOnClickListener(this);
    }

    @Override
    protected void initClick(View view) {
        switch (view.getId()) {
            // The member picker answers with result code 2.
            case R.id.tvSquareAccBillDueMember -> RecMemActivity.startActionForResult(getActivity(), memInfoBean, 4096);
            case R.id.tvSquareAccBillDueIntegral -> ChoiceIntegral();
            case R.id.tvSquareAccBillDueDiscount -> showStateDialog(1, "输入折扣：", shopDis);
            case R.id.tvSquareAccBillDubPrice -> showStateDialog(0, "输入价格：", shopOrderTotal);
            case R.id.tvBillDueRemark -> showStateDialog(2, "添加备注：", mRemark);
            case R.id.tvSquareAccPayWay -> showPayWayDialog();
            // Recording the payment directly: with both codes cleared, the request carries only
            // order_id and time.
            case R.id.tvRecModifyAccountPet -> {
                //修改记账
                mAuthCode = "";
                mPayCode = "";
                sendNetPayCode();
            }
            // Example: with "wxpay" the code becomes "wx_saoma" and a pay request is sent, whose
            // response should carry code_url for a QR image. With "ialipay" or "iwxpay" the dialog
            // opens without a bitmap, and its confirm button later sends the request without
            // pay_code.
            case R.id.tvRecToMePayment -> {
                mAuthCode = "";
                mPayCode = "";
                //主动发起支付
                if (TextUtils.equals("alipay", mPaymentPay)) {
                    //1=支付宝
                    mPayCode = "alipay_saoma";
                } else if (TextUtils.equals("ialipay", mPaymentPay)) {
                    //2=i支付宝
                    mPayCode = "";
                } else if (TextUtils.equals("wxpay", mPaymentPay)) {
                    //3=微信
                    mPayCode = "wx_saoma";
                } else {
                    //其他支付方式
                    mPayCode = "";
                }

                if (TextUtils.equals("alipay", mPaymentPay) || TextUtils.equals("wxpay", mPaymentPay)) {
                    //属于识别码
                    sendNetPayCode();
                } else {
                    showQrCodeDialog(null);
                }
            }
            case R.id.tvSquareAccPayTime -> showTimeDialog();
            case R.id.tvSquareAccBillDuePerformance -> choicePerformance();
        }

    }

    /**
     * Shared by every request, and read back by onOrderStateSuccess to identify the response. A
     * second edit made before the first response arrives overwrites what the first response is
     * matched against.
     */
    private final Map<String, String> params = new LinkedHashMap<>();

    /**
     * 支付、记账
     */
    private void sendNetPayCode() {
        // Example: after a scan, the request holds order_id, time, pay_code "alipay_tiaoma" and
        // auth_code, in that order.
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
    public void onOrderPaySuccess(String s) {
        JSONObject jsonObject = JSON.parseObject(s).getJSONObject("datas");
        // The branch depends on the method, and within alipay or wxpay on whether an auth code was
        // scanned (pay with a scanned code) or not (create a QR code).
        switch (mPaymentPay) {
            case "alipay" -> {
                if (!StringUtils.isEmpty(mAuthCode)) {
                    //付款码支付
                    JSONObject alipayTradePayResponse = jsonObject.getJSONObject("alipay_trade_pay_response");
                    String codeAliPay = alipayTradePayResponse.getString("code");
                    if (!StringUtils.isEmpty(codeAliPay)) {
                        // Code "10000" with msg "Success" finishes the order. Any other non-empty
                        // code starts polling, and an empty code shows sub_msg. Code "10000" with
                        // a different msg does nothing.
                        if (TextUtils.equals(codeAliPay, "10000")) {
                            String msg = alipayTradePayResponse.getString("msg");
                            if (TextUtils.equals("Success", msg)) {
                                orderSuccess();
                            }
                        } else {
                            /*
                             * 轮询支付状态
                             * */
                            presenter.sendNetLooper(getNetTag(), mOrderId);
                        }
                    } else {
                        XToastUtils.info(alipayTradePayResponse.getString("sub_msg"));
                    }
                } else {
                    //生成支付宝支付二维码
                    JSONObject alipayTradePrecreateResponse = jsonObject.getJSONObject("alipay_trade_precreate_response");
                    String codeAliPay = alipayTradePrecreateResponse.getString("code");
                    if (!StringUtils.isEmpty(codeAliPay)) {
                        if (TextUtils.equals(codeAliPay, "10000")) {
                            String repCodeUrl = alipayTradePrecreateResponse.getString("qr_code");
                            parseCreateQrCode(repCodeUrl);
                        }
                    } else {
                        XToastUtils.info(alipayTradePrecreateResponse.getString("sub_msg"));
                    }
                }
            }
            case "wxpay" -> {
                if (!StringUtils.isEmpty(mAuthCode)) {
                    //付款码支付
                    if (jsonObject.containsKey("err_code_des")) {
                        String errMsg = jsonObject.getString("err_code_des");
                        if (Utils.equalsIgnoreCase("需要用户输入支付密码", errMsg)) {
                            XToastUtils.info("用户输入密码后，即可支付成功");
                            //轮询查询支付成功状态
                            presenter.sendNetLooper(getNetTag(), mOrderId);
                        }
                    } else {
                        orderSuccess();
                    }
                } else {
                    //生成微信支付二维码
                    if (jsonObject.containsKey("code_url")) {
                        final String repCodeUrl = jsonObject.getString("code_url");
                        parseCreateQrCode(repCodeUrl);
                    } else {
                        XToastUtils.info(jsonObject.getString("return_msg"));
                    }
                }
            }
            // These methods need no gateway step, so any pay response finishes the order.
            case "ialipay", "iwxpay", "pos", "money", "bank" -> orderSuccess();
        }
    }

    private void orderSuccess() {
        XToastUtils.success(R.string.str_pay_suc);
        // Flag 2 hands pay_way back to the caller that started this screen for a result. The other
        // flags post an event so the bill list refreshes. Both paths then open the success screen
        // and close this one.
        if (mFlag == 2) {
            setResult(RESULT_CODE, new Intent().putExtra("pay_way", mPaymentPay));
        } else {
            //通知主界面 刷新状态
            EventBus.getDefault().post(new MsgEvent("结单成功", BillIndexActivity.CONFIRM_MSG_CODE));
        }
        RecSquareAccPaySucActivity.startAction(getContext(), mFlag, mOrderId);
        finish();
    }

    /**
     * 生成支付二维码,并轮询支付状态
     *
     * @param repCodeUrl 二维码的链接
     */
    private void parseCreateQrCode(String repCodeUrl) {
        // The null second argument means no logo is drawn on the QR image.
        Bitmap mQRBitmap = XQRCode.createQRCodeWithLogo(repCodeUrl, null);
        showQrCodeDialog(mQRBitmap);
        //开始轮询支付状态
        presenter.sendNetLooper(getNetTag(), mOrderId);
    }

    private void showQrCodeDialog(Bitmap bitmap) {
        // The dialog is built once, with the pay and code settings as they are on the first call.
        // Later calls only update the image, the total and the pay code.
        if (qrCodeDialog == null) {
            qrCodeDialog = new QrCodeDialog(getActivity(), mPaymentPay, mWxpayCode, mAlipayCode, shopOrderTotal, mWxcodeSet, mAlicodeSet);
            qrCodeDialog.setQrCodeOnClickListener(new QrCodeDialog.IOnclickListener() {
                @Override
                public void confirmReception() {
                    // Resends the pay request with whatever mPayCode and mAuthCode currently hold.
                    sendNetPayCode();
                }

                @Override
                public void startQrCode() {
                    // Switches to the "tiaoma" pay code before scanning. The scan result is then
                    // sent with this code plus the auth code.
                    if (TextUtils.equals("alipay", mPaymentPay)) {
                        mPayCode = "alipay_tiaoma";
                    } else if (TextUtils.equals("wxpay", mPaymentPay)) {
                        mPayCode = "wx_tiaoma";
                    }
                    XQRCode.startScan(getActivity(), QR_CODE_REQUEST_CODE);
                }
            });
        }
        if (bitmap != null) {
            qrCodeDialog.setImagePic(bitmap);
        }
        if (!StringUtils.isEmpty(shopOrderTotal)) {
            qrCodeDialog.setOrderTotal(shopOrderTotal);
        }
        qrCodeDialog.setPayMemCode(mPaymentPay);
        qrCodeDialog.show();
    }

    @Override
    public void onLoopPayResultSuccess(String s) {
        JSONObject jsonObject = JSON.parseObject(s).getJSONObject("datas");
        // Only a "data" value of "success" ends polling. Any other response is ignored.
        if (jsonObject.containsKey("data")) {
            LogUtil.logi("轮询中", s);
            String data = jsonObject.getString("data");
            if (TextUtils.equals("success", data)) {
                //轮询中支付成功... 隐藏弹出框、跳转详情、完单提示
                if (qrCodeDialog != null) {
                    qrCodeDialog.dismiss();
                }
                // The presenter is torn down before orderSuccess closes the screen.
                if (presenter != null) {
                    presenter.onDestroy();
                }
                orderSuccess();
            }
        }
    }

    private void showPayWayDialog() {
        if (payWayDialog == null) {
            payWayDialog = new RecPayWayDialog(getContext(), payWayMap);
            // The dialog is built once. Every later choice is handled by parsePayDialog.
            payWayDialog.innerListener(this::parsePayDialog);
        }
        payWayDialog.show();
    }

    private void parsePayDialog(View view) {
        payWayDialog.dismiss();
        switch (view.getId()) {
            // The choice between alipay and ialipay, and between wxpay and iwxpay, uses the same
            // code-set flags as onRecOrderInfoSuccess.
            case R.id.tvPayWayDialogAliPay -> switchPayWay(Util.equal("1", mAlicodeSet) ? "alipay" : "ialipay");
            case R.id.tvPayWayDialogWXPay -> switchPayWay(Util.equal("1", mWxcodeSet) ? "wxpay" : "iwxpay");
            case R.id.tvPayWayDialogBankCard -> {
                // Paying by stored-value card requires a member. Without one, the dialog closes
                // and only an error toast is shown.
                if (memInfoBean == null) {
                    XToastUtils.error(R.string.str_please_chioce_mem_text);
                    return;
                }
                switchPayWay("bank");//储值卡
            }
            case R.id.tvPayWayDialogSlotCard -> switchPayWay("pos"); //刷卡
            case R.id.tvPayWayDialogMoney -> switchPayWay("money");//现金
        }
    }

    private void switchPayWay(String payCode) {
        // The code is set before the request is sent. When the response arrives, the payment_code
        // value in params sends it to parseBottomState to refresh the buttons.
        mPaymentPay = payCode;
        params.clear();
        params.put("order_id", mOrderId);
        params.put("state_type", "payment_code");
        params.put("pay_code", payCode);
        presenter.sendNetChangeOrderState(getNetTag(), params);
    }

    private void choicePerformance() {
        if (TextUtils.equals("2", togetherSet)) {
            PartPersonActivity.startActionForResult(getContext(), mOrderId);
        } else {
            PartPersonFrontActivity.startActionForResult(getContext(), mOrderId, idList);
        }
    }

    /**
     * The third parameter is only the prefill text for the edit box; it shadows the field of the
     * same name. The type is stored as the dialog's tag and comes back in changeOrderState.
     */
    private void showStateDialog(int type, String text, String shopOrderTotal) {
        if (orderStateDialog == null) {
            orderStateDialog = new RecOrderStateDialog(getContext());
            orderStateDialog.setOnViewClick(this::changeOrderState);
        }
        orderStateDialog.setTag(type);
        orderStateDialog.setText(text);
        orderStateDialog.setEditText(shopOrderTotal);
        orderStateDialog.show();
    }

    /**
     * 改变价格、折扣、备注
     *
     * @param type     -
     * @param newPrice -
     */
    private void changeOrderState(int type, String newPrice) {
        // Type 0 is price, 1 is discount, 2 is remark. Price and discount share the state_type
        // order_price and differ only in the key they send.
        params.clear();
        params.put("order_id", mOrderId);
        params.put("part", partInfo);
        switch (type) {
            case 0 -> {
                //价格
                params.put("state_type", "order_price");
                params.put("order_amount", newPrice);
            }
            case 1 -> {
                //折扣
                params.put("state_type", "order_price");
                params.put("shop_dis", newPrice);
            }
            case 2 -> {
                //备注
                params.put("state_type", "order_remark");
                params.put("remark", newPrice);
                // A remark change is shown through the helper right away with a null JSON. The
                // response then passes through the helper a second time.
                mRemark = newPrice;
                if (mHelper != null) {
                    mHelper.changeStateText(params, null);
                }
            }
        }
        sendNetChangeOrderState();
    }

    private void ChoiceIntegral() {
        // Points need a member. The points picker answers with RESULT_CODE under REQUEST_CODE.
        if (memInfoBean == null) {
            XToastUtils.error(R.string.str_please_chioce_mem_text);
            return;
        }
        RecIntegralActivity.startActionForResult(getActivity(), memInfoBean, integralScale, 4096);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果
        if (requestCode == QR_CODE_REQUEST_CODE && resultCode == RESULT_OK) {
            // result_type 1 carries the scanned auth code, which is paid at once. Result_type 2
            // shows an error toast.
            if (data.getIntExtra("result_type", 0) == 1) {
                mAuthCode = data.getStringExtra("result_data");
                //使用扫到的付款码支付
                sendNetPayCode();
            } else if (data.getIntExtra("result_type", 0) == 2) {
                XToastUtils.error(R.string.str_qr_code_error);
            }
        }
        if (resultCode == 2 && requestCode == REQUEST_CODE) {
            if (data == null) {
                return;
            }
            // The chosen member is saved and sent as an order_user change with its sorser_id and
            // the current part info.
            memInfoBean = data.getParcelableExtra("memInfoBean");
            if (memInfoBean == null) {
                return;
            }
            LogUtil.logi(memInfoBean.member_name, memInfoBean.sorser_id);
            params.clear();
            params.put("order_id", mOrderId);
            params.put("state_type", "order_user");
            params.put("sorser_id", memInfoBean.sorser_id);
            params.put("part", partInfo);
            presenter.sendNetChangeOrderState(getNetTag(), params);
        }
        if (resultCode == RESULT_CODE && requestCode == REQUEST_CODE) {
            if (data == null) {
                return;
            }
            // Stored before the member check so onOrderStateSuccess can add it to params as "num".
            mInterNum = data.getStringExtra("interNum");
            if (memInfoBean == null) {
                return;
            }
            params.clear();
            params.put("order_id", mOrderId);
            params.put("state_type", "order_integral");
            params.put("sorser_id", memInfoBean.member_id);
            params.put("integral", mInterNum);
            presenter.sendNetChangeOrderState(getNetTag(), params);
        }
        // Result code 2 on request 1 brings the participant name and info.
        if (resultCode == 2 && requestCode == 1) {
            mPartName = data.getStringExtra("partName");
            changePartParams(data.getStringExtra("partInfo"));
        }

        // Result code 4 on request 3 also brings the chosen idList for the next launch of
        // PartPersonFrontActivity.
        if (resultCode == 4 && requestCode == 3) {
            mPartName = data.getStringExtra("partName");
            String partInfo = data.getStringExtra("partInfo");
            idList = data.getStringArrayListExtra("idList");
            changePartParams(partInfo);
        }
    }

    private void changePartParams(String partInfo) {
        // Keeping partInfo means later price, discount, remark and member requests carry the same
        // participants.
        this.partInfo = partInfo;
        params.clear();
        params.put("order_id", mOrderId);
        params.put("state_type", "order_part");
        params.put("part", partInfo);
        sendNetChangeOrderState();
    }

    private void sendNetChangeOrderState() {
        presenter.sendNetChangeOrderState(getNetTag(), params);
    }


    @Override
    public void onOrderStateSuccess(String s) {
        JSONObject jsonObject = JSON.parseObject(s).getJSONObject("datas");
        // Responses are matched by values in params. Cancelling notifies the bill list and closes
        // the screen.
        if (params.containsValue("order_cancel")) {
            //注销
            XToastUtils.success("订单注销成功");
            //通知主界面 刷新状态
            EventBus.getDefault().post(new MsgEvent("注销订单", BillIndexActivity.CANCEL_MSG_CODE));
            finish();
        } else {
            if (mHelper == null) {
                return;
            }
            // Member, points and price responses refresh the total, and member and price responses
            // also refresh the discount. Display keys such as name, num and part_name are added to
            // params before the helper reads it.
            if (params.containsValue("order_user")) {
                shopOrderTotal = jsonObject.getString("order_amount");
                shopDis = jsonObject.getString("shop_dis");
                params.put("name", memInfoBean.member_name);
            }
            if (params.containsValue("order_integral")) {
                shopOrderTotal = jsonObject.getString("order_amount");
                params.put("num", mInterNum);
            }
            if (params.containsValue("order_price")) {
                shopOrderTotal = jsonObject.getString("order_amount");
                shopDis = jsonObject.getString("shop_dis");
            }
            if (params.containsValue("order_part")) {
                params.put("part_name", mPartName);
            }

            // A method change only refreshes the bottom state. Every other change is drawn by the
            // helper from params and the JSON.
            if (params.containsValue("payment_code")) {
                parseBottomState();
            } else {
                mHelper.changeStateText(params, jsonObject);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Flag 2 leaves normally. The other flags ask whether to cancel the order instead.
        if (mFlag != 2) {
            showCancelOrderDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void backClick() {
        if (mFlag != 2) {
            showCancelOrderDialog();
        } else {
            super.backClick();
        }
    }

    @Override
    protected void clickTvRight() {
        showCancelOrderDialog();
    }

    /**
     * 注销订单
     */
    private void showCancelOrderDialog() {
        // Built once. Confirming sends the cancel request, whose response is handled in
        // onOrderStateSuccess.
        if (dialog == null) {
            dialog = new IOSDialog(getContext())
                    .builder()
                    .setTitle("注销订单")
                    .setMsg("是否注销该订单？")
                    .setCancelable(false)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", view -> {
                        //发送注销订单的网络请求
                        sendNetCancelOrder();
                    });
        }
        dialog.show();
    }

    private void sendNetCancelOrder() {
        // The cancel request carries only state_type and order_id, without part info.
        params.clear();
        params.put("state_type", "order_cancel");
        params.put("order_id", mOrderId);
        presenter.sendNetChangeOrderState(getNetTag(), params);
    }

    TimePickerHelper pvTime;

    private void showTimeDialog() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Selection is limited to dates from this fixed start up to now, and the initial selection
        // is the current time.
        startDate.set(1949, 10, 1);
        endDate.setTime(new Date());
        // The picker is built once. The chosen date becomes mTime, which the next pay request
        // sends, and is also shown by the helper.
        if (pvTime == null) {
            pvTime = new TimePickerHelper(getContext(), (date, v) -> {
                //选中事件回调
                mTime = TimeUtil.date2String(date, TimeUtil.DEFAULT_FORMAT);
                if (mHelper != null) {
                    mHelper.setTimeText(mTime);
                }
            })
                    //年月日时分秒 的显示与否
                    .setType(new boolean[]{true, true, true, true, true, true})
                    .setText("取消", "", "确认")
                    .setContentTextSize(16)
                    .setOutSideCancelable(false)
                    .setSubmitColor(Color.parseColor("#38ADFF"))
                    .setCancelColor(Color.parseColor("#38ADFF"))
                    .setBgColor(0xFFEEEEEE, Color.WHITE)
                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate)
                    .setLabel()
                    .build();
        }
        pvTime.show();
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_square;
    }

    @Override
    public SquareAccPresenter initPresenter() {
        return new SquareAccPresenter(getContext(), this, new SquareAccModel());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper is released after the base class teardown.
        if (mHelper != null) {
            mHelper.onDestroy();
        }
    }

    /**
     * 结单入口
     *
     * @param flag -
     */
    public static void startAction(Context context, int flag) {
        // Sends only the flag, so it suits flag 0. Flag 1 needs remark and price, and flag 2 needs
        // an order id.
        Intent starter = new Intent(context, SquareAccActivity.class);
        starter.putExtra("flag", flag);
        ActivityCompat.startActivity(context, starter, null);
    }

    /**
     * 从待下单详情进入下单流程
     *
     * @param orderId 订单号
     * @param memId   会员号
     */
    public static void startAction(AppCompatActivity act, int flag, String orderId, String memId, int requestCode) {
        // Started for a result. On flag 2 a successful payment returns RESULT_CODE with the
        // pay_way extra.
        Intent starter = new Intent(act, SquareAccActivity.class);
        starter.putExtra("flag", flag);
        starter.putExtra("order_id", orderId);
        starter.putExtra("member_id", memId);
        ActivityCompat.startActivityForResult(act, starter, requestCode, null);
    }

    /**
     * 从自定义结账进入的结单流程
     *
     * @param context     -
     * @param remark      订单备注
     * @param orderAmount 订单合计
     */
    public static void startAction(Context context, int flag, String remark, String orderAmount) {
        // The remark and price extras are read by parseIntent only when the flag is 1.
        Intent starter = new Intent(context, SquareAccActivity.class);
        starter.putExtra("flag", flag);
        starter.putExtra(REMARK, remark);
        starter.putExtra(PRICE, orderAmount);
        ActivityCompat.startActivity(context, starter, null);
    }

    @Override
    protected int getActTitle() {
        return R.string.str_rec_square_title;
    }

    @Override
    protected int getRightTitle() {
        return R.string.str_log_off_text;
    }

}
