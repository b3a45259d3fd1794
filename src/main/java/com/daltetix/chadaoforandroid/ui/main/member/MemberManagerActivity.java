/*
 * Lists members of either a shop or the headquarters, chosen by the intent's "flag" extra (0 shop,
 * otherwise headquarters). The list is filtered by card type (isCard) and keyword, and is paged by
 * curPage. Every request goes through sendNet, which records the refresh and refill mode and then
 * calls the store or company request on the presenter. onMemberListSuccess updates the total count
 * and feeds parseAdapter. A first-page reload is triggered by a radio change, a MsgEvent with
 * REFRESH_MSG_CODE, or a search; scrolling loads the next page. When the detail screen reports a
 * removal, the row is dropped and the current page is fetched again to fill the gap.
 */
package com.daltetix.chadaoforandroid.ui.main.member;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.annotation.BindEventBus;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.MemberListBean;
import com.daltetix.chadaoforandroid.bean.ShopVipDataObj;
import com.daltetix.chadaoforandroid.dialog.ActionSheetDialog;
import com.daltetix.chadaoforandroid.event.MsgEvent;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.main.member.MemberManModel;
import com.daltetix.chadaoforandroid.presenter.main.member.MemberManPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.mine.member.MemberGradeActivity;
import com.daltetix.chadaoforandroid.ui.mine.member.MemberIntegralActivity;
import com.daltetix.chadaoforandroid.ui.statistic.ExcelSucActivity;
import com.daltetix.chadaoforandroid.utils.TimeUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.main.member.IMemberManagerView;

import java.io.File;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 店铺店员会员页
 */
@BindEventBus
public class MemberManagerActivity extends BaseAdapterActivity<MemberListBean, MemberManPresenter, MemberManagerActivity.MemberListAdapter> implements IMemberManagerView, OnLoadMoreListener, OnItemClickListener {

