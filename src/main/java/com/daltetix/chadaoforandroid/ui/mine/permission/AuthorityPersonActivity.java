/*
 * Lets the user move the creator account to a new phone number in two steps that share one screen.
 * First it requests a code for the current phone with type "4" and checks what the user types
 * against the captcha the server returned; the check happens locally. On a match it hides the
 * first form and inflates a second one from the ViewStub. There it requests a code for the new
 * phone with type "5" and submits the old phone, the new phone and the captcha. The `captcha`
 * field holds whichever code arrived last, and one CountDownButtonHelper is moved between the two
 * "get code" buttons.
 */
package com.daltetix.chadaoforandroid.ui.mine.permission;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.model.mine.permission.AuthorityPersonModel;
import com.daltetix.chadaoforandroid.presenter.mine.permission.AuthorityPersonPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.AppUtils;
import com.daltetix.chadaoforandroid.utils.CountDownButtonHelper;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.mine.permission.IAuthorityPersonView;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

/**
 * 更换创建人账号：先验证当前账号，再绑定新的手机号
 */
public class AuthorityPersonActivity extends BaseCreatorDialogActivity<AuthorityPersonPresenter> implements IAuthorityPersonView {
    @BindView(R.id.tvBindingAccountName)
    TextView tvBindingAccountName;
    @BindView(R.id.tvBindingAccountPhone)
    TextView tvBindingAccountPhone;
    @BindView(R.id.tvGetBindingAccountVerify)
    TextView tvGetBindingAccountVerify;
    @BindView(R.id.etBindingAccountVerify)
    AppCompatEditText etBindingAccountVerify;
    @BindView(R.id.tvConfirmBindingAccountOk)
    com.daltetix.chadaoforandroid.widget.textview.SuperButton tvConfirmBindingAccountOk;
    @BindView(R.id.llBindingAccount)
    LinearLayout llBindingAccount;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    /**
     * "4" asks for a code for the current phone and "5" for the new phone; the value is passed to
     * sendNetVerifyCode.
     */
    private String type = "4";
    private String ownPhone;
    private CountDownButtonHelper countDown;
    /**
     * Set only in onVerifySuccess and compared locally in both steps; checkVerify clears it so the
     * old-phone code cannot pass step two.
     */
    private String captcha;
    /**
     * These three stay null until initViewStub inflates the second form; the handlers that read
     * them are reachable only through listeners registered there.
     */
    private EditText etChangePermissionPhone;
    private EditText etChangePermissionVerify;
    private TextView tvGetChangePermissionVerify;

    @Override
    protected void initView() {
        // 60-second countdown, first attached to the current-account button; changePhoneVerify
        // later moves it to the new-phone button.
        countDown = new CountDownButtonHelper(tvGetBindingAccountVerify, 60);
    }

    @Override
    protected void initData() {
        parseIntent();
    }

    private void parseIntent() {
        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        ownPhone = intent.getStringExtra("extra");
        // The phone label is filled only when a phone was passed; the name label is always
        // formatted, so a missing id shows as "null" through String.format.
        if (!StringUtils.isEmpty(ownPhone)) {
            Utils.setData(tvBindingAccountPhone, Utils.getPhoneColon(ownPhone));
        }
        Utils.setData(tvBindingAccountName, String.format("当前绑定账号：%s", id));
    }

    @Override
    protected void innerClickListener() {
        tvConfirmBindingAccountOk.setOnClickListener(this);
        tvGetBindingAccountVerify.setOnClickListener(this);
    }

    @Override
    protected void initClick(View v) {
        // The two ChangePermission ids only reach here after initViewStub has registered this
        // activity as their listener.
        switch (v.getId()) {
            case R.id.tvGetChangePermissionVerify:
                changePhoneVerify();
                break;
            case R.id.tvConfirmChangePermissionOk:
                changePerson();
                break;

            case R.id.tvGetBindingAccountVerify:
                getVerifyCode();
                break;
            case R.id.tvConfirmBindingAccountOk:
                checkVerify();
                break;
            default:
                break;
        }
    }

