/*
 * Shows one month's performance targets for a store and its staff, lets the user switch months,
 * and edits the store target or a staff target through one shared dialog. Results come back from
 * PerformSetPresenter into onPerformsSuccess, onTimesSuccess and onSetDeedSuccess, which fill the
 * header views and the StaffPerformAdapter rows. The first month the server reports is remembered.
 * isNowMonth is recomputed on each load and decides whether the header and rows show target
 * amounts or completion figures. The tag and mPos fields carry which target is being edited from
 * the click through to the success callback.
 */
package com.daltetix.chadaoforandroid.ui.staff;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.DeedsBean;
import com.daltetix.chadaoforandroid.bean.PerformanceBean;
import com.daltetix.chadaoforandroid.bean.ShopPerformInfoBean;
import com.daltetix.chadaoforandroid.bean.TimeResultBean;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.staff.PerformSetModel;
import com.daltetix.chadaoforandroid.presenter.staff.PerformSetPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.staff.dialog.DeedDialog;
import com.daltetix.chadaoforandroid.utils.LogUtil;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.TimeUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.staff.IPerformSetView;
import com.daltetix.chadaoforandroid.widget.flow.RingTextView;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;
import com.daltetix.chadaoforandroid.widget.spinner.materialspinner.MaterialSpinner;

import java.util.Date;
import java.util.List;

