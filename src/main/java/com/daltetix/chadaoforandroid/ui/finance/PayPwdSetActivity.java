/*
 * Lets the user set a payment password by entering the same code twice in a VerifyCodeEditText.
 * The input listener keeps the first complete entry in firstPwd and compares the second entry
 * against it. A mismatch starts over; a match sends both values to the presenter. The presenter
 * then calls onPayPwdSetSuccess, which records the setting, posts an event and closes the screen.
 */
package com.daltetix.chadaoforandroid.ui.finance;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.event.MsgEvent;
import com.daltetix.chadaoforandroid.model.finance.PayPwdSetModel;
import com.daltetix.chadaoforandroid.presenter.finance.PayPwdSetPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.finance.IPayPwdSetView;
import com.daltetix.chadaoforandroid.widget.edittext.verify.VerifyCodeEditText;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

import org.greenrobot.eventbus.EventBus;

/**
 * describe: 支付密码设置业务逻辑处理类
 *
 */
public class PayPwdSetActivity extends BaseCreatorDialogActivity<PayPwdSetPresenter>
        implements IPayPwdSetView {

    @BindView(R.id.tvFinancePayPwdTitle)
    TextView tvFinancePayPwdTitle;
    @BindView(R.id.etFinancePayPwd)
    VerifyCodeEditText etFinancePayPwd;
    @BindView(R.id.tvFinancePayPwdNext)
    SuperButton tvFinancePayPwdNext;
    /**
     * 第一次输入密码
     */
    private String firstPwd = "";

    public static void startAction(Context context) {
        ActivityCompat.startActivity(context, new Intent(context, PayPwdSetActivity.class)
                , null);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void innerClickListener() {
        tvFinancePayPwdNext.setOnClickListener(this);
        etFinancePayPwd.setOnInputListener(new SimpleInputListener() {

            @Override
            public void onComplete(String content) {
                // An empty firstPwd marks the first step, so this field alone decides which step
                // an entry belongs to. Resetting it to empty returns the flow to the first step.
                if (StringUtils.isEmpty(firstPwd)) {
                    //给第一次变量赋值
                    firstPwd = content;
                    // Clears the boxes so the same field takes the confirming entry.
                    etFinancePayPwd.clearInputValue();
                    tvFinancePayPwdTitle.setText("请再次输入以确认");
                    tvFinancePayPwdNext.setVisibility(View.VISIBLE);
                }
                else {
                    //比较两次输入的密码是否一致
                    if (!TextUtils.equals(firstPwd, content)) {
                        // A mismatch drops the first entry and restores the first-step title and
                        // the hidden button, so the user must enter both codes again.
                        firstPwd = "";
                        etFinancePayPwd.clearInputValue();
                        tvFinancePayPwdTitle.setText("设置6位数字支付密码");

                        tvFinancePayPwdNext.setVisibility(View.GONE);
                        XToastUtils.error(R.string.str_pwd_check_text);
                    }
                    else {
                        //校验合法,密码正确发起请求1.传递TAG 2.传递密码
                        presenter.sendNetSetPwd(getNetTag(), firstPwd, content);
                    }
                }
            }
        });
    }

    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            case R.id.tvFinancePayPwdNext:
                if (!Utils.isEmpty(etFinancePayPwd.getInputValue())) {
                    XToastUtils.error(R.string.pwdHint);
                }
                break;
        }
    }

    /**
     * Event code carried by MsgEvent on success. String.hashCode is fixed by the Java spec, so
     * this constant has the same value in every run.
     */
    public static final int PAY_PWD_SUC = "PayPwdSetActivity".hashCode();

    @Override
    public void onPayPwdSetSuccess(String data) {
        XToastUtils.success(R.string.str_pay_pwd_suc);
        // Records in MMKV under pwdSet that a payment password now exists, before the event is
        // posted.
        MmkvUtil.saveStr("pwdSet", "1");
        EventBus.getDefault().post(new MsgEvent(PAY_PWD_SUC));
        finish();
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_pay_pwd_set;
    }

    @Override
    public PayPwdSetPresenter initPresenter() {
        return new PayPwdSetPresenter(getContext(), this, new PayPwdSetModel());
    }

    @Override
    protected int getActTitle() {
        return R.string.str_pay_pwd_verify_title;
    }

    /**
     * Empty implementation of the three input callbacks, so a caller overrides only the ones it
     * needs, as innerClickListener does with onComplete.
     */
    public static class SimpleInputListener implements VerifyCodeEditText.OnInputListener {
        @Override
        public void onChange(String content) {

        }

        @Override
        public void onComplete(String content) {

        }

        @Override
        public void onClear() {

        }
    }
}
