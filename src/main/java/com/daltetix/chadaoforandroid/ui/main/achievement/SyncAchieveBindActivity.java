/*
 * Lets the user bind a shop code, staff code and password for achievement sync. initData asks the
 * presenter for the current binding; onAccSuccess fills the form and remembers the bound shop code
 * and name. On submit, the three fields are checked in order; if a shop code was already bound and
 * the entered one differs after trimming, a confirmation dialog must be accepted before the bind
 * request goes out. onSubmitAccSuccess stores the returned token under "token", calls SingleCall,
 * shows a toast chosen by mIsChange and finishes.
 */
package com.daltetix.chadaoforandroid.ui.main.achievement;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.dialog.IOSDialog;
import com.daltetix.chadaoforandroid.model.main.achieve.SyncAchieveBindModel;
import com.daltetix.chadaoforandroid.presenter.main.achieve.SyncAchieveBindPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.ui.main.achievement.action.SingleCall;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.main.achievement.ISyncAchieveBindView;

/**
 * Description: 业绩同步账号绑定
 */
public class SyncAchieveBindActivity
        extends BaseCreatorDialogActivity<SyncAchieveBindPresenter>
        implements ISyncAchieveBindView {

    @BindView(R.id.achieveAcc)
    AppCompatEditText achieveAcc;
    @BindView(R.id.achievePwd)
    AppCompatEditText achievePwd;
    @BindView(R.id.achieveSubmit)
    AppCompatTextView achieveSubmit;
    @BindView(R.id.shopAchieveAcc)
    AppCompatEditText shopAchieveAcc;
    @BindView(R.id.tvAchieveShopName)
    AppCompatTextView tvAchieveShopName;


    /**
     * Set to true only when the entered shop code differs from the bound one; it chooses which
     * success toast is shown.
     */
    private boolean mIsChange = false;
    /**
     * Shop code loaded by onAccSuccess; while it is empty, any entered code is submitted without
     * the switch dialog.
     */
    private String mShopCode = "";
    /**
     * Bound shop name shown in the switch warning.
     */
    private String mShopNameName = "";

    @Override
    protected void initData() {
        mIsChange = false;
        // Resets the switch flag, then requests the current binding; its reply arrives in
        // onAccSuccess.
        presenter.sendNetAchieveAccInfo(getNetTag("acc_info"));
    }

    @Override
    public void onAccSuccess(String json) {
        // Expects a "datas" object holding shopCode, userName and shopName.
        JSONObject jsonObject = JSON.parseObject(json).getJSONObject("datas");
        mShopCode = jsonObject.getString("shopCode");
        String staffCode = jsonObject.getString("userName");
        mShopNameName = jsonObject.getString("shopName");

        shopAchieveAcc.setText(mShopCode);
        achieveAcc.setText(staffCode);

        // An empty name leaves the label's existing text.
        if (!TextUtils.isEmpty(mShopNameName)) {
            tvAchieveShopName.setText(mShopNameName);
        }
    }

    @Override
    protected void innerClickListener() {
        achieveSubmit.setOnClickListener(this);
    }

    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            case R.id.achieveSubmit: {
                // 提交数据
                submitAccInfo();
                break;
            }
        }
    }

    /**
     * 提交验证信息
     */
    private void submitAccInfo() {
        String shopCode = Utils.getData(shopAchieveAcc);
        String staffCode = Utils.getData(achieveAcc);
        String pwd = Utils.getData(achievePwd);

        // Checks run in order and the first failing field stops submission, so an empty shop code
        // is reported before the staff code or password.
        if (!Utils.checkDataNull(shopCode, R.string.str_please_input_shop_code)) return;
        if (!Utils.checkDataNull(staffCode, R.string.str_please_input_staff_code)) return;
        if (!Utils.checkDataNull(pwd, R.string.str_achieve_pwd_err)) return;
        // Compared after trimming, so " A01 " and "A01" count as the same shop and go straight to
        // submission.
        if (!StringUtils.isEmpty(mShopCode) && !TextUtils.equals(mShopCode.trim(), shopCode.trim())) {
            // 切换门店宝
            mIsChange = true;
            showWarnDialog();
            return;
        }

        presenter.sendNetSubmitAcc(getNetTag("bind"), shopCode, staffCode, pwd);
    }

    /**
     * 切换绑定: 警告弹窗
     */
    private void showWarnDialog() {
        new IOSDialog(getActivity())
                .builder()
                .setTitle("敬告")
                .setMsg("\n已绑定门店宝：" + mShopNameName + "\n\n确定要切换绑定？\n")
                .setPositiveButton("确认", v -> {
                    // Fields are read again at confirm time because the user may edit them while
                    // the dialog is open; the empty checks repeat but the shop code comparison
                    // does not.
                    String shopCode = Utils.getData(shopAchieveAcc);
                    String staffCode = Utils.getData(achieveAcc);
                    String pwd = Utils.getData(achievePwd);

                    if (!Utils.checkDataNull(shopCode, R.string.str_please_input_shop_code)) return;
                    if (!Utils.checkDataNull(staffCode, R.string.str_please_input_staff_code)) return;
                    if (!Utils.checkDataNull(pwd, R.string.str_achieve_pwd_err)) return;

                    presenter.sendNetSubmitAcc(getNetTag("bind"), shopCode, staffCode, pwd);
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void onSubmitAccSuccess(String json) {
        // The token sits at datas.data.token in the bind response.
        String token = JSON.parseObject(json).getJSONObject("datas").getJSONObject("data").getString("token");
        MmkvUtil.saveStr("token", token);


        SingleCall.getInstance().doCall();

        if (mIsChange) {
            XToastUtils.success("切换绑定成功");
            // Stores the submitted shop code text in mShopNameName just before the activity
            // finishes.
            mShopNameName = Utils.getData(shopAchieveAcc);
        } else {
            XToastUtils.success("绑定成功");
        }
        finish();
    }


    @Override
    protected void onDestroy() {
        // Cleared on destroy so the flag does not outlive this screen.
        mIsChange = false;
        super.onDestroy();
    }

    @Override
    protected void initView() {
    }

    @Override
    protected int getActTitle() {
        return R.string.str_achieve_index_title;
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_achieve_acc;
    }

    @Override
    public SyncAchieveBindPresenter initPresenter() {
        // The presenter reports back through this activity's ISyncAchieveBindView callbacks.
        return new SyncAchieveBindPresenter(getContext(), this, new SyncAchieveBindModel());
    }

    /**
     * 开启Activity方法
     *
     * @param context 上下文
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, SyncAchieveBindActivity.class);
        ActivityCompat.startActivity(context, intent, null);
    }
}
