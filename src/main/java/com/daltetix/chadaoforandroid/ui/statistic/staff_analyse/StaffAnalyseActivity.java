/*
 * Shows a paged list of staff sales for one shop, or for all shops when opened with compare "1",
 * over a month or a single day. The period mode comes from the radio group, the period itself from
 * the text in time, and the shop from mShopId. The arrows, the date pickers, the store dialog and
 * a mode switch each change one of these and then call sendNet(true), which restarts at page 1
 * through the presenter. On success, onStaffAnalyseSuccess fills the header totals from the first
 * page and passes each page's rows to the base adapter logic.
 */
package com.daltetix.chadaoforandroid.ui.statistic.staff_analyse;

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

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.StaffAnalyseArrBean;
import com.daltetix.chadaoforandroid.bean.StaffAnalyseBean;
import com.daltetix.chadaoforandroid.bean.StoreAllBean;
import com.daltetix.chadaoforandroid.dialog.StoreListDialog;
import com.daltetix.chadaoforandroid.model.statistic.staff_analyse.StaffAnalyseModel;
import com.daltetix.chadaoforandroid.presenter.statistic.staff_analyse.StaffAnalysePresenter;
import com.daltetix.chadaoforandroid.timepick.TimePickerHelper;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.statistic.DeriveActivity;
import com.daltetix.chadaoforandroid.ui.statistic.helper.StoresHelper;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.TimeUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.view.statistic.staff_analyse.IStaffAnalyseView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Description: 员工分析界面
 */
