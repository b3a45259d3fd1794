/*
 * Shows the goods of one goods group in a paged list. In an edit mode, toggled from the title's
 * right button, the user can select goods and then remove them from the group or move them to
 * another group. The group id, the title and the full group list come from the intent and are read
 * in initPresenter. initData then loads page 1, load-more fetches further pages through the
 * presenter, and onGoodsSuccess passes each page to parseAdapter. Selection is kept in each
 * GoodsOBJ's isSel flag. After any successful move the list reloads from page 1, and a group
 * created from the move dialog is added to that dialog once the server returns its class_id.
 */
package com.daltetix.chadaoforandroid.ui.mine.good;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.GoodGroupListBean;
import com.daltetix.chadaoforandroid.bean.GoodGroupObj;
import com.daltetix.chadaoforandroid.bean.GoodsOBJ;
import com.daltetix.chadaoforandroid.dialog.BlockGoodGroupDialog;
import com.daltetix.chadaoforandroid.dialog.IOSDialog;
import com.daltetix.chadaoforandroid.dialog.OperateGroupDialog;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.mine.good.GoodGroupManModel;
import com.daltetix.chadaoforandroid.presenter.mine.good.GoodGroupManPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.mine.good.IGoodGroupManView;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * desc 商品分组管理界面
 */
@SuppressWarnings("ALL")
public class GoodGroupManActivity extends BaseAdapterActivity<GoodsOBJ, GoodGroupManPresenter, GoodGroupManActivity.GoodAdapter> implements IGoodGroupManView {

    @BindView(R.id.recyclerView)
    GlideStateRecyclerView recyclerView;
    @BindView(R.id.tvBottomGroupManagerDelGood)
    TextView tvBottomGroupManagerDelGood;
    @BindView(R.id.tvBottomGroupManagerGoodBlock)
    TextView tvBottomGroupManagerGoodBlock;
    @BindView(R.id.llBottomGroupManager)
    LinearLayoutCompat llBottomGroupManager;
    /**
     * Read by clickItem to decide whether a tap toggles selection, and by the adapter to show or
     * hide each row's checkbox.
     */
    private boolean isEdit = false;
    /**
     * Created on first use and reused afterwards; it keeps the group list and the current groupId
     * it was built with.
     */
    private BlockGoodGroupDialog blockGoodGroupDialog;
    /**
     * Filled from the intent extras "id", "extra" and "tag" in parseIntent.
     */
    private String groupId;
    private String titleName;
    private ArrayList<GoodGroupListBean> groups;
    private IOSDialog delDialog;
    /**
     * Name sent with the last create-group request. onAddGoodGroupSuccess uses it because only
     * class_id is read from the response.
     */
    private String groupName;
    private OperateGroupDialog groupDialog;

    @Override
    protected int getRightTitle() {
        return R.string.str_man_text;
    }

    @Override
    protected GoodAdapter initAdapter(List<GoodsOBJ> data) {
        GoodAdapter adapter = new GoodAdapter(data, recyclerView);
        // Load-more calls sendNed(false), which leaves curPage as it is and requests that page.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> sendNed(false));
        adapter.setOnItemClickListener((mAdapter, view, position) -> clickItem((GoodsOBJ) mAdapter.getItem(position), position));
        return adapter;
    }

    /**
     * Outside edit mode a tap does nothing. In edit mode only the tapped row is redrawn, so its
     * checkbox follows the flipped isSel.
     */
    private void clickItem(GoodsOBJ item, int position) {
        if (isEdit){
            item.isSel = !item.isSel;
            getAdapter().notifyItemChanged(position);
        }
    }

    @Override
    protected void initView() {
        setActTitle(titleName);
        // The remove button is hidden only when the title is exactly "未分组"; the move button stays
        // for every group.
        tvBottomGroupManagerDelGood.setVisibility(Utils.equals("未分组", titleName) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initData() {
        sendNed(true);
    }

    private void sendNed(boolean isRefresh) {
        this.isRefresh = isRefresh;
        // A refresh restarts paging at page 1; a load-more keeps the current curPage.
        if (isRefresh){
            curPage = 1;
        }
        presenter.sendNetGoods(getNetTag(), groupId, curPage);
    }

    @Override
    public void onGoodsSuccess(CommonResponse<GoodGroupObj> response) {
        hasMore = response.hasmore;
        parseAdapter(response.datas.goods_list, recyclerView);
    }

    @Override
    protected void innerClickListener() {
        // tvDialogGroupNewGroup is not registered here. initClick's third case handles clicks
        // passed in by the move dialog, which receives this activity as its new-group listener.
        tvBottomGroupManagerDelGood.setOnClickListener(this);
        tvBottomGroupManagerGoodBlock.setOnClickListener(this);
    }

    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            case R.id.tvBottomGroupManagerDelGood:
                showStockGoodDialog();
                break;
            case R.id.tvBottomGroupManagerGoodBlock:
                blockToExtra();
                break;
            case R.id.tvDialogGroupNewGroup:
                showOperateGroupDialog();
                break;
            default:break;
        }
    }

