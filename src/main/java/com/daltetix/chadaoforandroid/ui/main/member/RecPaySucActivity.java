/*
 * Shows the result of a completed reception payment: the paid amount, twice, and a label for the
 * pay method, all taken from the intent extras that startAction writes. initData fills those views
 * first, then asks the presenter for the order's receipt text. The presenter answers through
 * onOrderInfoSuccess, which stores the text for the print button; until that answer arrives,
 * tapping print does nothing. The other button launches MainActivity.
 */
package com.daltetix.chadaoforandroid.ui.main.member;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bluetooth.PrintAsyncUtils;
import com.daltetix.chadaoforandroid.model.main.member.RecPaySucModel;
import com.daltetix.chadaoforandroid.presenter.main.member.RecPaySucPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.ui.main.MainActivity;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.view.main.member.IRecPaySucView;

/**
 * 接待收款成功页面
 */
public class RecPaySucActivity extends BaseCreatorDialogActivity<RecPaySucPresenter> implements IRecPaySucView {

    /**
     * Extra keys shared by startAction and initData. The order id uses the literal "order_id" in
     * both places instead of a constant, so a rename must change both.
     */
    private static final String PAYMENT = "payment";
    private static final String ORDER_AMOUNT = "orderAmount";
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.tvAccountSuccessPrice)
    TextView tvAccountSuccessPrice;
    @BindView(R.id.tvAccountPayWay)
    TextView tvAccountPayWay;
    @BindView(R.id.tvAccountPayMoney)
    TextView tvAccountPayMoney;
    @BindView(R.id.tvBackHome)
    TextView tvBackHome;
    @BindView(R.id.tvPrintReceipt)
    TextView tvPrintReceipt;

    // 当前订单编号
    private String mOrderId;
    // 打印数据
    private String mReceiptInfo;

    @Override
    protected void initView() {
        toolbarTitle.setText(R.string.str_rec_suc_title);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mOrderId = intent.getStringExtra("order_id");
        String orderAmount = intent.getStringExtra(ORDER_AMOUNT);
        String payment = intent.getStringExtra(PAYMENT);
        parseInfo(orderAmount, payment);

        // Relies on mOrderId being read from the intent above. The reply arrives later, through
        // onOrderInfoSuccess.
        sendNet();
    }

    /**
     * 解析数据
     *
     * @param orderAmount 订单金额
     * @param payment     支付方式
     */
    private void parseInfo(String orderAmount, String payment) {
        String payMoney;
        // payment must not be null, because switching on a null String throws
        // NullPointerException. "alipay" and "ialipay" share one label, and any value not matched
        // here, unknown ones included, gets the default label.
        switch (payment) {
            case "money":
                payMoney = "现金支付";
                break;
            case "pos":
                payMoney = "刷卡支付";
                break;
            case "alipay":
            case "ialipay":
                payMoney = "支付宝支付";
                break;
            default:
                payMoney = "微信支付";
                break;
        }
        tvAccountPayWay.setText(payMoney);
        // An empty amount, as judged by Utils.isEmpty, is shown as 0.00, while a non-numeric one
        // makes Float.parseFloat throw NumberFormatException. The next line gives the second view
        // the same formatted value.
        tvAccountPayMoney.setText(NumberUtil.getCurrency(Float.parseFloat(Utils.isEmpty(orderAmount) ? "0.00" : orderAmount)));
        tvAccountSuccessPrice.setText(NumberUtil.getCurrency(Float.parseFloat(Utils.isEmpty(orderAmount) ? "0.00" : orderAmount)));
    }

    /**
     * 发送网络请求
     */
    private void sendNet() {
        presenter.sendNetOrderInfo(getNetTag(), mOrderId);
    }

    @Override
    public void onOrderInfoSuccess(String receiptInfo) {
        // Kept only for the print button; nothing can be printed until this callback has run.
        mReceiptInfo = receiptInfo;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    protected void innerClickListener() {
        tvBackHome.setOnClickListener(this);
        tvPrintReceipt.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    protected void initClick(View view) {
        switch (view.getId()) {
            case R.id.tvBackHome:
                ActivityCompat.startActivity(getContext(), new Intent(getContext(), MainActivity.class), null);
                break;
            case R.id.tvPrintReceipt:
                // Skips printing when the receipt text has not arrived yet or came back empty.
                if (!Utils.isEmpty(mReceiptInfo)) {
                    PrintAsyncUtils.printReceipt(getContext(), "2", mReceiptInfo);
                }
                break;
            default:
        }
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_pay_suc;
    }

    @Override
    public RecPaySucPresenter initPresenter() {
        return new RecPaySucPresenter(getContext(), this, new RecPaySucModel());
    }

    /**
     * 开启界面
     *
     * @param context     context
     * @param orderAmount 订单金额
     * @param orderId     订单id
     * @param payment     支付方式
     */
    public static void startAction(Context context, String orderAmount, String orderId, String payment) {
        // Callers must pass a non-null payment, since parseInfo switches on it. The extra keys
        // here must match the ones initData reads.
        Intent intent = new Intent(context, RecPaySucActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra(ORDER_AMOUNT, orderAmount);
        intent.putExtra(PAYMENT, payment);
        ActivityCompat.startActivity(context, intent, null);
    }
}
