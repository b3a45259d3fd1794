/*
 * Shows the store's package count, running count and package list, all from one request parsed
 * here with fastjson. A row opens MarketStateActivity for its bl_id, and the add button opens it
 * with an empty id. The manage button opens DiscountPackActivity and the statistic button opens
 * MarketingActivity. When a screen started with request code 1 answers 2, the whole index is
 * fetched again.
 */
package com.daltetix.chadaoforandroid.ui.market;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.DisPackInfoAdapter;
import com.daltetix.chadaoforandroid.bean.DiscountPackageListOBJ;
import com.daltetix.chadaoforandroid.model.market.MarketIndexModel;
import com.daltetix.chadaoforandroid.presenter.market.MarketIndexPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.statistic.market.MarketingActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.view.market.IMarketIndexView;

import java.util.List;

/**
 * @Description: 营销活动首页：优惠套餐数量、进行中数量和套餐列表
 */
public class MarketIndexActivity extends BaseAdapterActivity<DiscountPackageListOBJ, MarketIndexPresenter, DisPackInfoAdapter>
        implements IMarketIndexView {

    private TextView tvMarketBundlingCount, tvMarketBundlingRunning, tvMarketAddBundling, tvMarketStatistic, tvMarketManageBundling;
    private RecyclerView recyclerView;

    @Override
    protected DisPackInfoAdapter initAdapter(List<DiscountPackageListOBJ> list) {
        DisPackInfoAdapter adapter = new DisPackInfoAdapter(list, recyclerView);
        adapter.setOnItemClickListener((a, view, position) ->
                MarketStateActivity.startActionForResult(getActivity(), 1, ((DiscountPackageListOBJ) a.getItem(position)).bl_id));
        return adapter;
    }

    @Override
    protected void initView() {
        tvMarketBundlingCount = findViewById(R.id.tvMarketBundlingCount);
        tvMarketBundlingRunning = findViewById(R.id.tvMarketBundlingRunning);
        tvMarketAddBundling = findViewById(R.id.tvMarketAddBundling);
        tvMarketStatistic = findViewById(R.id.tvMarketStatistic);
        tvMarketManageBundling = findViewById(R.id.tvMarketManageBundling);
        recyclerView = findViewById(R.id.recyclerView);
    }

    @Override
    protected void initData() {
        sendNet();
    }

    private void sendNet() {
        // Always a refresh: each answer replaces the whole list.
        isRefresh = true;
        presenter.sendNet(getNetTag());
    }

    @Override
    public void onMarketSuccess(String result) {
        // The body is read as raw JSON; datas holds both counts and the list.
        JSONObject datas = JSON.parseObject(result).getJSONObject("datas");
        Utils.setData(tvMarketBundlingCount, datas.getString("bundling_count"));
        Utils.setData(tvMarketBundlingRunning, datas.getString("bundling_running"));
        // bundling_list is read as text and then parsed into DiscountPackageListOBJ rows.
        List<DiscountPackageListOBJ> list = JSON.parseArray(datas.getString("bundling_list"), DiscountPackageListOBJ.class);
        // The index answers the whole list at once, so there is no next page.
        hasMore = false;
        parseAdapter(list, recyclerView);
    }

    @Override
    protected void innerClickListener() {
        // All three buttons come back to initClick, which tells them apart by id.
        tvMarketAddBundling.setOnClickListener(this);
        tvMarketStatistic.setOnClickListener(this);
        tvMarketManageBundling.setOnClickListener(this);
    }

    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            case R.id.tvMarketAddBundling:
                // An empty bl_id with request code 0 opens the state screen for a new package.
                MarketStateActivity.startActionForResult(getActivity(), 0, "");
                break;
            case R.id.tvMarketStatistic:
                MarketingActivity.startAction(getContext(), "0");
                break;
            case R.id.tvMarketManageBundling:
                // Request code 1 as well, so a deletion there reloads this index.
                DiscountPackActivity.startActionForResult(getActivity());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // MarketStateActivity answers 2 after a save, DiscountPackActivity after a deletion.
        if (requestCode == 1 && resultCode == 2) {
            // Counts and list are both replaced, not only the list.
            sendNet();
        }
    }

    @Override
    public MarketIndexPresenter initPresenter() {
        return new MarketIndexPresenter(getContext(), this, new MarketIndexModel());
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_market_index;
    }

    @Override
    protected int getActTitle() {
        return R.string.str_market_title;
    }

    public static void startAction(Context context) {
        ActivityCompat.startActivity(context, new Intent(context, MarketIndexActivity.class), null);
    }
}
