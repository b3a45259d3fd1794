/*
 * Shows one goods item's sales for a month: a header with its image, name, sales count and sales
 * amount, and a paged list of sale records below it. Intent extras from startAction set the shop,
 * category id and month. The first load, and every change of month or shop, calls sendNet(true),
 * which resets the page and asks the presenter for data. The presenter answers through
 * onSingleGoodInfoSuccess, where the isRefresh flag set by the last sendNet decides whether the
 * header is redrawn before the rows go to parseAdapter. The store list is fetched on first demand
 * and held in StoresHelper for the store dialog.
 */
package com.daltetix.chadaoforandroid.ui.statistic.good_analyse;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.SingleAnalyseBean;
import com.daltetix.chadaoforandroid.bean.SingleAnalyseDetailListBean;
import com.daltetix.chadaoforandroid.bean.SingleAnalyseInfo;
import com.daltetix.chadaoforandroid.bean.StoreAllBean;
import com.daltetix.chadaoforandroid.dialog.StoreListDialog;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.statistic.good_analyse.GoodSingleAnalyseModel;
import com.daltetix.chadaoforandroid.presenter.statistic.good_analyse.GoodSingleAnalysePresenter;
import com.daltetix.chadaoforandroid.timepick.TimePickerHelper;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.bill.detail.ReceptionDetailActivity;
import com.daltetix.chadaoforandroid.ui.detail.IntegralConvertInfoActivity;
import com.daltetix.chadaoforandroid.ui.statistic.helper.StoresHelper;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.TimeUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.view.statistic.good_analyse.IGoodSingleAnalyseView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class GoodSingleAnalyseActivity
        extends BaseAdapterActivity<SingleAnalyseDetailListBean
        , GoodSingleAnalysePresenter
        , GoodSingleAnalyseActivity.SingleGoodAdapter>
        implements IGoodSingleAnalyseView {

    @BindView(R.id.tvAllStores)
    TextView tvAllStores;
    @BindView(R.id.tvChooseLastTime)
    TextView tvChooseLastTime;
    @BindView(R.id.tvChooseNowTime)
    TextView tvChooseNowTime;
    @BindView(R.id.tvChooseNextTime)
    TextView tvChooseNextTime;
    @BindView(R.id.ivSingleGoodsPic)
    AppCompatImageView ivSingleGoodsPic;
    @BindView(R.id.tvSingleGoodsName)
    TextView tvSingleGoodsName;
    @BindView(R.id.tvSingleGoodsVolumeMoney)
    TextView tvSingleGoodsVolumeMoney;
    @BindView(R.id.tvSingleGoodsVolume)
    TextView tvSingleGoodsVolume;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    TimePickerHelper pickTime;

    /**
     * Period sent with every request; it starts as the current date, may be replaced by the intent
     * extra, and the month arrows and the picker rewrite it in TimeUtil.YEAR_MONTH form.
     */
    private String time = TimeUtil.date2String(new Date());

    private String mShopId;
    private String mShopName;

    /**
     * Category id taken from the intent's "id" extra and sent unchanged with every request.
     */
    private String mCgId;
    /**
     * Caches the store list for the store dialog; while it is empty, tapping the store label
     * fetches stores instead of opening the dialog.
     */
    private final StoresHelper helper = new StoresHelper();

    /**
     * Picking a store replaces both shop id and name and reloads from page one, so the header and
     * list show only that store.
     */
    private final StoreListDialog.IChoiceStoreListener listener = new StoreListDialog.IChoiceStoreListener() {
        @Override
        public void onChoiceStore(StoreAllBean bean) {
            mShopId = bean.shop_id;
            mShopName = bean.shop_name;
            tvAllStores.setText(mShopName);
            sendNet(true);
        }
    };

    @Override
    protected SingleGoodAdapter initAdapter(List<SingleAnalyseDetailListBean> list) {
        SingleGoodAdapter adapter = new SingleGoodAdapter(list, recyclerView);
        BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
        // Load-more passes false, so curPage keeps its current value and isRefresh stays false,
        // leaving the header untouched when the page arrives.
        Objects.requireNonNull(loadMoreModule).setOnLoadMoreListener(() -> {
            sendNet(false);
        });
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            itemClick((SingleAnalyseDetailListBean) adapter1.getItem(position));
        });
        return adapter;
    }

    private void itemClick(SingleAnalyseDetailListBean bean) {
        // goods_type picks the detail screen: "1" opens the reception detail for a result, "2"
        // opens the integral conversion info, and any other value, including null, does nothing.
        if (TextUtils.equals("1", bean.goods_type)) {
            ReceptionDetailActivity.startActionForResult(getActivity(), bean.order_id);
        } else if (TextUtils.equals("2", bean.goods_type)) {
            IntegralConvertInfoActivity.startAction(getContext(), bean.order_id);
        }
    }

    public static final class SingleGoodAdapter extends BaseTeaAdapter<SingleAnalyseDetailListBean> {

        public SingleGoodAdapter(List<SingleAnalyseDetailListBean> list, RecyclerView recyclerView) {
            super(R.layout.item_single_good_analyse, list, recyclerView, true);
        }

        @Override
        protected void initLoadModule(boolean isEmpty) {
            setLoadModule(isEmpty, true, false);
        }

        @Override
        protected void convert(BaseViewHolder helper, SingleAnalyseDetailListBean item) {
            // Day and time go on two lines of one cell; the amount is shown through
            // NumberUtil.getNoZeroCurrency like the header total.
            helper.setText(R.id.tvAdapterSingleGoodsTime, item.day + "\n" + item.time);
            helper.setText(R.id.tvAdapterSingleGoodsName, item.sorser_name);
            helper.setText(R.id.tvAdapterSingleGoodsNumber, item.goods_num);
            helper.setText(R.id.tvAdapterSingleGoodsMoney, NumberUtil.getNoZeroCurrency(item.goods_pay_price));
        }
    }

    @Override
    protected void initView() {
        tvChooseNowTime.setText(time);
    }

    @Override
    protected void initData() {
        // parseIntent must run first because sendNet reads the shop id, category id and month it
        // sets.
        parseIntent();
        sendNet(true);
    }

    private void parseIntent() {
        Intent intent = getIntent();
        String compare = intent.getStringExtra("compare");
        // The store selector is shown only when compare is "1"; otherwise the shop stays fixed to
        // the one passed in.
        tvAllStores.setVisibility(Utils.equals("1", compare) ? View.VISIBLE : View.GONE);
        mShopId = intent.getStringExtra("shop_id");
        mShopName = intent.getStringExtra("shop_name");
        // The "time" extra put by startAction selects the month; without it the screen opens on
        // the current date.
        String passedTime = intent.getStringExtra("time");
        if (!TextUtils.isEmpty(passedTime)) {
            time = passedTime;
            tvChooseNowTime.setText(time);
        }
        mCgId = intent.getStringExtra("id");
        tvAllStores.setText(mShopName);
    }

    private void sendNet(boolean isRefresh) {
        // The flag is kept for onSingleGoodInfoSuccess, which reads it when the answer comes back;
        // a refresh also restarts paging at page 1.
        this.isRefresh = isRefresh;
        if (isRefresh) {
            this.curPage = 1;
        }
        presenter.sendNet(getNetTag(), mShopId, mCgId, time, curPage);
    }

    @Override
    public void onSingleGoodInfoSuccess(CommonResponse<SingleAnalyseBean> response) {
        this.hasMore = response.hasmore;
        SingleAnalyseBean bean = response.datas;
        SingleAnalyseInfo info = bean.goods_info;
        // Only a refresh redraws the header, so later pages do not reload the image and labels.
        if (isRefresh) {
            GlideUtil.glidePlaceHolder(getContext(), info.goods_image, R.drawable.home_scroll_default, false, DiskCacheStrategy.AUTOMATIC, ivSingleGoodsPic);
            Utils.setData(tvSingleGoodsName, info.good_name);
            tvSingleGoodsVolume.setText(String.format("销量：%s", info.goods_salenum));
            tvSingleGoodsVolumeMoney.setText(String.format("销售额：%s", NumberUtil.getNoZeroCurrency(info.goods_prices)));
        }
        parseAdapter(info.goods_list, recyclerView);
    }

    @Override
    protected void innerClickListener() {
        tvAllStores.setOnClickListener(this);
        tvChooseLastTime.setOnClickListener(this);
        tvChooseNowTime.setOnClickListener(this);
        tvChooseNextTime.setOnClickListener(this);
    }

    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            case R.id.tvAllStores:
                //门店
                showStoreDialog();
                break;
            case R.id.tvChooseLastTime:
                //上月
                time = TimeUtil.getLastMonth(time, TimeUtil.YEAR_MONTH);
                tvChooseNowTime.setText(time);
                // Each month step reloads from page one, so the header is redrawn for the new
                // month.
                sendNet(true);
                break;
            case R.id.tvChooseNowTime:
                showChooseTimeLast();
                break;
            case R.id.tvChooseNextTime:
                //下月
                time = TimeUtil.getPreMonth(time, TimeUtil.YEAR_MONTH);
                tvChooseNowTime.setText(time);
                sendNet(true);
                break;
        }
    }

    private void showChooseTimeLast() {
        // The picker is built once and reused, so its default selection stays at the moment of
        // first build rather than following time.
        if (pickTime == null) {
            Calendar nowCal = Calendar.getInstance();
            Calendar start = Calendar.getInstance();
            Calendar end = Calendar.getInstance();
            // Calendar months are zero-based, so the range starts on February 1 five years back:
            // for a current year Y the start is year Y-5, month index 1, day 1.
            start.set(nowCal.get(Calendar.YEAR) - 5, 1, 1);
            // The end is twenty years ahead, with a month index one above the current one and
            // today's day; since Calendar is lenient by default, an index of 12 rolls over into
            // January of the following year.
            end.set(nowCal.get(Calendar.YEAR) + 20, nowCal.get(Calendar.MONTH) + 1, nowCal.get(Calendar.DAY_OF_MONTH));
            // On confirm the picked date becomes a YEAR_MONTH string and the data reloads from
            // page one; setType enables only the year and month wheels, matching that format.
            pickTime = new TimePickerHelper(getContext(), (date, v) -> {
                time = TimeUtil.date2String(date, TimeUtil.YEAR_MONTH);
                tvChooseNowTime.setText(time);
                sendNet(true);
            }).setType(new boolean[]{true, true, false, false, false, false})
                    .setText("取消", "", "确认")
                    .setContentTextSize(16)
                    .setOutSideCancelable(false)
                    .setSubmitColor(Color.parseColor("#38ADFF"))
                    .setCancelColor(Color.parseColor("#38ADFF"))
                    .setBgColor(0xFFEEEEEE, Color.WHITE)
                    //设置默认时间
                    .setDate(nowCal)
                    //设置时间可选范围
                    .setRangDate(start, end)
                    .setLabel()
                    .build();
        }
        pickTime.show();
    }

    private void showStoreDialog() {
        // With no stores cached, the list is requested first and onStoresSuccess opens the dialog
        // once it arrives.
        if (helper.isEmpty()) {
            this.isRefresh = true;
            presenter.sendNetStores(getNetTag());
        } else {
            if (helper != null) {
                helper.showStoreDialog(getContext(), mShopId, listener);
            }
        }


    }

    @Override
    public void onStoresSuccess(List<StoreAllBean> list) {
        // A null list leaves the cache empty and opens no dialog, so the next tap requests the
        // stores again.
        if (helper != null && list != null) {
            helper.setStoreList(list, true);
            helper.showStoreDialog(getContext(), mShopId, listener);
        }
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_good_single_analyse;
    }

    @Override
    public GoodSingleAnalysePresenter initPresenter() {
        // Wires this activity in as the presenter's view alongside a new model; each activity
        // instance gets its own presenter and model.
        return new GoodSingleAnalysePresenter(
                getContext(),
                this,
                new GoodSingleAnalyseModel()
        );
    }

    /**
     * The extra keys must stay in step with parseIntent; categoryId travels as "id" and becomes
     * mCgId, and compare "1" is what makes the store selector visible.
     */
    public static void startAction(Context context, String shopId, String shopName, String compare, String time, String categoryId) {
        Intent intent = new Intent(context, GoodSingleAnalyseActivity.class)
                .putExtra("compare", compare)
                .putExtra("shop_id", shopId)
                .putExtra("shop_name", shopName)
                .putExtra("time", time)
                .putExtra("id", categoryId);
        ActivityCompat.startActivity(context, intent, null);
    }

    @Override
    protected int getActTitle() {
        return R.string.str_good_single_title;
    }
}
