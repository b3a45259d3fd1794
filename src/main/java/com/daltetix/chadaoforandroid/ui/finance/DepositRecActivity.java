/*
 * Shows a paged list of deposit records filtered by month and by state, with pull-to-refresh and
 * load-more. Every request goes through sendNet, which resets curPage to 1 on a refresh and then
 * asks DepositRecPresenter for curPage with the current time and state filters. onDepositSuccess
 * receives the reply, fills the two filter spinners only on the first reply and hands the list
 * rows to parseAdapter. Picking a month or a state updates the matching field and refreshes from
 * page one. The right title button opens a notice dialog only when the last reply's isButton was
 * "0".
 */
package com.daltetix.chadaoforandroid.ui.finance;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.DepositRecordBean;
import com.daltetix.chadaoforandroid.bean.DepositRecordListBean;
import com.daltetix.chadaoforandroid.bean.StateBean;
import com.daltetix.chadaoforandroid.dialog.IOSDialog;
import com.daltetix.chadaoforandroid.model.finance.DepositRecModel;
import com.daltetix.chadaoforandroid.presenter.finance.DepositRecPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.detail.DepositDetailActivity;
import com.daltetix.chadaoforandroid.utils.TimeUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.view.finance.IDepositRecView;
import com.daltetix.chadaoforandroid.widget.spinner.materialspinner.MaterialSpinner;

import java.text.MessageFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * 充值记录
 */
