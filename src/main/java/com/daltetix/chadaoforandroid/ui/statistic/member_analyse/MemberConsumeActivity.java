/*
 * Shows one member's spending for a chosen month: a header with avatar, name and card number,
 * phone, month total and card balance, plus a paged list of that member's orders. The shop id,
 * member id and starting month come in through the extras that startAction sets, and parseIntent
 * reads them before the first request. Each request goes through the presenter with the current
 * month and page; the success callback fills the header only on a refresh and always hands the
 * order list to the adapter. The previous/next controls and the date picker all change mTime and
 * then reload from page one.
 */
package com.daltetix.chadaoforandroid.ui.statistic.member_analyse;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.IndividualArrBean;
import com.daltetix.chadaoforandroid.bean.MemberAnalyseDetailPetBean;
import com.daltetix.chadaoforandroid.bean.MemberAnalyseInfoBean;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.statistic.member_analyse.MemberConsumeModel;
import com.daltetix.chadaoforandroid.presenter.statistic.member_analyse.MemberConsumePresenter;
import com.daltetix.chadaoforandroid.timepick.TimePickerHelper;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.bill.detail.ReceptionDetailActivity;
import com.daltetix.chadaoforandroid.ui.detail.StoredValueDetailActivity;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.TimeUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.view.statistic.member_analyse.IMemberConsumeView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.List;

/**
 * Description: 会员分析-会员消费数详情
 */
public class MemberConsumeActivity extends BaseAdapterActivity<IndividualArrBean, MemberConsumePresenter, MemberConsumeActivity.MemConsumeDetailAdapter> implements IMemberConsumeView {

    @BindView(R.id.tvChooseLastTime)
    TextView tvChooseLastTime;//上个月
    @BindView(R.id.tvChooseNowTime)
    TextView tvChooseNowTime;//当月时间选择器
    @BindView(R.id.tvChooseNextTime)
    TextView tvChooseNextTime;//下个月
    @BindView(R.id.civMemberDetailPic)
    CircleImageView civMemberDetailPic;//头像
    @BindView(R.id.tvMemberDetailName)
    TextView tvMemberDetailName;//姓名
    @BindView(R.id.tvMemberDetailPhone)
    TextView tvMemberDetailPhone;//手机号
    @BindView(R.id.tvMemberDetailNowMonthMoney)
    TextView tvMemberDetailNowMonthMoney;//当月消费额
    @BindView(R.id.tvMemberDetailNowBalance)
    TextView tvMemberDetailNowBalance;//当前卡余额
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Set from the launching intent; a missing extra leaves the field null, and that null is still
     * sent with every request.
     */
    private String mShopId;
    private String mMemId;
    /**
     * Month that each request is sent for, shown in tvChooseNowTime; the month controls and the
     * picker replace it with a TimeUtil.YEAR_MONTH string.
     */
    private String mTime;
    /**
     * Month picker, built on the first tap of tvChooseNowTime and reused after that.
     */
    TimePickerHelper longLongTime;

    @Override
    protected void initView() {

    }

