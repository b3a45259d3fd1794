/*
 * Requests the bound bank card through FinanceBankCardInfoPresenter as soon as data initialisation
 * runs. It then shows the card's bank image, the holder with the bank name, and the card number.
 * The reply arrives as a raw JSON string and is parsed here with fastjson. The change button sends
 * the user to PwdVerifyActivity and closes this screen.
 */
package com.daltetix.chadaoforandroid.ui.finance;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.finance.FinanceBankCardInfoModel;
import com.daltetix.chadaoforandroid.presenter.finance.FinanceBankCardInfoPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.view.finance.IFinanceBankCardInfoView;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

/**
 * 银行卡 信息
 */
public class FinanceBankCardInfoActivity extends BaseCreatorDialogActivity<FinanceBankCardInfoPresenter>
        implements IFinanceBankCardInfoView {

    @BindView(R.id.ivBankPic)
    AppCompatImageView ivBankPic;
    @BindView(R.id.tvBankUserName)
    TextView tvBankUserName;
    @BindView(R.id.tvBankNumber)
    TextView tvBankNumber;
    @BindView(R.id.tvFinanceBankChange)
    SuperButton tvFinanceBankChange;

    @Override
    protected int getActTitle() {
        return R.string.str_bank_card_title;
    }

    @Override
    protected void innerClickListener() {
        tvFinanceBankChange.setOnClickListener(this);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        sendNet();
    }

    /**
     * 去请求 银行卡信息
     */
    private void sendNet() {
        presenter.sendNetBankInfo(getNetTag());
    }

    @Override
    public void onBankInfoSuccess(String datas) {
        // The fields sit under the reply's datas object, so the outer JSON text is parsed and that
        // object is taken before any key is read.
        JSONObject json = JSON.parseObject(datas).getJSONObject("datas");

        String bankUser = json.getString("bank_user");
        String bankName = json.getString("bank_name");
        String bankNumber = json.getString("bank_card");
        String picture = json.getString("bank_image");

        // Image loading is handed to GlideUtil with the bank_image value.
        GlideUtil.glideDefaultLoader(getContext(), picture, true, ivBankPic);

        // The holder goes on the first line and the bank name on the second.
        tvBankUserName.setText(String.format("%s\n%s", bankUser, bankName));
        // bank_card is shown after the prefix 尾号 (tail number), so 1234 reads 尾号1234.
        tvBankNumber.setText(String.format("尾号%s", bankNumber));
    }

    @Override
    protected void initClick(View v) {
        if (v.getId() == R.id.tvFinanceBankChange) {
            // Changing the card first passes through password verification with argument 1.
            // Finishing here means Back from that screen does not return to the old card info.
            PwdVerifyActivity.startAction(getContext(), 1);
            finish();
        }
    }

    @Override
    public FinanceBankCardInfoPresenter initPresenter() {
        return new FinanceBankCardInfoPresenter(getContext(), this, new FinanceBankCardInfoModel());
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_bank_card_info;
    }

    public static void startAction(Context context) {
        ActivityCompat.startActivity(context, new Intent(context, FinanceBankCardInfoActivity.class), null);
    }
}
