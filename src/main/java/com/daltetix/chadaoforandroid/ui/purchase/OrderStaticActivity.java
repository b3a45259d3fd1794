/*
 * Shows order goods statistics for the current shop between a start date and an end date picked
 * from two spinners. initView fills both spinners from the same list of times and sets their
 * starting text. initData and the query button both go through sendNet, which reads the spinners'
 * current values and asks the presenter. onOrderInfoSuccess then hands the result to the base
 * activity's list handling. The row adapter is reused from OrderGoodAnalyseActivity.
 */
package com.daltetix.chadaoforandroid.ui.purchase;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.OrderQueryBean;
import com.daltetix.chadaoforandroid.model.purchase.OrderStaticModel;
import com.daltetix.chadaoforandroid.presenter.purchase.OrderStaticPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.statistic.order_analyse.OrderGoodAnalyseActivity;
import com.daltetix.chadaoforandroid.utils.TimeUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.purchase.IOrderStaticView;
import com.daltetix.chadaoforandroid.widget.spinner.materialspinner.MaterialSpinner;

import java.util.Date;
import java.util.List;

public class OrderStaticActivity
        extends BaseAdapterActivity<OrderQueryBean,
        OrderStaticPresenter, OrderGoodAnalyseActivity.OrderGoodAdapter>
        implements IOrderStaticView {

    @BindView(R.id.tvOrderStartTime)
    MaterialSpinner tvOrderStartTime;
    @BindView(R.id.tvOrderEndTime)
    MaterialSpinner tvOrderEndTime;
    @BindView(R.id.tvOrderQuery)
    TextView tvOrderQuery;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Both values are computed once, when the activity instance is created; the same times list
     * backs both spinners.
     */
    private String startTime = TimeUtil.getLastYearTime(-2);
    private List<String> times = TimeUtil.getYearTimes(2);

    @Override
    protected OrderGoodAnalyseActivity.OrderGoodAdapter initAdapter(List<OrderQueryBean> list) {
        return new OrderGoodAnalyseActivity.OrderGoodAdapter(list, recyclerView);
    }

    @Override
    protected void initView() {
        tvOrderStartTime.setItems(times);
        tvOrderEndTime.setItems(times);
        // Dropdowns are capped at a third of the screen height using integer division, e.g. 1920
        // px gives 640 px.
        tvOrderStartTime.setDropdownMaxHeight(Utils.getScreenHeight() / 3);
        tvOrderStartTime.setText(startTime);
        tvOrderEndTime.setDropdownMaxHeight(Utils.getScreenHeight() / 3);
        // The end spinner selects the last entry of times, and its shown text is then set to the
        // current date.
        tvOrderEndTime.setSelectedIndex(times.size() - 1);
        tvOrderEndTime.setText(TimeUtil.date2String(new Date()));
    }

    @Override
    protected void initData() {
        sendNet();
    }

    private void sendNet() {
        // The shop id comes from MmkvUtil, and the dates are whatever text the two spinners hold
        // at call time, so initView must have run first.
        presenter.sendNetOrderGoodsInfo(getNetTag()
                , MmkvUtil.getShopId(), Utils.getData(tvOrderStartTime)
                , Utils.getData(tvOrderEndTime));
    }

    @Override
    public void onOrderInfoSuccess(List<OrderQueryBean> data) {
        // The whole result list is handed over at once, with no paging.
        parseAdapter(data, recyclerView);
    }

    @Override
    protected int getActTitle() {
        return R.string.str_order_statistic_title;
    }

    @Override
    protected void innerClickListener() {
        tvOrderQuery.setOnClickListener(this);
    }

    @Override
    protected void initClick(View v) {
        if (v.getId() == R.id.tvOrderQuery) queryOrder();
    }

    private void queryOrder() {
        // A true result from compareDate on start and end counts as an invalid range: no request
        // is sent and an error toast is shown.
        if (!TimeUtil.compareDate(Utils.getData(tvOrderStartTime), Utils.getData(tvOrderEndTime))) {
            sendNet();
        } else
            XToastUtils.error("开始时间应小于结束时间！");


    }


    @Override
    public Object layoutContain() {
        return R.layout.activity_order_statistic;
    }

    @Override
    public OrderStaticPresenter initPresenter() {
        return new OrderStaticPresenter(getContext(), this
                , new OrderStaticModel());
    }

    /**
     * Starts with no extras; the date range comes from the spinners' defaults.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, OrderStaticActivity.class);
        ActivityCompat.startActivity(context, intent, null);
    }


}
