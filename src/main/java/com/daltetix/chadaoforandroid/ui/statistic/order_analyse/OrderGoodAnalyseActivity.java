/*
 * Shows order totals and a per-month order list for one shop or for all shops, limited to a start
 * and end month picked in two spinners. Startup runs parseIntent and then sendNet. parseIntent
 * sets mShopId, with "0" meaning all stores, and mBuyAuth from the launch extras. sendNet passes
 * the shop id and both spinner values to the presenter, which calls back onOrderAnalyseSuccess to
 * fill the three totals and the list. Choosing a store in the dialog changes mShopId and queries
 * again. Tapping a month row opens that month's paid orders, but only with buy permission and a
 * single shop selected.
 */
package com.daltetix.chadaoforandroid.ui.statistic.order_analyse;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.OrderQueryBean;
import com.daltetix.chadaoforandroid.bean.StatisticOrderObj;
import com.daltetix.chadaoforandroid.bean.StoreAllBean;
import com.daltetix.chadaoforandroid.dialog.StoreListDialog;
import com.daltetix.chadaoforandroid.model.statistic.order_ananlyse.OrderGoodAnalyseModel;
import com.daltetix.chadaoforandroid.presenter.statistic.order_analyse.OrderGoodAnalysePresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.statistic.DeriveActivity;
import com.daltetix.chadaoforandroid.ui.statistic.helper.StoresHelper;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.TimeUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.statistic.order_analyse.IOrderGoodAnalyseView;
import com.daltetix.chadaoforandroid.widget.spinner.materialspinner.MaterialSpinner;

import java.util.Date;
import java.util.List;

