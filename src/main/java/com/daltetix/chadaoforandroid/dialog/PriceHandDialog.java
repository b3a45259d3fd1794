/*
 * Reuses the dialog_alert_price layout to tell the user how many goods still need a purchase price
 * entered by hand. onCreate fills the layout and relabels its two buttons. Any tap dismisses the
 * dialog, then reports "not now" or "add now" to the IOnPriceHandListener.
 */
package com.daltetix.chadaoforandroid.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.daltetix.chadaoforandroid.R;

/**
 * 功能描述： 手动输入进货价提示
 **/
public class PriceHandDialog extends AppCompatDialog implements View.OnClickListener {

    private IOnPriceHandListener listener;
    private TextView dialogAlertPriceTitle;

    public PriceHandDialog(Context context) {
        super(context, R.style.Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_alert_price);
        initView();
        initListener();
    }

    private void initView() {
        TextView tvNo = findViewById(R.id.dialogAlertPriceNo);
        TextView tvGo = findViewById(R.id.dialogAlertPriceGo);
        // Kept as a field so setCountText can rewrite the title after creation.
        dialogAlertPriceTitle = findViewById(R.id.dialogAlertPriceTitle);
        tvNo.setText("暂不处理");
        tvGo.setText("立即添加");
        tvNo.setOnClickListener(this);
        tvGo.setOnClickListener(this);
    }

    private void initListener() {

    }

    @Override
    public void onClick(View v) {
        //隐藏
        dismiss();
        // Dismiss has already run, so the listener is called with the dialog closed; with no
        // listener, a tap just closes it.
        switch (v.getId()) {
            case R.id.dialogAlertPriceNo:
                if (listener != null) {
                    listener.onPriceHandListenerNo();
                }
                break;
            case R.id.dialogAlertPriceGo:
                if (listener != null) {
                    listener.onPriceHandListenerGo();
                }
                break;
            default:
                break;
        }
    }

    public void setOnPriceHandListener(IOnPriceHandListener iOnPriceHandListener) {
        this.listener = iOnPriceHandListener;
    }

    public void setCountText(String count) {
        // The title view is only found in onCreate, so this needs the dialog to have been shown
        // first; count "3" puts 3 in place of %s.
        dialogAlertPriceTitle.setText(String.format("还有%s种商品，系统无法添加进货价，请手动输入", count));
    }

    public interface IOnPriceHandListener {
        /**
         * 不处理
         **/
        void onPriceHandListenerNo();

        /**
         * 立即添加
         **/
        void onPriceHandListenerGo();
    }


}
