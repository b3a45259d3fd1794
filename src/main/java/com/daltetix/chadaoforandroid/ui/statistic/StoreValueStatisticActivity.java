/*
 * Shows stored-value statistics for stores: three summary figures on top and a paged list of
 * members with their available balance and this month's stored value. Every load goes through
 * sendNet, which asks the presenter for one page using the current shop id, page and sort code.
 * The reply arrives in onStoreValuesSuccess, which fills the header only on a refresh and passes
 * the rows to parseAdapter. The sort buttons, the store dialog listener and the first load all
 * restart at page 1, while the adapter's load-more callback asks for the next page with the same
 * shop and sort.
 */
package com.daltetix.chadaoforandroid.ui.statistic;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.StatisticStockValueBean;
import com.daltetix.chadaoforandroid.bean.StatisticStockValueMemberBean;
import com.daltetix.chadaoforandroid.bean.StatisticStockValueTopBean;
import com.daltetix.chadaoforandroid.bean.StoreAllBean;
import com.daltetix.chadaoforandroid.dialog.StoreListDialog;
import com.daltetix.chadaoforandroid.model.statistic.StoreValueStatisticModel;
import com.daltetix.chadaoforandroid.presenter.statistic.StoreValueStatisticPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.main.member.StoreValueActivity;
import com.daltetix.chadaoforandroid.ui.statistic.helper.StoresHelper;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.view.statistic.IStoreValueStatisticView;

import java.util.List;

/**
 * Describe: 门店储值统计界面
 */
