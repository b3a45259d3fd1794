/*
 * Collects company bank-account details and submits them through BankAccPresenter. The bank is
 * picked from a wheel picker that is built on first use and filled from the bank string array, and
 * the picked name is kept in the bankName field. The three text fields are read only when the
 * submit button is tapped. After a successful submit the activity shows a success toast, posts a
 * MsgEvent on the default EventBus and finishes.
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

public class CompanyBankAccActivity extends BaseCreatorDialogActivity<BankAccPresenter> implements IBankAccView {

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

    private BankPickerView bankPickerView;
    /**
     * Built once from the string array resource, so picker row indexes map straight into this
     * list.
     */
    private List<String> bankList = Arrays.asList(Utils.getStringArray(R.array.bank));
    /**
     * Stays empty until a bank is picked, and the submit check tests exactly that.
     */
    private String bankName = "";

    @Override
    protected int getActTitle() {
        return R.string.str_bundling_bank_title;
    }

    @Override
    protected void innerClickListener() {
        tvBundlingChooseBank.setOnClickListener(this);
        tvBundlingBank.setOnClickListener(this);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    /**
     * 选择银行
     */
    private void choiceBank() {
        // Hiding the keyboard first keeps it from covering the picker.
        Utils.hideKeyboard(getActivity());
        // The picker is built on first use and reused afterwards, so the bank list is bound to it
        // only once.
        if (bankPickerView == null) {
            bankPickerView = new BankPickerView(getContext(), (options1, option2, options3, v) -> {
                // options1 is the selected row, so row 2 gives bankList.get(2); the other wheel
                // indexes are ignored.
                String bank = bankList.get(options1);
                Utils.setDataEmpty(tvBundlingChooseBank, bank);
                bankName = bank;
            })
                    .setIosStyle()
                    .build(bankList);
        }
        bankPickerView.show();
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

    /**
     * 绑定企业卡
     */
    private void bundlingBankCard() {
        // This local bankName shadows the field and holds the typed text of etBundlingBankName,
        // while this.bankName is the picked bank.
        String bankName = Utils.getData(etBundlingBankName);
        String bankSelfCard = Utils.getData(etBundlingBankSelfCard);
        String bankCard = Utils.getData(etBundlingBankCard);

        // The bank choice is checked before the text fields, so an empty form first reports the
        // missing bank.
        if (StringUtils.isEmpty(this.bankName)) {
            XToastUtils.error("请选择开户银行！");
            return;
        }

        // StringUtils.isEmpty rejects only null or zero-length text, so whitespace-only input
        // passes.
        if (StringUtils.isEmpty(bankName) || StringUtils.isEmpty(bankSelfCard)
                || StringUtils.isEmpty(bankCard)) {
            XToastUtils.error("请填写完整信息！");
            return;
        }

        // The arguments go in this order: tag, the literal "2", the etBundlingBankName text, the
        // etBundlingBankSelfCard text, the picked bank and the etBundlingBankCard text.
        presenter.sendNetBundlingCard(getNetTag(), "2", bankName,
                bankSelfCard, this.bankName, bankCard);
    }

    @Override
    public void onPostBankInfoSuccess(String status) {
        XToastUtils.success("绑定银行卡成功");
        // Subscribers on the default bus receive MsgEvent(1) before this screen closes.
        EventBus.getDefault().post(new MsgEvent(1));
        finish();
    }

    @Override
    public BankAccPresenter initPresenter() {
        return new BankAccPresenter(getContext(), this, new BankAccModel());
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_company_bank_card;
    }

    public static void startAction(Context context) {
        ActivityCompat.startActivity(context, new Intent(context,
                CompanyBankAccActivity.class), null);
    }

}
