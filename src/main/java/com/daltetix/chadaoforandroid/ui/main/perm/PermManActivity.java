/*
 * Lists staff permission entries fetched through the presenter and lets the user delete one, edit
 * one or add a new one. initData starts the fetch, and onPermInfoSuccess hands the list to
 * parseAdapter together with the recyclerView. A tap on a row's delete or edit icon stores the row
 * position in mPos, and onDelPermSuccess later uses it to drop that row locally. The edit icon,
 * the empty-view add button and the right title all start PermStateManActivity with the same
 * request code, and a RESULT_OK reply runs the fetch again so the list shows the change.
 */
package com.daltetix.chadaoforandroid.ui.main.perm;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.PermInfoBean;
import com.daltetix.chadaoforandroid.dialog.IOSDialog;
import com.daltetix.chadaoforandroid.model.main.perm.PermManModel;
import com.daltetix.chadaoforandroid.presenter.main.perm.PermManPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.main.perm.IPermManView;
import com.daltetix.chadaoforandroid.widget.listview.NestGridView;

import java.lang.ref.WeakReference;
import java.util.List;

/*
 *
 * 使用权限管理   网络请求 拿到的是json  属性  realname  shoper_limits
 * */
public class PermManActivity extends BaseAdapterActivity<PermInfoBean, PermManPresenter, PermManActivity.PermManAdapter> implements IPermManView {


    /**
     * Used by every launch of PermStateManActivity so that onActivityResult can recognise the
     * reply; if one launch used another code, its save would not refresh the list.
     */
    private static final int REQUEST_CODE = 0x1;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Position of the row last tapped for delete or edit, -1 until the first tap; a later tap
     * overwrites it, so only one pending delete is tracked.
     */
    private int mPos = -1;

    @Override
    protected PermManAdapter initAdapter(List<PermInfoBean> list) {
        PermManAdapter adapter = new PermManAdapter(list, recyclerView);
        // Only these two child views forward clicks to itemChildClick; other views in the row do
        // not.
        adapter.addChildClickViewIds(R.id.ivItemChildManagerDel, R.id.ivItemChildManagerEdit);

        adapter.setOnItemChildClickListener(this::itemChildClick);
        // Shown while the list is empty; its add button reaches initClick through this activity's
        // click listener.
        adapter.setEmptyView(getSEmptyView());
        return adapter;
    }

    private View getSEmptyView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_limit_view, recyclerView, false);
        // The activity itself is the listener, so the click is handled in initClick.
        view.findViewById(R.id.tvLimitAddChild).setOnClickListener(this);
        return view;
    }

    private void itemChildClick(BaseQuickAdapter adapter, View view, int pos) {
        PermInfoBean infoBean = (PermInfoBean) adapter.getItem(pos);
        // Remembered so onDelPermSuccess can remove this row once the server confirms the delete.
        mPos = pos;
        if (infoBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivItemChildManagerDel://删除
                showDelChildPerm(infoBean);
                break;
            case R.id.ivItemChildManagerEdit://编辑
                // Passing the row's shoper_id opens the editor for that staff member; initClick
                // and clickTvRight pass an empty id instead, which makes the editor show a staff
                // picker.
                PermStateManActivity.startActionForResult(getActivity(), infoBean.shoper_id, REQUEST_CODE);
                break;
            default:
                break;
        }
    }

    private void showDelChildPerm(PermInfoBean infoBean) {
        // The delete request is sent only from the positive button; the negative button just
        // closes the dialog.
        new IOSDialog(getContext())
                .builder()
                .setTitle("确认删除？")
                .setMsg("删除后，该员工权限将被取消！")
                .setPositiveButton("确定", v -> presenter.sendNetDelChildPerm(getNetTag(), infoBean.shoper_id))
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void onDelPermSuccess(String msg) {
        XToastUtils.success(R.string.del_suc);
        // Guards against a stale position, e.g. with mPos 3 and only 2 items now in the adapter,
        // remove is skipped.
        if (mPos >= 0 && mPos < getAdapter().getItemCount()) {
            getAdapter().remove(mPos);
        }

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        sendNet();
    }

    private void sendNet() {
        presenter.sendNetPermInfo(getNetTag());
    }

    @Override
    public void onPermInfoSuccess(List<PermInfoBean> list) {
        // Every successful fetch goes through here, including the reload after returning from the
        // editor.
        parseAdapter(list, recyclerView, false);
    }

    @Override
    protected void initClick(View v) {
        if (v.getId() == R.id.tvLimitAddChild) {
            PermStateManActivity.startActionForResult(getActivity(), "", REQUEST_CODE);

        }

    }

    @Override
    protected int getRightTitle() {
        return R.string.str_add_right_text;
    }

    @Override
    protected void clickTvRight() {
        PermStateManActivity.startActionForResult(getActivity(), "", REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a save that ended with RESULT_OK triggers a reload; backing out of the editor
        // leaves the list unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            sendNet();
        }
    }

    /**
     * Shows each staff member's real name and, in a nested grid, one cell for each permission name
     * in shoper_limits.
     */
    public static class PermManAdapter extends BaseTeaAdapter<PermInfoBean> {

        public PermManAdapter(List<PermInfoBean> list, RecyclerView recyclerView) {
            super(R.layout.item_perm_man, list, recyclerView, false);
        }

        @Override
        protected void initLoadModule(boolean isUpMode) {
            setLoadModule(isUpMode, false, false);
        }

        @Override
        protected void convert(BaseViewHolder holder, PermInfoBean item) {
            holder.setText(R.id.tvItemChildManagerName, item.realname);
            initGridView(holder.getView(R.id.itemGridView), item.shoper_limits);
        }


        private void initGridView(NestGridView gridView, List<String> strList) {
            // A new grid adapter is built on every bind, so a recycled row never keeps the
            // previous item's permission list.
            gridView.setAdapter(new ChildDutyAdapter(getContext(), strList));
        }

        /**
         * A null list counts as empty in getCount, so the grid never asks getView or getItem for a
         * position.
         */
        public static class ChildDutyAdapter extends BaseAdapter {

            private List<String> strList;
            //弱引用的问题
            private Context mContext;

            public ChildDutyAdapter(Context context, List<String> strList) {
                mContext = new WeakReference<Context>(context).get();
                this.strList = strList;
            }

            @Override
            public int getCount() {
                return null == strList ? 0 : strList.size();
            }

            @Override
            public Object getItem(int position) {
                return strList.get(position);
            }

            @Override
            public long getItemId(int position) {
                // The position doubles as the id because the strings carry no id of their own.
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder = null;
                // The TextView is inflated and looked up only for a fresh cell; a recycled cell
                // reuses the holder stored in its tag.
                if (null == convertView) {
                    holder = new ViewHolder();
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_child_limit, parent, false);
                    holder.tvItemChildLimit = convertView.findViewById(R.id.tvItemChildLimit);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                holder.tvItemChildLimit.setText(strList.get(position));
                return convertView;
            }

            public static class ViewHolder {
                public TextView tvItemChildLimit;
            }
        }

    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_perm_man;
    }

    @Override
    public PermManPresenter initPresenter() {
        return new PermManPresenter(getContext(), this, new PermManModel());
    }

    @Override
    protected int getActTitle() {
        return R.string.str_perm_index_title;
    }

    public static void startAction(Context context) {
        Intent intent = new Intent(context, PermManActivity.class);
        // Started without a request code, so this screen sends no result back to its caller.
        ActivityCompat.startActivity(context, intent, null);
    }

}
