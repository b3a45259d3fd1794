/*
 * Ranks a store's goods by stock turnover for one month and offers a spinner to change the month.
 * The month starts as today's date formatted by TimeUtil. Each request sends the store id with
 * that value, and each response carries both the goods list and the selectable months. The spinner
 * is filled only from the first response, and picking an entry stores it in time and repeats the
 * request. Tapping a row shows a reused popup with the goods name.
 */
package com.daltetix.chadaoforandroid.ui.statistic.stock_analyse;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.StockRankAdapter;
import com.daltetix.chadaoforandroid.bean.StatisticStockGoodsObj;
import com.daltetix.chadaoforandroid.bean.StockSortBean;
import com.daltetix.chadaoforandroid.model.statistic.stock_analyse.StockTurnOverModel;
import com.daltetix.chadaoforandroid.popup.GoodsNamePopupWindow;
import com.daltetix.chadaoforandroid.presenter.statistic.stock_analyse.StockTurnOverPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.utils.TimeUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.view.statistic.stock_analyse.IStockTurnOverView;
import com.daltetix.chadaoforandroid.widget.spinner.materialspinner.MaterialSpinner;

import java.util.Date;
import java.util.List;

/**
 * <pre>
 *     desc   : 周转率排名
 * </pre>
 */
public class StockTurnOverActivity extends BaseAdapterActivity<StatisticStockGoodsObj, StockTurnOverPresenter, StockRankAdapter> implements
        IStockTurnOverView {
    @BindView(R.id.tvDate)
    MaterialSpinner tvDate;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private String mShopId;//门店id
    /**
     * Sent with every request and shown as the spinner's first text; replaced by whichever entry
     * the user picks.
     */
    private String time = TimeUtil.date2String(new Date());
    private GoodsNamePopupWindow popupWindow;

    public static void startAction(Context context, String shopId) {
        Intent intent = new Intent(context, StockTurnOverActivity.class);
        intent.putExtra("shop_id", shopId);
        ActivityCompat.startActivity(context, intent, null);
    }

    @Override
    protected StockRankAdapter initAdapter(List<StatisticStockGoodsObj> datas) {
        StockRankAdapter adapter = new StockRankAdapter(datas, recyclerView);

        // This adapter gets only an item click listener, with no load-more paging, so each month
        // is fetched in a single request.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            clickItem((StatisticStockGoodsObj) adapter1.getItem(position), view);
        });

        return adapter;
    }

    private void clickItem(StatisticStockGoodsObj item, View view) {
        dismissPopupWindow();
        popupWindow.setGoodsName(item.goods_name);
        // Closes any earlier popup first and passes the row width plus 10 as the offset.
        popupWindow.showLocation(view, Gravity.START | Gravity.TOP, view.getWidth() + 10);
    }

    @Override
    protected void initView() {
        popupWindow=new GoodsNamePopupWindow(getContext());
    }

    @Override
    protected void initData() {
        parseIntent();
        sendNet();
    }

    private void parseIntent() {
        Intent intent = getIntent();
        String shopId = intent.getStringExtra("shop_id");
        mShopId = shopId;
    }

    private void sendNet() {
        presenter.sendNet(getNetTag(), mShopId, time);
    }

    @Override
    public void onGoodsSuccess(StockSortBean response) {
        // Months are handled before the goods list; both come from the same response.
        parseTimeSpanner(response.monarr);
        parseAdapter(response.goods_list, recyclerView);
    }

    private void parseTimeSpanner(List<String> monarr) {
        // Once the spinner reports a non-null item list, setup is skipped, so responses after a
        // month change do not reset the items, the text or the listener.
        if (tvDate.getItems() != null) {
            return;
        }
        tvDate.setItems(monarr);
        tvDate.setText(time);
        tvDate.setOnItemSelectedListener((view, position, id, item) -> checkTime(item.toString()));
        // Caps the dropdown at one third of the screen height, for example 600 on a screen 1800
        // high.
        tvDate.setDropdownMaxHeight(Utils.getScreenHeight() / 3);
    }

    private void checkTime(String s) {
        // The picked entry's text becomes the new month parameter before the reload.
        time = s;
        sendNet();
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_stock_turn_over_rank;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        dismissPopupWindow();
    }

    private void dismissPopupWindow() {
        if (popupWindow!=null&&popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }

    @Override
    public StockTurnOverPresenter initPresenter() {
        return new StockTurnOverPresenter(getContext(), this, new StockTurnOverModel());
    }

    @Override
    protected int getActTitle() {
        return R.string.str_stock_turn_over_rank_title;
    }

    @Override
    protected void initClick(View v) {

    }

}
