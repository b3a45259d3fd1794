/*
 * Shows stock figures for one store and lets the user switch stores or open the comparison and
 * turnover-ranking screens for the current store. initData reads the intent's compare flag, then
 * asks the presenter for stock data for mShopId, and onStockPageInfoSuccess fills three header
 * views. The store button fetches the store list once into the StoresHelper and shows a dialog. A
 * chosen store replaces mShopId and triggers a new stock request, so the child screens always get
 * the store that is current when clicked.
 */
package com.daltetix.chadaoforandroid.ui.statistic.stock_analyse;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.StoreAllBean;
import com.daltetix.chadaoforandroid.dialog.StoreListDialog;
import com.daltetix.chadaoforandroid.model.statistic.stock_analyse.StockAnalyseModel;
import com.daltetix.chadaoforandroid.presenter.statistic.stock_analyse.StockAnalysePresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.ui.statistic.helper.StoresHelper;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.view.statistic.stock_analyse.IStockAnalyseView;

import java.util.List;

/**
 * <pre>
 *     desc   : 进销存主页
 * </pre>
 */
public class StockAnalyseActivity extends BaseCreatorDialogActivity<StockAnalysePresenter> implements
        IStockAnalyseView {

    @BindView(R.id.tvAllStores)
    TextView tvAllStores;
    @BindView(R.id.tvRevenueOne)
    TextView tvRevenueOne;
    @BindView(R.id.tvRevenueTwo)
    TextView tvRevenueTwo;
    @BindView(R.id.tvRevenueThree)
    TextView tvRevenueThree;
    @BindView(R.id.llRevenue)
    LinearLayout llRevenue;
    @BindView(R.id.tvStockCompare)
    TextView tvStockCompare;
    @BindView(R.id.tvStockTurnOver)
    TextView tvStockTurnOver;

    /**
     * Starts as the stored shop id and is overwritten by a store picked in the dialog; every later
     * request and child screen uses the current value.
     */
    private String mShopId = MmkvUtil.getShopId();//门店id
    /**
     * Holds the store list after the first fetch so the dialog can be reopened without another
     * request.
     */
    private StoresHelper helper = new StoresHelper();

    /**
     * The compare value travels as a string; only "1" makes the store selector visible, as
     * parseIntent shows.
     */
    public static void startAction(Context context, String compare) {
        Intent intent = new Intent(context, StockAnalyseActivity.class);
        intent.putExtra("compare", compare);
        ActivityCompat.startActivity(context, intent, null);
    }

    @Override
    protected void initView() {
        llRevenue.setBackgroundResource(R.drawable.background_sky);
    }

    @Override
    protected void initData() {
        parseIntent();
        sendNet();
    }

    private void parseIntent() {
        String compare = getIntent().getStringExtra("compare");
        // Any value other than "1", including a missing extra that reads as null, hides the store
        // selector.
        tvAllStores.setVisibility(Utils.equals("1", compare) ? View.VISIBLE : View.GONE);
        tvAllStores.setText(MmkvUtil.gainStr("shop_name"));
    }

    private void sendNet() {
        presenter.sendNetStock(getNetTag(), mShopId);
    }

    @Override
    public void onStockPageInfoSuccess(String result) {
        // Expects a datas object holding this_storage, storage_count and worth; each view gets the
        // value on the first line and its label on the second, so a this_storage of 120 is shown
        // as 120 above 当前库存.
        JSONObject o = JSON.parseObject(result);
        JSONObject datas = o.getJSONObject("datas");
        tvRevenueOne.setText(String.format("%s\n当前库存", datas.getString("this_storage")));
        tvRevenueTwo.setText(String.format("%s\n库存种类", datas.getString("storage_count")));
        tvRevenueThree.setText(String.format("%s\n库存价值", datas.getString("worth")));
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_stock_analyse_index;
    }

    @Override
    protected void innerClickListener() {
        tvAllStores.setOnClickListener(this);
        tvStockCompare.setOnClickListener(this);
        tvStockTurnOver.setOnClickListener(this);
    }

    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            case R.id.tvAllStores://选择门店
                showStoreDialog();
                break;
            case R.id.tvStockCompare://进销存比较
                StockCompareActivity.startAction(getContext(), mShopId);
                break;
            case R.id.tvStockTurnOver://周转率排名
                StockTurnOverActivity.startAction(getContext(), mShopId);
                break;
        }
    }

    private void showStoreDialog() {
        // On the first tap the stores are requested and the dialog opens later from
        // onStoresSuccess; later taps reuse the cached list.
        if (helper.isEmpty()) {//没有数据
            presenter.sendNetStores(getNetTag());
        } else {//有数据
            if (helper != null) {
                helper.showStoreDialog(getContext(), mShopId,listener);
            }
        }
    }

    /**
     * Updates mShopId and the label before re-requesting, so the new figures and any child screen
     * opened afterwards use the chosen store.
     */
    private StoreListDialog.IChoiceStoreListener listener = new StoreListDialog.IChoiceStoreListener() {
        @Override
        public void onChoiceStore(StoreAllBean bean) {
            mShopId = bean.shop_id;
            tvAllStores.setText(bean.shop_name);
            sendNet();
        }
    };

    @Override
    public void onStoresSuccess(List<StoreAllBean> stores) {
        // A null list is ignored and no dialog is shown for that response.
        if (helper != null
                && stores != null) {
            helper.setStoreList(stores, false);
            helper.showStoreDialog(getContext(), mShopId,listener);
        }
    }

    @Override
    public StockAnalysePresenter initPresenter() {
        return new StockAnalysePresenter(getContext(), this, new StockAnalyseModel());
    }

    @Override
    protected int getActTitle() {
        return R.string.str_stock_analyse_title;
    }

}
