/*
 * Shows a paged list of notification messages, each row with an image, a time, a body and a title.
 * initData asks the presenter for the first page, and the adapter's load-more hook asks for later
 * pages through the same sendNet path. The presenter reports back through onMsgDetailSuccess,
 * which hands the page's message array and the server's hasmore flag to the base activity's list
 * handling. The isRefresh, curPage and hasMore fields are inherited and shared between these
 * calls.
 */
package com.daltetix.chadaoforandroid.ui.purchase;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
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
import com.daltetix.chadaoforandroid.view.purchase.IPurchaseOrderMsgView;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;

import java.util.List;
import java.util.Objects;

public class NotifyMsgActivity
        extends BaseAdapterActivity<OrderMsgListBean, PurchaseMsgDetailPresenter, NotifyMsgActivity.NotifyMsgAdapter>
        implements IPurchaseOrderMsgView {


    @BindView(R.id.recyclerView)
    GlideStateRecyclerView recyclerView;


    @Override
    protected NotifyMsgAdapter initAdapter(List<OrderMsgListBean> list) {
        // Load-more is wired here because the adapter exists only once the base class calls this
        // method. requireNonNull throws a NullPointerException if the adapter has no load-more
        // module.
        NotifyMsgAdapter adapter = new NotifyMsgAdapter(list, recyclerView);
        Objects.requireNonNull(adapter.getLoadMoreModule()).setOnLoadMoreListener(() -> sendNet(false));
        return adapter;
    }

    @Override
    protected int getActTitle() {
        return R.string.str_notify_msg_title;
    }


    @Override
    protected void initView() {

    }

    @Override
    protected void initClick(View v) {

    }

    @Override
    protected void initData() {
        sendNet(true);
    }


    /**
     * A refresh (isRefresh true) resets curPage to 1 before the request, while a load-more call
     * sends curPage unchanged. The mode is stored in the inherited isRefresh field and also passed
     * to the presenter.
     */
    private void sendNet(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh)
            curPage = 1;
        presenter.sendNetNotifyMsgDetail(getNetTag(), curPage, isRefresh);
    }

    @Override
    public void onMsgDetailSuccess(CommonResponse<OrderMsgBean> data) {
        // hasMore is stored before parseAdapter runs, so it already holds this page's value while
        // the page is applied.
        hasMore = data.hasmore;
        parseAdapter(data.datas.message_array, recyclerView);
    }


    @Override
    public Object layoutContain() {
        return R.layout.activity_purchase_msg_rec;
    }

    @Override
    public PurchaseMsgDetailPresenter initPresenter() {
        return new PurchaseMsgDetailPresenter(getContext(), this
                , new PurchaseMsgDetailModel());
    }

    /**
     * Starts the screen with no extras and no options; it loads its own data in initData.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, NotifyMsgActivity.class);
        ActivityCompat.startActivity(context, intent, null);
    }


    public static final class NotifyMsgAdapter
            extends BaseTeaAdapter<OrderMsgListBean> {

        public NotifyMsgAdapter(List<OrderMsgListBean> data, RecyclerView rlv) {
            super(R.layout.item_notify_msg_layout, data, rlv, true);
        }

        @Override
        protected void initLoadModule(boolean noDataLoadMore) {
            setLoadModule(noDataLoadMore, true, false);
        }


        @Override
        protected void convert(BaseViewHolder holder, OrderMsgListBean item) {
            // Loads image_url into the picture view with a placeholder drawable and Glide's
            // AUTOMATIC disk cache strategy.
            GlideUtil.glidePlaceHolder(getContext(), item.image_url,
                    R.drawable.home_scroll_default, false, DiskCacheStrategy.AUTOMATIC
                    , holder.getView(R.id.tvAdapterNotifyPic));

            holder.setText(R.id.tvAdapterNotifyTime, item.message_time);
            // The name view shows message_body and the state view shows message_title.
            holder.setText(R.id.tvAdapterNotifyName, item.message_body);
            holder.setText(R.id.tvAdapterNotifyState, item.message_title);
        }


    }


}
