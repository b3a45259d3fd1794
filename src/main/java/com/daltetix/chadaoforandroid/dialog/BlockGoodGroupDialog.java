/*
 * Shows a single-choice list of goods groups in an AlertDialog and reports the chosen group id to
 * a listener. The constructor drops the first entry of the supplied list. When that list was
 * non-empty to begin with, it inflates the layout, binds views through ButterKnife, wires the
 * buttons and attaches GroupAdapter. A row tap updates the shared groupId and redraws every row,
 * and each row's check box compares itself against groupId. Confirm hands groupId to
 * OnGroupChoiceListener and closes, so register the listener before the user can confirm.
 */
package com.daltetix.chadaoforandroid.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.GoodGroupListBean;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;

import java.util.List;

/**
 * content: 拦截商品到某个分类中的dialog
 */
public class BlockGoodGroupDialog implements View.OnClickListener, OnItemClickListener {

    /**
     * Filled by ButterKnife.bind in initData, like the three fields below; they stay null when the
     * constructor receives a null or empty list.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvDialogGroupNewGroup)
    TextView tvDialogGroupNewGroup;
    @BindView(R.id.tvDialogGroupCancel)
    TextView tvDialogGroupCancel;
    @BindView(R.id.tvDialogGroupConfirm)
    TextView tvDialogGroupConfirm;

    ///上下文
    private Context mContext;
    private AlertDialog alertDialog;
    private GroupAdapter adapter;

    ///当前分类列表
    private List<GoodGroupListBean> mDataList;

    ///选择的分类ID
    private String groupId;

    private OnGroupChoiceListener listener;

    public BlockGoodGroupDialog(List<GoodGroupListBean> mDataList, Context mContext, String groupId) {
        this.mDataList = mDataList;
        this.mContext = mContext;
        this.groupId = groupId;
        ///移除第一个分类后再初始化
        if (mDataList != null && mDataList.size() > 0) {
            // Removes from the caller's own list object, so the caller sees it one shorter. A
            // one-element list still builds the dialog, just with no rows.
            mDataList.remove(0);
            initData();
        }
    }

    private void initData() {
        alertDialog = new AlertDialog.Builder(mContext, R.style.dialog_minor).create();
        alertDialog.setCanceledOnTouchOutside(false);

        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_good_group, null);
        // Binding has to come before initListener and initAdapter, because both dereference the
        // bound views.
        ButterKnife.bind(BlockGoodGroupDialog.this, view);
        alertDialog.setView(view);

        initListener();

        initAdapter();
    }

    private void initAdapter() {
        adapter = new GroupAdapter(mDataList, recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    /**
     * 选择的分类的适配器
     */
    private final class GroupAdapter extends BaseTeaAdapter<GoodGroupListBean> {

        public GroupAdapter(List<GoodGroupListBean> listData, RecyclerView mRecyclerView) {
            super(R.layout.dialog_item_good_group, listData, mRecyclerView, false);
        }

        @Override
        protected void initLoadModule(boolean isLoadModule) {
            setLoadModule(isLoadModule, false, false);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodGroupListBean item) {
            CheckBox checkBox = helper.getView(R.id.cbAdapterBlockGroup);
            // A row is checked exactly when its class_id equals groupId; TextUtils.equals also
            // treats two nulls as equal.
            checkBox.setChecked(TextUtils.equals(groupId, item.class_id));
            helper.setText(R.id.tvAdapterBlockGroupName, item.name);
            // A count of 5 produces the label 共5件商品.
            helper.setText(R.id.tvAdapterBlockGroupGoodCount, String.format("共%s件商品", item.count));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GoodGroupListBean bean = this.adapter.getItem(position);
        // Tapping the already-selected row changes nothing. Otherwise the new id is stored and
        // notifyDataSetChanged reruns convert for every row, so the old check clears and the new
        // one sets.
        if (!TextUtils.equals(groupId, bean.class_id)) {
            groupId = bean.class_id;
            this.adapter.notifyDataSetChanged();
        }
    }

    private void initListener() {
        tvDialogGroupCancel.setOnClickListener(this);
        tvDialogGroupConfirm.setOnClickListener(this);
    }

    ///设置新建分组的点击事件
    public void setNewGroupListener(View.OnClickListener listener) {
        // Needs bound views, so call it only when the constructor received at least one group.
        tvDialogGroupNewGroup.setOnClickListener(listener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvDialogGroupConfirm:
                if (listener == null) {
                    // Without a listener, Confirm returns here and the dialog stays open.
                    return;
                }
                if (StringUtils.isEmpty(groupId)) {
                    XToastUtils.error("请选择分组！");
                    return;
                }
                // There is no break: control falls into the Cancel case, so a successful confirm
                // also dismisses. The early returns above leave the dialog open.
                listener.onChoiceGroupId(groupId);
            case R.id.tvDialogGroupCancel:
                dismiss();
                break;
        }
    }

    //隐藏对话框
    private void dismiss() {
        // The guards make dismiss, show and isShow harmless on a dialog that was never built or is
        // already in the requested state.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    //显示对话框
    public void show() {
        if (alertDialog != null && !alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    public boolean isShow() {
        return alertDialog != null && alertDialog.isShowing();
    }

    //往列表中添加一个条目
    public void addGroup(GoodGroupListBean bean) {
        if (adapter != null) {
            // Skipped when the dialog was never built. The new row shows checked only if its
            // class_id already equals groupId.
            adapter.addData(bean);
        }
    }

    public void setOnChooseGroupIdListener(OnGroupChoiceListener listener) {
        this.listener = listener;
    }

    /**
     * 选择的分类id的监听
     */
    public interface OnGroupChoiceListener {
        void onChoiceGroupId(String id);
    }
}
