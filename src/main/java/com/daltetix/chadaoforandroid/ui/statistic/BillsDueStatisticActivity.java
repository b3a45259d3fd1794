/*
 * Shows bills-due statistics for one shop or for all shops: three summary figures above a list of
 * owed orders for one month. The chosen shop id and month string live in mShopId and time. Every
 * change to either one (the previous and next arrows, the month picker, or a store picked in the
 * dialog) updates its label and calls sendNet, which passes both to the presenter. The presenter
 * answers through onInfoSuccess, which fills the summary and the list, and onStoresSuccess, which
 * caches stores and opens the store dialog. Tapping an order opens its detail screen, and a
 * matching result removes that row.
 */
package com.daltetix.chadaoforandroid.ui.statistic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.BillsDueArrBean;
import com.daltetix.chadaoforandroid.bean.BillsDueStatisticBean;
import com.daltetix.chadaoforandroid.bean.StoreAllBean;
import com.daltetix.chadaoforandroid.dialog.StoreListDialog;
import com.daltetix.chadaoforandroid.model.statistic.BillsDueStatisticModel;
import com.daltetix.chadaoforandroid.presenter.statistic.BillsDueStatisticPresenter;
import com.daltetix.chadaoforandroid.timepick.TimePickerHelper;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.bill.detail.ReceptionDetailActivity;
import com.daltetix.chadaoforandroid.ui.statistic.helper.StoresHelper;
import com.daltetix.chadaoforandroid.utils.TimeUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.view.statistic.IBillsDueStatisticView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 欠账/账单统计
 */
