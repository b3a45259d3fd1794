/*
 * Shows the result screen for an order whose id and total arrive in the launching intent. initData
 * reads the intent, shows the formatted total and a fixed status label, then asks the presenter
 * for the order's info text. The presenter reports back through onRecInfoSuccess, which keeps that
 * text for receipt printing, and through onReportFileSuccess, which hands a report file to
 * FileSendUtil. startAction is the entry point and writes the two extras under the same keys
 * parseIntent reads.
 */
package com.daltetix.chadaoforandroid.ui.bill.good;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bluetooth.PrintAsyncUtils;
import com.daltetix.chadaoforandroid.model.bill.good.RecOrderSucModel;
import com.daltetix.chadaoforandroid.presenter.bill.good.RecOrderSucPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.FileSendUtil;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.bill.good.IRecOrderSucView;

import java.io.File;

public class BillDueSucActivity extends BaseCreatorDialogActivity<RecOrderSucPresenter> implements IRecOrderSucView {

    @BindView(R.id.tvRecSuccessPrice)
    TextView tvRecSuccessPrice;
    @BindView(R.id.tvSucRecInfo)
    TextView tvSucRecInfo;
    @BindView(R.id.tvRecOrderSucFinishIndex)
    TextView tvRecOrderSucFinishIndex;
    @BindView(R.id.tcRecOrderSucPrintReceipt)
    TextView tcRecOrderSucPrintReceipt;
    @BindView(R.id.tcRecOrderSucReportInfo)
    TextView tcRecOrderSucReportInfo;


    @Override
    protected int getActTitle() {
        return R.string.str_bill_due_suc_title;
    }

    /**
     * Set from the intent and reused by both the info request and the report request, so both
     * target the same order.
     */
    private String orderId;
    /**
     * Stays null until onRecInfoSuccess runs; until then, tapping print does nothing.
     */
    private String result;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // parseIntent must run first, because sendNet sends orderId, which is still null before
        // the intent is read.
        parseIntent();
        sendNet();
    }

    /**
     * This key is shared with startAction, so both sides must keep using it for the price extra.
     */
    private static final String PRICE_TOTAL = "PRICE";

    private void parseIntent() {
        Intent intent = getIntent();
        orderId = intent.getStringExtra("order_id");
        // getStringExtra returns null when the extra is missing, and that null is passed on to the
        // formatter below.
        String price = intent.getStringExtra(PRICE_TOTAL);
        Utils.setData(tvRecSuccessPrice, NumberUtil.getNoZeroCurrency(price));
        // Sets a fixed status label; unlike the price, it does not depend on the intent.
        tvSucRecInfo.setText("\u5148\u6b20\u8d26");
    }

    private void sendNet() {
        presenter.sendNetOrderInfo(getNetTag(), orderId);
    }

    @Override
    public void onRecInfoSuccess(String data) {
        // Keeps the raw text for a later print; nothing is shown on screen here.
        result = data;
    }

    @Override
    public void onReportFileSuccess(File data) {
        XToastUtils.success(R.string.str_report_pdf_suc);
        // Runs only after the presenter has a file, so the toast and the send happen together.
        FileSendUtil.sendFile(getContext(), data);
    }

    @Override
    protected void innerClickListener() {
        // All three views route to initClick through this activity as the listener.
        tvRecOrderSucFinishIndex.setOnClickListener(this);
        tcRecOrderSucPrintReceipt.setOnClickListener(this);
        tcRecOrderSucReportInfo.setOnClickListener(this);
    }

    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            case R.id.tvRecOrderSucFinishIndex:
                finish();
                break;
            case R.id.tcRecOrderSucPrintReceipt:
                // Guards against printing before the order info has arrived, or when it came back
                // empty.
                if (!Utils.isEmpty(result)) {
                    PrintAsyncUtils.printReceipt(getContext(), "1", result);
                }
                break;
            case R.id.tcRecOrderSucReportInfo:
                // Each tap sends a new report request; no earlier file is reused.
                presenter.sendNetReport(getNetTag(), orderId);
                break;
        }
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_bill_due_suc;
    }

    @Override
    public RecOrderSucPresenter initPresenter() {
        return new RecOrderSucPresenter(getContext(), this, new RecOrderSucModel());
    }


    /**
     * Callers pass the order id and the total as strings; price reaches the screen only through
     * NumberUtil's formatting in parseIntent.
     */
    public static void startAction(Context context, String orderId, String price) {
        Intent intent = new Intent(context, BillDueSucActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra(PRICE_TOTAL, price);
        ActivityCompat.startActivity(context, intent, null);
    }

}
