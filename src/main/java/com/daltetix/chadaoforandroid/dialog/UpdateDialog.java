/*
 * Update prompt built on an AlertDialog with a message text plus cancel and confirm buttons. The
 * constructor inflates the layout and wires both buttons. setMsg and setConfirmUpdateListener
 * return this, so calls can be chained before show. Confirm notifies the listener and then falls
 * through to the cancel case, so both buttons close the dialog.
 */
package com.daltetix.chadaoforandroid.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.daltetix.chadaoforandroid.R;

/**
 * 更新 dialog
 */
public class UpdateDialog implements View.OnClickListener {

    private Context mContext;

    private AlertDialog alertDialog;
    private ConfirmUpdateListener listener;

    private TextView txtUpdateInfo;
    private Button btnCancelUpdate, btnConfirmUpdate;

    public UpdateDialog(Context mContext) {
        this.mContext = mContext;
        initDialogData();
    }

    /**
     * Returns this, though the constructor ignores the value.
     */
    private UpdateDialog initDialogData() {
        alertDialog = new AlertDialog.Builder(mContext, R.style.dialog_minor).create();
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_update_dialog, null);
        alertDialog.setView(inflate);

        txtUpdateInfo = inflate.findViewById(R.id.txtUpdateInfo);
        btnCancelUpdate = inflate.findViewById(R.id.btnCancelUpdate);
        btnConfirmUpdate = inflate.findViewById(R.id.btnConfirmUpdate);

        initListener();
        return this;
    }

    private void initListener() {
        btnCancelUpdate.setOnClickListener(this);
        btnConfirmUpdate.setOnClickListener(this);
    }

    public UpdateDialog setMsg(String info) {
        txtUpdateInfo.setText(info);
        return this;
    }

    public void show() {
        if (alertDialog != null && !alertDialog.isShowing())
            alertDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // There is no break here: after the callback, control falls into the cancel case and
            // dismisses, so confirm closes the dialog even without a listener.
            case R.id.btnConfirmUpdate:
                if (listener != null) {
                    listener.confirmUpdate();
                }
            case R.id.btnCancelUpdate:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Private, so callers outside this class have no way to close the dialog through it.
     */
    private void dismiss() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    public UpdateDialog setConfirmUpdateListener(ConfirmUpdateListener listener) {
        this.listener = listener;
        return this;
    }

    public interface ConfirmUpdateListener {
        void confirmUpdate();
    }
}
