/*
 * Confirms a purchase order built from a cart id passed at launch. It loads order info and shows
 * the delivery address, invoice and total in a header above an expandable list of per-store goods,
 * then submits the order. The loaded response fills the hash fields, addressId and invId, which
 * submitOrder sends back; choosing another address reruns the load with the new addressId. A
 * successful submission shows a toast, posts a cart-changed event on EventBus, opens the success
 * screen with the returned pay_sn and closes this screen. Back navigation, from the system button
 * or the title bar, asks for confirmation first.
 */
package com.daltetix.chadaoforandroid.ui.purchase.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.OrderPayGoodsAdapter;
import com.daltetix.chadaoforandroid.bean.AddressInfoBean;
import com.daltetix.chadaoforandroid.bean.PurchaseOrderInfoBean;
import com.daltetix.chadaoforandroid.dialog.IOSDialog;
import com.daltetix.chadaoforandroid.event.MsgEvent;
import com.daltetix.chadaoforandroid.model.purchase.order.PurchaseOrderPayModel;
import com.daltetix.chadaoforandroid.presenter.purchase.order.PurchaseOrderPayPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.ui.purchase.PurchaseAddressActivity;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.purchase.order.IPurchaseOrderPayView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PurchaseOrderPayActivity
        extends BaseCreatorDialogActivity<PurchaseOrderPayPresenter>
        implements IPurchaseOrderPayView {

    /**
     * Code carried in the MsgEvent posted after a successful submission.
     */
    public static final int SHOP_CAR_CHANGE_EVENT = 1;

    @BindView(R.id.orderPayExpandable)
    ExpandableListView orderPayExpandable;
    @BindView(R.id.tvPurchaseOrderPayPrice)
    TextView tvPurchaseOrderPayPrice;
    @BindView(R.id.tvPurchaseOrderPayGoPay)
    TextView tvPurchaseOrderPayGoPay;

    private OrderPayGoodsAdapter adapter;
    private TextView tvOrderPayAddressPhone;
    private TextView tvOrderPayAddressName;
    private TextView tvOrderPayAddressDetail;
    private View headView;
    /**
     * Empty until an address is known; sent with every order-info request and with the submission,
     * and replaced by the loaded address or a newly chosen one.
     */
    private String addressId = "";
    /**
     * Payment method sent on submission; nothing in this class changes it.
     */
    private String payName = "online";
    private TextView tvOrderPayChooseAddress;
    /**
     * offpayHash, offpayHashBatch and vatHash are copied from each order-info response and sent
     * back unchanged when submitting.
     */
    private String offpayHash;
    private String offpayHashBatch;
    private String vatHash;
    private RelativeLayout rlOrderPayAddressDetail;
    private TextView tvOrderPayChooseInvoice;
    /**
     * Invoice id, set from the loaded invoice info (empty when it has none) or from an invoice
     * chosen on return.
     */
    private String invId;
    private String cartId;
    /**
     * Launch flag, 0 when absent, forwarded to both the order-info request and the submit request.
     */
    private int flag;
    private IOSDialog finishDialog;

    @Override
    protected void initView() {
        initHeadView();
    }

    private void initHeadView() {
        // Inflated with the list as parent but not attached, so its layout params fit the list; it
        // is added as a header only once the first goods list arrives.
        headView = LayoutInflater.from(getContext()).inflate(R.layout.head_order_wait_pay, orderPayExpandable, false);

        rlOrderPayAddressDetail = headView.findViewById(R.id.rlOrderPayAddressDetail);
        tvOrderPayAddressPhone = headView.findViewById(R.id.tvOrderPayAddressPhone);
        tvOrderPayAddressName = headView.findViewById(R.id.tvOrderPayAddressName);
        tvOrderPayAddressDetail = headView.findViewById(R.id.tvOrderPayAddressDetail);
        tvOrderPayChooseAddress = headView.findViewById(R.id.tvOrderPayChooseAddress);
        tvOrderPayChooseInvoice = headView.findViewById(R.id.tvOrderPayChooseInvoice);

        // These clicks go to this activity's initClick, the same as the pay button.
        rlOrderPayAddressDetail.setOnClickListener(this);
        tvOrderPayChooseAddress.setOnClickListener(this);
        tvOrderPayChooseInvoice.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        parseIntent();
        sendNet();
    }

    private void parseIntent() {
        Intent intent = getIntent();
        cartId = intent.getStringExtra("id");
        flag = intent.getIntExtra("flag", 0);
    }

    private void sendNet() {
        // With no cart id nothing is loaded, and the pay button then does nothing because no
        // adapter is ever set.
        if (Utils.isEmpty(cartId)) {
            return;
        }
        presenter.sendNetGetOrderInfo(getNetTag("order_info"), cartId, addressId, flag);
    }

    @Override
    public void getOrderInfoSuccess(PurchaseOrderInfoBean bean) {
        AddressInfoBean addressInfoBean = bean.address_info;
        PurchaseOrderInfoBean.AddressApi addressApi = bean.address_api;
        vatHash = bean.vat_hash;
        offpayHash = addressApi.offpay_hash;
        offpayHashBatch = addressApi.offpay_hash_batch;

        // With an address, the summary panel replaces the choose-address prompt and its id becomes
        // addressId; without one, the prompt shows and addressId keeps its previous value.
        if (addressInfoBean != null) {
            tvOrderPayChooseAddress.setVisibility(View.GONE);
            rlOrderPayAddressDetail.setVisibility(View.VISIBLE);
            tvOrderPayAddressName.setText(String.format("收货人：%s", addressInfoBean.true_name));
            tvOrderPayAddressPhone.setText(addressInfoBean.mob_phone);
            tvOrderPayAddressDetail.setText(String.format("收货地址：%s%s", addressInfoBean.area_info, addressInfoBean.address));
            addressId = addressInfoBean.address_id;
        } else {
            tvOrderPayChooseAddress.setVisibility(View.VISIBLE);
            rlOrderPayAddressDetail.setVisibility(View.GONE);
        }

        PurchaseOrderInfoBean.InvInfoBean invInfoBean = bean.inv_info;
        if (invInfoBean != null) {
            tvOrderPayChooseInvoice.setText(invInfoBean.content);
            // A blank id is stored as an empty string, so after a response with invoice info invId
            // is never null.
            if (StringUtils.isEmpty(invInfoBean.inv_id)) {
                invId = "";
            } else {
                invId = invInfoBean.inv_id;
            }
        }

        String orderAmount = bean.order_amount;
        // A missing or empty amount leaves the previous price text in place.
        if (!StringUtils.isEmpty(orderAmount)) {
            tvPurchaseOrderPayPrice.setText(NumberUtil.getNoZeroCurrency(orderAmount));
        }

        List<PurchaseOrderInfoBean.StoreCartListBean> cartList = bean.store_cart_list;
        // An empty or missing cart list keeps whatever goods list was shown before.
        if (cartList == null || cartList.size() == 0) {
            return;
        }
        setAdapter(cartList);
    }

    private void setAdapter(List<PurchaseOrderInfoBean.StoreCartListBean> cartList) {
        // The header must be added before setAdapter, and only once, so that happens on the first
        // load only. Later loads set a new adapter holding the new list.
        if (adapter == null) {
            adapter = new OrderPayGoodsAdapter(getContext(), cartList);
            orderPayExpandable.addHeaderView(headView);
            orderPayExpandable.setAdapter(adapter);
            // consume group clicks so groups cannot be collapsed
            orderPayExpandable.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
        } else {
            adapter = new OrderPayGoodsAdapter(getContext(), cartList);
            orderPayExpandable.setAdapter(adapter);
        }

        // Expands each group that is not already expanded, so every store's goods are visible.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            if (!orderPayExpandable.isGroupExpanded(i)) {
                orderPayExpandable.collapseGroup(i);
                orderPayExpandable.expandGroup(i);
            }
        }
    }

    @Override
    protected void innerClickListener() {
        tvPurchaseOrderPayGoPay.setOnClickListener(this);
    }

    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            case R.id.tvPurchaseOrderPayGoPay:
                // Submitting needs a loaded goods list; before the first successful load the click
                // is ignored.
                if (adapter == null || adapter.getGroupCount() == 0) {
                    return;
                }
                submitOrder();
                break;
            case R.id.rlOrderPayAddressDetail:
            case R.id.tvOrderPayChooseAddress:
                // Request code 1 marks the address pick; the chosen address comes back through
                // onActivityResult.
                PurchaseAddressActivity.startAction(getActivity(), 1);
                break;
            case R.id.tvOrderPayChooseInvoice:
                InvoiceManagerActivity.startAction(getActivity());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 with request code 1 carries a chosen address id; a non-empty id replaces
        // addressId and reloads the order info for it.
        if (resultCode == 2 && requestCode == 1) {
            String id = data.getStringExtra("id");
            if (!StringUtils.isEmpty(id)) {
                addressId = id;
                sendNet();
            }
        }

        // RESULT_OK with request code 1 carries an invoice choice: its title and content are shown
        // side by side and its id replaces invId.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            String inv_content = data.getStringExtra("INV_CONTENT");
            String inv_title = data.getStringExtra("INV_TITLE");
            invId = data.getStringExtra("INV_ID");
            tvOrderPayChooseInvoice.setText(String.format("%s  %s", inv_title, inv_content));
        }
    }

    private void submitOrder() {
        StringBuilder pay_message = new StringBuilder();
        StringBuilder voucher = new StringBuilder();
        StringBuilder cart_id = new StringBuilder();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            PurchaseOrderInfoBean.StoreCartListBean group = adapter.getGroup(i);
            pay_message.append(group.store_id).append("|").append(group.msg).append(",");
            List<PurchaseOrderInfoBean.StoreCartListBean.StoreOrderGoodsListBean> goodLists = group.goods_list;
            // A group without a goods list stops the whole submission, so no request is sent.
            if (goodLists == null) {
                return;
            }
            for (int j = 0; j < goodLists.size(); j++) {
                PurchaseOrderInfoBean.StoreCartListBean.StoreOrderGoodsListBean child =
                        goodLists.get(j);
                cart_id.append(child.cart_id).append("|").append(child.goods_num).append(",");
            }

            // Any is_voucher other than "0" adds voucher_id|store_id|voucher_price, for example
            // "3|7|5.00,".
            if (!TextUtils.equals("0", group.is_voucher)) {
                voucher.append(group.store_voucher_info.voucher_id).append("|").append(group.store_id).
                        append("|").append(group.store_voucher_info.voucher_price).append(",");
            }
        }

        presenter.sendNetGoPay(getNetTag("take_pay"), cart_id.toString(), flag, addressId, vatHash, offpayHash,
                offpayHashBatch, payName, invId, voucher.toString(), pay_message.toString());
    }

    @Override
    public void getOrderPayResultSuccess(String result) {
        XToastUtils.success("提交成功！");
        EventBus.getDefault().post(new MsgEvent(SHOP_CAR_CHANGE_EVENT));
        // The pay serial number is read from datas.pay_sn in the raw JSON result.
        String paySn = JSON.parseObject(result).getJSONObject("datas").getString("pay_sn");
        OrderSubmitSuccessActivity.startAction(getContext(), 1, paySn);
        finish();
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_purchase_order_info;
    }

    @Override
    public PurchaseOrderPayPresenter initPresenter() {
        return new PurchaseOrderPayPresenter(getContext(), this, new PurchaseOrderPayModel());
    }

    /**
     * System back does not close the screen directly; it goes through the confirmation dialog.
     */
    @Override
    public void onBackPressed() {
        showFinishDialog();
    }

    private void showFinishDialog() {
        // Built once and kept for later back presses; the positive button's listener finishes the
        // activity.
        if (finishDialog == null) {
            finishDialog = new IOSDialog(getContext()).builder().setTitle("确认退出？").
                    setMsg("便宜不等人，客官要三思呀~").setCancelable(false).setNegativeButton("我再想想", null).
                    setPositiveButton("去意已决", v -> finish());
        }
        finishDialog.show();
    }

    @Override
    protected int getActTitle() {
        return R.string.str_confirm_order_title;
    }

    @Override
    protected void backClick() {
        showFinishDialog();
    }

    /**
     * The keys "id" and "flag" match what parseIntent reads.
     */
    public static void startAction(Context context, String id, int flag) {
        ActivityCompat.startActivity(context, new Intent(context,
                PurchaseOrderPayActivity.class).putExtra("id", id).
                putExtra("flag", flag), null);
    }
}
