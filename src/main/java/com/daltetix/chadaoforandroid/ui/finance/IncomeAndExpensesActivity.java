/*
 * Shows a paged list of balance income and expense records for one selected month and record type,
 * with income and expense totals above the list. initData, pull-to-refresh, a month pick, a type
 * pick and load-more all go through sendNet, which passes the current page, month and type to the
 * presenter. The presenter reports back through onExpensesSuccess. It fills the two filter
 * spinners on the first response only, then updates the totals and hands the records to the base
 * adapter logic. Tapping a record opens a detail screen chosen by its business type.
 */
package com.daltetix.chadaoforandroid.ui.finance;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.IncomeExpensesBean;
import com.daltetix.chadaoforandroid.bean.IncomeExpensesListBean;
import com.daltetix.chadaoforandroid.bean.StateBean;
import com.daltetix.chadaoforandroid.model.finance.ExpensesModel;
import com.daltetix.chadaoforandroid.presenter.finance.ExpensesPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.bill.detail.ReceptionDetailActivity;
import com.daltetix.chadaoforandroid.ui.detail.DepositDetailActivity;
import com.daltetix.chadaoforandroid.ui.detail.ExpensesDetailActivity;
import com.daltetix.chadaoforandroid.ui.detail.StoredValueDetailActivity;
import com.daltetix.chadaoforandroid.ui.purchase.order.PurchaseOrderDetailActivity;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.TimeUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.view.finance.IIncomeAndExpensesView;
import com.daltetix.chadaoforandroid.widget.spinner.materialspinner.MaterialSpinner;

import java.util.Date;
import java.util.List;

/**
 * <p>
 * describe: 收支记录业务逻辑处理类
 * </p>
 */
