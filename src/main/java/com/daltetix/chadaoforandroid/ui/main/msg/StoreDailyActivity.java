/*
 * Shows a store report for either one day or one month, chosen by the type extra, and lets the
 * user step backward or forward through periods. launch packs type and time into the intent, and
 * initView reads them back into mType and mTime, sets the title and navigation labels, and
 * registers the two arrow views. Every request goes through sendNet, which shows mTime in the
 * header and passes the net tag, time and type to StoreDailyPresenter. Results arrive through
 * onStoreInfoSuccess, the IStoreDailyView callback, which writes each value of the datas.info
 * object into its bound view. mTime and mType are the only state these steps share, and each arrow
 * click rewrites mTime before sending a new request.
 */
package com.daltetix.chadaoforandroid.ui.main.msg;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.model.main.msg.StoreDailyModel;
import com.daltetix.chadaoforandroid.presenter.main.msg.StoreDailyPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.DateUtils;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.view.main.msg.IStoreDailyView;

/**
 * Screen for the store report; it acts as the click listener for its navigation arrows and as the
 * view that StoreDailyPresenter reports to.
 */
public class StoreDailyActivity extends BaseCreatorDialogActivity<StoreDailyPresenter> implements IStoreDailyView {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;

    /**
     * Headline performance block, filled from the all, kaidan, shoukuan and chuzhi keys; only the
     * all value is coloured and gets an extra leading character.
     */
    @BindView(R.id.tv_store_total_daily)
    TextView tv_store_total_daily;
    @BindView(R.id.tv_store_billing_daily)
    TextView tv_store_billing_daily;
    @BindView(R.id.tv_store_gather_daily)
    TextView tv_store_gather_daily;
    @BindView(R.id.tv_store_member_money_daily)
    TextView tv_store_member_money_daily;

    /**
     * Champion row, filled from guanjun (coloured deep_yellow) and guanjunyj.
     */
    @BindView(R.id.dailyChampion)
    TextView dailyChampion;
    @BindView(R.id.tvDailyAchievement)
    TextView tvDailyAchievement;

    /**
     * Member block, filled from count, add_count, new_chuzhi and new_xiaofei; only count is
     * coloured.
     */
    @BindView(R.id.tv_member_total_daily)
    TextView tv_member_total_daily;
    @BindView(R.id.tv_member_new_daily)
    TextView tv_member_new_daily;
    @BindView(R.id.tvDailyMemberRecharge)
    TextView tvDailyMemberRecharge;
    @BindView(R.id.tvDailyMemberCustom)
    TextView tvDailyMemberCustom;

    /**
     * Existing-member row, filled from old_count, old_chuzhi and old_xiaofei.
     */
    @BindView(R.id.tvDailyOldMemberDetail)
    TextView tvDailyOldMemberDetail;
    @BindView(R.id.tvDailyOldMemberRecharge)
    TextView tvDailyOldMemberRecharge;
    @BindView(R.id.tvDailyOldMemberCustom)
    TextView tvDailyOldMemberCustom;

    /**
     * Recharge champion row, filled from chuzhigj (coloured deep_yellow) and gj_balance.
     */
    @BindView(R.id.tvDailyMemberAchievement)
    TextView tvDailyMemberAchievement;
    @BindView(R.id.tvDailyMemberAchievementMoney)
    TextView tvDailyMemberAchievementMoney;

    /**
     * Sales shipment block, filled from buyout_type (coloured) and the buyout, refund, giftout and
     * integralout keys.
     */
    @BindView(R.id.tvDailyGoodNumber)
    TextView tvDailyGoodNumber;
    @BindView(R.id.tvDailySellShipmentNumber)
    TextView tvDailySellShipmentNumber;
    @BindView(R.id.tvDailySellShipmentMoney)
    TextView tvDailySellShipmentMoney;
    @BindView(R.id.tvDailyRejectedShipmentNumber)
    TextView tvDailyRejectedShipmentNumber;
    @BindView(R.id.tvDailyRejectedShipmentMoney)
    TextView tvDailyRejectedShipmentMoney;
    @BindView(R.id.tvDailyGoodGiftNumber)
    TextView tvDailyGoodGiftNumber;
    @BindView(R.id.tvDailyGoodGiftMoney)
    TextView tvDailyGoodGiftMoney;

