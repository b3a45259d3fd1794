/*
 * Shows a simple order after its goods have been returned. initData reads the order id from the
 * launch intent and asks the presenter for the order. When onForeDetailSuccess arrives, the sale
 * part goes to BackStateDetailHelper for the header and the detail list goes to the adapter.
 * initAdapter puts the helper's header view on top of that adapter. onDestroy releases the helper
 * after the base class has shut down.
 */
package com.daltetix.chadaoforandroid.ui.bill.detail;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.FastArrivalGoodDetailAdapter;
import com.daltetix.chadaoforandroid.bean.FastArriveInfoObj;
import com.daltetix.chadaoforandroid.bean.FastGoodInfoObj;
import com.daltetix.chadaoforandroid.bean.FastOrderInfoBean;
import com.daltetix.chadaoforandroid.model.bill.detail.FastForeStageDetailModel;
import com.daltetix.chadaoforandroid.presenter.bill.detail.FastForeStageDetailPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.bill.detail.helper.BackStateDetailHelper;
import com.daltetix.chadaoforandroid.view.bill.detail.IFastForeStageDetailView;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;

import java.util.List;

/**
 * 简易订单
 * 文件名称: FastBackStageDetailActivity
 * 需求介绍: 退货后详细状态页面
 */
public class FastBackStageDetailActivity extends BaseAdapterActivity<FastGoodInfoObj,
        FastForeStageDetailPresenter, FastArrivalGoodDetailAdapter> implements IFastForeStageDetailView {

    @BindView(R.id.recyclerView)
    GlideStateRecyclerView recyclerView;
    /**
     * The helper is created with the activity and stays non-null, so the null checks around it
     * always take the non-null branch.
     */
    private final BackStateDetailHelper HELPER = new BackStateDetailHelper();


    /**
     * Each adapter built here gets the helper's header view as its first row, above the goods
     * list.
     */
    @Override
    protected FastArrivalGoodDetailAdapter initAdapter(List<FastGoodInfoObj> goodList) {
        FastArrivalGoodDetailAdapter adapter = new FastArrivalGoodDetailAdapter(goodList);
        if (HELPER != null) {
            adapter.addHeaderView(HELPER.getHeadView());
        }
        return adapter;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        parseIntent();
    }

    private void parseIntent() {
        // The "order_id" key must match startAction. If the extra is absent, null is sent on to
        // the presenter.
        sendNet(getIntent().getStringExtra("order_id"));
    }

    private void sendNet(String orderId) {
        presenter.sendNetOrderInfo(getNetTag(), orderId);
    }

    @Override
    protected void initClick(View view) {
    }

    @Override
    public void onForeDetailSuccess(FastOrderInfoBean bean) {
        // The sale data fills the header and the detail list fills the goods rows, both targeting
        // the same recyclerView.
        parseHeadView(bean.sale);
        parseAdapter(bean.detail, recyclerView);
    }

    private void parseHeadView(FastArriveInfoObj sale) {
        if (HELPER != null) {
            HELPER.setView(getContext(), sale, recyclerView);
        }
    }

    @Override
    protected void onDestroy() {
        // The base class shuts down first, and the helper's views are released afterwards.
        super.onDestroy();
        if (HELPER != null) {
            HELPER.onDestroy();
        }
    }

    @Override
    public Object layoutContain() {
        // This layout must hold R.id.recyclerView as a GlideStateRecyclerView, or the binding
        // lookup fails.
        return R.layout.activity_glide_recycler;
    }

    @Override
    public FastForeStageDetailPresenter initPresenter() {
        return new FastForeStageDetailPresenter(getContext(), this, new FastForeStageDetailModel());
    }

    /**
     * This is the entry point for the screen: it stores orderId under the same "order_id" key that
     * parseIntent reads.
     */
    public static void startAction(Context context, String orderId) {
        final Intent intent = new Intent(context, FastBackStageDetailActivity.class);
        intent.putExtra("order_id", orderId);
        ActivityCompat.startActivity(context, intent, null);
    }

    @Override
    protected int getActTitle() {
        return R.string.str_fast_back_stage_title;
    }

}
