/*
 * Shows the price for a VIP level and runs its payment. initData reads the flag, level ID and
 * level name from the Intent, then asks the presenter for order info. onVipInfoSuccess stores the
 * order number and fills the labels according to the flag. Tapping the pay button records the
 * chosen channel and requests payment parameters for that order, and onPayInfoSuccess hands them
 * to PayHelper for Alipay or WeChat. On success, PayHelper's listener opens
 * VipAuthSuccessActivity, posts an event and closes this screen.
 */
package com.daltetix.chadaoforandroid.ui.mine.vip;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.dialog.IOSDialog;
import com.daltetix.chadaoforandroid.event.MsgEvent;
import com.daltetix.chadaoforandroid.helper.pay.PayHelper;
import com.daltetix.chadaoforandroid.model.mine.vip.ConfirmBuyVipModel;
import com.daltetix.chadaoforandroid.presenter.mine.vip.ConfirmBuyVipPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.mine.vip.IConfirmBuyVipView;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 确定购买VIP
 */
public class ConfirmBuyVipActivity extends BaseCreatorDialogActivity<ConfirmBuyVipPresenter> implements IConfirmBuyVipView {
    /**
     * Identity hash of the class object, so its value can change between process runs; subscribers
     * to the posted MsgEvent should compare against this field, not a saved number.
     */
    public static final int PAY_SUCCESS_CODE = ConfirmBuyVipActivity.class.hashCode();
    @BindView(R.id.tvConfirmBuyVipInfo)
    TextView tvConfirmBuyVipInfo;
    @BindView(R.id.tvConfirmBuyVipMoney)
    TextView tvConfirmBuyVipMoney;
    @BindView(R.id.rbConfirmBuyALI)
    RadioButton rbConfirmBuyALI;
    @BindView(R.id.rbConfirmBuyWX)
    RadioButton rbConfirmBuyWX;
    @BindView(R.id.tvConfirmBuyVip)
    SuperButton tvConfirmBuyVip;
    /**
     * Only 1 (buy) and 2 (upgrade) change the labels in onVipInfoSuccess; any other value,
     * including the default 0 when the extra is missing, leaves both labels as laid out.
     */
    private int flag;//标识 区分是（购买VIP）还是（升级VIP）
    private String sgId;//等级ID
    private String extra;//等级名称
    /**
     * Set only by onVipInfoSuccess and sent with the pay-info request, so a payment relies on that
     * response having arrived first.
     */
    private String vpSn;//购物订单号
    /**
     * Overwritten by clickPay on each tap and read again in onPayInfoSuccess, so the SDK used
     * follows the most recent tap.
     */
    private String paymentCode = "alipay_app";

    /**
     * On success the steps run in this order: toast, open the result screen, notify subscribers,
     * then close this screen.
     */
    private final PayHelper payHelper = new PayHelper(new PayHelper.IPayResultListener() {
        @Override
        public void onPaySuccess() {
            XToastUtils.success("支付成功");
            VipAuthSuccessActivity.startAction(getContext());
            EventBus.getDefault().post(new MsgEvent(PAY_SUCCESS_CODE));
            finish();
        }

        @Override
        public void onPayFail() {
            XToastUtils.error("支付失败！");
        }
    });

    @Override
    protected void initData() {
        parseIntent();
        sendNet();
    }

    private void parseIntent() {
        Intent intent = getIntent();
        this.flag = intent.getIntExtra("flag", 0);
        this.sgId = intent.getStringExtra("id");
        this.extra = intent.getStringExtra("extra");
    }

    @Override
    protected void initView() {
    }

    private void sendNet() {
        // The response arrives in onVipInfoSuccess.
        presenter.sendNetForVipState(getNetTag(), this.sgId);
    }

    @Override
    public void onVipInfoSuccess(String psd) {
        // Reads the "datas" object of the response; vp_sn and vp_amount are kept as strings.
        JSONObject object = JSON.parseObject(psd).getJSONObject("datas");
        this.vpSn = object.getString("vp_sn");
        String amount = object.getString("vp_amount");
        // For example, flag 2 with amount "100" shows "服务差价 ¥ 100".
        if (1 == flag) {
            //flag =1
            this.tvConfirmBuyVipInfo.setText(String.format("您已申请【%s】认证服务，请完成支付！", extra));
            this.tvConfirmBuyVipMoney.setText(String.format("服务费用 ¥ %s", amount));
        } else if (2 == flag) {
            //flag =2
            this.tvConfirmBuyVipInfo.setText(String.format("您已申请升级VIP服务至【%s】，请支付费用差价。", extra));
            this.tvConfirmBuyVipMoney.setText(String.format("服务差价 ¥ %s", amount));
        }
    }


    @Override
    protected int getActTitle() {
        return R.string.str_buy_vip_result_title;
    }

    @Override
    protected void innerClickListener() {
        this.tvConfirmBuyVip.setOnClickListener(this);
    }

    @Override
    protected void initClick(View v) {
        if (v.getId() == R.id.tvConfirmBuyVip) {
            clickPay();
        }
    }

    private void clickPay() {
        // Alipay is used only when its button is checked; any other state, including neither
        // button checked, gives WeChat.
        if (this.rbConfirmBuyALI.isChecked()) {
            this.paymentCode = "alipay_app";
        } else {
            this.paymentCode = "wxpay_app";
        }
        //获取App支付参数
        presenter.sendNetPayInfo(getNetTag(), this.vpSn, this.paymentCode);
    }

    @Override
    public void onPayInfoSuccess(String psd) {
        // Switches on the paymentCode set in clickPay; the default branch does nothing, since only
        // these two codes are ever assigned.
        switch (paymentCode) {
            case "alipay_app":
                payHelper.payAli(getActivity(), psd);
                break;
            case "wxpay_app":
                payHelper.payWX(getActivity(), psd);
                break;
            default:
                break;
        }
    }

    @Override
    protected void backClick() {
        // Back goes through a confirm dialog instead of closing at once; only the dialog's
        // positive button finishes the activity.
        showFinishDialog();
    }

    private void showFinishDialog() {
        new IOSDialog(getContext())
                .builder()
                .setCancelable(false)
                .setTitle("确认退出")
                .setMsg("优惠不等人，确认退出吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", view -> finish())
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets PayHelper release what it holds once the activity is gone.
        this.payHelper.onDestroy();
    }


    /**
     * 布局资源
     */
    @Override
    public Object layoutContain() {
        return R.layout.activity_buy_vip_result;
    }

    /**
     * 初始化Presenter
     */
    @Override
    public ConfirmBuyVipPresenter initPresenter() {
        return new ConfirmBuyVipPresenter(getContext(), this, new ConfirmBuyVipModel());
    }

    /**
     * activity 启动方式
     */
    public static void startAction(Context context, int flag, String id, String extra) {
        // The extra keys must match those read in parseIntent; no launch options are passed.
        ActivityCompat.startActivity(context,
                new Intent(context, ConfirmBuyVipActivity.class)
                        .putExtra("flag", flag)
                        .putExtra("id", id)
                        .putExtra("extra", extra), null);
    }

}