public class StaffAnalyseActivity extends BaseAdapterActivity<StaffAnalyseArrBean, StaffAnalysePresenter, StaffAnalyseActivity.StaffAnalyseAdapter>
        implements IStaffAnalyseView, RadioGroup.OnCheckedChangeListener {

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
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_staff_total_num)
    TextView tvStaffTotalNum;
    @BindView(R.id.tv_staff_singular)
    TextView tvStaffSingular;
    /**
     * Month and day pickers, each built on its first use and then reused, so a later open keeps
     * whatever the dialog last held.
     */
    TimePickerHelper longLongTime, tvPick;
    /**
     * The default date2String format is the same one onCheckedChanged uses for month mode, so the
     * first request is a month query for the current period.
     */
    private String time = TimeUtil.date2String(new Date());
    /**
     * Only a starting value: parseIntent overwrites it before the first request.
     */
    private String mShopId = MmkvUtil.getShopId();

    /**
     * Load-more calls sendNet(false), which keeps curPage as the base class holds it, so the next
     * page is requested for the same shop, mode and time.
     */
    @Override
    protected StaffAnalyseAdapter initAdapter(List<StaffAnalyseArrBean> data) {
        StaffAnalyseAdapter adapter = new StaffAnalyseAdapter(data, recyclerView);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> sendNet(false));
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            StaffAnalyseArrBean item = (StaffAnalyseArrBean) adapter1.getItem(position);
            itemClick(item);
        });
        return adapter;
    }

    private void itemClick(StaffAnalyseArrBean item) {
        // Passes the current shop scope, which is "0" in all-shops mode, so the detail screen
        // queries the same stores as this list.
        StaffAnalyseResultActivity.startAction(getContext(), item.shoper_id, item.realname, mShopId);
    }

    @Override
    protected void initView() {
        tvChooseNowTime.setText(time);
        // Hides the middle option, leaving two modes: rbStateOne for months, sent as type "1", and
        // rbStateThree for days, sent as type "2".
        rbStateTwo.setVisibility(View.GONE);
        rbStateOne.setText("按月统计");
        rbStateThree.setText("按天统计");
    }

    @Override
    protected void initData() {
        // parseIntent must run first, or the first request would use the stored shop id even in
        // all-shops mode.
        parseIntent();
        sendNet(true);
    }

    private void parseIntent() {
        String compare = getIntent().getStringExtra("compare");
        tvAllStores.setVisibility(Utils.equals("1", compare) ? View.VISIBLE : View.GONE);
        // With compare "1" the shop id becomes "0" and the store label reads "全部店铺"; only then is
        // the store selector visible, so only then can the shop be changed.
        mShopId = Utils.equals("1", compare) ? "0" : MmkvUtil.getShopId();
        tvAllStores.setText(Utils.equals("1", compare) ? "全部店铺" : MmkvUtil.gainStr("shop_name"));
    }

    private void sendNet(boolean refresh) {
        isRefresh = refresh;
        if (refresh)
            curPage = 1;
        // The mode is read from the radio button at call time, so time must already be in that
        // mode's format; e.g. day mode sends "2", a year-month-day string and the current page.
        presenter.sendNetStaffInfo(getNetTag(), mShopId, rbStateOne.isChecked() ? "1" : "2", time, curPage);
    }

    @Override
    public void onStaffAnalyseSuccess(CommonResponse<StaffAnalyseBean> data) {
        // The shop totals are read only on page 1, so load-more pages add rows without touching
        // the header.
        hasMore = data.hasmore;
        List<StaffAnalyseArrBean> datas = data.datas.sorser_info;
        if (curPage == 1) {
            StaffAnalyseBean.StaffAnalyseShopBean shop = data.datas.shop;
            tvStaffTotalNum.setText(NumberUtil.getNoZeroCurrency(shop.amount));
            tvStaffSingular.setText(String.valueOf(shop.count));
        }
        // Hands the rows to the base class together with the isRefresh flag that sendNet set for
        // this request.
        parseAdapter(datas, recyclerView);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A mode switch drops any chosen period and resets time to today in that mode's format, so
        // the arrows and pickers then step and format consistently.
        switch (checkedId) {
            case R.id.rbStateOne:
                time = TimeUtil.date2String(new Date());
                tvChooseLastTime.setText("上一月");
                tvChooseNowTime.setText(time);
                tvChooseNextTime.setText("下一月");
                break;
            case R.id.rbStateThree:
                time = TimeUtil.date2String(new Date(), TimeUtil.YEAR_MONTH_DAY);
                tvChooseLastTime.setText("前一天");
                tvChooseNowTime.setText(time);
                tvChooseNextTime.setText("后一天");
                break;
            default:
                break;
        }
        // Reloads from page 1 on every change of the checked button.
        sendNet(true);
    }

    @Override
    protected void innerClickListener() {
        // Clicks on the views below are routed to initClick through this activity.
        rgStateOne.setOnCheckedChangeListener(this);
        tvAllStores.setOnClickListener(this);
        tvChooseLastTime.setOnClickListener(this);
        tvChooseNowTime.setOnClickListener(this);
        tvChooseNextTime.setOnClickListener(this);
    }

    @Override
    protected void initClick(View view) {
        switch (view.getId()) {
            case R.id.tvAllStores:
                showStoreDialog();
                break;
            case R.id.tvChooseLastTime:
                parseTimeState(0);
                break;
            case R.id.tvChooseNowTime:
                showChooseTimeDialog();
                break;
            case R.id.tvChooseNextTime:
                parseTimeState(1);
                break;
            default:
                break;
        }
    }

    /**
     * 展示自定义时间选择框
     */
    private void showChooseTimeDialog() {
        // The picker follows the current mode, so its result matches the format that time needs.
        if (rbStateOne.isChecked())
            showChooseTimeMonth();
        else
            showChooseTimeDay();
    }

    /**
     * 展示Month的时间选择框
     */
    private void showChooseTimeMonth() {
        // Calendar months count from zero, so the start is February 1 five years back, and the end
        // is twenty years ahead, one month after the current month; in December that month is 12,
        // which Calendar rolls over into January of the following year.
        if (longLongTime == null) {
            Calendar calendar = Calendar.getInstance();
            //创建起始日期
            Calendar startDate = Calendar.getInstance();
            //创建结束日期
            Calendar endDate = Calendar.getInstance();
            // 控制时间起始范围的
            startDate.set(calendar.get(Calendar.YEAR) - 5, 1, 1);
            endDate.set(calendar.get(Calendar.YEAR) + 20, calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
            //时间选择器
            longLongTime = new TimePickerHelper(this.getContext(), (date, v) -> {
                // Formats the date as year-month, the format parseTimeState steps through in month
                // mode.
                time = TimeUtil.date2String(date, TimeUtil.YEAR_MONTH);
                parseTime();
            })
                    .setType(new boolean[]{true, true, false, false, false, false})
                    .setText("取消", "", "确认")
                    .setContentTextSize(16)
                    .setOutSideCancelable(false)
                    .setSubmitColor(Color.parseColor("#38ADFF"))
                    .setCancelColor(Color.parseColor("#38ADFF"))
                    .setBgColor(0xffeeeeee, 0xffffffff)
                    .setDate(calendar)
                    .setRangDate(startDate, endDate)
                    .setLabel()
                    .build();
        }
        // Shows the cached picker; its range is fixed when it is first built.
        longLongTime.show();
    }

    /**
     * 展示Day的时间选择框
     */
    private void showChooseTimeDay() {
        // Built like the month picker but with a day column, so the result is a full date.
        if (tvPick == null) {
            Calendar calendar = Calendar.getInstance();
            //创建起始日期
            Calendar startDate = Calendar.getInstance();
            //创建结束日期
            Calendar endDate = Calendar.getInstance();
            // 控制时间起始范围的
            startDate.set(calendar.get(Calendar.YEAR) - 5, 1, 1);
            endDate.set(calendar.get(Calendar.YEAR) + 20, calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
            //时间选择器
            tvPick = new TimePickerHelper(this.getContext(), (date, v) -> {
                // The year-month-day format is what getLastDay and getNextDay are given in day
                // mode.
                time = TimeUtil.date2String(date, TimeUtil.YEAR_MONTH_DAY);
                parseTime();
            })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setText("取消", "", "确认")
                    .setContentTextSize(16)
                    .setOutSideCancelable(false)
                    .setSubmitColor(Color.parseColor("#38ADFF"))
                    .setCancelColor(Color.parseColor("#38ADFF"))
                    .setBgColor(0xffeeeeee, 0xffffffff)
                    .setDate(calendar)
                    .setRangDate(startDate, endDate)
                    .setLabel()
                    .build();
        }
        tvPick.show();
    }

    /**
     * 点击左右切取时间
     *
     * @param type 0左切    1右切
     */
    private void parseTimeState(int type) {
        // Type 0 steps one period back and any other value steps one forward; the mode decides
        // whether a month or a day is added or taken.
        if (type == 0) {
            if (rbStateOne.isChecked())
                time = TimeUtil.getLastMonth(time, TimeUtil.YEAR_MONTH);
            else
                time = TimeUtil.getLastDay(time);
        } else {
            if (rbStateOne.isChecked())
                time = TimeUtil.getPreMonth(time, TimeUtil.YEAR_MONTH);
            else
                time = TimeUtil.getNextDay(time);
        }
        // Shared with the pickers: the new time is shown and the list reloads from page 1.
        parseTime();
    }

    /**
     * Both steps are needed, or the label and the list would show different periods.
     */
    private void parseTime() {
        tvChooseNowTime.setText(time);
        sendNet(true);
    }

    /**
     * 显示选择门店的 Dialog
     */
    private void showStoreDialog() {
        // When no stores are cached yet, they are fetched first and onStoresSuccess opens the
        // dialog; isRefresh is set true before that request.
        if (helper.isEmpty()) {
            isRefresh = true;
            presenter.sendNetStores(getNetTag());
        } else {
            if (helper != null)
                helper.showStoreDialog(this.getContext(), mShopId, listener);
        }
    }

    @Override
    public void onStoresSuccess(List<StoreAllBean> data) {
        // When the store list is null no dialog appears; otherwise the list is cached in the
        // helper, so later clicks open the dialog without a request.
        if (helper != null && data != null) {
            helper.setStoreList(data, true);
            helper.showStoreDialog(this.getContext(), mShopId, listener);
        }
    }

    /**
     * Holds the store list shared by showStoreDialog and onStoresSuccess.
     */
    private StoresHelper helper = new StoresHelper();
    /**
     * Called when a store is picked in the dialog.
     */
    private StoreListDialog.IChoiceStoreListener listener = new StoreListDialog.IChoiceStoreListener() {
        @Override
        public void onChoiceStore(StoreAllBean item) {
            // A new shop switches to month mode; checking rbStateOne fires onCheckedChanged, which
            // resets time and reloads, so sendNet is called directly only when month mode is
            // already active, avoiding a second request.
            mShopId = item.shop_id;
            tvAllStores.setText(item.shop_name);
            if (!rbStateOne.isChecked())
                rbStateOne.setChecked(true);
            else
                sendNet(true);
        }
    };

    @Override
    protected void clickTvRight() {
        // Opens the export screen from the right-hand title action.
        DeriveActivity.startAction(getContext(), 1, "6", "");
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_staff_analyse_index;
    }

    @Override
    public StaffAnalysePresenter initPresenter() {
        return new StaffAnalysePresenter(getContext(),this,new StaffAnalyseModel());
    }

    @Override
    protected int getActTitle() {
        return R.string.str_staff_analyse_title;
    }

    @Override
    protected int getRightTitle() {
        return R.string.str_export_text;
    }

    /**
     * Passing compare "1" opens the all-shops view; any other value, null included, limits it to
     * the stored shop.
     */
    public static void startAction(Context mActivity, String compare) {
        ActivityCompat.startActivity(mActivity, new Intent(mActivity, StaffAnalyseActivity.class)
                .putExtra("compare", compare), null);
    }

    public static final class StaffAnalyseAdapter extends BaseTeaAdapter<StaffAnalyseArrBean> {

        public StaffAnalyseAdapter(List<StaffAnalyseArrBean> data, RecyclerView recyclerView) {
            super(R.layout.item_staff_analyse, data, recyclerView, true);
        }

        @Override
        protected void initLoadModule(boolean has) {
            super.setLoadModule(has, true, false);
        }

        @Override
        protected void convert(BaseViewHolder helper, StaffAnalyseArrBean item) {
            // The rank is the row's adapter position plus one, so the first row reads 1 and the
            // tenth reads 10.
            helper.setText(R.id.tvAdapterStaffAnalyseNumber, String.valueOf(helper.getAdapterPosition() + 1));
            helper.setText(R.id.tvAdapterStaffAnalyseName, item.realname);
            helper.setText(R.id.tvAdapterStaffAnalyseMoney, NumberUtil.getNoZeroCurrency(item.amount));
            helper.setText(R.id.tvAdapterStaffAnalyseBuyNumber, item.count);
        }

    }

}
