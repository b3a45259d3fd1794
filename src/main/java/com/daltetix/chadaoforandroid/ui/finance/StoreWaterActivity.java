/*
 * Shows a paged list of money movements for one store, grouped under time header rows, and opens a
 * detail screen when an entry is tapped. A response arrives in onStoreWaterSuccess. The raw groups
 * are kept in waterList, and the shared runnable flattens them on a pool thread into header rows
 * (type 0) and entry rows (type 1). Those rows are posted back to the UI thread for the adapter.
 * Pull-to-refresh, load-more and choosing a store in the store dialog all go through sendNet, and
 * mShopId is the store filter they share.
 */
package com.daltetix.chadaoforandroid.ui.finance;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaMultiItemAdapter;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.ShopWaterBean;
import com.daltetix.chadaoforandroid.bean.StoreAllBean;
import com.daltetix.chadaoforandroid.bean.WaterInfoBean;
import com.daltetix.chadaoforandroid.bean.WaterItemInfoBean;
import com.daltetix.chadaoforandroid.dialog.StoreListDialog;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.finance.StoreWaterModel;
import com.daltetix.chadaoforandroid.presenter.finance.StoreWaterPresenter;
import com.daltetix.chadaoforandroid.thread.ThreadPoolHelper;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.bill.detail.ReceptionDetailActivity;
import com.daltetix.chadaoforandroid.ui.detail.DepositDetailActivity;
import com.daltetix.chadaoforandroid.ui.detail.ExpensesDetailActivity;
import com.daltetix.chadaoforandroid.ui.detail.StoredValueDetailActivity;
import com.daltetix.chadaoforandroid.ui.purchase.order.PurchaseOrderDetailActivity;
import com.daltetix.chadaoforandroid.ui.statistic.DeriveActivity;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.finance.IStoreWaterView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public class StoreWaterActivity extends BaseAdapterActivity<WaterInfoBean, StoreWaterPresenter,
        StoreWaterActivity.StoreWaterAdapter> implements IStoreWaterView {

    @BindView(R.id.tvAllStores)
    TextView tvAllStores;

    /**
     * mShopId starts as the saved shop id and is replaced when a store is picked in the dialog.
     * mOrderBuy holds order_buy from the latest response, and the value "0" blocks opening
     * purchase order details.
     */
    private String mShopId = MmkvUtil.getShopId(), mOrderBuy;
    /**
     * Written by each response and read later by runnable on a pool thread.
     */
    private CopyOnWriteArrayList<WaterInfoBean> waterList;
    /**
     * The runnable reads waterList when it runs, not when it is posted, so a newer response stored
     * before it starts is the one that gets flattened. It is a single final instance so that
     * onDestroy can remove it from the pool.
     */
    private final Runnable runnable = () -> {
        if (waterList != null) {
            parJsonList(waterList);
        }
    };

    private List<StoreAllBean> storeList;
    /**
     * Stays -1 until parseSelPos finds mShopId in storeList. It is passed to the dialog as the
     * initial selection.
     */
    private int selPos = -1;
    private StoreListDialog storeDialog;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    @Override
    public void showLoading() {
        // Skips the base loading indicator while the swipe spinner is already showing, so a
        // pull-to-refresh shows only one indicator.
        if (refresh != null && !refresh.isRefreshing()) {
            super.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Also stops the swipe spinner, which otherwise keeps spinning after the request finishes.
        if (refresh != null && refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected StoreWaterAdapter initAdapter(List<WaterInfoBean> data) {
        // The three booleans pass straight through to BaseTeaMultiItemAdapter as v_margin,
        // h_margin and last_line.
        StoreWaterAdapter adapter = new StoreWaterAdapter(data, true, true, false);
        BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
        // requireNonNull throws if the adapter has no load-more module. Reaching the end calls
        // sendNet(false), which keeps curPage instead of resetting it to 1.
        Objects.requireNonNull(loadMoreModule)
                .setOnLoadMoreListener(() -> sendNet(false));
        adapter.setOnItemClickListener((adapter1, view, position) -> itemClick(adapter1,position));
        return adapter;
    }

    private void itemClick(BaseQuickAdapter adapter, int position){
        WaterInfoBean info = (WaterInfoBean) adapter.getItem(position);
        // Header rows have no waterListBean, so taps on them are ignored.
        if (info == null || info.type == 0) {//等于0是头部
            return;
        }
        WaterItemInfoBean bean = info.waterListBean;
        // The type string picks the detail screen. A type that matches none of the branches does
        // nothing on tap.
        if (TextUtils.equals(bean.type, "bankdebt") || TextUtils.equals("debt", bean.type)
                || TextUtils.equals("debtin", bean.type) || TextUtils.equals("refund", bean.type)
                || TextUtils.equals("wxpayin", bean.type) || TextUtils.equals("alipayin", bean.type)
                || TextUtils.equals("cashin", bean.type) || TextUtils.equals("bankin", bean.type)
                || TextUtils.equals("posin", bean.type)) {
            //详情--收款
            ReceptionDetailActivity.startActionForResult(getActivity(),bean.lg_order_id);
        } else if (TextUtils.equals(bean.type, "bankrefund") || TextUtils.equals(bean.type, "debtrefund")
                || TextUtils.equals("refund", bean.type)) {
            //详情--收款
            ReceptionDetailActivity.startActionForResult(getActivity(),bean.lg_order_id);
        } else if (TextUtils.equals("weixinout", bean.type) || TextUtils.equals("alipayout", bean.type)
                || TextUtils.equals("balanceout", bean.type) || TextUtils.equals("order_cancel", bean.type)
                || TextUtils.equals("return",bean.type)) {
            //详情--订货
            if(StringUtils.equals("0",mOrderBuy)){
                // Order-type entries need the order_buy permission; when mOrderBuy is "0", an
                // error toast is shown instead.
                XToastUtils.error("您没有订货权限");
            }else{
                PurchaseOrderDetailActivity.startActionForResult(getActivity(), bean.lg_order_id);
            }
        }else if (TextUtils.equals("cardin", bean.type) || TextUtils.equals("refund1", bean.type)) {
            //详情--储值
            if (!TextUtils.equals("0", bean.lg_order_id)) {
                // Skipped when lg_order_id is "0".
                StoredValueDetailActivity.startAction(getContext(), bean.lg_order_id);
            }
        }  else if (TextUtils.equals("cashout", bean.type)) {
            //详情--存款
            DepositDetailActivity.startAction(getContext(), bean.lg_order_id);
        } else if (TextUtils.equals("rechargein", bean.type)) {
            //详情--支出
            ExpensesDetailActivity.startAction(getContext(), bean.lg_order_id);
        }else if (TextUtils.equals("rechargeout", bean.type)) {
            //详情--存款
            DepositDetailActivity.startAction(getContext(), bean.lg_order_id);
        }
    }

    @Override
    protected void initData() {
        // parseIntent sets up the store label or hides the export action before the first page-1
        // request.
        parseIntent();
        sendNet(true);
    }

    private void parseIntent() {
        int flag = getIntent().getIntExtra("flag", 0);
        // flag 1 shows the store picker, labelled with the saved shop_name. Any other flag,
        // including the default 0, hides the right-hand export action instead.
        if (flag == 1) {//store
            tvAllStores.setVisibility(View.VISIBLE);
            tvAllStores.setText(MmkvUtil.gainStr("shop_name"));
        } else {
            setTvRightVisible(View.GONE);
        }
    }

    private void sendNet(boolean fresh) {
        // isRefresh and curPage belong to the base class. fresh=true restarts at page 1, while
        // fresh=false requests whatever page curPage holds.
        isRefresh = fresh;
        if (isRefresh) {
            curPage = 1;
        }
        presenter.sendNetWaterInfo(getNetTag(), mShopId, curPage);
    }

    @Override
    public void onStoreWaterSuccess(CommonResponse<ShopWaterBean> shopWaterBeanCommonResponse) {
        // hasMore is kept for the base class's paging.
        hasMore = shopWaterBeanCommonResponse.hasmore;
        ShopWaterBean shopWaterBean = shopWaterBeanCommonResponse.datas;
        mOrderBuy=shopWaterBean.order_buy;
        waterList = shopWaterBean.water_list;
        // The list is only stored here; flattening runs off the UI thread through runnable.
        ThreadPoolHelper.threadPoolPoxyShortExecute(runnable);
    }

    /**
     * Each group becomes one header row copying lg_in, lg_out, time and total, followed by one
     * type-1 row per child entry. For example, groups with 3 and 0 entries give header, entry,
     * entry, entry, header: 5 rows.
     */
    private void parJsonList(List<WaterInfoBean> list) {
        List<WaterInfoBean> adapterList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            WaterInfoBean shop = list.get(i);
            WaterInfoBean parent = new WaterInfoBean();
            parent.type = 0;
            parent.lg_in = shop.lg_in;
            parent.lg_out = shop.lg_out;
            parent.time = shop.time;
            parent.total = shop.total;
            adapterList.add(parent);
            List<WaterItemInfoBean> sonList = shop.list;
            for (int j = 0; j < sonList.size(); j++) {
                WaterInfoBean son = new WaterInfoBean();
                son.type = 1;
                son.waterListBean = sonList.get(j);
                adapterList.add(son);
            }
        }
        // The adapter must be changed on the UI thread, so the finished list is posted back.
        runOnUiThread(() -> parseAdapter(adapterList, recyclerView));
    }


    @Override
    protected void innerClickListener() {
        tvAllStores.setOnClickListener(this);
        // Pull-to-refresh reloads page 1 for the current mShopId.
        refresh.setOnRefreshListener(() -> sendNet(true));
    }

    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            case R.id.tvAllStores:
                // The store list is fetched on the first tap, and onStoresSuccess then opens the
                // dialog. Later taps reuse the cached list.
                if (storeList == null || storeList.size() == 0) {
                    presenter.sendNetStores(getNetTag(), mShopId);
                } else {
                    showStoreDialog();
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void clickTvRight() {
        // The export action opens DeriveActivity with the fixed arguments 0, "2" and "".
        DeriveActivity.startAction(getContext(), 0, "2", "");
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_store_water;
    }

    @Override
    public StoreWaterPresenter initPresenter() {
        return new StoreWaterPresenter(getContext(), this, new StoreWaterModel());
    }

    /**
     * Pass flag 1 for store mode (see parseIntent).
     */
    public static void startAction(Context context, int flag) {
        Intent intent = new Intent(context, StoreWaterActivity.class);
        intent.putExtra("flag", flag);
        ActivityCompat.startActivity(context, intent, null);
    }

    @Override
    protected int getRightTitle() {
        return R.string.str_export_text;
    }

    @Override
    protected int getActTitle() {
        return R.string.str_store_water_title;
    }

    @Override
    public void onStoresSuccess(List<StoreAllBean> data) {
        storeList = data;
        parseSelPos();
        showStoreDialog();
    }

    /**
     * Marks the first store whose shop_id matches mShopId as chosen and records its index. If none
     * matches, selPos stays -1 and nothing is marked.
     */
    private void parseSelPos() {
        if (storeList == null) {
            return;
        }
        for (int i = 0; i < storeList.size(); i++) {
            StoreAllBean bean = storeList.get(i);
            if (Utils.equals(bean.shop_id, mShopId)) {
                selPos = i;
                bean.isChoose = true;
                break;
            }
        }
    }

    private void showStoreDialog() {
        // The dialog is built once, with the storeList and selPos current at that moment, and is
        // reused on every later tap. Choosing a store switches mShopId, updates the label and
        // reloads from page 1.
        if (storeDialog == null) {
            storeDialog = new StoreListDialog(getContext(), storeList, selPos);
            storeDialog.setListener(data -> {
                mShopId = data.shop_id;
                tvAllStores.setText(data.shop_name);
                sendNet(true);
            });
        }
        storeDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a flatten task that is still queued when the screen is destroyed.
        ThreadPoolHelper.removeExecute(runnable, false);
    }

    /**
     * Maps item type 0 to the header layout and type 1 to the entry layout. These match the type
     * values set in parJsonList.
     */
    public final static class StoreWaterAdapter extends BaseTeaMultiItemAdapter<WaterInfoBean, BaseViewHolder> {

        public StoreWaterAdapter(List<WaterInfoBean> data, boolean v_margin, boolean h_margin, boolean last_line) {
            super(data, v_margin, h_margin, last_line);
            addItemType(0, R.layout.item_shop_water_head);
            addItemType(1, R.layout.item_shop_water);
        }

        @Override
        protected void convert(BaseViewHolder helper, WaterInfoBean item) {
            switch (item.getItemType()) {
                default:
                    break;
                case 0:
                    helper.setText(R.id.tvAdapterShopWaterTime, item.time);
                    // Headers show income and expense through NumberUtil.getNoZeroCurrency; total
                    // is copied into the row but not displayed.
                    helper.setText(R.id.tvAdapterShopWaterIn, String.format("收入：%s", NumberUtil.getNoZeroCurrency(item.lg_in)));
                    helper.setText(R.id.tvAdapterShopWaterOut, String.format("支出：%s", NumberUtil.getNoZeroCurrency(item.lg_out)));
                    break;
                case 1:
                    GlideUtil.glideDefaultLoader(getContext(), item.waterListBean.image, false
                            , (ImageView) helper.getView(R.id.ivAdapterShopWaterPic));
                    helper.setText(R.id.ivAdapterShopWaterTitle, item.waterListBean.lg_type);
                    helper.setText(R.id.ivAdapterShopWaterItemTime, item.waterListBean.lg_add_time);
                    // The listed types show lg_money unchanged in peracc_tvcolor. Other types are
                    // coloured by sign: a value containing "-" stays as it is in deep_yellow, and
                    // anything else gets a "+" prefix in cyan. For example, "12.50" becomes
                    // "+12.50" in cyan, and "-3.00" stays deep yellow.
                    if (TextUtils.equals(item.waterListBean.type, "bankin")
                            || TextUtils.equals(item.waterListBean.type, "rechargein")
                            || TextUtils.equals(item.waterListBean.type, "rechargeout")
                            || TextUtils.equals(item.waterListBean.type, "debt")
                            || TextUtils.equals(item.waterListBean.type, "bankdebt")
                            || TextUtils.equals(item.waterListBean.type, "bankrefund")
                            || TextUtils.equals(item.waterListBean.type, "debtrefund")) {
                        helper.setTextColor(R.id.ivAdapterShopWaterItemPrice, Utils.getColor(R.color.peracc_tvcolor));
                        helper.setText(R.id.ivAdapterShopWaterItemPrice, item.waterListBean.lg_money);
                    } else {
                        String money = item.waterListBean.lg_money;
                        if (money.contains("-")) {
                            helper.setText(R.id.ivAdapterShopWaterItemPrice, item.waterListBean.lg_money);
                            helper.setTextColor(R.id.ivAdapterShopWaterItemPrice, Utils.getColor(R.color.deep_yellow));
                        } else {
                            helper.setText(R.id.ivAdapterShopWaterItemPrice, "+" + item.waterListBean.lg_money);
                            helper.setTextColor(R.id.ivAdapterShopWaterItemPrice, Utils.getColor(R.color.cyan));
                        }
                    }
                    break;
            }
        }
    }
}
