/*
 * Redeems a member's points for goods. The member arrives as a Parcelable extra, and parseData
 * fills the header and caches the available points. A text watcher mirrors the typed amount into a
 * total capped at those points, and a goods picker started for result supplies the chosen goods
 * id. Confirm checks that the amount and the goods id are both non-empty, then the presenter sends
 * the request, and onConvertSuccess shows a toast and closes the screen. The watcher is removed in
 * onPause and added again in onResume.
 */
package com.daltetix.chadaoforandroid.ui.main.member;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.MemberListBean;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.listener.SimpleTextWatch;
import com.daltetix.chadaoforandroid.model.main.member.IntegralConvertModel;
import com.daltetix.chadaoforandroid.presenter.main.member.IntegralConvertPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.LogUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.main.member.IIntegralConvertView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Locale;

/**
 * 积分兑换界面
 */
public class IntegralConvertActivity extends BaseCreatorDialogActivity<IntegralConvertPresenter> implements IIntegralConvertView {

    /**
     * Intent extra key under which startAction stores the member and initData reads it.
     */
    private static final String MEMBER_BEAN = "memberBean";
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.civIntegralConversionPic)
    CircleImageView civIntegralConversionPic;
    @BindView(R.id.tvIntegralConversionName)
    TextView tvIntegralConversionName;
    @BindView(R.id.tvIntegralConversionPhone)
    TextView tvIntegralConversionPhone;
    @BindView(R.id.tvIntegralConversionNumber)
    TextView tvIntegralConversionNumber;
    @BindView(R.id.etInputConsumeIntegral)
    AppCompatEditText etInputConsumeIntegral;
    @BindView(R.id.tvIntegralChooseGoodsNumbers)
    TextView tvIntegralChooseGoodsNumbers;
    @BindView(R.id.tvIntegralChooseGoods)
    TextView tvIntegralChooseGoods;
    @BindView(R.id.etIntegralConversionRemark)
    AppCompatEditText etIntegralConversionRemark;
    @BindView(R.id.tvPetText)
    TextView tvPetText;
    @BindView(R.id.tvIntegralConversionMoney)
    TextView tvIntegralConversionMoney;
    @BindView(R.id.tvAffirmConversion)
    TextView tvAffirmConversion;
    /**
     * The member passed in by startAction; its sorser_id is sent with the redeem request.
     */
    private MemberListBean mMemberListBean;
    /**
     * Available points parsed in parseData; it is 0 when the integral string is not an integer,
     * and it caps the displayed total.
     */
    private int mIntegral;
    /**
     * Id of the chosen goods; it starts empty, so confirm fails until a selection comes back, and
     * it is passed to the picker when it is reopened.
     */
    private String mGoodId = "";

    /**
     * With mIntegral 500, typing 800 shows 500, typing 300 shows 300 and clearing the field shows
     * 0. Text that does not parse as an int, such as a value too large for an int, leaves the
     * display unchanged. The cap applies only to the display, never to the field text.
     */
    private SimpleTextWatch watch = new SimpleTextWatch() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            try {
                if (!StringUtils.isEmpty(s.toString())) {
                    int editInt = Integer.parseInt(s.toString());
                    if (editInt > mIntegral) {
                        tvIntegralConversionMoney.setText(String.valueOf(mIntegral));
                    } else {
                        tvIntegralConversionMoney.setText(s.toString());
                    }
                } else {
                    tvIntegralConversionMoney.setText("0");
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onConvertSuccess(String data) {
        LogUtil.logi("积分兑换", data);
        XToastUtils.success(R.string.str_convert_suc);
        // Closes the screen once the redeem succeeds.
        finish();
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_integral_convert;
    }

    @Override
    protected void initView() {
        toolbarTitle.setText(R.string.str_convert_integral_title);
    }

    @Override
    public IntegralConvertPresenter initPresenter() {
        return new IntegralConvertPresenter(getContext(), this, new IntegralConvertModel());
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mMemberListBean = intent.getParcelableExtra(MEMBER_BEAN);
        parseData(mMemberListBean);
    }

    private void parseData(MemberListBean bean) {
        try {
            // Parsing happens first, so a non-integer integral jumps to the catch: avatar, name,
            // phone and points stay unset and mIntegral becomes 0.
            mIntegral = Integer.parseInt(bean.integral);
            GlideUtil.glideDefaultLoader(getActivity(), bean.avatar, true,
                    DiskCacheStrategy.NONE, civIntegralConversionPic);
            if (Utils.isEmpty(bean.card)) {
                tvIntegralConversionName.setText(bean.member_name);
            } else {
                // %1s is a string with minimum width 1, which has no effect on non-empty values,
                // so the result is name(card).
                tvIntegralConversionName.setText(String.format("%1s(%2s)", bean.member_name, bean.card));
            }
            tvIntegralConversionPhone.setText(bean.phone);
            tvIntegralConversionNumber.setText(String.format("可用积分 %1s", bean.integral));
        } catch (NumberFormatException e) {
            mIntegral = 0;
            e.printStackTrace();
        }
    }

    @Override
    protected void innerClickListener() {
        //编辑框监听兑换数量
        etInputConsumeIntegral.addTextChangedListener(watch);
        //点击确认兑换
        tvAffirmConversion.setOnClickListener(this);
        // Both buttons route to initClick, which dispatches by view id.
        tvIntegralChooseGoods.setOnClickListener(this);
    }

    @Override
    protected void initClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tvAffirmConversion) {
            confirmConvert();
        } else if (viewId == R.id.tvIntegralChooseGoods) {
            chooseConvertGood();
        }
    }

    private void chooseConvertGood() {
        // The picker's answer comes back through onActivityResult.
        ConvertGoodActivity.startActionForResult(getActivity(), mGoodId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only requestCode 1 together with resultCode 2 counts as a goods selection, and its
        // goodId and count extras are read.
        if (resultCode == 2 && requestCode == 1) {
            mGoodId = data.getStringExtra("goodId");
            // count falls back to 0 when the extra is missing.
            int count = data.getIntExtra("count", 0);
            tvIntegralChooseGoodsNumbers.setText(String.format(Locale.getDefault(),
                    "兑换商品：%d件商品", count));
        }
    }

    /**
     * 确认兑换监听逻辑
     */
    private void confirmConvert() {
        //兑换数量
        String integralNumber = Utils.getData(etInputConsumeIntegral);
        // The remark is optional and is never checked.
        String remark = Utils.getData(etIntegralConversionRemark);
        //校验是否为空
        if (Utils.checkDataNull(integralNumber, R.string.str_integral_number)
                && Utils.checkDataNull(mGoodId, R.string.str_good_empty_error)) {
            // Reached only when both checks pass; && means the goods check runs only after the
            // amount passes. It sends the raw field text, not the capped value shown in
            // tvIntegralConversionMoney.
            presenter.sendNet(getNetTag(), mMemberListBean.sorser_id, mGoodId, integralNumber, remark);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The null checks cover the time when views are not yet bound or already released.
        if (watch != null && etInputConsumeIntegral != null) {
            etInputConsumeIntegral.removeTextChangedListener(watch);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with the removal in onPause, so the watcher is active only while the screen is in
        // the foreground.
        if (etInputConsumeIntegral != null) {
            etInputConsumeIntegral.addTextChangedListener(watch);
        }
    }

    /**
     * The member must be Parcelable because initData reads it back with getParcelableExtra.
     */
    public static void startAction(Context context, MemberListBean bean) {
        Intent starter = new Intent(context, IntegralConvertActivity.class);
        starter.putExtra(MEMBER_BEAN, bean);
        ActivityCompat.startActivity(context, starter, null);
    }
}