    @Override
    protected MemConsumeDetailAdapter initAdapter(List<IndividualArrBean> list) {
        // Scrolling to the end asks for the next page with sendNet(false), and tapping a row opens
        // the detail screen that matches the order type.
        final MemConsumeDetailAdapter memRecordAdapter = new MemConsumeDetailAdapter(list, recyclerView);
        memRecordAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> sendNet(false));
        memRecordAdapter.setOnItemClickListener((adapter, view, position) -> itemClick(memRecordAdapter.getItem(position)));
        return memRecordAdapter;
    }

    private void itemClick(IndividualArrBean item) {
        // Order type "0" or "1" opens the reception detail for result; any other value, including
        // null, opens the stored-value detail.
        if (TextUtils.equals("0", item.order_type) || TextUtils.equals("1", item.order_type)) {
            ReceptionDetailActivity.startActionForResult(getActivity(), item.order_id);//首页单据
        } else {
            StoredValueDetailActivity.startAction(getContext(), item.order_id);//充值卡
        }
    }

    @Override
    protected void initData() {
        // The intent must be parsed first, because the request uses the shop, member and month it
        // supplies.
        parseIntent();
        sendNet(true);
    }

    private void parseIntent() {
        Intent intent = getIntent();
        mShopId = intent.getStringExtra("shop_id");
        mMemId = intent.getStringExtra("member_id");
        mTime = intent.getStringExtra("time");
        tvChooseNowTime.setText(mTime);
    }

    private void sendNet(boolean isRefresh) {
        // The flag is kept in the inherited state so the success callback knows whether to redraw
        // the header. A refresh restarts at page 1, while a load-more sends curPage as it stands.
        this.isRefresh = isRefresh;
        if (isRefresh) curPage = 1;
        presenter.sendNet(getNetTag(), mShopId, mMemId, mTime, curPage);
    }

    @Override
    public void onMemConsumeDetailSuccess(CommonResponse<MemberAnalyseInfoBean> response) {
        // sorser_info is used without a null check, so the response must carry it.
        hasMore = response.hasmore;
        MemberAnalyseDetailPetBean sorser_info = response.datas.sorser_info;
        // The header is redrawn only on a refresh, so later pages leave it unchanged.
        if (isRefresh) {
            // sorser_info (object,宠物主详情)
            // avatar (string,会员头像地址)
            // card (string,会员会员卡号)
            // member_name (string,会员姓名)
            // phone (string,会员电话)
            // all_amount (string,当月消费总额)
            // balance (string,卡余额)
            // order_list (array,宠物主开单信息列表)
            // order_amount (string,会员消费金额)
            // payment_time (string,开单时间)
            GlideUtil.glidePlaceHolder(getContext(), sorser_info.avatar, R.drawable.home_scroll_default, false, DiskCacheStrategy.AUTOMATIC, civMemberDetailPic);
            // The amount and a label are split across two lines by the newline.
            Utils.setData(tvMemberDetailNowMonthMoney, String.format("%s\n本月消费额", NumberUtil.getNoZeroCurrency(sorser_info.all_amount)));
            Utils.setData(tvMemberDetailNowBalance, String.format("%s\n当前卡余额", NumberUtil.getNoZeroCurrency(sorser_info.balance)));
            // Name with the card number appended, for example member_name "X" and card "7" give
            // "X(NO.7)".
            Utils.setData(tvMemberDetailName, String.format("%s(NO.%s)", sorser_info.member_name, sorser_info.card));
            Utils.setData(tvMemberDetailPhone, sorser_info.phone);
        }
        // Called on every success, refresh or load-more, with the page's order list.
        parseAdapter(sorser_info.order_list, recyclerView);
    }

    @Override
    protected void innerClickListener() {
        // The activity itself listens to the three month controls; initClick switches on their
        // ids.
        tvChooseLastTime.setOnClickListener(this);
        tvChooseNowTime.setOnClickListener(this);
        tvChooseNextTime.setOnClickListener(this);
    }

    @Override
    protected void initClick(View view) {
        switch (view.getId()) {
            case R.id.tvChooseLastTime:
                // Steps mTime with TimeUtil.getLastMonth, updates the label and reloads from page
                // one.
                mTime = TimeUtil.getLastMonth(mTime, TimeUtil.YEAR_MONTH);
                tvChooseNowTime.setText(mTime);
                sendNet(true);
                break;
            case R.id.tvChooseNowTime:
                showChooseTimeLast();
                break;
            case R.id.tvChooseNextTime:
                // Steps mTime with TimeUtil.getPreMonth, then shows the label and reloads the same
                // way as the previous-month control.
                mTime = TimeUtil.getPreMonth(mTime, TimeUtil.YEAR_MONTH);
                tvChooseNowTime.setText(mTime);
                sendNet(true);
                break;
            default:
                break;
        }
    }

    /**
     * 日期选择.
     */
    private void showChooseTimeLast() {
        if (longLongTime == null) {
            // The picker opens on today's date, limited to a range from five years back to twenty
            // years ahead.
            final Calendar nowCalendar = Calendar.getInstance();
            final Calendar startDate = Calendar.getInstance();
            startDate.set(nowCalendar.get(Calendar.YEAR) - 5, 1, 1);
            final Calendar endDate = Calendar.getInstance();
            endDate.set(nowCalendar.get(Calendar.YEAR) + 20, nowCalendar.get(Calendar.MONTH) + 1, nowCalendar.get(Calendar.DATE));
            longLongTime = new TimePickerHelper(getContext(), (date, v) -> {
                // A picked date is formatted as YEAR_MONTH, so it replaces mTime in the same form
                // the step controls use before the reload.
                mTime = TimeUtil.date2String(date, TimeUtil.YEAR_MONTH);
                tvChooseNowTime.setText(mTime);
                sendNet(true);
            })
                    .setType(new boolean[]{true, true, false, false, false, false})
                    .setText("取消", "", "确认")
                    .setContentTextSize(16)
                    .setOutSideCancelable(false)
                    .setSubmitColor(Color.parseColor("#38ADFF"))
                    .setCancelColor(Color.parseColor("#38ADFF"))
                    .setBgColor(0xFFEEEEEE, Color.WHITE)
                    .setDate(nowCalendar)
                    .setRangDate(startDate, endDate)
                    .setLabel()
                    .build();
        }
        longLongTime.show();
    }

    @Override
    protected int getActTitle() {
        return R.string.str_member_consume_detail_title;
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_member_consume_detail;
    }

    @Override
    public MemberConsumePresenter initPresenter() {
        return new MemberConsumePresenter(getContext(), this, new MemberConsumeModel());
    }

    public static void startAction(Context context, String shopId, String time, String member_id) {
        // The extra keys here must match the ones parseIntent reads.
        ActivityCompat.startActivity(context, new Intent(context, MemberConsumeActivity.class)
                .putExtra("shop_id", shopId)
                .putExtra("time", time)
                .putExtra("member_id", member_id), null);

    }

    /**
     * Binds each order row to text fields, a visibility toggle and a payment icon.
     */
    public static final class MemConsumeDetailAdapter extends BaseTeaAdapter<IndividualArrBean> {

        public MemConsumeDetailAdapter(List<IndividualArrBean> data, RecyclerView recyclerView) {
            super(R.layout.adapter_rec_record, data, recyclerView, true);
        }

        @Override
        protected void initLoadModule(boolean isRefresh) {
            setLoadModule(isRefresh, true, false);
        }

        @Override
        protected void convert(BaseViewHolder holder, IndividualArrBean s) {
            // An empty name is shown as "无".
            holder.setText(R.id.tv_jiludetail, StringUtils.isEmpty(s.name) ? "无" : s.name);
            holder.setText(R.id.tv_jiluday, s.week);
            holder.setText(R.id.tv_jilutime, s.payment_time);
            holder.setText(R.id.tv_jilumoney, s.order_amount);
            // tvOrderRecordLoad is hidden when together is empty or "0" and shown for any other
            // value.
            if (Utils.isEmpty(s.together)) {
                holder.setGone(R.id.tvOrderRecordLoad, true);
            } else {
                if (TextUtils.equals("0", s.together)) {
                    holder.setGone(R.id.tvOrderRecordLoad, true);
                } else {
                    holder.setGone(R.id.tvOrderRecordLoad, false);
                }
            }
            // State 2 always shows the due icon, whatever the payment code is.
            if (s.state == 2) {
                holder.setImageResource(R.id.iv_iconpayway, R.drawable.bill_due_icon);
            } else {
                // alipay and ialipay share the Alipay icon, and wxpay and iwxpay share the WeChat
                // icon. bank and pos get their card icons. Any other code, including null, falls
                // through to the cash icon.
                if ("alipay".equals(s.payment_code)) {
                    holder.setImageResource(R.id.iv_iconpayway, R.drawable.ali_pay_icon);
                } else {
                    if ("wxpay".equals(s.payment_code)) {
                        holder.setImageResource(R.id.iv_iconpayway, R.drawable.wx_pay_icon);
                    } else {
                        if ("bank".equals(s.payment_code)) {
                            holder.setImageResource(R.id.iv_iconpayway, R.drawable.bank_card_icon);
                        } else {
                            if ("pos".equals(s.payment_code)) {
                                holder.setImageResource(R.id.iv_iconpayway, R.drawable.slot_card_icon);
                            } else {
                                if ("iwxpay".equals(s.payment_code)) {
                                    holder.setImageResource(R.id.iv_iconpayway, R.drawable.wx_pay_icon);
                                } else {
                                    if ("ialipay".equals(s.payment_code)) {
                                        holder.setImageResource(R.id.iv_iconpayway, R.drawable.ali_pay_icon);
                                    } else {
                                        holder.setImageResource(R.id.iv_iconpayway, R.drawable.money_icon);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
