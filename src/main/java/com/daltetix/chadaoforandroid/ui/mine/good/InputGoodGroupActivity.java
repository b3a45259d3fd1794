/*
 * Lets the user pick one goods group and returns its id to the activity that started this screen.
 * The groups are loaded from the presenter into a list. Tapping a row stores its class_id in
 * groupId and redraws every row, so only the matching one is highlighted. The confirm button
 * finishes with result code 2 and the id under the "id" extra, or shows an error if nothing is
 * picked. The title's right button opens a create-group dialog, and after the server confirms, the
 * whole list is reloaded.
 */
package com.daltetix.chadaoforandroid.ui.mine.good;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.GoodGroupListBean;
import com.daltetix.chadaoforandroid.dialog.OperateGroupDialog;
import com.daltetix.chadaoforandroid.model.mine.good.GoodGroupModel;
import com.daltetix.chadaoforandroid.presenter.mine.good.GoodGroupPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.mine.good.IGoodGroupView;

import java.util.List;

/**
 * desc 选择商品分组
 */
@SuppressWarnings("ALL")
public class InputGoodGroupActivity extends BaseAdapterActivity<GoodGroupListBean, GoodGroupPresenter, InputGoodGroupActivity.GoodGroupAdapter> implements IGoodGroupView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvChoiceGoodGroup)
    AppCompatButton tvChoiceGoodGroup;
    /**
     * An empty value means no group is chosen yet; choiceGroupId refuses to finish while it is
     * empty.
     */
    private String groupId = "";
    private OperateGroupDialog groupDialog;


    @Override
    protected GoodGroupAdapter initAdapter(List<GoodGroupListBean> data) {
        GoodGroupAdapter adapter = new GoodGroupAdapter(data, recyclerView);
        adapter.setOnItemClickListener((mAdapter, view, position) -> clickItemItem((GoodGroupListBean) mAdapter.getItem(position)));
        return adapter;
    }

    private void clickItemItem(GoodGroupListBean item) {
        groupId = item.class_id;
        // Every row is redrawn, not only the tapped one, because the previously highlighted row
        // must also lose its highlight.
        getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        sendNet();
    }

    private void sendNet() {
        presenter.sendNetGroups(getNetTag());
    }

    @Override
    public void onGroupsSuccess(List<GoodGroupListBean> groups) {
        parseAdapter(groups, recyclerView);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void innerClickListener() {
        tvChoiceGoodGroup.setOnClickListener(this);
    }

    @Override
    protected void initClick(View v) {
        switch (v.getId()){
            case R.id.tvChoiceGoodGroup:choiceGroupId();break;
            default:break;
        }
    }

    private void choiceGroupId() {
        if (!TextUtils.isEmpty(groupId)){
            Intent intent = new Intent();
            intent.putExtra("id", groupId);
            // Result code 2 together with the "id" extra is what the caller receives for request
            // code 1.
            setResult(2, intent);
            finish();
        }else {
            XToastUtils.error("请选择分组！");
        }
    }

    @Override
    protected void clickTvRight() {
        showOperateGroupDialog();
    }

    private void showOperateGroupDialog() {
        if (groupDialog == null){
            groupDialog = new OperateGroupDialog(getContext());
            // The listener is attached only once, when the dialog is first created.
            groupDialog.setOperateListener(newGroupName -> presenter.sendNetSaveGroup(getNetTag(), newGroupName));
        }
        // The title is set again on every show, before the dialog opens.
        groupDialog.setDialogTitle("新建商品分组", "");
        groupDialog.show();
    }

    @Override
    public void onNewGroupSuccess(String resultStr) {
        XToastUtils.success("分组添加成功");
        // The list is reloaded from the server so that the new group appears with the count the
        // server reports.
        sendNet();
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_choice_good_group;
    }

    @Override
    public GoodGroupPresenter initPresenter() {
        return new GoodGroupPresenter(getContext(), this, new GoodGroupModel());
    }

    @Override
    protected int getActTitle() {
        return R.string.str_choice_good_group_title;
    }

    @Override
    protected int getRightTitle() {
        return R.string.str_new_good_group_text;
    }

    /**
     * Group edits and sorting are not triggered from this screen, so these view callbacks do
     * nothing.
     */
    @Override
    public void onEditGroupSuccess(String resultStr) {
    }

    @Override
    public void onSortSuccess(String resultStr) {
    }

    public static void startActionForResult(AppCompatActivity activity) {
        // Request code 1 is used; a successful pick comes back with result code 2.
        ActivityCompat.startActivityForResult(activity, new Intent(activity, InputGoodGroupActivity.class), 1, null);
    }

    public final class GoodGroupAdapter extends BaseTeaAdapter<GoodGroupListBean>{

        public GoodGroupAdapter(List<GoodGroupListBean> datas, RecyclerView recyclerView) {
            super(R.layout.item_groups, datas, recyclerView, false);
        }

        @Override
        protected void initLoadModule(boolean isRefresh) {
            // Dragging is enabled here, and no other load setup is done.
            getDraggableModule().setDragEnabled(true);

        }

        @Override
        protected void convert(BaseViewHolder holder, GoodGroupListBean bean) {
            // Shows the name with the count in brackets; for example, name "Tea" and count "3"
            // give "Tea(3)".
            holder.setText(R.id.tvAdapterGroupName, String.format("%s(%s)", bean.name, bean.count));
            // TextUtils.equals compares by value and accepts nulls. The matching row gets a red
            // background with white text, and the others are reset to white with grey text.
            if (TextUtils.equals(groupId, bean.class_id)){
                holder.setBackgroundColor(R.id.llAdapterGroup, Color.parseColor("#FFF83738"));
                holder.setTextColor(R.id.tvAdapterGroupName, Color.WHITE);
            }else {
                holder.setBackgroundColor(R.id.llAdapterGroup, Color.WHITE);
                holder.setTextColor(R.id.tvAdapterGroupName, Color.parseColor("#FF626262"));
            }
        }
    }
}
