/*
 * Adjusts a member's integral and returns the new total to the calling activity. initData loads
 * the current value for the id in the intent. The radio group and the switch keep the type and
 * send values that go with the change request. On save, the new total is computed locally before
 * the request. When the change succeeds, that total goes back under RESULT_CODE and the page
 * closes.
 */
package com.daltetix.chadaoforandroid.ui.main.member;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.model.main.member.ModifyIntegralModel;
import com.daltetix.chadaoforandroid.presenter.main.member.ModifyIntegralPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.main.member.IModifyIntegralView;
import com.daltetix.chadaoforandroid.widget.button.SwitchButton;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

public class ModifyIntegralActivity extends BaseCreatorDialogActivity<ModifyIntegralPresenter>
        implements IModifyIntegralView {
    /**
     * Result code for a saved change; the result intent carries the total under INTEGRAL_NUMBER.
     */
    public static final int RESULT_CODE = 0x11;
    /**
     * Intent key for the id that startActionForResult passes in.
     */
    private static final String SORSER_ID = "sor";
    public static final String INTEGRAL_NUMBER = "integral_number";
    @BindView(R.id.tv_now_integral)
    TextView tvNowIntegral;
    @BindView(R.id.rgModifyIntegral)
    RadioGroup rgModifyIntegral;
    @BindView(R.id.rb_edit_integral_add)
    RadioButton rbEditIntegralAdd;
    @BindView(R.id.rb_edit_integral_des)
    RadioButton rbEditIntegralDes;
    @BindView(R.id.et_input_integral)
    AppCompatEditText etInputIntegral;
    @BindView(R.id.et_input_integral_person)
    AppCompatEditText etInputIntegralPerson;
    @BindView(R.id.switch_bt_integral)
    SwitchButton switchBtIntegral;
    @BindView(R.id.btnNextStep)
    SuperButton btnNextStep;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    private String mSorserId;
    private String mIntegral;
    /**
     * "1" for add and "0" otherwise, following the radio group; it holds "1" until the group
     * changes.
     */
    private String mType = "1";
    /**
     * "1" while the switch is on and "0" otherwise; sent with the change request.
     */
    private String mSend = "0";
    /**
     * Computed on save and returned to the caller only after the change request succeeds.
     */
    private int mIntegralNumber;

    @Override
    protected void initView() {
        toolbarTitle.setText(R.string.str_modify_integral_title);
    }

    @Override
    protected void initData() {
        parseIntent();
        sendNet();
    }

    private void parseIntent() {
        Intent intent = getIntent();
        mSorserId = intent.getStringExtra(SORSER_ID);
    }

    private void sendNet() {
        presenter.sendNetIntegralInfo(getNetTag(), mSorserId);
    }

    @Override
    public void onIntegralInfoSuccess(String response) {
        JSONObject jsonObject = JSON.parseObject(response);
        // The value sits under the datas object of the reply; mIntegral stays a string because
        // NumberUtil takes it that way.
        jsonObject = jsonObject.getJSONObject("datas");
        mIntegral = jsonObject.getString("integral");
        tvNowIntegral.setText(String.format("当前积分：%s", mIntegral));
    }

    @Override
    protected void innerClickListener() {
        btnNextStep.setOnClickListener(this);
        switchBtIntegral.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mSend = isChecked ? "1" : "0";
        });
        rgModifyIntegral.setOnCheckedChangeListener((group, checkedId) -> {
            mType = checkedId == R.id.rb_edit_integral_add ? "1" : "0";
        });
    }

    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            case R.id.btnNextStep:
                saveIntegralState();
                break;
        }
    }

    private void saveIntegralState() {
        String integralStr = Utils.getData(etInputIntegral);
        String personStr = Utils.getData(etInputIntegralPerson);
        // The request goes out only when checkDataNull passes for the entered amount.
        if (Utils.checkDataNull(integralStr, R.string.str_integral_number)) {
            // The total comes from mIntegral and the entered amount, with addInt or desInt chosen
            // by the add button, while the request sends mType; both follow the same radio group.
            mIntegralNumber = rbEditIntegralAdd.isChecked() ? NumberUtil.addInt(mIntegral, integralStr) : NumberUtil.desInt(mIntegral, integralStr);//得到修改后的积分
            presenter.sendNetChangeIntegral(getNetTag(), mSorserId, mType, mSend, integralStr, personStr);
        }
    }

    @Override
    public void onChangeIntegralNumSuccess(String response) {
        XToastUtils.success(R.string.str_edit_integral_suc);
        Intent intent = new Intent();
        intent.putExtra(INTEGRAL_NUMBER, mIntegralNumber);
        // The caller reads INTEGRAL_NUMBER from this intent when the result code is RESULT_CODE.
        setResult(RESULT_CODE, intent);
        finish();
    }

    /**
     * requestCode comes from the caller, so it can recognise this result in its own
     * onActivityResult.
     */
    public static void startActionForResult(AppCompatActivity activity, String sorserId, int requestCode) {
        Intent intent = new Intent(activity, ModifyIntegralActivity.class);
        intent.putExtra(SORSER_ID, sorserId);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_modify_integral;
    }

    @Override
    public ModifyIntegralPresenter initPresenter() {
        return new ModifyIntegralPresenter(getContext(), this, new ModifyIntegralModel());
    }
}
