/*
 * Shows a paged list of purchase-order messages and opens the order's detail screen when a row is
 * tapped. Loading starts in initData with sendNet(true) and continues with sendNet(false) from the
 * adapter's load-more listener; both ask the presenter for the page in the shared curPage field.
 * The presenter reports back through onMsgDetailSuccess, which stores the hasmore flag and hands
 * the message array to the base class's parseAdapter. MsgAdapter draws each message as an image,
 * body text, time, order number and sender name.
 */
package com.daltetix.chadaoforandroid.ui.purchase;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.OrderMsgBean;
import com.daltetix.chadaoforandroid.bean.OrderMsgListBean;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.purchase.PurchaseMsgDetailModel;
import com.daltetix.chadaoforandroid.presenter.purchase.PurchaseMsgDetailPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.purchase.order.PurchaseOrderDetailActivity;
import com.daltetix.chadaoforandroid.view.purchase.IPurchaseOrderMsgView;

import java.util.List;
import java.util.Objects;

/**
 * 采购单消息
 */
public class PurchaseOrderMsgActivity extends BaseAdapterActivity<OrderMsgListBean, PurchaseMsgDetailPresenter, PurchaseOrderMsgActivity.MsgAdapter> implements IPurchaseOrderMsgView {


    /**
     * Filled by PurchaseOrderMsgActivity_ViewBinding and set to null again when it unbinds.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    @Override
    protected MsgAdapter initAdapter(List<OrderMsgListBean> datas) {
        MsgAdapter adapter = new MsgAdapter(datas, recyclerView);
        adapter.setOnItemClickListener((_adapter, view, position) -> {
            OrderMsgListBean orderMsgListBean = (OrderMsgListBean) _adapter.getItem(position);
            // A position with no item behind it is ignored rather than opening a detail screen
            // without an order id.
            if (orderMsgListBean == null) return;
            PurchaseOrderDetailActivity.startActionForResult(getActivity(), orderMsgListBean.order_id);
        });
        BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
        // If the adapter has no load-more module, this throws NullPointerException here instead of
        // failing later on a null listener.
        Objects.requireNonNull(loadMoreModule)
                .setOnLoadMoreListener(() -> sendNet(false));
        return adapter;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The first load is always a refresh, so it requests page 1.
        sendNet(true);
    }

    private void sendNet(boolean isRefresh) {
        // The mode goes into the shared isRefresh field before the request, so it is set when the
        // response arrives. For example, a refresh sets curPage to 1, and a load-more sends
        // whatever curPage currently holds.
        this.isRefresh = isRefresh;
        if (isRefresh) curPage = 1;
        presenter.sendNetMsgDetail(getNetTag(), curPage, isRefresh);
    }

    @Override
    public void onMsgDetailSuccess(CommonResponse<OrderMsgBean> response) {
        // hasMore is updated before the new rows are handed to parseAdapter.
        this.hasMore = response.hasmore;
        parseAdapter(response.datas.message_array, recyclerView);
    }

    @Override
    protected void initClick(View v) {

    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_purchase_msg_rec;
    }

    @Override
    protected int getActTitle() {
        return R.string.str_order_msg_title;
    }

    @Override
    public PurchaseMsgDetailPresenter initPresenter() {
        // The activity itself is passed as the view callback, which is how onMsgDetailSuccess gets
        // called.
        return new PurchaseMsgDetailPresenter(getContext(), this, new PurchaseMsgDetailModel());
    }

    /**
     * Starts the screen without requesting a result.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, PurchaseOrderMsgActivity.class);
        ActivityCompat.startActivity(context, intent, null);
    }

    public static final class MsgAdapter extends BaseTeaAdapter<OrderMsgListBean> {

        /**
         * 构造函数
         *
         * @param dataList data
         * @param bind     绑定的view
         */
        public MsgAdapter(List<OrderMsgListBean> dataList, RecyclerView bind) {
            super(R.layout.item_order_msg_layout, dataList, bind, true);
        }

        @Override
        protected void initLoadModule(boolean isLoadModule) {
            setLoadModule(isLoadModule, true, false);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderMsgListBean item) {
            ImageView ivHead = helper.getView(R.id.tvAdapterOrderGoodPic);
            // Loads item.image into the row's picture view, showing home_scroll_default as the
            // placeholder.
            GlideUtil.glidePlaceHolder(getContext(), item.image, R.drawable.home_scroll_default, false, DiskCacheStrategy.AUTOMATIC, ivHead);
            // The order number is formatted with a fixed prefix, so order_sn "123" is shown as
            // "订单号：123". The state label shows the sender's member name.
            helper.setText(R.id.tvAdapterOrderGoodName, item.message_body)
                    .setText(R.id.tvAdapterOrderTime, item.message_time)
                    .setText(R.id.tvAdapterOrderId, String.format("订单号：%s", item.order_sn))
                    .setText(R.id.tvAdapterOrderState, item.from_member_name);

        }

    }
}