public class IncomeAndExpensesActivity extends
        BaseAdapterActivity<IncomeExpensesListBean, ExpensesPresenter, IncomeAndExpensesActivity.IncomeExpensesAdapter>
        implements IIncomeAndExpensesView {

    /**
     * Text color for amounts without a minus sign, which are the income rows.
     */
    private static final String COLOR_VALUE = "#4F7F13";

    @BindView(R.id.tvExpenseDate)
    MaterialSpinner tvExpenseDate;
    @BindView(R.id.tvExpenseRecord)
    MaterialSpinner tvExpenseRecord;
    @BindView(R.id.llRecRecord)
    LinearLayout llRecRecord;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    /**
     * viewStub-仅此一处使用过
     */
    private TextView tvViewStubIncome;
    private TextView tvViewStubExpenses;

    /**
     * Month filter sent with every request. It starts as the current date formatted by TimeUtil,
     * is shown as the date spinner's first text, and is replaced by the text of whichever spinner
     * item is picked.
     */
    private String time = TimeUtil.date2String(new Date());

    /**
     * Type filter sent with every request. It stays empty until a type is picked, which matches
     * the spinner's first label 全部.
     */
    private String state = "";

    public static void startAction(Context context) {
        ActivityCompat.startActivity(context, new Intent(context, IncomeAndExpensesActivity.class)
                , null);
    }

    /**
     * Skips the base loading indicator while the swipe-refresh spinner is already showing, so a
     * pull-to-refresh shows only one progress indicator.
     */
    @Override
    public void showLoading() {
        if (refresh != null && !refresh.isRefreshing()) {
            super.showLoading();
        }
    }

    /**
     * Clears both indicators, because either one may be showing for the request that just ended.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        if (refresh != null && refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
    }

    @Override
    protected IncomeExpensesAdapter initAdapter(List<IncomeExpensesListBean> datas) {
        IncomeExpensesAdapter mAdapter = new IncomeExpensesAdapter(datas, recyclerView);
        // Passes false, so curPage stays as the base class holds it instead of being reset to 1.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            //加载更多
            sendNet(false);
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> itemClick(adapter, position));
        return mAdapter;
    }

    /**
     * describe:    item点击事件
     *
     * @param bean --适配器
     * @param position
     */
    private void itemClick(BaseQuickAdapter bean, int position) {
        // A position that yields no record opens nothing.
        IncomeExpensesListBean incomeExpenses = (IncomeExpensesListBean) bean.getItem(position);
        if (incomeExpenses == null) {
            return;
        }

        // Picks the detail screen from lg_type and always passes lg_pdr_pdc_order_id as the key.
        // shouyin_pay and the order group open their screens for a result, the others open
        // plainly, and any type not matched here is ignored.
        String type = incomeExpenses.lg_type;
        if (TextUtils.equals("recharge", type)) {
            //业务类型-余额充值
            ExpensesDetailActivity.startAction(getContext(), incomeExpenses.lg_pdr_pdc_order_id);
        }
        else if(TextUtils.equals("cash", type) || TextUtils.equals("cash_apply", type)){
            //提现-跳转押金统一详情
            DepositDetailActivity.startAction(getContext(), incomeExpenses.lg_pdr_pdc_order_id);
        }
        else if (TextUtils.equals("shouyin_pay", type)) {
            //业务类型-收银支出
            ReceptionDetailActivity.startActionForResult(getActivity(), incomeExpenses.lg_pdr_pdc_order_id);
        }else if(TextUtils.equals("order_pay",type) || TextUtils.equals("order_cancel", type)
                || TextUtils.equals("return",type) || TextUtils.equals("refund",type)){
            //业务类型-其他(购买茶叶-取消订单-换货/退货-退款)
            PurchaseOrderDetailActivity.startActionForResult(getActivity(), incomeExpenses.lg_pdr_pdc_order_id);
        } else if (TextUtils.equals("card_recharge", type)) {
            //储值卡充值
            StoredValueDetailActivity.startAction(getContext(), incomeExpenses.lg_pdr_pdc_order_id, 1);
        }
    }

    @Override
    protected void initView() {
        parseViewStub();
    }

    /**
     * 加载收入与支出的viewStub
     */
    private void parseViewStub() {
        // The layout must be set before inflate, and a ViewStub can be inflated only once, so this
        // runs from initView. The two total TextViews are found inside the inflated layout instead
        // of being bound in the activity.
        viewStub.setLayoutResource(R.layout.view_stub_finance_expense_layout);
        //加载布局
        View viewStubReceipt = viewStub.inflate();
        tvViewStubIncome = viewStubReceipt.findViewById(R.id.tvViewStubIncome);
        tvViewStubExpenses = viewStubReceipt.findViewById(R.id.tvViewStubExpenses);
    }

    @Override
    protected void initData() {
        sendNet(true);
    }

    private void sendNet(boolean isRefresh) {
        // Records whether this request replaces the list. A refresh also resets paging, so picking
        // a new month while on page 3 requests page 1 with the new month.
        this.isRefresh = isRefresh;
        if (isRefresh) {
            curPage = 1;
        }
        presenter.sendNetInfo(getNetTag(), curPage, time, state);
    }

    @Override
    public void onExpensesSuccess(CommonResponse<IncomeExpensesBean> response) {
        // Stores the server's more-pages flag for the base paging logic before the list is
        // updated.
        hasMore = response.hasmore;
        IncomeExpensesBean incomeExpensesBean = response.datas;

        //日期选择器
        parseTime(incomeExpensesBean.monarr);
        //购买下拉框
        parseType(incomeExpensesBean.state);
        //收支总览
        Utils.setData(tvViewStubIncome, "收入：" + NumberUtil.getNoZeroCurrency(incomeExpensesBean.lg_in));
        Utils.setData(tvViewStubExpenses, "支出：" + NumberUtil.getNoZeroCurrency(incomeExpensesBean.lg_out));
        //设置内容数据
        parseAdapter(incomeExpensesBean.pd_log_list, recyclerView);
    }

    private void parseTime(List<String> timeList) {
        // Returns early once the spinner has an items list. The month options and listener
        // therefore come from the first response only, and later responses for other months or
        // pages leave the spinner and its selection alone.
        if (tvExpenseDate.getItems() != null) {
            return;
        }

        tvExpenseDate.setItems(timeList);
        //设置默认值
        tvExpenseDate.setText(time);
        // A picked month's text becomes the new filter, and the list reloads from page 1 with the
        // current type kept.
        tvExpenseDate.setOnItemSelectedListener((view, position, id, item) -> {

            checkTime(item.toString());
        });
        // Caps the dropdown at a third of the screen height, so a long month list scrolls.
        tvExpenseDate.setDropdownMaxHeight(Utils.getScreenHeight() / 3);
    }

    private void checkTime(String time) {
        this.time = time;
        //发起请求
        sendNet(true);
    }

    private void parseType(List<StateBean> stateBeans) {
        if (tvExpenseRecord.getItems() != null) {
            return;
        }
        tvExpenseRecord.setItems(stateBeans);
        //设置默认值
        tvExpenseRecord.setText("全部");
        // The cast gives the lambda the StateBean item type, so the picked item's type_id can be
        // read without another cast.
        tvExpenseRecord.setOnItemSelectedListener((MaterialSpinner.OnItemSelectedListener<StateBean>) (view, position,
                                                                                                       id, item) -> {

            checkType(item);
        });
        tvExpenseRecord.setDropdownMaxHeight(Utils.getScreenHeight() / 3);
    }

    private void checkType(StateBean state) {
        // Only type_id is sent to the server. The month filter is kept, and the reload starts
        // again from page 1.
        this.state = state.type_id;
        //发起请求
        sendNet(true);
    }

    @Override
    protected void innerClickListener() {
        // Reloads page 1 with the current month and type. showLoading then stays quiet because the
        // refresh spinner is already up.
        refresh.setOnRefreshListener(() -> {
            //下拉刷新
            sendNet(true);
        });
    }

    @Override
    protected void initClick(View v) {

    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_expense_info;
    }

    @Override
    public ExpensesPresenter initPresenter() {
        return new ExpensesPresenter(getContext(), this, new ExpensesModel());
    }

    @Override
    protected int getActTitle() {
        return R.string.str_expense_info_title;
    }

    /**
     * Record row adapter. Its constructor passes the row layout, the list and the RecyclerView to
     * BaseTeaAdapter with a true flag.
     */
    public static final class IncomeExpensesAdapter extends BaseTeaAdapter<IncomeExpensesListBean> {

        public IncomeExpensesAdapter(List<IncomeExpensesListBean> data, RecyclerView recyclerView) {
            super(R.layout.item_income_expenses, data, recyclerView, true);
        }

        @Override
        protected void initLoadModule(boolean status) {
            setLoadModule(status, true, false);
        }

        @Override
        protected void convert(BaseViewHolder helper, IncomeExpensesListBean item) {
            //操作缘由 lg_desc
            helper.setText(R.id.tvAdapterIncomeExpenseTitle, item.lg_desc);
            //操作时间 lg_add_time
            helper.setText(R.id.tvAdapterIncomeExpenseTime, item.lg_add_time);
            //操作剩余 lg_remnant
            helper.setText(R.id.tvAdapterIncomeExpenseBalance, item.lg_remnant);
            //操作数额 lg_av_amount(收入为+，支出为-)
            if (!item.lg_av_amount.contains("-")) {
                // Any amount without a minus sign counts as income: it is drawn in COLOR_VALUE
                // with a plus added, so 50.00 becomes +50.00. An amount like -20.00 keeps its own
                // sign and takes the title color.
                helper.setTextColor(R.id.tvAdapterIncomeExpenseNumber, Color.parseColor(COLOR_VALUE));
                helper.setText(R.id.tvAdapterIncomeExpenseNumber, "+" + item.lg_av_amount);
            } else {
                helper.setTextColor(R.id.tvAdapterIncomeExpenseNumber, Utils.getColor(R.color.title_common_color));
                helper.setText(R.id.tvAdapterIncomeExpenseNumber, item.lg_av_amount);
            }
        }
    }
}
