/*
 * Shows a paged table of per-member figures in five sortable columns for one month, for one store
 * or for all stores. The launch intent sets the store scope. The month, store id and sort code are
 * kept in fields, and every change to them calls sendNet(true), which goes back to page one and
 * asks the presenter for data. The presenter answers through onMembersInfoSuccess, which passes
 * the rows to the base adapter handling, and load more calls sendNet(false) with the same fields.
 * Tapping a row opens the consumption screen for that member with the current store and month.
 */
package com.daltetix.chadaoforandroid.ui.statistic.member_analyse;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.MemberAnalyseBean;
import com.daltetix.chadaoforandroid.bean.MemberAnalyseDetailBean;
import com.daltetix.chadaoforandroid.bean.StoreAllBean;
import com.daltetix.chadaoforandroid.dialog.StoreListDialog;
import com.daltetix.chadaoforandroid.model.statistic.member_analyse.MemberAnalyseInfoModel;
import com.daltetix.chadaoforandroid.presenter.statistic.member_analyse.MemberAnalyseInfoPresenter;
import com.daltetix.chadaoforandroid.timepick.TimePickerHelper;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.statistic.helper.StoresHelper;
import com.daltetix.chadaoforandroid.utils.TimeUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.view.statistic.member_analyse.IMemberAnalyseInfoView;
import com.daltetix.chadaoforandroid.widget.recycle.FreeRecyclerView;
import com.daltetix.chadaoforandroid.widget.sroll.AnimateScrollView;
import com.daltetix.chadaoforandroid.widget.textview.ImageCenterTextView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Description:会员数据分析详情列表
 */
