/*
 * Runs the account-deletion screen: on start it asks the presenter for the user's phone, company
 * name and a company flag, and onPhoneSuccess stores them. Tapping the confirm button opens the
 * verification panel at once when the flag is "0", and otherwise shows a confirmation dialog
 * first. The panel is inflated from the ViewStub, hides the intro block and wires its get-code and
 * submit buttons back into initClick. A successful code request starts a 60-count countdown, and a
 * successful submit shows a toast and exits the app. etDismissVerify and countDown exist only
 * after the panel has been inflated.
 */
package com.daltetix.chadaoforandroid.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.dialog.IOSDialog;
import com.daltetix.chadaoforandroid.model.mine.LogoutAccountModel;
import com.daltetix.chadaoforandroid.presenter.mine.LogoutAccountPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.AppUtils;
import com.daltetix.chadaoforandroid.utils.CountDownButtonHelper;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.mine.ICancelFirmView;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

public class AccountLogoutActivity extends BaseCreatorDialogActivity<LogoutAccountPresenter> implements ICancelFirmView {
    @BindView(R.id.llDismissStore)
    LinearLayout llDismissStore;
    @BindView(R.id.tvConfirmDismissStoreDetail)
    TextView tvConfirmDismissStoreDetail;
    @BindView(R.id.tvConfirmDismissStore)
    SuperButton tvConfirmDismissStore;
    @BindView(R.id.viewStub)
    ViewStub viewStub;

    /**
     * Set only by onPhoneSuccess and null until that reply arrives; a null mIsCompany fails the
     * "0" test in initClick, so early taps take the dialog branch.
     */
    private String phone, mIsCompany,cName;
    /**
     * Assigned when the panel is inflated; dismissStore reads the typed code from it.
     */
    private EditText etDismissVerify;
    /**
     * Built once, bound to the get-code TextView with 60 as its count; started in onVerifySuccess
     * and recycled in onDestroy.
     */
    private CountDownButtonHelper countDown;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The phone data is fetched as soon as the screen loads, so the confirm button can choose
        // its branch and the panel can show the number.
        sendNet();
    }

    private void sendNet() {
        getPresenter().sendNetGetPhone(getNetTag());
    }

    @Override
    public void onPhoneSuccess(String results) {
        JSONObject object;
        // The reply must contain a "datas" object; the three fields below are read from it.
        object = JSON.parseObject(results).getJSONObject("datas");
        phone = object.getString("phone");
        cName = object.getString("c_name");
        // The flag is kept as a string; initClick compares it with exactly "0".
        mIsCompany = object.getString("company");
    }

    @Override
    protected int getActTitle() {
        return R.string.str_logout_account_title;
    }

    @Override
    protected void innerClickListener() {
        super.innerClickListener();
        // Only the intro button is wired here; the panel's buttons do not exist until initViewStub
        // inflates them.
        tvConfirmDismissStore.setOnClickListener(this);
    }

    @Override
    protected void initClick(View v) {
        // tvConfirmDismissOk and tvGetDismissVerify belong to the inflated panel, so those cases
        // are reached only after initViewStub.
        switch (v.getId()) {
            case R.id.tvConfirmDismissOk:
                dismissStore();
                break;
            case R.id.tvConfirmDismissStore:
                // Example: a flag of "0" opens the panel straight away; "1" or null shows the
                // dialog, and the panel opens only after its positive button.
                if (TextUtils.equals("0", mIsCompany)) {
                    //判断有没有绑定公司 没绑定直接解绑
                    initViewStub();
                } else {
                    showLogoutDialog();
                }
                break;
            case R.id.tvGetDismissVerify:
                sendNetVerify();
                break;
        }
    }

    private void showLogoutDialog() {
        // The dialog cannot be dismissed by tapping outside it; the negative button has no
        // listener, and the positive button opens the panel. A null cName is printed as "null" by
        // string concatenation.
        new IOSDialog(getContext())
                .builder()
                .setTitle("确认注销")
                .setMsg("您为【" + cName + "】的创建人，若您注销账户，则该公司和店铺也将会被注销！")
                .setCancelable(false)
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", v -> initViewStub()).show();
    }

    private void dismissStore() {
        String verify = Utils.getData(etDismissVerify);
        // The request is sent only when Utils.checkDataNull accepts the typed code;
        // R.string.verify_empty is the message it is given for the empty case.
        if (Utils.checkDataNull(verify, R.string.verify_empty)) {
            presenter.sendNetDismissFirm(getNetTag(), verify);
        }
    }

    @Override
    public void onDismissFirmSuccess(String results) {
        XToastUtils.success("注销成功");
        // After a confirmed deletion the app is closed rather than returning to an earlier screen.
        AppUtils.exitApp(getContext(), cd);
    }

    @Override
    public void onVerifySuccess(String results) {
        // The countdown starts only after the server accepts the code request, so a failed request
        // leaves the button usable. countDown is already set because the get-code button exists
        // only after initViewStub.
        countDown.start();
        XToastUtils.success(R.string.str_get_verify_suc);
    }

    private void sendNetVerify() {
        // Without a phone from onPhoneSuccess, the tap sends nothing and shows nothing.
        if (Utils.isEmpty(phone)) {
            return;
        }
        presenter.sendNetVerify(getNetTag(), phone);
    }

    private void initViewStub() {
        llDismissStore.setVisibility(View.GONE);
        // The panel layout is chosen at run time; inflate replaces the stub in its parent and
        // returns the new root, in which the panel's views are looked up.
        viewStub.setLayoutResource(R.layout.view_stub_dismiss_store);
        View view = viewStub.inflate();
        TextView tvPhone = view.findViewById(R.id.tvDismissPhone);
        TextView tvGetVerify = view.findViewById(R.id.tvGetDismissVerify);
        etDismissVerify = view.findViewById(R.id.etDismissVerify);
        SuperButton btnSubmit = view.findViewById(R.id.tvConfirmDismissOk);
        // The null check keeps a single countdown helper bound to the get-code view.
        if (countDown == null) {
            countDown = new CountDownButtonHelper(tvGetVerify, 60);
        }
        tvGetVerify.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        if (!Utils.isEmpty(phone)) {
            // The number is shown through Utils.getPhoneColon only when it is known; otherwise the
            // panel keeps the text from its layout.
            Utils.setData(tvPhone, Utils.getPhoneColon(phone));
        }
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_logout_account;
    }

    @Override
    protected void onDestroy() {
        // countDown is still null if the panel was never opened.
        if (countDown != null)
            countDown.recycle();
        super.onDestroy();
    }

    @Override
    public LogoutAccountPresenter initPresenter() {
        // This activity is passed as the view, so the presenter's replies arrive in
        // onPhoneSuccess, onVerifySuccess and onDismissFirmSuccess.
        return new LogoutAccountPresenter(getContext(), this, new LogoutAccountModel());
    }

    /**
     * Opens the screen with no extras; all of its data comes from the phone request.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, AccountLogoutActivity.class);
        ActivityCompat.startActivity(context, intent, null);
    }
}
