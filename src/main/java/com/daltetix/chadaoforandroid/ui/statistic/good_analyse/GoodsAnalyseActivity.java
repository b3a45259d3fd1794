/*
 * Shows a paged goods ranking for one month and one shop, either by sales quantity, by sales
 * amount, or as unsold goods with their stock, chosen by a radio group. initData reads the
 * "compare" extra to pick the all-shop view (shop id "0") or the stored shop, then requests page
 * 1. Month arrows, the month picker, the store dialog and radio changes all reload page 1 through
 * sendNet(true), while load-more calls sendNet(false). Presenter callbacks fill the header and
 * list (onGoodsSuccess) or cache the store list and open the chooser (onStoresSuccess). The
 * adapter reads the activity's state field to decide which value each row shows.
 */
package com.daltetix.chadaoforandroid.ui.statistic.good_analyse;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.GoodsAnalyseBean;
import com.daltetix.chadaoforandroid.bean.SimpleGoodsBean;
import com.daltetix.chadaoforandroid.bean.StoreAllBean;
import com.daltetix.chadaoforandroid.dialog.StoreListDialog;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.statistic.good_analyse.GoodAnalyseModel;
import com.daltetix.chadaoforandroid.presenter.statistic.good_analyse.GoodAnalysePresenter;
import com.daltetix.chadaoforandroid.timepick.TimePickerHelper;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.statistic.DeriveActivity;
import com.daltetix.chadaoforandroid.ui.statistic.helper.StoresHelper;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.TimeUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.view.statistic.good_analyse.IGoodAnalyseView;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 商品分析
 */
