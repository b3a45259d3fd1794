/*
 * Verifies the account holder by SMS code before moving on to another screen. On start it reads a
 * flag from the intent and asks PwdVerifyPresenter for the account phone number. The response
 * fills phone, which both the send-code request and the check-code request use. A successful check
 * opens the pay-password setup screen for flag 0 or the card-binding screen for flag 1, then
 * closes this one.
 */
package com.daltetix.chadaoforandroid.ui.finance;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.model.finance.PwdVerifyModel;
import com.daltetix.chadaoforandroid.presenter.finance.PwdVerifyPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.CountDownButtonHelper;
import com.daltetix.chadaoforandroid.utils.LogUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.finance.IPwdVerifyView;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

/**
 * flag：0 为支付密码校验，1 为绑定银行卡校验
 */
public class PwdVerifyActivity extends BaseCreatorDialogActivity<PwdVerifyPresenter> implements IPwdVerifyView {

    @BindView(R.id.tvPwdPhone)
    AppCompatTextView tvPwdPhone;
    @BindView(R.id.etPayPwdVerify)
    AppCompatEditText etPayPwdVerify;
    @BindView(R.id.tvGetPwdVerify)
    SuperButton tvGetPwdVerify;
    @BindView(R.id.btnPwdNextStep)
    SuperButton btnPwdNextStep;
    private String phone;
    /**
     * Created in initView and started only after a code has been sent. It is cancelled in
     * onDestroy.
     */
    private CountDownButtonHelper countDown;
    /**
     * Read from the "flag" intent extra, and a missing extra gives 0. Any value other than 0 or 1
     * only closes the screen after a successful check.
     */
    private int mFlag;

    @Override
    protected int getActTitle() {
        return R.string.str_pay_pwd_verify_title;
    }

    @Override
    protected void initView() {
        // Wraps the get-code button with a count of 60. Nothing runs until start() is called.
        countDown = new CountDownButtonHelper(tvGetPwdVerify, 60);
    }

    @Override
    protected void initData() {
        // The flag is read before the phone request goes out, so it is already set when any
        // response arrives.
        parseIntent();
        sendNet();
    }

    private void parseIntent() {
        mFlag = getIntent().getIntExtra("flag", 0);
    }

    private void sendNet() {
        presenter.sendNetGetPhone(getNetTag());
    }

    @Override
    public void onPhoneSuccess(String result) {
        JSONObject jsonObject = JSON.parseObject(result);
        JSONObject datasJson = jsonObject.getJSONObject("datas");
        // Expects the phone number at datas.shoper_info.phone in the response JSON.
        JSONObject userInfoJson = datasJson.getJSONObject("shoper_info");
        phone = userInfoJson.getString("phone");
        // Without a phone number neither the send-code nor the check-code request has a number to
        // use, so the screen closes instead.
        if (StringUtils.isEmpty(phone)) {
            finish();
            return;
        }
        Utils.setData(tvPwdPhone,Utils.getPhoneColon(phone));
    }

    @Override
    protected void innerClickListener() {
        tvGetPwdVerify.setOnClickListener(this);
        btnPwdNextStep.setOnClickListener(this);
    }

    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            case R.id.tvGetPwdVerify:
                getVerify();
                break;
            case R.id.btnPwdNextStep:
                checkVerify();
                break;
            default:
                break;
        }
    }

    private void checkVerify() {
        String verify = Utils.getData(etPayPwdVerify);
        // Returns early when Utils.checkDataNull yields false for the entered code, passing it the
        // verify_empty message resource.
        if (!Utils.checkDataNull(verify, R.string.verify_empty)) return;
        presenter.sendNetCheckVerify(getNetTag(),phone,verify);
    }

    @Override
    public void onCheckVerifySuccess(String result) {
        XToastUtils.success(R.string.str_verify_suc);
        // For example, startAction(context, 1) leads here to BundlingCardActivity. The screen
        // finishes whichever branch runs.
        if (mFlag == 0) {
            PayPwdSetActivity.startAction(getContext());
        } else if (mFlag == 1) {
            BundlingCardActivity.startAction(getContext());
        }
        finish();
    }

    private void getVerify() {
        presenter.sendNetGetVerify(getNetTag(),phone);
    }

    @Override
    public void onGetVerifyCodeSuccess(String result) {
        LogUtil.logi("出来了吗?",result);
        XToastUtils.success(Utils.getStr(R.string.verify_success));
        // Started only here, once the send-code request has reported success.
        countDown.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDown != null) {
            countDown.cancel();
        }
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_pwd_verify;
    }

    @Override
    public PwdVerifyPresenter initPresenter() {
        return new PwdVerifyPresenter(getContext(), this, new PwdVerifyModel());
    }

    public static void startAction(Context context, int flag) {
        // The flag travels as an int extra named "flag" and is read back in parseIntent.
        ActivityCompat.startActivity(context,new Intent(context,PwdVerifyActivity.class).putExtra("flag",flag),null);
    }
}
