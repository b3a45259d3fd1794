/*
 * Shows a dialog with one numeric field and Cancel/OK buttons that does not close on an outside
 * touch, and passes the trimmed entry together with the stored shopERID to an IDeedListener. The
 * constructor builds the whole view tree at once, so setNumber, setShopERID and
 * setOnOkClickListener can be called before show. OK does nothing without a listener, and it keeps
 * the dialog open with an error toast when the field is empty.
 */
package com.daltetix.chadaoforandroid.ui.staff.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.StringUtils;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.filter.MoneyValueFilter;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;

import java.lang.ref.WeakReference;

public class DeedDialog implements View.OnClickListener {

    private Context mContext;
    private AlertDialog alertDialog;
    private EditText etDialogDeed;
    private TextView tvDialogCancelDeed;
    private TextView tvDialogOkDeed;
    private IDeedListener clickListener;
    private String shopERID;

    public DeedDialog(Context context) {
        WeakReference<Context> reference = new WeakReference<>(context);
        this.mContext = reference.get();
        initDialog();
    }

    private void initDialog() {
        alertDialog = new AlertDialog.Builder(mContext, R.style.dialog_minor).create();
        alertDialog.setCanceledOnTouchOutside(false);
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_deed_layout, null);
        alertDialog.setView(rootView);
        etDialogDeed = rootView.findViewById(R.id.etDialogDeed);
        tvDialogCancelDeed = rootView.findViewById(R.id.tvDialogCancelDeed);
        tvDialogOkDeed = rootView.findViewById(R.id.tvDialogOkDeed);
        // Typing goes through MoneyValueFilter, set as the field's key listener.
        etDialogDeed.setKeyListener(new MoneyValueFilter());
        initListener();
    }

    private void initListener() {
        tvDialogCancelDeed.setOnClickListener(this);
        tvDialogOkDeed.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvDialogCancelDeed:
                dismiss();
                break;
            case R.id.tvDialogOkDeed:
                // Without a listener, OK returns early and the dialog stays open.
                if (clickListener == null) return;
                String trim = etDialogDeed.getText().toString().trim();
                // Whitespace-only input trims to empty and is rejected just like an empty field.
                if (StringUtils.isEmpty(trim)) {
                    XToastUtils.error("请输入数据！");
                    return;
                }
                // The dialog closes before the callback, so the listener runs with it already
                // dismissed.
                dismiss();
                // shopERID is null here unless setShopERID was called beforehand.
                clickListener.onSelectDeed(trim, shopERID);
                break;
        }

    }


    public void show() {
        // The isShowing guard makes a second show while visible do nothing.
        if (alertDialog != null && !alertDialog.isShowing()) {
            alertDialog.show();
        }

    }


    public void setOnOkClickListener(IDeedListener listener) {
        this.clickListener = listener;
    }

    private void dismiss() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    public void setNumber(String initPerformance) {
        if (etDialogDeed == null) return;
        // Fills the field with NumberUtil.replaceZero of the value and puts the cursor at the end
        // of that text.
        etDialogDeed.setText(NumberUtil.replaceZero(initPerformance));
        etDialogDeed.setSelection(NumberUtil.replaceZero(initPerformance).length());

    }

    public void setShopERID(String shopERID) {
        this.shopERID = shopERID;
    }


    /**
     * Receives the trimmed input and the shopERID that was current when OK was pressed.
     */
    public interface IDeedListener {
        void onSelectDeed(String value, String shopERID);
    }
}
