/*
 * Shows two on/off switches for stored-value card settings, loads their state from the server and
 * posts the state back when the right-hand toolbar text is tapped. initData asks the presenter for
 * the current settings. onPetCardInfoSuccess copies the "recharge" and "expense" strings into
 * mRecharge and mExpense and sets each switch from them. The switch listeners then overwrite those
 * fields, and saveInfo sends whatever they hold to the presenter. The two string fields are the
 * only state shared between loading, toggling and saving.
 */
package com.daltetix.chadaoforandroid.ui.main.member;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.model.main.member.PetCardMsgModel;
import com.daltetix.chadaoforandroid.presenter.main.member.PetCardMsgPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.LogUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.main.member.IPetCardMsgView;
import com.daltetix.chadaoforandroid.widget.button.SwitchButton;

public class PetCardMsgActivity extends BaseCreatorDialogActivity<PetCardMsgPresenter> implements IPetCardMsgView {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.tvActRightTitle)
    AppCompatTextView tvActRightTitle;
    @BindView(R.id.swb_card_recharge)
    SwitchButton swbCardRecharge;
    @BindView(R.id.swb_card_consume)
    SwitchButton swbCardConsume;

    /**
     * Starts as "0", so a save tapped before the load reply arrives sends "0" for both settings.
     */
    private String mRecharge = "0";
    private String mExpense = "0";

    @Override
    protected void initView() {
        toolbarTitle.setText(R.string.str_pet_card_title);
    }

    @Override
    protected void initData() {
        sendNet();
    }

    private void sendNet() {
        presenter.sendNetPetInfo(getNetTag());
    }

    @Override
    public void onPetCardInfoSuccess(String result) {
        LogUtil.logi("储值卡详情", result);
        // Expects the payload nested as datas -> data. The server strings are kept as they are, so
        // a save without any toggle sends the same values back.
        JSONObject resultJson = JSON.parseObject(result).getJSONObject("datas").getJSONObject("data");
        mRecharge = resultJson.getString("recharge");
        mExpense = resultJson.getString("expense");
        // Any value other than "0" turns the switch on. For example, "1" gives checked and "0"
        // gives unchecked.
        swbCardRecharge.setChecked(!Utils.equals("0", mRecharge));
        swbCardConsume.setChecked(!Utils.equals("0", mExpense));
    }

    @Override
    protected void innerClickListener() {
        tvActRightTitle.setOnClickListener(this);
        // Each toggle stores "1" or "0", so once a switch is touched its field holds one of these
        // two values and no longer the raw server string.
        swbCardRecharge.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                mRecharge = isChecked ? "1" : "0";
            }
        });
        swbCardConsume.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                mExpense = isChecked ? "1" : "0";
            }
        });
    }

    @Override
    protected void initClick(View view) {
        // Only the right-hand title triggers a save. Other views routed to this handler do nothing
        // here.
        if (view.getId() == R.id.tvActRightTitle) {
            saveInfo();
        }
    }

    private void saveInfo() {
        // Sends the current field values, which reflect the last load or toggle, whichever came
        // later.
        presenter.sendNetSavePetInfo(getNetTag(), mRecharge, mExpense);
    }

    @Override
    public void onSavePetInfoSuccess(String result) {
        XToastUtils.success(R.string.str_save_suc);
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_pet_card_msg;
    }

    @Override
    public PetCardMsgPresenter initPresenter() {
        return new PetCardMsgPresenter(getContext(), this, new PetCardMsgModel());
    }

    /**
     * Needs no extras, because all data comes from the network in initData.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, PetCardMsgActivity.class);
        ActivityCompat.startActivity(context, intent, null);
    }
}