public class StoreValueStatisticActivity extends
        BaseAdapterActivity<StatisticStockValueMemberBean, StoreValueStatisticPresenter,
                StoreValueStatisticActivity.StoreValuesAdapter>
        implements IStoreValueStatisticView {
    @BindView(R.id.tvAllStores)
    TextView tvAllStores;
    @BindView(R.id.tvStatisticStoreValueOne)
    TextView tvStatisticStoreValueOne;
    @BindView(R.id.tvStatisticStoreValueTwo)
    TextView tvStatisticStoreValueTwo;
    @BindView(R.id.tvStatisticStoreValueThree)
    TextView tvStatisticStoreValueThree;
    @BindView(R.id.rbUseStoreValue)
    RadioButton rbUseStoreValue;
    @BindView(R.id.rbNowMonthStoreValue)
    RadioButton rbNowMonthStoreValue;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Shop whose figures are requested. parseIntent overwrites this saved value before the first
     * load, and the store dialog listener replaces it when another store is picked.
     */
    private String mShopId = MmkvUtil.getShopId();
    /**
     * 1、2 按可用储值排序
     * 3、4 按本月储值排序
     */
    private String sort = "1";
    /**
     * Holds the store list for the picker; onStoresSuccess fills it when the dialog is first asked
     * for.
     */
    private StoresHelper helper = new StoresHelper();

    @Override
    protected StoreValuesAdapter initAdapter(List<StatisticStockValueMemberBean> list) {
        final StoreValuesAdapter adapter = new StoreValuesAdapter(list, recyclerView);
        // Scrolling to the end requests more without resetting curPage, so shop and sort stay as
        // they are.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> sendNet(false));
        // A tapped row opens that member's stored-value screen, keyed by the member id.
        adapter.setOnItemClickListener((adapter1, view, position) ->
                itemClick((StatisticStockValueMemberBean) adapter1.getItem(position)));
        return adapter;
    }

    private void itemClick(StatisticStockValueMemberBean item) {
        StoreValueActivity.startAction(getContext(),item.id);
    }

    @Override
    protected void initData() {
        parseIntent();
        sendNet(true);
    }

    private void parseIntent() {
        final String compareState =
                getIntent().getStringExtra("compare");
        // Only compare "1" shows the store label, and that label is the only way to open the store
        // picker. For any other value the view is gone and the label holds the saved shop name.
        tvAllStores.setVisibility(Utils.equals("1", compareState) ? View.VISIBLE : View
                .GONE);
        tvAllStores.setText(
                Utils.equals("1", compareState) ? "全部店铺" :
                        MmkvUtil.gainStr("shop_name"));
        // With compare "1" the request shop id is "0" and the label reads all stores. Any other
        // value, including a missing extra, uses the saved shop id.
        mShopId = Utils.equals("1", compareState) ? "0" :
                MmkvUtil.getShopId();
    }

    @Override
    protected void initView() {

    }

    /**
     * A refresh sets curPage back to 1 and marks isRefresh, which onStoreValuesSuccess reads to
     * decide whether to rewrite the header. A load-more call keeps the current page.
     */
    private void sendNet(boolean refresh) {
        this.isRefresh = refresh;
        if (refresh) {
            curPage = 1;
        }
        presenter.sendNetStoreValues(getNetTag(), mShopId, curPage, sort);
    }

    @Override
    public void onStoreValuesSuccess(CommonResponse<StatisticStockValueBean> response) {
        hasMore = response.hasmore;
        final StatisticStockValueBean bean = response.datas;
        final StatisticStockValueTopBean stat = bean.stat;
        // The summary figures are rewritten on every refresh, so paging leaves the header as it
        // was.
        if (isRefresh) {
            tvStatisticStoreValueOne.setText(String.format("%s\n当前储值总额", stat.moneys));
            tvStatisticStoreValueTwo.setText(String.format("%s\n本月储值人数", stat.count));
            tvStatisticStoreValueThree.setText(String.format("%s\n本月储值额",
                    stat.month_balance));
        }
        // The row list is passed on as it is for both refresh and load-more replies.
        parseAdapter(bean.sors_member_list, recyclerView);
    }

    @Override
    protected void innerClickListener() {
        tvAllStores.setOnClickListener(this);
        rbUseStoreValue.setOnClickListener(this);
        rbNowMonthStoreValue.setOnClickListener(this);
    }

    @Override
    protected void initClick(View view) {
        switch (view.getId()) {
            case R.id.tvAllStores://全部店铺
                showStoreDialog();
                break;
            case R.id.rbNowMonthStoreValue://本月储值
                monthUseStores();
                break;
            case R.id.rbUseStoreValue://可用储值
                useStores();
                break;
            default:
                break;
        }
    }

    /**
     * Toggles the month sort between "4" and "3", and any sort other than "4" gives "4". Example:
     * from sort "1" the first tap gives "4" and the next tap gives "3". The other button's label
     * is reset to its plain text, so only one button shows a direction marker.
     */
    private void monthUseStores() {
        rbUseStoreValue.setText("可用储值");
        if (TextUtils.equals("4", sort)) {
            sort = "3";
            rbNowMonthStoreValue.setText("本月储值\u039b");
        } else {
            sort = "4";
            rbNowMonthStoreValue.setText("本月储值V");
        }
        sendNet(true);
    }

    /**
     * Each tap flips between sort "1" and "2", and any other sort gives "1". Every tap reloads
     * from page 1, so the header figures are updated as well.
     */
    private void useStores() {
        rbNowMonthStoreValue.setText("本月储值");
        if (TextUtils.equals("1", sort)) {
            sort = "2";
            rbUseStoreValue.setText("可用储值\u039b");
        } else {
            sort = "1";
            rbUseStoreValue.setText("可用储值V");
        }
        sendNet(true);
    }

    /**
     * When the helper reports empty, the store list is requested and the dialog opens once
     * onStoresSuccess delivers it. Otherwise the dialog opens straight from the held list, with
     * the current shop id passed in.
     */
    private void showStoreDialog() {
        if (helper.isEmpty()) {
            presenter.sendNetStores(getNetTag());
        } else {
            if (helper != null) {
                helper.showStoreDialog(getContext(), mShopId, listener);
            }
        }
    }

    /**
     * A null list opens nothing. Otherwise the list is stored in the helper before the dialog
     * opens, so later taps can skip the request.
     */
    @Override
    public void onStoresSuccess(List<StoreAllBean> list) {
        if (helper != null && list != null) {
            helper.setStoreList(list, true);
            helper.showStoreDialog(getContext(), mShopId, listener);
        }
    }

    @Override
    protected int getActTitle() {
        return R.string.str_store_value_statistic_title;
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_store_value_statistic;
    }

    @Override
    public StoreValueStatisticPresenter initPresenter() {
        return new StoreValueStatisticPresenter(getContext(), this, new StoreValueStatisticModel());
    }

    /**
     * Pass "1" as compareState for the all-stores view with the store picker. Any other value, or
     * null, opens the saved shop only.
     */
    public static void startAction(Context context,String compareState) {
        ActivityCompat.startActivity(context,
                new Intent(context,StoreValueStatisticActivity.class)
                .putExtra("compare",compareState),
                null);
    }

    /**
     * Picking a store switches the shop id and the label, then reloads page 1 so the header
     * figures match the new store.
     */
    private StoreListDialog.IChoiceStoreListener listener = bean -> {
        mShopId = bean.shop_id;
        tvAllStores.setText(bean.shop_name);
        sendNet(true);
    };

    /**
     * Static, so it holds no implicit reference to the activity; row clicks and load-more are
     * wired up in initAdapter.
     */
    public static final class StoreValuesAdapter extends BaseTeaAdapter<StatisticStockValueMemberBean> {

        public StoreValuesAdapter(@Nullable List<StatisticStockValueMemberBean> data, RecyclerView
                recyclerView) {
            super(R.layout.item_store_values, data, recyclerView, true);
        }

        @Override
        protected void initLoadModule(boolean isLoad) {
            setLoadModule(isLoad, true, false);
        }

        @Override
        protected void convert(BaseViewHolder helper, StatisticStockValueMemberBean item) {
            // The rank column is the adapter position plus one, so the first row shows 1. Balance
            // and this month's total are formatted with NumberUtil.getNoZeroCurrency.
            helper.setText(R.id.tvAdapterStaticMemberNumber, "" + (helper.getAdapterPosition() +
                    1));
            helper.setText(R.id.tvAdapterStaticMemberName, item.member_name);
            helper.setText(R.id.tvAdapterStaticMemberUse, NumberUtil.getNoZeroCurrency(item
                    .balance));
            helper.setText(R.id.tvAdapterStaticMemberNowMonth,
                    NumberUtil.getNoZeroCurrency(item.total));
        }
    }
}
