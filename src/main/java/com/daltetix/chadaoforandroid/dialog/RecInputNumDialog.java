/*
 * Dialog for entering a goods quantity, built in the constructor with the given starting value.
 * Callers can set a title, a decimal limit and a list position. Confirm checks the text, reports
 * it with that position through OnConfirmNumListener and closes; Cancel only closes. Input that
 * fails a check keeps the dialog open and shows an error toast.
 */
package com.daltetix.chadaoforandroid.dialog;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import com.blankj.utilcode.util.StringUtils;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.filter.MoneyValueFilter;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;

import java.lang.ref.WeakReference;

/**
 * 功能描述： 商品数量输入对话框
 **/
public class RecInputNumDialog implements View.OnClickListener {

    private final WeakReference<Context> mWeakReference;
    private TextView tvGoodsCarNumDialogCancel;
    private TextView tvGoodsCarNumDialogConfirm;
    /**
     * Last quantity seen. setGoodsNum and each Confirm tap overwrite it, even when that text is
     * then rejected.
     */
    public String goodsNum;
    private OnConfirmNumListener listener;
    public Context mContext;
    private AppCompatEditText etGoodsCarNumDialog;
    private TextView tvGoodNumberTitle;
    private AlertDialog alertDialog;

    /**
     * Item position handed back with the quantity; it stays 0 unless setPosition is called.
     */
    private int mPosition;

    public RecInputNumDialog(Context context, String goodsNum) {
        mWeakReference = new WeakReference<>(context);
        mContext = mWeakReference.get();
        this.goodsNum = goodsNum;
        initDialogView();
    }

    /**
     * 功能描述： 初始化dialog的
     **/
    private void initDialogView() {

        alertDialog = new AlertDialog.Builder(mContext, R.style.dialog_minor).create();
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_input_good_num, null);
        etGoodsCarNumDialog = inflate.findViewById(R.id.etGoodsCarNumDialog);
        tvGoodsCarNumDialogCancel = inflate.findViewById(R.id.tvGoodsCarNumDialogCancel);
        tvGoodsCarNumDialogConfirm = inflate.findViewById(R.id.tvGoodsCarNumDialogConfirm);
        tvGoodNumberTitle = inflate.findViewById(R.id.tvGoodNumberTitle);

        //显示数量
        etGoodsCarNumDialog.setText(NumberUtil.replaceZero(goodsNum));
        alertDialog.setView(inflate);
        // Outside taps are ignored, so the two buttons are the way to close it.
        alertDialog.setCanceledOnTouchOutside(false);
        initListener();
    }

    /**
     * 功能描述： 标题
     **/
    public void setGoodNumberTitle(String title) {
        tvGoodNumberTitle.setText(title);
    }

    public void setInputNumber(int decimal) {
        // With 0 decimals the field takes whole numbers only. With 2, it uses
        // TYPE_NUMBER_FLAG_DECIMAL and a MoneyValueFilter set by setDigits(2), which replaces the
        // field's key listener.
        if (decimal == 0) {
            etGoodsCarNumDialog.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            etGoodsCarNumDialog.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
            etGoodsCarNumDialog.setKeyListener(new MoneyValueFilter().setDigits(decimal));
        }
    }

    private void initListener() {
        tvGoodsCarNumDialogCancel.setOnClickListener(this);
        tvGoodsCarNumDialogConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Cancel has no case, so it reaches default and then the dismiss below.
        switch (v.getId()) {
            case R.id.tvGoodsCarNumDialogConfirm:
                //添加数量
                goodsNum = Utils.getData(etGoodsCarNumDialog);
                // These early returns skip the dismiss at the end, which keeps the dialog open for
                // a retry.
                if (StringUtils.isEmpty(goodsNum)) {
                    XToastUtils.error(R.string.str_please_input_num);
                    return;
                }

                // The test is a plain string match, so only the exact text "0" is refused here.
                if (TextUtils.equals("0", goodsNum)) {
                    XToastUtils.error(R.string.str_good_num_null_zero);
                    return;
                }

                // Without a listener, Confirm does nothing and the dialog stays open.
                if (listener == null) {
                    return;
                }

                etGoodsCarNumDialog.clearFocus();
                listener.confirmNumListener(goodsNum, mPosition);
                break;
            default:
                break;
        }
        //关闭dialog的
        alertDialog.dismiss();
    }

    /**
     * 功能描述： 设置数量
     **/
    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
        // Shown through replaceZero, as in the constructor.
        etGoodsCarNumDialog.setText(NumberUtil.replaceZero(goodsNum));
    }

    public void setOnConfirmNumberListener(OnConfirmNumListener onConfirmNumListener) {
        this.listener = onConfirmNumListener;
    }

    public interface OnConfirmNumListener {
        /**
         * 功能描述： 确认数量
         **/
        void confirmNumListener(String num, int position);
    }

    public void show() {
        // show() is skipped when the dialog is already visible.
        if (alertDialog != null && !alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    public void setPosition(int position) {
        this.mPosition = position;
    }

    public void onDestroy() {
        // Clears only the weak reference; mContext is a separate field and is left as it is.
        if (mWeakReference != null) {
            mWeakReference.clear();
        }
    }

}
