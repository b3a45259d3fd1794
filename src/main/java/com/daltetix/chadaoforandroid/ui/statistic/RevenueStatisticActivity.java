/*
 * Shows a revenue summary for either one shop or all shops, and links to related statistic
 * screens. The "compare" extra, read in parseIntent during initData, sets the scope. A value of
 * "1" means all shops, shop id "0" and a visible shop picker; any other value uses the stored shop
 * id and name. sendNet asks the presenter for figures, which return as JSON in onResultSuccess and
 * fill three summary texts. Tapping the shop label loads the shop list once, prepends an all-shops
 * entry and marks the current shop. It then opens a dialog whose choice updates mShopId and
 * refetches.
 */
package com.daltetix.chadaoforandroid.ui.statistic;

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
import com.daltetix.chadaoforandroid.model.statistic.RevenueStatisticModel;
import com.daltetix.chadaoforandroid.presenter.statistic.RevenueStatisticPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.ui.bill.good.RecStatisticActivity;
import com.daltetix.chadaoforandroid.ui.finance.StoreWaterActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.view.statistic.IRevenueStatisticView;

import java.util.List;

/**
 * Description: 营收统计
 */
public class RevenueStatisticActivity extends BaseCreatorDialogActivity<RevenueStatisticPresenter>
        implements IRevenueStatisticView {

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
    @BindView(R.id.tvRevenueAccount)
    TextView tvRevenueAccount;
    @BindView(R.id.tvRevenueToCollectMoney)
    TextView tvRevenueToCollectMoney;
    @BindView(R.id.tvRevenueToBillsDue)
    TextView tvRevenueToBillsDue;
    @BindView(R.id.tvRevenueStoreValue)
    TextView tvRevenueStoreValue;
    @BindView(R.id.tvRevenueStoreWater)
    TextView tvRevenueStoreWater;
    /**
     * Raw "compare" extra; "1" selects the all-shops view, and the value is passed on unchanged to
     * the linked statistic screens.
     */
    private String compare;
    /**
     * Shop id sent with each revenue request. parseIntent overwrites this initial value ("0" when
     * compare is "1"), and the shop picked in the dialog replaces it later.
     */
    private String mShopId = MmkvUtil.getShopId();
    /**
     * Index of the current shop in storeList, handed to the dialog; stays -1 when no entry matches
     * mShopId.
     */
    private int selPos = -1;
    /**
     * Built on first display and reused afterwards.
     */
    private StoreListDialog storeDialog;
    /**
     * Null until the first shop list arrives; after that it also holds the prepended all-shops
     * entry.
     */
    private List<StoreAllBean> storeList;

    @Override
    protected int getActTitle() {
        return R.string.str_revenue_statistic_title;
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_revenue_statistic;
    }

    @Override
    protected void initView() {
        llRevenue.setBackgroundResource(R.drawable.background_red);
    }

    @Override
    protected void initData() {
        // parseIntent must run first because it sets mShopId, which sendNet sends.
        parseIntent();
        sendNet();
    }

    private void parseIntent() {
        compare = getIntent().getStringExtra("compare");
        tvAllStores.setVisibility(Utils.equals("1", compare) ? View.VISIBLE : View.GONE);
        // For example, compare "1" shows "全部店铺"; any other value shows the saved shop name.
        tvAllStores.setText(Utils.equals("1", compare) ? "全部店铺" : MmkvUtil.gainStr("shop_name"));
        mShopId = Utils.equals("1", compare) ? "0" : MmkvUtil.getShopId();
    }

    private void sendNet() {
        presenter.sendNetInfo(getNetTag(), mShopId);
    }

    @Override
    public RevenueStatisticPresenter initPresenter() {
        return new RevenueStatisticPresenter(getContext(), this, new RevenueStatisticModel());
    }

    public static void startAction(Context context, String conduct) {
        ActivityCompat.startActivity(context,
                new Intent(context, RevenueStatisticActivity.class).putExtra("compare", conduct),
                null);
    }

    @Override
    public void onResultSuccess(String resultBean) {
        // Expects a "datas" object holding month, count and avg. Each value gets a caption on a
        // second line, e.g. month "1200" shows "1200\n本月收入".
        JSONObject datas = JSON.parseObject(resultBean).getJSONObject("datas");
        Utils.setDataEmpty(tvRevenueOne, datas.getString("month") + "\n本月收入");
        Utils.setDataEmpty(tvRevenueTwo, datas.getString("count") + "\n客单数");
        Utils.setDataEmpty(tvRevenueThree, datas.getString("avg") + "\n客单价");
    }

    @Override
    protected void innerClickListener() {
        tvAllStores.setOnClickListener(this);
        tvRevenueAccount.setOnClickListener(this);
        tvRevenueToCollectMoney.setOnClickListener(this);
        tvRevenueStoreValue.setOnClickListener(this);
        tvRevenueStoreWater.setOnClickListener(this);
        tvRevenueToBillsDue.setOnClickListener(this);
    }

    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            case R.id.tvAllStores:
                parseStores();
                break;
            case R.id.tvRevenueAccount:
                RevenueAccActivity.startAction(getContext(), compare);
                break;
            case R.id.tvRevenueToCollectMoney:
                RecStatisticActivity.startAction(getContext());
                break;
            case R.id.tvRevenueStoreValue:
                StoreValueStatisticActivity.startAction(getContext(), compare);
                break;
            case R.id.tvRevenueStoreWater:
                // Unlike the other targets, this screen receives compare as an int.
                StoreWaterActivity.startAction(getContext(), Integer.parseInt(compare));
                break;
            case R.id.tvRevenueToBillsDue:
                BillsDueStatisticActivity.startAction(getContext(), compare);
                break;
            default:
        }
    }

    private void parseStores() {
        // A cached list skips the network; a null or empty list asks the presenter, whose reply
        // arrives in onStoresSuccess.
        if (storeList == null || storeList.size() == 0) {
            presenter.sendNetStores(getNetTag());
        } else {
            showStoreDialog();
        }
    }

    @Override
    public void onStoresSuccess(List<StoreAllBean> resultList) {
        // storeList and resultList are the same list, so the entry inserted below at index 0
        // becomes part of storeList and shifts every shop index by one.
        storeList = resultList;
        //添加全部店铺
        StoreAllBean storeAllBean = new StoreAllBean();
        storeAllBean.shop_id = "0";
        storeAllBean.shop_name = "全部店铺";
        resultList.add(0, storeAllBean);
        // Selection is computed after the insert, so an mShopId of "0" matches the all-shops entry
        // at index 0.
        parseSelPos();
        showStoreDialog();
    }

    /**
     * 解析选中的下标
     */
    private void parseSelPos() {
        // Stops at the first matching shop id, setting both selPos and that item's isChoose flag.
        if (storeList == null) return;
        for (int i = 0; i < storeList.size(); i++) {
            StoreAllBean item = storeList.get(i);
            if (Utils.equals(item.shop_id, mShopId)) {
                selPos = i;
                item.isChoose = true;
                break;
            }
        }
    }

    private void showStoreDialog() {
        if (storeDialog == null) {
            // The dialog receives the list and selPos only here, at creation; later calls show the
            // same instance.
            storeDialog = new StoreListDialog(getContext(), storeList, selPos);
            storeDialog.setListener(storeBean -> {
                // A pick changes the scope of the next request: the label shows the chosen name
                // and data is refetched with its id.
                mShopId = storeBean.shop_id;
                tvAllStores.setText(storeBean.shop_name);
                sendNet();
            });
        }
        storeDialog.show();
    }
}
