/*
 * Shows a paged list of marketing events for one shop, filtered by one of three event types picked
 * with radio buttons. Each filter or store change starts again at page 1 and asks the presenter
 * for data. The presenter answers through onMarketInfoSuccess, which passes the page and the
 * hasmore flag to the base adapter logic. The store picker is shown only when the screen is
 * started with compare "1". Its list is fetched on the first click and cached in StoresHelper, and
 * a choice updates mShopId before reloading.
 */
package com.daltetix.chadaoforandroid.ui.statistic.market;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.MarketEventListBean;
import com.daltetix.chadaoforandroid.bean.MarketingBean;
import com.daltetix.chadaoforandroid.bean.StoreAllBean;
import com.daltetix.chadaoforandroid.dialog.StoreListDialog;
import com.daltetix.chadaoforandroid.model.statistic.market.MarketingModel;
import com.daltetix.chadaoforandroid.presenter.statistic.market.MarketingPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.statistic.helper.StoresHelper;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.view.statistic.market.IMarketingView;

import java.util.List;

public class MarketingActivity extends BaseAdapterActivity<MarketEventListBean, MarketingPresenter, MarketingActivity.MarketAdapter>
        implements IMarketingView, RadioGroup.OnCheckedChangeListener {

    /**
     * Starts as the shop id held by MmkvUtil and is replaced when a store is picked in the dialog.
     */
    private String mShopId = MmkvUtil.getShopId();
    /**
     * Event type sent to the server, "1" to "3" in radio-button order; it starts as "1" to match
     * the first button.
     */
    private String type = "1";

    private StoresHelper helper = new StoresHelper();

    @BindView(R.id.tvAllStores)
    TextView tvAllStores;
    @BindView(R.id.rbStateOne)
    RadioButton rbStateOne;
    @BindView(R.id.rbStateTwo)
    RadioButton rbStateTwo;
    @BindView(R.id.rbStateThree)
    RadioButton rbStateThree;
    @BindView(R.id.rgStateOne)
    RadioGroup rgStateOne;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected MarketAdapter initAdapter(List<MarketEventListBean> list) {
        MarketAdapter adapter = new MarketAdapter(list, recyclerView);
        // Reaching the end of the list asks for the next page without resetting curPage.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> sendNet(false));
        return adapter;
    }

    @Override
    protected void initView() {
        rbStateOne.setText("优惠套餐");
        rbStateTwo.setText("满减送");
        rbStateThree.setText("赠品");
    }

    @Override
    protected void initData() {
        parseIntent();
        sendNet(true);
    }

    private void parseIntent() {
        String compare = getIntent().getStringExtra("compare");
        // The store selector appears only when the caller passed compare "1"; its label starts as
        // the stored shop name, not the store list.
        tvAllStores.setVisibility(Utils.equals("1", compare) ? View.VISIBLE : View.GONE);
        tvAllStores.setText(MmkvUtil.gainStr("shop_name"));
    }

    /**
     * Sets the shared isRefresh flag before the request; a refresh sends page 1, while a load-more
     * sends whatever curPage holds.
     */
    private void sendNet(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            curPage = 1;
        }
        presenter.sendNetMarket(getNetTag(), mShopId, type, curPage);
    }

    @Override
    public void onMarketInfoSuccess(CommonResponse<MarketingBean> marketInfo) {
        // The page's events come from datas.event_list, and hasMore is updated before they are
        // handed on.
        hasMore = marketInfo.hasmore;
        parseAdapter(marketInfo.datas.event_list, recyclerView);
    }

    @Override
    protected void innerClickListener() {
        rgStateOne.setOnCheckedChangeListener(this);
        tvAllStores.setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each button maps to a type string; an unmatched id keeps the previous type, but the list
        // is still reloaded from page 1.
        switch (checkedId) {
            case R.id.rbStateOne:
                type = "1";
                break;
            case R.id.rbStateTwo:
                type = "2";
                break;
            case R.id.rbStateThree:
                type = "3";
                break;
        }
        sendNet(true);
    }

    @Override
    protected void initClick(View v) {
        if (v.getId() == R.id.tvAllStores) {
            showStoreDialog();
        }
    }

    private void showStoreDialog() {
        // When no stores are cached, the list is requested instead, and the dialog opens later
        // from onStoresSuccess; isRefresh is also set to true on this path.
        if (helper.isEmpty()) {
            isRefresh = true;
            presenter.sendNetStores(getNetTag());
        } else if (helper != null) {
            helper.showStoreDialog(getContext(), mShopId, listener);
        }
    }

    @Override
    public void onStoresSuccess(List<StoreAllBean> storesList) {
        if (helper != null && storesList != null) {
            // Passes false, so this screen's picker has no leading shop_id "0" entry.
            helper.setStoreList(storesList, false);
            helper.showStoreDialog(getContext(), mShopId, listener);
        }
    }

    /**
     * Picking a store switches mShopId, shows the store's name and reloads page 1 of the current
     * type.
     */
    private StoreListDialog.IChoiceStoreListener listener = new StoreListDialog.IChoiceStoreListener() {
        @Override
        public void onChoiceStore(StoreAllBean bean) {
            mShopId = bean.shop_id;
            tvAllStores.setText(bean.shop_name);
            sendNet(true);
        }
    };

    /**
     * Adapter that binds one event per row into item_market_action, with load-more turned on.
     */
    public static final class MarketAdapter extends BaseTeaAdapter<MarketEventListBean> {
        public MarketAdapter(List<MarketEventListBean> list, RecyclerView rv) {
            super(R.layout.item_market_action, list, rv, true);
        }

        @Override
        protected void initLoadModule(boolean isSet) {
            setLoadModule(isSet, true, false);
        }

        @Override
        protected void convert(BaseViewHolder holder, MarketEventListBean bean) {
            // event_state "0" and "1" each get their own label on a red or a yellow background;
            // every other value, null included, falls to the third label on black.
            if (TextUtils.equals("0", bean.event_state)) {
                holder.setText(R.id.tvAdapterMarketState, "未开始");
                holder.setBackgroundResource(R.id.tvAdapterMarketState, R.drawable.shape_red_btn);
            } else if (TextUtils.equals("1", bean.event_state)) {
                holder.setText(R.id.tvAdapterMarketState, "进行中");
                holder.setBackgroundResource(R.id.tvAdapterMarketState, R.drawable.shape_yellow_btn);
            } else {
                holder.setText(R.id.tvAdapterMarketState, "已结束");
                holder.setBackgroundResource(R.id.tvAdapterMarketState, R.drawable.shape_black_btn);
            }

            holder.setText(R.id.tvAdapterMarketName, bean.event_name);
            holder.setText(R.id.tvAdapterMarketNum, bean.event_sales);
        }
    }

    @Override
    public MarketingPresenter initPresenter() {
        return new MarketingPresenter(getContext(), this, new MarketingModel());
    }

    /**
     * Opens this screen; compare "1" makes the store selector visible.
     */
    public static void startAction(Context context, String compare) {
        ActivityCompat.startActivity(context, new Intent(context, MarketingActivity.class).putExtra("compare", compare), null);
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_market_action;
    }

    @Override
    protected int getActTitle() {
        return R.string.str_market_title;
    }
}
