/*
 * Reads one on/off flag from the server when the screen opens and shows it on a switch, then sends
 * the switch state back when the right toolbar text is tapped. The presenter passes the raw JSON
 * text to onAutoStockStateSuccess and calls onSaveAutoStateSuccess after saving, which shows a
 * toast and closes the screen. The titles come from getActTitle and getRightTitle.
 */
package com.daltetix.chadaoforandroid.ui.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.model.main.achieve.SyncAchieveStateModel;
import com.daltetix.chadaoforandroid.presenter.main.achieve.SyncAchieveStatePresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.main.stock.IAutoStockView;
import com.daltetix.chadaoforandroid.widget.button.SwitchButton;

public class SyncAchievementStateActivity extends BaseCreatorDialogActivity<SyncAchieveStatePresenter> implements IAutoStockView {

    @BindView(R.id.switchAutoStock)
    SwitchButton switchAutoStock;

    @Override
    protected int getActTitle() {
        return R.string.sync_state_set_title;
    }

    @Override
    protected int getRightTitle() {
        return R.string.toolbar_right_text;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initClick(View v) {
    }

    @Override
    protected void initData() {
        sendNet();
    }

    private void sendNet() {
        presenter.sendNetAutoState(getNetTag());
    }

    @Override
    public void onAutoStockStateSuccess(String result) {
        // Expects an object whose datas member holds is_auto; "1" turns the switch on, and any
        // other value, including a missing one, turns it off.
        JSONObject jsonObject = JSON.parseObject(result);
        JSONObject datas = jsonObject.getJSONObject("datas");
        String is_auto = datas.getString("is_auto");

        switchAutoStock.setChecked(StringUtils.equals("1", is_auto));


    }

    @Override
    protected void clickTvRight() {

        // The off value sent is "2", not "0", while loading counts only "1" as on.
        String autoStock = switchAutoStock.isChecked() ? "1" : "2";

        //保存设置
        presenter.sendNetSaveAutoState(getNetTag(), autoStock);
    }


    @Override
    public Object layoutContain() {
        return R.layout.activity_sync_achievement_state;
    }

    @Override
    public SyncAchieveStatePresenter initPresenter() {
        return new SyncAchieveStatePresenter(getContext(), this, new SyncAchieveStateModel());
    }


    public static void startAction(Context context) {

        ActivityCompat.startActivity(context, new Intent(context, SyncAchievementStateActivity.class), null);

    }

    @Override
    public void onSaveAutoStateSuccess(String result) {

        XToastUtils.success(R.string.str_save_suc);
        // The screen closes only after the save succeeds.
        finish();
    }
}
