/*
 * Shows one staff member's performance in three tabs picked by a radio group: monthly totals,
 * daily totals for one month, and order-level detail for one day. sendNet reads which radio button
 * is checked and asks the presenter for that tab's data, passing the shared fields time (the
 * month) and detailTime (the day). The presenter answers through onRevenueInfoSuccess or
 * onRevenueDetailSuccess, and both hand the list to parseAdapter. Tapping a month row switches to
 * the daily tab, tapping a day row switches to the detail tab, and tapping an order opens that
 * order's own screen. The previous and next buttons and two date pickers change the time fields
 * and fetch again.
 */
package com.daltetix.chadaoforandroid.ui.statistic.staff_analyse;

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
import com.daltetix.chadaoforandroid.model.statistic.staff_analyse.StaffAnalyseDetailModel;
import com.daltetix.chadaoforandroid.presenter.statistic.staff_analyse.StaffAnalyseDetailPresenter;
import com.daltetix.chadaoforandroid.timepick.TimePickerHelper;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.bill.detail.ReceptionDetailActivity;
import com.daltetix.chadaoforandroid.ui.detail.StoredValueDetailActivity;
import com.daltetix.chadaoforandroid.ui.statistic.DeriveActivity;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.TimeUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.view.statistic.IRevenueAccView;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 功能: 员工业绩:统计personal:month:detail
 */


