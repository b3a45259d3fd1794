/*
 * Shows one stored-value or deduction record. parseIntent reads the id and the tag, and sendNet
 * asks the presenter for the record. onStoredValueSuccess keeps the raw reply in result and fills
 * the views from datas.info. It also replaces mOrderId with the server's lg_order_id and decides
 * whether the void action appears. Later actions use that shared state: printing sends result to
 * the receipt printer, exporting asks for a file that onExportSuccess then shares, and the right
 * title action confirms a void, which closes the screen on success.
 */
package com.daltetix.chadaoforandroid.ui.detail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bluetooth.PrintAsyncUtils;
import com.daltetix.chadaoforandroid.dialog.IOSDialog;
import com.daltetix.chadaoforandroid.model.detail.StoredValueModel;
import com.daltetix.chadaoforandroid.presenter.detail.StoredValuePresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.FileSendUtil;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.detail.IStoredValueView;

import java.io.File;

/**
 * 储值/扣减小记详情
 */
public class StoredReduceValueDetailActivity extends BaseCreatorDialogActivity<StoredValuePresenter> implements IStoredValueView {

    @BindView(R.id.tvBalanceDetailName)
    TextView tvBalanceDetailName;

    @BindView(R.id.tvBalanceDetailCardNumber)
    TextView tvBalanceDetailCardNumber;

    @BindView(R.id.tvBalanceDetailRechargeMoney)
    TextView tvBalanceDetailRechargeMoney;

    @BindView(R.id.tvBalanceDetailGiftMoney)
    TextView tvBalanceDetailGiftMoney;

    @BindView(R.id.tvBalanceDetailOperateName)
    TextView tvBalanceDetailOperateName;

    @BindView(R.id.tvBalanceDetailPayWay)
    TextView tvBalanceDetailPayWay;

    @BindView(R.id.tvBalanceDetailSurplusNumber)
    TextView tvBalanceDetailSurplusNumber;

    @BindView(R.id.tvBalanceDetailRemark)
    TextView tvBalanceDetailRemark;

    @BindView(R.id.tvBalanceDetailCreateTime)
    TextView tvBalanceDetailCreateTime;

    @BindView(R.id.tvBalanceDetailOrderSN)
    TextView tvBalanceDetailOrderSN;

    @BindView(R.id.tvBalanceDetailPerform)
    TextView tvBalanceDetailPerform;

    @BindView(R.id.tvBalanceDetailCancelTime)
    TextView tvBalanceDetailCancelTime;

    @BindView(R.id.llBalanceDetailCancelTime)
    LinearLayout llBalanceDetailCancelTime;

    @BindView(R.id.ivDetailCancelPic)
    AppCompatImageView ivDetailCancelPic;

    @BindView(R.id.tvPrintReceipt)
    TextView tvPrintReceipt;

    @BindView(R.id.tvReportFile)
    TextView tvReportFile;

    @BindView(R.id.llStoredValue)
    LinearLayout llStoredValue;

    @Override
    protected void initView() {
        // The right-hand title action starts hidden; the loaded detail shows it for an order that
        // can still be voided.
        setTvRightVisible(View.GONE);
    }

    @Override
    protected void initData() {
        // Order matters: sendNet reads mOrderId and mTag, so parseIntent has to fill them first.
        parseIntent();
        sendNet();
    }

    /**
     * Holds the intent id until the record loads, then the server's lg_order_id; export and void
     * both use whichever value it holds at that moment.
     */
    private String mOrderId;

    /**
     * 区分储值扣减详情
     */
    private int mTag;

    private void parseIntent() {
        Intent intent = getIntent();
        mOrderId = intent.getStringExtra("id");
        // Defaults to 0 when absent, which is the case when the two-argument startAction is used.
        mTag = intent.getIntExtra("tag", 0);
    }

    private void sendNet() {
        // The tag goes to the presenter with the id, so one request method serves both kinds of
        // record.
        presenter.sendNetInfo(getNetTag(), mOrderId, mTag);
    }


    /**
     * The raw reply of the last successful load; it stays null until then, so the print click
     * checks it first.
     */
    private String result;

