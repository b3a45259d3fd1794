/*
 * Shows the buyer's purchase orders for the current shop as one flat list, filtered by the chosen
 * state tab, with pull-to-refresh and paged loading. sendNet sets the page and asks the presenter
 * for a page of orders. onOrderInfoSuccess stores the grouped orders and runs parseListState on a
 * pool thread. That method flattens each order into typed rows and posts the result back through
 * the handler to parseAdapter. Row buttons record orderId and tag and then open a confirm dialog.
 * Successful cancel or delete, a MsgEvent with code 1, and a matching activity result all reload
 * from page 1.
 */
package com.daltetix.chadaoforandroid.fragment.procurement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.Unbinder;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.OrderAdapter;
import com.daltetix.chadaoforandroid.annotation.BindEventBus;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.OrderAdapterType;
import com.daltetix.chadaoforandroid.bean.OrderDetailBean;
import com.daltetix.chadaoforandroid.bean.OrderGoodsBean;
import com.daltetix.chadaoforandroid.bean.PurchaseOrderBean;
import com.daltetix.chadaoforandroid.event.MsgEvent;
import com.daltetix.chadaoforandroid.fragment.base.BaseAdapterFragment;
import com.daltetix.chadaoforandroid.fragment.base.RecyclerViewInit;
import com.daltetix.chadaoforandroid.model.frag.purchase.PurchaseOrderModel;
import com.daltetix.chadaoforandroid.presenter.frag.purchase.PurchaseOrderPresenter;
import com.daltetix.chadaoforandroid.thread.ThreadManager;
import com.daltetix.chadaoforandroid.ui.procurement.ProcurementIndexActivity;
import com.daltetix.chadaoforandroid.ui.purchase.OrderEvaluationActivity;
import com.daltetix.chadaoforandroid.ui.purchase.OrderStaticActivity;
import com.daltetix.chadaoforandroid.ui.purchase.PurchaseOrderSearchActivity;
import com.daltetix.chadaoforandroid.ui.purchase.SupplierDetailActivity;
import com.daltetix.chadaoforandroid.ui.purchase.order.OrderSubmitSuccessActivity;
import com.daltetix.chadaoforandroid.ui.purchase.order.PurchaseOrderDetailActivity;
import com.daltetix.chadaoforandroid.utils.LogUtil;
import com.daltetix.chadaoforandroid.utils.StatusBarUtil;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.frag.purchase.IPurchaseOrderView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class PurchaseOrderFrag extends BaseAdapterFragment<OrderAdapterType, OrderAdapter, PurchaseOrderPresenter>
        implements IPurchaseOrderView {

    @BindView(R.id.RlOrderTitle)
    ConstraintLayout RlOrderTitle;
    @BindView(R.id.rgFragOrder)
    RadioGroup rgFragOrder;
    @BindView(R.id.rbFragOrderEva)
    RadioButton rbFragOrderEva;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    /**
     * Order-state filter sent with every request; it starts as the pending-payment value, and an
     * empty string (the "all" tab) sends no state restriction.
     */
    private String stateType = "state_new";

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the fragment, and
     * parsed rows are posted back through it.
     */
    private Handler handler = new Handler();

    /**
     * One Runnable instance is kept so onDestroyView can remove the same object from the thread
     * pool.
     */
    private Runnable runnable = this::parseListState;

    /**
     * Volatile because onOrderInfoSuccess writes it on the callback thread and parseListState
     * reads it on a pool thread.
     */
    private volatile List<OrderDetailBean> orderGroupList;

    /**
     * orderId and tag are set by a row's child click and read later by the dialog's confirm
     * button; tag 0 means cancel and 1 means delete.
     */
    private String orderId;

    /**
     * Built once on first use and reused, so only the message changes between dialogs.
     */
    private AlertDialog.Builder builder;

    private int tag;

    /**
     * Only event code 1 is handled, by reloading from page 1; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEvent event) {
        switch (event.getCode()) {
            case 1:
                againRequest();
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        LogUtil.logi("hidden", hidden + "");
        // When the fragment becomes visible again, the host's flag is checked again so it can
        // switch to the evaluation tab.
        if (!hidden)
            checkSelf();
    }

    @Override
    protected OrderAdapter initAdapter(List<OrderAdapterType> list) {
        OrderAdapter adapter = new OrderAdapter(list);
        // Load-more requests the next page without resetting curPage or the list.
        Objects.requireNonNull(adapter.getLoadMoreModule()).setOnLoadMoreListener(() -> sendNet(false));
        adapter.addChildClickViewIds(R.id.tvAdapterOrderStoreName, R.id.tvAdapterOrderCancel
                , R.id.tvAdapterOrderDelete, R.id.tvAdapterOrderNextPurchase, R.id.tvAdapterOrderRemindSendGoods
                , R.id.tvAdapterOrderNextPurchaseSendGoods, R.id.tvAdapterOrderLookLogistics, R.id.tvAdapterOrderConfirmGetGoods
                , R.id.tvAdapterOrderDeleteEvaluation, R.id.tvAdapterOrderLookLogisticsEvaluation
                , R.id.tvAdapterOrderNextPurseEvaluation, R.id.tvAdapterOrderEvaluation);
        adapter.setOnItemClickListener((ad, view, position) -> {
            onClickItem(ad, position);
        });
        adapter.setOnItemChildClickListener((ad, view, position) -> {
            OrderAdapterType type = ((OrderAdapterType) ad.getItem(position));
            if (type == null)
                return;
            // orderId is recorded before the switch, so a dialog confirmed later acts on the last
            // row whose button was clicked.
            orderId = type.order_id;
            switch (view.getId()) {
                case R.id.tvAdapterOrderStoreName://进入店铺
                    SupplierDetailActivity.startAction(getProxyActivity(), type.storeId);
                    break;
                case R.id.tvAdapterOrderCancel://取消订单
                    tag = 0;
                    showMsgDialog("是否取消订单？");
                    break;
                case R.id.tvAdapterOrderDelete://删除订单
                case R.id.tvAdapterOrderDeleteEvaluation:
                    tag = 1;
                    showMsgDialog("是否删除订单？");
                    break;
                case R.id.tvAdapterOrderRemindSendGoods://提醒发货
                    XToastUtils.success("提醒发货成功！");
                    break;
                case R.id.tvAdapterOrderNextPurchase://再次购买
                case R.id.tvAdapterOrderNextPurchaseSendGoods:
                case R.id.tvAdapterOrderNextPurseEvaluation:
                    // Only summary rows (type 2) carry goodsId, built as "id|num," per item; other
                    // rows have none and return here.
                    String goodsId = type.goodsId;
                    if (StringUtils.isEmpty(goodsId))
                        return;

                    // Drops the trailing comma, so "12|2,15|1," becomes "12|2,15|1" before it is
                    // sent.
                    goodsId = goodsId.substring(0, goodsId.length() - 1);

                    presenter.sendNetNextPurse(getNetTag("buy"), goodsId);
                    break;
                case R.id.tvAdapterOrderLookLogistics://查看物流
                    break;
                case R.id.tvAdapterOrderConfirmGetGoods://确认收货
                    // The detail screen is started for a result, and onActivityResult reloads when
                    // request 1 comes back with result 2.
                    PurchaseOrderDetailActivity.startActionForResult(PurchaseOrderFrag.this, type.order_id);
                    break;
                case R.id.tvAdapterOrderLookLogisticsEvaluation:
                    break;
                case R.id.tvAdapterOrderEvaluation:
                    // Copies goodsList into an ArrayList, which is Serializable, so it can be
                    // passed to the evaluation screen.
                    ArrayList<OrderGoodsBean> serializables = new ArrayList<>(type.goodsList);
                    OrderEvaluationActivity.startAction(getContext(), orderId, serializables);
                    break;
            }
        });
        return adapter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or result code leaves the list unchanged.
        if (resultCode == 2 && requestCode == 1) {
            againRequest();
        }
    }

    @Override
    public void onCartSuccess(String msg) {
        XToastUtils.success("加入购物车成功！");
    }

    /**
     * The confirm button reads tag and orderId when it is pressed, not when the builder is made,
     * so one builder serves both cancel and delete.
     */
    private void showMsgDialog(String msg) {
        if (builder == null) {
            builder = new AlertDialog.Builder(getProxyActivity());
            builder.setNegativeButton("取消", (dialog, which) -> {
                //关闭弹窗
            });
            // Each tag value maps to its own network tag and presenter call; a tag other than 0 or
            // 1 does nothing.
            builder.setPositiveButton("确定", (dialog, which) -> {
                switch (tag) {
                    case 0://取消订单
                        presenter.sendNetCancelOrder(getNetTag("cancel"), orderId);
                        break;
                    case 1://删除订单
                        presenter.sendNetDeleteOrder(getNetTag("del"), orderId);
                        break;
                }
            });
        }
        builder.setMessage(msg);
        builder.show();
    }

    @Override
    public void onOrderDelSuccess(String msg) {
        XToastUtils.success("订单删除成功！");
        againRequest();
    }

    @Override
    public void onOrderCancelSuccess(String msg) {
        XToastUtils.success("订单取消成功！");
        againRequest();
    }

    /**
     * A full reload from page 1 with the current stateType.
     */
    private void againRequest() {
        sendNet(true);
    }

    private void onClickItem(BaseQuickAdapter adapter, int position) {
        OrderAdapterType type = ((OrderAdapterType) adapter.getItem(position));
        if (type == null)
            return;
        // Type 3 is the payment row, which exists only for pending-payment orders; it opens the
        // submit-success screen with its pay_sn and orderSn, and every other row opens the order
        // detail for result.
        if (type.type == 3) {
            OrderSubmitSuccessActivity.startAction(getProxyActivity(), 0,
                    type.pay_sn, type.orderSn);
        } else {
            PurchaseOrderDetailActivity.startActionForResult(PurchaseOrderFrag.this, type.order_id);
        }

    }

    @Override
    public Object setLayout() {
        return R.layout.frag_purchase_order_layout;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, Unbinder unbinder) {
        StatusBarUtil.setStatusBar((Activity) getProxyActivity(), RlOrderTitle);
    }

    @Override
    protected void initData() {
        // checkSelf runs first so that, when the host flag is 1, the first request already uses
        // the evaluation filter.
        checkSelf();
        sendNet(true);
    }

    @Override
    public void showLoading() {
        // The base loading indicator is skipped while the swipe spinner is showing, so two
        // indicators never appear at once.
        if (refresh != null && !refresh.isRefreshing())
            super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Also stops the swipe spinner, which the base hideLoading does not reach.
        if (refresh != null && refresh.isRefreshing())
            refresh.setRefreshing(false);
    }

    @Override
    protected void innerListener() {
        refresh.setOnRefreshListener(() -> sendNet(true));
        // Every tab change resets to page 1; an unknown id keeps the previous stateType but still
        // reloads.
        rgFragOrder.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbFragOrderAll://全部
                    stateType = "";
                    break;
                case R.id.rbFragOrderNoPay://待付款
                    stateType = "state_new";
                    break;
                case R.id.rbFragOrderPutGoods://待发货
                    stateType = "state_send";
                    break;
                case R.id.rbFragOrderSendGoods://待收货
                    stateType = "state_receive";
                    break;
                case R.id.rbFragOrderEva://待评价
                    stateType = "state_evaluate";
                    break;
            }
            sendNet(true);
        });
    }

    @Override
    protected int getActTitle() {
        return R.string.str_frag_purchase_order_title;
    }

    @Override
    protected int getImageRes() {
        return R.drawable.small_search_icon;
    }


    @Override
    protected void toolbarRightIconClick() {
        PurchaseOrderSearchActivity.startAction(getProxyActivity());
    }

    @Override
    protected void toolbarRightTvClick() {
        OrderStaticActivity.startAction(getProxyActivity());
    }

    /**
     * Back navigation casts the host to ProcurementIndexActivity, so this fragment must live in
     * that activity.
     */
    @Override
    protected void backFrag() {
        ((ProcurementIndexActivity) getProxyActivity()).changeHomeState();
    }

    @Override
    protected PurchaseOrderPresenter initPresenter() {
        return new PurchaseOrderPresenter(getProxyActivity(), this, new PurchaseOrderModel());
    }

    /**
     * isRefresh and curPage are inherited fields; a refresh sets curPage to 1, otherwise the
     * current curPage is requested unchanged.
     */
    private void sendNet(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh)
            curPage = 1;
        // Only shop id, stateType and page are filled in; the other three filters are sent as
        // empty strings.
        presenter.sendNetGetOrderInfo(getNetTag("order_info"), MmkvUtil.getShopId(), "",
                "", stateType, "", curPage, isRefresh);
    }

    @Override
    public void onOrderInfoSuccess(CommonResponse<PurchaseOrderBean> response) {
        // hasMore is stored for the base paging, and the new order list replaces the previous one
        // before parsing starts.
        hasMore = response.hasmore;
        orderGroupList = response.datas.order_list;
        ThreadManager.getInstance().startShortThreadPool(runnable);
    }

    /**
     * Synchronized so overlapping responses are parsed one at a time; each run reads whatever
     * orderGroupList holds when it starts.
     */
    private synchronized void parseListState() {
        if (orderGroupList == null)
            return;
        // Each order becomes a header (type 0), one row per item (type 1), a summary (type 2), and
        // a payment row (type 3) if it is pending payment. For example, a pending-payment order
        // with 2 items gives 5 rows.
        List<OrderAdapterType> list = new ArrayList<>();
        for (int i = 0; i < orderGroupList.size(); i++) {
            OrderDetailBean orderDetailBean = orderGroupList.get(i);
            OrderAdapterType an_top = new OrderAdapterType();
            an_top.type = 0;
            an_top.order_id = orderDetailBean.order_id;
            an_top.stateDesc = orderDetailBean.state_desc;
            an_top.storeName = orderDetailBean.store_name;
            an_top.storeId = orderDetailBean.store_id;
            list.add(an_top);

            List<OrderGoodsBean> extend_order_goods = orderDetailBean.extend_order_goods;
            StringBuilder goodsIdAndNum = new StringBuilder();
            // extend_order_goods must be non-null for every order, and the loop also builds the
            // "id|num," string used for buy-again.
            for (int j = 0; j < extend_order_goods.size(); j++) {
                OrderGoodsBean orderGoodsBean = extend_order_goods.get(j);
                goodsIdAndNum.append(orderGoodsBean.goods_id)
                        .append("|")
                        .append(orderGoodsBean.goods_num)
                        .append(",");
                OrderAdapterType an_ng = new OrderAdapterType();
                an_ng.type = 1;
                an_ng.order_id = orderDetailBean.order_id;
                an_ng.extendOrderGoods = orderGoodsBean;
                list.add(an_ng);
            }
            OrderAdapterType an2 = new OrderAdapterType();
            an2.type = 2;
            an2.order_id = orderDetailBean.order_id;
            an2.count = orderDetailBean.goods_count;
            an2.payMount = orderDetailBean.order_amount;
            an2.stateDesc = orderDetailBean.state_desc;
            an2.shippingFee = orderDetailBean.shipping_fee;
            an2.evaluationState = orderDetailBean.evaluation_state;
            an2.goodsList = orderDetailBean.extend_order_goods;
            an2.goodsId = goodsIdAndNum.toString();
            list.add(an2);

            // The payment row is added only when state_desc exactly equals the pending-payment
            // text.
            if (TextUtils.equals("待付款", orderDetailBean.state_desc)) {//需要支付时显示
                OrderAdapterType an3 = new OrderAdapterType();
                an3.type = 3;
                an3.pay_sn = orderDetailBean.pay_sn;
                an3.orderSn = orderDetailBean.order_sn;
                an3.payMount = orderDetailBean.pay_amount;
                list.add(an3);
            }
        }
        // Adapter updates must run on the UI thread, so the finished list is posted through the
        // handler.
        handler.post(() -> changeUiData(list));
    }

    private void changeUiData(List<OrderAdapterType> list) {
        parseAdapter(list, recyclerView);
    }

    private void checkSelf() {
        // The host's flag value 1 selects the pending-evaluation tab; if it is already checked,
        // nothing changes.
        if (((ProcurementIndexActivity) getProxyActivity()).flag == 1) {
            //处理待评价
            if (rbFragOrderEva.isChecked())
                return;
            // If the radio group listener is attached, setChecked also sets stateType and sends a
            // refresh through it; the next line sets stateType directly either way.
            rbFragOrderEva.setChecked(true);
            stateType = "state_evaluate";
        }
    }

    @Override
    protected RecyclerViewInit getRecyclerViewInitClient() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes a parse still queued in the pool so it does not run after the views are gone.
        if (runnable != null)
            ThreadManager.getInstance().removeShortExecute(runnable);
        handler.removeMessages(0);
    }

    /**
     * Factory returning a new instance with no arguments.
     */
    public static Fragment getInstance() {
        return new PurchaseOrderFrag();
    }


}
