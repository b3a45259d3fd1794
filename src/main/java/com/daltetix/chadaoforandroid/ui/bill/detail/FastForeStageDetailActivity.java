/*
 * Shows a simple order before any return has been made. initData reads "order_id" from the intent
 * and asks the presenter for the order. onForeDetailSuccess hands the sale part to
 * ForeStateDetailHelper for the header and the detail list to the adapter. initAdapter puts that
 * helper's header above the goods rows. onDestroy releases the helper after the base class has
 * shut down.
 */
package com.daltetix.chadaoforandroid.ui.bill.detail;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.FastArrivalGoodDetailAdapter;
import com.daltetix.chadaoforandroid.bean.FastArriveInfoObj;
import com.daltetix.chadaoforandroid.bean.FastGoodInfoObj;
import com.daltetix.chadaoforandroid.bean.FastOrderInfoBean;
import com.daltetix.chadaoforandroid.model.bill.detail.FastForeStageDetailModel;
import com.daltetix.chadaoforandroid.presenter.bill.detail.FastForeStageDetailPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.bill.detail.helper.ForeStateDetailHelper;
import com.daltetix.chadaoforandroid.view.bill.detail.IFastForeStageDetailView;

import java.util.List;

/**
 * 简易订单
 * 文件名称: FastForeStageDetailActivity
 * 需求介绍: 退货前详细状态页面
 */
public class FastForeStageDetailActivity extends BaseAdapterActivity<FastGoodInfoObj,
        FastForeStageDetailPresenter, FastArrivalGoodDetailAdapter> implements IFastForeStageDetailView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The helper is created with the activity and stays non-null, so every null check on it
     * passes.
     */
    private final ForeStateDetailHelper HELPER = new ForeStateDetailHelper();

    /**
     * Each new adapter gets the helper's header view as its first row.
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
        // The "order_id" key must match startAction. A missing extra reaches the presenter as
        // null.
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
        // The header is filled from sale and the list from detail, both on the same recyclerView.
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
        // The base class shuts down first, and then the helper frees its views.
        super.onDestroy();
        if (HELPER != null) {
            HELPER.onDestroy();
        }
    }

    @Override
    public Object layoutContain() {
        // This uses the same layout as the return screen, but recyclerView is bound as a plain
        // RecyclerView here.
        return R.layout.activity_glide_recycler;
    }

    @Override
    public FastForeStageDetailPresenter initPresenter() {
        return new FastForeStageDetailPresenter(getContext(), this, new FastForeStageDetailModel());
    }

    /**
     * Launches this screen with orderId stored under "order_id", the key that parseIntent reads.
     */
    public static void startAction(Context context, String orderId) {
        final Intent intent = new Intent(context, FastForeStageDetailActivity.class);
        intent.putExtra("order_id", orderId);
        ActivityCompat.startActivity(context, intent, null);
    }

    @Override
    protected int getActTitle() {
        return R.string.str_fast_fore_stage_title;
    }

}