public class StaffAnalyseResultActivity
        extends BaseAdapterActivity<Object, StaffAnalyseDetailPresenter, BaseTeaAdapter<Object>>
        implements IRevenueAccView, RadioGroup.OnCheckedChangeListener {

    /**
     * Intent extra key for the staff name; startAction writes it and parseIntent reads it.
     */
    private static final String NAME = "name";
    @BindView(R.id.tvHeadStaffDetailName)
    TextView tvHeadStaffDetailName;
    @BindView(R.id.tvHeadStaffDetailPet)
    TextView tvHeadStaffDetailPet;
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
     * Month used by the daily tab. It starts in date2String's default format and is later replaced
     * by a row's times, or by a YEAR_MONTH value from the buttons or the month picker.
     */
    private String time = TimeUtil.date2String(new Date());

    //店员的ID
    private String mShoperId;
    /**
     * Built the first time showChooseTimeDay runs and reused after that.
     */
    TimePickerHelper tvPick; //日期选择
    /**
     * Built the first time showChooseTimeLast runs and reused after that.
     */
    TimePickerHelper longLongTime; //月份选择
    /**
     * Day used by the detail tab, kept in YEAR_MONTH_DAY format.
     */
    private String detailTime = TimeUtil.date2String(new Date(), TimeUtil.YEAR_MONTH_DAY);

    /**
     * Stores sid under "shop_id" and uid under "shopERId", the keys parseIntent reads back.
     */
    public static void startAction(Context context, String uid, String name, String sid) {
        ActivityCompat.startActivity(context, new Intent(context, StaffAnalyseResultActivity.class)
                        .putExtra("shop_id", sid)
                        .putExtra("shopERId", uid)
                        .putExtra(NAME, name),
                null);
    }

    /**
     * The adapter type follows the checked tab. Only the detail adapter loads more pages, and it
     * calls sendNet(false), so curPage is not reset to 1.
     */
    @Override
    protected BaseTeaAdapter<Object> initAdapter(List<Object> list) {
        BaseTeaAdapter adapter;
        if (rbStateThree.isChecked()) {
            adapter = new RevenueAccDetailAdapter(list, recyclerView);
            adapter.getLoadMoreModule().setOnLoadMoreListener(() -> sendNet(false));
        } else {
            adapter = new RevenueAccountAdapter(list, recyclerView);
        }
        // Every row click goes to itemClick with the tapped item.
        adapter.setOnItemClickListener((adapter2, view, i) -> itemClick(adapter2.getItem(i)));
        return adapter;
    }

    /**
     * The casts assume the list holds the type for the checked tab. Checking the next radio button
     * fires onCheckedChanged, which fetches again with the stored time. For an order, order_type
     * "0" or "1" opens the reception detail for a result. Any other value, null included, opens
     * the stored-value detail, because TextUtils.equals returns false for null.
     */
    private void itemClick(Object item) {
        if (rbStateOne.isChecked()) {
            time = ((RevenueMonthDayBean) item).times;
            rbStateTwo.setChecked(true);
        } else if (rbStateTwo.isChecked()) {
            detailTime = ((RevenueMonthDayBean) item).times;
            rbStateThree.setChecked(true);
        } else {
            IndividualArrBean individualArrBean = (IndividualArrBean) item;
            if (TextUtils.equals("0", individualArrBean.order_type) ||
                    TextUtils.equals("1", individualArrBean.order_type))
                ReceptionDetailActivity
                        .startActionForResult(getActivity(), individualArrBean.order_id);
            else
                StoredValueDetailActivity
                        .startAction(getContext(), individualArrBean.order_id);
        }
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_staff_analyse_result;
    }

    @Override
    public StaffAnalyseDetailPresenter initPresenter() {
        return new StaffAnalyseDetailPresenter(getContext(), this, new StaffAnalyseDetailModel());
    }


    /**
     * Default shop id from MMKV. parseIntent overwrites it with the "shop_id" extra, which becomes
     * null if that extra is missing.
     */
    private String mShopId = MmkvUtil.getShopId();

    /**
     * The time bar stays hidden because the monthly tab has no period to pick.
     */
    @Override
    protected void initView() {
        rbStateOne.setText("每月业绩");
        rbStateTwo.setText("每日业绩");
        rbStateThree.setText("业绩明细");
        llChooseTime.setVisibility(View.GONE);
    }

    /**
     * parseIntent must run first because the first request needs the shop and staff ids.
     */
    @Override
    protected void initData() {
        parseIntent();
        sendNet(true);
    }


    private void parseIntent() {
        Intent intent = getIntent();
        mShopId = intent.getStringExtra("shop_id");
        mShoperId = intent.getStringExtra("shopERId");
        String name = intent.getStringExtra(NAME);
        tvHeadStaffDetailName.setText(name);
    }

    /**
     * Stores the refresh flag in the inherited field before the response comes back. Only the
     * detail request is paged: a refresh sets curPage back to 1, while load-more keeps the current
     * page.
     */
    private void sendNet(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (rbStateOne.isChecked()) {
            presenter.sendNetMonth(getNetTag(), mShopId, mShoperId);
        } else if (rbStateTwo.isChecked()) {
            presenter.sendNetDay(getNetTag(), mShopId, mShoperId, time);
        } else {
            if (isRefresh)
                curPage = 1;
            presenter.sendNetDetail(getNetTag(), mShopId, mShoperId, detailTime, curPage);
        }
    }

    @Override
    public void onStoresSuccess(List<StoreAllBean> storeAllBeans) {
    }

    /**
     * Handles both the monthly and the daily tab. The cumulative total since joining is written
     * only while the monthly tab is checked. A null list becomes an empty one, so the tab shows no
     * rows.
     */
    @Override
    public void onRevenueInfoSuccess(RevenueAccountMonthDayBean revenueAccountMonthDayBean) {
        List<RevenueMonthDayBean> revenueInfoBeans = revenueAccountMonthDayBean.list;
        if (rbStateOne.isChecked()) {
            Utils.setData(tvHeadStaffDetailPet, "入职后累计业绩：" +
                    NumberUtil.getCurrency(revenueAccountMonthDayBean.sum));
        }
        parseAdapter(revenueInfoBeans == null ? new ArrayList<>(0) : new ArrayList<>(revenueInfoBeans), recyclerView);
    }

    /**
     * hasMore is set before parseAdapter, so load-more sees the new value. A null order list
     * becomes an empty list.
     */
    @Override
    public void onRevenueDetailSuccess(CommonResponse<RevenueAccountDetailBean> incomeRankBeanCommonResponse) {
        hasMore = incomeRankBeanCommonResponse.hasmore;
        List<IndividualArrBean> individualArrBeans = incomeRankBeanCommonResponse.datas.order_list;
        parseAdapter(individualArrBeans == null ? new ArrayList<>(0) : new ArrayList<>(individualArrBeans), recyclerView);
    }

    /**
     * Drops the adapter built for the old tab, since its type depended on which button was
     * checked. It then labels the time bar for months (daily tab) or days (detail tab) and fetches
     * from scratch.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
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
            default:
                break;
        }
        sendNet(true);
    }

    /**
     * The radio group reports to onCheckedChanged, and initClick handles clicks on the three time
     * views by view id.
     */
    @Override
    protected void innerClickListener() {
        rgStateOne.setOnCheckedChangeListener(this);
        tvChooseLastTime.setOnClickListener(this);
        tvChooseNowTime.setOnClickListener(this);
        tvChooseNextTime.setOnClickListener(this);
    }

    /**
     * The time bar is hidden on the monthly tab, so the only check needed is whether the daily tab
     * is checked; otherwise the detail tab's day is changed. For example, with the daily tab on,
     * "previous" sets time to TimeUtil.getLastMonth(time, YEAR_MONTH), "next" uses
     * TimeUtil.getPreMonth, and both then refresh. The centre label opens the month or day picker.
     */
    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            case R.id.tvChooseLastTime:
                if (rbStateTwo.isChecked()) {
                    time = TimeUtil.getLastMonth(
                            time, TimeUtil.YEAR_MONTH);
                    tvChooseNowTime.setText(time);
                } else {
                    detailTime = TimeUtil.getLastDay(detailTime);
                    tvChooseNowTime.setText(detailTime);
                }
                sendNet(true);
                break;
            case R.id.tvChooseNowTime:
                if (rbStateTwo.isChecked()) {
                    showChooseTimeLast();
                } else {
                    showChooseTimeDay();
                }
                break;
            case R.id.tvChooseNextTime:
                if (rbStateTwo.isChecked()) {
                    time = TimeUtil.getPreMonth(
                            time, TimeUtil.YEAR_MONTH);
                    tvChooseNowTime.setText(time);
                } else {
                    detailTime = TimeUtil.getNextDay(detailTime);
                    tvChooseNowTime.setText(detailTime);
                }
                sendNet(true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void clickTvRight() {
        // Export opens DeriveActivity with fixed arguments and ignores the staff member, the tab
        // and the selected time.
        DeriveActivity.startAction(getContext(), 0, "1", "");
    }

    /**
     * Day picker with year, month and day columns, built once. Its range runs from five years
     * before the current year to twenty years after it. Confirming writes detailTime as
     * YEAR_MONTH_DAY, updates the label and refreshes.
     */
    private void showChooseTimeDay() {
        if (null == tvPick) {
            Calendar selectedDate = Calendar.getInstance();//系统当前时间
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            //时间选择器
            startDate.set(selectedDate.get(Calendar.YEAR) - 5, 1, 1);
            endDate.set(selectedDate.get(Calendar.YEAR) + 20, selectedDate.get(Calendar.MONTH) + 1, selectedDate.get(Calendar.DAY_OF_MONTH));
            tvPick = new TimePickerHelper(getContext(), (date1, v) -> {//选中事件回调
                detailTime = TimeUtil.date2String(date1, TimeUtil.YEAR_MONTH_DAY);
                tvChooseNowTime.setText(detailTime);
                sendNet(true);
            })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setText("取消", "", "确认")
                    .setContentTextSize(16)
                    .setOutSideCancelable(false)
                    .setSubmitColor(Color.parseColor("#38ADFF"))// 确定按钮文字颜色
                    .setCancelColor(Color.parseColor("#38ADFF"))// 取消按钮文字颜色
                    .setBgColor(0xffEEEEEE, 0xffffffff)
                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate)
                    .setLabel().build();
        }
        tvPick.show();
    }


    /**
     * Month picker with only year and month columns, using the same range as the day picker.
     * Confirming writes time as YEAR_MONTH and refreshes the daily tab.
     */
    private void showChooseTimeLast() {
        if (null == longLongTime) {
            Calendar selectedDate = Calendar.getInstance();//系统当前时间
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            //时间选择器
            startDate.set(selectedDate.get(Calendar.YEAR) - 5, 1, 1);
            endDate.set(selectedDate.get(Calendar.YEAR) + 20, selectedDate.get(Calendar.MONTH) + 1, selectedDate.get(Calendar.DAY_OF_MONTH));
            longLongTime = new TimePickerHelper(getContext(), (date1, v) -> {//选中事件回调
                time = TimeUtil.date2String(date1, TimeUtil.YEAR_MONTH);
                tvChooseNowTime.setText(time);
                sendNet(true);
            })
                    .setType(new boolean[]{true, true, false, false, false, false})
                    .setText("取消", "", "确认")
                    .setContentTextSize(16)
                    .setOutSideCancelable(false)
                    .setSubmitColor(Color.parseColor("#38ADFF"))// 确定按钮文字颜色
                    .setCancelColor(Color.parseColor("#38ADFF"))// 取消按钮文字颜色
                    .setBgColor(0xffEEEEEE, 0xffffffff)
                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate)
                    .setLabel().build();
        }
        longLongTime.show();
    }

    @Override
    protected int getActTitle() {
        // String resource for the screen title.
        return R.string.str_staff_analyse_result_title;
    }

    @Override
    protected int getRightTitle() {
        // String resource for the right-hand export button.
        return R.string.str_export_text;
    }
}
