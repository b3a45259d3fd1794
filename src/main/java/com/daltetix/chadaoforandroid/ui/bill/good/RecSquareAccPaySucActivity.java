/*
 * Shows the result of settling an owed order: the amount collected, plus buttons to print a
 * receipt, export a report and act on the main button. initData reads order_id and flag, then asks
 * the presenter for the order. onRecInfoSuccess keeps the raw JSON for printing, shows
 * order_amount and may relabel the main button when the response has a non-empty sudaId. handleBtn
 * picks its action from the button's current text, which parseBtnState and onActivityResult
 * change. A return from an import screen with request code 1 also sets fastOrderId, which decides
 * which of two detail screens the button opens next.
 */
package com.daltetix.chadaoforandroid.ui.bill.good;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bluetooth.PrintAsyncUtils;
import com.daltetix.chadaoforandroid.dialog.IOSDialog;
import com.daltetix.chadaoforandroid.model.bill.good.RecOrderSucModel;
import com.daltetix.chadaoforandroid.presenter.bill.good.RecOrderSucPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.ui.bill.detail.FastBackStageDetailActivity;
import com.daltetix.chadaoforandroid.ui.bill.detail.FastForeStageDetailActivity;
import com.daltetix.chadaoforandroid.ui.bill.fast.BackstageActivity;
import com.daltetix.chadaoforandroid.ui.bill.fast.FastArrivalActivity;
import com.daltetix.chadaoforandroid.utils.FileSendUtil;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.bill.good.IRecOrderSucView;

import java.io.File;

/**
 * 类作用：欠账结账结账成功
 */
