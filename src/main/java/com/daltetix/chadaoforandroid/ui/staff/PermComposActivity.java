/*
 * Lets the user view and switch the performance calculation scheme between option 1 and option 2.
 * initData asks the presenter for the current setting. onComposeInfoSuccess reads
 * datas.performance_set from the JSON reply and inflates the stub with two radio buttons checked
 * to match. The toolbar's right text opens a confirmation dialog whose positive button sends the
 * chosen status back, and a successful save shows a toast and closes the screen. The view field
 * also marks whether the settings have loaded.
 */
package com.daltetix.chadaoforandroid.ui.staff;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewStub;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.dialog.IOSDialog;
import com.daltetix.chadaoforandroid.model.staff.PermComposModel;
import com.daltetix.chadaoforandroid.presenter.staff.PermComposPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.LogUtil;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.staff.IPermComposView;

/**
 * 业绩算法页面
 */
public class PermComposActivity extends BaseCreatorDialogActivity<PermComposPresenter> implements IPermComposView {

    /**
     * Placeholder for the options layout; it stays uninflated until the current setting arrives,
     * so the radio buttons below are null before that.
     */
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    private AppCompatRadioButton cbComposeOne;
    private AppCompatRadioButton cbComposeTwo;
    private View view;
    /**
     * Built on the first tap in showConfirmDialog and reused for later taps.
     */
    private IOSDialog iosDialog;

    @Override
    protected void initData() {
        presenter.sendNetComposeInfo(getNetTag());
    }

    @Override
    protected int getActTitle() {
        return R.string.str_perm_compose_title;
    }

    @Override
    protected int getRightTitle() {
        return R.string.toolbar_right_text;
    }

    @Override
    protected void clickTvRight() {
        showConfirmDialog();
    }

    //显示对话框
    private void showConfirmDialog() {
        if (iosDialog == null) {
            iosDialog = new IOSDialog(getContext())
                    .builder()
                    .setMsg("切换后将重算之前所有业绩")
                    .setTitle("确定切换方案？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", v -> {
                        //保存业绩类型
                        saveComposeInfo();
                    });
        }
        iosDialog.show();
    }

    private void saveComposeInfo() {
        // Stops a confirm that comes before the settings reply has inflated the options; without
        // it the isChecked call below would hit a null button.
        if (view == null) {
            return;
        }
        String status = "";
        // The status is 2 whenever option one is unchecked, including when neither button is
        // checked.
        if (cbComposeOne.isChecked()) {
            status = "1";
        } else {
            status = "2";
        }
        presenter.sendNetSaveInfo(getNetTag(), status);
    }

    @Override
    public void onComposeInfoSuccess(String result) {
        LogUtil.logi("来了", result);
        JSONObject jsonObject = JSON.parseObject(result);
        // If the reply has no datas object, getJSONObject returns null and the getString call
        // throws.
        result = jsonObject.getJSONObject("datas").getString("performance_set");
        parseViewStub(result);
    }

    /**
     * 解析算法信息
     */
    private void parseViewStub(String result) {
        viewStub.setLayoutResource(R.layout.view_stub_staff_compose);
        // A ViewStub can be inflated only once, so this path expects one settings reply per
        // screen; the returned view also marks the options as loaded for saveComposeInfo.
        view = viewStub.inflate();
        cbComposeOne = view.findViewById(R.id.cbComposeOne);
        cbComposeTwo = view.findViewById(R.id.cbComposeTwo);
        cbComposeOne.setOnClickListener(this);
        cbComposeTwo.setOnClickListener(this);
        // A value other than 1 or 2, such as an empty performance_set, leaves both buttons
        // unchecked.
        cbComposeOne.setChecked(StringUtils.equalsIgnoreCase("1", result));
        cbComposeTwo.setChecked(StringUtils.equalsIgnoreCase("2", result));
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initClick(View view) {
        switch (view.getId()) {
            // Clearing the other button keeps at most one scheme checked; the tapped button keeps
            // its own state.
            case R.id.cbComposeOne:
                cbComposeTwo.setChecked(false);
                break;
            case R.id.cbComposeTwo:
                cbComposeOne.setChecked(false);
                break;
        }
    }

    @Override
    public void onSaveComposeInfoSuccess(String result) {
        XToastUtils.success(R.string.str_save_suc);
        finish();
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_perm_compos;
    }

    @Override
    public PermComposPresenter initPresenter() {
        return new PermComposPresenter(getContext(), this, new PermComposModel());
    }


    /**
     * Starts the screen with no extras; the scheme is always loaded from the network in initData.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, PermComposActivity.class);
        ActivityCompat.startActivity(context, intent, null);
    }
}
