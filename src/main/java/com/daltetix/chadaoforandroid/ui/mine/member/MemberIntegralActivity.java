/*
 * Loads the member points settings, shows them on switches, radio buttons and text fields, and
 * posts the edited values back when the toolbar's right button is pressed. The server sends a list
 * of setting entries keyed by type. "card_int" drives the recharge switch and "buy" drives points
 * offsetting and its amount. Other entries, such as "full" and "expense", drive the master points
 * switch and the two earning modes. Flags are kept as the strings "1" and "0" in fields that the
 * switch listeners update and saveInfo recomputes before calling the presenter, and a successful
 * save shows a toast and closes the page.
 */
package com.daltetix.chadaoforandroid.ui.mine.member;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.IntegralSettingBean;
import com.daltetix.chadaoforandroid.bean.MemberIntegralInfoBean;
import com.daltetix.chadaoforandroid.model.mine.member.MemberIntegralModel;
import com.daltetix.chadaoforandroid.presenter.mine.member.MemberIntegralPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.mine.member.IMemberIntegralView;
import com.daltetix.chadaoforandroid.widget.button.SwitchButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员积分设置页面
 */
public class MemberIntegralActivity extends BaseCreatorDialogActivity<MemberIntegralPresenter>
        implements IMemberIntegralView {

    @BindView(R.id.swbGetIntegral)
    SwitchButton swbGetIntegral;
    @BindView(R.id.rbFullGiveIntegral)
    RadioButton rbFullGiveIntegral;
    @BindView(R.id.etFullGiveMoney)
    AppCompatEditText etFullGiveMoney;
    @BindView(R.id.etFullGiveIntegral)
    AppCompatEditText etFullGiveIntegral;
    @BindView(R.id.rbConsumeIntegral)
    RadioButton rbConsumeIntegral;
    @BindView(R.id.etConsumeMoney)
    AppCompatEditText etConsumeMoney;
    @BindView(R.id.sbRechargeIntegral)
    SwitchButton sbRechargeIntegral;
    @BindView(R.id.rgGetIntegral)
    RadioGroup rgGetIntegral;
    @BindView(R.id.swbIntegralOffset)
    SwitchButton swbIntegralOffset;
    @BindView(R.id.etIntegralOffset)
    AppCompatEditText etIntegralOffset;
    @BindView(R.id.llIntegralOffset)
    LinearLayout llIntegralOffset;

    private String use3 = "0";//充值送积分状态--字段表示 1 是 0 否
    private String use4 = "0";//积分抵现状态--字段表示 1 是 0 否
    /**
     * Points amount from the "buy" entry; it is put in the offset input only when that entry's use
     * is not "0".
     */
    private String integral;
    private String single = "";//满送金额不能为空
    private String give = "";//满送积分不能为空
    private String xfMoney = "";//消费送积分中的消费金额
    private String use1 = "0";//满送 字段表示 1 是 0 否
    private String use2 = "0";//消费送积分中的, 消费送积分 字段表示 1 是 0 否
    private String integralNumber = "";//积分抵现中的积分数量

    /* 先获取网络数据回显 */
    @Override
    protected void initData() {
        sendNet();
    }

    private void sendNet() {
        presenter.sendNetGetIntegralInfo(getNetTag());
    }

    @Override
    public void onMemIntegralSuccess(MemberIntegralInfoBean infoBean) {
        List<IntegralSettingBean> setting = infoBean.setting;
        // With a null or empty list nothing is shown, and every flag keeps its "0" default.
        if (null == setting || setting.size() == 0) return;
        // Entries other than card_int and buy are gathered here, and only these decide whether the
        // master switch turns on.
        List<IntegralSettingBean> setParam = new ArrayList<>();
        for (int i = 0; i < setting.size(); i++) {
            IntegralSettingBean mIntegralSettingBean = setting.get(i);
            if (TextUtils.equals("card_int", mIntegralSettingBean.type)) {
                use3 = mIntegralSettingBean.use;
            } else if (TextUtils.equals("buy", mIntegralSettingBean.type)) {
                use4 = mIntegralSettingBean.use;
                integral = mIntegralSettingBean.integral;
            } else {
                setParam.add(mIntegralSettingBean);
            }
        }
        // Any use value other than "0" counts as on, so the offset switch turns on and its input
        // is filled.
        if (TextUtils.equals("0", use4)) {
            swbIntegralOffset.setChecked(false);
        } else {
            swbIntegralOffset.setChecked(true);
            Utils.setData(etIntegralOffset, integral);
        }
        // Example: entries full (use "1", money "100", give "10") and expense (use "0") turn the
        // master switch on, fill in 100 and 10, check the full radio button and leave the expense
        // one unchecked.
        if (getIsUse(setParam)) {//是否打开积分设置
            swbGetIntegral.setChecked(true);
            for (int i = 0; i < setParam.size(); i++) {
                IntegralSettingBean bean = setParam.get(i);
                //满送积分设置中的数据
                if (TextUtils.equals("full", bean.type)) {
                    etFullGiveMoney.setText(bean.money);
                    etFullGiveIntegral.setText(bean.give);
                    if (TextUtils.equals("0", bean.use)) {
                        rbFullGiveIntegral.setChecked(false);
                    } else {
                        rbFullGiveIntegral.setChecked(true);
                    }
                } else if (TextUtils.equals("expense", bean.type)) {
                    //消费送积分设置中的数据
                    etConsumeMoney.setText(bean.money);
                    if (TextUtils.equals("0", bean.use)) {
                        rbConsumeIntegral.setChecked(false);
                    } else {
                        rbConsumeIntegral.setChecked(true);
                    }
                }
            }

            // The recharge switch is set only when the master switch turns on; otherwise the
            // switch keeps its current state while use3 still holds the server's value.
            if (TextUtils.equals("0", use3)) {
                sbRechargeIntegral.setChecked(false);
            } else {
                sbRechargeIntegral.setChecked(true);
            }
        } else {
            swbGetIntegral.setChecked(false);
        }
    }

    /**
     * Returns true as soon as one entry's use equals exactly "1"; a null list, an empty list or
     * all-"0" entries give false.
     */
    private boolean getIsUse(List<IntegralSettingBean> setting) {
        if (null != setting) {
            for (int i = 0; i < setting.size(); i++) {
                IntegralSettingBean bean = setting.get(i);
                if (TextUtils.equals("1", bean.use)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onSaveInfoSuccess(String result) {
        XToastUtils.success("积分设置完成！");
        finish();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void innerClickListener() {
        rbFullGiveIntegral.setOnClickListener(this);
        rbConsumeIntegral.setOnClickListener(this);
        // Shows or hides the earning options with the master switch; the offset and recharge
        // listeners below also store their state in use4 and use3.
        swbGetIntegral.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                rgGetIntegral.setVisibility(View.VISIBLE);
            } else {
                rgGetIntegral.setVisibility(View.GONE);
            }
        });
        swbIntegralOffset.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                llIntegralOffset.setVisibility(View.VISIBLE);
                use4 = "1";
            } else {
                llIntegralOffset.setVisibility(View.GONE);
                use4 = "0";
            }
        });
        sbRechargeIntegral.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                use3 = "1";
            } else {
                use3 = "0";
            }
        });
    }

    @Override
    protected void initClick(View view) {
        // Clicking one earning radio button unchecks the other, so at most one of the two stays
        // checked after a click.
        switch (view.getId()) {
            case R.id.rbFullGiveIntegral:
                rbConsumeIntegral.setChecked(false);
                break;
            case R.id.rbConsumeIntegral:
                rbFullGiveIntegral.setChecked(false);
                break;
        }
    }

    @Override
    protected int getActTitle() {
        return R.string.str_member_integral_title;
    }

    @Override
    protected int getRightTitle() {
        return R.string.toolbar_right_text;
    }

    @Override
    protected void clickTvRight() {
        saveInfo();
    }

    /**
     * 逻辑判断
     */
    private void saveInfo() {
        // The earning fields are read and checked only when the master switch is on. When it is
        // off, single, give, xfMoney and use1 to use3 are sent with whatever values they last
        // held.
        if (swbGetIntegral.isChecked()) {//积分设置不为空状态
            single = Utils.getData(etFullGiveMoney);
            give = Utils.getData(etFullGiveIntegral);
            xfMoney = Utils.getData(etConsumeMoney);
            // Example: full checked with 100 and 10 entered sets use1 to "1" and use2 to "0", and
            // an empty consume amount is then sent as "".
            if (rbFullGiveIntegral.isChecked()) {//选中满赠积分
                use1 = "1";
                use2 = "0";
                if (StringUtils.isEmpty(single) || StringUtils.isEmpty(give)) {
                    XToastUtils.error("请补全满送积分中的数据！");
                    return;
                }
                // Turns a null or empty read into "", so the presenter gets a string for the
                // unused mode.
                if (StringUtils.isEmpty(xfMoney)) {
                    xfMoney = "";
                }
            } else if (rbConsumeIntegral.isChecked()) {//选中消费赠送积分
                use1 = "0";
                use2 = "1";
                // In consume mode only the consume amount is required; the full amount and full
                // points may be blank.
                if (StringUtils.isEmpty(xfMoney)) {
                    XToastUtils.error("请补全消费送积分中的数据！");
                    return;
                }
                if(StringUtils.isEmpty(single)){
                    single = "";
                }
                if (StringUtils.isEmpty(give)) {
                    give = "";
                }
            } else {
                XToastUtils.error("请选择一个积分设置！");
                return;
            }
            // Recomputed from the switch, so use3 matches what is shown even if it was last set by
            // the server load.
            if(sbRechargeIntegral.isChecked()){
                use3= "1";
            }else{
                use3= "0";
            }
        }
        // The offset needs a points amount whenever it is on; each failed check returns with a
        // toast and sends nothing.
        if (swbIntegralOffset.isChecked()) {//积分抵现
            use4 = "1";
            integralNumber = Utils.getData(etIntegralOffset);
            if (StringUtils.isEmpty(integralNumber)) {
                XToastUtils.error("请补全积分抵现中的数据！！");
                return;
            }
        } else {
            use4 = "0";
        }

        // Argument order: full amount, full points, full flag, consume amount, consume flag,
        // recharge flag, offset points, offset flag.
        presenter.sendNetSaveIntegral(getNetTag(), single, give, use1, xfMoney, use2, use3, integralNumber, use4);
    }


    public static void startAction(Context context) {
        Intent intent = new Intent(context, MemberIntegralActivity.class);
        ActivityCompat.startActivity(context, intent, null);
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_member_integral;
    }

    @Override
    public MemberIntegralPresenter initPresenter() {
        return new MemberIntegralPresenter(getContext(), this, new MemberIntegralModel());
    }


}
