/*
 * Builds a new member label: a header view holds the name, turnover, purchase and points inputs,
 * and a grid of chosen members follows. The member list always ends with two placeholder rows, an
 * add tile and a delete-toggle tile. The add tile opens the member picker, and the picker's
 * result, returned through onActivityResult, rebuilds the list via parseList. The right toolbar
 * text validates the inputs and sends the label through the presenter. The presenter's success
 * callback finishes the screen with RESULT_OK.
 */
package com.daltetix.chadaoforandroid.ui.main.member;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.SorMemListBean;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.main.member.CreateLabelModel;
import com.daltetix.chadaoforandroid.presenter.main.member.CreateLabelPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.main.member.ICreateLabelView;
import com.daltetix.chadaoforandroid.widget.edittext.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class CreateLabelActivity extends BaseAdapterActivity<SorMemListBean, CreateLabelPresenter, CreateLabelActivity.MemLabelAdapter> implements ICreateLabelView {
    /**
     * Request code used when opening the member picker. onActivityResult only accepts results
     * under this code.
     */
    public static final int REQUEST_OK = 3;
    /**
     * 保存返回码
     **/
    public static final int RESULT_OK = 2;

    /**
     * Members last returned by the picker. It may be null if the picker's extra was absent.
     */
    private List<SorMemListBean> mSorsLists = new ArrayList<>();

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.tvActRightTitle)
    AppCompatTextView tvActRightTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ClearEditText tvLabelName;
    private AppCompatEditText etTurnover;
    private AppCompatEditText etTitleBuy;
    private AppCompatEditText etTitleIntegralNumber;
    /**
     * 删除
     * */
    private boolean isNoShow = true;

    @Override
    protected MemLabelAdapter initAdapter(List<SorMemListBean> datas) {
        // The header view must already be inflated by parseView, because it is attached here
        // together with the list.
        MemLabelAdapter adapter = new MemLabelAdapter(datas, recyclerView);
        adapter.setHeaderWithEmptyEnable(true);
        adapter.setHeaderView(mHeaderView);
        return adapter;
    }

    private void choiceMem() {
        isNoShow = true;
        // Passes a copy of the current adapter rows, including the two placeholder rows, to the
        // picker as the current selection.
        ArrayList<SorMemListBean> list = new ArrayList<>(getAdapter().getData());
        LabelMemChoiceActivity.startActionForResult(getActivity(), "", list, REQUEST_OK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 under REQUEST_OK with a non-null intent is used. The new member list
        // is read from the "mem_list" extra.
        if (resultCode != 1 || requestCode != REQUEST_OK)
            return;
        if (data == null) return;
        mSorsLists = data.getParcelableArrayListExtra("mem_list");
        parseList();
    }

    @Override
    protected void initView() {
        toolbarTitle.setText(R.string.str_mem_label_create_title);
    }

    @Override
    protected void initData() {
        // parseView runs before parseList so that mHeaderView exists when the adapter is first
        // built.
        parseView();
        parseList();
    }

    private void parseList() {
        List<SorMemListBean> list;
        // A null or empty member list yields just the two placeholder rows, so the add and delete
        // tiles are always shown.
        if (mSorsLists == null || mSorsLists.size() == 0) {
            list = new ArrayList<>();
        } else {
            list = new ArrayList<>(mSorsLists);
        }
        //添加会员
        list.add(new SorMemListBean());
        //删除会员
        list.add(new SorMemListBean());

        // The members are copied into a new list before the placeholder rows are appended, so
        // mSorsLists itself is not changed.
        parseAdapter(list, recyclerView, false);
    }

    private View mHeaderView;

    /**
     * Inflates the header only once. When an adapter already exists, the earlier header and its
     * input fields are kept.
     */
    private void parseView() {
        if (getAdapter() != null) return;
        mHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.head_member_label, recyclerView, false);
        tvLabelName = mHeaderView.findViewById(R.id.tvLabelName);
        etTurnover = mHeaderView.findViewById(R.id.etTurnover);
        etTitleBuy = mHeaderView.findViewById(R.id.etTitleBuy);
        etTitleIntegralNumber = mHeaderView.findViewById(R.id.etTitleIntegralNumber);
    }

    @Override
    protected void innerClickListener() {
        tvActRightTitle.setOnClickListener(this);
    }

    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            case R.id.tvActRightTitle:
                saveMemTag();
                break;
        }
    }


    private void saveMemTag() {
        // Every row with a non-empty sorser_id is added with a leading comma. The placeholder rows
        // are built with the no-argument constructor.
        final List<SorMemListBean> data = getAdapter().getData();
        StringBuilder sb = new StringBuilder();
        for (SorMemListBean e : data) {
            if (!Utils.isEmpty(e.sorser_id)) {
                sb.append(",");
                sb.append(e.sorser_id);
            }
        }
        String turnover = Utils.getData(etTurnover);
        String titleBuy = Utils.getData(etTitleBuy);
        String titleIntegralNumber = Utils.getData(etTitleIntegralNumber);
        String labelName = Utils.getData(tvLabelName);
        //标签名称不能为空；
        if (!Utils.checkDataNull(labelName, R.string.str_label_name_hint)) return;
        //标签下面至少包含一个会员；
        if (!Utils.checkDataNull(sb.toString(), R.string.str_tag_error)) return;
        // A final comma is appended before sending. For example, member ids 5 and 7 are sent as
        // ",5,7,".
        presenter.sendNetSaveTag(getNetTag(), labelName, turnover, titleBuy, titleIntegralNumber, sb.append(",").toString());
    }


    @Override
    public void onSaveLabelSuccess(String cgResponse) {
        XToastUtils.success(R.string.str_save_suc);
        // Only a successful save returns a result to the caller, and it carries no data.
        setResult(RESULT_OK);
        finish();
    }


    /**
     * Grid adapter for the member rows. The row's position decides its role: the last position is
     * the delete toggle, the second-to-last is the add tile, and all earlier positions are
     * members.
     */
    public class MemLabelAdapter extends BaseTeaAdapter<SorMemListBean> {
        public MemLabelAdapter(@Nullable List<SorMemListBean> data, RecyclerView recyclerView) {
            super(R.layout.item_mem_label, data, recyclerView, false);
        }

        @Override
        protected void initLoadModule(boolean loadMore) {
            setLoadModule(loadMore, false, false);
        }

        @Override
        protected void convert(BaseViewHolder helper, SorMemListBean e) {
            // Adapter positions count the header. Because getItemCount includes the header too,
            // the last two positions still match the two placeholder rows.
            int position = helper.getAdapterPosition();
            if (position == getItemCount() - 1) {
                //删除
                helper.setGone(R.id.ivItemLabelIcon, true);
                helper.setGone(R.id.ivItemLabelDel, true);
                helper.setGone(R.id.ivItemLabelAdd, true);
                helper.setGone(R.id.ivItemLabelSub, false);
                helper.setVisible(R.id.tvItemLabelName, false);
            } else if (position == getItemCount() - 2) {
                //添加
                helper.setGone(R.id.ivItemLabelIcon, true);
                helper.setGone(R.id.ivItemLabelDel, true);
                helper.setGone(R.id.ivItemLabelAdd, false);
                helper.setGone(R.id.ivItemLabelSub, true);
                helper.setVisible(R.id.tvItemLabelName, false);
            } else {
                helper.setGone(R.id.ivItemLabelIcon, false);
                // A member's delete icon follows isNoShow, so every member row shows or hides its
                // icon together.
                helper.setGone(R.id.ivItemLabelDel, isNoShow);
                helper.setGone(R.id.ivItemLabelAdd, true);
                helper.setGone(R.id.ivItemLabelSub, true);
                helper.setVisible(R.id.tvItemLabelName, true);
                helper.setText(R.id.tvItemLabelName, e.member_name);
                if (!Utils.isEmpty(e.img_url)) {
                    GlideUtil.glideDefaultLoader(getActivity(), e.img_url, false, DiskCacheStrategy.AUTOMATIC, helper.getView(R.id.ivItemLabelIcon));
                } else {
                    GlideUtil.glideDefaultLoader(getActivity(), e.avatar, false, DiskCacheStrategy.AUTOMATIC, helper.getView(R.id.ivItemLabelIcon));
                }
            }
            // The header count is subtracted to turn the adapter position into an index into the
            // data list before removing the row.
            helper.getView(R.id.ivItemLabelDel).setOnClickListener(v -> remove(helper.getAdapterPosition() - getHeaderLayoutCount()));
            helper.getView(R.id.ivItemLabelSub).setOnClickListener(v -> {
                isNoShow = !isNoShow;
                // Redraws every row so that each member's delete icon picks up the new isNoShow
                // value.
                notifyDataSetChanged();
            });
            helper.getView(R.id.ivItemLabelAdd).setOnClickListener(v -> choiceMem());
        }
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_label_detail;
    }

    @Override
    public CreateLabelPresenter initPresenter() {
        return new CreateLabelPresenter(getContext(), this, new CreateLabelModel());
    }

    /**
     * Opens this screen for a result under the caller's own request code. The caller receives
     * RESULT_OK (2) after a successful save.
     */
    public static void startAction(AppCompatActivity activity, int req) {
        Intent intent = new Intent(activity, CreateLabelActivity.class);
        ActivityCompat.startActivityForResult(activity, intent, req, null);
    }
}
