/*
 * Shows a member's consumption records as a paged list. The member id comes from the launching
 * intent, initData asks the presenter for page 1, and each onExpenseSuccess hands that page's list
 * to the base class's adapter handling. On page 1 the ViewStub is inflated into a summary header
 * showing the total spent and the visit count, and the RecyclerView found inside that header
 * becomes the list. Load-more requests reuse curPage without resetting it, and tapping a row opens
 * that order's reception detail. The right toolbar title opens the bills-due screen for the same
 * member.
 */
package com.daltetix.chadaoforandroid.ui.main.member;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.ExpenseRecordBean;
import com.daltetix.chadaoforandroid.bean.ExpenseRecordListBean;
import com.daltetix.chadaoforandroid.model.main.member.ExpenseRecordModel;
import com.daltetix.chadaoforandroid.presenter.main.member.ExpenseRecordPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.bill.detail.ReceptionDetailActivity;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.view.main.member.IExpenseRecordView;

import java.util.List;

/**
 * 消费记录界面
 */
public class ExpenseRecordActivity
        extends BaseAdapterActivity<ExpenseRecordListBean, ExpenseRecordPresenter, ExpenseRecordActivity.ExpenseRecordAdapter>
        implements IExpenseRecordView {

    /**
     * Intent extra key: startAction stores the member id under it and parseIntent reads it back.
     */
    private static final String SORSER_ID = "sor";
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.tvActRightTitle)
    AppCompatTextView tvActRightTitle;
    @BindView(R.id.viewStub)
    ViewStub viewStub;

    /**
     * Member id read from the intent; it is sent with every page request and passed to the
     * bills-due screen.
     */
    private String mSorserId;
    /**
     * Assigned only in parseView, after the stub is inflated, so it is null until the first page-1
     * response arrives.
     */
    private RecyclerView recyclerView;

    @Override
    protected ExpenseRecordAdapter initAdapter(List<ExpenseRecordListBean> data) {
        // The load-more listener calls sendNet(false), which leaves curPage as it is instead of
        // forcing it back to 1.
        final ExpenseRecordAdapter recordAdapter = new ExpenseRecordAdapter(data, recyclerView);
        //noinspection ConstantConditions
        recordAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> sendNet(false));
        // The row is looked up by position and a null item is skipped, so a detail screen is never
        // opened without an order.
        recordAdapter.setOnItemClickListener((adapter, view, position) -> {
            ExpenseRecordListBean item = (ExpenseRecordListBean) adapter.getItem(position);
            if (item != null) {
                ReceptionDetailActivity.startActionForResult(getActivity(), item.order_id);
            }
        });
        return recordAdapter;
    }

    @Override
    protected void initView() {
        toolbarTitle.setText(R.string.str_expense_record_title);
        tvActRightTitle.setText(R.string.str_bills_due);
    }

    @Override
    protected void initData() {
        parseIntent();
        // parseIntent must run first because sendNet passes mSorserId with the request.
        sendNet(true);
    }

    /**
     * isInit true means a fresh load: isRefresh is set for the base class and curPage is reset to
     * 1, while load-more calls keep the current page number.
     */
    private void sendNet(boolean isInit) {
        isRefresh = isInit;
        if (isInit) {
            curPage = 1;
        }
        presenter.sendNet(getNetTag(), mSorserId, curPage);
    }

    @Override
    public void onExpenseSuccess(CommonResponse<ExpenseRecordBean> response) {
        // Copies the response's more-pages flag into the base-class field hasMore before the list
        // is updated.
        hasMore = response.hasmore;
        ExpenseRecordBean bean = response.datas;
        List<ExpenseRecordListBean> list = bean.list;
        // parseView runs before parseAdapter because on page 1 it is what assigns recyclerView,
        // which parseAdapter receives.
        parseView(bean);
        //适配器
        parseAdapter(list, recyclerView);
    }

    /**
     * Acts only on page 1. For example, total "1234.5" and count "7" give a left text of the
     * currency-formatted total, a newline and the label, and a right text of 7, a newline and its
     * label.
     */
    private void parseView(ExpenseRecordBean bean) {
        if (curPage != 1) {
            return;
        }
        //ViewStub
        viewStub.setLayoutResource(R.layout.viewstub_inflater_integral_expense);
        // inflate replaces the stub in the layout, and the returned root is searched for the
        // header texts and the list.
        View inflate = viewStub.inflate();

        TextView tvViewStubLeftRecord = inflate.findViewById(R.id.tvViewStubLeftRecord);
        TextView tvViewStubRightRecord = inflate.findViewById(R.id.tvViewStubRightRecord);
        recyclerView = inflate.findViewById(R.id.recyclerView);
        // total must be a numeric string, or Float.parseFloat throws NumberFormatException.
        tvViewStubLeftRecord.setText(String.format("%s\n累计消费额", NumberUtil.getCurrency(Float.parseFloat(bean.total))));
        tvViewStubRightRecord.setText(String.format("%s\n消费次数", bean.count));
    }

    private void parseIntent() {
        mSorserId = getIntent().getStringExtra(SORSER_ID);
    }

    @Override
    protected void innerClickListener() {
        // The activity itself handles this click, and initClick dispatches it by view id.
        tvActRightTitle.setOnClickListener(this);
    }

    @Override
    protected void initClick(View v) {
        if (v.getId() == R.id.tvActRightTitle) {
            // Opens the bills-due screen for the same member id this list was loaded for.
            BillDueActivity.statAction(getContext(), mSorserId);
        }
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_view_stub_toolbar_right_title;
    }

    @Override
    public ExpenseRecordPresenter initPresenter() {
        return new ExpenseRecordPresenter(getContext(), this, new ExpenseRecordModel());
    }

    /**
     * The member id is the only extra this screen reads, so callers must pass it.
     */
    public static void startAction(Context context, String sorserId) {
        Intent starter = new Intent(context, ExpenseRecordActivity.class);
        starter.putExtra(SORSER_ID, sorserId);
        ActivityCompat.startActivity(context, starter, null);
    }

    /**
     * Binds one order per row: order number, time, formatted amount and a cancel marker.
     */
    public static class ExpenseRecordAdapter extends BaseTeaAdapter<ExpenseRecordListBean> {

        public ExpenseRecordAdapter(List<ExpenseRecordListBean> data, RecyclerView recyclerView) {
            super(R.layout.item_expense_record, data, recyclerView, true);
        }

        @Override
        protected void convert(BaseViewHolder holder, ExpenseRecordListBean item) {
            holder.setText(R.id.itemExpenseTitle, item.order_sn);
            holder.setText(R.id.itemExpenseTime, item.add_time);
            // A null or empty amount is shown as 0.00 so parseFloat has something to parse; a
            // non-numeric amount still throws.
            String orderAmount = StringUtils.isEmpty(item.order_amount) ? "0.00" : item.order_amount;
            holder.setText(R.id.itemExpenseMoney, NumberUtil.getCurrency(Float.parseFloat(orderAmount)));
            holder.setGone(R.id.itemExpenseCancel, TextUtils.equals("1", item.refund_state));
            // Decides the marker's final visibility: it is shown only when refund_state is exactly
            // "1" and hidden for any other value, including null.
            if (TextUtils.equals("1", item.refund_state)) {
                holder.setGone(R.id.itemExpenseCancel, false);
            } else {
                holder.setGone(R.id.itemExpenseCancel, true);
            }
        }

        @Override
        protected void initLoadModule(boolean isFirst) {
            setLoadModule(isFirst, true, false);
        }
    }
}
