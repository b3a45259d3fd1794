/*
 * Shows the result of a recharge payment. A caller opens the screen through startAction, which
 * puts the amount, the payment way and a flag into the intent; parseIntent reads them back and
 * fills the bound views. A flag of 0 shows the success icon and text, and any other value shows
 * the failure pair. The payment way label uses str_ali_pay_text only when the way equals
 * "alipay_app" ignoring case, and str_wx_text for any other value. The finish button closes the
 * screen, and no presenter is involved.
 */
package com.daltetix.chadaoforandroid.ui.finance;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

public class RechargePayResultActivity extends BaseCreatorDialogActivity {

    @BindView(R.id.ivPayResultPic)
    AppCompatImageView ivPayResultPic;
    @BindView(R.id.tvPayResult)
    TextView tvPayResult;
    @BindView(R.id.tvPayResultWay)
    TextView tvPayResultWay;
    @BindView(R.id.tvPayResultWayMoney)
    TextView tvPayResultWayMoney;
    @BindView(R.id.tvPayResultFinish)
    SuperButton tvPayResultFinish;

    /**
     * Key for the amount extra, shared by startAction and parseIntent. The "pay_way" and "flag"
     * keys are literals repeated in both methods, so renaming one means editing both places.
     */
    private static final String MONEY = "money";

    @Override
    protected void initData() {
        parseIntent();
    }

    private void parseIntent() {
        Intent intent = getIntent();
        String m = intent.getStringExtra(MONEY);
        String payWay = intent.getStringExtra("pay_way");
        // An intent without a flag falls back to 0, so it displays as a success.
        int flag = intent.getIntExtra("flag", 0);
        tvPayResultWayMoney.setText(NumberUtil.getNoZeroCurrency(m));
        // For example, "ALIPAY_APP" selects str_ali_pay_text, while "wxpay" or any other value
        // selects str_wx_text.
        tvPayResultWay.setText(Utils.equalsIgnoreCase("alipay_app", payWay) ? R.string.str_ali_pay_text : R.string.str_wx_text);
        ivPayResultPic.setBackgroundResource(flag == 0 ? R.drawable.acc_suc_icon : R.drawable.acc_fail_icon);
        tvPayResult.setText(flag == 0 ? R.string.str_pay_result_suc : R.string.str_pay_result_fail);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void innerClickListener() {
        // The activity itself is the listener, so initClick must match the button id before
        // acting.
        tvPayResultFinish.setOnClickListener(this);
    }

    @Override
    protected void initClick(View view) {
        if (view.getId() == R.id.tvPayResultFinish)
            finish();
    }

    @Override
    public BasePresenter initPresenter() {
        // The screen only reads intent extras and makes no requests, so it supplies no presenter.
        return null;
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_recharge_pay_result;
    }

    /**
     * A null options bundle starts the activity without custom transition options.
     */
    public static void startAction(Context context, String money, String payWay, int flag) {
        ActivityCompat.startActivity(
                context,
                new Intent(context, RechargePayResultActivity.class)
                        .putExtra(MONEY, money)
                        .putExtra("pay_way", payWay)
                        .putExtra("flag", flag),
                null
        );
    }

    @Override
    protected int getActTitle() {
        return R.string.str_finance_pay_title;
    }
}
