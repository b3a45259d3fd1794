/*
 * Displays the detail of one stored-value record. initData reads the order id and tag from the
 * launching intent and asks the presenter for the detail. onStoredValueSuccess parses the returned
 * JSON into the bound views and decides which controls appear. The raw JSON kept in result feeds
 * the receipt printer, while the export and void requests send mOrderId, which the response
 * replaces with the server's lg_order_id. The void button in the title bar starts hidden;
 * confirming its dialog sends the void request, and onCancelOrderSuccess then closes the screen.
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
 * 业绩订单详情
 */
public class StoredValueDetailActivity extends BaseCreatorDialogActivity<StoredValuePresenter>
        implements IStoredValueView {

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


    /**
     * Order id sent with the detail, export and void requests; it starts as the intent's "id"
     * extra and is overwritten by lg_order_id once the detail arrives.
     */
    private String mOrderId;
    /**
     * Type value passed through to the detail request; it is 0 when the screen was opened by the
     * id-only startAction.
     */
    private int mTag;
    /**
     * Raw detail response, kept for printing; it is null until the detail arrives, so a print tap
     * before then does nothing.
     */
    private String result;

    @Override
    protected int getActTitle() {
        return R.string.str_stored_value_title;
    }

    @Override
    protected void initView() {
        // Kept hidden until onStoredValueSuccess knows whether the order is voided and whether the
        // user may void it.
        setTvRightVisible(View.GONE);
    }

    @Override
    protected void initData() {
        // Must run before sendNet, which reads the mOrderId and mTag set here.
        parseIntent();
        sendNet();
    }

    /**
     * 解析意图
     */
    private void parseIntent() {
        mOrderId = getIntent().getStringExtra("id");
        mTag = getIntent().getIntExtra("tag", 0);
    }

    /**
     * 发送网络请求：获取详情
     */
    private void sendNet() {
        presenter.sendNetInfo(getNetTag(), mOrderId, mTag);
    }

    @Override
    public void onStoredValueSuccess(String result) {
        this.result = result;
        JSONObject object = JSON.parseObject(result).getJSONObject("datas");
        JSONObject info = object.getJSONObject("info");
        // Replacing the id here makes export and void act on the id the server reports, not the
        // one passed in the intent.
        mOrderId = info.getString("lg_order_id");
        //会员
        Utils.setDataEmpty(tvBalanceDetailName, info.getString("sorser_name"));
        //卡号
        Utils.setDataEmpty(tvBalanceDetailCardNumber, info.getString("card"));
        //充值金额
        Utils.setDataEmpty(tvBalanceDetailRechargeMoney, NumberUtil.getNoZeroCurrency(info.getString("lg_money")));
        //赠送金额
        Utils.setDataEmpty(tvBalanceDetailGiftMoney, NumberUtil.getNoZeroCurrency(info.getString("give")));
        //经办人
        Utils.setDataEmpty(tvBalanceDetailOperateName, info.getString("realname"));
        //付款
        Utils.setDataEmpty(tvBalanceDetailPayWay, info.getString("lg_type"));
        //剩余金额
        Utils.setDataEmpty(tvBalanceDetailSurplusNumber
                , NumberUtil.getNoZeroCurrency(info.getString("lg_total_money")));
        //备注
        Utils.setDataEmpty(tvBalanceDetailRemark, info.getString("lg_remark"));
        //记录时间
        Utils.setDataEmpty(tvBalanceDetailCreateTime, info.getString("lg_add_time"));
        //流水号
        Utils.setDataEmpty(tvBalanceDetailOrderSN, info.getString("order_sn"));

        // together is first read as a string so that a missing value, an empty value or the
        // literal text "null" all show "无" before any array parsing.
        String together= info.getString("together");
        if (StringUtils.isEmpty(together)||TextUtils.equals("null",together)){
            Utils.setDataEmpty(tvBalanceDetailPerform, "无");
        }else {
            JSONArray together_list = info.getJSONArray("together");
            if (together_list==null){
                Utils.setDataEmpty(tvBalanceDetailPerform, "无");
            }else {
                //同做业绩
                StringBuilder performStr = new StringBuilder();
                // Appends "name ¥ price," per entry; for entries A with 10 and B with 5 it yields
                // "A ¥ 10,B ¥ 5,", and the trailing comma is cut below.
                for (int i = 0; i < together_list.size(); i++) {
                    JSONObject temp = together_list.getJSONObject(i);
                    String name = temp.getString("sorser_name");
                    String perform = temp.getString("price");
                    performStr.append(name).append(" ¥ ").append(perform).append(",");
                }
                // An empty array leaves the builder empty, so in that case the performance view is
                // not set at all.
                if (!StringUtils.isEmpty(performStr.toString())&&performStr.length()>1){
                    Utils.setDataEmpty(tvBalanceDetailPerform, performStr.substring(0,performStr.length()-1));
                }
            }
        }

        String admin_id = info.getString("is_admin");
        String isCancel = info.getString("refund_state");
        // refund_state "1" marks a voided order, which shows the cancel time row and the voided
        // image instead of the llStoredValue block.
        if (TextUtils.equals("1", isCancel)) {
            //作废订单
            String refund_time = info.getString("refund_time");
            Utils.setDataEmpty(tvBalanceDetailCancelTime, refund_time);
            ivDetailCancelPic.setVisibility(View.VISIBLE);
            llBalanceDetailCancelTime.setVisibility(View.VISIBLE);
            // A voided order cannot be voided again, so the title-bar button stays hidden.
            setTvRightVisible(View.GONE);
        } else {
            //正常订单
            setTvRightVisible(TextUtils.equals("0", admin_id) ? View.GONE : View.VISIBLE);
            llStoredValue.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 导出pdf回调
     */
    @Override
    public void onExportSuccess(File result) {
        XToastUtils.success(R.string.str_report_pdf_suc);
        //成功后，开始预览或则分享
        FileSendUtil.sendFile(getContext(), result);
    }

    @Override
    protected void innerClickListener() {
        tvPrintReceipt.setOnClickListener(this);
        tvReportFile.setOnClickListener(this);
    }

    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            case R.id.tvPrintReceipt:
                // Prints from the raw JSON kept by onStoredValueSuccess, passing the fixed
                // argument "2".
                if(!Utils.isEmpty(result)) {
                    PrintAsyncUtils.printReceipt(getContext(), "2", result);
                }
                break;
            case R.id.tvReportFile:
                //导出pdf
                presenter.sendNetExportFile(getNetTag(), mOrderId);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getRightTitle() {
        return R.string.str_cancel_right_text;
    }

    @Override
    protected void clickTvRight() {
        //右上角作废订单
        showCancelReceptionDetailDialog();
    }

    /**
     * 作废弹框
     */
    private void showCancelReceptionDetailDialog() {
        new IOSDialog(getContext()).builder()
                .setTitle("作废订单")
                .setMsg("确定作废？\n作废后营收业绩等将会减少")
                .setPositiveButton("确定", v -> presenter.sendNetCancelOrder(getNetTag(), mOrderId))
                .setNegativeButton("取消", null).show();
    }

    @Override
    public void onCancelOrderSuccess(String result) {
        XToastUtils.success(R.string.str_cancel_suc);
        // The screen closes rather than showing the detail of an order that is now voided.
        finish();
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_stored_value_detail;
    }

    @Override
    public StoredValuePresenter initPresenter() {
        return new StoredValuePresenter(getContext(), this, new StoredValueModel());
    }

    /**
     * 带订单id和类型打开详情
     */
    public static void startAction(Context context, String id, int tag) {
        ActivityCompat.startActivity(context, new Intent(context,StoredValueDetailActivity.class)
                .putExtra("id",id)
                .putExtra("tag",tag),null);
    }

    /**
     * 只带订单id打开详情
     */
    public static void startAction(Context context, String id) {
        // Without a "tag" extra, parseIntent falls back to 0.
        ActivityCompat.startActivity(context, new Intent(context,StoredValueDetailActivity.class)
                .putExtra("id",id),null);
    }


}
