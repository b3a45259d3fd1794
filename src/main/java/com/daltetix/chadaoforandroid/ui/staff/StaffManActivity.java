/*
 * Lists the staff of one shop in a paged, load-more list and lets the user activate or edit a
 * member, add staff, or open the performance and bill screens. initData reads the launch intent to
 * fix mShopId and mFlag, then sendNet(true) asks the presenter for page one. The presenter answers
 * through onStaffsInfoSuccess, which fills the shop header on page one and hands the rows to
 * parseAdapter. curPage, isRefresh and hasMore live in BaseAdapterActivity and are shared with it.
 * Coming back from the add or edit screen with RESULT_OK and REQUEST_CODE reloads the list from
 * page one.
 */
package com.daltetix.chadaoforandroid.ui.staff;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.StaffIndexBean;
import com.daltetix.chadaoforandroid.bean.StaffListBean;
import com.daltetix.chadaoforandroid.bean.StaffShopInfoBean;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.staff.StaffManModel;
import com.daltetix.chadaoforandroid.presenter.staff.StaffManPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.staff.IStaffManView;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;

import java.util.List;

public class StaffManActivity extends BaseAdapterActivity<StaffListBean, StaffManPresenter, StaffManActivity.StaffInfoAdapter> implements IStaffManView {
    @BindView(R.id.tvStaffShopName)
    TextView tvStaffShopName;
    @BindView(R.id.tvStaffCount)
    TextView tvStaffCount;
    @BindView(R.id.recyclerView)
    GlideStateRecyclerView recyclerView;
    @BindView(R.id.tvAddStaffIndex)
    TextView tvAddStaffIndex;
    @BindView(R.id.tvStaffIndexPerformance)
    TextView tvStaffIndexPerformance;
    @BindView(R.id.tvStaffIndexBillLading)
    TextView tvStaffIndexBillLading;
    @BindView(R.id.llStaffBottom)
    LinearLayout llStaffBottom;
    /**
     * Shop whose staff are listed; it starts as the stored shop id and is replaced by the intent's
     * shop_id only when mFlag is 1.
     */
    private String mShopId;
    /**
     * Request code handed to the add and edit screens; onActivityResult reloads the list only for
     * this code.
     */
    private static final int REQUEST_CODE = 1;
    /**
     * Value of the intent extra "flag", 0 when absent; it picks the shop id source and the bottom
     * bar visibility, and is passed on to the add and edit screens.
     */
    private int mFlag;

    /**
     * Reading the stored shop id here gives mShopId a value before parseIntent runs.
     */
    public StaffManActivity() {
        this.mShopId = MmkvUtil.getShopId();
    }

    @Override
    protected void initView() {

    }

    /**
     * Binds one StaffListBean per row: the avatar with a placeholder and no disk cache, the name,
     * the job (shown as 无 when empty), and an activate view that is visible only when is_active
     * equals the string "0".
     */
    public static class StaffInfoAdapter extends BaseTeaAdapter<StaffListBean> {

        public StaffInfoAdapter(List<StaffListBean> data, RecyclerView recyclerView) {
            super(R.layout.item_staff_man, data, recyclerView, true);
        }

        @Override
        protected void initLoadModule(boolean load) {
            setLoadModule(load, true, false);
        }

        @Override
        protected void convert(BaseViewHolder holder, StaffListBean item) {
            GlideUtil.glidePlaceHolder(getContext(), item.avatar, R.drawable.person_pic, false, DiskCacheStrategy.NONE, (ImageView) holder.getView(R.id.civPerPic));
            holder.setText(R.id.ivItemStaffIndexName, item.realname);
            holder.setText(R.id.ivItemStaffIndexJob, StringUtils.isEmpty(item.job) ? "无" : item.job);
            holder.setVisible(R.id.ivItemStaffIndexActive, TextUtils.equals("0", item.is_active));
        }
    }

