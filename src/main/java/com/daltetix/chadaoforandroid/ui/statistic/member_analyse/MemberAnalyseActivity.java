/*
 * Shows member summary figures for one shop, or for shop id "0", in three blocks of text views,
 * each with its own detail link. initData reads the compare extra to pick the starting shop and
 * then asks the presenter for figures. The figures arrive in onMemberAnalyseInfoSuccess and fill
 * the views. With compare "1" the store picker is visible and starts on shop id "0". Its list is
 * fetched on the first click and given a leading shop_id "0" entry by StoresHelper, and each
 * choice reloads the figures. The detail links and the export action open other screens.
 */
package com.daltetix.chadaoforandroid.ui.statistic.member_analyse;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.MemAnalyseInfoBean;
import com.daltetix.chadaoforandroid.bean.StoreAllBean;
import com.daltetix.chadaoforandroid.dialog.StoreListDialog;
import com.daltetix.chadaoforandroid.model.statistic.member_analyse.MemberAnalyseModel;
import com.daltetix.chadaoforandroid.presenter.statistic.member_analyse.MemberAnalysePresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.ui.statistic.DeriveActivity;
import com.daltetix.chadaoforandroid.ui.statistic.helper.StoresHelper;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.view.statistic.member_analyse.IMemberAnalyseView;

import java.util.List;