    private void changePerson() {
        String phone = Utils.getData(etChangePermissionPhone);
        // Stops here when checkDataNull rejects the new phone.
        if (!Utils.checkDataNull(phone, R.string.phoneHint)) return;

        // TextUtils.equals treats null as a value, so if no code was received for the new phone
        // yet (captcha is null after step one), any typed text fails.
        if (TextUtils.equals(captcha, Utils.getData(etChangePermissionVerify))) {
            // Sends the old phone from the intent together with the new phone and the captcha the
            // user matched.
            presenter.sendNetChangePerson(getNetTag(), ownPhone, phone, captcha);
        } else {
            XToastUtils.error("验证码错误！");
        }
    }

    @Override
    public void onChangePerSuccess(String data) {
        XToastUtils.success("创建人账号已更换");
        AppUtils.exitApp(getActivity(), cd);
    }

    /**
     * type is switched to "5" even when the phone check below stops the request; getVerifyCode
     * resets it to "4".
     */
    private void changePhoneVerify() {
        type = "5";
        String phone = Utils.getData(etChangePermissionPhone);
        if (!Utils.checkDataNull(phone, R.string.phoneHint)) return;
        // Stops any countdown still running from step one and points the helper at the new button;
        // it only restarts in onVerifySuccess.
        countDown.cancel();
        countDown.setTextView(tvGetChangePermissionVerify);
        presenter.sendNetVerifyCode(getNetTag(), phone, type);
    }

    private void checkVerify() {
        if (Utils.equals(captcha, Utils.getData(etBindingAccountVerify))) {
            initViewStub();
            // Reset after the switch so step two needs its own code from the new phone.
            captcha = null;
        } else {
            XToastUtils.error(R.string.verify_check);
        }
    }

    private void initViewStub() {
        llBindingAccount.setVisibility(View.GONE);
        viewStub.setLayoutResource(R.layout.view_stub_change_company_permission);
        // ViewStub.inflate replaces the stub in its parent and can run only once; a second call
        // throws IllegalStateException.
        View inflate = viewStub.inflate();
        etChangePermissionPhone = inflate.findViewById(R.id.etChangePermissionPhone);
        tvGetChangePermissionVerify = inflate.findViewById(R.id.tvGetChangePermissionVerify);
        etChangePermissionVerify = inflate.findViewById(R.id.etChangePermissionVerify);
        SuperButton button = inflate.findViewById(R.id.tvConfirmChangePermissionOk);
        tvGetChangePermissionVerify.setOnClickListener(this);
        button.setOnClickListener(this);
    }

    private void getVerifyCode() {
        type = "4";
        presenter.sendNetVerifyCode(getNetTag(), ownPhone, type);
    }

    @Override
    public void onVerifySuccess(String data) {
        // Starts the countdown on whichever TextView the helper currently holds, and only after a
        // successful response.
        countDown.start();
        // Expects a body like {"datas":{"data":message,"captcha":code}}; if "datas" is missing,
        // datas is null and the next line throws.
        JSONObject datas = JSON.parseObject(data).getJSONObject("datas");
        XToastUtils.success(datas.getString("data"));
        captcha = datas.getString("captcha");
    }

    @Override
    protected void onDestroy() {
        if (countDown != null) {
            countDown.recycle();
        }
        super.onDestroy();
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_authority_person;
    }

    @Override
    public AuthorityPersonPresenter initPresenter() {
        return new AuthorityPersonPresenter(getContext(), this, new AuthorityPersonModel());
    }

    /**
     * The name goes into the "id" extra and the phone into "extra"; parseIntent reads them back
     * under those keys.
     */
    public static void startAction(Context context, String name, String phone) {
        Intent intent = new Intent(context, AuthorityPersonActivity.class);
        intent.putExtra("id", name);
        intent.putExtra("extra", phone);
        ActivityCompat.startActivity(context, intent, null);
    }

    @Override
    protected int getActTitle() {
        return R.string.str_creator_title;
    }
}
