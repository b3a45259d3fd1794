/*
 * Receives WeChat Pay results and passes them on through EventBus. onCreate shows a layout and,
 * after a 500 ms delay, creates the IWXAPI and hands it the launching intent with this activity as
 * the handler. onNewIntent does the same for later intents. onResp turns the result code into a
 * MsgEvent and closes the activity.
 */
package com.daltetix.chadaoforandroid.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.event.MsgEvent;
import com.daltetix.chadaoforandroid.utils.LogUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 微信支付回调方法
 */
public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    /**
     * Assigned only inside the delayed callback, so it is null for the first 500 ms after
     * onCreate.
     */
    private IWXAPI api;
    private Handler handler = new Handler();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wx_pay_dialog);
        handler.postDelayed(() -> {
            api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
            api.handleIntent(getIntent(), this);
        },500);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() returning the newest intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending delayed callback so it cannot run after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtil.logi("err",resp.errCode,resp.errStr);
        // Each of the three codes posts a MsgEvent with the same number and text "success", "fail"
        // or "cancel"; any other code posts nothing but still finishes.
        if (resp.errCode == 0){//支付成功
            EventBus.getDefault().post(new MsgEvent("success", 1001001));
        }else if (resp.errCode == -1){
            EventBus.getDefault().post(new MsgEvent("fail", 1001001));
        } else if (resp.errCode == -2){
            EventBus.getDefault().post(new MsgEvent("cancel", 1001001));
        }
        finish();
    }

    /**
     * The empty body ignores back presses, so the screen closes only through finish() in onResp.
     */
    @Override
    public void onBackPressed() {
    }
}