public class RecSquareAccPaySucActivity extends BaseCreatorDialogActivity<RecOrderSucPresenter>
        implements IRecOrderSucView {

    @BindView(R.id.tvSucRecInfo)
    TextView tvSucRecInfo;
    @BindView(R.id.tvRecSuccessPrice)
    TextView tvRecSuccessPrice;
    @BindView(R.id.tvRecOrderSucFinishIndex)
    TextView tvRecOrderSucFinishIndex;
    @BindView(R.id.tcRecOrderSucPrintReceipt)
    TextView tcRecOrderSucPrintReceipt;
    @BindView(R.id.tcRecOrderSucReportInfo)
    TextView tcRecOrderSucReportInfo;

    /**
     * Order id from the "order_id" extra; it is sent with the info and report requests and passed
     * to each follow-up screen.
     */
    private String orderId;
    /**
     * Raw response text from onRecInfoSuccess, handed whole to the receipt printer.
     */
    private String result;
    /**
     * Value of the "flag" extra, or 0 when absent; only 0 and 2 allow the main button to be
     * relabelled.
     */
    private int mFlag;
    /**
     * sudaId from the response; parseBtnState leaves the button alone when Utils.isEmpty reports
     * it empty.
     */
    private String mFastId;
    /**
     * Stays -1 until an import screen returns 256 (which sets 0) or 4096 (which sets 1); fastOrder
     * opens the fore-stage detail only for 0, so both -1 and 1 open the back-stage detail.
     */
    private int fastOrderId = -1;

    @Override
    public Object layoutContain() {
        return R.layout.activity_bill_due_suc;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // The intent must be read first so that the request carries orderId.
        parseIntent();
        sendNet();
    }

    private void parseIntent() {
        Intent intent = getIntent();
        orderId = intent.getStringExtra("order_id");
        mFlag = intent.getIntExtra("flag", 0);
    }

    private void sendNet() {
        presenter.sendNetOrderInfo(getNetTag(), orderId);
    }

    @Override
    public void onRecInfoSuccess(String result) {
        //打印信息
        this.result = result;
        // Only datas.sudaId and datas.order_info.order_amount are read here; everything else
        // reaches the printer through result.
        JSONObject jsonObject = JSON.parseObject(result);
        JSONObject datas = jsonObject.getJSONObject("datas");
        mFastId = datas.getString("sudaId");
        JSONObject orderInfo = datas.getJSONObject("order_info");
        String orderAmount = orderInfo.getString("order_amount");
        tvSucRecInfo.setText(R.string.finish_get_money);
        tvRecSuccessPrice.setText(NumberUtil.getNoZeroCurrency(orderAmount));

        //判断是否有速达
        parseBtnState();
    }

    private void parseBtnState() {
        // For example, a non-empty sudaId with flag 1 leaves the text from the layout unchanged.
        if (Utils.isEmpty(mFastId)) {
            return;
        }
        if (mFlag == 0 || mFlag == 2) {
            tvRecOrderSucFinishIndex.setText(R.string.str_out_fast_text);
        }
    }

    @Override
    protected void innerClickListener() {
        tvRecOrderSucFinishIndex.setOnClickListener(this);
        tcRecOrderSucPrintReceipt.setOnClickListener(this);
        tcRecOrderSucReportInfo.setOnClickListener(this);
    }

    @Override
    protected void initClick(View view) {
        switch (view.getId()) {
            case R.id.tvRecOrderSucFinishIndex:
                handleBtn();
                break;
            case R.id.tcRecOrderSucPrintReceipt:
                // Printing is skipped until the info response has filled result.
                if (Utils.isEmpty(result)) {
                    return;
                }
                PrintAsyncUtils.printReceipt(getContext(), "1", result);
                break;
            case R.id.tcRecOrderSucReportInfo:
                // The report file comes back through onReportFileSuccess.
                presenter.sendNetReport(getNetTag(), orderId);
                break;
            default:
                break;
        }
    }

    private void handleBtn() {
        // Dispatch depends on the visible text, so the texts set from str_out_fast_text and
        // str_fast_order_tag_text must equal these case strings exactly; any other text does
        // nothing.
        String text = tvRecOrderSucFinishIndex.getText().toString();
        switch (text) {
            case "\u8fd4\u56de\u9996\u9875":
                finish();
                break;
            case "\u5bfc\u5165\u901f\u8fbe":
                showInputFastDialog();
                break;
            case "\u901f\u8fbe\u8ba2\u5355":
                fastOrder();
                break;
            default:
                break;
        }

    }

    private void fastOrder() {
        if (fastOrderId == 0) {
            FastForeStageDetailActivity.startAction(getContext(), orderId);
        } else {
            FastBackStageDetailActivity.startAction(getContext(), orderId);
        }
    }

    /**
     * 导入速达的弹窗
     */
    private void showInputFastDialog() {
        // The dialog offers two choices, and each opens an import screen for a result, passing
        // orderId; setCancelable(false) is applied to the dialog.
        new IOSDialog(getContext())
                .builder()
                .setMsg("\u8bf7\u9009\u62e9\u5bfc\u5165\u7684\u7cfb\u7edf")
                .setCancelable(false)
                .setNegativeButton("\u901f\u8fbe\u540e\u53f0",
                        v -> BackstageActivity.startActionForResult(getActivity(), orderId))
                .setPositiveButton("\u901f\u8fbe\u524d\u53f0",
                        v -> FastArrivalActivity.startActionForResult(getActivity(), orderId))
                .setCloseButton()
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_CANCELED with request code 1 switches the button to the
        // order action; 256 and 4096 also choose the detail screen, while other codes keep the
        // earlier fastOrderId.
        if (resultCode != RESULT_CANCELED && requestCode == 1) {
            tvRecOrderSucFinishIndex.setText(R.string.str_fast_order_tag_text);
            if (resultCode == 256) {
                fastOrderId = 0;
            }
            if (resultCode == 4096) {
                fastOrderId = 1;
            }
        }
    }

    @Override
    protected int getActTitle() {
        return R.string.str_square_acc_suc_title;
    }

    @Override
    public RecOrderSucPresenter initPresenter() {
        return new RecOrderSucPresenter(getContext(), this, new RecOrderSucModel());
    }

    @Override
    public void onReportFileSuccess(File path) {
        // Shows a toast, then hands the report file to FileSendUtil to send.
        XToastUtils.success(R.string.str_report_pdf_suc);
        FileSendUtil.sendFile(getContext(), path);
    }

    public static void startAction(Context context, int flag, String orderId) {
        // These are the two extras parseIntent reads; a missing flag is read as 0.
        Intent intent = new Intent(context, RecSquareAccPaySucActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("flag", flag);
        ActivityCompat.startActivity(context, intent, null);
    }
}
