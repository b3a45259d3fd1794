/*
 * Shows one screen that either tops up or deducts a member's stored-value balance, switched by a
 * radio group. The member passed in the intent supplies the header (name, card, avatar, phone,
 * balance) and the sorser_id sent with both requests. Choosing a radio button shows one form
 * section, hides the other, relabels the action button and copies that section's amount into the
 * shared summary tvRechargeMoney. Text watchers keep the summary current while typing. The action
 * button calls the presenter's recharge or deduct request depending on the checked button, and
 * each success callback opens a result screen and finishes. Two date pickers are built on first
 * use and write the formatted time into their own labels.
 */
package com.daltetix.chadaoforandroid.ui.main.member;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.MemberListBean;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.listener.SimpleTextWatch;
import com.daltetix.chadaoforandroid.model.main.member.PetCardRecModel;
import com.daltetix.chadaoforandroid.model.main.member.PetCardRecPresenter;
import com.daltetix.chadaoforandroid.timepick.TimePickerHelper;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.TimeUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.view.main.member.IPetCardRecView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;

public class PetCardRechargeActivity extends BaseCreatorDialogActivity<PetCardRecPresenter> implements IPetCardRecView {

    /**
     * Intent extra key that startAction writes and initData reads, so both sides must use this
     * constant.
     */
    private static final String MEMBER_BEAN = "member_bean";
    /* 充值和
     * 储值卡主页的UI
     * */
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.civMemberPetPic)
    CircleImageView civMemberPetPic;
    @BindView(R.id.tvMemberPetNameCard)
    TextView tvMemberPetNameCard;
    @BindView(R.id.tvMemberPetNamePhone)
    TextView tvMemberPetNamePhone;
    @BindView(R.id.rgMemberState)
    RadioGroup rgMemberState;
    @BindView(R.id.rbMemberCustom)
    RadioButton rbMemberCustom;
    @BindView(R.id.rbMemberPetCard)
    RadioButton rbMemberPetCard;
    @BindView(R.id.tvMemberBalance)
    TextView tvMemberBalance;
    @BindView(R.id.etRechargeMoney)
    AppCompatEditText etRechargeMoney;
    @BindView(R.id.etRechargeGiveMoney)
    AppCompatEditText etRechargeGiveMoney;
    @BindView(R.id.tvRechargeTime)
    TextView tvRechargeTime;
    @BindView(R.id.etRechargeRemark)
    AppCompatEditText etRechargeRemark;
    @BindView(R.id.tvReduceMemberBalance)
    TextView tvReduceMemberBalance;
    @BindView(R.id.etReduceRechargeMoney)
    AppCompatEditText etReduceRechargeMoney;
    @BindView(R.id.tvReduceRechargeTime)
    TextView tvReduceRechargeTime;
    @BindView(R.id.etReduceRechargeRemark)
    AppCompatEditText etReduceRechargeRemark;
    @BindView(R.id.include_pet_card_parent)
    LinearLayoutCompat includePetCardParent;
    @BindView(R.id.include_pet_card_reduce_parent)
    LinearLayoutCompat includePetCardReduceParent;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.tvPetText)
    TextView tvPetText;
    @BindView(R.id.tvRechargeMoney)
    TextView tvRechargeMoney;
    @BindView(R.id.tvNowRecharge)
    TextView tvNowRecharge;

    /* 时间控件 */
    TimePickerHelper pvTime;
    TimePickerHelper pvReduceTime;

    /**
     * Set once in initData from the member bean and sent with both the recharge and the deduct
     * request.
     */
    private String mSorserId;

    @Override
    protected void initView() {
        toolbarTitle.setText(R.string.pet_title);
    }

    @Override
    protected void initData() {
        // Precondition: the activity is started through startAction. Without the extra, memberBean
        // is null and the next line fails.
        MemberListBean memberBean = getIntent().getParcelableExtra(MEMBER_BEAN);
        mSorserId = memberBean.sorser_id;
        initPageData(memberBean);
    }

    private void initPageData(MemberListBean memberBean) {
        rbMemberCustom.setText(R.string.pet_money_num);
        rbMemberPetCard.setText(R.string.pet_reduce_money_num);

        // With no card number only the name is shown. Otherwise, for example, name "A" and card
        // "12" give "A(12)".
        if (StringUtils.isEmpty(memberBean.card)) {
            tvMemberPetNameCard.setText(memberBean.member_name);
        } else {
            String memberName = String.format("%1s(%2s)", memberBean.member_name, memberBean.card);
            tvMemberPetNameCard.setText(memberName);
        }

        GlideUtil.glideDefaultLoader(getActivity(), memberBean.avatar, true, DiskCacheStrategy.NONE, civMemberPetPic);
        tvMemberPetNamePhone.setText(memberBean.phone);
        // Both sections start with the same balance text, built by NumberUtil.getCur from the
        // bean.
        tvMemberBalance.setText(String.format("余额%1s", NumberUtil.getCur(memberBean.balance)));
        tvReduceMemberBalance.setText(String.format("余额%1s", NumberUtil.getCur(memberBean.balance)));
    }

    @Override
    protected void innerClickListener() {
        tvNowRecharge.setOnClickListener(this);
        tvRechargeTime.setOnClickListener(this);
        tvReduceRechargeTime.setOnClickListener(this);
        // Each known id shows its own section and hides the other. The switch has no default case,
        // so any other id leaves the screen unchanged.
        rgMemberState.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbMemberCustom:
                    includePetCardParent.setVisibility(View.VISIBLE);
                    includePetCardReduceParent.setVisibility(View.GONE);
                    tvPetText.setText(R.string.pay_money_text);
                    // 立即充值
                    tvNowRecharge.setText(R.string.promptly_pet);
                    // Recomputes the summary from the now-visible field, so it stops showing the
                    // amount typed in the other section.
                    setNum(etRechargeMoney);
                    break;
                case R.id.rbMemberPetCard:
                    includePetCardParent.setVisibility(View.GONE);
                    includePetCardReduceParent.setVisibility(View.VISIBLE);
                    tvPetText.setText(R.string.pet_reduce_money_num_colon);
                    // 立即扣款
                    tvNowRecharge.setText(R.string.promptly_reduce);
                    setNum(etReduceRechargeMoney);
                    break;
            }
        });
        // Empty text shows 0.00. If NumberUtil.getCur throws NumberFormatException on text it
        // cannot parse, the summary also falls back to 0.00 instead of crashing.
        etRechargeMoney.addTextChangedListener(new SimpleTextWatch() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                if (StringUtils.isEmpty(editable.toString())) {
                    Utils.setData(tvRechargeMoney, NumberUtil.getCur("0.00"));
                } else {
                    try {
                        Utils.setData(tvRechargeMoney, NumberUtil.getCur(editable.toString()));
                    } catch (NumberFormatException formatException) {
                        Utils.setData(tvRechargeMoney, NumberUtil.getCur("0.00"));
                    }
                }
            }
        });
        // Writes to the same tvRechargeMoney as the recharge watcher. The summary therefore shows
        // whichever amount field was edited last, even when that field's section is hidden.
        etReduceRechargeMoney.addTextChangedListener(new SimpleTextWatch() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                if (StringUtils.isEmpty(editable.toString())) {
                    Utils.setData(tvRechargeMoney, NumberUtil.getCur("0.00"));
                } else {
                    try {
                        Utils.setData(tvRechargeMoney, NumberUtil.getCur(editable.toString()));
                    } catch (NumberFormatException formatException) {
                        Utils.setData(tvRechargeMoney, NumberUtil.getCur("0.00"));
                    }
                }
            }
        });
    }

    /**
     * Unlike the watchers, this trims the text first, so whitespace-only input also shows 0.00.
     */
    private void setNum(AppCompatEditText appCompatEditText) {
        try {
            final String getData = appCompatEditText.getText().toString().trim();
            if (StringUtils.isEmpty(getData)) {
                Utils.setData(tvRechargeMoney, NumberUtil.getCur("0.00"));
            } else {
                Utils.setData(tvRechargeMoney, NumberUtil.getCur(getData));
            }
        } catch (NumberFormatException formatException) {
            Utils.setData(tvRechargeMoney, NumberUtil.getCur("0.00"));
        }
    }

    @Override
    protected void initClick(View view) {
        switch (view.getId()) {
            // 立即充值
            case R.id.tvNowRecharge:
                // Only a checked rbMemberCustom means recharge. Every other state, including
                // neither button checked, takes the deduct path.
                if (rbMemberCustom.isChecked()) {
                    sendNetImmediatelyRec();
                } else {
                    sendNetReduceMoney();
                }
                break;
            case R.id.tvRechargeTime:
                chooseTime();
                break;
            case R.id.tvReduceRechargeTime:
                chooseReduceTime();
                break;
        }
    }

    /**
     * The remark is sent as typed, even when it is empty. Only the amount is required.
     */
    private void sendNetReduceMoney() {
        String rechage = Utils.getData(etReduceRechargeMoney);
        String reduceRemark = Utils.getData(etReduceRechargeRemark);
        String noData = Utils.getData(tvReduceRechargeTime);
        // If no time was picked, the current moment is formatted with TimeUtil.DEFAULT_FORMAT and
        // sent instead.
        if (TextUtils.isEmpty(noData)) {
            noData = TimeUtil.date2String(new Date(), TimeUtil.DEFAULT_FORMAT);
        }
        // The request goes out only when checkDataNull accepts the amount. please_rec_money is
        // passed as its message resource.
        if (Utils.checkDataNull(rechage, R.string.please_rec_money))
            presenter.sendNetReduce(getNetTag(), mSorserId, rechage, reduceRemark, noData);
    }

    private void sendNetImmediatelyRec() {
        String rechage = Utils.getData(etRechargeMoney);
        String giveMoney = Utils.getData(etRechargeGiveMoney);
        String remark = Utils.getData(etRechargeRemark);
        // The presenter takes the gift amount before the recharge amount. No time is sent here,
        // because the picked recharge time only goes to the success screen.
        if (Utils.checkDataNull(rechage, R.string.please_rec_money))
            presenter.sendNet(getNetTag(), mSorserId, giveMoney, rechage, remark);
    }

    @Override
    public void onRecSuccess(String result) {
        // Reads the label text as it stands, which is whatever the picker last wrote, and passes
        // it on with the server result.
        String data = Utils.getData(tvRechargeTime);
        MemRecPayActivity.startAction(getContext(), result, data);
        finish();
    }

    @Override
    public void onReduceSuccess(String result) {
        // The amount shown on the success screen is read back from the input field, not from the
        // server result.
        String reduceMoney = Utils.getData(etReduceRechargeMoney);
        MemReduceSucActivity.startAction(getContext(), reduceMoney);
        finish();
    }

    private void chooseTime() {
        // The picker is built on the first tap and cached in pvTime. Later taps only call show.
        if (pvTime == null) {
            pvTime = new TimePickerHelper(getContext(), (date, v) ->
                    tvRechargeTime.setText(TimeUtil.date2String(date, TimeUtil.DEFAULT_FORMAT))
            ).setType(new boolean[]{true, true, true, true, true, true})
                    .setText("取消", "", "确认")
                    .setContentTextSize(16)
                    .setOutSideCancelable(false)
                    .setSubmitColor(Color.parseColor("#38ADFF"))
                    .setCancelColor(Color.parseColor("#38ADFF"))
                    .setBgColor(0xffeeeeee, Color.WHITE)
                    .setDefaultDate()
                    .setDefaultRangDate()
                    .setLabel().build();
        }
        pvTime.show();
    }

    private void chooseReduceTime() {
        // Built lazily like pvTime, but its callback writes to the deduction time label.
        if (pvReduceTime == null) {
            pvReduceTime = new TimePickerHelper(getContext(), (date, v) ->
                    tvReduceRechargeTime.setText(TimeUtil.date2String(date, TimeUtil.DEFAULT_FORMAT))
            ).setType(new boolean[]{true, true, true, true, true, true})
                    .setText("取消", "", "确认")
                    .setContentTextSize(16)
                    .setOutSideCancelable(false)
                    .setSubmitColor(Color.parseColor("#38ADFF"))
                    .setCancelColor(Color.parseColor("#38ADFF"))
                    .setBgColor(0xffeeeeee, Color.WHITE)
                    .setDefaultDate()
                    .setDefaultRangDate()
                    .setLabel().build();
        }
        pvReduceTime.show();
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_pet_card_recharge;
    }

    @Override
    public PetCardRecPresenter initPresenter() {
        return new PetCardRecPresenter(getContext(), this, new PetCardRecModel());
    }

    /**
     * Puts the bean as a parcelable under MEMBER_BEAN, which initData requires.
     */
    public static void startAction(Context context, MemberListBean bean) {
        Intent intent = new Intent(context, PetCardRechargeActivity.class);
        intent.putExtra(MEMBER_BEAN, bean);
        ActivityCompat.startActivity(context, intent, null);
    }
}