    private void showOperateGroupDialog() {
        // Built once; the listener stores the name in groupName before sending, so the success
        // callback can label the new entry.
        if (groupDialog == null){
            groupDialog = new OperateGroupDialog(getContext());
            groupDialog.setOperateListener(newGroupName -> {
                groupName = newGroupName;
                presenter.sendNetSaveGroup(getNetTag(), newGroupName);
            });
            // The title is set only at creation, and reopening shows the same dialog.
            groupDialog.setDialogTitle("新建商品分组", "");
        }
        groupDialog.show();
    }

    @Override
    public void onAddGoodGroupSuccess(String resultStr) {
        // Only datas.class_id is taken from the response; the name comes from groupName and the
        // count is fixed locally.
        JSONObject jsonObject = JSON.parseObject(resultStr).getJSONObject("datas");
        GoodGroupListBean groupListBean = new GoodGroupListBean();
        groupListBean.name = groupName;
        groupListBean.count = "0"; // 新建分组固定无商品
        groupListBean.class_id = jsonObject.getString("class_id");
        // 分组弹窗正在显示时，把新分组加入其中
        if (blockGoodGroupDialog != null && blockGoodGroupDialog.isShow()){
            blockGoodGroupDialog.addGroup(groupListBean);
        }
        XToastUtils.success("添加分组完成！");
    }

    private void blockToExtra() {
        // Moving needs a non-empty selection and a group list from the intent. With no "tag"
        // extra, groups is null and no dialog opens.
        String idS = getChooseGood();
        if (Utils.checkDataNull(idS, R.string.str_good_choice_empty_error)){
            if(groups != null){
                showToGroupBlockDialog();
            }
        }
    }

    private void showToGroupBlockDialog() {
        if (blockGoodGroupDialog == null){
            // The dialog keeps the group list it was built with; later groups reach it only
            // through addGroup.
            blockGoodGroupDialog = new BlockGoodGroupDialog(groups, getContext(), groupId);
            blockGoodGroupDialog.setOnChooseGroupIdListener(extraGroupId -> {
                // The selection is read again at pick time, because it can change while the dialog
                // was closed and reopened.
                String ids = getChooseGood();
                if (Utils.checkDataNull(ids, R.string.str_good_choice_empty_error)){
                    presenter.sendNetStockGood(getNetTag(), extraGroupId, ids);
                }
            });
            blockGoodGroupDialog.setNewGroupListener(this);
        }
        blockGoodGroupDialog.show();
    }

    private void showStockGoodDialog() {
        if (delDialog == null){
            // Built once and not cancelable; the confirm handler reads the current selection each
            // time it is pressed.
            delDialog =  new IOSDialog(getContext())
                    .builder()
                    .setCancelable(false)
                    .setTitle("移除商品")
                    .setMsg("确定要移除商品？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确认", view -> {
                        String ids = getChooseGood();
                        if (Utils.checkDataNull(ids, R.string.str_good_choice_empty_error)){
                            // Removal is sent as a move of the selected goods to group id "0".
                            presenter.sendNetStockGood(getNetTag(), "0", ids);
                        }
                    });
        }
        delDialog.show();
    }

    @Override
    public void onMoveGoodSuccess(String resultStr) {
        XToastUtils.success("操作商品成功！");
        // A move changes which goods belong to this group, so the list is reloaded from page 1.
        sendNed(true);
    }

