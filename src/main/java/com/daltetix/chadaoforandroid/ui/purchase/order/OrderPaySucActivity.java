/*
 * Confirmation screen shown after an order is paid: it displays the order number and amount passed
 * in by the launcher and offers a button back to the procurement home screen. It has no presenter;
 * initData only reads the extras, and the one click handler starts the home activity.
 */
package com.daltetix.chadaoforandroid.ui.purchase.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseNoCreatorDialogActivity;
import com.daltetix.chadaoforandroid.ui.procurement.ProcurementIndexActivity;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

import java.text.MessageFormat;

public class OrderPaySucActivity extends BaseNoCreatorDialogActivity {

    @BindView(R.id.tvOrderPaySn)
    TextView tvOrderPaySn; //订货号

    @BindView(R.id.tvOrderPayAmount)
    TextView tvOrderPayAmount; //金额

    @BindView(R.id.tvOrderPaySuccess)
    SuperButton tvOrderPaySuccess; //返回首页


    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        parseIntent();
    }

    private void parseIntent() {

        Intent intent = getIntent();
        // The amount arrives under "extra" and the order number under "pay_way", the same keys
        // startAction writes.
        String amount = intent.getStringExtra("extra");//金额
        String orderSn = intent.getStringExtra("pay_way"); //订货单号

        // MessageFormat puts the order number into {0}; a missing extra is shown as the text
        // "null".
        tvOrderPaySn.setText(MessageFormat.format("订货单号：{0}", orderSn));
        tvOrderPayAmount.setText(NumberUtil.getNoZeroCurrency(amount));
    }

    @Override
    protected void innerClickListener() {
        tvOrderPaySuccess.setOnClickListener(this);
    }

    @Override
    protected void initClick(View view) {

        switch (view.getId()) {

            case R.id.tvOrderPaySuccess: {
                //返回首页
                ProcurementIndexActivity.startAction(getContext(), 0);
                break;
            }

            default: {
                break;
            }

        }
    }

    @Override
    public BasePresenter initPresenter() {
        // Returning null means the base class gets no presenter; nothing in this class uses one.
        return null;
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_order_pay_suc;
    }


    /**
     * Both inputs are strings; only the amount is reformatted, as currency, when shown.
     */
    public static void startAction(Context context, String amount, String orderSn) {
        Intent intent = new Intent(context, OrderPaySucActivity.class);
        intent.putExtra("pay_way", orderSn);
        intent.putExtra("extra", amount);
        ActivityCompat.startActivity(context, intent, null);
    }

    @Override
    protected int getActTitle() {
        return R.string.order_suc_title;
    }
}