public class BillsDueStatisticActivity extends BaseAdapterActivity<BillsDueArrBean,BillsDueStatisticPresenter,
        BillsDueStatisticActivity.BillDueAdapter> implements IBillsDueStatisticView {

    @BindView(R.id.tvBillsDueAllStores)
    TextView tvAllStores;
    @BindView(R.id.tvRevenueOne)
    TextView tvRevenueOne;
    @BindView(R.id.tvRevenueTwo)
    TextView tvRevenueTwo;
    @BindView(R.id.tvRevenueThree)
    TextView tvRevenueThree;
    @BindView(R.id.llRevenue)
    LinearLayout llRevenue;
    @BindView(R.id.tvChooseLastTime)
    TextView tvChooseLastTime;
    @BindView(R.id.tvChooseNowTime)
    TextView tvChooseNowTime;
    @BindView(R.id.tvChooseNextTime)
    TextView tvChooseNextTime;
    @BindView(R.id.llChooseTime)
    LinearLayout llChooseTime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Shop sent with each request. parseIntent overwrites this default before the first request,
     * with "0" for the all-stores view or the saved shop id otherwise, and a store picked in the
     * dialog replaces it again.
     */
    private String mShopId = MmkvUtil.getShopId();
    /**
     * Month sent with each request and shown in tvChooseNowTime; the arrows and the picker rewrite
     * it in TimeUtil.YEAR_MONTH form.
     */
    private String time = TimeUtil.date2String(new Date());

    /**
     * Holds the fetched store list, so the store dialog fetches stores only while this cache is
     * empty.
     */
    private StoresHelper helper = new StoresHelper();

    /**
     * Built on the first tap of the month label and reused after that, so the picker keeps its
     * settings between openings.
     */
    TimePickerHelper longLongTime;//时间选择器

    /**
     * Adapter position of the last tapped row, read in onActivityResult to decide which row to
     * remove.
     */
    private int mPos;


    /**
     * Switching shop reloads the data for the month already chosen; the month is not reset.
     */
    private StoreListDialog.IChoiceStoreListener listener = new StoreListDialog.IChoiceStoreListener() {
        @Override
        public void onChoiceStore(StoreAllBean bean) {
            mShopId = bean.shop_id;
            tvAllStores.setText(bean.shop_name);
            sendNet();
        }
    };

    /**
     * A compare value of "1" opens the all-stores view with the store selector shown; any other
     * value, including null, limits the screen to the saved shop.
     */
    public static void startAction(Context act,String compare) {
        ActivityCompat.startActivity(act, new Intent(act, BillsDueStatisticActivity.class)
                .putExtra("compare",compare), null);
    }

    @Override
    protected int getActTitle() {
        return R.string.str_bills_due_statistic_title;
    }

    @Override
    protected int getRightTitle() {
        return R.string.str_export_text;
    }

    /**
     * Binds each owed order into the shared record row layout and uses badge views to mark refund,
     * joint-order and bill state.
     */
    public static final class BillDueAdapter extends BaseTeaAdapter<BillsDueArrBean>{

        public BillDueAdapter(List<BillsDueArrBean> list, RecyclerView rvi) {
            super(R.layout.adapter_rec_record,list,rvi,false);
        }

        @Override
        protected void initLoadModule(boolean isSet) {
            setLoadModule(isSet,false,false);
        }

        @Override
        protected void convert(BaseViewHolder helper, BillsDueArrBean item) {
            helper.setText(R.id.tv_jiludetail,item.order_name);
            helper.setText(R.id.tv_jiluday,item.week);
            helper.setText(R.id.tv_jilutime,item.add_time);
            helper.setText(R.id.tv_jilumoney,item.order_amount);
            // TextUtils.equals returns false for null, so a missing refund_state shows the cancel
            // badge just as any non-"0" value does; the together flag drives the load badge the
            // same way.
            if(TextUtils.equals("0",item.refund_state)){
                helper.setGone(R.id.tvOrderRecordCancel,true);
            }else{
                helper.setGone(R.id.tvOrderRecordCancel,false);
            }
            if(TextUtils.equals("0",item.together)){
                helper.setGone(R.id.tvOrderRecordLoad,true);
            }else{
                helper.setGone(R.id.tvOrderRecordLoad,false);
            }
            // State 2 shows only the bill-due badge and state 3 only the account badge; every
            // other state hides both, so at most one of the two is visible.
            if(item.state == 2){
                helper.setGone(R.id.tvOrderRecordBillDue,false)
                        .setGone(R.id.tvOrderRecordAccount,true);
            }else if(item.state == 3){
                helper.setGone(R.id.tvOrderRecordAccount,false)
                        .setGone(R.id.tvOrderRecordBillDue,true);
            }else{
                helper.setGone(R.id.tvOrderRecordAccount,true)
                        .setGone(R.id.tvOrderRecordBillDue,true);
            }
            // The payment-method icon is hidden on every row of this list.
            helper.setGone(R.id.iv_iconpayway,true);
        }
    }

    @Override
    protected BillDueAdapter initAdapter(List<BillsDueArrBean> mDatas) {
        BillDueAdapter mAdapter = new BillDueAdapter(mDatas,recyclerView);
        // The position is stored before navigating so the row can be found when the detail screen
        // returns.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mPos = position;
            itemClick((BillsDueArrBean) adapter.getItem(position));
        });
        return mAdapter;
    }

    private void itemClick(BillsDueArrBean data) {
        ReceptionDetailActivity.startActionForResult(getActivity(), data.order_id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A row is removed only for result code 16 on request code 1 with non-null data. The
        // bounds check skips the removal if mPos no longer falls inside the list, for example
        // after a reload shortened it.
        if (resultCode == 16) {
            if (requestCode == 1) {//账单
                if (data != null) {
                    if (mPos >= 0 && getAdapter() != null && mPos < getAdapter().getItemCount()) {
                        getAdapter().remove(mPos);
                    }
                }
            }
        }
    }

    @Override
    protected void initView() {
        llRevenue.setBackgroundResource(R.drawable.background_red);
        // Shows the starting month before any data arrives.
        tvChooseNowTime.setText(time);
    }

    @Override
    protected void initData() {
        // parseIntent has to run first because it sets the mShopId that the first request uses.
        parseIntent();
        sendNet();
    }

    private void parseIntent() {
        String compare = getIntent().getStringExtra("compare");
        tvAllStores.setVisibility(Utils.equals("1",compare)?View.VISIBLE:View.GONE);
        tvAllStores.setText(Utils.equals("1",compare)?"全部店铺":MmkvUtil.gainStr("shop_name"));
        mShopId = Utils.equals("1",compare)?"0":MmkvUtil.getShopId();
    }

    private void sendNet() {
        // Every reload path goes through here with the current shop and month.
        presenter.sendNet(getNetTag(),mShopId,time);
    }


    @Override
    public void onInfoSuccess(BillsDueStatisticBean data) {
        // Each summary label puts the value above its caption on a second line, so an all_total of
        // "120.00" is shown as "¥ 120.00" followed by the caption.
        tvRevenueOne.setText(String.format("¥ %s\n欠账总额",data.all_total));
        tvRevenueTwo.setText(String.format("%s\n本月欠账单数",data.count));
        tvRevenueThree.setText(String.format("¥ %s\n本月欠账金额",data.this_total));
        parseAdapter(data.list,recyclerView);
    }

    @Override
    protected void innerClickListener() {
        // Registers this activity as the click listener for all four labels; their ids are handled
        // in initClick.
        tvChooseLastTime.setOnClickListener(this);
        tvChooseNowTime.setOnClickListener(this);
        tvChooseNextTime.setOnClickListener(this);
        tvAllStores.setOnClickListener(this);
    }

    @Override
    protected void clickTvRight() {
        //导出依据
        DeriveActivity.startAction(getContext(),4,"11","");
    }

    @Override
    protected void initClick(View v) {
        switch (v.getId()){
            case R.id.tvChooseLastTime:
                // Each arrow moves time by one month, updates the label and reloads. Tapping the
                // month label opens the picker instead.
                time = TimeUtil.getLastMonth(time,TimeUtil.YEAR_MONTH);
                tvChooseNowTime.setText(time);
                sendNet();
                break;
            case R.id.tvChooseNextTime:
                time = TimeUtil.getPreMonth(time,TimeUtil.YEAR_MONTH);
                tvChooseNowTime.setText(time);
                sendNet();
                break;
            case R.id.tvChooseNowTime:
                showChooseTimeLast();
                break;
            case R.id.tvBillsDueAllStores:
                showStoreDialog();
                break;
            default:break;
        }
    }

    private void showStoreDialog() {
        // With no cached stores, the list is fetched first and the dialog is opened later from
        // onStoresSuccess; isRefresh is set before the fetch.
        if(helper.isEmpty()){
            isRefresh = true;
            presenter.sendNetStores(getNetTag());
        }else{
            if(null != helper){
                helper.showStoreDialog(getContext(), mShopId,listener);
            }
        }
    }

    @Override
    public void onStoresSuccess(List<StoreAllBean> storeList) {
        // A null list leaves the cache empty, so the next tap on the store label fetches again.
        if(null != helper && null != storeList){
            helper.setStoreList(storeList,true);
            helper.showStoreDialog(getContext(), mShopId,listener);
        }
    }

    private void showChooseTimeLast() {
        if (null == longLongTime) {
            Calendar selectedDate = Calendar.getInstance();
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            // The picker range runs from a date five years back to one twenty years ahead, and the
            // current date is preselected.
            startDate.set(selectedDate.get(Calendar.YEAR) - 5, 1, 1);
            endDate.set(selectedDate.get(Calendar.YEAR) + 20, selectedDate.get(Calendar.MONTH) + 1, selectedDate.get(Calendar.DAY_OF_MONTH));
            longLongTime = new TimePickerHelper(getContext(), (date, v) -> {
                // Only the year and month of the picked date are kept, in the same form the arrows
                // use.
                time = TimeUtil.date2String(date,TimeUtil.YEAR_MONTH);
                tvChooseNowTime.setText(time);
                sendNet();
            }).setType(new boolean[]{true, true, false, false, false, false})
                    .setText("取消", "", "确认")
                    .setContentTextSize(16)
                    .setOutSideCancelable(false)
                    .setSubmitColor(Color.parseColor("#38ADFF"))
                    .setCancelColor(Color.parseColor("#38ADFF"))
                    .setBgColor(0xFFEEEEEE, Color.WHITE)
                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate)
                    .setLabel()
                    .build();
        }
        longLongTime.show();
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_bills_due_statistic;
    }

    @Override
    public BillsDueStatisticPresenter initPresenter() {
        return new BillsDueStatisticPresenter(getContext(),this,new BillsDueStatisticModel());
    }
}