    /**
     * Purchase block, filled from buyin_type (coloured), buyin_num and refund_buy_num.
     */
    @BindView(R.id.tvDailyBuyGoodClassNumber)
    TextView tvDailyBuyGoodClassNumber;
    @BindView(R.id.tvDailyBuyGoodNumber)
    TextView tvDailyBuyGoodNumber;
    @BindView(R.id.tvDailyRejectedGoodNumber)
    TextView tvDailyRejectedGoodNumber;

    /**
     * Allot block, filled from allot_type (coloured), allotout_num and allotin_num.
     */
    @BindView(R.id.tvDailyAllotGoodClassNumber)
    TextView tvDailyAllotGoodClassNumber;
    @BindView(R.id.tvDailyAllotGoodOutNumber)
    TextView tvDailyAllotGoodOutNumber;
    @BindView(R.id.tvDailyAllotGoodInNumber)
    TextView tvDailyAllotGoodInNumber;

    /**
     * Stock-check block, filled from check_type (coloured), checkout_num and checkin_num.
     */
    @BindView(R.id.tvDailyCheckGoodClassNumber)
    TextView tvDailyCheckGoodClassNumber;
    @BindView(R.id.tvDailyCheckGoodOutNumber)
    TextView tvDailyCheckGoodOutNumber;
    @BindView(R.id.tvDailyCheckGoodInNumber)
    TextView tvDailyCheckGoodInNumber;

    /**
     * Other in/out block, filled from other_type (coloured), otherin_num and otherout_num; note
     * that the In view gets otherin_num and the Out view gets otherout_num, even though the fields
     * are declared in the opposite order.
     */
    @BindView(R.id.tvDailyExtraGoodClassNumber)
    TextView tvDailyExtraGoodClassNumber;
    @BindView(R.id.tvDailyExtraGoodInNumber)
    TextView tvDailyExtraGoodInNumber;
    @BindView(R.id.tvDailyExtraGoodOutNumber)
    TextView tvDailyExtraGoodOutNumber;

    /**
     * Order block, filled from order_amount (coloured), goods_type, goods_count and orders.
     */
    @BindView(R.id.tv_good_total_daily)
    TextView tv_good_total_daily;
    @BindView(R.id.tv_good_kind_daily)
    TextView tv_good_kind_daily;
    @BindView(R.id.tv_good_number_daily)
    TextView tv_good_number_daily;
    @BindView(R.id.tvDailyPlaceNumber)
    TextView tvDailyPlaceNumber;

    /**
     * Supplier block; ship_num goes, coloured, into the first view and ship_goods_type into the
     * class-number view.
     */
    @BindView(R.id.tvDailySupplierGoodNumber)
    TextView tvDailySupplierGoodNumber;
    @BindView(R.id.tvDailySupplierGoodClassNumber)
    TextView tvDailySupplierGoodClassNumber;
    @BindView(R.id.tvDailySupplierWaitGoodNumber)
    TextView tvDailySupplierWaitGoodNumber;
    @BindView(R.id.tvDailyOwGoodNumber)
    TextView tvDailyOwGoodNumber;

    @BindView(R.id.ll_daily_order_good)
    LinearLayout ll_daily_order_good;
    @BindView(R.id.llChooseTime)
    LinearLayout llChooseTime;

    /**
     * Period navigation header: the middle view shows mTime, and the side views move to the
     * previous or next period.
     */
    @BindView(R.id.tv_include_nowday)
    TextView tv_include_nowday;
    @BindView(R.id.tv_include_lastday)
    TextView tv_include_lastday;
    @BindView(R.id.tv_include_nextday)
    TextView tv_include_nextday;

