/*
 * Runs the firm-dissolution screen: it fills the intro text and button from resources and fetches
 * nothing until the button is tapped. That tap asks the presenter for the owner's phone, and
 * onPhoneSuccess stores the phone and opens the verification panel from the ViewStub. In the
 * panel, the get-code button starts a 60-count countdown after the server accepts the request. The
 * submit button sends the typed code, then shows a toast and exits the app. etDismissVerify marks
 * whether the panel has already been inflated.
 */
package com.daltetix.chadaoforandroid.ui.mine;

import android.content.Context;
import android.content.Intent;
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
import com.daltetix.chadaoforandroid.model.mine.CancelFirmModel;
import com.daltetix.chadaoforandroid.presenter.mine.CancelFirmPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.AppUtils;
import com.daltetix.chadaoforandroid.utils.CountDownButtonHelper;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.mine.ICancelFirmView;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

public class CancelFirmActivity extends BaseCreatorDialogActivity<CancelFirmPresenter> implements ICancelFirmView {
    @BindView(R.id.llDismissStore)
    LinearLayout llDismissStore;
    @BindView(R.id.tvConfirmDismissStoreDetail)
    TextView tvConfirmDismissStoreDetail;
    @BindView(R.id.tvConfirmDismissStore)
    SuperButton tvConfirmDismissStore;
    @BindView(R.id.viewStub)
    ViewStub viewStub;

    /**
     * Overwritten by every phone reply from the "own_phone" field; sendNetVerify uses the latest
     * value.
     */
    private String phone;
    private CountDownButtonHelper countDown;
    /**
     * Besides holding the input, its being non-null tells initViewStub that the panel already
     * exists.
     */
    private EditText etDismissVerify;

    @Override
    protected void initView() {
        // Both intro texts come from string resources.
        tvConfirmDismissStoreDetail.setText(getString(R.string.str_dismiss_firm_warn_text));
        tvConfirmDismissStore.setText(R.string.str_dismiss_btn_text);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getActTitle() {
        return R.string.str_dismiss_firm;
    }

    @Override
    protected void innerClickListener() {
        // Only the intro button is wired here; the panel's buttons are wired in initViewStub after
        // inflation.
        tvConfirmDismissStore.setOnClickListener(this);
    }

    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            case R.id.tvConfirmDismissOk:
                dismissStore();
                break;
            case R.id.tvConfirmDismissStore:
                // Every tap sends a new request. Only the first success inflates the stub.
                getPhoneInfo();
                break;
            case R.id.tvGetDismissVerify:
                sendNetVerify();
                break;
        }
    }

    private void dismissStore() {
        String verify = Utils.getData(etDismissVerify);
        // The dismiss request is sent only when Utils.checkDataNull accepts the typed code.
        if (Utils.checkDataNull(verify, R.string.verify_empty)) {
            presenter.sendNetDismissFirm(getNetTag(), verify);
        }
    }

    @Override
    public void onDismissFirmSuccess(String results) {
        XToastUtils.success("解散成功");
        // After a successful dismissal the app is closed.
        AppUtils.exitApp(getContext(), cd);
    }

    @Override
    public void onVerifySuccess(String results) {
        // countDown is set, because the get-code button exists only after initViewStub has created
        // it.
        countDown.start();
        XToastUtils.success(R.string.str_get_verify_suc);
    }

    private void sendNetVerify() {
        // With no phone stored, the tap sends nothing.
        if (Utils.isEmpty(phone)) {
            return;
        }
        presenter.sendNetVerify(getNetTag(), phone);
    }

    private void getPhoneInfo() {
        presenter.sendNetGetPhone(getNetTag());
    }

    @Override
    public void onPhoneSuccess(String results) {
        JSONObject object;
        object = JSON.parseObject(results).getJSONObject("datas");
        // The owner's number comes from "own_phone" inside "datas"; the panel is opened only after
        // it is stored.
        phone = object.getString("own_phone");
        initViewStub();
    }

    private void initViewStub() {
        // Later replies update phone but return here, so the panel keeps the number shown at its
        // first inflation.
        if (etDismissVerify != null) {
            return;
        }
        llDismissStore.setVisibility(View.GONE);
        viewStub.setLayoutResource(R.layout.view_stub_dismiss_store);
        View view = viewStub.inflate();
        TextView tvPhone = view.findViewById(R.id.tvDismissPhone);
        TextView tvGetVerify = view.findViewById(R.id.tvGetDismissVerify);
        etDismissVerify = view.findViewById(R.id.etDismissVerify);
        SuperButton btnSubmit = view.findViewById(R.id.tvConfirmDismissOk);
        // A single countdown helper is bound to the get-code view.
        if (countDown == null) {
            countDown = new CountDownButtonHelper(tvGetVerify, 60);
        }
        tvGetVerify.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        // The panel shows the number through Utils.getPhoneColon only when it is non-empty.
        if (!Utils.isEmpty(phone)) {
            Utils.setData(tvPhone, Utils.getPhoneColon(phone));
        }
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_cancel_firm;
    }

    @Override
    protected void onDestroy() {
        // countDown is null if the phone reply never came.
        if (countDown != null)
            countDown.recycle();
        super.onDestroy();
    }

    @Override
    public CancelFirmPresenter initPresenter() {
        // This activity is passed as the view, so the presenter's replies arrive in the
        // on...Success methods above.
        return new CancelFirmPresenter(getContext(), this, new CancelFirmModel());
    }

    /**
     * Opens the screen with no extras.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, CancelFirmActivity.class);
        ActivityCompat.startActivity(context, intent, null);
    }
}
