/*
 * Lists a member's stored-value balance records page by page, keyed by the query id passed through
 * startAction. initData reads that id and requests page 1. Each reply goes through
 * onStoreValueInfoSuccess: on the first reply it inflates the ViewStub header with member details
 * and finds the RecyclerView inside it, then it hands the page to the base class's parseAdapter.
 * The adapter's load-more listener asks for further pages with refresh off, and tapping a row
 * opens a detail screen chosen by the record type.
 */
package com.daltetix.chadaoforandroid.ui.main.member;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.BalanceRecordBean;
import com.daltetix.chadaoforandroid.bean.BalanceRecordListBean;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.main.member.StoreValueModel;
import com.daltetix.chadaoforandroid.presenter.main.member.StoreValuePresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.bill.detail.ReceptionDetailActivity;
import com.daltetix.chadaoforandroid.ui.detail.StoredReduceValueDetailActivity;
import com.daltetix.chadaoforandroid.ui.detail.StoredValueDetailActivity;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.view.main.member.IStoreValueView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Objects;

/**
 * 我的储值
 */
public class StoreValueActivity extends BaseAdapterActivity<BalanceRecordListBean, StoreValuePresenter, StoreValueActivity.StoreValueAdapter> implements IStoreValueView {

    /**
     * Extra key written by startAction and read by parseIntent. Both must use this exact value,
     * leading space included.
     */
    private static final String SORSER_ID = " sor";
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    private String mSorserId;
    // 列表
    private RecyclerView recyclerView;


