/*
 * Payment-code dialog for a checkout. The constructor stores the payment type, the WeChat and
 * Alipay code images, the amount and each channel's setting, then builds the AlertDialog and wires
 * the clicks. Nothing fills the amount label or the code area until setPayMemCode runs initData.
 * initData picks the Alipay or WeChat icon and, from that channel's setting, either a fixed payee
 * code to confirm by hand or a scan entry that starts platform scanning. Every tap closes the
 * dialog and then calls the IOnclickListener.
 */
package com.daltetix.chadaoforandroid.dialog;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.Utils;

/**
 * 功能描述： 根据传入的付款码的类型，是判断是微信还是支付宝，然后显示规定好的界面
 **/
public class QrCodeDialog implements View.OnClickListener {

    private AlertDialog alertDialog;
    private AppCompatActivity mAct;
    private AppCompatImageView iv_dialog_close_dis;
    private AppCompatImageView iv_dialog_code;
    private AppCompatImageView iv_pay_way_biao;
    private FrameLayout fl_dialog_payway_sao;
    private TextView tv_shou_money;
    private TextView tv_dialog_pay_way_de;
    private Button bt_get_money_payway;
    private String payMenCode;
    private String wxPayCode;
    /**
     * 收款金额
     **/
    private String price;
    private String alipayCode;
    private IOnclickListener listener;
    /**
     * Per-channel mode: only the exact text "2" shows that channel's fixed code image; anything
     * else shows the scan entry.
     */
    private String alicodeSet;
    private String wxcodeSet;

    public QrCodeDialog(AppCompatActivity activity, String payMenCode, String wxPayCode, String alipayCode, String price, String wxcodeSet,
                        String alicodeSet) {
        mAct = activity;
        this.payMenCode = payMenCode;
        this.wxPayCode = wxPayCode;
        this.alipayCode = alipayCode;
        this.price = price;
        this.alicodeSet = alicodeSet;
        this.wxcodeSet = wxcodeSet;
        initDialog();
    }

    private void initDialog() {
        alertDialog = new AlertDialog.Builder(mAct, R.style.dialog_minor)
                .create();
        // Outside taps are ignored, so the close icon or an action button closes it.
        alertDialog.setCanceledOnTouchOutside(false);
        View inflate = LayoutInflater.from(mAct).inflate(R.layout.dialog_pay_code, null);
        alertDialog.setView(inflate);
        iv_dialog_close_dis = inflate.findViewById(R.id.iv_dialog_close_dis);
        tv_shou_money = inflate.findViewById(R.id.tv_shou_money);
        iv_dialog_code = inflate.findViewById(R.id.iv_dialog_code);
        iv_pay_way_biao = inflate.findViewById(R.id.iv_pay_way_biao);
        tv_dialog_pay_way_de = inflate.findViewById(R.id.tv_dialog_pay_way_de);
        bt_get_money_payway = inflate.findViewById(R.id.bt_get_money_payway);
        fl_dialog_payway_sao = inflate.findViewById(R.id.fl_dialog_payway_sao);
        initListener();
    }

