/*
 * Builds a payment-method picker on an AlertDialog and shows or hides its five option rows based
 * on a string map passed to the constructor. The constructor inflates the layout, looks up the
 * views and applies visibility at once, so the map is read only during construction and later
 * changes to it have no effect. Callers then attach one shared click listener through
 * innerListener and call show and dismiss. The listener tells the rows apart by view id.
 */
package com.daltetix.chadaoforandroid.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import com.daltetix.chadaoforandroid.R;

import java.util.Map;

/**
 * 收款方式
 */
public class RecPayWayDialog {

    private Context mContext;

    private AlertDialog mAlertDialog;

    /**
     * The keys read are pos, money, card, alipay and wxpay. The map must be non-null, because
     * parsePageState calls get on it.
     */
    private final Map<String, String> payWayMap;

    private AppCompatImageView ivPayWayDialogClose;

    private TextView tvPayWayDialogSlotCard,           //刷卡
            tvPayWayDialogMoney,              //现金
            tvPayWayDialogBankCard,           //银行卡
            tvPayWayDialogAliPay,             //支付宝
            tvPayWayDialogWXPay;              //微信

    public RecPayWayDialog(Context context, Map<String, String> map) {
        this.mContext = context;
        this.payWayMap = map;
        initDialog();
    }

    private void initDialog() {
        // Created once per instance and reused by every show and dismiss call.
        mAlertDialog = new AlertDialog.Builder(mContext, R.style.dialog_minor).create();
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rec_pay_way, null);

        mAlertDialog.setView(inflate);

        ivPayWayDialogClose = inflate.findViewById(R.id.ivPayWayDialogClose);
        tvPayWayDialogSlotCard = inflate.findViewById(R.id.tvPayWayDialogSlotCard);
        tvPayWayDialogMoney = inflate.findViewById(R.id.tvPayWayDialogMoney);
        tvPayWayDialogBankCard = inflate.findViewById(R.id.tvPayWayDialogBankCard);
        tvPayWayDialogAliPay = inflate.findViewById(R.id.tvPayWayDialogAliPay);
        tvPayWayDialogWXPay = inflate.findViewById(R.id.tvPayWayDialogWXPay);
        parsePageState();
    }

    /**
     * 解析支付方式
     */
    private void parsePageState() {
        // Only the exact string "0" hides a row. A missing key gives null, and
        // TextUtils.equals("0", null) is false, so that row stays visible. For example, {pos=0,
        // money=1} hides only tvPayWayDialogSlotCard and leaves the other four rows shown.
        tvPayWayDialogSlotCard.setVisibility(TextUtils.equals("0", payWayMap.get("pos"))
                ? View.GONE : View.VISIBLE);

        tvPayWayDialogMoney.setVisibility(TextUtils.equals("0", payWayMap.get("money"))
                ? View.GONE : View.VISIBLE);

        tvPayWayDialogBankCard.setVisibility(TextUtils.equals("0", payWayMap.get("card"))
                ? View.GONE : View.VISIBLE);

        tvPayWayDialogAliPay.setVisibility(TextUtils.equals("0", payWayMap.get("alipay"))
                ? View.GONE : View.VISIBLE);

        tvPayWayDialogWXPay.setVisibility(TextUtils.equals("0", payWayMap.get("wxpay"))
                ? View.GONE : View.VISIBLE);
    }

    /**
     * Installs the same listener on the close icon and on all five rows, including rows hidden by
     * parsePageState. The listener must switch on the view id and must call dismiss itself,
     * because nothing here closes the dialog on click.
     */
    public void innerListener(View.OnClickListener listener) {
        ivPayWayDialogClose.setOnClickListener(listener);
        tvPayWayDialogSlotCard.setOnClickListener(listener);
        tvPayWayDialogMoney.setOnClickListener(listener);
        tvPayWayDialogBankCard.setOnClickListener(listener);
        tvPayWayDialogAliPay.setOnClickListener(listener);
        tvPayWayDialogWXPay.setOnClickListener(listener);
    }

    public void dismiss() {
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
        }
    }

    public void show() {
        if (mAlertDialog != null) {
            mAlertDialog.show();
        }
    }


}
