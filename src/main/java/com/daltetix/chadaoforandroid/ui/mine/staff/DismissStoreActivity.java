/*
 * Runs a two-step dismissal of the store whose id comes in the shop_id extra. The first confirm
 * asks the presenter for the owner's phone. onPhoneSuccess stores that phone, hides the first
 * panel and inflates a stub holding the phone text, a get-code button with a 60-second countdown,
 * and the final confirm. The final confirm sends the shop id, the entered code and the stored
 * phone. On success, dismissing the store saved as the current one exits the app; any other store
 * returns result 2 to the caller.
 */
package com.daltetix.chadaoforandroid.ui.mine.staff;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.model.mine.CancelFirmModel;
import com.daltetix.chadaoforandroid.presenter.mine.CancelFirmPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.AppUtils;
import com.daltetix.chadaoforandroid.utils.CountDownButtonHelper;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.mine.ICancelFirmView;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

public class DismissStoreActivity extends BaseCreatorDialogActivity<CancelFirmPresenter>
    implements ICancelFirmView {
    
    @BindView(R.id.tvConfirmDismissStoreDetail)
    TextView     tvConfirmDismissStoreDetail;
    @BindView(R.id.tvConfirmDismissStore)
    SuperButton  tvConfirmDismissStore;
    @BindView(R.id.llDismissStore)
    LinearLayout llDismissStore;
    @BindView(R.id.viewStub)
    ViewStub     viewStub;
    
    private EditText etDismissVerify;
    private String   shopId;
    private String   phone;
    private CountDownButtonHelper countDown;
    
    public static void startActionForResult(AppCompatActivity context,
        String shop_id) {
        // The request code is 1. The caller receives result code 2 after a successful dismissal of
        // a store other than the current one.
        ActivityCompat.startActivityForResult(context,
            new Intent(context, DismissStoreActivity.class).putExtra("shop_id", shop_id), 1,
            null);
    }
    
    @Override
    protected int getActTitle() {
        return R.string.str_dismiss_store_title;
    }
    
    @Override
    protected void initView() {
    
    }
    
    @Override
    protected void initData() {
        parseIntent();
    }
    
    private void parseIntent() {
        shopId = getIntent().getStringExtra("shop_id");
    }
    
    @Override
    protected void innerClickListener() {
        tvConfirmDismissStore.setOnClickListener(this);
    }
    
    @Override
    protected void initClick(View v) {
        // The last two ids exist only after the stub is inflated. initViewStub attaches this
        // activity as their click listener.
        switch (v.getId()) {
            //第一次确认解散
            case R.id.tvConfirmDismissStore:
                getPhoneInfo();
                break;
            //点击获取验证码
            case R.id.tvGetDismissVerify:
                sendNetVerify();
                break;
            //第二次确认解散
            case R.id.tvConfirmDismissOk:
                dismissStore();
                break;
            default:
        }
    }
    
    private void dismissStore() {
        String verify = Utils.getData(etDismissVerify);
        // The method stops when checkDataNull returns false for the entered code or for the phone.
        if (!Utils.checkDataNull(verify, R.string.verify_empty)) return;
        if (!Utils.checkDataNull(phone, R.string.phone_empty)) return;
        presenter.sendNetDismissStore(getNetTag(), shopId, verify, phone);
    }
    
    @Override
    public void onDismissFirmSuccess(String response) {
        XToastUtils.success("解散成功");
        // Dismissing the store saved as current ends the app instead of returning a result.
        if (TextUtils.equals(shopId, MmkvUtil.getShopId())) {
            AppUtils.exitApp(getContext(), cd);
        } else {
            setResult(2);
            finish();
        }
    }
    
    
    private void sendNetVerify() {
        // No code is requested without a phone. phone is set only in onPhoneSuccess.
        if (Utils.isEmpty(phone)) return;
        presenter.sendNetVerify(getNetTag(), phone);
    }
    
    @Override
    public void onVerifySuccess(String response) {
        // countDown is created in initViewStub, which runs before the get-code button exists, so
        // it is set by the time a code is sent.
        countDown.start();
        XToastUtils.success(R.string.str_get_verify_suc);
    }
    
    private void getPhoneInfo() {
        presenter.sendNetGetPhone(getNetTag());
    }
    
    @Override
    public void onPhoneSuccess(String response) {
        // The phone is read from datas.own_phone in the JSON response.
        phone = JSON.parseObject(response).getJSONObject("datas")
            .getString("own_phone");
        initViewStub();
    }
    
    private void initViewStub() {
        llDismissStore.setVisibility(View.GONE);
        viewStub.setLayoutResource(R.layout.view_stub_dismiss_store);
        // A ViewStub can be inflated only once. After this call it is replaced in its parent by
        // the inflated layout.
        View inflate = viewStub.inflate();
        
        TextView    tvDismissPhone    = inflate.findViewById(R.id.tvDismissPhone);
        TextView    tvGetDismissVerify =
            inflate.findViewById(R.id.tvGetDismissVerify);
        etDismissVerify = inflate.findViewById(R.id.etDismissVerify);
        SuperButton tvConfirmDismiss   = inflate.findViewById(R.id.tvConfirmDismissOk);
        
        // The countdown is tied to the get-code button and runs for 60 seconds. An existing helper
        // is kept.
        if (countDown == null) countDown = new CountDownButtonHelper(tvGetDismissVerify, 60);
        
        tvGetDismissVerify.setOnClickListener(this);
        tvConfirmDismiss.setOnClickListener(this);
        
        if (!Utils.isEmpty(phone)) {
            Utils.setData(tvDismissPhone, Utils.getPhoneColon(phone));
        }
        
    }
    
    @Override
    protected void onDestroy() {
        // countDown exists only if the stub was inflated, so the null check covers screens left
        // before the phone arrived.
        if (countDown != null) countDown.recycle();
        super.onDestroy();
    }
    
    @Override
    public Object layoutContain() {
        return R.layout.activity_cancel_firm;
    }
    
    @Override
    public CancelFirmPresenter initPresenter() {
        return new CancelFirmPresenter(getContext(), this, new CancelFirmModel());
    }
}
