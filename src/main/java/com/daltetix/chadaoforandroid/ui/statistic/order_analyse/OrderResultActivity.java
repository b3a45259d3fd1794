/*
 * Shows a paged list of purchase orders, filtered by the shop, time range, state and keyword taken
 * from the launching Intent, and lets the user act on each order. initData reads the extras and
 * calls sendNet, which asks PurchaseOrderPresenter for a page. onOrderInfoSuccess stores the
 * returned orders in a shared volatile field and hands parseListState to a short thread pool. That
 * task flattens each order into header, goods, summary and optional payment rows, then posts them
 * to parseAdapter through the main-thread Handler. Row and child clicks open other screens or
 * confirm cancel/delete through one reused dialog, and successful changes, events or detail-page
 * results reload from page one.
 */
package com.daltetix.chadaoforandroid.ui.statistic.order_analyse;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.OrderAdapter;
import com.daltetix.chadaoforandroid.annotation.BindEventBus;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.OrderAdapterType;
import com.daltetix.chadaoforandroid.bean.OrderDetailBean;
import com.daltetix.chadaoforandroid.bean.OrderGoodsBean;
import com.daltetix.chadaoforandroid.bean.PurchaseOrderBean;
import com.daltetix.chadaoforandroid.event.MsgEvent;
import com.daltetix.chadaoforandroid.model.frag.purchase.PurchaseOrderModel;
import com.daltetix.chadaoforandroid.presenter.frag.purchase.PurchaseOrderPresenter;
import com.daltetix.chadaoforandroid.thread.ThreadManager;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.purchase.OrderEvaluationActivity;
import com.daltetix.chadaoforandroid.ui.purchase.SupplierDetailActivity;
import com.daltetix.chadaoforandroid.ui.purchase.order.OrderSubmitSuccessActivity;
import com.daltetix.chadaoforandroid.ui.purchase.order.PurchaseOrderDetailActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.frag.purchase.IPurchaseOrderView;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class OrderResultActivity extends BaseAdapterActivity<OrderAdapterType, PurchaseOrderPresenter, OrderAdapter> implements IPurchaseOrderView {
    /**
     * Defaults to the stored shop id; parseIntent replaces it only when the Intent carries a
     * non-empty "shop_id".
     */
    private String mShopId = MmkvUtil.getShopId();
    private String startTime;
    private String endTime;
    /**
     * Filled from the "extra" Intent key and sent as the order state filter on every request.
     */
    private String state;
    private String keyword;
    /**
     * Selects the dialog's confirm action: 0 cancels and 1 deletes; itemChildClick sets it just
     * before showing the dialog.
     */
    private int tag;
    /**
     * Order id of the row last child-clicked; the dialog's positive button reads it when pressed,
     * so it must be set before showMsgDialog.
     */
    private String orderId;
    @BindView(R.id.recyclerView)
    GlideStateRecyclerView recyclerView;
    /**
     * Created while the activity is built on the main thread, so runnables posted to it run on the
     * UI thread.
     */
    private Handler handler = new Handler();
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    /**
     * Written by onOrderInfoSuccess and read by parseListState on a pool thread; volatile makes
     * the latest list visible to that thread.
     */
    private volatile List<OrderDetailBean> orderGroupList;
    /**
     * A single shared Runnable instance, so onDestroy can refer to the same task it handed to the
     * pool.
     */
    private Runnable runnable = this::parseListState;
    /**
     * Built once on first use; later calls only swap the message.
     */
    private AlertDialog.Builder builder;

    /**
     * Delivered on the main thread; only code 1 triggers a reload from page one, and other codes
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEvent event) {
        if (event.getCode() == 1) {
            againRequest();
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected OrderAdapter initAdapter(List<OrderAdapterType> list) {
        OrderAdapter adapter = new OrderAdapter(list);
        // Load-more asks for the current page without resetting curPage, unlike pull-to-refresh.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> sendNet(false));
        // Only these view ids reach itemChildClick, so a new button needs its id added here as
        // well.
        adapter.addChildClickViewIds(R.id.tvAdapterOrderStoreName
                , R.id.tvAdapterOrderCancel
                , R.id.tvAdapterOrderDelete
                , R.id.tvAdapterOrderNextPurchase
                , R.id.tvAdapterOrderRemindSendGoods
                , R.id.tvAdapterOrderNextPurchaseSendGoods
                , R.id.tvAdapterOrderLookLogistics
                , R.id.tvAdapterOrderConfirmGetGoods
                , R.id.tvAdapterOrderDeleteEvaluation
                , R.id.tvAdapterOrderLookLogisticsEvaluation
                , R.id.tvAdapterOrderNextPurseEvaluation
                , R.id.tvAdapterOrderEvaluation);
        // 当 Item 被点击
        adapter.setOnItemClickListener((adp, view, position) -> onClickItem(adp, position));
        // 当 Item 中的某一处被点击
        adapter.setOnItemChildClickListener(this::itemChildClick);
        return adapter;
    }

    /**
     * Resolves the row, records its order_id, then dispatches on the clicked view id; unknown ids
     * do nothing.
     */
    private void itemChildClick(BaseQuickAdapter adapter, View view, int position) {
        OrderAdapterType item = (OrderAdapterType) adapter.getItem(position);
        if (item == null) {
            return;
        }
        // Stored before the switch so the confirm dialog and the evaluation screen act on this
        // row's order.
        orderId = item.order_id;
        switch (view.getId()) {
            default: {
            }
            break;
            case R.id.tvAdapterOrderStoreName: {// 点击了店铺名称
                SupplierDetailActivity.startAction(getContext(), item.storeId);
            }
            break;
            case R.id.tvAdapterOrderRemindSendGoods://提醒发货
            {
                XToastUtils.success("提醒发货成功！");
            }
            break;
            case R.id.tvAdapterOrderConfirmGetGoods: // 确认收货
            {
                // Receipt is confirmed through the detail page, whose result comes back through
                // onActivityResult.
                PurchaseOrderDetailActivity.startActionForResult(this, item.order_id);
            }
            break;
            case R.id.tvAdapterOrderCancel: // 取消订单
            {
                tag = 0;
                showMsgDialog("是否取消订单？");
            }
            break;
            case R.id.tvAdapterOrderDelete: // 删除订单
            case R.id.tvAdapterOrderDeleteEvaluation: // 删除订单
            {
                tag = 1;
                showMsgDialog("是否删除订单？");
            }
            break;
            case R.id.tvAdapterOrderNextPurchase: // 再次购买
            case R.id.tvAdapterOrderNextPurchaseSendGoods:
            case R.id.tvAdapterOrderNextPurseEvaluation: {
                // Only summary rows (type 2) carry goodsId, built by parseListState as "id|num,"
                // for each goods item.
                String goodsId = item.goodsId;
                if (StringUtils.isEmpty(goodsId)) {
                    return;
                }
                //        goods_id:商品id|购买数量,商品id|购买数量
                //  内部为：123456|1,
                String substring = goodsId.substring(0, goodsId.length() - 1);
                // Example: "123|2,456|1," becomes "123|2,456|1" by dropping the trailing comma; an
                // empty value returns earlier, so the substring end is never negative.
                presenter.sendNetNextPurse(getNetTag("buy"), substring);
            }
            break;
            case R.id.tvAdapterOrderEvaluation: {
                // Copies the row's goods list, which only summary rows hold, into a new ArrayList
                // for the evaluation screen.
                ArrayList<OrderGoodsBean> goodsList = new ArrayList<>(item.goodsList);
                OrderEvaluationActivity.startAction(getContext(), orderId, goodsList);
            }
            break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 with request code 1 refreshes; any other result leaves the list as it
        // is.
        if (resultCode == 2) {
            switch (requestCode) {
                case 1: // 从订单详情页返回，刷新列表
                    againRequest();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onCartSuccess(String data) {
        XToastUtils.success("加入购物车成功！");
    }

    /**
     * The positive listener reads tag and orderId at the moment it is pressed, not when the
     * builder is made, so the reused builder always acts on the latest selection.
     */
    private void showMsgDialog(String s) {
        if (builder == null) {
            builder = new AlertDialog.Builder(getContext());
            builder.setNegativeButton("取消", (dialog, which) -> {
                //ignore
            });
            builder.setPositiveButton("确定", (dialog, which) -> {
                switch (tag) {
                    case 0: {
                        presenter.sendNetCancelOrder(getNetTag("cancel"), orderId);
                    }
                    break;
                    case 1: {
                        presenter.sendNetDeleteOrder(getNetTag("del"), orderId);
                    }
                    break;
                }
            });
        }
        builder.setMessage(s);
        builder.show();
    }


    @Override
    public void onOrderDelSuccess(String data) {
        XToastUtils.success("订单删除成功！");
        againRequest();
    }

    @Override
    public void onOrderCancelSuccess(String data) {
        XToastUtils.success("订单取消成功！");
        againRequest();
    }

    /**
     * Always reloads from page one; used after cancel, delete, MsgEvent code 1 and detail-page
     * returns.
     */
    private void againRequest() {
        sendNet(true);
    }

    /**
     * Payment rows (type 3) open the order-submitted screen with pay_sn and orderSn; every other
     * row type opens the order detail for a result.
     */
    private void onClickItem(BaseQuickAdapter adp, int position) {
        OrderAdapterType item = (OrderAdapterType) adp.getItem(position);
        if (item == null) {
            return;
        }
        if (item.type == 3) {
            OrderSubmitSuccessActivity.startAction(getContext(), 0, item.pay_sn, item.orderSn);
        } else {
            PurchaseOrderDetailActivity.startActionForResult(this, item.order_id);
        }
    }


    @Override
    protected int getActTitle() {
        return R.string.str_order_result_title;
    }


    @Override
    protected void initData() {
        // Extras must be read before the first request, since sendNet passes these fields to the
        // presenter.
        parseIntent();
        sendNet(true);
    }

    /**
     * Missing extras leave the fields null; the shop id falls back to the stored value.
     */
    private void parseIntent() {
        Intent intent = getIntent();
        String shopId = intent.getStringExtra("shop_id");
        startTime = intent.getStringExtra("start_time");
        endTime = intent.getStringExtra("end_time");
        state = intent.getStringExtra("extra");
        keyword = intent.getStringExtra("keyword");
        if (!Utils.isEmpty(shopId)) {
            mShopId = shopId;
        }
    }

    /**
     * isRefresh and curPage are inherited; a refresh resets the page to 1 before the call, while
     * load-more sends the current value.
     */
    private void sendNet(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            curPage = 1;
        }
        presenter.sendNetGetOrderInfo(getNetTag("order_info"), mShopId, startTime, endTime, state, keyword, curPage, isRefresh);
    }

    @Override
    public void onOrderInfoSuccess(CommonResponse<PurchaseOrderBean> bean) {
        // Saves the paging flag and the raw list, then parses off the main thread so large pages
        // don't block the UI.
        hasMore = bean.hasmore;
        orderGroupList = bean.datas.order_list;
        ThreadManager.getInstance().startShortThreadPool(runnable);
    }

    /**
     * synchronized so two responses arriving close together never build rows at the same time.
     * Each order becomes one header (type 0), one row per goods item (type 1), one summary (type
     * 2) and, when state_desc equals "待付款", a payment row (type 3). For example, an order with two
     * goods in another state yields 4 rows.
     */
    private synchronized void parseListState() {
        if (orderGroupList != null) {
            List<OrderAdapterType> data = new ArrayList<>();
            for (int i = 0; i < orderGroupList.size(); i++) {
                OrderDetailBean orderDetailBean = orderGroupList.get(i);
                OrderAdapterType title = new OrderAdapterType();
                title.type = 0;
                title.order_id = orderDetailBean.order_id;
                title.stateDesc = orderDetailBean.state_desc;
                title.storeName = orderDetailBean.store_name;
                title.storeId = orderDetailBean.store_id;
                data.add(title);

                List<OrderGoodsBean> extend_order_goods = orderDetailBean.extend_order_goods;
                // Example: goods 12 with quantity 3 then goods 40 with quantity 1 give
                // "12|3,40|1,"; the trailing comma is removed when buying again.
                StringBuilder goodsId = new StringBuilder();
                for (int j = 0; j < extend_order_goods.size(); j++) {
                    OrderGoodsBean orderGoodsBean = extend_order_goods.get(j);
                    goodsId.append(orderGoodsBean.goods_id)
                            .append("|")
                            .append(orderGoodsBean.goods_num)
                            .append(",");

                    OrderAdapterType goods = new OrderAdapterType();
                    goods.type = 1;
                    goods.order_id = orderDetailBean.order_id;
                    goods.extendOrderGoods = orderGoodsBean;
                    data.add(goods);
                }
                OrderAdapterType count = new OrderAdapterType();
                count.type = 2;
                count.order_id = orderDetailBean.order_id;
                count.count = orderDetailBean.goods_count;
                count.payMount = orderDetailBean.order_amount;
                count.stateDesc = orderDetailBean.state_desc;
                count.shippingFee = orderDetailBean.shipping_fee;
                count.evaluationState = orderDetailBean.evaluation_state;
                // Kept on the summary row so the evaluation button can pass the order's goods.
                count.goodsList = orderDetailBean.extend_order_goods;
                count.goodsId = goodsId.toString();

                data.add(count);

                // Only orders in this state get a payment row, which carries pay_sn, order_sn and
                // pay_amount instead of order_amount.
                if (TextUtils.equals("待付款", orderDetailBean.state_desc)) {
                    OrderAdapterType last = new OrderAdapterType();
                    last.type = 3;
                    last.pay_sn = orderDetailBean.pay_sn;
                    last.orderSn = orderDetailBean.order_sn;
                    last.payMount = orderDetailBean.pay_amount;
                    data.add(last);
                }
            }
            // Rows are built on a pool thread, so the adapter update is posted back to the main
            // thread.
            handler.post(() -> changeUiData(data));
        }
    }

    private void changeUiData(List<OrderAdapterType> allDatas) {
        parseAdapter(allDatas, recyclerView);
    }

    @Override
    public void showLoading() {
        // Skips the base loading indicator while the swipe spinner is already showing, so a
        // pull-to-refresh shows only one.
        if (refresh != null && !refresh.isRefreshing()) {
            super.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Also stops the swipe spinner, which otherwise keeps turning after the response arrives.
        if (refresh != null && refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
    }

    @Override
    protected void innerClickListener() {
        // Pull-to-refresh reloads from page one.
        refresh.setOnRefreshListener(() -> sendNet(true));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (runnable != null) {
            // Asks the pool to drop the shared parse task so it does not start for a destroyed
            // activity.
            ThreadManager.getInstance().removeShortExecute(runnable);
        }
        handler.removeMessages(0);
    }

    @Override
    protected void initClick(View view) {
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_order_result;
    }

    @Override
    public PurchaseOrderPresenter initPresenter() {
        // The presenter reports results back through this activity's IPurchaseOrderView callbacks.
        return new PurchaseOrderPresenter(getContext(), this, new PurchaseOrderModel());
    }

    public static void startAction(Context context, String shopId, String startTime, String endTime, String state, String keyword) {
        Intent intent = new Intent(context, OrderResultActivity.class);
        // Keys must match those read in parseIntent; the state filter goes under "extra".
        intent.putExtra("shop_id", shopId)
                .putExtra("start_time", startTime)
                .putExtra("end_time", endTime)
                .putExtra("extra", state)
                .putExtra("keyword", keyword);
        ActivityCompat.startActivity(context, intent, null);
    }


    public static void startAction(Context context, String keyword) {
        // Keyword-only search: passes empty strings for shop id, times and state.
        startAction(context, "", "", "", "", keyword);
    }
}