    /**
     * Period currently shown; it starts as the time extra and each arrow click replaces it in
     * place. The same string goes into the header label, into the request, and into the DateUtils
     * step helpers, so it has to stay in the format those helpers accept.
     */
    private String mTime;
    // "1" = daily report, "2" = monthly report
    private String mType;

    @Override
    public Object layoutContain() {
        // Layout resource that the base activity inflates and binds the @BindView fields against.
        return R.layout.activity_store_daily;
    }

    @Override
    public StoreDailyPresenter initPresenter() {
        // Builds a new presenter and model for each instance; the activity passes itself as the
        // view that receives the results.
        return new StoreDailyPresenter(getContext(), this, new StoreDailyModel());
    }

    @Override
    protected void initView() {
        // These extra keys must match the ones written in launch; a missing extra leaves the field
        // null.
        mTime = getIntent().getStringExtra("time");
        mType = getIntent().getStringExtra("type");
        // Only type "1" gets the daily title; every other value, not just "2", gets the monthly
        // title.
        toolbarTitle.setText(Utils.getStr(Utils.equalsIgnoreCase("1", mType) ? R.string.store_day_info : R.string.last_month_info));
        // The arrow labels are changed only for exactly "2"; any other non-"1" type keeps the
        // layout's default arrow text while still stepping by month in initClick.
        if (Utils.equalsIgnoreCase("2",mType)){
            tv_include_lastday.setText(R.string.last_month);
            tv_include_nextday.setText(R.string.next_month);
        }
        // Registers this activity as the listener for the two arrows only; other views in the
        // layout are not wired here.
        setViewClick();
    }

    private void setViewClick() {
        tv_include_lastday.setOnClickListener(this);
        tv_include_nextday.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // First load of the period given in the intent. It relies on initView having already
        // filled mTime and mType.
        sendNet();
    }

    /**
     * Single path for every request, both the initial load and the arrow clicks, so the header
     * always shows the period that was asked for.
     */
    private void sendNet() {
        // %1s only sets a minimum width of one, so any non-empty time is shown unchanged; the
        // label updates before the response arrives.
        tv_include_nowday.setText(String.format("%1s", mTime));
        // Sends the current state as strings; the type decides whether the presenter's request is
        // daily or monthly, and getNetTag comes from the base activity.
        presenter.sendNet(getNetTag(), mTime, mType);
    }

    @Override
    protected void initClick(View v) {
        // Handles the ids registered in setViewClick; any other id falls through to default and
        // does nothing.
        switch (v.getId()) {
            case R.id.tv_include_lastday:
                // Daily mode moves one day through DateUtils, and every other type moves by month;
                // mTime is overwritten before sendNet reads it.
                if (Utils.equalsIgnoreCase("1" ,mType)) {
                    mTime = DateUtils.getSpecifiedDayBefore(mTime);
                } else {
                    mTime = DateUtils.getLastMonth(mTime);
                }
                sendNet();
                break;
            case R.id.tv_include_nextday:
                // Mirrors the backward branch: day step for "1", and the DateUtils getPreMonth
                // helper for every other type.
                if (Utils.equalsIgnoreCase("1", mType)) {
                    mTime = DateUtils.getSpecifiedDayAfter(mTime);
                } else {
                    mTime = DateUtils.getPreMonth(mTime);
                }
                sendNet();
                break;
            default:
                break;
        }
    }

