/*
 * Single-input dialog for changing or discounting an order, with a price line above one text
 * field. The caller sets a tag, then fills the field with setEditText, whose input type depends on
 * that tag. Confirm validates the text, closes the dialog, and hands the tag and text to
 * IOnStateClick, so one dialog can serve several kinds of edit. Cancel only closes.
 */
package com.daltetix.chadaoforandroid.dialog;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.Utils;

import java.lang.ref.WeakReference;

/**
 * 功能描述： 更改或打折对话框
 **/
public class RecOrderStateDialog implements View.OnClickListener {
    private AlertDialog alertDialog;
    /**
     * Raw WeakReference to the context. If the context is already gone in the constructor, no
     * dialog or views are created and show() does nothing.
     */
    private final WeakReference mReference;
    private EditText etDialogDiscount;
    private TextView tvDialogCancelDiscount, tvDialogOkDiscount;
    private TextView tvBillDialogPrice;
    private IOnStateClick clickListener;
    /**
     * Chooses the input type in setEditText and is passed back unchanged in clickItem; it is 0 by
     * default.
     */
    private int tag;

    public RecOrderStateDialog(Context context) {
        mReference = new WeakReference(context);
        initDialog();
    }

    private void initDialog() {
        if (mReference.get() == null) return;
        Context context = (Context) mReference.get();
        alertDialog = new AlertDialog.Builder(context, R.style.dialog_minor).create();
        alertDialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_layout_input,
                null);
        alertDialog.setView(view);
        etDialogDiscount = view.findViewById(R.id.etDialogDiscount);
        tvDialogCancelDiscount = view.findViewById(R.id.tvDialogCancelDiscount);
        tvBillDialogPrice = view.findViewById(R.id.tvBillDialogPrice);
        tvDialogOkDiscount = view.findViewById(R.id.tvDialogOkDiscount);
        initClick();
    }

    /**
     * 功能描述： 设置点击监听
     **/
    private void initClick() {
        tvDialogCancelDiscount.setOnClickListener(this);
        tvDialogOkDiscount.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvDialogCancelDiscount:
                dismiss();
                break;
            case R.id.tvDialogOkDiscount:
                // With no listener, the Confirm tap is ignored and the dialog stays open.
                if (clickListener == null) return;
                String dialogData = Utils.getData(etDialogDiscount);
                // checkDataNull is given an error string id for empty text; a false result leaves
                // the dialog open.
                boolean checkResult = Utils.checkDataNull(dialogData, R.string.str_data_empty_error);
                if (!checkResult) return;
                // The dialog closes before the callback, so the listener sees it already
                // dismissed.
                dismiss();
                clickListener.clickItem(tag, dialogData);
                break;
            default:
                break;
        }
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    /**
     * 功能描述： 设置订单的总额
     **/
    public void setText(String text) {
        tvBillDialogPrice.setText(text);
    }

    /**
     * 功能描述： 设置输入框，根据tag的值改变初始值，以及一些限制
     **/
    public void setEditText(String text) {
        // Call setTag first, because the type chosen below reads the current tag. For tag 0 the
        // field takes decimal numbers; any other tag allows free text.
        text = NumberUtil.replaceStrZero(text);
        if (tag == 0) {
            etDialogDiscount.setInputType(InputType.TYPE_CLASS_NUMBER |
                    InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            etDialogDiscount.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        etDialogDiscount.setText(text);
        //不为空时光标移到末尾
        if (!Utils.isEmpty(text)) {
            // Example: text "8.5" has length 3, so the cursor goes to index 3, after the last
            // character.
            int length = text.length();
            etDialogDiscount.setSelection(length);
        }
    }

    private void dismiss() {
        if (alertDialog == null) return;
        alertDialog.dismiss();
    }

    public void show() {
        if (alertDialog == null) return;
        alertDialog.show();
    }

    public void onDestroy() {
        if (mReference != null) {
            mReference.clear();
        }
    }


    public interface IOnStateClick {
        void clickItem(int tag, String dialogData);
    }

    public void setOnViewClick(IOnStateClick iOnStateClick) {
        this.clickListener = iOnStateClick;
    }

}
