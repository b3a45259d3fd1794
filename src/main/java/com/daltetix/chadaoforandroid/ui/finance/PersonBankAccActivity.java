/*
 * Collects a card holder's name, ID number and card number, plus a bank chosen from a picker, then
 * validates them and submits them through BankAccPresenter. Clicks on the bank chooser and on the
 * submit button are routed by initClick. The picker callback writes the chosen bank into bankName,
 * which bundlingBankCard reads later. On a successful response the screen posts a MsgEvent on the
 * default EventBus and then closes itself.
 */
package com.daltetix.chadaoforandroid.ui.finance;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.event.MsgEvent;
import com.daltetix.chadaoforandroid.model.finance.BankAccModel;
import com.daltetix.chadaoforandroid.pick.BankPickerView;
import com.daltetix.chadaoforandroid.presenter.finance.BankAccPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.finance.IBankAccView;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PersonBankAccActivity extends BaseCreatorDialogActivity<BankAccPresenter> implements IBankAccView {

    @BindView(R.id.etBundlingBankName)
    AppCompatEditText etBundlingBankName;
    @BindView(R.id.etBundlingBankSelfCard)
    AppCompatEditText etBundlingBankSelfCard;
    @BindView(R.id.tvBundlingChooseBank)
    TextView tvBundlingChooseBank;
    @BindView(R.id.etBundlingBankCard)
    AppCompatEditText etBundlingBankCard;
    @BindView(R.id.tvBundlingBank)
    SuperButton tvBundlingBank;

    /**
     * Set only by the picker callback. It stays empty until a bank is chosen, and while empty it
     * blocks submission.
     */
    private String bankName = "";
    /**
     * Bank names from the bank string-array resource. The picker shows them, and its first option
     * index is used directly as a position in this list.
     */
    private List<String> bankList = Arrays.asList(Utils.getStringArray(R.array.bank));
    /**
     * Created on the first chooser click and reused on later clicks, so the bank list is built
     * into it only once.
     */
    private BankPickerView bankPickerView;

    @Override
    protected int getActTitle() {
        return R.string.str_bundling_bank_title;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void innerClickListener() {
        tvBundlingChooseBank.setOnClickListener(this);
        tvBundlingBank.setOnClickListener(this);
    }

    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            case R.id.tvBundlingChooseBank:
                choiceBank();
                break;
            case R.id.tvBundlingBank:
                bundlingBankCard();
                break;
            default:
                break;
        }
    }

    private void bundlingBankCard() {
        String bankUser = Utils.getData(etBundlingBankName);
        String bankSelfCard = Utils.getData(etBundlingBankSelfCard);
        String bankCard = Utils.getData(etBundlingBankCard);
        // Checks run in a fixed order and stop at the first failure with an error toast. A bank
        // must be chosen, then all three text fields must be non-empty, then the ID number must
        // pass Utils.isIDCard18. Only after that is the request sent.
        if (StringUtils.isEmpty(bankName)) {XToastUtils.error("请选择开户银行！"); return;}
        if (StringUtils.isEmpty(bankUser) || StringUtils.isEmpty(bankSelfCard) || StringUtils.isEmpty(bankCard)) {XToastUtils.error("请填写完整信息！");return;}
        if (!Utils.isIDCard18(bankSelfCard)) {XToastUtils.error("请正确填写身份证号码！"); return;}
        // Passes the literal "1" ahead of the form values. bankName comes from the picker rather
        // than from a text field.
        presenter.sendNetBundlingCard(getNetTag(),"1",bankUser,bankSelfCard,bankName,bankCard);
    }

    @Override
    public void onPostBankInfoSuccess(String result) {
        XToastUtils.success("绑定银行卡成功");
        // Posted before finish, so subscribers are told of the binding even though this screen
        // then goes away.
        EventBus.getDefault().post(new MsgEvent(1));
        finish();
    }

    private void choiceBank() {
        // Closes the soft keyboard first so it does not sit over the picker.
        Utils.hideKeyboard(getActivity());
        if (bankPickerView == null) {
            bankPickerView = new BankPickerView(getContext(), (options1, options2, options3, v) -> {
                // Only the first option index is used; the other two levels and the view argument
                // are ignored. The chosen name is shown on the chooser and stored in bankName.
                String tx = bankList.get(options1);
                Utils.setDataEmpty(tvBundlingChooseBank, tx);
                bankName = tx;
            }).setIosStyle().build(bankList);
        }

        bankPickerView.show();
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_person_bank_acc;
    }

    @Override
    public BankAccPresenter initPresenter() {
        return new BankAccPresenter(getContext(), this,new BankAccModel());
    }

    /**
     * Starts this screen with no extras, so the form always begins empty.
     */
    public static void startAction(Context context) {
        ActivityCompat.startActivity(context,new Intent(context,PersonBankAccActivity.class),null);
    }
}
