/*
 * Drives the first step of password recovery. initView wires the buttons and the title, and
 * initData, for type 1, locks the phone field and fills it from the server. The code button asks
 * the presenter to send a code; verifySuccess keeps the returned captcha and starts a countdown of
 * 60 on the button. The next button passes the typed code, mCaptcha and the phone to
 * presenter.checkVerify, and opens PwdChangeActivity with the phone and code only when that call
 * returns false.
 */
package com.daltetix.chadaoforandroid.ui.login;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.alibaba.fastjson.JSON;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.model.login.FindPwdModel;
import com.daltetix.chadaoforandroid.presenter.login.FindPwdPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.CountDownButtonHelper;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.login.IFindPwdView;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

/**
 * First step of finding or changing the password: the phone gets a code and the code typed in is
 * checked against it, then PwdChangeActivity sets the new password. type 1 (from the settings,
 * signed in) takes the phone from the account.
 */
public class FindPwdIndexActivity extends BaseCreatorDialogActivity<FindPwdPresenter> implements IFindPwdView {

    private AppCompatEditText etFindPwdPhone;
    private AppCompatEditText etFindPwdVerify;
    private SuperButton tvFindPwdGetVerify;
    private CountDownButtonHelper countDown;
    /**
     * Null until a code request succeeds; checkVerify receives whatever value is held at that
     * moment.
     */
    private String mCaptcha;

    @Override
    protected void initView() {
        etFindPwdPhone = findViewById(R.id.etFindPwdPhone);
        etFindPwdVerify = findViewById(R.id.etFindPwdVerify);
        tvFindPwdGetVerify = findViewById(R.id.tvFindPwdGetVerify);
        tvFindPwdGetVerify.setOnClickListener(this);
        findViewById(R.id.btnFindPwdNext).setOnClickListener(this);
        setActTitle(getIntent().getStringExtra("title"));
    }

    @Override
    protected void initData() {
        if (getIntent().getIntExtra("type", 0) == 1) {
            etFindPwdPhone.setEnabled(false);
            // The field is filled later by phoneSuccess, and being disabled means the user cannot
            // type a different number.
            presenter.sendNetGetPhone(getNetTag("phone"), MmkvUtil.getKey(), MmkvUtil.getShopId());
        }
    }

    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            case R.id.tvFindPwdGetVerify:
                // The phone is read from the field at click time; the third argument is "3" here,
                // where login sends "2".
                presenter.sendNetGetVerify(getNetTag("verify"), getPhone(), "3");
                break;
            case R.id.btnFindPwdNext:
                if (!presenter.checkVerify(Utils.getData(etFindPwdVerify), mCaptcha, getPhone())) {
                    XToastUtils.success(R.string.str_verify_suc);
                    PwdChangeActivity.startAction(getContext(), getPhone(), Utils.getData(etFindPwdVerify));
                    // Finishing means back from the next screen does not return here.
                    finish();
                }
                break;
            default:
                break;
        }
    }

    private String getPhone() {
        return etFindPwdPhone.getText().toString().trim();
    }

    @Override
    public void phoneSuccess(String o) {
        etFindPwdPhone.setText(JSON.parseObject(o).getJSONObject("datas").getJSONObject("shoper_info").getString("phone"));
    }

    @Override
    public void verifySuccess(String o) {
        mCaptcha = JSON.parseObject(o).getJSONObject("datas").getString("captcha");
        // Built once and reused, so a repeated success restarts the same helper instead of
        // stacking new ones.
        if (countDown == null) countDown = new CountDownButtonHelper(tvFindPwdGetVerify, 60);
        XToastUtils.success(Utils.getStr(R.string.verify_success));
        countDown.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the countdown from touching the button after the screen is gone.
        if (countDown != null) countDown.cancel();
        super.onDestroy();
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_find_pwd_index;
    }

    @Override
    public FindPwdPresenter initPresenter() {
        return new FindPwdPresenter(getContext(), this, new FindPwdModel());
    }

    public static void startAction(Context context, String title, int type) {
        // type 1 selects the signed-in flow above; any other value leaves the phone field
        // editable.
        context.startActivity(new Intent(context, FindPwdIndexActivity.class).putExtra("title", title).putExtra("type", type));
    }
}
