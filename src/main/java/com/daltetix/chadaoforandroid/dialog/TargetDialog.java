/*
 * Modal AlertDialog that asks for a monthly target amount and passes the typed text to an
 * OnInputListener. The constructor inflates the layout, binds its three views through ButterKnife
 * and keeps the Unbinder so onDestroy can release them. MoneyValueFilter is installed as the input
 * field's key listener. On confirm, the dialog dismisses and delivers the text only when
 * Utils.checkDataNull accepts it and a listener is set. Cancel just dismisses.
 */
package com.daltetix.chadaoforandroid.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.filter.MoneyValueFilter;
import com.daltetix.chadaoforandroid.utils.Utils;

import java.lang.ref.WeakReference;

/**
 * 数据看板月目标
 */
public class TargetDialog implements View.OnClickListener {

    private Context mContext;

    private AlertDialog alertDialog;

    @BindView(R.id.etInputTarget)
    AppCompatEditText etInputTarget;
    @BindView(R.id.tvCancelTarget)
    TextView tvCancelTarget;
    @BindView(R.id.tvConfirmTarget)
    TextView tvConfirmTarget;

    private Unbinder unbinder;

    public TargetDialog(Context mContext) {
        this.mContext = new WeakReference<>(mContext).get();
        initDialog();
    }

    private void initDialog() {
        alertDialog = new AlertDialog.Builder(mContext, R.style.dialog_minor).create();
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_input_target, null);
        alertDialog.setView(inflate);
        // Binds into this plain object, using the inflated view as the source. The returned
        // Unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this, inflate);
        initView();
    }

    private void initView() {
        etInputTarget.setKeyListener(new MoneyValueFilter());

        tvCancelTarget.setOnClickListener(this);
        tvConfirmTarget.setOnClickListener(this);
    }

    /**
     * 销毁对话框
     */
    public void dismiss() {
        // The isShowing checks make dismiss and show do nothing when the dialog is already in the
        // requested state.
        if (alertDialog != null && alertDialog.isShowing())
            alertDialog.dismiss();
    }

    /**
     * 显示对话框
     */
    public void show() {
        if (alertDialog != null && !alertDialog.isShowing())
            alertDialog.show();
    }

    /**
     * 输入监听
     */
    private OnInputListener listener;

    /**
     * 监听
     * @param listener 输入监听
     */
    public void setListener(OnInputListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancelTarget:
                dismiss();
                break;
            case R.id.tvConfirmTarget:
                String turnOver = Utils.getData(etInputTarget);
                if (Utils.checkDataNull(turnOver, R.string.str_input_now_month_target_hint)) {
                    if (listener != null) {
                        // Dismisses before the callback, so the listener runs with the dialog
                        // already closed.
                        dismiss();
                        listener.onInputNum(turnOver);
                    }
                }
                break;
            default:
                break;
        }
    }

    public interface OnInputListener {
        void onInputNum(String num);
    }

    /**
     * 释放ButterKnife
     */
    public void onDestroy() {
        // After this, the bound view fields are null, so onClick must not run afterwards. A second
        // call throws from unbind.
        if (unbinder != null)
            unbinder.unbind();
    }

}