    @BindView(R.id.etInoutMemberName)
    AppCompatEditText etInoutMemberName;
    @BindView(R.id.ivSearchIcon)
    AppCompatImageView ivSearchIcon;
    @BindView(R.id.tvMemberTitle)
    TextView tvMemberTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvAddMember)
    TextView tvAddMember;
    @BindView(R.id.tvRecharge)
    TextView tvRecharge;
    @BindView(R.id.tvCredEx)
    TextView tvCredEx;
    @BindView(R.id.rbMemberCustom)
    RadioButton rbMemberCustom;
    @BindView(R.id.rbMemberPetCard)
    RadioButton rbMemberPetCard;
    @BindView(R.id.rgMemberState)
    RadioGroup rgMemberState;
    /**
     * Search text sent with every list request; empty until searchMember reads the search box.
     */
    private String keyword = "";
    /**
     * "0" asks for ordinary customers and "1" for stored-value card members, matching the two
     * radio buttons.
     */
    private String isCard = "0";
    /**
     * True only during a refill after a row was removed, so that onMemberListSuccess drops rows
     * already shown.
     */
    private boolean isChange = false;

    /**
     * Hash of a fixed string, so the value stays the same between runs; a MsgEvent carrying it
     * reloads the first page.
     */
    public static final int REFRESH_MSG_CODE = "MemberManagerActivity".hashCode();
    /**
     * 0 for shop, 1 for headquarters; it selects the request in sendNet and the items in the
     * settings sheet.
     */
    private int mFlag;

    private ActionSheetDialog mDialog;

    @Override
    protected int getActTitle() {
        return R.string.member_title;
    }

    @Override
    protected int getRightImSource() {
        return R.drawable.classify;
    }

    @Override
    protected void initView() {
        rbMemberPetCard.setChecked(true);
        // The pet-card button has just been checked, so isCard reads back as "1".
        isCard = rbMemberCustom.isChecked() ? "0" : "1";
    }

    @Override
    protected void innerClickListener() {
        tvAddMember.setOnClickListener(this);
        tvRecharge.setOnClickListener(this);
        tvCredEx.setOnClickListener(this);
        ivSearchIcon.setOnClickListener(this);
        // Any change of the radio selection sets isCard and reloads from page 1; an unlisted id
        // keeps the old isCard but still reloads.
        rgMemberState.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbMemberCustom:
                    isCard = "0";
                    break;
                case R.id.rbMemberPetCard:
                    isCard = "1";
                    break;
            }
            sendNet(true, false);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEvent msg) {
        if (msg.getCode() == REFRESH_MSG_CODE) {
            sendNet(true, false);
        }
    }

    @Override
    protected void initData() {
        // A missing extra defaults to 0, the shop view.
        mFlag = getIntent().getIntExtra("flag", 0);//0店铺 1总部
        sendNet(true, false);
    }

    /**
     * Both flags are saved in fields so that the reply handler knows which mode produced it. A
     * refresh resets curPage to 1, and a refill steps it back one page, e.g. curPage 3 with
     * (false, true) requests page 2 again.
     */
    private void sendNet(boolean isRefresh, boolean isChange) {
        this.isRefresh = isRefresh;
        this.isChange = isChange;
        if (isRefresh) curPage = 1;
        if (isChange) curPage -= 1;
        // Only 0 uses the store request; any other flag value uses the company request.
        if (mFlag == 0) {
            presenter.sendNetStoreMember(getNetTag(), isCard, keyword, curPage, isRefresh);
        } else {
                presenter.sendNetCompanyMember(getNetTag(), isCard, keyword, curPage, isRefresh);
        }
    }

    @Override
    protected MemberListAdapter initAdapter(List<MemberListBean> list) {
        MemberListAdapter adapter = new MemberListAdapter(getContext(), list, recyclerView);
        adapter.setOnItemClickListener(this);
        // Throws a NullPointerException at setup if the adapter has no load-more module.
        Objects.requireNonNull(adapter.getLoadMoreModule()).setOnLoadMoreListener(this);
        return adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MemberListBean bean = (MemberListBean) adapter.getItem(position);
        // The row position goes to the detail screen so that its result can say which row to
        // remove.
        MemberDetailActivity.startActivityForResult(getContext(), bean.shop_id, mFlag, bean.is_card, bean.avatar, bean.sorser_id, position);
    }

    @Override
    protected void initClick(View view) {
        switch (view.getId()) {
            case R.id.ivSearchIcon:
                MemberSearchActivity.startAction(getActivity(), mFlag);
                break;
            case R.id.tvAddMember:
                AddMemberActivity.startAction(getContext(), mFlag);
                break;
            case R.id.tvCredEx:
                // The same chooser screen serves credit exchange (1) and recharge (0).
                MemChooseActivity.startAction(getContext(), 1, mFlag);
                break;
            case R.id.tvRecharge:
                memberRecharge();
                break;
        }
    }


    @Override
    protected void clickIvRight() {//会员设置
        showBottom();
    }

    private void showBottom() {
        // The sheet is built once and then cached; its items depend on mFlag, which is set once
        // from the intent.
        if (mDialog == null) {
            mDialog = new ActionSheetDialog(getContext())
                    .builder()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false);
            if (mFlag == 1) {
                mDialog.addSheetItem("等级设置", ActionSheetDialog.SheetItemColor.Blue,
                        which -> MemberGradeActivity.startAction(getContext()))
                        .addSheetItem("积分设置", ActionSheetDialog.SheetItemColor.Blue,
                                which -> MemberIntegralActivity.startAction(getContext()));
            } else {
                mDialog.addSheetItem("会员标签", ActionSheetDialog.SheetItemColor.Blue,
                        which -> MemberLabelActivity.startAction(getContext()))
                        .addSheetItem("储值卡短信提醒", ActionSheetDialog.SheetItemColor.Blue,
                                which -> PetCardMsgActivity.startAction(getContext()))
                        .addSheetItem("导出会员信息", ActionSheetDialog.SheetItemColor.Blue,
                                which -> excelExport());
            }
        }
        mDialog.show();
    }

    // 下载报表
    private void excelExport() {
        // The file name is the shop-members label plus the current time and .xls; a saved file is
        // reported to onFileSuccess.
        presenter.sendNetDownloadExcel(getNetTag(), "店铺会员" + TimeUtil.getNowTime(TimeUtil.DEFAULT_FORMAT_CHINA) + ".xls");
    }


    @Override
    public void onFileSuccess(File file) {
        XToastUtils.success(R.string.str_download_suc);
        // A success toast is shown, then the result screen opens with the file's absolute path.
        ExcelSucActivity.startAction(getContext(), file.getAbsolutePath());
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onMemberListSuccess(CommonResponse<ShopVipDataObj> MemberListObj) {
        // hasMore is kept for onActivityResult, which only refills after a removal if more pages
        // exist.
        hasMore = MemberListObj.hasmore;
        List<MemberListBean> list = MemberListObj.datas.member_list;
        // "%1s" is a minimum width of one, so a count of 57 shows as "会员总数(57 )".
        tvMemberTitle.setText(String.format("会员总数(%1s )", MemberListObj.datas.count));
        // On a refill the re-fetched page overlaps rows already shown; removeAll, which relies on
        // MemberListBean's equals, leaves only the unseen rows so none appear twice.
        if (isChange && getAdapter() != null)
            list.removeAll(getAdapter().getData());
        parseAdapter(list, recyclerView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The cached sheet exists only after the settings icon was tapped, hence the null check.
        if (mDialog != null)
            mDialog.destroyView();
    }

    private void searchMember() {
        // The text is trimmed before sending; requireNonNull throws if the edit text returns null.
        keyword = Objects.requireNonNull(etInoutMemberName.getText()).toString().trim();
        sendNet(true, false);
    }

    private void memberRecharge() {
        // Recharge is allowed only when the stored "is_shoper" value equals "1", ignoring case;
        // otherwise an error toast is shown.
        if (Utils.equalsIgnoreCase("1", MmkvUtil.gainStr("is_shoper")))
            MemChooseActivity.startAction(getContext(), 0, mFlag);
        else
            XToastUtils.error(R.string.recharge_error);

    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_member_manager;
    }

    @Override
    public MemberManPresenter initPresenter() {
        return new MemberManPresenter(getContext(), this, new MemberManModel());
    }

    public static void startAction(Context context, int intExtra) {
        Intent intent = new Intent(context, MemberManagerActivity.class);
        // Read back in initData as mFlag.
        intent.putExtra("flag", intExtra);
        ActivityCompat.startActivity(context, intent, null);
    }

    @Override
    public void onLoadMore() {
        // Plain next-page load: no reset and no step back.
        sendNet(false, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 2 for request 1 means the member at the given position is to be removed from the
        // list. The row is removed at once, and when more pages exist the current page is fetched
        // again so the list stays full.
        if (resultCode == 2 && requestCode == 1) {
            int position = data.getIntExtra("position", 0);
            MemberListAdapter adapter = getAdapter();
            adapter.remove(position);
            if (hasMore)
                sendNet(false, true);
        }
    }

    /**
     * 店铺顾客
     */
    public static class MemberListAdapter extends BaseTeaAdapter<MemberListBean> {

        public MemberListAdapter(Context context, List<MemberListBean> list, RecyclerView recyclerView) {
            // Row adapter for the member list, built with the item_member_list layout.
            super(context, R.layout.item_member_list, list, recyclerView, true);
        }

        @Override
        protected void initLoadModule(boolean initFlag) {
            setLoadModule(initFlag, true, false);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, MemberListBean item) {
            holder.setText(R.id.tvAdapterMemberName, item.member_name);
            holder.setText(R.id.tvAdapterMemberCard, item.card);
            ImageView ivAdapterPersonIcon = holder.getView(R.id.ivAdapterPersonIcon);
            ImageView ivAdapterPersonIconp = holder.getView(R.id.ivAdapterPersonIconp);
            // Card members ("1") show the second avatar view; all others show the first. Exactly
            // one of the two is visible.
            if (TextUtils.equals("1", item.is_card)) {
                ivAdapterPersonIcon.setVisibility(View.GONE);
                ivAdapterPersonIconp.setVisibility(View.VISIBLE);
            } else {
                ivAdapterPersonIcon.setVisibility(View.VISIBLE);
                ivAdapterPersonIconp.setVisibility(View.GONE);
            }
            //标签
            if (StringUtils.isEmpty(item.tag_name))
                holder.setVisible(R.id.tvAdapterMemberTag, false);
            else {
                holder.setVisible(R.id.tvAdapterMemberTag, true);
                holder.setText(R.id.tvAdapterMemberTag, item.tag_name);
            }
            // Both avatar views are loaded whatever their visibility, with person_pic as
            // placeholder and no disk caching, so each bind fetches the avatar again.
            GlideUtil.glidePlaceHolder(getContext(), item.avatar, R.drawable.person_pic, false, DiskCacheStrategy.NONE, ivAdapterPersonIcon);
            GlideUtil.glidePlaceHolder(getContext(), item.avatar, R.drawable.person_pic, false, DiskCacheStrategy.NONE, ivAdapterPersonIconp);
        }
    }
}
