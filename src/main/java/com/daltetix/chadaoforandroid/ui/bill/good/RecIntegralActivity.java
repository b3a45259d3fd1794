/*
 * Lets the user enter how many of a member's points to redeem and shows the matching cash value
 * while they type. A caller starts it with startActionForResult, passing a MemberListBean and the
 * scale string. parseIntent reads both in initData and fills the labels. The text watcher added in
 * innerClickListener caps the input at the member's points and recomputes the cash label. Tapping
 * the right title returns the entered text under INTEGRAL_NUM with RESULT_CODE and closes the
 * screen.
 */
package com.daltetix.chadaoforandroid.ui.bill.good;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.MemberListBean;
import com.daltetix.chadaoforandroid.listener.SimpleTextWatch;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.Utils;

public class RecIntegralActivity extends BaseCreatorDialogActivity {
    //用于跳转传递会员信息参数
    private static final String MEM_INFO_BEAN = "memBean";
    //比例
    private static final String INTEGRAL_SCALE = "scale";
    //用于返回数据时的 key
    public static final String INTEGRAL_NUM = "interNum";
    //当前跳转的返回码
    public static final int RESULT_CODE = 16;

    @BindView(R.id.tvIntegralMemberName)
    TextView tvIntegralMemberName;
    @BindView(R.id.tvIntegralNumber)
    TextView tvIntegralNumber;
    @BindView(R.id.etIntegralNumber)
    AppCompatEditText etIntegralNumber;
    @BindView(R.id.tvForNowNumber)
    TextView tvForNowNumber;
    @BindView(R.id.tvRecIntegralRule)
    TextView tvRecIntegralRule;

    private MemberListBean memInfo;

    /**
     * Member's available points, parsed from memInfo.integral in parseIntent; stays 0 when no
     * member was passed.
     */
    private int mIntegralNum;

    /**
     * Recomputes the cash label after each edit. Null or empty text counts as 0 and shows the zero
     * amount. Input above mIntegralNum is replaced by the member's full points. With 500
     * available, typing 600 sets the text to 500, which re-enters this method with 500 (no longer
     * above the cap); both passes show NumberUtil.div of 500 and the rule to 2 places. Text that
     * Integer.parseInt rejects, such as a number past int range, is caught and leaves the label as
     * it was.
     */
    private SimpleTextWatch textWatch = new SimpleTextWatch() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            try {
                String statement = s == null ? "0" : s.toString();
                statement = Utils.isEmpty(statement) ? "0" : statement;
                int strToInt = Integer.parseInt(statement);
                String integralCash = "0";
                if (strToInt != 0) {
                    if (strToInt > mIntegralNum) {
                        etIntegralNumber.setText(memInfo.integral);
                        integralCash = NumberUtil.div(memInfo.integral, integralRule, 2);
                    } else {
                        integralCash = NumberUtil.div(statement, integralRule, 2);
                    }
                }
                Utils.setData(tvForNowNumber, NumberUtil.replaceZero(integralCash));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Rule string from the intent; it is shown in the rule label and passed as the second argument
     * to NumberUtil.div.
     */
    private String integralRule;

    @Override
    protected int getActTitle() {
        return R.string.str_rec_integral_title;
    }

    @Override
    protected int getRightTitle() {
        return R.string.confirm;
    }

    @Override
    protected void initClick(View v) {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        parseIntent();
    }

    /**
     * The watcher reads memInfo, mIntegralNum and integralRule, which are all set here. With no
     * member extra, the three labels keep their layout text.
     */
    private void parseIntent() {
        Intent intent = getIntent();
        integralRule = intent.getStringExtra(INTEGRAL_SCALE);
        memInfo = intent.getParcelableExtra(MEM_INFO_BEAN);
        if (memInfo == null)
            return;
        tvIntegralMemberName.setText(String.format("会员名称：%s", memInfo.member_name));
        tvIntegralNumber.setText(String.format("可用积分：%s", memInfo.integral));
        tvRecIntegralRule.setText(String.format("%s积分可抵1元", integralRule));
        mIntegralNum = Integer.parseInt(memInfo.integral);
    }

    @Override
    protected void innerClickListener() {

        etIntegralNumber.addTextChangedListener(textWatch);
    }

    /**
     * Returns the raw entered points, not the cash amount. It does so only when
     * Utils.checkDataNull accepts the text; otherwise the screen stays open.
     */
    @Override
    protected void clickTvRight() {
        String data = Utils.getData(etIntegralNumber);
        if (Utils.checkDataNull(data, R.string.str_please_input_integral_num_error)) {
            Intent intent = new Intent();
            intent.putExtra(INTEGRAL_NUM, data);
            setResult(RESULT_CODE, intent);
            finish();
        }
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_rec_integral;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * Detaches the watcher from the field before dropping the reference.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (textWatch != null) {
            etIntegralNumber.removeTextChangedListener(textWatch);
        }
        textWatch = null;
    }

    public static void startActionForResult(AppCompatActivity activity, MemberListBean memberBean, String scale, int requestCode) {
        Intent intent = new Intent(activity, RecIntegralActivity.class);
        intent.putExtra(MEM_INFO_BEAN, memberBean);
        intent.putExtra(INTEGRAL_SCALE, scale);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }
}
