/*
 * Lists the user's favorited goods with paging, pull-to-refresh and an edit mode for removing
 * several at once. The showCheck flag, flipped by the title bar's right button, decides two
 * things: whether taps toggle selection or open the good's detail, and whether each row shows its
 * check box. The bottom check box selects or clears every row. Removal joins the selected goods
 * ids, sends them through the presenter, and on success reloads from page one. Results arrive in
 * onDataSuccess and onStateSuccess, which use the inherited isRefresh, curPage and hasMore.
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
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.CollectGoodBean;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.FavoritesGoodBean;
import com.daltetix.chadaoforandroid.dialog.IOSDialog;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.purchase.PurchaseMeModel;
import com.daltetix.chadaoforandroid.presenter.purchase.PurchaseMePresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.purchase.IPurchaseMeView;

import java.util.List;

//收藏的商品
public class CollectGoodActivity extends BaseAdapterActivity<CollectGoodBean, PurchaseMePresenter, CollectGoodActivity.CollectGoodAdapter> implements IPurchaseMeView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.cbPurchaseChooseCollect)
    CheckBox cbPurchaseChooseCollect;
    @BindView(R.id.tvPurchaseCancelCollect)
    TextView tvPurchaseCancelCollect;
    @BindView(R.id.llPurchaseCollectBottom)
    LinearLayout llPurchaseCollectBottom;

    /**
     * Built on first use and reused; its confirm action reads the selection at the moment it is
     * tapped.
     */
    private IOSDialog iosDialog;
    /**
     * True while in edit mode. The adapter reads it in convert, so a change needs
     * notifyDataSetChanged before it shows.
     */
    private boolean showCheck = false;

    @Override
    protected CollectGoodAdapter initAdapter(List<CollectGoodBean> list) {
        CollectGoodAdapter adapter = new CollectGoodAdapter(list, recyclerView);
        // Load more requests the next data without resetting curPage to 1.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> sendNet(false));
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            CollectGoodBean item = (CollectGoodBean) adapter1.getItem(position);
            clickItem(item, adapter1, position);
        });
        return adapter;
    }

    /**
     * In edit mode, a tap flips the row's selection and syncs the select-all box, which is checked
     * only when every row is selected. Outside edit mode, a tap opens the detail screen with the
     * good's id and image.
     */
    private void clickItem(CollectGoodBean item, BaseQuickAdapter adapter1, int position) {
        if (showCheck) {
            item.isSelect = !item.isSelect;
            adapter1.notifyItemChanged(position);
            if (!checkAllChoose()) {
                cbPurchaseChooseCollect.setChecked(false);
            } else {
                cbPurchaseChooseCollect.setChecked(true);
            }
        } else {
            GoodDetailActivity.startAction(getContext(), item.goods_id, item.goods_image);
        }
    }

    //判断列表中的item是否全部被选中
    private boolean checkAllChoose() {
        // With no adapter this reports false, while an empty list passes the loop and counts as
        // all chosen.
        if (getAdapter() == null) {
            return false;
        }
        List<CollectGoodBean> data = getAdapter().getData();
        for (int i = 0; i < data.size(); i++) {
            if (!data.get(i).isSelect) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void initView() {
        tvPurchaseCancelCollect.setText("取消收藏");
    }

    @Override
    protected void initData() {
        sendNet(true);
    }

    @Override
    public void showLoading() {
        // During pull-to-refresh the swipe spinner already shows progress, so the base loading
        // view is skipped.
        if (!refresh.isRefreshing()) {
            super.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Also stops the swipe spinner, whichever way the load began.
        if (refresh != null && refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
    }

    private void sendNet(boolean isRefresh) {
        // Stored so onDataSuccess can tell a reload from a next page; a reload restarts at page 1.
        this.isRefresh = isRefresh;
        if (isRefresh) {
            curPage = 1;
        }
        presenter.sendNet(getNetTag("info"), "index.php?do=favorites&of=favorites_list", curPage, isRefresh);
    }

    @Override
    public void onDataSuccess(String result) {
        CommonResponse<FavoritesGoodBean> bean = JsonParseHelper.fromJsonObject(result, FavoritesGoodBean.class);
        hasMore = bean.hasmore;
        List<CollectGoodBean> collectGoodBeans = bean.datas.favorites_list;
        // An empty first page leaves edit mode and hides the bottom bar, since nothing is left to
        // select. The right title goes back to the text used outside edit mode.
        if (isRefresh && collectGoodBeans.size() == 0) {
            showCheck = false;
            setRightTitle("编辑");
            llPurchaseCollectBottom.setVisibility(View.GONE);
        }
        // Every load, next pages included, unchecks the select-all box.
        if (cbPurchaseChooseCollect.isChecked()) {
            cbPurchaseChooseCollect.setChecked(false);
        }
        parseAdapter(collectGoodBeans, recyclerView);
    }

    @Override
    protected void innerClickListener() {
        refresh.setOnRefreshListener(() -> sendNet(true));
        cbPurchaseChooseCollect.setOnClickListener(this);
        tvPurchaseCancelCollect.setOnClickListener(this);
    }

    @Override
    protected void initClick(View view) {
        switch (view.getId()) {
            case R.id.cbPurchaseChooseCollect:
                changeAdapterData();
                break;

            case R.id.tvPurchaseCancelCollect:
                showCancelGoodDialog();
                break;
        }
    }

    private void showCancelGoodDialog() {
        // The dialog is not cancelable, so only its two buttons close it; only the positive one
        // starts the removal.
        if (iosDialog == null) {
            iosDialog = new IOSDialog(getContext()).builder()
                    .setCancelable(false)
                    .setTitle("取消收藏")
                    .setMsg("确定取消收藏所选商品吗?")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", view -> {
                        cancelCollectGood();
                    });
        }
        iosDialog.show();
    }

    //请求接口，取消收藏
    private void cancelCollectGood() {
        // Joins the ids of selected rows with commas and drops the trailing one, so ids 7 and 9
        // give "7,9". With nothing selected it shows an error toast and sends nothing.
        if (getAdapter() == null) {
            return;
        }
        List<CollectGoodBean> data = getAdapter().getData();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < data.size(); i++) {
            CollectGoodBean goodBean = data.get(i);
            if (goodBean.isSelect) {
                stringBuilder.append(goodBean.goods_id).append(",");
            }
        }
        if (!StringUtils.isEmpty(stringBuilder.toString())) {
            String goodIds = stringBuilder.substring(0, stringBuilder.length() - 1);
            // The joined ids go out under the goods_id key.
            presenter.sendNetState(getNetTag("cancel"), "index.php?do=favorites&of=favorites_del", "goods_id", goodIds);
        } else {
            XToastUtils.error("请选择商品！");
        }
    }

    @Override
    public void onStateSuccess(String result) {
        XToastUtils.success("商品已取消收藏！");
        // Turns on the swipe spinner before reloading, so showLoading skips the base loading view
        // and hideLoading later stops the spinner.
        refresh.setRefreshing(true);
        sendNet(true);
    }

    //切换form状态
    private void resetState() {
        // Does nothing with no adapter or no rows. Leaving edit mode unchecks select-all first, so
        // changeAdapterData then copies false to every row and no selection carries over. The
        // final notifyDataSetChanged redraws each row so its check box shows or hides.
        if (getAdapter() == null) {
            return;
        }
        if (getAdapter().getData().size() == 0) {
            return;
        }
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
        getAdapter().notifyDataSetChanged();
    }

    //切换数据状态
    private void changeAdapterData() {
        // Sets each row's selection to the select-all box's current state. As a click handler, it
        // runs after the box has already toggled.
        if (getAdapter() == null) {
            return;
        }
        List<CollectGoodBean> data = getAdapter().getData();
        for (int i = 0; i < data.size(); i++) {
            CollectGoodBean bean = data.get(i);
            bean.isSelect = cbPurchaseChooseCollect.isChecked();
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

    public static void startAction(Context context) {
        ActivityCompat.startActivity(context, new Intent(context, CollectGoodActivity.class), null);
    }

    @Override
    protected int getActTitle() {
        return R.string.str_collect_good_title;
    }

    @Override
    protected int getRightTitle() {
        return R.string.str_edit_text;
    }

    public final class CollectGoodAdapter extends BaseTeaAdapter<CollectGoodBean> {

        public CollectGoodAdapter(List<CollectGoodBean> list, RecyclerView recyclerView) {
            super(R.layout.item_collect_good, list, recyclerView, true);
        }

        @Override
        protected void initLoadModule(boolean enable) {
            setLoadModule(enable, true, false);
        }

        @Override
        protected void convert(BaseViewHolder helper, CollectGoodBean item) {
            // The check box shows only in edit mode, since setGone with true hides it.
            if (showCheck) {
                helper.setGone(R.id.cbAdapterCollectGood, false);
            } else {
                helper.setGone(R.id.cbAdapterCollectGood, true);
            }
            CheckBox checkBox = helper.getView(R.id.cbAdapterCollectGood);
            checkBox.setChecked(item.isSelect);
            // The address line is hidden when the address is empty.
            helper.setGone(R.id.tvAdapterCollectGoodAddress, StringUtils.isEmpty(item.address));
            helper.setText(R.id.tvAdapterCollectGoodAddress, item.address);
            helper.setText(R.id.tvAdapterCollectGoodName, item.goods_name);
            helper.setText(R.id.tvAdapterCollectGoodSalesVolume, "销量：" + item.salenum);
            helper.setText(R.id.tvAdapterCollectGoodPrice, NumberUtil.getCurrency(item.price));
            ImageView viewById = helper.getView(R.id.ivAdapterCollectGoodPic);
            GlideUtil.glidePlaceHolder(getContext(), item.goods_image, R.drawable.home_scroll_default, false, DiskCacheStrategy.AUTOMATIC, viewById);
        }
    }

}
