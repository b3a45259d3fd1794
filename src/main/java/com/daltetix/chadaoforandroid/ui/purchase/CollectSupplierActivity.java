/*
 * Shows the stores the user follows as a paged list with pull-to-refresh and load-more, and lets
 * the user pick stores and unfollow them. initData calls sendNet(true), the presenter fetches a
 * page, and onDataSuccess parses it and passes the rows to parseAdapter. The title's right button
 * toggles an edit mode kept in showCheck, which shows a checkbox on each row and a bottom bar with
 * a select-all checkbox and an unfollow action. Each row's selection lives in FocusStore.isSel,
 * which the inner adapter, the click handlers and the unfollow request all read or write. After an
 * unfollow succeeds, the list reloads from page 1.
 */
package com.daltetix.chadaoforandroid.ui.purchase;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.FocusStore;
import com.daltetix.chadaoforandroid.bean.FocusStoreListBean;
import com.daltetix.chadaoforandroid.dialog.IOSDialog;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.purchase.PurchaseMeModel;
import com.daltetix.chadaoforandroid.presenter.purchase.PurchaseMePresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.purchase.IPurchaseMeView;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;
import com.hedgehog.ratingbar.RatingBar;

import java.util.List;
import java.util.Objects;

/**
 * The presenter reports back through the IPurchaseMeView callbacks: onDataSuccess for list pages
 * and onStateSuccess for the unfollow request. isRefresh, curPage and hasMore are fields inherited
 * from the base class.
 */
public class CollectSupplierActivity extends BaseAdapterActivity<FocusStore, PurchaseMePresenter, CollectSupplierActivity.CollectSupplierAdapter> implements IPurchaseMeView {

