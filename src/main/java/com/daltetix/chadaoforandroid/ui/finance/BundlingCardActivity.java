/*
 * Shows the bank-card entry screen with a single bind-now button. Tapping it hides that row and
 * inflates a stub layout that offers personal or company binding. Choosing either opens the
 * matching bank-account form and closes this screen. The person and company click cases below can
 * only fire after parseViewStub has inflated the stub and registered this activity as their
 * listener.
 */
package com.daltetix.chadaoforandroid.ui.finance;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

public class BundlingCardActivity extends BaseCreatorDialogActivity {

    @BindView(R.id.llBundlingCardNow)
    LinearLayout llBundlingCardNow;
    @BindView(R.id.tvBundlingCardNow)
    SuperButton tvBundlingCardNow;
    @BindView(R.id.viewStub)
    ViewStub viewStub;

    @Override
    protected int getActTitle() {
        return R.string.str_bank_card_title;
    }

    @Override
    protected void innerClickListener() {
        // Only the bind-now button is wired here because the two choice views do not exist until
        // the stub is inflated.
        tvBundlingCardNow.setOnClickListener(this);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initClick(View clickId) {
        // Dispatches on the clicked view's id; any id not listed falls through to default and does
        // nothing.
        switch (clickId.getId()) {
            case R.id.tvBundlingCardPerson: // 个人
                goBankAccPage(0);
                break;
            case R.id.tvBundlingCardCompany: // 企业
                goBankAccPage(1);
                break;
            case R.id.tvBundlingCardNow:
                parseViewStub();
                break;
            default:
                break;
        }
    }

    /**
     * 去不同类型 绑定银行卡界面
     */
    private void goBankAccPage(int type) {
        // Type 0 opens the personal form and every other value opens the company form.
        if (type == 0) { // 个人
            PersonBankAccActivity.startAction(getContext());
        } else { // 企业
            CompanyBankAccActivity.startAction(getContext());
        }
        // Finishing removes this chooser from the back stack, so Back from either form skips it.
        finish();
    }

    /**
     * 加载ViewStub
     */
    private void parseViewStub() {
        // Hiding the bind-now row before inflating leaves only the choice layout visible in its
        // place.
        llBundlingCardNow.setVisibility(View.GONE);
        viewStub.setLayoutResource(R.layout.view_stub_bundling_card);
        // ViewStub.inflate swaps the stub for the layout and can be called only once per stub.
        View inflaterView = viewStub.inflate();
        inflaterView.findViewById(R.id.tvBundlingCardPerson).setOnClickListener(this);
        inflaterView.findViewById(R.id.tvBundlingCardCompany).setOnClickListener(this);
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is created, and this screen sends no requests.
        return null;
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_bundling_card;
    }

    public static void startAction(Context context) {
        ActivityCompat.startActivity(context, new Intent(context,
                BundlingCardActivity.class), null);
    }
}
