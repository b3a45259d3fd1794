/*
 * Shows a store's revenue in three tabs: per month, per day within a chosen month, and a paged
 * list of single records for a chosen day. The checked radio button decides everything. It picks
 * which presenter request sendNet makes, which adapter initAdapter builds, how a row click is read
 * and what the previous and next buttons step by. Tapping a month or day row stores that period
 * and checks the next tab. That fires onCheckedChanged, which clears the list, shows the period
 * bar and refetches. The shop id and the two period strings are shared by all three tabs.
 */
package com.daltetix.chadaoforandroid.ui.statistic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.adapter.RevenueAccDetailAdapter;
import com.daltetix.chadaoforandroid.adapter.RevenueAccountAdapter;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.IndividualArrBean;
import com.daltetix.chadaoforandroid.bean.RevenueAccountDetailBean;
import com.daltetix.chadaoforandroid.bean.RevenueAccountMonthDayBean;
import com.daltetix.chadaoforandroid.bean.RevenueMonthDayBean;
import com.daltetix.chadaoforandroid.bean.StoreAllBean;
import com.daltetix.chadaoforandroid.dialog.StoreListDialog;
import com.daltetix.chadaoforandroid.model.statistic.RevenueAccModel;
import com.daltetix.chadaoforandroid.presenter.statistic.RevenueAccPresenter;
import com.daltetix.chadaoforandroid.timepick.TimePickerHelper;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.bill.detail.ReceptionDetailActivity;
import com.daltetix.chadaoforandroid.ui.detail.StoredValueDetailActivity;
import com.daltetix.chadaoforandroid.utils.TimeUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.view.statistic.IRevenueAccView;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class RevenueAccActivity extends BaseAdapterActivity<Object, RevenueAccPresenter, BaseTeaAdapter<Object>> implements IRevenueAccView, RadioGroup.OnCheckedChangeListener {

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
    @BindView(R.id.llChooseTime)
    LinearLayout llChooseTime;
    @BindView(R.id.recyclerView)
    GlideStateRecyclerView recyclerView;
    /**
     * Starts as the stored shop and is replaced when a store is picked from the dialog; every
     * request uses it.
     */
    private String mShopId = MmkvUtil.getShopId();
    /**
     * Month used by the daily tab; set from a tapped month row, the month picker or the previous
     * and next buttons.
     */
    private String time = TimeUtil.date2String(new Date());
    /**
     * Day used by the detail tab, in year-month-day form; set from a tapped day row, the day
     * picker or the previous and next buttons.
     */
    private String detailTime = TimeUtil.date2String(new Date(), TimeUtil.YEAR_MONTH_DAY);
    private StoreListDialog storeDialog;
    private List<StoreAllBean> storeList;
    /**
     * Index in storeList of the current shop, or -1 when no entry matches.
     */
    private int selPos = -1;

    @Override
    public Object layoutContain() {
        return R.layout.activity_revenue_acc;
    }

    @Override
    protected int getActTitle() {
        return R.string.str_revenue_acc_title;
    }

    @Override
    protected BaseTeaAdapter<Object> initAdapter(List<Object> list) {
        // The adapter class is picked from the tab checked at the moment this runs. Only the
        // detail tab gets load-more, which calls sendNet(false) so the current page is not reset
        // to 1.
        BaseTeaAdapter adapter;
        if (rbStateThree.isChecked()) {
            adapter = new RevenueAccDetailAdapter(list, recyclerView);
            BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
            Objects.requireNonNull(loadMoreModule);
            loadMoreModule.setOnLoadMoreListener(() -> sendNet(false));
        } else adapter = new RevenueAccountAdapter(list, recyclerView);

        // Rows are handed on as plain objects; itemClick casts them by tab, so the adapter and the
        // tab must still agree when a row is tapped.
        adapter.setOnItemClickListener((adapter1, view, position) -> itemClick(adapter1.getItem(position)));
        return adapter;
    }

    private void itemClick(Object o) {
        // The period is stored before the next tab is checked, because checking it fires
        // onCheckedChanged, which puts the period on the bar and sends the request.
        if (rbStateOne.isChecked()) {
            RevenueMonthDayBean bean = (RevenueMonthDayBean) o;
            time = bean.times;
            rbStateTwo.setChecked(true);
        } else if (rbStateTwo.isChecked()) {
            RevenueMonthDayBean bean = (RevenueMonthDayBean) o;
            detailTime = bean.times;
            rbStateThree.setChecked(true);
        } else {
            IndividualArrBean bean = (IndividualArrBean) o;
            String order_type = bean.order_type;
            // Order types "0" and "1" open the reception detail for a result; any other type opens
            // the stored-value detail.
            if (TextUtils.equals("0", order_type) || TextUtils.equals("1", order_type))
                ReceptionDetailActivity.startActionForResult(getActivity(), bean.order_id);
            else
                StoredValueDetailActivity.startAction(getContext(), bean.order_id);
        }
    }

    @Override
    public RevenueAccPresenter initPresenter() {
        return new RevenueAccPresenter(getContext(), this, new RevenueAccModel());
    }

    @Override
    protected void initView() {
        rbStateOne.setText("每月营收");
        rbStateTwo.setText("每日营收");
        rbStateThree.setText("营收明细");

        // The period bar starts hidden because the first tab, monthly, takes no period.
        llChooseTime.setVisibility(View.GONE);
    }

    @Override
    protected int getRightTitle() {
        return R.string.str_export_text;
    }


    @Override
    protected void initData() {
        parseIntent();
        sendNet(true);
    }

    private void parseIntent() {
        String compare = getIntent().getStringExtra("compare");
        // The store selector shows only when the caller passed "1" as compare; its label starts as
        // the saved shop name.
        tvAllStores.setVisibility(Utils.equals("1", compare) ? View.VISIBLE : View.GONE);
        tvAllStores.setText(MmkvUtil.gainStr("shop_name"));
    }

    private void sendNet(boolean isRefresh) {
        // Sets the inherited refresh flag so the list handler knows whether to replace or append.
        this.isRefresh = isRefresh;
        if (rbStateOne.isChecked()) {
            presenter.sendNetMonth(getNetTag(), mShopId);
        } else if (rbStateTwo.isChecked()) {
            presenter.sendNetDay(getNetTag(), mShopId, time);
        } else {
            // Only the detail tab pages; a refresh starts it again at page 1, while load-more
            // keeps the current page.
            if (isRefresh)
                curPage = 1;
            presenter.sendNetRevenueDetail(getNetTag(), mShopId, detailTime, curPage);
        }
    }

    @Override
    public void onRevenueInfoSuccess(RevenueAccountMonthDayBean bean) {
        List beanList = bean.list;
        // A null list becomes empty so the adapter still runs and replaces old rows, and the rows
        // are passed in a new ArrayList.
        if (beanList == null) beanList = new ArrayList(0);
        parseAdapter(new ArrayList(beanList), recyclerView);
    }

    @Override
    public void onRevenueDetailSuccess(CommonResponse<RevenueAccountDetailBean> bean) {
        // The server's flag for further pages is stored before the rows are handed to the adapter.
        hasMore = bean.hasmore;
        List mf = bean.datas.list;
        if (mf == null) mf = new ArrayList(0);
        parseAdapter(new ArrayList(mf), recyclerView);
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Drops the old adapter because each tab uses a different adapter and row type.
        setAdapter(null);
        switch (checkedId) {
            case R.id.rbStateOne:
                llChooseTime.setVisibility(View.GONE);
                break;
            case R.id.rbStateTwo:
                llChooseTime.setVisibility(View.VISIBLE);
                tvChooseLastTime.setText("上一月");
                tvChooseNowTime.setText(time);
                tvChooseNextTime.setText("下一月");
                break;
            case R.id.rbStateThree:
                llChooseTime.setVisibility(View.VISIBLE);
                tvChooseLastTime.setText("前一天");
                tvChooseNowTime.setText(detailTime);
                tvChooseNextTime.setText("后一天");
                break;
        }
        // Every tab change reloads from page 1 for the new tab.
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
                parseStores();
                break;
            case R.id.tvChooseLastTime:
                if (rbStateTwo.isChecked()) {
                    // On the daily tab the buttons move by one month; otherwise the bar belongs to
                    // the detail tab and they move by one day. The monthly tab hides the bar, so
                    // it never gets here.
                    time = TimeUtil.getLastMonth(time, TimeUtil.YEAR_MONTH);
                    tvChooseNowTime.setText(time);
                } else {
                    detailTime = TimeUtil.getLastDay(detailTime);
                    tvChooseNowTime.setText(detailTime);
                }
                sendNet(true);
                break;
            case R.id.tvChooseNowTime:
                if (rbStateTwo.isChecked()) {
                    // Tapping the shown period opens a month picker on the daily tab and a day
                    // picker on the detail tab.
                    showChooseTimeLast();
                } else {
                    showChooseTimeDay();
                }
                break;
            case R.id.tvChooseNextTime:
                if (rbStateTwo.isChecked()) {
                    time = TimeUtil.getPreMonth(time, TimeUtil.YEAR_MONTH);
                    tvChooseNowTime.setText(time);
                } else {
                    detailTime = TimeUtil.getNextDay(detailTime);
                    tvChooseNowTime.setText(detailTime);
                }
                sendNet(true);
                break;
        }
    }

    /**
     * Day picker, built on first use and reused after that.
     */
    private TimePickerHelper tvPick;

    private void showChooseTimeDay() {
        if (tvPick == null) {
            Calendar now = Calendar.getInstance();

            Calendar startCal = Calendar.getInstance();
            Calendar endCal = Calendar.getInstance();

            // The selectable range runs from five years before the current year to twenty years
            // after it, and the picker opens on today.
            startCal.set(now.get(Calendar.YEAR) - 5, 1, 1);
            endCal.set(now.get(Calendar.YEAR) + 20, now.get(Calendar.MONTH) + 1, now.get(Calendar.DATE));

            tvPick = new TimePickerHelper(getContext(), (date, v1) -> {
                // The chosen date is formatted as year-month-day and shown, and the detail list
                // reloads from page 1.
                detailTime = TimeUtil.date2String(date, TimeUtil.YEAR_MONTH_DAY);
                tvChooseNowTime.setText(detailTime);

                sendNet(true);
            }).setType(new boolean[]{true, true, true, false, false, false})
                    .setText("取消", "", "确认")
                    .setContentTextSize(16)
                    .setOutSideCancelable(false)
                    .setSubmitColor(Color.parseColor("#38ADFF"))
                    .setCancelColor(Color.parseColor("#38ADFF"))
                    .setBgColor(0xffeeeeee, 0xffffffff)
                    .setDate(now)
                    .setRangDate(startCal, endCal)
                    .setLabel()
                    .build();
        }
        tvPick.show();
    }


    /**
     * Month picker for the daily tab, built lazily like the day picker but with only the first two
     * type flags on.
     */
    TimePickerHelper longLongTime;

    private void showChooseTimeLast() {
        if (longLongTime == null) {
            Calendar now = Calendar.getInstance();

            Calendar startCal = Calendar.getInstance();
            Calendar endCal = Calendar.getInstance();

            startCal.set(now.get(Calendar.YEAR) - 5, 1, 1);
            endCal.set(now.get(Calendar.YEAR) + 20, now.get(Calendar.MONTH) + 1, now.get(Calendar.DATE));

            longLongTime = new TimePickerHelper(getContext(), (date, v1) -> {
                // Only year and month are kept from the chosen date, matching the format the
                // previous and next buttons use.
                time = TimeUtil.date2String(date, TimeUtil.YEAR_MONTH);

                tvChooseNowTime.setText(time);

                sendNet(true);
            }).setType(new boolean[]{true, true, false, false, false, false})
                    .setText("取消", "", "确认")
                    .setContentTextSize(16)
                    .setOutSideCancelable(false)
                    .setSubmitColor(Color.parseColor("#38ADFF"))
                    .setCancelColor(Color.parseColor("#38ADFF"))
                    .setBgColor(0xffeeeeee, 0xffffffff)
                    .setDate(now)
                    .setRangDate(startCal, endCal)
                    .setLabel()
                    .build();
        }
        longLongTime.show();
    }

    private void parseStores() {
        // The store list is fetched only while none is held; once loaded, later taps reuse it and
        // show the dialog at once.
        if (storeList == null || storeList.size() == 0) presenter.sendNetStores(getNetTag());
        else showStoreDialog();
    }

    @Override
    public void onStoresSuccess(List<StoreAllBean> mList) {
        storeList = mList;
        // The current shop is marked before the dialog is first built, so the dialog can open with
        // it selected.
        parseSelPos();
        showStoreDialog();
    }

    private void parseSelPos() {
        if (storeList == null) return;
        // Stops at the first store whose shop_id equals mShopId; with no match selPos stays -1 and
        // nothing is marked.
        for (int i = 0; i < storeList.size(); i++) {
            StoreAllBean bean = storeList.get(i);
            if (Utils.equals(bean.shop_id, mShopId)) {
                selPos = i;
                bean.isChoose = true;
                break;
            }
        }
    }

    private void showStoreDialog() {
        // The dialog is built once with the selPos of that moment, then reused.
        if (storeDialog == null) {
            storeDialog = new StoreListDialog(getContext(), storeList, selPos);
            storeDialog.setListener(bean -> {
                mShopId = bean.shop_id;
                tvAllStores.setText(bean.shop_name);
                // A new store resets to the monthly tab and today's periods. The explicit sendNet
                // reloads even when the monthly tab was already checked and no change event fires.
                rbStateOne.setChecked(true);
                time = TimeUtil.date2String(new Date());
                detailTime = TimeUtil.date2String(new Date(), TimeUtil.YEAR_MONTH_DAY);
                sendNet(true);
            });
        }
        storeDialog.show();
    }

    @Override
    protected void clickTvRight() {
        // The right-hand title action opens the export screen.
        DeriveActivity.startAction(getContext(), 0, "1", "");
    }

    /**
     * The compare value is put in the intent and read back by parseIntent, which shows the store
     * selector only when it is "1".
     */
    public static void startAction(Context context, String compare) {
        Intent in = new Intent(context, RevenueAccActivity.class);
        in.putExtra("compare", compare);
        ActivityCompat.startActivity(context, in, null);
    }
}