public class DepositRecActivity extends BaseAdapterActivity<DepositRecordListBean, DepositRecPresenter, DepositRecActivity.DepositRecAdapter>
        implements IDepositRecView {

    /**
     * Intent extra keys, written by startAction and read back in parseIntent.
     */
    public static final String CARD_BIND = "card_bind";
    public static final String SHOP_BALANCE = "shop_balance";

    @BindView(R.id.tvDepositDate)
    MaterialSpinner tvDepositDate;
    @BindView(R.id.tvDepositRecord)
    MaterialSpinner tvDepositRecord;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    /**
     * Current month filter, sent with every request and shown as the date spinner's initial text.
     */
    private String time = TimeUtil.date2String(new Date()); // 筛选时间
    /**
     * Stays empty until a state is picked, which matches the spinner's initial all label.
     */
    private String state = ""; // 筛选 提现状态
    /**
     * Set on each reply and read by clickTvRight; it is false before the first reply, so an early
     * tap does nothing.
     */
    private boolean isToast; // 是否显示提现提示

    @Override
    protected int getActTitle() {
        return R.string.str_deposit_rec_title;
    }

    @Override
    protected int getRightTitle() {
        return R.string.str_deposit_rec_right_title;
    }

    @Override
    public void showLoading() { // 下拉刷新时不再显示加载框
        // While the swipe spinner is showing, the loading dialog is skipped, so the two indicators
        // never appear together.
        if (refresh != null && !refresh.isRefreshing()) {
            super.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Any finished request also stops the swipe spinner, whatever started it.
        if (refresh != null && refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
    }

    @Override
    protected DepositRecActivity.DepositRecAdapter initAdapter(List<DepositRecordListBean> listBeans) {
        DepositRecActivity.DepositRecAdapter depositRecAdapter = new DepositRecActivity.DepositRecAdapter(listBeans, recyclerView);
        // requireNonNull throws at once if the adapter has no load-more module. Reaching the end
        // of the list calls sendNet(false), which keeps curPage as it is.
        Objects.requireNonNull(depositRecAdapter.getLoadMoreModule())
                .setOnLoadMoreListener(() -> sendNet(false));
        depositRecAdapter.setOnItemClickListener((adapter, vh, position)
                -> itemClick(adapter, position));
        return depositRecAdapter;
    }

    /**
     * Item 被点击
     */
    private void itemClick(BaseQuickAdapter<?, ?> adapter, int position) {
        // The row object is cast back to its record type, and only its pdc_id is passed to the
        // detail screen.
        DepositRecordListBean listBean = (DepositRecordListBean) adapter.getItem(position);
        DepositDetailActivity.startAction(getContext(), listBean.pdc_id);
    }

    @Override
    protected void initData() {
        // The intent is read first, then page one is requested as a refresh.
        parseIntent();
        sendNet(true);
    }

    /**
     * 获取 意图 中的 参数
     */
    private void parseIntent() {
        Intent intent = getIntent();
        String shopBalance = intent.getStringExtra(SHOP_BALANCE); // 账户余额
        String cardBind = intent.getStringExtra(CARD_BIND); // 该账户是否绑定银行卡
    }

    /**
     * 去请求数据
     *
     * @param refresh true 刷新
     */
    private void sendNet(boolean refresh) {
        // Records in the inherited isRefresh field whether this is a refresh. Only a refresh
        // resets curPage to 1; load-more sends curPage unchanged.
        isRefresh = refresh;
        if (refresh) {
            curPage = 1;
        }
        presenter.sendNetInfo(getNetTag(), curPage, time, state);
    }

    @Override
    public void onDepositSuccess(CommonResponse<DepositRecordBean> response) {
        // hasMore is taken straight from the reply's hasmore flag.
        hasMore = response.hasmore;
        DepositRecordBean recordBean = response.datas;

        // The comparison ignores case, so an isButton of "0" turns the notice on and any other
        // value, null included, turns it off.
        isToast = StringUtils.equalsIgnoreCase("0", recordBean.isButton);

        parseTime(recordBean.monarr);
        parseType(recordBean.state);
        parseAdapter(recordBean.list, recyclerView);
    }

    /**
     * MaterialSpinner 显示数据
     */
    private void parseTime(List<String> time) {
        // Items are set only once. After the first reply the spinner already has items, so later
        // month lists are ignored.
        if (tvDepositDate.getItems() != null) return;
        tvDepositDate.setItems(time);
        tvDepositDate.setText(this.time);
        tvDepositDate.setOnItemSelectedListener((view, position, id, item) -> {
            checkTime(item.toString());
        });
        // Integer division caps the dropdown at a third of the screen, so a 2340 px screen gives
        // 780 px.
        tvDepositDate.setDropdownMaxHeight(Utils.getScreenHeight() / 3); // 设置 item 展示 最大高度
    }

    /**
     * 筛选 时间
     */
    private void checkTime(String t) {
        // Changing the month restarts from page one, so the old rows are replaced.
        time = t;
        sendNet(true);
    }

    /**
     * MaterialSpinner 显示数据
     */
    private void parseType(List<StateBean> type) {
        // The same first-reply-only guard as in parseTime.
        if (tvDepositRecord.getItems() != null) return;
        tvDepositRecord.setItems(type);
        tvDepositRecord.setText("全部");
        tvDepositRecord.setOnItemSelectedListener((MaterialSpinner.OnItemSelectedListener<StateBean>) (view, position, id, item) -> {
            // The selected StateBean's type_id becomes the state filter for this request and later
            // ones.
            state = item.type_id;
            sendNet(true);
        });
        tvDepositRecord.setDropdownMaxHeight(Utils.getScreenHeight() / 3); // 设置 item 展示 最大高度
    }

    @Override
    protected void innerClickListener() {
        // A pull refreshes from page one, and showLoading then skips the dialog.
        refresh.setOnRefreshListener(() -> sendNet(true));
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initClick(View v) {
    }

    @Override
    protected void clickTvRight() {
        // The dialog opens only when the last reply enabled it.
        if (isToast) showAlertDialog();
    }

    /**
     * 显示 确认对话框
     */
    private void showAlertDialog() {
        // A non-cancelable notice saying withdrawals are not supported yet and the balance can be
        // used when ordering; the close button has no extra action.
        new IOSDialog(getContext()).builder()
                .setCancelable(false)
                .setMsg("系统暂不支持提现，\n可以在订货时使用余额")
                .setPositiveButton("关闭", null).show();
    }

    @Override
    public DepositRecPresenter initPresenter() {
        return new DepositRecPresenter(getContext(), this, new DepositRecModel());
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_deposit_rec;
    }

    /**
     * 提现记录 / 充值记录
     */
    public static void startAction(AppCompatActivity activity, String bindCard, String shopBalance) {
        // bindCard is stored under CARD_BIND and shopBalance under SHOP_BALANCE.
        ActivityCompat.startActivity(activity, new Intent(activity, DepositRecActivity.class)
                .putExtra(CARD_BIND, bindCard)
                .putExtra(SHOP_BALANCE, shopBalance), null);
    }

    /**
     * Row adapter for the record list, using the recharge record item layout.
     */
    public static final class DepositRecAdapter extends BaseTeaAdapter<DepositRecordListBean> {

        public DepositRecAdapter(List<DepositRecordListBean> data, RecyclerView recyclerView) {
            super(R.layout.item_recharge_record, data, recyclerView, true);
        }

        @Override
        protected void initLoadModule(boolean enableLoadMore) {
            setLoadModule(enableLoadMore, true, false);
        }

        @Override
        protected void convert(BaseViewHolder helper, DepositRecordListBean item) {
            // The week goes on the first line and the time on the second, in the same cell.
            helper.setText(R.id.tvItemRechargeRecordTime, item.week + "\n" + item.time);
            // MessageFormat puts the amount after a yuan sign and a space, so 100 shows as ￥ 100.
            helper.setText(R.id.tvItemRechargeRecordName, MessageFormat.format("￥ {0}", item.pdc_amount));
            helper.setText(R.id.tvItemRechargeRecordDetail, item.name);
            helper.setText(R.id.tvItemRechargeRecordState, item.pdc_payment_text);
        }
    }
}
