/*
 * Two-button price prompt built on a plain Dialog. Its layout is set in onCreate, so its views
 * exist only once the dialog is first shown. Either button closes it, and only the "go" button
 * then calls the registered IOnPriceAlertListener.
 */
package com.daltetix.chadaoforandroid.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltetix.chadaoforandroid.R;

/**
 * 功能描述： 价格提示
 **/
public class PriceAlertDialog extends Dialog implements View.OnClickListener {

    private IOnPriceAlertListener listener;

    public PriceAlertDialog(Context context) {
        super(context, R.style.Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_alert_price);
        initView();
    }

    private void initView() {
        TextView tvNo = findViewById(R.id.dialogAlertPriceNo);
        TextView tvGo = findViewById(R.id.dialogAlertPriceGo);
        tvNo.setOnClickListener(this);
        tvGo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        //隐藏
        dismiss();
        // Dismiss runs before this switch, so every tap closes the dialog, even when no listener
        // is set.
        switch (v.getId()) {
            case R.id.dialogAlertPriceNo:
                // The "no" button needs nothing beyond the dismiss above.
                break;
            case R.id.dialogAlertPriceGo:
                if (listener != null) {
                    listener.onPriceAlertListenerGo();
                }
                break;
            default:
                break;
        }
    }

    /**
     * May be set before or after show(), since onClick reads the field at tap time.
     */
    public void setOnPriceAlertListener(IOnPriceAlertListener iOnPriceAlertListener) {
        this.listener = iOnPriceAlertListener;
    }

    public interface IOnPriceAlertListener {
        /**
         * 确认前往监听
         **/
        void onPriceAlertListenerGo();
    }


}