    @Override
    protected StaffInfoAdapter initAdapter(List<StaffListBean> datas) {
        StaffInfoAdapter adapter = new StaffInfoAdapter(datas, recyclerView);
        // Reaching the end of the list requests the next page without resetting curPage.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            sendNet(false);
        });
        adapter.setOnItemChildClickListener(this::itemChildClick);
        // Only these two child views deliver clicks to itemChildClick.
        adapter.addChildClickViewIds(R.id.ivItemStaffIndexActive, R.id.ivItemStaffIndexEdit);
        return adapter;
    }

    private void itemChildClick(BaseQuickAdapter adapter, View view, int position) {
        StaffListBean item = (StaffListBean) adapter.getItem(position);
        // A null item leaves nothing to act on, so the click is dropped.
        if (item == null) return;
        switch (view.getId()) {
            case R.id.ivItemStaffIndexActive://激活员工
                // The tag is the screen's tag plus "active", which keeps it apart from the list
                // request's tag; the reply arrives in onStaffActiveSuccess.
                presenter.sendNetActiveStaff(getNetTag() + "active", mShopId, item.shoper_id, true);
                break;
            case R.id.ivItemStaffIndexEdit://  编辑
                // The edit screen reports back through onActivityResult with REQUEST_CODE.
                EditStaffActivity.startActionForResult(getActivity(), mFlag, mShopId, item.shoper_id, REQUEST_CODE);
                break;

        }

    }

    @Override
    protected void initData() {
        // parseIntent has to run before the first request, because sendNet reads mShopId.
        parseIntent();
        sendNet(true);

    }

    private void parseIntent() {
        Intent intent = getIntent();
        mFlag = intent.getIntExtra("flag", 0);
        // Only flag 1 overrides the stored id; with flag 1 and no shop_id extra, mShopId becomes
        // null.
        if (mFlag == 1) {
            mShopId = getIntent().getStringExtra("shop_id");
        }
        // The add, performance and bill bar shows only for flag 0; any other value hides it.
        llStaffBottom.setVisibility(mFlag == 0 ? View.VISIBLE : View.GONE);

    }

    private void sendNet(boolean isRefresh) {
        // A refresh resets curPage to 1; a load-more call sends the current curPage unchanged.
        this.isRefresh = isRefresh;
        if (this.isRefresh) {
            curPage = 1;
        }
        presenter.sendNetStaffs(getNetTag(), mShopId, curPage, this.isRefresh);
    }

    @Override
    public void onStaffsInfoSuccess(CommonResponse<StaffIndexBean> response) {
        hasMore = response.hasmore;
        StaffIndexBean datas = response.datas;
        // The header is filled only for page one, so later pages only append rows; for example, a
        // shop count of 5 shows "5 人".
        if (curPage == 1) {
            StaffShopInfoBean shopInfo = datas.shop_info;
            Utils.setData(tvStaffShopName, shopInfo.shop_name);//店铺名称
            tvStaffCount.setText(String.format("%s 人", shopInfo.count));//人数
        }
        parseAdapter(datas.shoper_list, recyclerView);
    }

    @Override
    protected void innerClickListener() {
        tvAddStaffIndex.setOnClickListener(this);
        tvStaffIndexPerformance.setOnClickListener(this);
        tvStaffIndexBillLading.setOnClickListener(this);
    }

    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            case R.id.tvAddStaffIndex://新增员工
                StaffAddActivity.startActionForResult(getActivity(), mFlag, REQUEST_CODE);
                break;
            case R.id.tvStaffIndexPerformance://员工绩效
                PerformSetActivity.startAction(getContext());
                break;
            case R.id.tvStaffIndexBillLading://员工提单
                StaffBillActivity.startAction(getContext());
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled add or edit, or another request code, leaves the
        // list as it is.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            sendNet(true);
        }
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_staff_man;
    }

    @Override
    protected int getActTitle() {
        return R.string.str_staff_man_title;
    }

    @Override
    public StaffManPresenter initPresenter() {
        return new StaffManPresenter(getContext(), this, new StaffManModel());
    }


    /**
     * Passes only the flag, so the shop id comes from storage unless the flag is 1.
     */
    public static void startAction(Context context, int type) {
        Intent intent = new Intent(context, StaffManActivity.class);
        intent.putExtra("flag", type);
        ActivityCompat.startActivity(context, intent, null);
    }

    /**
     * With type 1, parseIntent takes shopId from this extra; any other type ignores it.
     */
    public static void startActionForResult(AppCompatActivity activity, int type, String shopId, int requestCode) {
        Intent intent = new Intent(activity, StaffManActivity.class);
        intent.putExtra("flag", type);
        intent.putExtra("shop_id", shopId);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    @Override
    public void onStaffActiveSuccess(String message) {
        // Shows a fixed success toast; the server message is not displayed.
        XToastUtils.success("提示成功！");

    }
}
