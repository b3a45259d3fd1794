/*
 * Password prompt shown before paying an order. The constructor builds an AlertDialog with
 * layout_in_pwd straight away, so every setter works before show(). The caller sets the amount and
 * a PwdCompleteListener. When VerifyCodeEditText reports a full entry, onComplete passes the typed
 * password to that listener, while the close text only dismisses. Completion does not close the
 * dialog, which leaves dismiss() and clearInput() to the caller.
 */
package com.daltetix.chadaoforandroid.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.widget.edittext.verify.VerifyCodeEditText;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;

/**
 * 功能描述： 订单支付的对话框
 **/
public class OrderPayPwdDialog implements View.OnClickListener, VerifyCodeEditText.OnInputListener {

    /**
     * The context is held weakly and read only while the constructor builds the dialog.
     */
    private final WeakReference<Context> weakReference;

    private AlertDialog alertDialog;

    private VerifyCodeEditText etInPutPwd;
    private PwdCompleteListener listener;
    private TextView tvInPutPwdMoney;

    private View view;

    public OrderPayPwdDialog(Context context) {
        weakReference = new WeakReference<>(context);
        initDialog();
    }

    /**
     * 功能描述： 初始化dialog
     **/
    private void initDialog() {
        // Uses the dialog_minor theme. The layout is inflated with no parent because setView
        // supplies the container.
        alertDialog = new AlertDialog.Builder(weakReference.get(),
                R.style.dialog_minor).create();
        view = LayoutInflater.from(weakReference.get())
              .inflate(R.layout.layout_in_pwd, null);
        alertDialog.setView(view);
        initView();
    }

    /**
     * 功能描述： 初始化控件
     **/
    private void initView() {
        TextView tvInputPwdClose = view.findViewById(R.id.tvInPutPwdClose);
        tvInPutPwdMoney = view.findViewById(R.id.tvInPutPwdMoney);
        TextView tvPwdDialog = view.findViewById(R.id.tvPwdDialog);
        etInPutPwd = view.findViewById(R.id.etInPutPwd);
        tvPwdDialog.setText("支付");
        // The close view also carries the prompt line, and tapping it dismisses the dialog.
        tvInputPwdClose.setText("请输入余额密码");
        tvInputPwdClose.setOnClickListener(this);
        etInPutPwd.setOnInputListener(this);
    }

    /**
     * 功能描述： 隐藏dialog
     **/
    public void dismiss() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvInPutPwdClose:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 功能描述： 设置监听
     **/
    public void setOnInputFinishListener(PwdCompleteListener listener) {
        this.listener = listener;
    }

    /**
     * 功能描述： 设置金额
     **/
    public void setMoneyNumber(String money) {
        // Shows the amount run through NumberUtil.getNoZeroCurrency, unlike setPrice, which writes
        // the given text with a yen prefix.
        Utils.setData(tvInPutPwdMoney, NumberUtil.getNoZeroCurrency(money));
    }

    /**
     * 功能描述： 显示
     **/
    public void show() {
        if (alertDialog != null) {
            alertDialog.show();
        }
    }

    /**
     * 功能描述： 清空输入
     **/
    public void clearInput() {
        etInPutPwd.clearInputValue();
    }

    public void setPrice(String textPrice) {
        if (tvInPutPwdMoney != null) {
            // For example, textPrice "12.50" shows as "¥ 12.50"; the string is inserted as given.
            tvInPutPwdMoney.setText(MessageFormat.format("¥ {0}", textPrice));
        }
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        if (alertDialog != null) {
            alertDialog.setOnDismissListener(listener);
        }
    }

    @Override
    public void onChange(String value) {

    }

    @Override
    public void onComplete(String value) {
        // Without a listener, a completed password is dropped.
        if (listener != null) {
            this.listener.onPwdComplete(value);
        }
    }

    @Override
    public void onClear() {

    }


    public interface PwdCompleteListener {
        void onPwdComplete(String pwdValue);
    }

}
