/*
 * Shows the statistics tab: a header with the "today", "month", "total" and "count" figures and an
 * optional personal performance row, above a grid of report entries read from asset JSON.
 * initData, onRefresh and every re-show of the tab ask StatisticIndexPresenter for the summary.
 * onStatisticInfoSuccess stores the compare and order_buy flags, fills the header, then rebuilds
 * the grid. compare decides whether the entries from statistic_compare.json are added, and it is
 * passed on to most report screens. While the pull-to-refresh spinner runs, taps on the header and
 * on the grid are ignored.
 */
package com.daltetix.chadaoforandroid.fragment.main.statistic;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.AppUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.StatisticBean;
import com.daltetix.chadaoforandroid.decoration.HeadGridSpacingItemDecoration;
import com.daltetix.chadaoforandroid.fragment.base.BaseAdapterFragment;
import com.daltetix.chadaoforandroid.fragment.base.RecyclerViewInit;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.frag.main.statistic.StatisticIndexModel;
import com.daltetix.chadaoforandroid.presenter.frag.statistic.StatisticIndexPresenter;
import com.daltetix.chadaoforandroid.ui.finance.StoreWaterActivity;
import com.daltetix.chadaoforandroid.ui.statistic.IndividualAccActivity;
import com.daltetix.chadaoforandroid.ui.statistic.ProfitStatisticActivity;
import com.daltetix.chadaoforandroid.ui.statistic.RevenueStatisticActivity;
import com.daltetix.chadaoforandroid.ui.statistic.StoreContrastActivity;
import com.daltetix.chadaoforandroid.ui.statistic.achieve.AchieveContractActivity;
import com.daltetix.chadaoforandroid.ui.statistic.good_analyse.GoodsAnalyseActivity;
import com.daltetix.chadaoforandroid.ui.statistic.market.MarketingActivity;
import com.daltetix.chadaoforandroid.ui.statistic.member_analyse.MemberAnalyseActivity;
import com.daltetix.chadaoforandroid.ui.statistic.order_analyse.OrderGoodAnalyseActivity;
import com.daltetix.chadaoforandroid.ui.statistic.staff_analyse.StaffAnalyseActivity;
import com.daltetix.chadaoforandroid.ui.statistic.stock_analyse.StockAnalyseActivity;
import com.daltetix.chadaoforandroid.utils.FileUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.view.frag.statistic.IStatisticIndexView;

import java.util.List;