    @BindView(R.id.recyclerView)
    GlideStateRecyclerView recyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.cbPurchaseChooseCollect)
    CheckBox cbPurchaseChooseCollect;
    @BindView(R.id.tvPurchaseCancelCollect)
    TextView tvPurchaseCancelCollect;
    @BindView(R.id.llPurchaseCollectBottom)
    LinearLayout llPurchaseCollectBottom;
    /**
     * 是否显示多选框
     */
    private boolean showCheck = false;
    /**
     * Built on first use and then kept, so every later tap on the unfollow action shows the same
     * dialog with the same confirm listener.
     */
    private IOSDialog iosDialog;

    @Override
    public void showLoading() {
        // While the swipe spinner is already showing (a pull-to-refresh, or the reload in
        // onStateSuccess), the base loading indicator is skipped so only one indicator appears.
        if (!refresh.isRefreshing()) {
            super.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // refresh is null-checked because the view binding's unbind sets it to null.
        if (refresh != null && refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
    }

    @Override
    protected CollectSupplierActivity.CollectSupplierAdapter initAdapter(List<FocusStore> data) {
        // requireNonNull throws if the adapter has no load-more module. Scrolling to the end calls
        // sendNet(false), which keeps curPage as it is.
        CollectSupplierActivity.CollectSupplierAdapter adapter = new CollectSupplierActivity.CollectSupplierAdapter(data, recyclerView);
        ((BaseLoadMoreModule) Objects.requireNonNull(adapter.getLoadMoreModule()))
                .setOnLoadMoreListener(() -> sendNet(false));
        // The clicked item is cast to FocusStore and passed to clickItem together with its adapter
        // and position.
        adapter.setOnItemClickListener((adapter1, view, position) -> clickItem(((FocusStore) adapter1.getItem(position)),adapter1,position));
        return adapter;
    }

    /**
     * Has an effect only in edit mode. It flips the row's isSel, redraws that one row, and syncs
     * the select-all box: with three rows of which two are selected, tapping the third selects all
     * three, so the box becomes checked.
     */
    private void clickItem(FocusStore data, BaseQuickAdapter adapter, int position) {
        if (showCheck) {
            data.isSel = !data.isSel;
            adapter.notifyItemChanged(position);
            if (checkAllChoose()) {
                cbPurchaseChooseCollect.setChecked(true);
            } else {
                cbPurchaseChooseCollect.setChecked(false);
            }
        }
    }

    /**
     * Returns false when there is no adapter yet, and true for an empty list, because the loop
     * then never runs.
     */
    private boolean checkAllChoose() {
        if (getAdapter() == null) return false;
        List<FocusStore> data = getAdapter().getData();
        for (int i = 0; i < data.size(); i++) {
            if (!data.get(i).isSel) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void initView() {
        // The bottom bar's action text is set here in code.
        tvPurchaseCancelCollect.setText("取消关注");
    }

    @Override
    protected void initData() {
        sendNet(true);
    }

    /**
     * Records whether this is a refresh so onDataSuccess can tell a first page from a further
     * page. A refresh restarts at page 1.
     */
    private void sendNet(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) curPage = 1;
        presenter.sendNet(getNetTag("info"), "index.php?do=favorites&of=fslist", curPage, isRefresh);
    }

    @Override
    public void onDataSuccess(String success) {
        // hasMore is taken from the response to drive paging. The rows come from
        // datas.favorites_list.
        CommonResponse<FocusStoreListBean> response = JsonParseHelper.fromJsonObject(success, FocusStoreListBean.class);
        hasMore = response.hasmore;
        List<FocusStore> data = response.datas.favorites_list;
        // An empty first page leaves edit mode: the checkboxes are hidden, the right title goes
        // back to edit, and the bottom bar is hidden. An empty later page changes none of this.
        if (isRefresh && data.size() == 0) {
            showCheck = false;
            setRightTitle("编辑");
            llPurchaseCollectBottom.setVisibility(View.GONE);
        }
        // Every load unchecks select-all, because the list it covered has just changed.
        if (cbPurchaseChooseCollect.isChecked()) {
            cbPurchaseChooseCollect.setChecked(false);
        }
        parseAdapter(data, recyclerView);
    }

    @Override
    protected void innerClickListener() {
        // Pull-to-refresh reloads from page 1. Both bottom controls are routed through initClick.
        refresh.setOnRefreshListener(() -> sendNet(true));
        cbPurchaseChooseCollect.setOnClickListener(this);
        tvPurchaseCancelCollect.setOnClickListener(this);
    }

    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            case R.id.cbPurchaseChooseCollect:
                // Copies the select-all box's new checked state onto every row.
                changeAdapterData();
                break;
            case R.id.tvPurchaseCancelCollect:
                showCancelGoodDialog();
                break;
        }
    }

    /**
     * 弹出取消关注dialog
     */
    private void showCancelGoodDialog() {
        // The positive button runs cancelCollectGood. The negative button has no listener, so it
        // only closes the dialog.
        if (iosDialog == null) {
            iosDialog = new IOSDialog(getContext()).builder()
                    .setCancelable(false)
                    .setTitle("取消关注")
                    .setMsg("确定取消关注所选店铺吗?")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", v -> cancelCollectGood());
        }
        iosDialog.show();
    }

    /**
     * Joins the store_id of each selected row with commas and drops the trailing comma. For
     * example, with stores 12 and 40 selected, "12,40," becomes "12,40". With no selection, it
     * shows an error toast and sends no request.
     */
    private void cancelCollectGood() {
        if (getAdapter() == null) return;
        List<FocusStore> data = getAdapter().getData();
        StringBuilder param = new StringBuilder();
        for (int i = 0; i < data.size(); i++) {
            FocusStore eva = data.get(i);
            if (eva.isSel) {
                param.append(eva.store_id).append(",");
            }
        }
        String param1 = param.toString();
        if (!StringUtils.isEmpty(param1)) {
            param1 = param1.substring(0, param1.length() - 1);
            presenter.sendNetState(getNetTag("cancel"), "index.php?do=favorites&of=favorites_store_del", "store_id", param1);
        } else {
            XToastUtils.error("请选择店铺！");
        }
    }

    @Override
    public void onStateSuccess(String success) {
        XToastUtils.success("店铺已取消关注！");
        // Turning the spinner on before sendNet makes showLoading skip the base indicator during
        // this reload.
        refresh.setRefreshing(true);
        sendNet(true);
    }

    /**
     * Toggles edit mode. It does nothing when there is no adapter or the list is empty. When
     * leaving edit mode, the select-all box must be unchecked before changeAdapterData runs,
     * because that method reads the box and writes its state to every row, which clears all
     * selections.
     */
    private void resetState() {
        if (getAdapter() == null) return;
        if (getAdapter().getData().size() == 0) return;
        showCheck = !showCheck;
        if (showCheck) {
            setRightTitle("保存");
            llPurchaseCollectBottom.setVisibility(View.VISIBLE);
        } else {
            cbPurchaseChooseCollect.setChecked(false);
            changeAdapterData();
            setRightTitle("编辑");
            llPurchaseCollectBottom.setVisibility(View.GONE);
        }
        // A full redraw is needed because every row's checkbox visibility depends on showCheck.
        getAdapter().notifyDataSetChanged();
    }

    private void changeAdapterData() {
        if (getAdapter() == null) return;
        List<FocusStore> data = getAdapter().getData();
        for (int i = 0; i < data.size(); i++) {
            data.get(i).isSel = cbPurchaseChooseCollect.isChecked();
        }
        getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void clickTvRight() {
        resetState();
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_collect_good;
    }

    @Override
    public PurchaseMePresenter initPresenter() {
        return new PurchaseMePresenter(getContext(), this, new PurchaseMeModel());
    }

    /**
     * Opens this screen with no extras.
     */
    public static void startAction(Context context) {
        ActivityCompat.startActivity(context, new Intent(context, CollectSupplierActivity.class), null);
    }

    @Override
    protected int getActTitle() {
        return R.string.str_focus_supplier_title;
    }

    @Override
    protected int getRightTitle() {
        return R.string.str_edit_text;
    }

    /**
     * A non-static inner class, so convert can read the activity's showCheck directly.
     */
    public final class CollectSupplierAdapter extends BaseTeaAdapter<FocusStore> {

        public CollectSupplierAdapter(List<FocusStore> data, RecyclerView recyclerView) {
            super(R.layout.item_focus_supplier, data, recyclerView, true);
        }

        @Override
        protected void initLoadModule(boolean needRv) {
            this.setLoadModule(needRv, true, false);
        }

        @Override
        protected void convert(BaseViewHolder helper, FocusStore item) {
            // The row checkbox is shown only in edit mode, and its checked state always mirrors
            // item.isSel.
            if (showCheck) {
                helper.setGone(R.id.cbAdapterFocusSupplier, false);
            } else {
                helper.setGone(R.id.cbAdapterFocusSupplier, true);
            }
            CheckBox cbAdapterFocusSupplier = helper.getView(R.id.cbAdapterFocusSupplier);
            cbAdapterFocusSupplier.setChecked(item.isSel);
            helper.setText(R.id.tvAdapterFocusSupplierGrade, "好评率：" + item.store_rate);
            helper.setText(R.id.tvAdapterFocusSupplierName, item.store_name);
            helper.setText(R.id.tvAdapterFocusSupplierNumber, item.store_collect + "人关注");
            RatingBar ratingBar = helper.getView(R.id.ratingBarAdapterSupplier);
            // store_credit arrives as a string and is parsed to a float for the star bar.
            // Float.parseFloat throws on null or non-numeric text.
            ratingBar.setStar(Float.parseFloat(item.store_credit));
            // Loads the store avatar, with person_pic as the placeholder image.
            GlideUtil.glidePlaceHolder(getContext(), item.store_avatar, R.drawable.person_pic, false,
                    DiskCacheStrategy.AUTOMATIC, (ImageView) helper.getView(R.id.civAdapterFocusSupplier));
        }
    }
}
