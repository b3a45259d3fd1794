/*
 * Shows the full, paged list of one kind of member for a keyword, using the keyword, flag and tag
 * passed in its intent. initData reads these values, sets the title from the tag and makes the
 * first request. sendNet picks the store or the company request by flag and sets the paging state.
 * onMemberListSuccess hands each returned page to parseAdapter. Editor search, load-more and a
 * member removed on the detail page all go back through sendNet, so isRefresh, isChange and
 * curPage carry state from each request to its reply.
 */
package com.daltetix.chadaoforandroid.ui.main.member;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.MemberListBean;
import com.daltetix.chadaoforandroid.bean.ShopVipDataObj;
import com.daltetix.chadaoforandroid.model.main.member.MemberManModel;
import com.daltetix.chadaoforandroid.presenter.main.member.MemberManPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.view.main.member.IMemberManagerView;

import java.io.File;
import java.util.List;
import java.util.Objects;

public class MemberMoreActivity extends BaseAdapterActivity<MemberListBean, MemberManPresenter,
        MemberManagerActivity.MemberListAdapter> implements IMemberManagerView, OnLoadMoreListener, OnItemClickListener {
    @BindView(R.id.tvMemberMoreTitle)
    TextView tvMemberMoreTitle;
    @BindView(R.id.etSearch)
    AppCompatEditText etSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Sent with every request; initData sets it from the intent extra and searchMember sets it
     * from the editor text.
     */
    private String keyword = "";
    /**
     * The tag from the intent as a string, sent as the card filter; tag 1 also gives the 储值会员
     * title, and any other value gives 普通会员.
     */
    private String isCard = "0";
    /**
     * Set by each sendNet call and read in onMemberListSuccess, so only the reply to a refill
     * request is filtered.
     */
    private boolean isChange = false;
    /**
     * 0 sends the store member request and any other value sends the company one; the value is
     * also passed to the detail page.
     */
    private int mFlag;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mFlag = intent.getIntExtra("flag", 0);
        int tag = intent.getIntExtra("tag", 0);
        keyword = intent.getStringExtra("keyword");
        isCard = String.valueOf(tag);
        tvMemberMoreTitle.setText(tag == 1? "储值会员" : "普通会员");
        sendNet(true, false);
    }

    /**
     * isRefresh resets paging to page 1, and isChange steps the page back by one before the
     * request. Example: with curPage at 3, removing a member calls sendNet(false, true), which
     * requests page 2.
     */
    private void sendNet(boolean isRefresh, boolean isChange) {
        // Stored on the instance because the reply handler reads them after the request returns.
        this.isRefresh = isRefresh;
        this.isChange = isChange;
        if (isRefresh) {
            curPage = 1;
        }
        if (isChange) {
            curPage--;
        }
        if (mFlag == 0) {
            presenter.sendNetStoreMember(getNetTag(), isCard, keyword, curPage, isRefresh);
        } else {
            presenter.sendNetCompanyMember(getNetTag(), isCard, keyword, curPage, isRefresh);
        }
    }

    @Override
    protected void innerClickListener() {
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Reacts to the search action, or to an enter key that carries a key event; returning
            // false lets the editor go on with its own handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_NULL && event != null)) {
                searchMember();
            }
            return false;
        });
    }

    private void searchMember() {
        try {
            // getText may return null; requireNonNull turns that into an exception, and the catch
            // maps it to an empty keyword.
            keyword = Objects.requireNonNull(etSearch.getText()).toString().trim();
        } catch (Exception e) {
            keyword = "";
        }
        // A new keyword always starts again from page 1.
        sendNet(true, false);
    }

    @Override
    protected void initClick(View v) {

    }

    @Override
    protected MemberManagerActivity.MemberListAdapter initAdapter(List<MemberListBean> list) {
        // Reuses the list adapter of MemberManagerActivity; this activity receives its item clicks
        // and load-more events.
        MemberManagerActivity.MemberListAdapter adapter = new MemberManagerActivity.MemberListAdapter(getContext(), list, recyclerView);
        adapter.setOnItemClickListener(this);
        BaseLoadMoreModule moreModule = adapter.getLoadMoreModule();
        // Fails at once if the adapter has no load-more module, rather than leaving paging
        // silently unwired.
        Objects.requireNonNull(moreModule).setOnLoadMoreListener(this);
        return adapter;
    }


    @Override
    public void onMemberListSuccess(CommonResponse<ShopVipDataObj> response) {
        // Kept for onActivityResult, which refills the list only while the reply reports more
        // data.
        hasMore = response.hasmore;
        List<MemberListBean> member_list = response.datas.member_list;
        // On a refill, rows already in the adapter are removed from the page, and removeAll
        // depends on MemberListBean equality. Example: a refetched page of 10 with 9 already shown
        // adds just 1 row.
        if (isChange && getAdapter() != null) {
            member_list.removeAll(getAdapter().getData());
        }
        parseAdapter(member_list, recyclerView);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MemberListBean bean = (MemberListBean) adapter.getItem(position);
        // The row position goes with the member data so the result in onActivityResult can name
        // the row to remove.
        MemberDetailActivity.startActivityForResult(getContext(), bean.shop_id, mFlag, bean.is_card, bean.avatar, bean.sorser_id, position);
    }

    /**
     * 会员详情页删除会员后返回时，从列表中移除该项，还有更多数据时补充加载当前页
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        返回Activity回来的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other pair of codes leaves the list unchanged.
        if (resultCode == 2 && requestCode == 1) {
            int position = data.getIntExtra("position", 0);
            // The row is removed locally first; the request that follows steps back one page to
            // refill.
            getAdapter().remove(position);
            if (hasMore) {
                sendNet(false, true);
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Load-more neither resets nor steps back the page number.
        sendNet(false, false);
    }

    @Override
    public void onFileSuccess(File file) {

    }

    /**
     * tag picks the member kind and the title, and flag picks the store or company list.
     */
    public static void startAction(Context context, String keyword, int flag, int tag) {
        Intent intent = new Intent(context, MemberMoreActivity.class);
        intent.putExtra("keyword", keyword);
        intent.putExtra("flag", flag);
        intent.putExtra("tag", tag);
        ActivityCompat.startActivity(context, intent, null);
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_member_more;
    }

    @Override
    public MemberManPresenter initPresenter() {
        return new MemberManPresenter(getContext(), this, new MemberManModel());
    }
}
