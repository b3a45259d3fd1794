/*
 * Starts a WeChat payment and reports how it ended through IPayResultListener. payWX copies the
 * server's datas fields into a PayReq, registers this helper on the default EventBus, then hands
 * the request to the WeChat SDK. The outcome arrives later as a MsgEvent on the main thread, and
 * onWXPayEvent maps it to success or failure. onDestroy must be called when the owning screen
 * ends, because it is what unregisters from EventBus and drops the listener.
 */
package com.daltetix.chadaoforandroid.helper.pay;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.daltetix.chadaoforandroid.event.MsgEvent;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 第三方支付: builds the WeChat PayReq from the pay info the server returned (datas) and sends it
 * with IWXAPI; the result comes back from WXPayEntryActivity as MsgEvent code 1001001.
 */
public class PayHelper {

    private static final int WX_PAY_CODE = 1001001;

    private IPayResultListener listener;

    public PayHelper(IPayResultListener listener) {
        this.listener = listener;
    }

    public void payWX(AppCompatActivity activity, String payInfo) {
        // payInfo must be a JSON object whose datas object holds the seven keys read below; their
        // values are copied into the request unchanged.
        JSONObject datas = JSON.parseObject(payInfo).getJSONObject("datas");
        PayReq req = new PayReq();
        req.appId = datas.getString("appid");
        req.partnerId = datas.getString("partnerid");
        req.prepayId = datas.getString("prepayid");
        req.packageValue = datas.getString("package");
        req.nonceStr = datas.getString("noncestr");
        req.timeStamp = datas.getString("timestamp");
        req.sign = datas.getString("sign");
        IWXAPI api = WXAPIFactory.createWXAPI(activity, req.appId);
        api.registerApp(req.appId);
        // Registration comes before sendReq so the result event cannot arrive unheard; the guard
        // matters because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // No WeChat app to take the request: the order stays unpaid.
        if (!api.sendReq(req) && listener != null) listener.onPayFail();
    }

    /**
     * No Alipay SDK is in this build, so an Alipay order can't be paid here: it stays unpaid.
     */
    public void payAli(AppCompatActivity activity, String payInfo) {
        if (listener != null) listener.onPayFail();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXPayEvent(MsgEvent event) {
        // Other MsgEvents share the bus, so only code 1001001 is handled; after onDestroy the
        // listener is null and late results are dropped.
        if (event.getCode() != WX_PAY_CODE || listener == null) return;
        if ("success".equals(event.getName())) listener.onPaySuccess();
        else listener.onPayFail();
    }

    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        listener = null;
    }

    public interface IPayResultListener {
        void onPaySuccess();

        void onPayFail();
    }
}