public class GoodsAnalyseActivity extends BaseAdapterActivity<SimpleGoodsBean, GoodAnalysePresenter,
        GoodsAnalyseActivity.GoodsAnalyseAdapter> implements IGoodAnalyseView, RadioGroup.OnCheckedChangeListener {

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
    @BindView(R.id.tvChooseLastTime)
    TextView tvChooseLastTime;
    @BindView(R.id.tvChooseNowTime)
    TextView tvChooseNowTime;
    @BindView(R.id.tvChooseNextTime)
    TextView tvChooseNextTime;
    @BindView(R.id.tvGoodsAnalyseLeft)
    TextView tvGoodsAnalyseLeft;
    @BindView(R.id.tvGoodsAnalyseRight)
    TextView tvGoodsAnalyseRight;
    @BindView(R.id.recyclerView)
    GlideStateRecyclerView recyclerView;

    /**
     * Starting month text comes from date2String without the YEAR_MONTH pattern that every later
     * change uses; arrows, picker and requests all start from it.
     */
    private String time = TimeUtil.date2String(new Date());
    /**
     * Defaults from stored values; parseIntent overwrites both shop fields before the first
     * request.
     */
    private String mShopId = MmkvUtil.getShopId();
    private String mShopName = MmkvUtil.gainStr("shop_name");
    /**
     * Ranking kind sent with sales requests: "1" for quantity, "2" for amount; the unsold tab
     * leaves it as it was.
     */
    private String type = "1";
    /**
     * Mirrors the checked radio button: 0 quantity, 1 amount, 2 unsold; read by clickItem and by
     * the adapter's convert.
     */
    private int state = 0;
    private String mCompare;
    /**
     * Store cache, empty until the first onStoresSuccess fills it.
     */
    private StoresHelper helper = new StoresHelper();

    @Override
    protected GoodsAnalyseAdapter initAdapter(List<SimpleGoodsBean> data) {
        GoodsAnalyseAdapter adapter = new GoodsAnalyseAdapter(data, recyclerView);
        // Load-more requests the next page without resetting curPage to 1, so rows are appended
        // rather than replaced.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> sendNet(false));
        adapter.setOnItemClickListener((adapter1, view, position) -> clickItem((SimpleGoodsBean) adapter1.getItem(position)));
        return adapter;
    }

    private void clickItem(SimpleGoodsBean item) {
        // Only the two sales rankings open the single-goods screen, and the unsold tab ignores
        // taps; the current shop, compare flag and month are passed so that screen shows the same
        // scope.
        if (state == 0 || state == 1) {
            GoodSingleAnalyseActivity.startAction(getContext(), mShopId, mShopName, mCompare, time, item.cg_id);
        }
    }

    @Override
    protected void initView() {
        rbStateOne.setText("按销量排行");
        rbStateTwo.setText("按销售额排行");
        rbStateThree.setText("滞销商品");

        // Shows the starting month between the two arrows.
        tvChooseNowTime.setText(time);

    }

    @Override
    protected void initData() {
        // parseIntent must run before the first sendNet so the request already uses the shop
        // chosen by the compare extra.
        parseIntent();
        sendNet(true);
    }

    private void parseIntent() {
        mCompare = getIntent().getStringExtra("compare");
        // Compare "1" means the all-shop view: the store chooser is shown, shop id is "0" and the
        // name is "全部店铺"; any other value hides the chooser and uses the stored shop.
        tvAllStores.setVisibility(Utils.equals("1", mCompare) ? View.VISIBLE : View.GONE);
        mShopId = Utils.equals("1", mCompare) ? "0" : MmkvUtil.getShopId();
        mShopName = Utils.equals("1", mCompare) ?
                "全部店铺" : MmkvUtil.gainStr("shop_name");
        tvAllStores.setText(mShopName);
    }

    private void sendNet(boolean isRefresh) {
        // Stored for onGoodsSuccess, which rewrites the header only on a refresh; a refresh also
        // restarts paging at 1.
        this.isRefresh = isRefresh;
        if (isRefresh){
            curPage = 1;
        }
        // The unsold tab has its own request with no ranking type; both sales tabs share one
        // request that sends type.
        if (rbStateThree.isChecked()) {
            presenter.sendNetPoorGoods(getNetTag(), mShopId, time, curPage);
        } else {
            presenter.sendNetSalesGoods(getNetTag(), mShopId, type, time, curPage);
        }
    }

    @Override
    public void onGoodsSuccess(CommonResponse<GoodsAnalyseBean> response) {
        // hasMore is kept for the base class's paging before the page is handed to parseAdapter.
        hasMore = response.hasmore;
        GoodsAnalyseBean datas = response.datas;
        // Header text is set only on refresh, so appended pages leave it as the first page set it.
        if (isRefresh) {
            initChangePageState(datas.count);
        }
        parseAdapter(datas.goods_list,recyclerView);
    }

    private void initChangePageState(String count) {
        // Wording follows the checked button; for count "12": "总计：12件" on the quantity tab, "总计：¥
        // 12" on the amount tab, "无销量商品：12种" on the unsold tab.
        if (rbStateOne.isChecked()) {
            setData("总计：" + count + "件", "销售数量 V");
        } else if (rbStateTwo.isChecked()) {
            setData("总计：¥ " + count, "销售额 V");
        } else {
            setData("无销量商品：" + count + "种", "库存量 V");
        }
    }

    private void setData(String date, String sales) {
        tvGoodsAnalyseLeft.setText(date);
        tvGoodsAnalyseRight.setText(sales);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // state and type are updated before the reload so the request and the adapter's bind use
        // the new tab.
        switch (checkedId) {
            case R.id.rbStateOne:
                state = 0;
                type = "1";
                break;
            case R.id.rbStateTwo:
                state = 1;
                type = "2";
                break;
            case R.id.rbStateThree:
                state = 2;
                break;
        }
        // Any tab change reloads page 1, including a change made by setChecked in the store
        // listener.
        sendNet(true);
    }

    @Override
    protected void innerClickListener() {
        rgStateOne.setOnCheckedChangeListener(this);
        tvAllStores.setOnClickListener(this);
        tvChooseLastTime.setOnClickListener(this);
        tvChooseNowTime.setOnClickListener(this);
        tvChooseNextTime.setOnClickListener(this);
    }

    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            case R.id.tvAllStores:
                showStoreDialog();
                break;
            case R.id.tvChooseLastTime:
                // The left and right arrows shift the month with getLastMonth and getPreMonth in
                // YEAR_MONTH format, show it, and reload page 1.
                time = TimeUtil.getLastMonth(time, TimeUtil.YEAR_MONTH);
                tvChooseNowTime.setText(time);
                sendNet(true);
                break;
            case R.id.tvChooseNowTime:
                showChooseTimeLast();
                break;
            case R.id.tvChooseNextTime:
                time = TimeUtil.getPreMonth(time, TimeUtil.YEAR_MONTH);
                tvChooseNowTime.setText(time);
                sendNet(true);
                break;
        }
    }

    TimePickerHelper longLongTime;
    private void showChooseTimeLast() {
        // Built once on first use and reused. Calendar months are zero-based, so the range starts
        // on February 1 five years before the current year and ends twenty years ahead, one month
        // after the current month; only year and month columns are shown.
        if (longLongTime ==null){
            Calendar now = Calendar.getInstance();
            Calendar start =Calendar.getInstance();
            Calendar end =Calendar.getInstance();

            start.set(now.get(Calendar.YEAR)-5,1,1);
            end.set(now.get(Calendar.YEAR)+20,now.get(Calendar.MONTH)+1,now.get(Calendar.DAY_OF_MONTH));
            longLongTime =new TimePickerHelper(getContext(), (date, v) -> {
                // The picked date becomes YEAR_MONTH text, is shown, and page 1 is reloaded for
                // it.
                time =TimeUtil.date2String(date,TimeUtil.YEAR_MONTH);
                tvChooseNowTime.setText(time);
                sendNet(true);
            }).setType(new boolean[]{true, true, false, false, false, false})
                    .setText("取消", "", "确认")
                    .setContentTextSize(16)
                    .setOutSideCancelable(false)
                    .setSubmitColor(Color.parseColor("#38ADFF"))
                    .setCancelColor(Color.parseColor("#38ADFF"))
                    .setBgColor(0xFFEEEEEE, Color.WHITE)
                    .setDate(now).setRangDate(start,end)
                    .setLabel()
                    .build();
        }
        longLongTime.show();

    }

    private void showStoreDialog() {
        // The first tap only fetches stores, and onStoresSuccess caches them and opens the dialog;
        // later taps open the dialog straight from the cache.
        if (helper.isEmpty()) {
            isRefresh = true;
            presenter.sendNetStores(getNetTag());
        } else if (helper != null) {
            helper.showStoreDialog(getContext(), mShopId, listener);
        }
    }

    private StoreListDialog.IChoiceStoreListener listener = new StoreListDialog.IChoiceStoreListener() {
        @Override
        public void onChoiceStore(StoreAllBean bean) {
            // A chosen store resets the view to the quantity tab; if that tab is not checked,
            // setChecked fires onCheckedChanged, which refreshes, otherwise sendNet runs here, so
            // one request is made either way.
            mShopId = bean.shop_id;
            mShopName = bean.shop_name;
            tvAllStores.setText(mShopName);
            if (!rbStateOne.isChecked()) {
                rbStateOne.setChecked(true);
            } else {
                sendNet(true);
            }
        }
    };

    @Override
    public void onStoresSuccess(List<StoreAllBean> beans) {
        if (helper != null && beans != null) {
            // Null lists are ignored; otherwise the list is cached and the dialog opens with the
            // current shop id.
            helper.setStoreList(beans, true);
            helper.showStoreDialog(getContext(), mShopId, listener);
        }
    }

    @Override
    protected void clickTvRight() {//数据导出
        // Opens the export screen with fixed arguments 0, "3" and an empty string.
        DeriveActivity.startAction(getContext(), 0, "3", "");
    }

    @Override
    protected void clickIvRight() {//搜索跳转
        // Opens search for a result with request code 0, passing the compare flag on.
        GoodAnalyseSearchActivity.startActionForResult(getActivity(), 0, mCompare);
    }

    @Override
    protected int getRightImSource() {
        return R.drawable.small_search_icon;
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_good_analyse;
    }

    @Override
    public GoodAnalysePresenter initPresenter() {
        return new GoodAnalysePresenter(getContext(), this, new GoodAnalyseModel());
    }

    @Override
    protected int getActTitle() {
        return R.string.str_good_analyse_title;
    }

    @Override
    protected int getRightTitle() {
        return R.string.str_export_text;
    }

    /**
     * Pass compare "1" for the all-shop view; any other value shows the stored shop.
     */
    public static void startAction(Context context, String compare) {
        ActivityCompat.startActivity(context, new Intent(context, GoodsAnalyseActivity.class)
                .putExtra("compare", compare), null);
    }

    /**
     * An inner class, not static, so convert can read the activity's current state.
     */
    public final class GoodsAnalyseAdapter extends BaseTeaAdapter<SimpleGoodsBean> {

        public GoodsAnalyseAdapter(List<SimpleGoodsBean> data, RecyclerView rv) {
            super(R.layout.item_good_analyse, data, rv, true);
        }

        @Override
        protected void initLoadModule(boolean isOpen) {
            setLoadModule(isOpen,true,false);
        }

        @Override
        protected void convert(BaseViewHolder helper, SimpleGoodsBean item) {
            GlideUtil.glidePlaceHolder(getContext(), item.goods_image, R.drawable.home_scroll_default,
                    false, DiskCacheStrategy.AUTOMATIC, helper.getView(R.id.tvAdapterGoodsAnalysePic));

            // Rank is position plus one, zero-padded for the first nine rows: position 0 shows
            // "01", 8 shows "09", and 9 shows "10".
            if (helper.getAdapterPosition() < 9) {
                helper.setText(R.id.tvAdapterGoodsAnalyseSort, "0" + (helper.getAdapterPosition() + 1));
            } else {
                helper.setText(R.id.tvAdapterGoodsAnalyseSort, "" + (helper.getAdapterPosition() + 1));
            }
            helper.setText(R.id.tvAdapterGoodsAnalyseName, item.goods_name);
            // The value column follows state at bind time: sales count, price through
            // getNoZeroCurrency, or stock.
            switch (state) {
                case 0:
                    helper.setText(R.id.tvAdapterGoodsAnalyseState, item.goods_salenum);
                    break;
                case 1:
                    helper.setText(R.id.tvAdapterGoodsAnalyseState, NumberUtil.getNoZeroCurrency(item.goods_price));
                    break;
                case 2:
                    helper.setText(R.id.tvAdapterGoodsAnalyseState, item.goods_storage);
                    break;
            }
        }
    }

}