public class StatisticFragment extends BaseAdapterFragment<StatisticBean, StatisticFragment.StatisticAdapter, StatisticIndexPresenter>
        implements IStatisticIndexView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    /**
     * Holds "0" until a reply sets it, and onHiddenChanged sets it back to "0" before reloading;
     * "1" adds the comparison entries to the grid.
     */
    private String compare = "0";
    /**
     * The order_buy value, passed only to the order statistics screen.
     */
    private String buyAuth;
    //----head view--------------
    private View headView;
    private TextView tvStatisticNowMoney;
    private TextView tvStatisticNowMonthMoney;
    private TextView tvStatisticRechargeMoney;
    private TextView tvStatisticMemberNumber;
    private AppCompatImageView ivStatisticPersonSelfPic;
    /**
     * Shown only when the reply's deeds value is "1".
     */
    private LinearLayout llStatisticPersonSelf;

    /**
     * Skips the base loading indicator while the swipe spinner is already running, so a refresh
     * shows one indicator; it shows nothing at all if refresh is not yet bound.
     */
    @Override
    public void showLoading() {
        if (refresh != null) {
            if (!refresh.isRefreshing()) {
                super.showLoading();
            }
        }
    }

    /**
     * Stops the base indicator and the swipe spinner, so whichever one the request started is
     * cleared.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        if (refresh != null) {
            if (refresh.isRefreshing()) refresh.setRefreshing(false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads each time the tab becomes visible; turning the spinner on first makes
        // showLoading skip the base indicator and makes clicks ignored until hideLoading.
        if (!hidden) {
            // Reset so the previous reply's flag is not used while the new one is pending.
            compare = "0";
            refresh.setRefreshing(true);
            sendNet();
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.layout_statistic_frag;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, Unbinder unbinder) {
        recyclerView = this.initRecyclerView(recyclerView);
        refresh.setOnRefreshListener(this);
        // Must run before initAdapter, which adds headView to the adapter.
        parseHeadView();
    }

    private void parseHeadView() {
        // Inflated with recyclerView as parent only for layout params and not attached (false);
        // the adapter adds it as its header.
        headView = LayoutInflater.from(getProxyActivity()).inflate(R.layout.head_statistic_view, recyclerView, false);
        tvStatisticNowMoney = headView.findViewById(R.id.tvStatisticNowMoney);
        tvStatisticNowMonthMoney = headView.findViewById(R.id.tvStatisticNowMonthMoney);
        tvStatisticRechargeMoney = headView.findViewById(R.id.tvStatisticRechargeMoney);
        tvStatisticMemberNumber = headView.findViewById(R.id.tvStatisticMemberNumber);
        llStatisticPersonSelf = headView.findViewById(R.id.llStatisticPersonSelf);
        LinearLayout llYingyan = headView.findViewById(R.id.llStatisticNowMoney);
        ivStatisticPersonSelfPic = headView.findViewById(R.id.ivStatisticPersonSelfPic);
        // Both header rows use this fragment as their listener; initClick tells them apart by id.
        llStatisticPersonSelf.setOnClickListener(this);
        llYingyan.setOnClickListener(this);
    }

    @Override
    protected StatisticIndexPresenter initPresenter() {
        return new StatisticIndexPresenter(this.getProxyActivity(), this, new StatisticIndexModel());
    }

    @Override
    protected void initData() {
        sendNet();
    }

    private void sendNet() {
        presenter.sendNetStatisticInfo(getNetTag());
    }

    @Override
    public void onStatisticInfoSuccess(String json) {
        // compare is stored before parseLists runs, because parseLists reads it to pick the
        // entries.
        JSONObject jsonObject = JSON.parseObject(json).getJSONObject("datas");
        compare = jsonObject.getString("compare");
        buyAuth = jsonObject.getString("order_buy");
        parseHeadState(jsonObject);
        parseLists();
    }

    /**
     * The three lower labels put a caption and the value on two lines through "\n"; "today" is set
     * on its own, with no caption.
     */
    private void parseHeadState(JSONObject jsonObject) {
        String deeds = jsonObject.getString("deeds");
        String avatar = jsonObject.getString("avatar");
        tvStatisticNowMoney.setText(jsonObject.getString("today"));
        Utils.setData(tvStatisticNowMonthMoney, "店铺本月营收\n" + jsonObject.getString("month"));
        Utils.setData(tvStatisticRechargeMoney, "公司储值总额\n" + jsonObject.getString("total"));
        Utils.setData(tvStatisticMemberNumber, "公司会员总数\n" + jsonObject.getString("count"));
        // deeds "1" shows the row and loads the avatar with Glide's disk cache off
        // (DiskCacheStrategy.NONE); any other value hides the row.
        if (TextUtils.equals("1", deeds)) {
            //个人绩效
            llStatisticPersonSelf.setVisibility(View.VISIBLE);
            GlideUtil.glidePlaceHolder(getProxyActivity(), avatar, R.drawable.picture_image_placeholder, true, DiskCacheStrategy.NONE, ivStatisticPersonSelfPic);
        } else {
            //不显示
            llStatisticPersonSelf.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the base entries from statistic.json each time. When compare is "1", the entries of
     * statistic_compare.json are appended after them. For example, with 8 base entries and 2
     * comparison entries, the grid shows 10 cells for "1" and 8 otherwise.
     */
    private void parseLists() {
        List<StatisticBean> lists = JsonParseHelper.fromJsonArray(FileUtil.formAssetFile("statistic.json"), StatisticBean.class).datas;
        if (TextUtils.equals("1", compare)) {
            List<StatisticBean> tempBeanList = JsonParseHelper.fromJsonArray(FileUtil.formAssetFile("statistic_compare.json"), StatisticBean.class).datas;
            lists.addAll(tempBeanList);
        }
        this.parseAdapter(lists, recyclerView, false);
    }

    @Override
    protected RecyclerViewInit getRecyclerViewInitClient() {
        // Each RecyclerView given to this client gets a fixed size and the header-aware grid
        // spacing, and is then handed back.
        return view -> {
            view.setHasFixedSize(true);
            view.addItemDecoration(new HeadGridSpacingItemDecoration(getProxyActivity()));
            return view;
        };
    }

    @Override
    protected StatisticAdapter initAdapter(List<StatisticBean> datas) {
        // Builds a new adapter over datas with headView as its header; a tap on an item passes
        // that item's bean to itemClick.
        StatisticAdapter adapter = new StatisticAdapter(datas, recyclerView);
        adapter.addHeaderView(headView);
        adapter.setOnItemClickListener((adapter1, view, position) -> itemClick((StatisticBean) adapter1.getItem(position)));
        return adapter;
    }

    private void itemClick(StatisticBean bean) {
        // Ignored while refreshing, since compare may still hold the reset "0".
        if (refresh.isRefreshing()) {
            return;
        }
        // Dispatch is on the display name from the asset JSON, so an entry name must match a case
        // label exactly; a name with no match does nothing.
        switch (bean.name) {
            case "业绩对比":
                AchieveContractActivity.startAction(getContext(), compare);
                break;
            case "利润统计":
                ProfitStatisticActivity.startAction(getContext(), compare);
                break;
            case "员工统计":
                StaffAnalyseActivity.startAction(getContext(), compare);
                break;
            case "营收统计":
                RevenueStatisticActivity.startAction(getContext(), compare);
                break;
            case "商品分析":
                GoodsAnalyseActivity.startAction(getContext(), compare);
                break;
            case "会员统计":
                MemberAnalyseActivity.startAction(getContext(), compare);
                break;
            case "订货统计":
                // The only screen that also receives buyAuth.
                OrderGoodAnalyseActivity.startAction(getContext(), compare, buyAuth);
                break;
            case "营销活动":
                MarketingActivity.startAction(getContext(), compare);
                break;
            case "库存分析":
                StockAnalyseActivity.startAction(getContext(), compare);
                break;
            case "店铺对比":
                // The one screen here that takes no compare flag.
                StoreContrastActivity.startAction(getContext());
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The swipe has already turned the spinner on, so showLoading does not add the base
        // indicator.
        sendNet();
    }

    @Override
    protected void initClick(View view) {
        // Header taps are dropped while the spinner runs; the null check covers clicks before
        // refresh is bound.
        if (refresh != null) {
            if (refresh.isRefreshing()) return;
        }
        switch (view.getId()) {
            case R.id.llStatisticNowMoney:
                //营收明细
                StoreWaterActivity.startAction(getProxyActivity(), Integer.parseInt(compare));
                break;
            case R.id.llStatisticPersonSelf:
                //个人绩效
                IndividualAccActivity.startAction(getContext());
                break;
            default:
                break;
        }
    }

    @Override
    protected int getActTitle() {
        return R.string.str_frg_statistic_title;
    }

    /**
     * Grid adapter for the report entries; each cell shows the entry's name and an icon looked up
     * by picName.
     */
    public static final class StatisticAdapter extends BaseTeaAdapter<StatisticBean> {

        public StatisticAdapter(List<StatisticBean> model, RecyclerView recyclerView) {
            super(R.layout.item_homefrg, model, recyclerView, false);
        }

        @Override
        protected void initLoadModule(boolean enableLoadMore) {
            this.setLoadModule(enableLoadMore, false, false);
        }

        @Override
        protected void convert(BaseViewHolder helper, StatisticBean item) {
            // The width of 1 in "%1s" leaves any non-empty name unchanged.
            helper.setText(R.id.tvItemHomeName, String.format("%1s", item.name));
            Resources res = Utils.getResource();
            // picName is looked up as a mipmap in the app's own package; getIdentifier returns 0
            // when no such resource exists.
            int picId = res.getIdentifier(item.picName, "mipmap", AppUtils.getAppPackageName());
            // Glide caches the decoded resource on disk (DiskCacheStrategy.RESOURCE).
            GlideUtil.glideDefaultLoader(getContext(), picId, true, DiskCacheStrategy.RESOURCE, helper.getView(R.id.ivItemHomePic));
        }
    }
}