public class MemberAnalyseInfoActivity extends BaseAdapterActivity<MemberAnalyseDetailBean,
        MemberAnalyseInfoPresenter, MemberAnalyseInfoActivity.MemAnalyseAdapter> implements IMemberAnalyseInfoView {

    @BindView(R.id.tvAllStores)
    TextView tvAllStores;
    @BindView(R.id.tvChooseLastTime)
    TextView tvChooseLastTime;
    @BindView(R.id.tvChooseNowTime)
    TextView tvChooseNowTime;
    @BindView(R.id.tvChooseNextTime)
    TextView tvChooseNextTime;
    @BindView(R.id.llChooseTime)
    LinearLayout llChooseTime;
    @BindView(R.id.ivRotateAllowRight)
    AppCompatImageView ivRotateAllowRight;
    @BindView(R.id.tvMemberAnalyseDetailRecharge)
    ImageCenterTextView tvMemberAnalyseDetailRecharge;
    @BindView(R.id.tvMemberAnalyseDetailConsume)
    ImageCenterTextView tvMemberAnalyseDetailConsume;
    @BindView(R.id.tvMemberAnalyseDetailBuyCount)
    ImageCenterTextView tvMemberAnalyseDetailBuyCount;
    @BindView(R.id.tvMemberAnalyseDetailBalance)
    ImageCenterTextView tvMemberAnalyseDetailBalance;
    @BindView(R.id.tvMemberAnalyseDetailIntegral)
    ImageCenterTextView tvMemberAnalyseDetailIntegral;
    @BindView(R.id.horizontalScrollViewOne)
    AnimateScrollView horizontalScrollViewOne;
    @BindView(R.id.recyclerView)
    FreeRecyclerView recyclerView;

    /**
     * Month shown on the middle button and sent with each request. It starts as today's date text,
     * and the month buttons and the picker replace it with a YEAR_MONTH string.
     */
    private String time = TimeUtil.date2String(new Date());//时间
    private String mType;
    /**
     * Store id sent with each request. parseIntent overwrites this starting value, using "0" when
     * the screen was opened in compare mode.
     */
    private String mShopId = MmkvUtil.getShopId();//店铺的id

    /**
     * Sort code sent to the server. Each of the five header columns owns a pair (1/2, 3/4, 5/6,
     * 7/8, 9/10); the odd code shows the bottom arrow and the even code shows the top arrow.
     */
    private int sort = 1;//排序

    /**
     * Header column that last set sort. It starts at the recharge column to match sort = 1, and
     * initDrawable uses it to know when the other arrows must be reset.
     */
    private int laseTouchViewId = R.id.tvMemberAnalyseDetailRecharge;//上次点击的控件id

    /**
     * Caches the store list, so the store dialog fetches it from the server only while the cache
     * is empty.
     */
    private StoresHelper helper = new StoresHelper();

    /**
     * Month picker, built on first use by showChooseTimeLast and reused after that.
     */
    TimePickerHelper longLongTime;

    @Override
    protected MemAnalyseAdapter initAdapter(List<MemberAnalyseDetailBean> data) {
        MemAnalyseAdapter adapter = new MemAnalyseAdapter(data, recyclerView);
        // Load more requests the next page with the current store, month and sort. Both registered
        // child ids lead to the same member detail screen.
        Objects.requireNonNull(adapter.getLoadMoreModule()).setOnLoadMoreListener(() -> sendNet(false));
        adapter.addChildClickViewIds(R.id.llAdapterMemberAnalyseDetail, R.id.llAdapterLookDetail);
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            MemberAnalyseDetailBean bean = (MemberAnalyseDetailBean) quickAdapter.getItem(position);
            clickChildItem(bean);
        });
        return adapter;
    }

    private void clickChildItem(MemberAnalyseDetailBean bean) {
        // The detail screen gets the same store id and month as this list, so it follows the
        // current filters.
        MemberConsumeActivity.startAction(getContext(), mShopId, time, bean.sorser_id);
    }

    @Override
    protected void initView() {
        tvChooseNowTime.setText(time);
        // The header scroller carries this RecyclerView as its tag, and so does every row's
        // scroller (set in convert). The list is also given the header scroller, which ties the
        // header and the rows together.
        horizontalScrollViewOne.setTag(recyclerView);
        recyclerView.setScrollView(horizontalScrollViewOne);
    }

    @Override
    protected void initData() {
        // parseIntent must run first, because the request reads the mShopId and mType values it
        // sets.
        parseIntent();
        sendNet(true);
    }

    private void parseIntent() {
        Intent intent = getIntent();
        String compare = intent.getStringExtra("compare");
        mType = intent.getStringExtra("type");
        // In compare mode ("1") the store button is shown with an all-stores label and shop id "0"
        // is requested. Any other value hides the button and uses the saved shop id and name.
        tvAllStores.setVisibility(Utils.equals("1", compare) ? View.VISIBLE : View.GONE);
        mShopId = Utils.equals("1", compare) ? "0" : MmkvUtil.getShopId();
        tvAllStores.setText(Utils.equals("1", compare) ? "全部店铺" : MmkvUtil.gainStr("shop_name"));
    }

    private void sendNet(boolean isRefresh) {
        // isRefresh and curPage are base-class state read when the response is merged. A refresh
        // starts again at page 1, while load more keeps the current curPage.
        this.isRefresh = isRefresh;
        if (isRefresh) {
            curPage = 1;
        }
        presenter.sendNetMembersInfo(getNetTag(), mShopId, mType, sort, time, curPage);
    }

    @Override
    public void onMembersInfoSuccess(CommonResponse<MemberAnalyseBean> response) {
        // hasMore is set before parseAdapter runs, so that call sees this page's value.
        hasMore = response.hasmore;
        parseAdapter(response.datas.sorser_list, recyclerView);
        // After 300 ms the list restores its scroll position. The null check covers the case where
        // unbind has cleared recyclerView during the delay.
        recyclerView.postDelayed(() -> {
            if (recyclerView != null) {
                recyclerView.keepLocation();
            }
        }, 300);
    }

    @Override
    protected void innerClickListener() {
        tvAllStores.setOnClickListener(this);
        tvChooseLastTime.setOnClickListener(this);
        tvChooseNowTime.setOnClickListener(this);
        tvChooseNextTime.setOnClickListener(this);
        horizontalScrollViewOne.setOnScrollViewListener(left -> {
            // The arrow keeps its normal direction while the header scroller is at its left edge
            // and is mirrored once it has scrolled away from it.
            if (left == 0) {
                ivRotateAllowRight.setRotationY(0);
            } else {
                ivRotateAllowRight.setRotationY(180);
            }
        });
        tvMemberAnalyseDetailRecharge.setOnClickListener(this);
        tvMemberAnalyseDetailConsume.setOnClickListener(this);
        tvMemberAnalyseDetailBuyCount.setOnClickListener(this);
        tvMemberAnalyseDetailBalance.setOnClickListener(this);
        tvMemberAnalyseDetailIntegral.setOnClickListener(this);
    }

    @Override
    protected void initClick(View v) {

        switch (v.getId()) {

            case R.id.tvAllStores:
                showStoreDialog();
                break;
            case R.id.tvChooseLastTime:
                // The last and next buttons step the stored month with TimeUtil helpers, show the
                // new month and reload from page one.
                time = TimeUtil.getLastMonth(time, TimeUtil.YEAR_MONTH);
                tvChooseNowTime.setText(time);
                sendNet(true);
                break;
            case R.id.tvChooseNextTime:
                time = TimeUtil.getPreMonth(time, TimeUtil.YEAR_MONTH);
                tvChooseNowTime.setText(time);
                sendNet(true);
                break;
            case R.id.tvChooseNowTime:
                showChooseTimeLast();
                break;

            case R.id.tvMemberAnalyseDetailRecharge:
                // Worked example: with sort 1, tapping recharge again gives 2 and the top arrow.
                // Tapping consume next gives 3 and the bottom arrow, and because the column
                // changed, initDrawable first resets the other four arrows. setDrawablePic(...,
                // true) then reloads the list.
                initDrawable(R.id.tvMemberAnalyseDetailRecharge, tvMemberAnalyseDetailConsume,
                        tvMemberAnalyseDetailBuyCount, tvMemberAnalyseDetailBalance, tvMemberAnalyseDetailIntegral);
                sort = sort == 1 ? 2 : 1;
                setDrawablePic(sort == 1 ? R.drawable.allow_bottom_common_icon :
                        R.drawable.allow_top_common_icon, true, tvMemberAnalyseDetailRecharge);
                break;
            case R.id.tvMemberAnalyseDetailConsume:
                initDrawable(R.id.tvMemberAnalyseDetailConsume, tvMemberAnalyseDetailRecharge,
                        tvMemberAnalyseDetailBuyCount, tvMemberAnalyseDetailBalance, tvMemberAnalyseDetailIntegral);
                sort = sort == 3 ? 4 : 3;
                setDrawablePic(sort == 3 ? R.drawable.allow_bottom_common_icon :
                        R.drawable.allow_top_common_icon, true, tvMemberAnalyseDetailConsume);
                break;
            case R.id.tvMemberAnalyseDetailBuyCount:
                initDrawable(R.id.tvMemberAnalyseDetailBuyCount, tvMemberAnalyseDetailRecharge,
                        tvMemberAnalyseDetailConsume, tvMemberAnalyseDetailBalance, tvMemberAnalyseDetailIntegral);
                sort = sort == 5 ? 6 : 5;
                setDrawablePic(sort == 5 ? R.drawable.allow_bottom_common_icon :
                        R.drawable.allow_top_common_icon, true, tvMemberAnalyseDetailBuyCount);
                break;
            case R.id.tvMemberAnalyseDetailBalance:
                initDrawable(R.id.tvMemberAnalyseDetailBalance, tvMemberAnalyseDetailRecharge,
                        tvMemberAnalyseDetailConsume, tvMemberAnalyseDetailBuyCount, tvMemberAnalyseDetailIntegral);
                sort = sort == 7 ? 8 : 7;
                setDrawablePic(sort == 7 ? R.drawable.allow_bottom_common_icon :
                        R.drawable.allow_top_common_icon, true, tvMemberAnalyseDetailBalance);
                break;
            case R.id.tvMemberAnalyseDetailIntegral:
                initDrawable(R.id.tvMemberAnalyseDetailIntegral, tvMemberAnalyseDetailRecharge,
                        tvMemberAnalyseDetailConsume, tvMemberAnalyseDetailBuyCount, tvMemberAnalyseDetailBalance);
                sort = sort == 9 ? 10 : 9;
                setDrawablePic(sort == 9 ? R.drawable.allow_bottom_common_icon :
                        R.drawable.allow_top_common_icon, true, tvMemberAnalyseDetailIntegral);
                break;

            default:
                break;
        }

    }

    /**
     * Description:initDrawable 初始化图片
     */
    private void initDrawable(int currTouchViewId, TextView... views) {
        // Resets the other columns to the bottom arrow only when the tapped column differs from
        // the last one, then records the tapped column. Tapping the same column leaves the icons
        // alone, so the caller can simply toggle within its pair.
        if (laseTouchViewId != currTouchViewId) {
            setDrawablePic(views);
        }
        laseTouchViewId = currTouchViewId;
    }

    /**
     * Description:setDrawablePic 初始化控件图标
     */
    private void setDrawablePic(TextView... views) {
        // Resets the icons without sending a request.
        setDrawablePic(R.drawable.allow_bottom_common_icon, false, views);
    }

    private void setDrawablePic(int drawableId, boolean isSend, TextView... views) {
        // One Drawable, with bounds set to its intrinsic size, is shared by every view.
        // setCompoundDrawables draws nothing sensible without bounds, unlike
        // setCompoundDrawablesWithIntrinsicBounds.
        Drawable nav_up = Utils.getDrawable(getContext(), drawableId);
        nav_up.setBounds(0, 0, nav_up.getIntrinsicWidth(), nav_up.getIntrinsicHeight());
        for (TextView view : views) {
            view.setCompoundDrawables(null, null, nav_up, null);
        }
        // Only the sort path passes true, so resetting the other columns does not fire a request
        // of its own.
        if (isSend) {
            sendNet(true);
        }
    }

    /**
     * Description:showChooseTimeLast 选择时间
     */
    private void showChooseTimeLast() {
        // Built once. The range runs from five years before the current year to twenty years after
        // it (at the current month index plus one), the picker opens at today, and only the year
        // and month wheels are shown.
        if (longLongTime == null) {
            Calendar selectedDate = Calendar.getInstance();//系统当前时间
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();

            startDate.set(selectedDate.get(Calendar.YEAR) - 5, 1, 1);
            endDate.set(selectedDate.get(Calendar.YEAR) + 20, selectedDate.get(Calendar.MONTH) + 1,
                    selectedDate.get(Calendar.DAY_OF_MONTH));
            // Picking a month reformats it as YEAR_MONTH and reloads from page one.
            longLongTime = new TimePickerHelper(getContext(), (date, v) -> {
                time = TimeUtil.date2String(date, TimeUtil.YEAR_MONTH);
                tvChooseNowTime.setText(time);
                sendNet(true);
            }).setType(new boolean[]{true, true, false, false, false, false})
                    .setText("取消", "", "确认").setContentTextSize(16).setOutSideCancelable(false)
                    .setSubmitColor(Color.parseColor("#38ADFF")).setCancelColor(Color.parseColor("#38ADFF"))
                    .setBgColor(0xffeeeeee, 0xffffffff)
                    .setDate(selectedDate).setRangDate(startDate, endDate).setLabel().build();
        }
        longLongTime.show();
    }

    private void showStoreDialog() {
        // When no stores are cached, the first tap asks the server. onStoresSuccess then fills the
        // helper and opens the dialog, so the dialog appears after the first tap either way.
        if (helper.isEmpty()) {
            isRefresh = true;
            presenter.sendNetStores(getNetTag());
        } else {
            if (helper != null) {
                helper.showStoreDialog(getContext(), mShopId, listener);
            }
        }
    }

    /**
     * The field initializer runs during construction, so the listener exists before any click can
     * reach showStoreDialog or onStoresSuccess.
     */
    private StoreListDialog.IChoiceStoreListener listener = new StoreListDialog.IChoiceStoreListener() {
        @Override
        public void onChoiceStore(StoreAllBean bean) {
            mShopId = bean.shop_id;
            tvAllStores.setText(bean.shop_name);
            sendNet(true);
        }
    };

    @Override
    public void onStoresSuccess(List<StoreAllBean> storeAllBeans) {
        // A null list leaves the helper empty and opens no dialog, so the next tap sends the
        // request again.
        if (helper != null && storeAllBeans != null) {
            helper.setStoreList(storeAllBeans, true);
            helper.showStoreDialog(getContext(), mShopId, listener);
        }
    }

    /*-------------Adapter------------*/
    public static final class MemAnalyseAdapter extends
            BaseTeaAdapter<MemberAnalyseDetailBean> {


        public MemAnalyseAdapter(List<MemberAnalyseDetailBean> data, RecyclerView recyclerView) {
            super(R.layout.item_member_analyse_result, data, recyclerView, true);
        }

        @Override
        protected void initLoadModule(boolean isOpenLoad) {
            setLoadModule(isOpenLoad, true, false);
        }

        @Override
        protected void convert(BaseViewHolder helper, MemberAnalyseDetailBean item) {
            // Rows alternate colours: even positions are white and odd positions gray. The first
            // column shows the position plus one, so row 0 reads "1".
            if (helper.getAdapterPosition() % 2 == 0) {
                helper.setBackgroundColor(R.id.llAdapterMemberAnalyseDetail, Color.WHITE);
            } else {
                helper.setBackgroundColor(R.id.llAdapterMemberAnalyseDetail, Color.parseColor("#FFEEEEEE"));
            }
            helper.setText(R.id.tvAdapterMemberNameAnalyseDetailCode, (helper.getAdapterPosition() + 1) +
                    "");
            helper.setText(R.id.tvAdapterMemberNameAnalyseDetail, item.member_name);
            helper.setText(R.id.tvAdapterMemberAnalyseDetailRecharge, item.mycard);
            helper.setText(R.id.tvAdapterMemberAnalyseDetailConsume, item.expense);
            helper.setText(R.id.tvAdapterMemberAnalyseDetailBuyCount, item.num);
            helper.setText(R.id.tvAdapterMemberAnalyseDetailBalance, item.balance);
            helper.setText(R.id.tvAdapterMemberAnalyseDetailIntegral, item.integral);
            // Tags the row scroller with the list, matching the tag set on the header scroller in
            // initView.
            helper.getView(R.id.adapterHorizontalScrollView).setTag(getRecyclerView());
        }
    }

    /*-------------end------------*/


    @Override
    public Object layoutContain() {
        return R.layout.activity_member_analyse_info;
    }

    @Override
    public MemberAnalyseInfoPresenter initPresenter() {
        return new MemberAnalyseInfoPresenter(getContext(), this,
                new MemberAnalyseInfoModel());
    }

    @Override
    protected int getActTitle() {
        return R.string.str_member_analyse_title;
    }


    /**
     * Pass compare "1" to open the all-stores mode. type is sent unchanged with every list
     * request.
     */
    public static void startAction(Context context, String compare, String type) {
        Intent intent = new Intent(context,
                MemberAnalyseInfoActivity.class);
        intent.putExtra("compare", compare);
        intent.putExtra("type", type);
        ActivityCompat.startActivity(context, intent, null);
    }

}
