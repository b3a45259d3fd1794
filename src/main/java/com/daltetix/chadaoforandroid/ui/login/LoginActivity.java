/*
 * Login screen with two modes that share one phone field. initView wires five click targets to
 * initClick, which sends each click to login, the code request, the mode switch, password recovery
 * or registration. mVerifyWay decides which input row is shown and which presenter call login
 * makes; both paths first reject an empty phone. A successful code request starts a countdown of
 * 60 on its button. A successful login hands the raw response to AccountDataManager.launchAccount
 * and closes this screen.
 */
package com.daltetix.chadaoforandroid.ui.login;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.json.AccountDataManager;
import com.daltetix.chadaoforandroid.model.login.LoginModel;
import com.daltetix.chadaoforandroid.presenter.login.LoginPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.ui.register.RegisterActivity;
import com.daltetix.chadaoforandroid.utils.CountDownButtonHelper;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.login.ILoginView;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

/**
 * Login by phone and password, or by phone and a verification code; a successful login is routed
 * by AccountDataManager.launchAccount.
 */
public class LoginActivity extends BaseCreatorDialogActivity<LoginPresenter> implements ILoginView {

    private AppCompatEditText etLoginPhone;
    private AppCompatEditText etLoginPwd;
    private AppCompatEditText etLoginVerify;
    private SuperButton tvLoginGetVerify;
    private AppCompatTextView tvLoginWay;
    private View llLoginPwd;
    private View llLoginVerify;

    /**
     * true: code login; false: password login.
     */
    private boolean mVerifyWay = false;
    private CountDownButtonHelper countDown;

    @Override
    protected void initView() {
        etLoginPhone = findViewById(R.id.etLoginPhone);
        etLoginPwd = findViewById(R.id.etLoginPwd);
        etLoginVerify = findViewById(R.id.etLoginVerify);
        tvLoginGetVerify = findViewById(R.id.tvLoginGetVerify);
        tvLoginWay = findViewById(R.id.tvLoginWay);
        llLoginPwd = findViewById(R.id.llLoginPwd);
        llLoginVerify = findViewById(R.id.llLoginVerify);
        tvLoginGetVerify.setOnClickListener(this);
        tvLoginWay.setOnClickListener(this);
        findViewById(R.id.btnLogin).setOnClickListener(this);
        findViewById(R.id.tvLoginForget).setOnClickListener(this);
        findViewById(R.id.tvLoginRegister).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            case R.id.btnLogin:
                login();
                break;
            case R.id.tvLoginGetVerify:
                getVerify();
                break;
            case R.id.tvLoginWay:
                switchWay();
                break;
            case R.id.tvLoginForget:
                // Type 0 opens recovery with an editable phone field, unlike the signed-in type 1.
                FindPwdIndexActivity.startAction(getContext(), Utils.getStr(R.string.start_find_pwd), 0);
                break;
            case R.id.tvLoginRegister:
                RegisterActivity.launch(getContext());
                break;
            default:
                break;
        }
    }

    private void switchWay() {
        mVerifyWay = !mVerifyWay;
        // Only one input row is visible at a time, and the switch label names the other mode so
        // the user can go back.
        llLoginPwd.setVisibility(mVerifyWay ? View.GONE : View.VISIBLE);
        llLoginVerify.setVisibility(mVerifyWay ? View.VISIBLE : View.GONE);
        tvLoginWay.setText(mVerifyWay ? R.string.start_login_by_pwd : R.string.start_login_by_verify);
    }

    private void login() {
        // Input is trimmed before the empty check, so a field holding only spaces counts as empty.
        String phone = etLoginPhone.getText().toString().trim();
        if (Utils.isEmpty(phone)) {
            XToastUtils.error(Utils.getStr(R.string.phone_empty));
            return;
        }
        if (mVerifyWay) {
            String verify = etLoginVerify.getText().toString().trim();
            if (Utils.isEmpty(verify)) {
                XToastUtils.error(Utils.getStr(R.string.verify_empty));
                return;
            }
            // Only the code field is read here, and anything left in the hidden password field is
            // ignored; password mode does the reverse.
            presenter.sendNetLoginVerify(getNetTag(), phone, verify);
        } else {
            String pwd = etLoginPwd.getText().toString().trim();
            if (Utils.isEmpty(pwd)) {
                XToastUtils.error(Utils.getStr(R.string.pwd_empty));
                return;
            }
            presenter.sendNetLoginPwd(getNetTag(), phone, pwd);
        }
    }

    private void getVerify() {
        String phone = etLoginPhone.getText().toString().trim();
        if (Utils.isEmpty(phone)) {
            XToastUtils.error(Utils.getStr(R.string.phone_empty));
            return;
        }
        // The phone is checked here too, because a code can be requested before login is pressed;
        // the third argument is "2".
        presenter.sendNetGetVerify(getNetTag("verify"), phone, "2");
    }

    @Override
    public void verifySuccess(String o) {
        // Each success builds a new helper into the field; onDestroy cancels whichever one is held
        // at that time.
        countDown = new CountDownButtonHelper(tvLoginGetVerify, 60);
        XToastUtils.success(Utils.getStr(R.string.verify_success));
        countDown.start();
    }

    @Override
    public void loginSuccess(String o) {
        AccountDataManager.launchAccount(getContext(), o);
        // Finishing here means back from the next screen does not lead to login again.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown from running on after the screen closes.
        if (countDown != null) countDown.cancel();
        super.onDestroy();
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_login;
    }

    @Override
    public LoginPresenter initPresenter() {
        return new LoginPresenter(getContext(), this, new LoginModel());
    }

    public static void startAction(Context context, Class<?> clazz) {
        // Starts the given class, which need not be this activity.
        context.startActivity(new Intent(context, clazz));
    }
}
