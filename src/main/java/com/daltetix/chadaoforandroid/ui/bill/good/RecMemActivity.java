/*
 * Lets the user pick one member from a paged, keyword-searchable member list and hands that member
 * back to the calling screen. A caller starts it through startActionForResult with the member
 * chosen so far. initData reads that member and requests page 1, and each onMemberListSuccess
 * passes the page to parseAdapter and then re-marks the matching row. Row taps move a single check
 * mark whose row index is kept in lastPosition, while memInfoBean holds the latest choice.
 * clickTvRight puts memInfoBean into the result intent under MEM_INFO_BEAN with RESULT_CODE and
 * closes the screen.
 */
package com.daltetix.chadaoforandroid.ui.bill.good;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.MemberListBean;
import com.daltetix.chadaoforandroid.bean.ShopVipDataObj;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.main.member.MemberManModel;
import com.daltetix.chadaoforandroid.presenter.main.member.MemberManPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.main.member.AddMemberActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.view.main.member.IMemberManagerView;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;

import java.io.File;
import java.util.List;
import java.util.Objects;

/**
 * 类作用：挂单会员展示并返回会员
 */
public class RecMemActivity extends BaseAdapterActivity<MemberListBean, MemberManPresenter,
        RecMemActivity.RecMemAdapter> implements IMemberManagerView {

    @BindView(R.id.etRecMemberName)
    AppCompatEditText etRecMemberName;
    @BindView(R.id.ivRecSearchIcon)
    AppCompatImageView ivRecSearchIcon;
    @BindView(R.id.recyclerView)
    GlideStateRecyclerView recyclerView;
    @BindView(R.id.tvRecAddMember)
    TextView tvRecAddMember;

    /**
     * Extra key used both for the member passed in and for the member handed back.
     */
    public static final String MEM_INFO_BEAN = "memInfoBean";
    /**
     * Result code set by clickTvRight; callers check it together with their own request code.
     */
    public static final int RESULT_CODE = 2;

    /**
     * Chosen member: it starts as the intent extra and is replaced on every row tap, before that
     * tap's null and same-row checks run.
     */
    private MemberListBean memInfoBean;
    /**
     * Search keyword sent with every request; only searchMember changes it, so load-more pages
     * keep the last search's filter.
     */
    private String keyword = "";
    /**
     * Adapter index of the row whose isSel is true, or -1 for none; parseList resets it after each
     * load because indexes from the old list no longer apply.
     */
    private int lastPosition = -1;

    @Override
    public Object layoutContain() {
        return R.layout.activity_rec_mem;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected RecMemAdapter initAdapter(List<MemberListBean> infoList) {
        // Load-more calls sendNet(false), which keeps curPage instead of resetting it to 1;
        // requireNonNull throws at once if the adapter has no load-more module.
        RecMemAdapter adapter = new RecMemAdapter(infoList, recyclerView);
        adapter.setOnItemClickListener((a, view, position) -> onItemClick(a, position));
        BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
        Objects.requireNonNull(loadMoreModule);
        loadMoreModule.setOnLoadMoreListener(() -> sendNet(false));
        return adapter;
    }

    private void onItemClick(BaseQuickAdapter a, int position) {
        MemberListBean bean = (MemberListBean) a.getItem(position);
        memInfoBean = bean;
        if (bean == null) {
            return;
        }
        // Tapping the already marked row changes nothing, so a tap can move the mark but never
        // clear it.
        if (position == lastPosition) {
            return;
        }
        bean.isSel = true;
        a.notifyItemChanged(position);
        // The old mark is cleared only if one exists. For example, with row 3 marked, tapping row
        // 5 sets row 5 true and row 3 false, and lastPosition becomes 5.
        if (lastPosition > -1) {
            ((MemberListBean) a.getItem(lastPosition)).isSel = false;
            a.notifyItemChanged(lastPosition);
        }
        lastPosition = position;
    }

    @Override
    protected void initData() {
        // The member must be read before the first request so that parseList can match it when
        // page 1 arrives.
        parseIntent();
        sendNet(true);
    }

    private void parseIntent() {
        memInfoBean = getIntent().getParcelableExtra(MEM_INFO_BEAN);
    }

    private void sendNet(boolean isRefresh) {
        // A refresh restarts at page 1; the flag is stored on the activity and is also passed to
        // the presenter.
        this.isRefresh = isRefresh;
        if (isRefresh) {
            curPage = 1;
        }
        presenter.sendNetStoreMember(getNetTag(), keyword, curPage, this.isRefresh);
    }

    @Override
    public void onMemberListSuccess(CommonResponse<ShopVipDataObj> response) {
        // Stores the server's more-pages flag, passes the new members to parseAdapter, then
        // re-applies the mark over the adapter's whole list.
        hasMore = response.hasmore;
        ShopVipDataObj dataObj = response.datas;
        List<MemberListBean> memberList = dataObj.member_list;
        parseAdapter(memberList, recyclerView);
        parseList();
    }

    private void parseList() {
        // Scans every loaded row, across all pages, for the first one equal to memInfoBean, marks
        // it and records its index. For example, if the chosen member lands at index 12 after page
        // two loads, lastPosition becomes 12.
        lastPosition = -1;
        List<MemberListBean> infoList = getAdapter().getData();
        for (int i = 0; i < infoList.size(); i++) {
            MemberListBean info = infoList.get(i);
            if (!info.equals(memInfoBean)) {
                continue;
            }
            lastPosition = i;
            info.isSel = true;
            getAdapter().notifyItemChanged(i);
            break;
        }
    }

    @Override
    public void onFileSuccess(File path) {
    }

    @Override
    protected void innerClickListener() {
        // The activity itself listens to both views, and initClick switches on their ids.
        ivRecSearchIcon.setOnClickListener(this);
        tvRecAddMember.setOnClickListener(this);
    }

    @Override
    protected void clickTvRight() {
        Intent intent = new Intent();
        intent.putExtra(MEM_INFO_BEAN, memInfoBean);
        setResult(RESULT_CODE, intent);
        finish();
    }

    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            // A search always restarts from page 1 with the current text of the edit field.
            case R.id.ivRecSearchIcon:
                searchMember();
                break;
            case R.id.tvRecAddMember:
                // Opens the add-member screen; this list is not reloaded here when that screen
                // closes.
                AddMemberActivity.startAction(getContext(), 0);
                break;
            default:
                break;
        }
    }

    private void searchMember() {
        keyword = Utils.getData(etRecMemberName);
        sendNet(true);
    }

    /**
     * Row adapter showing the avatar, the name and a check box driven by the item's isSel flag.
     */
    public static class RecMemAdapter extends BaseTeaAdapter<MemberListBean> {

        public RecMemAdapter(List<MemberListBean> list, RecyclerView parent) {
            super(R.layout.item_label_mem, list, parent, true);
        }

        @Override
        protected void initLoadModule(boolean isNoDada) {
            setLoadModule(isNoDada, true, false);
        }

        @Override
        protected void convert(BaseViewHolder helper, MemberListBean item) {
            // The check box is written on every bind, both true and false, because a recycled row
            // would otherwise keep the previous item's state; person_pic is the placeholder passed
            // to GlideUtil.
            GlideUtil.glidePlaceHolder(getContext(), item.avatar, R.drawable.person_pic,
                    true, DiskCacheStrategy.AUTOMATIC,
                    (ImageView) helper.getView(R.id.ivMemberPic));
            helper.setText(R.id.ivMemberName, item.member_name);
            AppCompatCheckBox cb = helper.getView(R.id.cbMember);
            cb.setChecked(item.isSel);
        }
    }

    @Override
    public MemberManPresenter initPresenter() {
        return new MemberManPresenter(getContext(), this, new MemberManModel());
    }

    public static void startActionForResult(AppCompatActivity act, MemberListBean bean,
                                            int requestCode) {
        Intent intent = new Intent(act, RecMemActivity.class);
        intent.putExtra(MEM_INFO_BEAN, bean);
        ActivityCompat.startActivityForResult(act, intent, requestCode, null);
    }

    @Override
    protected int getActTitle() {
        return R.string.choose_mem_title;
    }

    @Override
    protected int getRightTitle() {
        return R.string.confirm;
    }
}
