/*
 * Searches members by the typed keyword and builds the results by hand inside linearContain
 * instead of through a list adapter. The reply holds two groups. parseView draws each group as a
 * section of up to three rows with a link to MemberMoreActivity for that group. An empty view
 * appears when both groups are empty. The flag from the intent is passed unchanged to the detail
 * and list pages.
 */
package com.daltetix.chadaoforandroid.ui.main.member;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.MemberListBean;
import com.daltetix.chadaoforandroid.bean.MemberSearchBean;
import com.daltetix.chadaoforandroid.glide.module.GlideApp;
import com.daltetix.chadaoforandroid.model.main.member.MemberSearchModel;
import com.daltetix.chadaoforandroid.presenter.main.member.MemberSearchPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.view.main.member.IMemberSearchView;

import java.util.List;

/**
 * 搜索会员界面，直接在当前页面显示搜索结果，
 * 点更多会打开新的界面，显示该类会员的完整列表。
 */
public class MemberSearchActivity extends BaseCreatorDialogActivity<MemberSearchPresenter>
        implements IMemberSearchView {
    @BindView(R.id.etSearch)
    AppCompatEditText etSearch;
    @BindView(R.id.linear_contain)
    LinearLayoutCompat linearContain;
    /**
     * Inflated once and reused; removeAllViews detaches it before each new result, so it can be
     * added again.
     */
    private View mEmptyView;
    /**
     * The last searched keyword; the more link sends this value, not whatever the editor holds
     * now.
     */
    private String mKeyWord = "";
    private int mFlag;

    @Override
    protected void initView() {
        etSearch.requestFocus();
    }

    @Override
    protected void initData() {
        parseIntent();
    }

    private void parseIntent() {
        Intent intent = getIntent();
        mFlag = intent.getIntExtra("flag", 0);
    }

    @Override
    protected void innerClickListener() {
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Search runs for the soft keyboard action (no key event) or on key press only;
            // returning false keeps the editor's default handling.
            if ((actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL)
                    && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                searchResult();
            }
            return false;
        });
    }

    @Override
    protected void initClick(View v) {

    }

    private void searchResult() {
        mKeyWord = Utils.getData(etSearch);
        // Each search sends one request, and its reply replaces everything shown.
        sendNet(mKeyWord);
    }

    private void sendNet(String keyword) {
        presenter.sendNet(getNetTag(), keyword);
    }

    @Override
    public void onMemberListSuccess(CommonResponse<MemberSearchBean> response) {
        MemberSearchBean datas = response.datas;
        // Earlier sections are dropped first, so each reply fully replaces the previous result.
        linearContain.removeAllViews();
        List<MemberListBean> yesArray = datas.yesArray;
        List<MemberListBean> noArray = datas.noArray;
        // Either list may be null. The empty view is added only when both are null or empty, and
        // parseView then returns early for both.
        if ((yesArray == null || yesArray.isEmpty()) && (noArray == null || noArray.isEmpty())) {
            linearContain.addView(getEmptyView());
        }
        // The yes group is drawn first under 储值会员, and the no group follows under 普通会员.
        parseView(yesArray, true);
        parseView(noArray, false);
    }

    private void parseView(List<MemberListBean> list, boolean isType) {
        // A null or empty group adds no section at all.
        if (list == null || list.isEmpty()) return;
        //这个父布局以及包含此会员cellView的内容
        View view = LayoutInflater.from(this).inflate(R.layout.item_member_search_layout, linearContain, false);
        TextView tvResultTitle = (TextView) view.findViewById(R.id.tvResultTitle);
        LinearLayoutCompat llItemContain = (LinearLayoutCompat) view.findViewById(R.id.llItemContain);
        TextView tvResultMore = (TextView) view.findViewById(R.id.tvResultMore);
        View tvResultMoreView = view.findViewById(R.id.tvResultMoreView);
        tvResultTitle.setText(isType ? "储值会员" : "普通会员");

        int index = 0;
        // Shows at most three rows, with index 0, 1 and 2. Example: a list of 5 gives 3 rows plus
        // a visible more link; a list of 3 gives 3 rows and no link.
        while (index < list.size() && index <= 2) {
            MemberListBean dataListBean = list.get(index);
            //每一个person都有头像，名字
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_member_search_list, linearContain, false);
            // Rows opened from this page pass position 0 to the detail page.
            itemView.setOnClickListener(v -> MemberDetailActivity.startActivity(getContext(), dataListBean.shop_id, mFlag, dataListBean.is_card, dataListBean.avatar, dataListBean.sorser_id, 0));
            ImageView ivAdapterPersonIcon = (ImageView) itemView.findViewById(R.id.ivAdapterPersonIcon);
            ImageView ivAdapterPersonIcons = (ImageView) itemView.findViewById(R.id.ivAdapterPersonIcons);

            // Each row has two avatar views, and both get loaded below, but only the one for this
            // group is made visible.
            if (isType) ivAdapterPersonIcons.setVisibility(View.VISIBLE);
            else ivAdapterPersonIcon.setVisibility(View.VISIBLE);

            GlideApp.with(this).load(dataListBean.avatar)
                    .error(R.drawable.person_pic)
                    .placeholder(R.drawable.person_pic)
                    .into(ivAdapterPersonIcon);
            GlideApp.with(this).load(dataListBean.avatar)
                    .error(R.drawable.person_pic)
                    .placeholder(R.drawable.person_pic)
                    .into(ivAdapterPersonIcons);

            TextView tvAdapterMemberName = (TextView) itemView.findViewById(R.id.tvAdapterMemberName);
            TextView tvAdapterMemberCard = (TextView) itemView.findViewById(R.id.tvAdapterMemberCard);
            TextView tvAdapterMemberTag = (TextView) itemView.findViewById(R.id.tvAdapterMemberTag);

            // Reassigned for every row, but always opens the same group, chosen by isType as tag 1
            // or 0.
            tvResultMore.setOnClickListener(v -> {
                Utils.getData(etSearch);
                MemberMoreActivity.startAction(getContext(), mKeyWord, mFlag, (isType ? 1 : 0));
            });
            //设置标签
            if (StringUtils.isEmpty(dataListBean.tag_name)) {
                tvAdapterMemberTag.setVisibility(View.GONE);
            } else {
                tvAdapterMemberTag.setVisibility(View.VISIBLE);
                tvAdapterMemberTag.setText(dataListBean.tag_name);
            }

            tvAdapterMemberName.setText(dataListBean.member_name);
            tvAdapterMemberCard.setText(dataListBean.card);
            llItemContain.addView(itemView);
            index++;
        }
        // The more link and its companion view show only when the group has more rows than the
        // three drawn.
        tvResultMore.setVisibility(list.size() > 3 ? View.VISIBLE : View.GONE);
        tvResultMoreView.setVisibility(list.size() > 3 ? View.VISIBLE : View.GONE);
        // The section is added to the page only after its rows are filled.
        linearContain.addView(view);
    }

    @Override
    protected void clickTvRight() {
        super.clickTvRight();
        // The cancel button on the right closes the search page.
        finish();
    }

    @Override
    protected int getRightTitle() {
        return R.string.str_cancel_text;
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_member_search;
    }

    @Override
    public MemberSearchPresenter initPresenter() {
        return new MemberSearchPresenter(getContext(), this, new MemberSearchModel());
    }

    private View getEmptyView() {
        if (mEmptyView == null) {
            mEmptyView = LayoutInflater.from(this).inflate(R.layout.adapter_empty, linearContain, false);
        }
        return mEmptyView;
    }

    /**
     * flag is the only extra and is later forwarded to MemberMoreActivity and
     * MemberDetailActivity.
     */
    public static void startAction(Context context, int flag) {
        Intent intent = new Intent(context, MemberSearchActivity.class);
        intent.putExtra("flag", flag);
        ActivityCompat.startActivity(context, intent, null);
    }
}