    @Override
    public void onStoreInfoSuccess(String json) {
        // Values are read from datas.info inside the response; fastjson's getJSONObject yields
        // null for a missing key, so the chained call relies on both objects being present.
        JSONObject jsonObject = JSON.parseObject(json).getJSONObject("datas").getJSONObject("info");
        // Both branches read the same keys in the same order into the same views; only the wording
        // of some label prefixes differs. A type other than "1" or "2" leaves every view
        // untouched.
        if (Utils.equalsIgnoreCase("1", mType)) {
            // The all value is the only one with a character prepended, and that character falls
            // inside the coloured span, because it is part of the last argument.
            tv_store_total_daily.setText(setStringSpan("\u4eca\u65e5\u603b\u4e1a\u7ee9 : ", "\u00a5" + jsonObject.getString("all"), R.color.title_common_color));
            // Plain rows go through Utils.setData with the label and value joined into one string;
            // only the setStringSpan rows colour their value separately.
            Utils.setData(tv_store_billing_daily, "\u5f00\u5355 : " + jsonObject.getString("kaidan"));
            Utils.setData(tv_store_gather_daily, "\u6536\u6b3e : " + jsonObject.getString("shoukuan"));
            Utils.setData(tv_store_member_money_daily, "\u4f1a\u5458\u50a8\u503c : " + jsonObject.getString("chuzhi"));
            dailyChampion.setText(setStringSpan("\u4eca\u65e5\u4e1a\u7ee9\u51a0\u519b : ", jsonObject.getString("guanjun"), R.color.deep_yellow));
            Utils.setData(tvDailyAchievement, "\u4e1a\u7ee9\u91d1\u989d : " + jsonObject.getString("guanjunyj"));
            tv_member_total_daily.setText(setStringSpan("\u4f1a\u5458\u603b\u6570 : ", jsonObject.getString("count"), R.color.title_common_color));
            Utils.setData(tv_member_new_daily, "\u4eca\u65e5\u65b0\u589e\u4f1a\u5458 : " + jsonObject.getString("add_count"));
            Utils.setData(tvDailyMemberRecharge, "\u4eca\u65e5\u50a8\u503c : " + jsonObject.getString("new_chuzhi"));
            Utils.setData(tvDailyMemberCustom, "\u4eca\u65e5\u6d88\u8d39 : " + jsonObject.getString("new_xiaofei"));
            Utils.setData(tvDailyOldMemberDetail, "\u8001\u4f1a\u5458\u6570 : " + jsonObject.getString("old_count"));
            Utils.setData(tvDailyOldMemberRecharge, "\u4eca\u65e5\u50a8\u503c : " + jsonObject.getString("old_chuzhi"));
            Utils.setData(tvDailyOldMemberCustom, "\u4eca\u65e5\u6d88\u8d39 : " + jsonObject.getString("old_xiaofei"));
            tvDailyMemberAchievement.setText(setStringSpan("\u4eca\u65e5\u50a8\u503c\u51a0\u519b : ", jsonObject.getString("chuzhigj"), R.color.deep_yellow));
            Utils.setData(tvDailyMemberAchievementMoney, "\u50a8\u503c\u91d1\u989d : " + jsonObject.getString("gj_balance"));
            tvDailyGoodNumber.setText(setStringSpan("\u4eca\u65e5\u9500\u552e\u51fa\u8d27\u79cd\u7c7b\u6570 : ", jsonObject.getString("buyout_type"), R.color.title_common_color));
            Utils.setData(tvDailySellShipmentNumber, "\u9500\u552e\u51fa\u8d27\u6570 : " + jsonObject.getString("buyout_num"));
            Utils.setData(tvDailySellShipmentMoney, "\u9500\u552e\u51fa\u8d27\u989d : " + jsonObject.getString("buyout_amount"));
            Utils.setData(tvDailyRejectedShipmentNumber, "\u9500\u552e\u9000\u8d27\u6570 : " + jsonObject.getString("refund_num"));
            Utils.setData(tvDailyRejectedShipmentMoney, "\u9500\u552e\u9000\u8d27\u91d1\u989d : " + jsonObject.getString("refund_amount"));
            Utils.setData(tvDailyGoodGiftNumber, "\u8d60\u54c1\u51fa\u5e93\u6570 : " + jsonObject.getString("giftout_num"));
            Utils.setData(tvDailyGoodGiftMoney, "\u79ef\u5206\u5151\u6362\u51fa\u8d27\u6570 : " + jsonObject.getString("integralout_num"));
            tvDailyBuyGoodClassNumber.setText(setStringSpan("\u4eca\u65e5\u91c7\u8d2d\u5165\u5e93\u79cd\u7c7b\u6570 : ", jsonObject.getString("buyin_type"), R.color.title_common_color));
            Utils.setData(tvDailyBuyGoodNumber, "\u91c7\u8d2d\u5165\u5e93 : " + jsonObject.getString("buyin_num"));
            Utils.setData(tvDailyRejectedGoodNumber, "\u91c7\u8d2d\u9000\u56de\u6570 : " + jsonObject.getString("refund_buy_num"));
            tvDailyAllotGoodClassNumber.setText(setStringSpan("\u4eca\u65e5\u8c03\u62e8\u5546\u54c1\u79cd\u7c7b\u6570 : ", jsonObject.getString("allot_type"), R.color.title_common_color));
            Utils.setData(tvDailyAllotGoodOutNumber, "\u8c03\u62e8\u51fa\u5e93 : " + jsonObject.getString("allotout_num"));
            Utils.setData(tvDailyAllotGoodInNumber, "\u8c03\u62e8\u5165\u5e93 : " + jsonObject.getString("allotin_num"));
            tvDailyCheckGoodClassNumber.setText(setStringSpan("\u4eca\u65e5\u76d8\u70b9\u5546\u54c1\u79cd\u7c7b\u6570 : ", jsonObject.getString("check_type"), R.color.title_common_color));
            Utils.setData(tvDailyCheckGoodOutNumber, "\u76d8\u4e8f : " + jsonObject.getString("checkout_num"));
            Utils.setData(tvDailyCheckGoodInNumber, "\u76d8\u76c8 : " + jsonObject.getString("checkin_num"));
            tvDailyExtraGoodClassNumber.setText(setStringSpan("\u4eca\u65e5\u5176\u5b83\u51fa\u5165\u5e93\u79cd\u7c7b\u6570 : ", jsonObject.getString("other_type"), R.color.title_common_color));
            Utils.setData(tvDailyExtraGoodInNumber, "\u5176\u5b83\u5165\u5e93\u6570 : " + jsonObject.getString("otherin_num"));
            Utils.setData(tvDailyExtraGoodOutNumber, "\u5176\u5b83\u51fa\u5e93\u6570 : " + jsonObject.getString("otherout_num"));
            tv_good_total_daily.setText(setStringSpan("\u4eca\u65e5\u8ba2\u8d27\u603b\u989d : ", jsonObject.getString("order_amount"), R.color.title_common_color));
            Utils.setData(tv_good_kind_daily, "\u5546\u54c1\u79cd\u7c7b : " + jsonObject.getString("goods_type"));
            Utils.setData(tv_good_number_daily, "\u5546\u54c1\u6570\u91cf : " + jsonObject.getString("goods_count"));
            Utils.setData(tvDailyPlaceNumber, "\u4e0b\u5355\u6570 : " + jsonObject.getString("orders"));
            tvDailySupplierGoodNumber.setText(setStringSpan("\u4eca\u65e5\u4f9b\u5e94\u5546\u53d1\u8d27\u6570\u91cf : ", jsonObject.getString("ship_num"), R.color.title_common_color));
            Utils.setData(tvDailySupplierGoodClassNumber, "\u53d1\u8d27\u79cd\u7c7b : " + jsonObject.getString("ship_goods_type"));
        } else if (Utils.equalsIgnoreCase("2", mType)) {
            // Monthly branch; apart from the headline prefixes, the keys and target views match
            // the daily branch line for line.
            tv_store_total_daily.setText(setStringSpan("\u672c\u6708\u603b\u4e1a\u7ee9 : ", "\u00a5" + jsonObject.getString("all"), R.color.title_common_color));
            Utils.setData(tv_store_billing_daily, "\u5f00\u5355 : " + jsonObject.getString("kaidan"));
            Utils.setData(tv_store_gather_daily, "\u6536\u6b3e : " + jsonObject.getString("shoukuan"));
            Utils.setData(tv_store_member_money_daily, "\u4f1a\u5458\u50a8\u503c : " + jsonObject.getString("chuzhi"));
            dailyChampion.setText(setStringSpan("\u672c\u6708\u4e1a\u7ee9\u51a0\u519b : ", jsonObject.getString("guanjun"), R.color.deep_yellow));
            Utils.setData(tvDailyAchievement, "\u4e1a\u7ee9\u91d1\u989d : " + jsonObject.getString("guanjunyj"));
            tv_member_total_daily.setText(setStringSpan("\u4f1a\u5458\u603b\u6570 : ", jsonObject.getString("count"), R.color.title_common_color));
            Utils.setData(tv_member_new_daily, "\u672c\u6708\u65b0\u589e\u4f1a\u5458 : " + jsonObject.getString("add_count"));
            Utils.setData(tvDailyMemberRecharge, "\u672c\u6708\u50a8\u503c : " + jsonObject.getString("new_chuzhi"));
            Utils.setData(tvDailyMemberCustom, "\u672c\u6708\u6d88\u8d39 : " + jsonObject.getString("new_xiaofei"));
            Utils.setData(tvDailyOldMemberDetail, "\u8001\u4f1a\u5458\u6570 : " + jsonObject.getString("old_count"));
            Utils.setData(tvDailyOldMemberRecharge, "\u672c\u6708\u50a8\u503c : " + jsonObject.getString("old_chuzhi"));
            Utils.setData(tvDailyOldMemberCustom, "\u672c\u6708\u6d88\u8d39 : " + jsonObject.getString("old_xiaofei"));
            tvDailyMemberAchievement.setText(setStringSpan("\u672c\u6708\u50a8\u503c\u51a0\u519b : ", jsonObject.getString("chuzhigj"), R.color.deep_yellow));
            Utils.setData(tvDailyMemberAchievementMoney, "\u50a8\u503c\u91d1\u989d : " + jsonObject.getString("gj_balance"));
            tvDailyGoodNumber.setText(setStringSpan("\u672c\u6708\u9500\u552e\u51fa\u8d27\u79cd\u7c7b\u6570 : ", jsonObject.getString("buyout_type"), R.color.title_common_color));
            Utils.setData(tvDailySellShipmentNumber, "\u9500\u552e\u51fa\u8d27\u6570 : " + jsonObject.getString("buyout_num"));
            Utils.setData(tvDailySellShipmentMoney, "\u9500\u552e\u51fa\u8d27\u989d : " + jsonObject.getString("buyout_amount"));
            Utils.setData(tvDailyRejectedShipmentNumber, "\u9500\u552e\u9000\u8d27\u6570 : " + jsonObject.getString("refund_num"));
            Utils.setData(tvDailyRejectedShipmentMoney, "\u9500\u552e\u9000\u8d27\u91d1\u989d : " + jsonObject.getString("refund_amount"));
            Utils.setData(tvDailyGoodGiftNumber, "\u8d60\u54c1\u51fa\u5e93\u6570 : " + jsonObject.getString("giftout_num"));
            Utils.setData(tvDailyGoodGiftMoney, "\u79ef\u5206\u5151\u6362\u51fa\u8d27\u6570 : " + jsonObject.getString("integralout_num"));
            tvDailyBuyGoodClassNumber.setText(setStringSpan("\u672c\u6708\u91c7\u8d2d\u5165\u5e93\u79cd\u7c7b\u6570 : ", jsonObject.getString("buyin_type"), R.color.title_common_color));
            Utils.setData(tvDailyBuyGoodNumber, "\u91c7\u8d2d\u5165\u5e93 : " + jsonObject.getString("buyin_num"));
            Utils.setData(tvDailyRejectedGoodNumber, "\u91c7\u8d2d\u9000\u56de\u6570 : " + jsonObject.getString("refund_buy_num"));
            tvDailyAllotGoodClassNumber.setText(setStringSpan("\u672c\u6708\u8c03\u62e8\u5546\u54c1\u79cd\u7c7b\u6570 : ", jsonObject.getString("allot_type"), R.color.title_common_color));
            Utils.setData(tvDailyAllotGoodOutNumber, "\u8c03\u62e8\u51fa\u5e93 : " + jsonObject.getString("allotout_num"));
            Utils.setData(tvDailyAllotGoodInNumber, "\u8c03\u62e8\u5165\u5e93 : " + jsonObject.getString("allotin_num"));
            tvDailyCheckGoodClassNumber.setText(setStringSpan("\u672c\u6708\u76d8\u70b9\u5546\u54c1\u79cd\u7c7b\u6570 : ", jsonObject.getString("check_type"), R.color.title_common_color));
            Utils.setData(tvDailyCheckGoodOutNumber, "\u76d8\u4e8f : " + jsonObject.getString("checkout_num"));
            Utils.setData(tvDailyCheckGoodInNumber, "\u76d8\u76c8 : " + jsonObject.getString("checkin_num"));
            tvDailyExtraGoodClassNumber.setText(setStringSpan("\u672c\u6708\u5176\u5b83\u51fa\u5165\u5e93\u79cd\u7c7b\u6570 : ", jsonObject.getString("other_type"), R.color.title_common_color));
            Utils.setData(tvDailyExtraGoodInNumber, "\u5176\u5b83\u5165\u5e93\u6570 : " + jsonObject.getString("otherin_num"));
            Utils.setData(tvDailyExtraGoodOutNumber, "\u5176\u5b83\u51fa\u5e93\u6570 : " + jsonObject.getString("otherout_num"));
            tv_good_total_daily.setText(setStringSpan("\u672c\u6708\u8ba2\u8d27\u603b\u989d : ", jsonObject.getString("order_amount"), R.color.title_common_color));
            Utils.setData(tv_good_kind_daily, "\u5546\u54c1\u79cd\u7c7b : " + jsonObject.getString("goods_type"));
            Utils.setData(tv_good_number_daily, "\u5546\u54c1\u6570\u91cf : " + jsonObject.getString("goods_count"));
            Utils.setData(tvDailyPlaceNumber, "\u4e0b\u5355\u6570 : " + jsonObject.getString("orders"));
            tvDailySupplierGoodNumber.setText(setStringSpan("\u672c\u6708\u4f9b\u5e94\u5546\u53d1\u8d27\u6570\u91cf : ", jsonObject.getString("ship_num"), R.color.title_common_color));
            Utils.setData(tvDailySupplierGoodClassNumber, "\u53d1\u8d27\u79cd\u7c7b : " + jsonObject.getString("ship_goods_type"));

        }
    }

    /**
     * Colours only the value part: the span starts at front.length() and ends at the combined
     * length. For example, an 8-character label with value 12 spans indices 8 to 10 of a
     * 10-character string. The colour argument, passed here as R.color.title_common_color or
     * R.color.deep_yellow despite the parameter name, goes through Utils.getColor.
     */
    private CharSequence setStringSpan(String front, String last, int red) {
        SpannableString spannableString = new SpannableString(front + last);
        // SPAN_INCLUSIVE_INCLUSIVE only matters if text is later inserted at the span edges; the
        // returned string is just set on a TextView.
        spannableString.setSpan(new ForegroundColorSpan(Utils.getColor(red)), front.length(), (front + last).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * Entry point for other screens; type takes the same "1" or "2" values that initView checks,
     * and time is the starting period.
     */
    public static void launch(Context context, String type, String time) {
        Intent intent = new Intent(context, StoreDailyActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("time", time);
        // A null options bundle starts the activity without transition options.
        ActivityCompat.startActivity(context, intent, null);
    }
}
