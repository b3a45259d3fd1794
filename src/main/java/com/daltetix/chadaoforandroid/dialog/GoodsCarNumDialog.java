/*
 * Shows an AlertDialog with one text field for a goods quantity or price and passes the confirmed
 * text to OnConfirmNumListener. The constructor builds the dialog at once and prefills the field,
 * so the setters can change the title, input type and value right away, before show. Confirm
 * checks the entered text and keeps the dialog open on a rejected value, while Cancel simply
 * closes it.
 */
package com.daltetix.chadaoforandroid.dialog;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.StringUtils;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.filter.MoneyValueFilter;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;

import java.lang.ref.WeakReference;

/**
 * content:输入商品数量、价格的对话框
 */
public class GoodsCarNumDialog implements View.OnClickListener {

    public Context mContext;
    private AlertDialog alertDialog;
    /**
     * Holds the initial value, then whatever setGoodsNum stores, then the text read at Confirm.
     */
    public String goodsNum;
    private EditText etGoodsCarNumDialog;
    private TextView tvGoodsCarNumDialogCancel;
    private TextView tvGoodsCarNumDialogConfirm;
    private TextView tvGoodNumberTitle;

    private OnConfirmNumListener listener;

    public GoodsCarNumDialog(Context mContext, String goodsNum) {
        //弱引用持有
        WeakReference<Context> wr = new WeakReference<Context>(mContext);

        this.mContext = wr.get();
        this.goodsNum = goodsNum;
        initDialogView();
    }

    private void initDialogView() {
        alertDialog = new AlertDialog.Builder(mContext, R.style.dialog_minor).create();
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_goods_num, null);
        etGoodsCarNumDialog = view.findViewById(R.id.etGoodsCarNumDialog);
        tvGoodsCarNumDialogCancel = view.findViewById(R.id.tvGoodsCarNumDialogCancel);
        tvGoodsCarNumDialogConfirm = view.findViewById(R.id.tvGoodsCarNumDialogConfirm);
        ///数量/单价
        tvGoodNumberTitle = view.findViewById(R.id.tvGoodNumberTitle);

        etGoodsCarNumDialog.setText(goodsNum);

        alertDialog.setView(view);
        alertDialog.setCanceledOnTouchOutside(false);

        initListener();
    }

    ///设置数量或价格
    public void setGoodNumberTitle(String goodPriceOrUnit) {
        tvGoodNumberTitle.setText(goodPriceOrUnit);
    }

    ///设置数量的输入类型,0：输入整数 其他：输入对应位数的小数
    public void setInputNumber(int floatNum) {
        // A value of 0 allows whole numbers only. Any other value switches to decimal input and
        // installs a MoneyValueFilter, set up with setDigits(floatNum), as the key listener.
        if (floatNum == 0) {
            etGoodsCarNumDialog.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            etGoodsCarNumDialog.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
            MoneyValueFilter filter = new MoneyValueFilter().setDigits(floatNum);
            etGoodsCarNumDialog.setKeyListener(filter);
        }
    }

    private void initListener() {
        tvGoodsCarNumDialogCancel.setOnClickListener(this);
        tvGoodsCarNumDialogConfirm.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvGoodsCarNumDialogConfirm) {
            goodsNum = Utils.getData(etGoodsCarNumDialog);
            // An empty entry shows an error toast and returns, so the dialog stays open for a new
            // entry.
            if (StringUtils.isEmpty(goodsNum)) {
                XToastUtils.error("请输入商品数量！");
                return;
            }
            // Only the exact text "0" is rejected; "0.0" or "00" get past this check.
            if (TextUtils.equals("0", goodsNum)) {
                XToastUtils.error("商品数量不能为0！");
                return;
            }
            // Without a listener, Confirm returns before dismiss, so the dialog stays open.
            if (listener == null) {
                return;
            }
            // Focus is cleared before the callback runs and before the dismiss that follows.
            etGoodsCarNumDialog.clearFocus();
            listener.confirmNumListener(goodsNum);
        }

        // Reached after a successful confirm, or from any other clicked view, which here can only
        // be Cancel.
        alertDialog.dismiss();
    }

    ///设置商品数量
    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
        // The field keeps the raw value, but the text box shows "0" when that value is empty. The
        // cursor then moves to the end, for example index 2 after "12".
        if (Utils.isEmpty(goodsNum)) {
            goodsNum = "0";
        }
        etGoodsCarNumDialog.setText(goodsNum);
        etGoodsCarNumDialog.setSelection(goodsNum.length());
    }

    //设置商品数量的点击监听
    public void setOnConfirmNumberListener(OnConfirmNumListener listener) {
        this.listener = listener;
    }

    //显示对话框
    public void show() {
        // Calling show while the dialog is already visible does nothing.
        if (alertDialog != null && !alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    /**
     * 内容：确认商品数量的监听
     */
    public interface OnConfirmNumListener {
        void confirmNumListener(String goodsNum);
    }
}