public class OrderGoodAnalyseActivity
        extends BaseAdapterActivity<OrderQueryBean, OrderGoodAnalysePresenter, OrderGoodAnalyseActivity.OrderGoodAdapter>
        implements IOrderGoodAnalyseView {


    /**
     * Intent extra key for the permission flag; startAction writes it and parseIntent reads it
     * back into mBuyAuth.
     */
    private static final String BUY_AUTH = "buy_auth";
    @BindView(R.id.tvAllStores)
    TextView tvAllStores;
    @BindView(R.id.tvRevenueOne)
    TextView tvRevenueOne;
    @BindView(R.id.tvRevenueTwo)
    TextView tvRevenueTwo;
    @BindView(R.id.tvRevenueThree)
    TextView tvRevenueThree;
    @BindView(R.id.llRevenue)
    LinearLayout llRevenue;
    @BindView(R.id.tvOrderGoodsStartTime)
    MaterialSpinner tvOrderGoodsStartTime;
    @BindView(R.id.tvOrderGoodsEndTime)
    MaterialSpinner tvOrderGoodsEndTime;
    @BindView(R.id.tvOrderGoodsQuery)
    TextView tvOrderGoodsQuery;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Replaced by parseIntent before the first query; the store dialog listener changes it later,
     * and the value "0" stands for all stores.
     */
    private String mShopId = MmkvUtil.getShopId();
    /**
     * Only the value "1" allows the drill-down in itemClick; null or any other value shows the
     * no-permission toast.
     */
    private String mBuyAuth;


    /**
     * Both spinners share this list, and initView preselects its last entry in the end spinner.
     */
    private List<String> times = TimeUtil.getYearTimes();
    private StoresHelper helper = new StoresHelper();
    /**
     * Keeps the spinner range and re-queries only the chosen shop, so the label, mShopId and the
     * shown data stay in step.
     */
    private StoreListDialog.IChoiceStoreListener listener = new StoreListDialog.IChoiceStoreListener() {
        @Override
        public void onChoiceStore(StoreAllBean bean) {
            mShopId = bean.shop_id;
            tvAllStores.setText(bean.shop_name);
            sendNet();
        }
    };


    @Override
    protected OrderGoodAdapter initAdapter(List<OrderQueryBean> list) {
        OrderGoodAdapter orderGoodAdapter = new OrderGoodAdapter(list, recyclerView);
        // The row is looked up by position when it is clicked, so the listener follows list
        // replacements made by parseAdapter.
        orderGoodAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            OrderQueryBean item = orderGoodAdapter.getItem(position);
            itemClick(item);
        });
        return orderGoodAdapter;
    }

    /**
     * Blocks the drill-down for all-stores mode, because the order screen needs one shop id.
     * Otherwise it expands the row's year and month into that month's first and last day and opens
     * the paid-order results.
     */
    private void itemClick(OrderQueryBean item) {
        if (TextUtils.equals("1", mBuyAuth)){
            if (TextUtils.equals("0",mShopId)){
                XToastUtils.error("请切换店铺后查看订单！");
                return;
            }
            String time;
            String format = Utils.getStr(R.string.time);
            String format_day = Utils.getStr(R.string.time_day);
            // The R.string.time pattern gives the year-month string that TimeUtil parses with
            // YEAR_MONTH to find the start and end day numbers, which are then formatted with
            // R.string.time_day.
            time = String.format(format, item.year, item.month);

            String startTime = String.format(format_day, item.year, item.month,
                                             TimeUtil.getStartDay(time,TimeUtil.YEAR_MONTH));
            String endTime = String.format(format_day, item.year, item.month,
                                           TimeUtil.getTailDay(time,TimeUtil.YEAR_MONTH));
            OrderResultActivity.startAction(getContext(),
                                            mShopId,
                                            startTime, endTime,
                                            "state_pay", "");
        }else {
            XToastUtils.error("您没有订货权限");
        }

    }

    @Override
    protected void initView() {
        // Caps each dropdown at a third of the screen height so long month lists scroll instead of
        // covering the page.
        llRevenue.setBackgroundResource(R.drawable.background_green);
        tvOrderGoodsStartTime.setItems(times);
        tvOrderGoodsEndTime.setItems(times);
        //设置 数据最大高度
        tvOrderGoodsStartTime.setDropdownMaxHeight(Utils.getScreenHeight() / 3);
        tvOrderGoodsEndTime.setDropdownMaxHeight(Utils.getScreenHeight() / 3);
        //设置当前日期
        tvOrderGoodsEndTime.setSelectedIndex(times.size() - 1);
        // The index selects the last list entry, and the shown text is then replaced with today's
        // date as formatted by TimeUtil.date2String.
        tvOrderGoodsEndTime.setText(TimeUtil.date2String(new Date()));
    }

    @Override
    protected void initData() {
        // Order matters: parseIntent must set mShopId before sendNet reads it.
        parseIntent();
        sendNet();
    }

    @Override
    protected int getActTitle() {
        return R.string.str_order_good_analyse_title;
    }

    @Override
    protected int getRightTitle() {
        return R.string.str_export_text;
    }

    private void parseIntent() {
        Intent intent = getIntent();
        String happen = intent.getStringExtra("compare");
        mBuyAuth = intent.getStringExtra(BUY_AUTH);
        // "compare" equal to "1" shows the clickable store label as all stores and queries shop
        // "0". Any other value hides the label and uses the stored shop id and name.
        boolean isAll = Utils.equals("1", happen);
        tvAllStores.setVisibility(isAll ? View.VISIBLE : View.GONE);
        tvAllStores.setText(isAll ? "全部店铺" : MmkvUtil.gainStr("shop_name"));
        mShopId = isAll ? ("0") : MmkvUtil.getShopId();
    }

    private void sendNet() {
        // Reads both spinners at call time, so the store listener and queryOrder each use whatever
        // range is currently shown.
        presenter.sendNetOrderGoodsInfo(getNetTag(),
                                        mShopId,
                                        Utils.getData(tvOrderGoodsStartTime),
                                        Utils.getData(tvOrderGoodsEndTime));
    }

    @Override
    public void onOrderAnalyseSuccess(StatisticOrderObj data) {
        // Each total is shown above its caption on a second line.
        Utils.setData(tvRevenueOne, data.all + "\n订货总额");
        Utils.setData(tvRevenueTwo, data.up + "\n上月订货额");
        Utils.setData(tvRevenueThree, data.now + "\n本月订货额");
        // The base class takes the month list and fills or replaces the adapter built by
        // initAdapter.
        parseAdapter(data.list, recyclerView);
    }

    @Override
    protected void innerClickListener() {
        tvAllStores.setOnClickListener(this);
        tvOrderGoodsQuery.setOnClickListener(this);
    }

    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            case R.id.tvOrderGoodsQuery:
                queryOrder();
                break;
            case R.id.tvAllStores:
                showStoreDialog();
                break;
        }
    }

    private void queryOrder() {
        // A true result rejects the range with an error toast and sends no request.
        boolean compareDate = TimeUtil.compareDate(Utils.getData(tvOrderGoodsStartTime),
                                                   Utils.getData(tvOrderGoodsEndTime));
        if (compareDate) {
            XToastUtils.error("开始时间应小于结束时间！");
            return;
        }
        sendNet();
    }


    private void showStoreDialog() {
        // The first tap fetches stores and onStoresSuccess opens the dialog. Later taps reuse the
        // cached list without a network call.
        if (helper.isEmpty()) {
            isRefresh = true;
            presenter.sendNetStores(getNetTag());
        } else if (null != helper) {
            helper.showStoreDialog(getContext(), mShopId, listener);
        }
    }

    @Override
    public void onStoresSuccess(List<StoreAllBean> bean) {
        if (null == helper) return;
        if (null != bean) {
            // Caches the list so later taps open the dialog directly; a null list leaves the cache
            // empty and shows nothing.
            helper.setStoreList(bean, true);
            helper.showStoreDialog(getContext(), mShopId, listener);
        }
    }

    @Override
    protected void clickTvRight() {
        // Opens the export screen with fixed arguments that do not depend on the selected shop or
        // range.
        DeriveActivity.startAction(getContext(), 2, "4", "");
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_order_good_analyse_index;
    }

    @Override
    public OrderGoodAnalysePresenter initPresenter() {
        return new OrderGoodAnalysePresenter(getContext(), this, new OrderGoodAnalyseModel());
    }

    /**
     * Entry point that puts both values into the extras read by parseIntent; pass "1" as compare
     * for all-stores mode.
     */
    public static void startAction(Context context, String compare, String buyAuth) {
        ActivityCompat.startActivity(context, new Intent(context, OrderGoodAnalyseActivity.class)
                .putExtra("compare", compare).putExtra(BUY_AUTH, buyAuth), null);
    }

    /**
     * One row per month, showing month above year, the order count and the amount.
     */
    public final static class OrderGoodAdapter extends BaseTeaAdapter<OrderQueryBean> {

        public OrderGoodAdapter(List<OrderQueryBean> list, RecyclerView recyclerView) {
            super(R.layout.item_order_good, list, recyclerView, false);
        }

        @Override
        protected void initLoadModule(boolean is) {
            // Passes the flag through together with two fixed false options to the base adapter's
            // load setup.
            setLoadModule(is, false, false);
        }

        @Override
        protected void convert(BaseViewHolder holder, OrderQueryBean item) {

            holder.setText(R.id.tvAdapterQueryOrderTime,
                           String.format("%s月\n%s年", item.month, item.year));
            holder.setText(R.id.tvAdapterQueryOrderDetail,
                           String.format("进货%s笔", item.count));
            // The amount is formatted by NumberUtil.getNoZeroCurrency and not shown raw.
            holder.setText(R.id.tvAdapterQueryOrderMoney, NumberUtil.getNoZeroCurrency(item.amount));
        }
    }
}
