/*
 * Collects a new password typed twice and sends it, with the phone and captcha extras given to
 * startAction, through PwdChangePresenter, which uses PwdChangeModel for the request. The
 * presenter answers through changePwdSuccess, which shows a toast and hands over to
 * AppUtils.exitApp instead of just finishing this screen.
 */
package com.daltetix.chadaoforandroid.ui.login;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.model.login.PwdChangeModel;
import com.daltetix.chadaoforandroid.presenter.login.PwdChangePresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.AppUtils;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.login.IPwdChangeView;

/**
 * Second step of finding or changing the password: the new password, typed twice, is set for the
 * phone whose code FindPwdIndexActivity checked; then the app goes back to login.
 */
public class PwdChangeActivity extends BaseCreatorDialogActivity<PwdChangePresenter> implements IPwdChangeView {

    private AppCompatEditText etPwdChangePwd;
    private AppCompatEditText etPwdChangeConfirm;

    @Override
    protected void initView() {
        etPwdChangePwd = findViewById(R.id.etPwdChangePwd);
        etPwdChangeConfirm = findViewById(R.id.etPwdChangeConfirm);
        // Only the submit button is wired; the activity itself is the listener, and initClick
        // picks the button out by its id.
        findViewById(R.id.btnPwdChangeSubmit).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initClick(View v) {
        if (v.getId() == R.id.btnPwdChangeSubmit) {
            String pwd = Utils.getData(etPwdChangePwd);
            // The request goes out only when checkPwd returns false, so false is the passing
            // answer here; both fields are read fresh on each tap.
            if (!presenter.checkPwd(pwd, Utils.getData(etPwdChangeConfirm))) {
                // PwdChangeModel sends its last argument as the "captcha" field: the code checked in step one.
                presenter.sendNetChangePwd(getNetTag(), getIntent().getStringExtra("phone"), pwd, getIntent().getStringExtra("captcha"));
            }
        }
    }

    @Override
    public void changePwdSuccess() {
        XToastUtils.success(R.string.str_change_suc);
        // Success is followed by AppUtils.exitApp with the context and cd, not by finish().
        AppUtils.exitApp(getContext(), cd);
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_pwd_change;
    }

    @Override
    public PwdChangePresenter initPresenter() {
        return new PwdChangePresenter(getContext(), this, new PwdChangeModel());
    }

    /**
     * The extra keys "phone" and "captcha" must match the ones initClick reads; an absent extra
     * reaches the presenter as null.
     */
    public static void startAction(Context context, String phone, String captcha) {
        context.startActivity(new Intent(context, PwdChangeActivity.class).putExtra("phone", phone).putExtra("captcha", captcha));
    }
}
