/*
 * Shows the detail of one purchase order. After the order_id extra is read, the presenter fetches
 * the order, and getOrderDetailSuccess fills a header view (state, address, invoice, message,
 * store), a footer view (amounts, gifts, time lines) and one of five bottom action bars chosen by
 * order_state. When the order has deliveries, a MagicIndicator tab strip can list them; the
 * 1-based field index picks the delivery that initDeliverGoodList shows, and tab clicks come back
 * through onPageChangeListener. Clicks go through initClick, either to other screens or to
 * presenter calls behind confirmation dialogs, and successful cancel, delete or confirm-receipt
 * calls toast, return BASE_RESULT_CODE and finish.
 */
package com.daltetix.chadaoforandroid.ui.purchase.order;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.MagicAdapter;
import com.daltetix.chadaoforandroid.adapter.PurchaseOrderDetailAdapter;
import com.daltetix.chadaoforandroid.annotation.BindEventBus;
import com.daltetix.chadaoforandroid.bean.DeliverBean;
import com.daltetix.chadaoforandroid.bean.DeliverGoodBean;
import com.daltetix.chadaoforandroid.bean.ExpressInfoBean;
import com.daltetix.chadaoforandroid.bean.PurchaseGiftBean;
import com.daltetix.chadaoforandroid.bean.PurchaseGoodBean;
import com.daltetix.chadaoforandroid.bean.PurchaseOrderDetailBean;
import com.daltetix.chadaoforandroid.dialog.IOSDialog;
import com.daltetix.chadaoforandroid.event.MsgEvent;
import com.daltetix.chadaoforandroid.model.purchase.order.PurchaseOrderDetailModel;
import com.daltetix.chadaoforandroid.presenter.purchase.order.PurchaseOrderDetailPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.purchase.GoodDetailActivity;
import com.daltetix.chadaoforandroid.ui.purchase.SupplierDetailActivity;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.purchase.order.IPurchaseOrderDetailView;
import com.daltetix.chadaoforandroid.widget.view.GiftLinearLayout;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 采货单详情页面
 */
