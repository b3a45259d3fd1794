/*
 * Lets the user pick members for a tag from a searchable, paged list and hands the picks back to
 * the caller. The caller passes the members already chosen and an optional tag id. mLists holds
 * the current selection for the whole screen; row taps change it, parseList applies it to every
 * loaded page, and saveMem returns it. Searching or refreshing resets to page one but keeps the
 * selection, so picks survive across searches.
 */
package com.daltetix.chadaoforandroid.ui.main.member;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.ShopTagChooseDatasBean;
import com.daltetix.chadaoforandroid.bean.SorMemListBean;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.main.member.LabelMemChoiceModel;
import com.daltetix.chadaoforandroid.presenter.main.member.LabelMemChoicePresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.main.member.ILabelMemChoiceView;
import com.daltetix.chadaoforandroid.widget.alpha.XUIAlphaImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LabelMemChoiceActivity extends BaseAdapterActivity<SorMemListBean, LabelMemChoicePresenter, LabelMemChoiceActivity.LabelMemAdapter> implements ILabelMemChoiceView {


    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.tvActRightTitle)
    AppCompatTextView tvActRightTitle;
    @BindView(R.id.etSearchMember)
    AppCompatEditText etSearchMember;
    @BindView(R.id.ivSearchMember)
    XUIAlphaImageView ivSearchMember;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private static final String TAG_ID = "tag_id";

    public static final String MEM_LIST = "mem_list";
    /**
     * Result code set by saveMem; it equals 1, not Activity.RESULT_OK (-1), so the caller must
     * compare against this constant.
     */
    public static final int RESULT_OK = 1;


    /**
     * An empty keyword sends an unfiltered query; search replaces it with the edit text.
     */
    private String keyword = "";
    private String mTagId;
    /**
     * Selection shared by the tap handler, parseList and saveMem; it starts as the list passed in
     * the intent.
     */
    private ArrayList<SorMemListBean> mLists;

    @Override
    protected LabelMemAdapter initAdapter(List<SorMemListBean> data) {
        LabelMemAdapter adapter = new LabelMemAdapter(getContext(), data, recyclerView);
        Objects.requireNonNull(adapter.getLoadMoreModule())
                .setOnLoadMoreListener(() -> sendNet(false));
        // A tap toggles the row's flag and keeps mLists in step: the item is added once when
        // selected and removed when cleared, then only that row is redrawn.
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            SorMemListBean item = (SorMemListBean) baseQuickAdapter.getItem(i);
            if (item == null) return;
            item.isSel = !item.isSel;
            if (item.isSel) {
                if (!mLists.contains(item)) {
                    mLists.add(item);
                }
            } else {
                mLists.remove(item);
            }
            baseQuickAdapter.notifyItemChanged(i);
        });
        return adapter;
    }

    @Override
    protected void initView() {
        toolbarTitle.setText(R.string.choose_mem_title);
        tvActRightTitle.setText(R.string.confirm);
    }

    @Override
    protected void initData() {
        parseIntent();
        sendNet(true);
    }

    /**
     * Stores the flag for the base class; a refresh restarts at page one with the current tag id
     * and keyword, otherwise curPage is sent as it stands.
     */
    private void sendNet(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) curPage = 1;
        presenter.sendNet(getNetTag(), mTagId, keyword, curPage);
    }

    @Override
    public void onMemInfoSuccess(CommonResponse<ShopTagChooseDatasBean> x) {
        hasMore = x.hasmore;
        List<SorMemListBean> sors_member_list = x.datas.sors_member_list;
        //手动选定集合
        parseList(sors_member_list);
        parseAdapter(sors_member_list, recyclerView);
    }

    private void parseList(List<SorMemListBean> sors_member_list) {
        if (sors_member_list == null) return;
        // With nothing selected, the flags from the server are left as they came.
        if (mLists == null || mLists.size() == 0) {
            return;
        }
        for (SorMemListBean memListBean : sors_member_list) {
            // Membership is tested with contains, so it depends on how SorMemListBean defines
            // equality; a member picked on an earlier page or search shows as checked again when
            // it reappears.
            memListBean.isSel = mLists.contains(memListBean);
        }
    }

    /**
     * The tag id is added only when non-empty, so mTagId otherwise stays null in the new screen;
     * the selection list is always sent.
     */
    public static void startActionForResult(AppCompatActivity a, String tagId, ArrayList<SorMemListBean> sorMemListBeans, int code) {
        Intent intent = new Intent(a, LabelMemChoiceActivity.class);
        intent.putExtra(MEM_LIST, sorMemListBeans);
        if (!Utils.isEmpty(tagId))
            intent.putExtra(TAG_ID, tagId);
        ActivityCompat.startActivityForResult(a, intent, code, null);
    }

    private void parseIntent() {
        Intent intent = getIntent();
        mLists = intent.getParcelableArrayListExtra(MEM_LIST);
        if (intent.hasExtra(TAG_ID))
            mTagId = intent.getStringExtra(TAG_ID);
    }

    @Override
    protected void innerClickListener() {
        ivSearchMember.setOnClickListener(this);
        tvActRightTitle.setOnClickListener(this);
        etSearchMember.setOnEditorActionListener((textView, i, keyEvent) -> {
            // A search action, or an unknown key code that comes with a key event, starts a
            // search; returning false lets the IME keep handling the action.
            if (i == EditorInfo.IME_ACTION_SEARCH || i == KeyEvent.KEYCODE_UNKNOWN) {
                if (keyEvent != null || i == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
            }
            return false;
        });
    }

    @Override
    protected void initClick(View v) {
        int i = v.getId();
        if (i == R.id.ivSearchMember) {
            search();
        } else if (i == R.id.tvActRightTitle) {
            saveMem();
        }
    }

    /**
     * Selected members without a name are dropped; e.g. three picks where one name is empty return
     * two. If none remain, an error toast shows and the screen stays open.
     */
    private void saveMem() {
        ArrayList<SorMemListBean> objects = new ArrayList<>();
        for (SorMemListBean sorMemListBean : mLists) {
            if (!Utils.isEmpty(sorMemListBean.member_name))
                objects.add(sorMemListBean);
        }
        if (objects.size() == 0) {
            XToastUtils.error(R.string.str_tag_error);
            return;
        }
        Intent i = new Intent();
        i.putExtra(MEM_LIST, objects);
        setResult(RESULT_OK, i);
        finish();
    }

    private void search() {
        // A new keyword always restarts from page one, so rows from the old query are not mixed
        // in.
        keyword = Utils.getData(etSearchMember);
        sendNet(true);
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_label_mem;
    }

    @Override
    public LabelMemChoicePresenter initPresenter() {
        return new LabelMemChoicePresenter(getContext(), this, new LabelMemChoiceModel());
    }

    /**
     * Inner rather than static, so convert can reach the enclosing activity for image loading.
     */
    public class LabelMemAdapter extends BaseTeaAdapter<SorMemListBean> {

        public LabelMemAdapter(Context context, List<SorMemListBean> data, RecyclerView targetRecyclerView) {
            super(context, R.layout.item_label_mem, data, targetRecyclerView, true);
        }

        @Override
        protected void initLoadModule(boolean isOpenAnim) {
            setLoadModule(isOpenAnim, true, false);
        }

        @Override
        protected void convert(BaseViewHolder helper, SorMemListBean item) {
            //setImage
            GlideUtil.glidePlaceHolder(LabelMemChoiceActivity.this.getActivity(), item.img_url, R.drawable.person_pic, true, DiskCacheStrategy.AUTOMATIC, helper.getView(R.id.ivMemberPic));
            helper.setText(R.id.ivMemberName, item.member_name);
            AppCompatCheckBox cbMember = helper.getView(R.id.cbMember);
            cbMember.setChecked(item.isSel);
        }
    }
}