public class PerformSetActivity extends BaseAdapterActivity<DeedsBean, PerformSetPresenter
        , PerformSetActivity.StaffPerformAdapter> implements IPerformSetView {

    @BindView(R.id.tvPerformDate)
    MaterialSpinner tvPerformDate;
    @BindView(R.id.tvStaffPerformanceStoreName)
    TextView tvStaffPerformanceStoreName;
    @BindView(R.id.tvStaffPerformanceGoalMoney)
    TextView tvStaffPerformanceGoalMoney;
    @BindView(R.id.llStaffPerformanceGoal)
    LinearLayout llStaffPerformanceGoal;
    @BindView(R.id.tvStaffPerformanceGoal)
    TextView tvStaffPerformanceGoal;
    @BindView(R.id.tvStaffPerformanceCompleted)
    TextView tvStaffPerformanceCompleted;
    @BindView(R.id.rtNoNowMonthProgress)
    RingTextView rtNoNowMonthProgress;
    @BindView(R.id.llStaffPerformanceCompleted)
    RelativeLayout llStaffPerformanceCompleted;
    @BindView(R.id.tvStaffTarget)
    TextView tvStaffTarget;
    @BindView(R.id.recyclerView)
    GlideStateRecyclerView recyclerView;

    /**
     * This month is sent with every performance request. It starts from the current date via
     * TimeUtil and is replaced by the chosen item's time1 when the user picks a month.
     */
    private String time = TimeUtil.date2String(new Date());
    /**
     * Stays null until the first tap on the date spinner, because that tap is what fetches the
     * list.
     */
    private List<TimeResultBean> mTimes;
    /**
     * The first month the server reported, captured once on the first load; every later load is
     * compared against it.
     */
    private String monthTime = "";
    private String tagTime = "";
    //tagTime 属于当前月，相等，则是当月
    private boolean isNowMonth = true;
    /**
     * Stays true until the first onPerformsSuccess, so monthTime is captured only once.
     */
    private boolean isFirst = true;
    /**
     * Built on first use and reused afterwards, so its OK listener is attached only once.
     */
    private DeedDialog deedDialog;
    /**
     * The amount last confirmed in the dialog, kept until the success callback writes it into the
     * header or a row.
     */
    private String deedMoney = "";
    /**
     * tag is 0 while the store target is edited and 1 for a staff row. mPos is that row's adapter
     * position and stays -1 until a row is clicked.
     */
    private int tag, mPos = -1;

    /**
     * The raw store target, passed back to the dialog so that it opens showing the current value.
     */
    private String moneyTitle;

    @Override
    protected StaffPerformAdapter initAdapter(List<DeedsBean> list) {
        StaffPerformAdapter tag = new StaffPerformAdapter(list, recyclerView);
        // Only tvItemStaffPerformanceDeed is registered as a clickable child, so taps elsewhere in
        // a row do nothing here.
        tag.addChildClickViewIds(R.id.tvItemStaffPerformanceDeed);
        tag.setOnItemChildClickListener((adapter, view, position) -> itemChildClick(adapter, position));
        return tag;
    }

    private void itemChildClick(BaseQuickAdapter adapter, int position) {
        // tag is set before the item is read, so it is 1 even when the item is null and the method
        // returns early. Otherwise the row position is stored for onSetDeedSuccess and the dialog
        // opens with the row's amount and shoper_id.
        tag = 1;
        DeedsBean item = (DeedsBean) adapter.getItem(position);
        if (item == null) {
            return;
        }
        mPos = position;
        showDialogChangeMoney(item.deeds_money, item.shoper_id);
    }

    private void showDialogChangeMoney(String money, String shopERID) {
        // On OK the dialog calls sendNetSetTargetMoney with the entered amount and a shop id.
        if (deedDialog == null) {
            deedDialog = new DeedDialog(getContext());
            deedDialog.setOnOkClickListener(this::sendNetSetTargetMoney);
        }
        // The shop id is refreshed only for staff edits. During a store edit the dialog may still
        // hold an earlier row's id, which the tag 0 branch of sendNetSetTargetMoney ignores.
        if (tag == 1) {
            deedDialog.setShopERID(shopERID);
        }
        deedDialog.setNumber(money);
        deedDialog.show();
    }

    private void sendNetSetTargetMoney(String deedMoney, String shopERID) {
        // The amount is saved first so onSetDeedSuccess can apply it. tag then picks the store
        // request or the staff request, both for the month held in time.
        this.deedMoney = deedMoney;
        if (tag == 0) {
            presenter.sendNetSetStoreDeed(getNetTag(), time, deedMoney);
        } else {
            LogUtil.logi(deedMoney, shopERID);
            presenter.sendNetSetDeed(getNetTag(), time, deedMoney, shopERID);
        }
    }

    @Override
    public void onSetDeedSuccess(String result) {
        // Reads the response's datas object and toasts its data string. The update then relies on
        // tag and mPos still holding the values from when the dialog opened.
        JSONObject datas = JSON.parseObject(result).getJSONObject("datas");
        XToastUtils.success(datas.getString("data"));
        if (tag == 0) {
            moneyTitle = deedMoney;
            tvStaffPerformanceGoalMoney.setText(NumberUtil.getNoZeroCurrency(deedMoney));
        } else {
            // Updates the row in place and redraws only that position. The staff total is taken
            // from the response's sum field, not added up locally.
            DeedsBean item = getAdapter().getItem(mPos);
            item.deeds_money = deedMoney;
            getAdapter().notifyItemChanged(mPos);
            setSpanText("员工目标总和：" + NumberUtil.getNoZeroCurrency(datas.getString("sum")));
        }
    }

    @Override
    protected void initView() {
        tvPerformDate.setText(time);
        // Caps the dropdown at a third of the screen height; for example, a 1920 px screen gives
        // 640 px.
        tvPerformDate.setDropdownMaxHeight(Utils.getScreenHeight() / 3);
    }

    @Override
    protected void initData() {
        sendNet();
    }

    /**
     * Every load goes through here with the current month; both initData and month selection call
     * it.
     */
    private void sendNet() {
        presenter.sendNetDeeps(getNetTag(), time);
    }

    @Override
    public void onPerformsSuccess(PerformanceBean performanceBean) {
        ShopPerformInfoBean shop_info = performanceBean.shop_info;
        setSpanText("员工目标总和：" + NumberUtil.getNoZeroCurrency(shop_info.shoper_deeds_money));
        // monthTime is captured only from the first response, so it marks the month that counts as
        // current.
        if (isFirst) {
            monthTime = shop_info.time;
            isFirst = false;
        }

        // The spinner shows the month the server returned, not the one requested, and that month
        // also decides isNowMonth.
        tagTime = shop_info.time;
        tvPerformDate.setText(shop_info.time);
        // Suppose the first load reported month A and the user later picks month B. isNowMonth is
        // then false, and becomes true again only when A is loaded.
        isNowMonth = TextUtils.equals(tagTime, monthTime);
        // Current month: the target amount is shown for editing and the completion block is
        // hidden. Any other month: the ring shows finish_rate, next to the goal and completed
        // amounts.
        if (isNowMonth) {
            llStaffPerformanceGoal.setVisibility(View.VISIBLE);
            llStaffPerformanceCompleted.setVisibility(View.GONE);
            moneyTitle = shop_info.deeds_money;
            tvStaffPerformanceGoalMoney.setText(NumberUtil.getNoZeroCurrency(shop_info.deeds_money));
        } else {
            llStaffPerformanceCompleted.setVisibility(View.VISIBLE);
            llStaffPerformanceGoal.setVisibility(View.GONE);
            rtNoNowMonthProgress.setText(shop_info.finish_rate);
            tvStaffPerformanceGoal.setText(String.format("目标：¥ %s", shop_info.deeds_money));
            tvStaffPerformanceCompleted.setText(String.format("完成：¥ %s", shop_info.finish_deeds));
        }
        List<DeedsBean> deedsBeanList = performanceBean.deeds_list;
        // isNowMonth is already set by this point, so each row binds in the mode that matches the
        // header.
        parseAdapter(deedsBeanList, recyclerView);
    }

    private void setSpanText(String title) {
        // Colours everything after the last full-width colon "：" with title_common_color. For
        // "X：¥5" the colon is at index 1, so the span runs from index 2 to the end. With no colon,
        // lastIndexOf returns -1 and the whole title is coloured.
        Spannable span = new SpannableStringBuilder(title);
        int start = title.lastIndexOf("：");
        int length = title.length();
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Utils.getColor(R.color.title_common_color));
        // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted at the end of the span would take the
        // colour too.
        span.setSpan(colorSpan, start + 1, length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvStaffTarget.setText(span);
    }

    @Override
    public void onTimesSuccess(List<TimeResultBean> timeResultBeans) {
        // Caches the month list so later taps open the popup directly. The popup opens at once
        // because this reply comes from a tap.
        mTimes = timeResultBeans;
        tvPerformDate.setItems(mTimes);
        tvPerformDate.showPop();
    }

    @Override
    protected void innerClickListener() {
        // Returning true consumes every touch, so the spinner's own touch handling never runs. On
        // ACTION_UP the popup opens, either after the months are fetched or straight from the
        // cache.
        tvPerformDate.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (mTimes == null) {
                    presenter.sendNetTimes(getNetTag());
                } else {
                    tvPerformDate.showPop();
                }
            }
            return true;
        });
        // The cast fixes the listener's item type to TimeResultBean. Picking a month replaces time
        // and reloads.
        tvPerformDate.setOnItemSelectedListener((MaterialSpinner.OnItemSelectedListener<TimeResultBean>) (view, position, id, item) -> {
            time = item.time1;
            sendNet();
        });
        // The activity itself is the click listener for the header target amount.
        tvStaffPerformanceGoalMoney.setOnClickListener(this);
    }

    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            case R.id.tvStaffPerformanceGoalMoney:
                // tag 0 marks a store edit. The empty shop id is never used, because
                // showDialogChangeMoney only sets the id when tag is 1.
                tag = 0;
                showDialogChangeMoney(moneyTitle, "");
                break;
        }
    }

    @Override
    protected void clickTvRight() {
        PermComposActivity.startAction(getContext());
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_staff_perform;
    }

    @Override
    public PerformSetPresenter initPresenter() {
        return new PerformSetPresenter(getContext(), this, new PerformSetModel());
    }

    public static void startAction(Context context) {
        // Starts the activity with no extras and no options bundle.
        ActivityCompat.startActivity(context, new Intent(context, PerformSetActivity.class), null);
    }

    @Override
    protected int getActTitle() {
        return R.string.str_staff_perform_title;
    }

    @Override
    protected int getRightTitle() {
        return R.string.str_staff_perform_right_title;
    }

    /**
     * The adapter is an inner class, so convert reads isNowMonth straight from the activity when
     * each row binds.
     */
    public class StaffPerformAdapter extends BaseTeaAdapter<DeedsBean> {

        public StaffPerformAdapter(List<DeedsBean> list, RecyclerView recyclerView) {
            super(R.layout.item_staff_perform, list, recyclerView, false);
        }

        @Override
        protected void initLoadModule(boolean openLoadModule) {
            setLoadModule(openLoadModule, false, false);
        }

        @Override
        protected void convert(BaseViewHolder helper, DeedsBean item) {
            RingTextView rtAdapterNoNowMonthProgress = helper.getView(R.id.rtAdapterNoNowMonthProgress);
            ImageView imageView = helper.getView(R.id.civStaffPerformancePic);
            // DiskCacheStrategy.NONE keeps Glide from storing avatars on disk, and person_pic is
            // the placeholder.
            GlideUtil.glidePlaceHolder(getContext(), item.avatar, R.drawable.person_pic,
                    false, DiskCacheStrategy.NONE, imageView);
            helper.setText(R.id.tvItemStaffPerformanceName, item.realname);
            helper.setText(R.id.tvItemStaffPerformanceJob, item.job);
            // setGone(id, true) hides a view. In the current month the deed amount shows, the ring
            // block is hidden and its ring is reset to "0.00", because a recycled holder may still
            // carry an earlier rate. Other months are the reverse, and the deed text is cleared.
            if (isNowMonth) {
                helper.setGone(R.id.llItemStaffPerformanceDeed, false);
                helper.setGone(R.id.rlItemNoNowMonth, true);
                helper.setText(R.id.tvItemStaffPerformanceDeed, NumberUtil.getNoZeroCurrency(item.deeds_money));
                rtAdapterNoNowMonthProgress.setText("0.00");
            } else {
                helper.setGone(R.id.llItemStaffPerformanceDeed, true);
                helper.setGone(R.id.rlItemNoNowMonth, false);
                helper.setText(R.id.tvItemStaffPerformanceDeed, "");
                rtAdapterNoNowMonthProgress.setText(item.finish_rate);
            }
            // The goal and completed lines are filled in both modes, whether or not their
            // container is visible.
            helper.setText(R.id.tvItemStaffPerformanceGoal, String.format("目标：%s", NumberUtil.getNoZeroCurrency(item.deeds_money)));
            helper.setText(R.id.tvItemStaffPerformanceCompleted, String.format("完成：%s", NumberUtil.getNoZeroCurrency(item.finish_deeds)));
        }
    }
}