    /**
     * Joins the cg_id of every selected item with commas and trims the trailing comma. For
     * example, ids 12 and 15 give "12,15," and then "12,15". With nothing selected the result is
     * empty, which the callers reject through checkDataNull.
     */
    private String getChooseGood() {
        List<GoodsOBJ> data = getAdapter().getData();
        StringBuilder builder = new StringBuilder();
        for (GoodsOBJ bean : data) {
            if (bean.isSel) builder.append(bean.cg_id).append(",");
        }
        if (!Utils.isEmpty(builder.toString())) builder = new StringBuilder(builder.substring(0, builder.length() - 1));

        return builder.toString();
    }

    @Override
    protected void clickTvRight() {
        // Each tap on the right title flips edit mode, and isSel flags are left as they were.
        isEdit = !isEdit;
        changePageManager();
    }

    private void changePageManager() {
        if (isEdit){
            llBottomGroupManager.setVisibility(View.VISIBLE);
            setRightTitle("完成");
        }else {
            llBottomGroupManager.setVisibility(View.GONE);
            setRightTitle("管理");
        }
        // A full redraw is needed because the checkbox visibility of every row depends on isEdit.
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_good_group_man;
    }

    @Override
    public GoodGroupManPresenter initPresenter() {
        // The intent extras are read here, alongside presenter creation. groupId and titleName
        // must be set before initView and sendNed read them.
        parseIntent();
        return new GoodGroupManPresenter(getContext(), this, new GoodGroupManModel());
    }

    private void parseIntent() {
        Intent intent = getIntent();
        groupId = intent.getStringExtra("id");
        titleName = intent.getStringExtra("extra");
        groups = intent.getParcelableArrayListExtra("tag");
    }

    /**
     * The extra keys "id", "extra" and "tag" must match the ones parseIntent reads.
     */
    public static void startAction(Context context, String goodGroupId, String goodGroupTitle, ArrayList<GoodGroupListBean> goodGroups){
        ActivityCompat.startActivity(context, new Intent(context, GoodGroupManActivity.class)
                .putExtra("id", goodGroupId)
                .putExtra("extra", goodGroupTitle)
                .putParcelableArrayListExtra("tag", goodGroups), null);
    }


    /**
     * A non-static inner class, so convert can read the activity's isEdit.
     */
    public final class GoodAdapter extends BaseTeaAdapter<GoodsOBJ>{

        public GoodAdapter(List<GoodsOBJ> datas, RecyclerView recyclerView) {
            super(R.layout.item_group_man_good, datas, recyclerView, true);

        }

        @Override
        protected void initLoadModule(boolean isRefresh) {
            setLoadModule(isRefresh, true, false);
        }

        @Override
        protected void convert(BaseViewHolder holder, GoodsOBJ bean) {
            holder.setText(R.id.tvAdapterGroupGoodName, bean.good_name);
            // The price is shown through NumberUtil.getCurrency rather than as a raw value.
            holder.setText(R.id.tvAdapterGroupGoodPrice, NumberUtil.getCurrency(bean.price));
            ((CheckBox) holder.getView(R.id.cbAdapterGroupGood)).setChecked(bean.isSel);
            GlideUtil.glidePlaceHolder(getContext(), bean.image, R.drawable.home_scroll_default, false, DiskCacheStrategy.AUTOMATIC, (ImageView) holder.getView(R.id.ivAdapterGroupGoodPic));
            // Rows with goods_state "0" show only the up-finish marker; both markers are set on
            // every bind, so a recycled row keeps neither.
            holder.setGone(R.id.ivAdapterGroupGoodUpFinishPic, !TextUtils.equals("0", bean.goods_state));
            // The sold-out marker is shown only when goods_state is not "0" and goods_storage is
            // "0". For example, state "1" with storage "0" shows it, and state "0" with storage
            // "0" shows only the up-finish marker.
            if (TextUtils.equals("0", bean.goods_state)){
                holder.setGone(R.id.ivAdapterGroupGoodSellFinishPic, true);
            }else {
                if (TextUtils.equals("0", bean.goods_storage)){
                    holder.setGone(R.id.ivAdapterGroupGoodSellFinishPic, false);
                }else {
                    holder.setGone(R.id.ivAdapterGroupGoodSellFinishPic, true);
                }
            }
            // Checkboxes appear only in edit mode. Both branches set visibility, so recycled rows
            // never keep a stale state.
            if (isEdit){
                holder.setGone(R.id.cbAdapterGroupGood, false);
            }else {
                holder.setGone(R.id.cbAdapterGroupGood, true);
            }
        }

    }

}
