/*
 * Shows a member's points history as a paged list. The launch intent supplies an id, and each
 * request passes it with the current page to the presenter. The success callback fills a header
 * with two totals and feeds the rows to the adapter. The page counter and refresh flag from the
 * base class are shared by sendNet, showLoading and parseView, so a refresh resets to page one and
 * only first-page responses build the header. Tapping a row opens a detail screen chosen by the
 * text of its description.
 */
package com.daltetix.chadaoforandroid.ui.main.member;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.IntegralRecordBean;
import com.daltetix.chadaoforandroid.bean.IntegralRecordListBean;
import com.daltetix.chadaoforandroid.model.main.member.IntegralRecordModel;
import com.daltetix.chadaoforandroid.presenter.main.member.IntegralRecordPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.bill.detail.ReceptionDetailActivity;
import com.daltetix.chadaoforandroid.ui.detail.IntegralConvertInfoActivity;
import com.daltetix.chadaoforandroid.ui.detail.IntegralReviseActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.view.main.member.IIntegralRecordView;

import java.util.List;
import java.util.Objects;

public class IntegralRecordActivity extends BaseAdapterActivity<IntegralRecordListBean, IntegralRecordPresenter, IntegralRecordActivity.IntegralRecordAdapter> implements IIntegralRecordView {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.viewStub)
    ViewStub viewStub;

    /**
     * Intent extra key shared by startAction, which writes it, and initData, which reads it into
     * mSorserId.
     */
    private static final String SORSER_ID = "sor";
    private String mSorserId;
    /**
     * Stays null until the first page arrives; parseView takes it from the inflated stub layout,
     * so the adapter gets its list view only after that.
     */
    private RecyclerView recyclerView;

    @Override
    public void showLoading() {
        if (isRefresh) {
            super.showLoading();
        }
    }

    @Override
    protected IntegralRecordAdapter initAdapter(List<IntegralRecordListBean> data) {
        IntegralRecordAdapter adapter = new IntegralRecordAdapter(data, recyclerView);
        //加载更多
        Objects.requireNonNull(adapter.getLoadMoreModule())
                .setOnLoadMoreListener(() -> sendNet(false));
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> itemClick(baseQuickAdapter, i));
        return adapter;
    }

    /**
     * Chooses the detail screen from substrings of the row description, tested in the order
     * written; a row matching none of them does nothing. The first two screens get the log id, the
     * last gets the order id and is started for a result.
     */
    private void itemClick(BaseQuickAdapter baseQuickAdapter, int i) {
        IntegralRecordListBean item = (IntegralRecordListBean) baseQuickAdapter.getItem(i);
        if (item == null) return;
        if (item.lg_desc.contains("修改积分")) {//门店修改会员积分
            IntegralReviseActivity.startAction(getContext(), item.lg_id);
        } else if (item.lg_desc.contains("积分兑换")) {//会员兑换商品
            IntegralConvertInfoActivity.startAction(getContext(), item.lg_id);
        } else if (item.lg_desc.contains("收银获取积分") || item.lg_desc.contains("积分抵现")) {//获取积分和积分抵现
            ReceptionDetailActivity.startActionForResult(getActivity(), item.lg_order_id);
        }
    }


    @Override
    protected void initView() {
        toolbarTitle.setText(R.string.str_integral_record_title);
    }

    @Override
    protected void initData() {
        mSorserId = getIntent().getStringExtra(SORSER_ID);
        sendNet(true);
    }

    /**
     * True means start over: the flag is stored so showLoading and the success path know this is
     * page one, and curPage is set to 1 before the request. False sends curPage as it stands.
     */
    private void sendNet(boolean isRequest) {
        isRefresh = isRequest;
        if (isRefresh) curPage = 1;
        presenter.sendNetInfo(getNetTag(), mSorserId, curPage);
    }

    @Override
    protected void initClick(View v) {
    }

    @Override
    public void onIntegralRecordSuccess(CommonResponse<IntegralRecordBean> response) {
        hasMore = response.hasmore;
        IntegralRecordBean datas = response.datas;
        List<IntegralRecordListBean> list = datas.list;
        parseView(datas);
        parseAdapter(list, recyclerView);
    }

    private void parseView(IntegralRecordBean integralRecordBean) {
        // Header totals and the list view are taken only from page one; later pages only append
        // rows.
        if (curPage != 1) return;
        viewStub.setLayoutResource(R.layout.viewstub_inflater_integral_expense);
        View inflate = viewStub.inflate();
        TextView tvLeftRecord = inflate.findViewById(R.id.tvViewStubLeftRecord);
        TextView tvRightRecord = inflate.findViewById(R.id.tvViewStubRightRecord);
        recyclerView = inflate.findViewById(R.id.recyclerView);
        // Each header box shows the number on one line and its label on the next.
        tvLeftRecord.setText(String.format("%s\n可用积分", integralRecordBean.use_all));
        tvRightRecord.setText(String.format("%s\n消费积分", integralRecordBean.all));
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_view_stub;

    }

    @Override
    public IntegralRecordPresenter initPresenter() {
        return new IntegralRecordPresenter(getContext(), this, new IntegralRecordModel());
    }

    public static class IntegralRecordAdapter extends BaseTeaAdapter<IntegralRecordListBean> {

        public IntegralRecordAdapter(List<IntegralRecordListBean> data, RecyclerView targetRecyclerView) {
            super(R.layout.item_integral_record, data, targetRecyclerView, true);
        }

        @Override
        protected void convert(BaseViewHolder helper, IntegralRecordListBean item) {
            helper.setText(R.id.tvItemIntegralRecordTitle, item.lg_desc);
            if (item.lg_integral.contains("-")) {
                helper.setText(R.id.tvItemIntegralRecordMoney, item.lg_integral);
                helper.setTextColor(R.id.tvItemIntegralRecordMoney, Utils.getColor(R.color.app_red));
            } else {
                helper.setText(R.id.tvItemIntegralRecordMoney, "+" + item.lg_integral);
                helper.setTextColor(R.id.tvItemIntegralRecordMoney, Color.parseColor("#FF4F7F13"));
            }
            helper.setText(R.id.tvItemIntegralRecordTime, item.lg_add_time);
            helper.setText(R.id.tvItemIntegralRecordExplain, item.lg_remark);
        }

        @Override
        protected void initLoadModule(boolean isOpenAnim) {
            setLoadModule(isOpenAnim, true, false);
        }
    }

    /**
     * Entry point; the id is stored under SORSER_ID unchanged, even when null, and read back in
     * initData.
     */
    public static void startAction(Context context, String sorId) {
        Intent intent = new Intent(context, IntegralRecordActivity.class);
        intent.putExtra(SORSER_ID, sorId);
        ActivityCompat.startActivity(context, intent, null);
    }
}