    /**
     * Rebuilds the view from the stored fields. It runs from setPayMemCode, so changing the type
     * and calling that again swaps the layout.
     */
    private void initData() {
        Utils.setData(tv_shou_money, NumberUtil.getNoZeroCurrency(price));

        /*
         * 显示支付宝或者微信的通码
         * */
        if (TextUtils.equals("alipay", payMenCode) ||
                TextUtils.equals("ialipay", payMenCode)) {
            //标识
            iv_pay_way_biao.setBackgroundResource(R.drawable.ali_icon);
            // Example: payMenCode "ialipay" with alicodeSet "2" shows the confirm button, hides
            // the scan frame and loads alipayCode into the image. alicodeSet "1" does the reverse
            // and loads nothing.
            if (TextUtils.equals("2", alicodeSet)) {
                //支付宝二维码进行点击查看

                tv_dialog_pay_way_de.setText("顾客扫一扫，向我付款");
                bt_get_money_payway.setVisibility(View.VISIBLE);
                fl_dialog_payway_sao.setVisibility(View.GONE);
                // Disk caching is off (DiskCacheStrategy.NONE), so the code image is not read from
                // or written to Glide's disk cache.
                GlideUtil.glideDefaultLoader(mAct, alipayCode, true, DiskCacheStrategy.NONE, iv_dialog_code);

            } else {
                tv_dialog_pay_way_de.setText("顾客扫一扫，支付到平台");
                bt_get_money_payway.setVisibility(View.GONE);
                fl_dialog_payway_sao.setVisibility(View.VISIBLE);
            }

        } else {
            // Any type other than the two Alipay values lands here, so an unknown or null type is
            // shown as WeChat.
            iv_pay_way_biao.setBackgroundResource(R.drawable.wx_icon);
            if (TextUtils.equals("2", wxcodeSet)) {
                //显示微信通码 微信通码二维码进行点击查看
                tv_dialog_pay_way_de.setText("顾客扫一扫，向我付款");
                bt_get_money_payway.setVisibility(View.VISIBLE);
                fl_dialog_payway_sao.setVisibility(View.GONE);
                GlideUtil.glideDefaultLoader(mAct, wxPayCode, true, DiskCacheStrategy.NONE, iv_dialog_code);
            } else {
                tv_dialog_pay_way_de.setText("顾客扫一扫，支付到平台");
                bt_get_money_payway.setVisibility(View.GONE);
                fl_dialog_payway_sao.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initListener() {
        fl_dialog_payway_sao.setOnClickListener(this);
        bt_get_money_payway.setOnClickListener(this);
        iv_dialog_close_dis.setOnClickListener(this);
    }

    /**
     * 功能描述： 设置二维码
     **/
    public void setImagePic(Bitmap bitmap) {
        // A null bitmap is ignored, which leaves the previous image in place.
        if (bitmap != null) {
            iv_dialog_code.setImageBitmap(bitmap);
        }
    }

    /**
     * 功能描述： 设置支付图标
     **/
    public void setPayMemCode(String payMemCode) {
        // The dialog shows no amount or mode until this is called, since initData runs only here.
        this.payMenCode = payMemCode;
        initData();
    }

    /**
     * 功能描述： 隐藏
     **/
    public void dismiss() {
        // The isShowing checks make show() and dismiss() do nothing when the dialog is already in
        // that state.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /**
     * 功能描述： 显示
     **/
    public void show() {
        if (alertDialog != null && !alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        alertDialog.setOnDismissListener(listener);
    }

    @Override
    public void onClick(View v) {
        // Closing first means every tap, including the close icon that falls to default, shuts the
        // dialog before any callback.
        dismiss();
        switch (v.getId()) {
            case R.id.fl_dialog_payway_sao:
                // initData shows the scan frame only in platform mode, so startQrCode fires only
                // then; confirmReception belongs to the fixed-code mode.
                listener.startQrCode();
                break;
            case R.id.bt_get_money_payway:
                listener.confirmReception();
                break;
            default:
                break;
        }
    }

    /**
     * 功能描述： 设置点击监听
     **/
    public void setQrCodeOnClickListener(IOnclickListener listener) {
        this.listener = listener;
    }

    /**
     * 功能描述 设置收钱的价格
     **/
    public void setOrderTotal(String orderTotal) {
        // Also updates the stored price, so a later setPayMemCode keeps this amount instead of the
        // constructor's.
        this.price = orderTotal;
        Utils.setData(tv_shou_money, NumberUtil.getNoZeroCurrency(orderTotal));
    }

    public boolean isShowing() {
        return alertDialog.isShowing();
    }

    public void onDestroy() {
        // Releases the activity held since construction.
        if (mAct != null) {
            mAct = null;
        }
    }

    public interface IOnclickListener {
        /**
         * 功能描述： 扫描二维码支付
         **/
        void startQrCode();

        /**
         * 功能描述： 通码查看 对收款进行确认
         **/
        void confirmReception();
    }
}
