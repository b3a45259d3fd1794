/*
 * Registration screen that validates phone, verification code, real name and password in screen
 * order, then hands the collected fields to RegisterPresenter. Each check trims the input, shows
 * an error toast and stops at the first failure. Phone and code are AES-encrypted through AESUtils
 * before going into the shared filedMap. A separate button asks the presenter for a code, and
 * verifySuccess starts a countdown on that button which onDestroy cancels.
 */
package com.daltetix.chadaoforandroid.ui.register;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.json.AccountDataManager;
import com.daltetix.chadaoforandroid.model.register.RegisterModel;
import com.daltetix.chadaoforandroid.presenter.register.RegisterPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.ui.login.LoginActivity;
import com.daltetix.chadaoforandroid.ui.webview.OnlyWebActivity;
import com.daltetix.chadaoforandroid.utils.AESUtils;
import com.daltetix.chadaoforandroid.utils.CountDownButtonHelper;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.register.IRegisterView;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

import java.util.HashMap;

public class RegisterActivity extends BaseCreatorDialogActivity<RegisterPresenter> implements IRegisterView {


    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.etRegisterPhone)
    AppCompatEditText etRegisterPhone;
    @BindView(R.id.etRegisterVerify)
    AppCompatEditText etRegisterVerify;
    @BindView(R.id.tv_get_verify_register)
    SuperButton tvGetVerifyRegister;
    @BindView(R.id.etRegisterTrueName)
    AppCompatEditText etRegisterTrueName;
    @BindView(R.id.etRegisterPwd)
    AppCompatEditText etRegisterPwd;
    @BindView(R.id.btn_register)
    SuperButton btnRegister;
    @BindView(R.id.cbRegisterProtocol)
    AppCompatCheckBox cbRegisterProtocol;
    @BindView(R.id.tvRegisterProtocol)
    TextView tvRegisterProtocol;
    @BindView(R.id.tvRegisterPrivacy)
    TextView tvRegisterPrivacy;
    @BindView(R.id.tvQuickLogin)
    TextView tvQuickLogin;

    /**
     * Request parameters for one register attempt, keyed "phone", "captcha", "truename" and
     * "password"; the check methods fill it as a side effect, and it is cleared at the start of
     * every submit.
     */
    private HashMap<String, String> filedMap = new HashMap<>();

    @Override
    protected void initView() {
        toolbarTitle.setText(R.string.register_title);
        setViewClickListener();
    }

    /**
     * The activity itself is the listener for all five views, and initClick tells them apart by
     * view id.
     */
    private void setViewClickListener() {
        tvGetVerifyRegister.setOnClickListener(this);
        tvQuickLogin.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        tvRegisterProtocol.setOnClickListener(this);
        tvRegisterPrivacy.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            case R.id.btn_register:
                nextStep();
                break;
            case R.id.tv_get_verify_register:
                getVerify();
                break;
            case R.id.tvQuickLogin:
                quickLogin();
                break;
            case R.id.tvRegisterProtocol:
                //协议
                OnlyWebActivity.launch(getContext(), "agreement");
                break;
            case R.id.tvRegisterPrivacy:
                OnlyWebActivity.launch(getContext(), "privacy");
                break;
            default:
                break;
        }
    }

    /**
     * The nested checks stop at the first failure, so each tap shows at most one error toast. The
     * map is cleared first so values from an earlier failed attempt are not sent. The password is
     * read twice: checkEditResult with an empty key only tests that it is not blank, then
     * checkPwdLength checks its length and stores it. An unticked protocol box is reported only
     * after every field passes.
     */
    private void nextStep() {
        filedMap.clear();
        if (checkEditResult(etRegisterPhone, "phone", R.string.phone_empty)) {
            if (checkEditResult(etRegisterVerify, "captcha", R.string.verify_empty)) {
                if (checkEditResult(etRegisterTrueName, "truename", R.string.name_emptey)) {
                    if (checkEditResult(etRegisterPwd, "", R.string.pwd_empty)) {
                        if (checkPwdLength(etRegisterPwd, "password", R.string.pwd_length_error)) {
                            if (checkRuler(cbRegisterProtocol)) {
                                //发送注册请求
                                presenter.sendNetRegister(getNetTag(), filedMap);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true only when the protocol box is ticked; otherwise it shows the rule error toast.
     */
    private boolean checkRuler(AppCompatCheckBox cbRegisterProtocol) {
        if (!cbRegisterProtocol.isChecked()) {
            XToastUtils.error(Utils.getStr(R.string.ruler_error));
            return false;
        }
        return true;
    }

    /**
     * Accepts a trimmed length from 6 to 20 inclusive: "abc12" (5 characters) fails, "abc123"
     * passes, and 21 characters fail. The trimmed text is stored unencrypted, and an empty key
     * validates without storing.
     */
    private boolean checkPwdLength(AppCompatEditText etRegisterPwd, String key, int pwd_length_error) {
        String pwd = etRegisterPwd.getText().toString().trim();
        if (pwd.length() < 6 || pwd.length() > 20) {
            XToastUtils.error(Utils.getStr(pwd_length_error));
            return false;
        }
        if (!Utils.isEmpty(key)) {
            filedMap.put(key, pwd);
        }
        return true;
    }

    /**
     * 检查EditText是否为空
     *
     * @param editText editText
     * @param key      map的key
     * @param msg      资源id
     * @return ...
     */
    private boolean checkEditResult(AppCompatEditText editText, String key, int msg) {
        // Input of only spaces trims to an empty string and is rejected like no input. Only the
        // "phone" and "captcha" keys go through AES, and the cipher text is trimmed; "truename" is
        // stored as typed. With an empty key the value is checked but never put in the map.
        String dataAfter = "";
        String data = editText.getText().toString().trim();
        if (Utils.isEmpty(data)) {
            XToastUtils.error(Utils.getStr(msg));
            return false;
        }
        if (Utils.equals(key, "phone") || Utils.equals(key, "captcha")) {
            dataAfter = AESUtils.getInstance().encrypt(data).trim();
        } else {
            dataAfter = data;
        }
        if (!Utils.isEmpty(key)) {
            filedMap.put(key, dataAfter);
        }
        return true;
    }

    /**
     * Only checks that the phone is not blank. The phone goes to the presenter as trimmed plain
     * text, without the AES step used for registration.
     */
    private void getVerify() {
        String phone = etRegisterPhone.getText().toString().trim();
        if (Utils.isEmpty(phone)) {
            XToastUtils.error(Utils.getStr(R.string.phone_empty));
            return;
        }
        presenter.sendNetGetVerify(getNetTag(), phone, "1");
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_register;
    }

    @Override
    public RegisterPresenter initPresenter() {
        return new RegisterPresenter(getContext(), this, new RegisterModel());
    }

    /**
     * The account string goes to AccountDataManager.launchAccount before finish closes this
     * screen.
     */
    @Override
    public void registerSuccess(String account) {
        XToastUtils.success(Utils.getStr(R.string.register_success));
        AccountDataManager.launchAccount(getContext(), account);
        finish();
    }

    private CountDownButtonHelper countDown;

    /**
     * Each successful request makes a new helper for the code button with a count of 60 and keeps
     * it in countDown so that onDestroy can stop it.
     */
    @Override
    public void verifySuccess(String verify) {
        countDown = new CountDownButtonHelper(tvGetVerifyRegister, 60);
        XToastUtils.success(Utils.getStr(R.string.verify_success));
        countDown.start();
    }

    /**
     * Stops a running countdown before teardown; countDown stays null if no code was ever
     * requested.
     */
    @Override
    protected void onDestroy() {
        //清除倒计时
        if (countDown != null)
            countDown.cancel();
        super.onDestroy();
    }

    /**
     * Finishing after opening the login screen keeps this registration screen off the back stack.
     */
    private void quickLogin() {
        LoginActivity.startAction(RegisterActivity.this, LoginActivity.class);
        finish();
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }
}