@BindEventBus
public class PurchaseOrderDetailActivity extends BaseAdapterActivity<PurchaseGoodBean, PurchaseOrderDetailPresenter, PurchaseOrderDetailAdapter>
        implements IPurchaseOrderDetailView, MagicAdapter.IOnPageChangeListener {

    /**
     * Tab strip with one title per delivery; initTopMagic hides it when there is no delivery split
     * to choose from.
     */
    @BindView(R.id.magicOrderDetail)
    MagicIndicator magicOrderDetail;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.viewStub)
    ViewStub viewStub;

    private TextView tvPurchaseOrderDetailState;
    private TextView tvHeadExpressInfo;
    private TextView tvHeadAddressName;
    private TextView tvHeadAddressPhone;
    private TextView tvHeadAddressAddress;
    private TextView tvHeadInvoiceInfo;
    private LinearLayout llHeadOrderMsg;
    private TextView tvHeadOrderMsg;
    private TextView tvOrderDetailStoreName;
    private MagicAdapter magicAdapter;
    private CommonNavigator commonNavigator;

    /**
     * 分单发货的索引名称
     */
    private List<String> indexList = Arrays.asList(Utils.getStringArray(R.array.take_good_index));
    /**
     * Labels for the current deliveries only, taken from the front of indexList; the same list
     * object is handed to MagicAdapter, so clearing and refilling it changes the tab titles
     * without a new adapter.
     */
    private List<String> useIndexList = new ArrayList<>();

    /**
     * Hands the RecyclerView to the base adapter setup with no initial data; initAdapter below
     * supplies the adapter it builds.
     */
    private void pageAdapter() {
        parseAdapter(null, recyclerView, false);
    }

    /**
     * 底部view
     */
    private LinearLayout llOrderDetailBottomGiftInfo;
    private GiftLinearLayout llOrderDetailBottomGift;
    private TextView tvOrderDetailBottomTotal;
    private TextView tvExpressMoney;
    private TextView tvStoreFavourableMoney;
    private TextView tvExtraMoney;
    private TextView tvPurchaseOrderDetailInfo;
    private LinearLayout llStoreFavourableMoney;

    /**
     * Goods of the whole order, shared by every tab; initDeliverGoodList writes per-delivery
     * quantities into these same objects before showing them.
     */
    private List<PurchaseGoodBean> goodsList;

    /**
     * 针对待收货
     */
    private LinearLayout llOrderDetailWaitGetGood;

    /**
     * 针对待发货
     */
    private LinearLayout llOrderDetailWaitSendGood;
    private LinearLayout llOrderDetailWaitPay;
    private LinearLayout llOrderDetailFinish;
    private TextView tvConfirmGetGood;

    /**
     * 已取消
     */
    private LinearLayout llOrderDetailCancelState;

    /**
     * 申请售后
     */
    private TextView tvOrderDetailWaitDrawback;
    private TextView tvOrderDetailCancelDrawback;
    private TextView tvOrderDetailFinishDrawback;
    private TextView tvOrderDetailWaitGetGoodDrawback;

    /**
     * Request code used by both startActionForResult overloads.
     */
    public static final int BASE_REQUEST_CODE = 1;
    /**
     * Result code set by setResult(String) after a delete, cancel or confirm-receipt success, so
     * the caller can refresh its list.
     */
    public static final int BASE_RESULT_CODE = 2;

    /**
     * 订单状态：
     * 0.已取消
     * 10.未付款
     * 20.已付款
     * 30.已发货
     * 其它.交易完成
     */
    private int orderState;
    /**
     * Deliveries of the order; its size decides whether the tab strip shows and which bottom
     * layout each state uses.
     */
    private List<DeliverBean> deliverList;
    private List<DeliverGoodBean> deliverGoodList;
    private DeliverBean deliverBean;
    private String deliveryState;
    private String stateTime;
    private SpannableString stateDesc;
    /**
     * 1-based position of the selected delivery, used as deliverList.get(index - 1); it is also
     * passed to LookExpressActivity and to the confirm-receipt request.
     */
    private int index = 1;
    private String storeId;
    private String orderSn;

    private String orderCreateTime;
    private String paymentTime;
    private String shippingTime;
    private String finnshedTime;
    private String expressCode;
    private String expressName;
    private String paySn;
    private String orderId;
    private IOSDialog cancelDialog;
    private IOSDialog confirmOrderDialog;
    private IOSDialog delDialog;
    private String uName;
    private String uId;
    private PurchaseOrderDetailBean.OrderInfoBean orderInfo;

    private View headView;
    private View footView;
    private int evaluationState;

    /**
     * Closes this screen on the main thread when a MsgEvent with code 1 arrives; other codes are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEvent event) {
        if (event.getCode() == 1) {
            finish();
        }
    }

    /**
     * Builds the goods adapter; tapping a row opens the goods detail with that row's goods_id and
     * image_url, and a null item is skipped.
     */
    @Override
    protected PurchaseOrderDetailAdapter initAdapter(List<PurchaseGoodBean> mData) {
        PurchaseOrderDetailAdapter adapter = new PurchaseOrderDetailAdapter(mData, recyclerView);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            PurchaseGoodBean item = (PurchaseGoodBean) adapter1.getItem(position);
            if (item != null) {
                GoodDetailActivity.startAction(getContext(), item.goods_id, item.image_url);
            }
        });
        return adapter;
    }

    @Override
    protected void initView() {
        // Header and footer are inflated here but attached to the adapter only in
        // getOrderDetailSuccess, so their fields exist before any response fills them.
        initHeadView();
        initFootView();
    }

    @Override
    protected void initData() {
        // The order id must be read first, since sendNet passes it to the presenter; the list, the
        // bottom stub and the tabs must exist before the response callback writes to them.
        parseIntent();
        pageAdapter();
        initViewStub();
        initMagic();
        sendNet();
    }

    private void parseIntent() {
        // Set by both startActionForResult helpers; a missing extra leaves orderId null for every
        // later request.
        orderId = getIntent().getStringExtra("order_id");
    }

    private void initHeadView() {
        // Inflated against the RecyclerView without attaching, so its layout params fit the list;
        // the adapter adds it later as a header.
        headView = LayoutInflater.from(getContext()).inflate(R.layout.head_purchase_order_detail, recyclerView, false);

        tvPurchaseOrderDetailState = headView.findViewById(R.id.tvPurchaseOrderDetailState);
        tvHeadExpressInfo = headView.findViewById(R.id.tvHeadExpressInfo);
        tvHeadAddressName = headView.findViewById(R.id.tvHeadAddressName);
        tvHeadAddressPhone = headView.findViewById(R.id.tvHeadAddressPhone);
        tvHeadAddressAddress = headView.findViewById(R.id.tvHeadAddressAddress);
        tvHeadInvoiceInfo = headView.findViewById(R.id.tvHeadInvoiceInfo);
        llHeadOrderMsg = headView.findViewById(R.id.llHeadOrderMsg);
        tvHeadOrderMsg = headView.findViewById(R.id.tvHeadOrderMsg);
        tvOrderDetailStoreName = headView.findViewById(R.id.tvOrderDetailStoreName);
        // The store name opens the supplier page through initClick using storeId.
        tvOrderDetailStoreName.setOnClickListener(this);
    }

    private void initFootView() {
        // Footer holding totals, gifts, the order time lines and the contact buttons; like the
        // header it is added to the adapter only after data arrives.
        footView = LayoutInflater.from(getContext()).inflate(R.layout.foot_purchase_order_detail, recyclerView, false);


        llOrderDetailBottomGiftInfo = footView.findViewById(R.id.llOrderDetailBottomGiftInfo);
        llOrderDetailBottomGift = footView.findViewById(R.id.llOrderDetailBottomGift);
        tvOrderDetailBottomTotal = footView.findViewById(R.id.tvOrderDetailBottomTotal);
        tvExpressMoney = footView.findViewById(R.id.tvExpressMoney);
        tvStoreFavourableMoney = footView.findViewById(R.id.tvStoreFavourableMoney);
        tvExtraMoney = footView.findViewById(R.id.tvExtraMoney);
        TextView tvContactStore = footView.findViewById(R.id.tvContactStore);
        TextView tvCallStore = footView.findViewById(R.id.tvCallStore);
        llStoreFavourableMoney = footView.findViewById(R.id.llStoreFavourableMoney);
        tvPurchaseOrderDetailInfo = footView.findViewById(R.id.tvPurchaseOrderDetailInfo);


        // Both contact buttons are dispatched in initClick: one opens a private message, the other
        // dials.
        tvContactStore.setOnClickListener(this);
        tvCallStore.setOnClickListener(this);
    }

    /**
     * 初始化底部view
     */
    private void initViewStub() {
        // A ViewStub can be inflated only once, so this method must run a single time; all five
        // state bars live in this one layout, and initGoodList makes the matching one visible.
        viewStub.setLayoutResource(R.layout.view_stub_order_detail_layout);
        View stubView = viewStub.inflate();

        /**
         * 待付款状态
         */
        llOrderDetailWaitPay = stubView.findViewById(R.id.llOrderDetailWaitPay);
        TextView tvCancelOrderDetail = stubView.findViewById(R.id.tvCancelOrderDetail);
        TextView tvOrderDetailPay = stubView.findViewById(R.id.tvOrderDetailPay);

        tvCancelOrderDetail.setOnClickListener(this);
        tvOrderDetailPay.setOnClickListener(this);

        /**
         * 待发货状态
         */
        llOrderDetailWaitSendGood = stubView.findViewById(R.id.llOrderDetailWaitSendGood);
        TextView tvOrderDetailNextPay = stubView.findViewById(R.id.tvOrderDetailNextPay);
        tvOrderDetailWaitDrawback = stubView.findViewById(R.id.tvOrderDetailWaitDrawback);

        tvOrderDetailNextPay.setOnClickListener(this);
        tvOrderDetailWaitDrawback.setOnClickListener(this);

        /**
         * 待收货状态
         */
        llOrderDetailWaitGetGood = stubView.findViewById(R.id.llOrderDetailWaitGetGood);
        TextView tvOrderDetailLookExpress = stubView.findViewById(R.id.tvOrderDetailLookExpress);
        tvOrderDetailWaitGetGoodDrawback = stubView.findViewById(R.id.tvOrderDetailWaitGetGoodDrawback);
        tvConfirmGetGood = stubView.findViewById(R.id.tvConfirmGetGood);

        tvOrderDetailLookExpress.setOnClickListener(this);
        tvConfirmGetGood.setOnClickListener(this);
        tvOrderDetailWaitGetGoodDrawback.setOnClickListener(this);

        /**
         * 已完成
         */
        llOrderDetailFinish = stubView.findViewById(R.id.llOrderDetailFinish);
        TextView tvOrderDetailFinishLookExpress = stubView.findViewById(R.id.tvOrderDetailFinishLookExpress);
        tvOrderDetailFinishDrawback = stubView.findViewById(R.id.tvOrderDetailFinishDrawback);

        tvOrderDetailFinishLookExpress.setOnClickListener(this);
        tvOrderDetailFinishDrawback.setOnClickListener(this);

        /**
         * 已取消
         */
        llOrderDetailCancelState = stubView.findViewById(R.id.llOrderDetailCancelState);
        TextView tvDeleteOrderDetail = stubView.findViewById(R.id.tvDeleteOrderDetail);
        tvOrderDetailCancelDrawback = stubView.findViewById(R.id.tvOrderDetailCancelDrawback);
        TextView tvCancelOrderDetailNextPay = stubView.findViewById(R.id.tvCancelOrderDetailNextPay);

        tvDeleteOrderDetail.setOnClickListener(this);
        tvCancelOrderDetailNextPay.setOnClickListener(this);
        tvOrderDetailCancelDrawback.setOnClickListener(this);


    }

    /**
     * The navigator and adapter are created only once. Later calls reuse useIndexList, which the
     * existing adapter already shares.
     */
    private void initMagic() {
        // The first call fills the titles with every label so the navigator has content before any
        // data; initTopMagic later trims the list to the number of deliveries.
        if (useIndexList.isEmpty()) {
            useIndexList.addAll(indexList);
        }

        // Only the first call builds the navigator, adapter, listener and dividers; after that
        // this method just ensures the shared list is filled.
        if (magicAdapter == null) {
            commonNavigator = new CommonNavigator(this);
            commonNavigator.setAdjustMode(true);
            magicAdapter = new MagicAdapter(useIndexList);
            commonNavigator.setAdapter(magicAdapter);
            magicOrderDetail.setNavigator(commonNavigator);
            magicAdapter.setOnPageChangeListener(this);
            LinearLayout titleContainer = commonNavigator.getTitleContainer();
            titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            titleContainer.setDividerPadding(SizeUtils.dp2px(6));
            titleContainer.setDividerDrawable(Utils.getDrawableResource(R.drawable.magic_divider));
        }

    }

    @Override
    public void onPageChangeListener(int index) {
        // The adapter reports a 0-based tab position while index is 1-based: tapping the second
        // tab (position 1) sets index to 2, so initDeliverGoodList reads deliverList.get(1).
        this.index = index + 1;
        magicOrderDetail.onPageSelected(index);
        // Refreshes the titles so the new selection is drawn, then rebuilds the goods list and
        // texts for that delivery.
        commonNavigator.notifyDataSetChanged();
        initGoodList();
    }

    private void sendNet() {
        // The tag is passed along with the request; the reply comes back through
        // getOrderDetailSuccess.
        presenter.sendNetOrderDetail(getNetTag("order_info"), orderId);
    }

    @Override
    public void getOrderDetailSuccess(PurchaseOrderDetailBean purchaseOrderDetailBean) {
        // Kept in a field because initGoodList, initDeliverGoodList and initClick read it later; a
        // null order stops all further updates.
        orderInfo = purchaseOrderDetailBean.order_info;

        if (orderInfo == null) {
            return;
        }

        orderState = orderInfo.order_state;

        deliverList = orderInfo.deliver;

        goodsList = orderInfo.goods_list;
        evaluationState = orderInfo.evaluation_state;

        // With no state description, the method stops here, so no amounts, address or goods are
        // shown.
        if (StringUtils.isEmpty(orderInfo.state_desc)) {
            return;
        }
        // Builds the default state text, sized and colored as a whole; the delivery branches may
        // replace it with a text that also carries a time.
        stateDesc = new SpannableString(MessageFormat.format("订单状态：{0}", orderInfo.state_desc));
        stateDesc.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(13)), 0, stateDesc.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        stateDesc.setSpan(new ForegroundColorSpan(Color.parseColor("#FF545454")), 0, stateDesc.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);


        // Unpaid orders (state 10) hide the logistics line; every other state shows it, with
        // initGoodList later supplying the text.
        if (orderState == 10) {
            tvHeadExpressInfo.setVisibility(View.GONE);
        } else {
            tvHeadExpressInfo.setVisibility(View.VISIBLE);
        }


        uId = orderInfo.u_id;
        uName = orderInfo.u_name;
        String reciverAddr = orderInfo.reciver_addr;
        String reciverName = orderInfo.reciver_name;
        String goodsAmount = orderInfo.goods_amount;
        String totalPrice = orderInfo.real_pay_amount;
        String shippingPrice = orderInfo.shipping_fee;


        // Store promotion text, shown as-is; an empty value hides its whole row.
        String storeFavourableMoney = orderInfo.extend_order_common.promotion_info;


        // getNoZeroCurrency formats the goods total; the payable amount goes to tvExtraMoney
        // below.
        tvOrderDetailBottomTotal.setText(NumberUtil.getNoZeroCurrency(goodsAmount));


        /**
         * 运费到付
         */
        if (TextUtils.equals("运费到付", shippingPrice)) {
            // When the shipping fee holds the freight-collect label, it is shown as text rather
            // than passed through the currency formatter.
            tvExpressMoney.setText(shippingPrice);
        } else {
            tvExpressMoney.setText(NumberUtil.getNoZeroCurrency(shippingPrice));
        }


        if (StringUtils.isEmpty(storeFavourableMoney)) {
            llStoreFavourableMoney.setVisibility(View.GONE);
        } else {
            llStoreFavourableMoney.setVisibility(View.VISIBLE);
            tvStoreFavourableMoney.setText(storeFavourableMoney);
        }



        // Real payable amount, shown in the row named tvExtraMoney.
        tvExtraMoney.setText(NumberUtil.getNoZeroCurrency(totalPrice));

        orderSn = orderInfo.order_sn;
        orderCreateTime = orderInfo.add_time;
        paymentTime = orderInfo.payment_time;
        shippingTime = orderInfo.shipping_time;
        finnshedTime = orderInfo.finnshed_time;
        String phone = orderInfo.reciver_phone;
        paySn = orderInfo.pay_sn;


        // Utils.setData fills the receiver's name, phone and address from the order.
        Utils.setData(tvHeadAddressName, reciverName);
        Utils.setData(tvHeadAddressPhone, phone);
        Utils.setData(tvHeadAddressAddress, reciverAddr);
        ExpressInfoBean expressInfoBean = orderInfo.express_info;

        // Without express info, expressName and expressCode keep their previous values;
        // initDeliverGoodList overwrites both from the selected delivery.
        if (expressInfoBean != null) {
            expressCode = expressInfoBean.e_code;
            expressName = expressInfoBean.e_name;

        }

        String orderMsg = orderInfo.order_message;


        Utils.setData(tvHeadOrderMsg, orderMsg);

        // The message row is hidden when the buyer left no message, even though the text was just
        // set.
        if (StringUtils.isEmpty(orderMsg)) {
            llHeadOrderMsg.setVisibility(View.GONE);
        } else {
            llHeadOrderMsg.setVisibility(View.VISIBLE);
        }


        String storeName = orderInfo.store_name;
        storeId = orderInfo.store_id;

        Utils.setData(tvOrderDetailStoreName, storeName);


        String invoice = orderInfo.invoice;

        // No invoice title hides the invoice block; otherwise title and content are joined into
        // three lines.
        if (StringUtils.isEmpty(invoice)) {
            tvHeadInvoiceInfo.setVisibility(View.GONE);
        } else {
            tvHeadInvoiceInfo.setVisibility(View.VISIBLE);
            String invoiceStr = MessageFormat.format("发票信息\n发票抬头：{0}\n发票内容：{1}", invoice, orderInfo.name);
            SpannableString spannableString = new SpannableString(invoiceStr);
            // Only the first three characters of the invoice text get the grey color; the rest
            // keeps the view's default color.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF545454")), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvHeadInvoiceInfo.setText(spannableString);
        }


        /**
         * 头部吸顶布局初始化以及设置分单数据
         */

        if (deliverList != null) {
            // Selects the last delivery by default: with 3 deliveries index becomes 3,
            // initDeliverGoodList shows deliverList.get(2), and the tab at position 2 is selected
            // below.
            index = deliverList.size();
        }

        // The tab titles must be rebuilt before initGoodList, because initDeliverGoodList reads
        // useIndexList.get(index - 1).
        initTopMagic();
        initGoodList();
        List<PurchaseGiftBean> zengpinList = orderInfo.zengpin_list;

        // Gift block appears only for a non-empty gift list.
        if (zengpinList == null || zengpinList.size() == 0) {
            llOrderDetailBottomGiftInfo.setVisibility(View.GONE);
        } else {
            llOrderDetailBottomGiftInfo.setVisibility(View.VISIBLE);
            llOrderDetailBottomGift.setDataList(zengpinList);
        }


        // Header and footer are removed before being added again so a repeated success callback
        // does not stack duplicates.
        if (getAdapter() == null) {
            return;
        }

        getAdapter().removeAllHeaderView();
        getAdapter().removeAllFooterView();
        getAdapter().addHeaderView(headView);
        getAdapter().addFooterView(footView);
        // Converts the 1-based index back to a tab position; after the single-delivery branch of
        // state 30, index is 0 and the position passed is -1 while the strip is hidden.
        magicOrderDetail.onPageSelected(index - 1);
        commonNavigator.notifyDataSetChanged();
    }

    /**
     * Chooses the bottom bar, the goods data and the order time lines from orderState (0
     * cancelled, 10 unpaid, 20 paid, 30 shipped, anything else finished). States 20 and above
     * switch to the per-delivery view when there are deliveries: for state 20 with any deliveries,
     * and for state 30 and above only with two or more. It ends by writing the state text and the
     * logistics line, which depend on fields the branches may have changed.
     */
    private void initGoodList() {
        StringBuilder createBuilder = new StringBuilder();
        if (getAdapter() == null) {
            return;
        }
        // Cancelled order: all goods, creation time, and optional payment time, payment method and
        // cancel time, the last taken from finnshed_time.
        if (orderState == 0) {
            /**
             * 已取消
             */
            getAdapter().setNewData(goodsList);


            createBuilder.append(MessageFormat.format("订货单号：{0}\n创建时间：{1}", orderSn, orderCreateTime));

            if (!StringUtils.isEmpty(orderInfo.payment_time)) {
                createBuilder.append(MessageFormat.format("\n付款时间：{0}", orderInfo.payment_time));
            }

            if (!StringUtils.isEmpty(orderInfo.payment)) {
                createBuilder.append(MessageFormat.format("\n付款方式：{0}", orderInfo.payment));
            }

            if (!StringUtils.isEmpty(orderInfo.finnshed_time)) {
                createBuilder.append(MessageFormat.format("\n取消时间：{0}", orderInfo.finnshed_time));
            }

            tvPurchaseOrderDetailInfo.setText(createBuilder.toString());
            llOrderDetailCancelState.setVisibility(View.VISIBLE);

            // The after-sale button shows unless refund_state equals "0", ignoring case; the same
            // rule is used in each state.
            tvOrderDetailCancelDrawback.setVisibility(StringUtils.equalsIgnoreCase("0", orderInfo.refund_state) ? View.GONE : View.VISIBLE);
        } else if (orderState == 10) {
            /**
             * 待付款
             */
            getAdapter().setNewData(goodsList);


            createBuilder.append(MessageFormat.format("订货单号：{0}\n创建时间：{1}", orderSn, orderCreateTime));

            if (!StringUtils.isEmpty(orderInfo.payment_time)) {
                createBuilder.append(MessageFormat.format("\n付款时间：{0}", orderInfo.payment_time));
            }

            if (!StringUtils.isEmpty(orderInfo.payment)) {
                createBuilder.append(MessageFormat.format("\n付款方式：{0}", orderInfo.payment));
            }

            tvPurchaseOrderDetailInfo.setText(createBuilder.toString());
            llOrderDetailWaitPay.setVisibility(View.VISIBLE);
        } else if (orderState == 20) {

            // Paid but not shipped: all goods plus the payment time line; with deliveries present
            // the selected delivery is shown instead.
            if (deliverList == null || deliverList.size() == 0) {
                /**
                 * 待发货
                 */
                getAdapter().setNewData(goodsList);


                createBuilder.append(MessageFormat.format("订货单号：{0}\n创建时间：{1}\n付款时间：{2}", orderSn, orderCreateTime, paymentTime));
                if (!StringUtils.isEmpty(orderInfo.payment)) {
                    createBuilder.append(MessageFormat.format("\n付款方式：{0}", orderInfo.payment));
                }


                tvPurchaseOrderDetailInfo.setText(createBuilder.toString());

                llOrderDetailWaitSendGood.setVisibility(View.VISIBLE);
                tvOrderDetailWaitDrawback.setVisibility(StringUtils.equalsIgnoreCase("0", orderInfo.refund_state) ? View.GONE : View.VISIBLE);
            } else {
                // Any exception from the per-delivery view, such as an index outside deliverList,
                // is printed and dropped so the state text and logistics line below are still set.
                try {
                    initDeliverGoodList();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        } else if (orderState == 30) {

            // Shipped with at most one delivery: index is set to 0, so hasNoSendGood returns false
            // and LookExpressActivity receives 0; all goods are listed, with shipping time added
            // to the time lines.
            if (deliverList == null || deliverList.size() == 0 || deliverList.size() == 1) {
                /**
                 * 待收货
                 */
                index = 0;
                getAdapter().setNewData(goodsList);


                createBuilder.append(MessageFormat.format("订货单号：{0}\n创建时间：{1}\n付款时间：{2}", orderSn, orderCreateTime, paymentTime));
                if (!StringUtils.isEmpty(orderInfo.payment)) {
                    createBuilder.append(MessageFormat.format("\n付款方式：{0}", orderInfo.payment));
                }
                createBuilder.append(MessageFormat.format("\n发货时间：{0}", shippingTime));

                tvPurchaseOrderDetailInfo.setText(createBuilder.toString());

                llOrderDetailWaitGetGood.setVisibility(View.VISIBLE);
                tvOrderDetailWaitGetGoodDrawback.setVisibility(StringUtils.equalsIgnoreCase("0", orderInfo.refund_state) ? View.GONE : View.VISIBLE);

                /**
                 * 有0，1两种可能
                 */

                if (deliverList != null && deliverList.size() == 1) {
                    // With exactly one delivery, its state_time is appended to the order state
                    // text; a null delivery or empty state_desc returns early, which skips the
                    // state and logistics texts at the end of the method.
                    deliverBean = deliverList.get(0);
                    if (deliverBean == null) {
                        return;
                    }

                    deliverGoodList = deliverBean.goods_list;
                    stateTime = deliverBean.state_time;


                    deliveryState = orderInfo.state_desc;
                    if (StringUtils.isEmpty(deliveryState)) {
                        return;
                    }
                    deliveryState = MessageFormat.format("订单状态：{0}", deliveryState);
                    // The spans cover only the "订单状态：" label and description, so the appended time
                    // keeps the view's default style.
                    String format = MessageFormat.format("{0}{1}", deliveryState, stateTime);
                    stateDesc = new SpannableString(format);

                    stateDesc.setSpan(new ForegroundColorSpan(Color.parseColor("#FF545454")), 0, deliveryState.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    stateDesc.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(13)), 0, deliveryState.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }


            } else {
                // Two or more deliveries in the shipped state show the one selected by index.
                try {
                    initDeliverGoodList();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        } else {
            // Finished order with at most one delivery: all goods, plus shipping and receipt times
            // in the time lines.
            if (deliverList == null || deliverList.size() == 0 || deliverList.size() == 1) {
                /**
                 * 交易完成
                 */
                getAdapter().setNewData(goodsList);


                createBuilder.append(MessageFormat.format("订货单号：{0}\n创建时间：{1}\n付款时间：{2}", orderSn, orderCreateTime, paymentTime));
                if (!StringUtils.isEmpty(orderInfo.payment)) {
                    createBuilder.append(MessageFormat.format("\n付款方式：{0}", orderInfo.payment));
                }


                createBuilder.append(MessageFormat.format("\n发货时间：{0}\n收货时间：{1}", shippingTime, finnshedTime));


                tvPurchaseOrderDetailInfo.setText(createBuilder.toString());


                llOrderDetailFinish.setVisibility(View.VISIBLE);
                tvOrderDetailFinishDrawback.setVisibility(StringUtils.equalsIgnoreCase("0", orderInfo.refund_state) ? View.GONE : View.VISIBLE);
            } else {
                try {
                    initDeliverGoodList();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        }


        // stateDesc is whatever was built last: the default from getOrderDetailSuccess, or a
        // version from the single-delivery branch or from initDeliverGoodList.
        tvPurchaseOrderDetailState.setText(stateDesc);

        // expressName may come from the order's express info or from the selected delivery; an
        // empty name shows the no-logistics text.
        if (StringUtils.isEmpty(expressName)) {
            tvHeadExpressInfo.setText("无物流信息");
        } else {
            tvHeadExpressInfo.setText(MessageFormat.format("物流：{0}\n物流单号：{1}", expressName, expressCode));
        }
    }

    /**
     * Shows the delivery at deliverList.get(index - 1): it copies each delivered goods_num into
     * the order goods that share its rec_id, labels the list with that delivery's tab title and
     * builds the time lines from its shipping and receipt times. It returns early without an
     * adapter, deliveries or goods, and an index outside deliverList throws to the callers, which
     * catch it.
     */
    private void initDeliverGoodList() throws Exception {

        if (getAdapter() == null) {
            return;
        }
        if (deliverList == null) {
            return;
        }
        if (goodsList == null || goodsList.size() == 0) {
            return;
        }
        // Each delivery's state text, times and express fields replace the order-level values, so
        // switching tabs changes the header and the logistics line.
        StringBuilder createBuilder;
        createBuilder = new StringBuilder();
        /**
         * 按当前分单展示发货商品及发货信息
         */
        deliverBean = deliverList.get(index - 1);

        deliverGoodList = deliverBean.goods_list;
        deliveryState = deliverBean.delivery_state;
        stateTime = deliverBean.state_time;
        // The delivery state and time are joined with no separator; the spans cover only the state
        // part, so with a 3-character state the grey color and 13sp size apply to characters 0 to
        // 3.
        String format = deliveryState + stateTime;
        stateDesc = new SpannableString(format);
        stateDesc.setSpan(new ForegroundColorSpan(Color.parseColor("#FF545454")), 0, deliveryState.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        stateDesc.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(13)), 0, deliveryState.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        expressCode = deliverBean.shipping_code;
        expressName = deliverBean.e_name;
        String shippingTime = deliverBean.shipping_time;
        String deliveryTime = deliverBean.delivery_time;

        int state = deliverBean.state;
        // Nested scan matches by rec_id: a delivery with 2 goods over an order of 5 makes 10
        // comparisons, and each match overwrites that good's deliver_goods_num.
        for (int i = 0; i < deliverGoodList.size(); i++) {
            DeliverGoodBean deliverGoodBean = deliverGoodList.get(i);
            for (int j = 0; j < goodsList.size(); j++) {
                PurchaseGoodBean goodBean = goodsList.get(j);
                if (TextUtils.equals(deliverGoodBean.rec_id, goodBean.rec_id)) {
                    goodBean.deliver_goods_num = deliverGoodBean.goods_num;
                }
            }
        }

        // Passes the current tab label with the shared goods list, so the adapter can show
        // quantities for this delivery.
        getAdapter().setNewDataIndex(useIndexList.get(index - 1), goodsList);


        // An empty or "0" delivery_time means this delivery has not been received yet, so only its
        // shipping time is listed; otherwise the receipt time is added, both lines prefixed with
        // the tab label.
        if (StringUtils.isEmpty(deliveryTime) || TextUtils.equals("0", deliveryTime)) {
            createBuilder.append(MessageFormat.format("订货单号：{0}\n创建时间：{1}\n付款时间：{2}", orderSn, orderCreateTime, paymentTime));
            if (!StringUtils.isEmpty(orderInfo.payment)) {
                createBuilder.append(MessageFormat.format("\n付款方式：{0}", orderInfo.payment));
            }
            createBuilder.append(MessageFormat.format("\n第{0}发货时间：{1}", useIndexList.get(index - 1), shippingTime));

            tvPurchaseOrderDetailInfo.setText(createBuilder.toString());
        } else {
            createBuilder.append(MessageFormat.format("订货单号：{0}\n创建时间：{1}\n付款时间：{2}", orderSn, orderCreateTime, paymentTime));
            if (!StringUtils.isEmpty(orderInfo.payment)) {
                createBuilder.append(MessageFormat.format("\n付款方式：{0}", orderInfo.payment));
            }

            createBuilder.append(MessageFormat.format("\n第{0}发货时间：{1}\n第{2}收货时间：{3}", useIndexList.get(index - 1), shippingTime, useIndexList.get(index - 1), deliveryTime));
            tvPurchaseOrderDetailInfo.setText(createBuilder.toString());
        }


        // Every multi-delivery view uses the awaiting-receipt bar, whatever the order state, with
        // the same refund_state rule for the after-sale button.
        llOrderDetailWaitGetGood.setVisibility(View.VISIBLE);
        tvOrderDetailWaitGetGoodDrawback.setVisibility(StringUtils.equalsIgnoreCase("0", orderInfo.refund_state) ? View.GONE : View.VISIBLE);

        // Confirm receipt is offered only when the delivery's state is 1.
        if (state == 1) {
            tvConfirmGetGood.setVisibility(View.VISIBLE);
        } else {
            tvConfirmGetGood.setVisibility(View.GONE);
        }
    }

    /**
     * Decides whether the tab strip shows and rebuilds its titles to one per delivery. It shows
     * for two or more deliveries, and also for state 20 with exactly one delivery; every other
     * case hides it and returns. Labels are taken in order from indexList, so indexList must hold
     * at least as many entries as there are deliveries.
     */
    private void initTopMagic() {
        if ((deliverList == null || deliverList.size() < 2)
        ) {
            if (orderState == 20) {

                // State 20 keeps the strip only for a single delivery; zero deliveries, or none at
                // all, hide it.
                if (deliverList == null || deliverList.size() != 1) {
                    magicOrderDetail.setVisibility(View.GONE);
                    return;
                }

            } else {
                magicOrderDetail.setVisibility(View.GONE);
                return;
            }
        }


        if (deliverList == null) {
            return;
        }
        magicOrderDetail.setVisibility(View.VISIBLE);
        if (useIndexList == null) {
            useIndexList = new ArrayList<>();
        }
        // Refilling the shared list in place updates the titles the existing MagicAdapter reads;
        // getOrderDetailSuccess calls notifyDataSetChanged afterwards.
        useIndexList.clear();
        for (int i = 0; i < deliverList.size(); i++) {
            useIndexList.add(indexList.get(i));
        }

        // The navigator already exists by now, so this only keeps the refilled list.
        initMagic();
    }

    @Override
    protected void initClick(View v) {
        // Routes clicks from the header, footer and bottom bars; the default branch placed in the
        // middle does not stop the after-sale cases below it from matching.
        switch (v.getId()) {
            case R.id.tvCancelOrderDetail://取消订单
                showCancelOrderDialog();
                break;
            case R.id.tvOrderDetailNextPay://再次采购，加入购物车
            case R.id.tvCancelOrderDetailNextPay:
                nextPayGood();
                break;
            case R.id.tvOrderDetailLookExpress://查看物流
            case R.id.tvOrderDetailFinishLookExpress:

                // Needs the loaded order for its goods image; the selected delivery's index is
                // passed along.
                if (orderInfo == null) {
                    return;
                }
                LookExpressActivity.startAction(this, index, orderId, orderInfo.goods_image);
                break;
            case R.id.tvContactStore://联系卖家
                // A private message needs both the user id and name from the order; either one
                // empty does nothing.
                if (StringUtils.isEmpty(uId) || StringUtils.isEmpty(uName)) {
                    return;
                }
                PrivateLetterActivity.startAction(getContext(), uName, uId);

                break;

            case R.id.tvCallStore://拨打电话
                callPhone();
                break;
            case R.id.tvOrderDetailPay://立即支付
                // Opens payment with mode 0 and the order's pay number and order number.
                OrderSubmitSuccessActivity.startAction(getContext(), 0, paySn, orderSn);
                break;

            case R.id.tvConfirmGetGood://确认收货
                confirmGetGood();
                break;
            case R.id.tvDeleteOrderDetail://删除订单
                showDeleteOrderDialog();
                break;
            case R.id.tvOrderDetailStoreName:
                //店铺
                SupplierDetailActivity.startAction(getContext(), storeId);
                break;
            default:
                break;
            // All four after-sale buttons, one per state bar, open the same return screen for this
            // order.
            case R.id.tvOrderDetailFinishDrawback:
            case R.id.tvOrderDetailCancelDrawback:
            case R.id.tvOrderDetailWaitDrawback:
            case R.id.tvOrderDetailWaitGetGoodDrawback:
                //申请售后
                OrderReturnActivity.launchAction(this, orderId);
                break;
        }
    }

    private void showConfirmOrderDialog(String content) {
        if (confirmOrderDialog == null) {
            // Built once and reused; the confirm action reads index when tapped, so it sends the
            // delivery selected at that moment, not at build time.
            confirmOrderDialog = new IOSDialog(getContext())
                    .builder()
                    .setTitle("确认收货")
                    .setCancelable(false)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确认", view1 -> presenter.sendNetGetGood(getNetTag("confirm_good"), orderId, index));
        }
        // The message is set on every call because confirmGetGood picks one of two texts.
        confirmOrderDialog.setMsg(content);
        confirmOrderDialog.show();
    }

    private void confirmGetGood() {

        // Warns when the previous delivery is not yet received; otherwise asks for a plain
        // confirmation.
        if (hasNoSendGood()) {
            showConfirmOrderDialog("请注意，上次发货，尚未收货！\n是否确认本次收货！");
        } else {
            showConfirmOrderDialog("已核对发货数量，确认收货！");
        }

    }

    /**
     * 判断上一次发货是否尚未收货，用于确认收货时的提示
     */
    private boolean hasNoSendGood() {
        // No deliveries means there is no earlier delivery to check.
        if (deliverList == null || deliverList.size() == 0) {
            return false;
        }

        /**
         * 当前索引（从1开始）
         */
        if (index <= 1) {
            // index 1 or lower (including the 0 set for a single shipped delivery) has no earlier
            // delivery.
            return false;
        }
        // Checks the delivery just before the current one: with index 3 this reads
        // deliverList.get(1), and any state other than 2 counts as not yet received; the read also
        // replaces the deliverBean field.
        deliverBean = deliverList.get(index - 2);
        if (deliverBean.state != 2) {
            return true;
        }
        return false;
    }

    /**
     * Reused buffer for the re-order payload; it is cleared at the start of every nextPayGood
     * call.
     */
    private final StringBuilder cart = new StringBuilder();

    private void nextPayGood() {
        if (goodsList == null) {
            return;
        }
        // Builds "goods_id|goods_num" pairs joined by commas for every order line, then drops the
        // trailing comma: ids 5 and 8 with quantities 2 and 1 give "5|2,8|1".
        cart.setLength(0);

        for (int i = 0; i < goodsList.size(); i++) {
            cart.append(goodsList.get(i).goods_id)
                    .append("|")
                    .append(goodsList.get(i).goods_num)
                    .append(",");
        }

        // An empty goods list leaves the buffer empty, so no request is sent.
        if (!StringUtils.isEmpty(cart)) {
            String substring = cart.substring(0, cart.length() - 1);
            presenter.sendNetNextPurse(getNetTag("pay_good"), substring);
        }
    }

    @Override
    public void nextPurseSuccess(String msg) {
        XToastUtils.success("加入购物车成功！");
    }

    private void callPhone() {
        // The dialer is opened only through the permission callback below.
        requestPermission(() -> {
            onPermissionSuc();
        }, Manifest.permission.CALL_PHONE);
    }

    @Override
    protected void onPermissionSuc() {
        // The intent is created as a call but switched to ACTION_DIAL, so the dialer opens with
        // the number filled in rather than placing the call.
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:010-00000000");
        callIntent.setAction(Intent.ACTION_DIAL);
        callIntent.setData(data);
        // On Android 6.0 and later, nothing starts unless CALL_PHONE is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                return;
            }
        }
        startActivity(callIntent);
    }

    private void showCancelOrderDialog() {
        // Lazily built and reused; confirming sends the cancel request for orderId, and success
        // arrives in cancelOrderSuccess.
        if (cancelDialog == null) {
            cancelDialog = new IOSDialog(getContext())
                    .builder()
                    .setCancelable(false)
                    .setTitle("取消订单")
                    .setMsg("确定取消该订单吗？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确认", v -> presenter.sendNetCancelOrder(getNetTag("cancel"), orderId));
        }

        cancelDialog.show();
    }

    private void showDeleteOrderDialog() {
        // Same lazy pattern as the cancel dialog; confirming sends the delete request, and success
        // arrives in deleteOrderSuccess.
        if (delDialog == null) {
            delDialog = new IOSDialog(getContext())
                    .builder()
                    .setCancelable(false)
                    .setTitle("删除订单")
                    .setMsg("确定删除该订单吗？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确认", v -> presenter.sendNetDelOrder(getNetTag("del"), orderId));
        }

        delDialog.show();
    }


    @Override
    public void deleteOrderSuccess(String msg) {
        // The three success callbacks share setResult(String) and differ only in the toast text.
        setResult("删除成功！");
    }

    @Override
    public void cancelOrderSuccess(String msg) {
        setResult("取消成功！");
    }

    @Override
    public void confirmTakeGoodSuccess(String msg) {
        setResult("确认收货成功！");
    }

    /**
     * Toasts the message, returns BASE_RESULT_CODE to the caller and closes this screen; it calls
     * the framework's setResult(int) overload.
     */
    private void setResult(String msg) {
        XToastUtils.success(msg);
        setResult(BASE_RESULT_CODE);
        finish();
    }

    @Override
    public Object layoutContain() {
        // Layout containing the tab strip, the RecyclerView and the ViewStub bound above.
        return R.layout.activity_purchase_order;
    }

    @Override
    public PurchaseOrderDetailPresenter initPresenter() {
        // The presenter gets this activity as its view, so replies come back to the callbacks
        // here.
        return new PurchaseOrderDetailPresenter(getContext(), this, new PurchaseOrderDetailModel());
    }

    @Override
    protected int getActTitle() {
        return R.string.str_purchase_order_detail_title;
    }

    public static void startActionForResult(Fragment fragment, String orderId) {
        // Starts from a fragment with the order id extra and BASE_REQUEST_CODE, so that fragment
        // receives the result code.
        fragment.startActivityForResult(new Intent(fragment.getContext(), PurchaseOrderDetailActivity.class)
                .putExtra("order_id", orderId), BASE_REQUEST_CODE);
    }

    public static void startActionForResult(AppCompatActivity activity, String orderId) {
        // Activity version of the launcher with the same extra and request code, and no launch
        // options.
        ActivityCompat.startActivityForResult(activity
                , new Intent(activity, PurchaseOrderDetailActivity.class)
                        .putExtra("order_id", orderId), BASE_REQUEST_CODE, null);
    }

}