public class MemberAnalyseActivity extends BaseCreatorDialogActivity<MemberAnalysePresenter>
        implements IMemberAnalyseView {
    @BindView(R.id.tvAllStores)
    TextView tvAllStores;

    @BindView(R.id.tvAnalyseMemberSurveyDetail)
    TextView tvAnalyseMemberSurveyDetail;
    @BindView(R.id.tvMemberTitleNumber)
    TextView tvMemberTitleNumber;
    @BindView(R.id.tvMemberTitleRecharge)
    TextView tvMemberTitleRecharge;
    @BindView(R.id.tvMemberTitleConsume)
    TextView tvMemberTitleConsume;
    @BindView(R.id.tvMemberTitleIntegral)
    TextView tvMemberTitleIntegral;

    @BindView(R.id.tvAnalyseNewAddMemberSurveyDetail)
    TextView tvAnalyseNewAddMemberSurveyDetail;
    @BindView(R.id.tvNewAddMemberTitleNumber)
    TextView tvNewAddMemberTitleNumber;
    @BindView(R.id.tvNewAddMemberTitleRecharge)
    TextView tvNewAddMemberTitleRecharge;
    @BindView(R.id.tvNewAddMemberTitleConsume)
    TextView tvNewAddMemberTitleConsume;
    @BindView(R.id.tvNewAddMemberTitleExpense)
    TextView tvNewAddMemberTitleExpense;

    @BindView(R.id.tvAnalyseOldMemberSurveyDetail)
    TextView tvAnalyseOldMemberSurveyDetail;
    @BindView(R.id.tvOldMemberTitleNumber)
    TextView tvOldMemberTitleNumber;
    @BindView(R.id.tvOldMemberTitleRecharge)
    TextView tvOldMemberTitleRecharge;
    @BindView(R.id.tvOldMemberTitleConsume)
    TextView tvOldMemberTitleConsume;

    /**
     * The compare extra as received; it decides the starting shop and is passed on to every detail
     * screen.
     */
    private String mCompare;
    /**
     * These initial values are overwritten in parseIntent before the first request is sent.
     */
    private String mShopId = MmkvUtil.getShopId();
    private String mShopName = MmkvUtil.gainStr("shop_name");
    private StoresHelper helper = new StoresHelper();

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        parseIntent();
        sendNet();
    }

    private void parseIntent() {
        mCompare = getIntent().getStringExtra("compare");
        tvAllStores.setVisibility(Utils.equals("1", mCompare) ? View.VISIBLE : View.GONE);

        // compare "1" starts on shop id "0", the same id that StoresHelper gives its leading
        // entry, so that entry is preselected when the dialog first opens.
        mShopId = Utils.equals("1", mCompare) ? "0" : MmkvUtil.getShopId();
        mShopName = Utils.equals("1", mCompare) ? "全部店铺" : MmkvUtil.gainStr("shop_name");

        tvAllStores.setText(mShopName);
    }

    private void sendNet() {
        presenter.sendNet(getNetTag(), mShopId);
    }

    @Override
    public void onMemberAnalyseInfoSuccess(MemAnalyseInfoBean infoBean) {
        // Each value goes through Utils.setData into its view; the second block reads yseCard,
        // cur, cur_recharge and cur_expend, and the third reads noCard, cur_no and cur_no_expend.
        Utils.setData(tvMemberTitleNumber, infoBean.user_count);
        Utils.setData(tvMemberTitleRecharge, infoBean.balance);
        Utils.setData(tvMemberTitleConsume, infoBean.expend);
        Utils.setData(tvMemberTitleIntegral, infoBean.integral);

        Utils.setData(tvNewAddMemberTitleNumber, infoBean.yseCard);
        Utils.setData(tvNewAddMemberTitleRecharge, infoBean.cur);
        Utils.setData(tvNewAddMemberTitleConsume, infoBean.cur_recharge);
        Utils.setData(tvNewAddMemberTitleExpense, infoBean.cur_expend);

        Utils.setData(tvOldMemberTitleNumber, infoBean.noCard);
        Utils.setData(tvOldMemberTitleRecharge, infoBean.cur_no);
        Utils.setData(tvOldMemberTitleConsume, infoBean.cur_no_expend);
    }

    @Override
    protected void innerClickListener() {
        tvAllStores.setOnClickListener(this);

        tvAnalyseMemberSurveyDetail.setOnClickListener(this);
        tvAnalyseNewAddMemberSurveyDetail.setOnClickListener(this);
        tvAnalyseOldMemberSurveyDetail.setOnClickListener(this);
    }

    @Override
    protected void initClick(View v) {
        // Each detail link opens MemberAnalyseInfoActivity with the compare flag and a fixed code
        // of "1", "4" or "5"; the shop picked in the dialog is not passed along.
        switch (v.getId()) {
            case R.id.tvAllStores:
                showStoreDialog();
                break;
            case R.id.tvAnalyseMemberSurveyDetail:
                MemberAnalyseInfoActivity.startAction(getContext(), mCompare, "1");
                break;
            case R.id.tvAnalyseNewAddMemberSurveyDetail:
                MemberAnalyseInfoActivity.startAction(getContext(), mCompare, "4");
                break;
            case R.id.tvAnalyseOldMemberSurveyDetail:
                MemberAnalyseInfoActivity.startAction(getContext(), mCompare, "5");
                break;
        }
    }

    private void showStoreDialog() {
        // When no stores are cached, the list is requested, and the dialog opens from
        // onStoresSuccess instead.
        if (helper.isEmpty()) {
            presenter.sendNetStores(getNetTag());
        } else if (helper != null) {
            helper.showStoreDialog(getContext(), mShopId, listener);
        }
    }

    @Override
    public void onStoresSuccess(List<StoreAllBean> storesList) {
        // A null list shows nothing and leaves the helper empty, so the next click requests the
        // list again.
        if (helper != null && storesList != null) {
            // true adds the shop_id "0" entry first, so the list includes the id that compare "1"
            // selects by default.
            helper.setStoreList(storesList, true);
            helper.showStoreDialog(getContext(), mShopId, listener);
        }
    }

    /**
     * A choice updates the shop id and the label, then reloads the figures for that shop.
     */
    private StoreListDialog.IChoiceStoreListener listener = new StoreListDialog.IChoiceStoreListener() {
        @Override
        public void onChoiceStore(StoreAllBean bean) {
            mShopId = bean.shop_id;
            mShopName = bean.shop_name;
            tvAllStores.setText(mShopName);
            sendNet();
        }
    };

    @Override
    protected void clickTvRight() {
        // Export opens DeriveActivity with fixed arguments that do not depend on the selected
        // shop.
        DeriveActivity.startAction(getContext(), 4, "5", "");
    }

    @Override
    protected int getRightTitle() {
        return R.string.str_export_text;
    }

    @Override
    public MemberAnalysePresenter initPresenter() {
        return new MemberAnalysePresenter(getContext(), this, new MemberAnalyseModel());
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_member_analyse_index;
    }

    @Override
    protected int getActTitle() {
        return R.string.str_member_analyse_title;
    }

    /**
     * Opens this screen; compare "1" starts on shop id "0" with the selector visible.
     */
    public static void startAction(Context context, String compare) {
        ActivityCompat.startActivity(context, new Intent(context, MemberAnalyseActivity.class).putExtra("compare", compare), null);
    }
}