    @Override
    protected StoreValueAdapter initAdapter(List<BalanceRecordListBean> balanceRecordListBeans) {
        // recyclerView is assigned only in parseView, so the adapter has to be built after the
        // first reply's header has been inflated.
        StoreValueAdapter adapter = new StoreValueAdapter(balanceRecordListBeans, recyclerView);
        Objects.requireNonNull(adapter.getLoadMoreModule()).setOnLoadMoreListener(() -> sendNet(false));
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> itemClick((BalanceRecordListBean) baseQuickAdapter.getItem(position)));
        return adapter;
    }

    /**
     * 列表点击
     *
     * @param item 条目数据
     */
    private void itemClick(BalanceRecordListBean item) {
        // Routing by lg_type: "bankout" and "refund" open the reception detail by order id. "out"
        // skips both branches here and opens the reduce-value detail below. "in" opens nothing.
        // Any other type opens the stored-value detail by record id.
        if (TextUtils.equals("bankout", item.lg_type) || TextUtils.equals("refund", item.lg_type)) {
            ReceptionDetailActivity.startActionForResult(getActivity(), item.lg_order_id);
        } else if (!TextUtils.equals("out", item.lg_type) && !TextUtils.equals("in", item.lg_type)) {
            StoredValueDetailActivity.startAction(getContext(), item.lg_id, 1);
        }

        if (TextUtils.equals("out", item.lg_type)) {
            StoredReduceValueDetailActivity.startAction(getContext(), item.lg_id, 1);
        }
    }


    @Override
    protected void initView() {
        toolbarTitle.setText(R.string.str_store_value_title);
    }

    @Override
    protected void initData() {
        parseIntent();
        sendNet(true);
    }

    /**
     * 解析意图数据
     */
    private void parseIntent() {
        Intent intent = getIntent();
        mSorserId = intent.getStringExtra(SORSER_ID);
    }

    /**
     * 发送网络请求
     *
     * @param isRefresh 是否刷新状态
     */
    private void sendNet(boolean isRefresh) {
        // isRefresh and curPage are base-class fields. A refresh restarts at page 1, while load
        // more sends whatever curPage currently holds.
        this.isRefresh = isRefresh;
        if (isRefresh) {
            curPage = 1;
        }
        presenter.sendNet(getNetTag(), mSorserId, curPage);
    }

    @Override
    protected void initClick(View view) {

    }

    @Override
    public void onStoreValueInfoSuccess(CommonResponse<BalanceRecordBean> response) {
        // Set before parseAdapter, so the base class sees this page's flag when it decides whether
        // to keep loading.
        hasMore = response.hasmore;
        BalanceRecordBean balanceRecordBean = response.datas;

        List<BalanceRecordListBean> balanceRecordList = balanceRecordBean.list;

        // Must run before parseAdapter, because on the first reply it assigns recyclerView, which
        // initAdapter passes to the adapter.
        parseView(balanceRecordBean);

        parseAdapter(balanceRecordList, recyclerView);
    }

    /**
     * 解析界面
     *
     * @param balanceRecordBean 储值详情数据
     */
    @SuppressLint("SetTextI18n")
    private void parseView(BalanceRecordBean balanceRecordBean) {
        // Once an adapter exists the header is left alone, so it keeps the data from the first
        // reply only. This also keeps the ViewStub from being inflated a second time, which
        // throws.
        if (getAdapter() != null) {
            return;
        }
        viewStub.setLayoutResource(R.layout.view_stub_store_value_record);
        View inflate = viewStub.inflate();
        // 头像
        CircleImageView userPic = inflate.findViewById(R.id.civBalanceRecordPic);
        // 姓名
        TextView userName = inflate.findViewById(R.id.tvBalanceRecordName);
        // 电话
        TextView userPhone = inflate.findViewById(R.id.tvBalanceRecordPhone);
        // 左标签
        TextView leftTag = inflate.findViewById(R.id.tvViewStubLeftBalanceRecord);
        // 右标签
        TextView rightTag = inflate.findViewById(R.id.tvViewStubRightBalanceRecord);
        recyclerView = inflate.findViewById(R.id.recyclerView);

        GlideUtil.glideErrorLoader(getActivity(), balanceRecordBean.avatar, R.drawable.person_pic, false, DiskCacheStrategy.NONE, userPic);
        // Example: member_name "A" and card "12" give "A(NO.12)".
        userName.setText(String.format("%1s(NO.%2s)", balanceRecordBean.member_name, balanceRecordBean.card));
        userPhone.setText(String.format("%s", balanceRecordBean.phone));

        // The left tag formats use_all through NumberUtil.getCur, while the right tag shows all as
        // received, without formatting.
        leftTag.setText(String.format("%s\n可用储值", NumberUtil.getCur(balanceRecordBean.use_all)));
        rightTag.setText(String.format("%s\n累计充值", balanceRecordBean.all));
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_view_stub;
    }

    @Override
    public StoreValuePresenter initPresenter() {
        return new StoreValuePresenter(getContext(), this, new StoreValueModel());
    }

    /**
     * 开启界面
     *
     * @param context  context
     * @param sorserId 储值查询id
     */
    public static void startAction(Context context, String sorserId) {
        Intent intent = new Intent(context, StoreValueActivity.class);
        intent.putExtra(SORSER_ID, sorserId);
        ActivityCompat.startActivity(context, intent, null);
    }


    /**
     * Row adapter: it signs each amount and colors it by direction, and shows a cancel marker on
     * refunded rows.
     */
    public static class StoreValueAdapter extends BaseTeaAdapter<BalanceRecordListBean> {
        public StoreValueAdapter(@Nullable List<BalanceRecordListBean> data, RecyclerView recyclerView) {
            super(R.layout.item_expense_record, data, recyclerView, true);
        }

        @Override
        protected void initLoadModule(boolean isLoad) {
            setLoadModule(isLoad, true, false);
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void convert(BaseViewHolder baseViewHolder, BalanceRecordListBean balanceRecordListBean) {
            baseViewHolder.setText(R.id.itemExpenseTitle, balanceRecordListBean.lg_desc);
            // A "-" anywhere in lg_moneys marks money going out. "-20.00" is shown as is in
            // app_red, while "50.00" becomes "+50.00" in green.
            if (balanceRecordListBean.lg_moneys.contains("-")) {
                baseViewHolder.setText(R.id.itemExpenseMoney, balanceRecordListBean.lg_moneys);
                baseViewHolder.setTextColor(R.id.itemExpenseMoney, Utils.getColor(R.color.app_red));
            }else {
                baseViewHolder.setText(R.id.itemExpenseMoney, "+" + balanceRecordListBean.lg_moneys);
                baseViewHolder.setTextColor(R.id.itemExpenseMoney, Color.parseColor("#FF4F7F13"));
            }
            baseViewHolder.setText(R.id.itemExpenseTime, balanceRecordListBean.lg_add_time);

            // refund_state "1" shows the cancel view, since setGone false makes it visible. Any
            // other value, null included, hides it.
            if (TextUtils.equals("1", balanceRecordListBean.refund_state)) {
                baseViewHolder.setGone(R.id.itemExpenseCancel, false);
            }else {
                baseViewHolder.setGone(R.id.itemExpenseCancel, true);
            }
        }
    }
}