    /**
     * 储值/扣减获取成功
     */
    @Override
    public void onStoredValueSuccess(String result) {
        this.result = result;
        JSONObject responseObject = JSON.parseObject(result);
        JSONObject datasObject = responseObject.getJSONObject("datas");
        // All displayed fields come from datas.info inside the reply.
        JSONObject infoObject = datasObject.getJSONObject("info");

        mOrderId = infoObject.getString("lg_order_id");
        Utils.setDataEmpty(tvBalanceDetailName, infoObject.getString("sorser_name"));
        Utils.setDataEmpty(tvBalanceDetailCardNumber, infoObject.getString("card"));
        Utils.setDataEmpty(tvBalanceDetailRechargeMoney, infoObject.getString("lg_money"));
        String giftMoney = infoObject.getString("give");
        // Unlike the other amounts, the gift amount is formatted by NumberUtil.getNoZeroCurrency
        // before it is shown.
        Utils.setDataEmpty(tvBalanceDetailGiftMoney, NumberUtil.getNoZeroCurrency(giftMoney));
        Utils.setDataEmpty(tvBalanceDetailOperateName, infoObject.getString("realname"));
        Utils.setDataEmpty(tvBalanceDetailPayWay, infoObject.getString("lg_type"));
        Utils.setDataEmpty(tvBalanceDetailSurplusNumber, infoObject.getString("lg_total_money"));
        Utils.setDataEmpty(tvBalanceDetailRemark, infoObject.getString("lg_remark"));
        Utils.setDataEmpty(tvBalanceDetailCreateTime, infoObject.getString("lg_add_time"));
        Utils.setDataEmpty(tvBalanceDetailOrderSN, infoObject.getString("order_sn"));
        //服务人
        String perform = infoObject.getString("together");
        //非空，且不是"null"字符串
        if (!StringUtils.isEmpty(perform) && !TextUtils.equals("null", perform)) {
            //取出数据
            JSONArray performJsonArray = infoObject.getJSONArray("together");
            //若为空，则填充无
            if (performJsonArray == null) {
                // The field exists but is not a JSON array, so it is treated as no staff.
                Utils.setDataEmpty(tvBalanceDetailPerform, "无");
            } else {
                StringBuilder performBuilder = new StringBuilder();
                for (int i = 0; i < performJsonArray.size(); i++) {
                    final JSONObject performObject = performJsonArray.getJSONObject(i);
                    String name = performObject.getString("sorser_name");
                    String price = performObject.getString("price");
                    // Each entry adds "name ¥ price,"; for example, two staff A at 10 and B at 5
                    // build "A ¥ 10,B ¥ 5,".
                    performBuilder.append(name).append(" ¥ ").append(price).append(",");
                }
                String performResult = performBuilder.toString();
                //删除最后一个“,”号
                if (!StringUtils.isEmpty(performResult) && performBuilder.length() > 1) {
                    // Drops the trailing comma, giving "A ¥ 10,B ¥ 5". For an empty array the
                    // builder stays empty, so the view is not set at all.
                    Utils.setDataEmpty(tvBalanceDetailPerform, performBuilder.substring(0, performBuilder.length() - 1));
                }
            }
        } else {
            // A missing, empty or literal "null" together value shows "无".
            Utils.setDataEmpty(tvBalanceDetailPerform, "无");
        }

        // A refund_state of "1" marks a voided order: it shows the void time and stamp and keeps
        // the void action hidden. Otherwise the action shows unless is_admin is "0".
        if (TextUtils.equals("1", infoObject.getString("refund_state"))) {
            Utils.setDataEmpty(tvBalanceDetailCancelTime, infoObject.getString("refund_time"));
            ivDetailCancelPic.setVisibility(View.VISIBLE);
            llBalanceDetailCancelTime.setVisibility(View.VISIBLE);
        } else {
            setTvRightVisible(TextUtils.equals("0", infoObject.getString("is_admin")) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onExportSuccess(File file) {
        XToastUtils.success(R.string.str_report_pdf_suc);
        // The exported file is handed to FileSendUtil so it can be sent from this screen's
        // context.
        FileSendUtil.sendFile(getContext(), file);
    }

    @Override
    protected void innerClickListener() {
        // This activity is the listener for both actions, so their taps reach initClick.
        tvPrintReceipt.setOnClickListener(this);
        tvReportFile.setOnClickListener(this);
    }

    @Override
    protected void initClick(View v) {
        int id = v.getId();
        if (id == R.id.tvPrintReceipt) {
            // Nothing is printed until a record has loaded; the stored raw reply is passed to the
            // printer helper unparsed.
            if (!Utils.isEmpty(result)) {
                PrintAsyncUtils.printReceipt(getContext(), "2", result);
            }
        } else if (id == R.id.tvReportFile) {
            // After a load, mOrderId holds the server's lg_order_id rather than the id the screen
            // was opened with.
            presenter.sendNetExportFile(getNetTag(), mOrderId);
        }
    }

    @Override
    protected int getRightTitle() {
        // Label for the right title action. initView hides it, and onStoredValueSuccess may show
        // it again.
        return R.string.str_cancel_right_text;
    }

    @Override
    protected void clickTvRight() {
        showCancelReceptionDetailDialog();
    }

    private void showCancelReceptionDetailDialog() {
        // The void request only starts from the positive button, and it uses mOrderId as it stands
        // when the button is pressed.
        new IOSDialog(getContext())
                .builder()
                .setTitle("作废订单")
                .setMsg("确定作废？\n作废后营收业绩等将会减少")
                .setPositiveButton("确定", view -> presenter.sendNetCancelOrder(getNetTag(), mOrderId))
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void onCancelOrderSuccess(String response) {
        XToastUtils.success(R.string.str_cancel_suc);
        // After a successful void the screen closes instead of reloading the record.
        finish();
    }

    @Override
    protected int getActTitle() {
        return R.string.str_stored_value_title;
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_reduce_stored_value_detail;
    }

    @Override
    public StoredValuePresenter initPresenter() {
        // This activity is passed as the IStoredValueView, the interface that declares the success
        // callbacks above.
        return new StoredValuePresenter(getContext(), this, new StoredValueModel());
    }

    /**
     * 跳入充值详情
     */
    public static void startAction(Context context, String orderId, int tag) {
        Intent intent = new Intent(context, StoredReduceValueDetailActivity.class);
        intent.putExtra("id", orderId);
        // The tag sets which kind of record the presenter requests.
        intent.putExtra("tag", tag);
        ActivityCompat.startActivity(context, intent, null);
    }

    /**
     * 跳入充值详情
     * 默认储值tag为0
     */
    public static void startAction(Context context, String orderId) {
        // No "tag" extra is added, so parseIntent falls back to 0.
        Intent intent = new Intent(context, StoredReduceValueDetailActivity.class);
        intent.putExtra("id", orderId);
        ActivityCompat.startActivity(context, intent, null);
    }

}
