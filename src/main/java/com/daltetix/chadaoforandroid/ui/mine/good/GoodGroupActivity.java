/*
 * Lists the product groups in a pull-to-refresh list and lets the user create, rename, delete and
 * reorder them through the presenter. Tapping a row opens that group's management screen, but only
 * outside edit mode. Edit mode shows edit, delete and drag icons on each row except "未分组" and
 * shows a finish button that sends the new order. One dialog serves both create and rename, and
 * the type field chooses between them. mPos and bean remember the row being acted on, and the
 * success callbacks use type to decide whether to redraw that row, remove it or reload the whole
 * list.
 */
package com.daltetix.chadaoforandroid.ui.mine.good;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.GoodGroupListBean;
import com.daltetix.chadaoforandroid.bean.SortGroupBean;
import com.daltetix.chadaoforandroid.dialog.IOSDialog;
import com.daltetix.chadaoforandroid.dialog.OperateGroupDialog;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.mine.good.GoodGroupModel;
import com.daltetix.chadaoforandroid.presenter.mine.good.GoodGroupPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.utils.LogUtil;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.mine.good.IGoodGroupView;
import com.daltetix.chadaoforandroid.widget.textview.ImageCenterTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GoodGroupActivity extends BaseAdapterActivity<GoodGroupListBean, GoodGroupPresenter, GoodGroupActivity.GoodGroupAdapter> implements IGoodGroupView {

    @BindView(R.id.tpNewGoodGroup)
    ImageCenterTextView tpNewGoodGroup;
    @BindView(R.id.tpEditGoodGroup)
    ImageCenterTextView tpEditGoodGroup;
    @BindView(R.id.llvBottomGoodGroup)
    LinearLayout llvBottomGoodGroup;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvCreateGoodGroup)
    AppCompatButton tvCreateGoodGroup;


    /**
     * True while the list is in edit mode; the adapter reads it when binding rows to show or hide
     * the icons, and a row tap opens a group only when it is false.
     */
    private boolean isEdit = false;
    private OperateGroupDialog groupDialog;
    /**
     * Stays -1 until a row icon is tapped; onEditGroupSuccess skips any update while it is -1 or
     * past the end of the list.
     */
    private int mPos = -1;//要编辑或删除的item所在的position
    private IOSDialog delDialog;
    /**
     * The row last acted on; the rename and delete dialogs read it when the user confirms, not
     * when the dialog opens.
     */
    private GoodGroupListBean bean;
    /**
     * The new-group button and the delete icon both set 1, so the shared dialog saves a new group
     * and onEditGroupSuccess removes the row.
     */
    private int type = 0;/*操作标识，默认为编辑标识；0：编辑标识；1：添加或删除标识*/

    @Override
    public void showLoading() {
        // While the pull-down spinner is running, the base loading indicator is skipped so that
        // only one progress indicator shows.
        if (!refresh.isRefreshing()) {
            super.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Every finished request also stops the pull-down spinner, whether a pull started it or
        // onNewGroupSuccess did.
        if (refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
    }

    @Override
    protected GoodGroupAdapter initAdapter(List<GoodGroupListBean> data) {
        GoodGroupAdapter adapter = new GoodGroupAdapter(data, recyclerView);
        // Dragging starts from the sort icon or a long press; the edit and delete icons go to
        // clickItem, and a tap on the row itself goes to clickItemItem.
        Objects.requireNonNull(adapter.getDraggableModule()).setToggleViewId(R.id.ivAdapterGroupSort);
        Objects.requireNonNull(adapter.getDraggableModule()).setDragOnLongPressEnabled(true);
        adapter.addChildClickViewIds(R.id.ivAdapterGroupEdit, R.id.ivAdapterGroupDel);
        adapter.setOnItemChildClickListener((a, view, i) ->
                clickItem((GoodGroupListBean) a.getItem(i), view, i));
        adapter.setOnItemClickListener((a, view, i) ->
                clickItemItem((GoodGroupListBean) a.getItem(i)));
        return adapter;
    }

    //进入某个分组管理
    private void clickItemItem(GoodGroupListBean item) {
        if (!isEdit) {
            // The adapter's current list is passed along, so getData() must return an ArrayList
            // for this cast.
            GoodGroupManActivity.startAction(getContext(), item.class_id, item.name, (ArrayList<GoodGroupListBean>) getAdapter().getData());
        }
    }

    private void clickItem(GoodGroupListBean item, View view, int pos) {
        // Remembers the row and its bean for the dialog and the success callback that follow.
        mPos = pos;
        bean = item;
        switch (view.getId()) {
            case R.id.ivAdapterGroupDel:
                type = 1;
                showDelDialog();
                break;
            case R.id.ivAdapterGroupEdit:
                type = 0;
                showOperateGroupDialog("编辑分组名称", item.name);
                break;
        }
    }

    private void showDelDialog() {
        if (delDialog == null) {
            delDialog = new IOSDialog(getContext()).builder().setCancelable(false).setTitle("删除分组").setMsg("确认删除分组？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确认", view -> {
                        // The dialog is built once, so this reads whichever bean was tapped last,
                        // at the moment the user confirms.
                        if (bean != null) {
                            LogUtil.logi(bean.class_id, bean.name);
                            presenter.sendNetDelGroup(getNetTag(), bean.class_id, bean.name, "del");
                        }
                    });
        }
        delDialog.show();
    }

    @Override
    public void onEditGroupSuccess(String message) {
        // Example: mPos 3 with only three rows left (say after a refresh) fails the bound check,
        // and nothing is changed. With type 0 the row is redrawn, since its bean already holds the
        // new name; otherwise the row is removed.
        if (getAdapter() != null && mPos != -1 && mPos < getAdapter().getItemCount()) {
            if (type == 0) {
                XToastUtils.success("编辑成功！");
                getAdapter().notifyItemChanged(mPos);
            } else {
                XToastUtils.success("删除成功！");
                getAdapter().remove(mPos);
            }
        }
    }

    @Override
    public GoodGroupPresenter initPresenter() {
        return new GoodGroupPresenter(getContext(), this, new GoodGroupModel());
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        sendNet();
    }

    private void sendNet() {
        presenter.sendNetGroups(getNetTag());
    }

    @Override
    public void onGroupsSuccess(List<GoodGroupListBean> groupList) {
        parseAdapter(groupList, recyclerView);
    }

    @Override
    protected void innerClickListener() {
        tpNewGoodGroup.setOnClickListener(this);
        tpEditGoodGroup.setOnClickListener(this);
        tvCreateGoodGroup.setOnClickListener(this);
        refresh.setOnRefreshListener(this::sendNet);
    }

    @Override
    protected void initClick(View view) {
        switch (view.getId()) {
            case R.id.tpNewGoodGroup:/*新建商品分组*/
                type = 1;
                showOperateGroupDialog("新建商品分组", "");
                break;
            case R.id.tpEditGoodGroup:/*编辑商品分组*/
                isEdit = true;
                initSortState();
                break;
            case R.id.tvCreateGoodGroup:/*完成分组排序*/
                finishSort();
                break;
        }
    }

    private void showOperateGroupDialog(String title, String content) {
        if (groupDialog == null) {
            (groupDialog = new OperateGroupDialog(getContext())).setOperateListener(groupName -> {
                if (type == 0) {
                    // The name is written into the bean before the request, so notifyItemChanged
                    // after success shows the new name.
                    bean.name = groupName;
                    presenter.sendNetEditGroup(getNetTag(), bean.class_id, groupName, "");
                } else {//添加分组

                    presenter.sendNetSaveGroup(getNetTag(), groupName);
                }
            });
        }
        groupDialog.setDialogTitle(title, content);
        groupDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (groupDialog != null) {
            groupDialog.recycler();
        }
    }

    @Override
    public void onNewGroupSuccess(String message) {
        XToastUtils.success("分组添加成功");
        // The list is reloaded rather than patched, and the spinner is set first so that
        // showLoading skips its own indicator.
        refresh.setRefreshing(true);
        sendNet();
    }

    private void finishSort() {
        if (getAdapter() == null) {
            return;
        }
        List<GoodGroupListBean> list = getAdapter().getData();
        List<SortGroupBean> sortList = new ArrayList<>();
        // Sort numbers follow the current, possibly dragged, order and start at 1: rows C, A, B
        // give C "1", A "2", B "3".
        for (int i = 0; i < list.size(); i++) {
            SortGroupBean sortGroupBean = new SortGroupBean();
            sortGroupBean.class_id = list.get(i).class_id;
            sortGroupBean.sort_id = (i + 1) + "";
            sortList.add(sortGroupBean);
        }
        presenter.sendNetSortGroup(getNetTag(), JsonParseHelper.toJsonString(sortList));
    }

    @Override
    public void onSortSuccess(String message) {
        XToastUtils.success("排序成功！");
        isEdit = false;
        // Edit mode ends here, only after the sort request succeeds.
        initSortState();
    }

    @Override
    public void onBackPressed() {
        // Back first leaves edit mode without sending the order, and the dragged order stays in
        // the adapter; a second back closes the screen.
        if (isEdit) {
            isEdit = false;
            initSortState();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void backClick() {
        // The toolbar back button follows the same rule as the system back.
        if (isEdit) {
            isEdit = false;
            initSortState();
        } else {
            super.backClick();
        }
    }

    private void initSortState() {
        if (getAdapter() == null) {
            return;
        }
        // Rebinding every row makes convert show or hide the icons for the new mode.
        getAdapter().notifyDataSetChanged();
        // Edit mode swaps the bottom bar for the finish button and turns off pull-to-refresh.
        llvBottomGoodGroup.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        tvCreateGoodGroup.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        refresh.setEnabled(!isEdit);//如果是编辑状态就不允许刷新
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_good_group;
    }

    public static void startAction(Context context) {
        ActivityCompat.startActivity(context, new Intent(context, GoodGroupActivity.class), null);
    }

    @Override
    protected int getActTitle() {
        return R.string.str_good_group_title;
    }

    public final class GoodGroupAdapter extends BaseTeaAdapter<GoodGroupListBean> {

        public GoodGroupAdapter(List<GoodGroupListBean> data, RecyclerView recyclerView) {
            super(R.layout.item_groups, data, recyclerView, false);
        }

        @Override
        protected void initLoadModule(boolean isLoad) {
            // Dragging is enabled here whatever isLoad is.
            Objects.requireNonNull(getDraggableModule()).setDragEnabled(true);
        }

        @Override
        protected void convert(BaseViewHolder holder, GoodGroupListBean bean) {
            // Each row shows the name followed by the count, e.g. "Tea(5)".
            holder.setText(R.id.tvAdapterGroupName, String.format("%s(%s)", bean.name, bean.count));
            if (GoodGroupActivity.this.isEdit) {
                // The "未分组" row never shows the edit, delete or sort icons, even in edit mode.
                if (TextUtils.equals("未分组", bean.name)) {
                    holder.setVisible(R.id.ivAdapterGroupEdit, false);
                    holder.setVisible(R.id.ivAdapterGroupDel, false);
                    holder.setVisible(R.id.ivAdapterGroupSort, false);//编辑模式
                } else {
                    holder.setVisible(R.id.ivAdapterGroupEdit, true);
                    holder.setVisible(R.id.ivAdapterGroupDel, true);
                    holder.setVisible(R.id.ivAdapterGroupSort, true);//编辑模式
                }
            } else {
                holder.setVisible(R.id.ivAdapterGroupEdit, false);
                holder.setVisible(R.id.ivAdapterGroupDel, false);
                holder.setVisible(R.id.ivAdapterGroupSort, false);
            }
        }
    }
}
