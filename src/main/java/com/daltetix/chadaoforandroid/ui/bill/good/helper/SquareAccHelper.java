/*
 * Builds and updates the checkout options panel. createView inflates a layout into a ViewStub,
 * caches its text views and fills them from the order JSON. changeStateText later rewrites the
 * amount, discount, member, points and part texts as options are chosen. The flag given at
 * construction decides whether the discount row shows and whether the amount title reads 本单实收.
 * createView must run before setItemClick or changeStateText, which use the cached views without
 * null checks; setPayTitle and setTimeText do nothing before it.
 */
package com.daltetix.chadaoforandroid.ui.bill.good.helper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.utils.LogUtil;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.Utils;

import java.util.Map;

/**
 * 结账页面的选项显示 flag为0时标题显示为本单实收
 */

public class SquareAccHelper extends BaseSquareHelper<JSONObject> {

    private TextView tvSquareAccBillDueMember;
    private TextView tvSquareAccBillDueIntegral;
    private TextView tvSquareAccBillDubPrice;
    private TextView tvSquareAccBillDueDiscount;
    private TextView tvSquareAccPayWay;
    private TextView tvSquareAccBillDuePerformance;
    private TextView tvSquareAccPayTime;
    private TextView tvBillDueRemark;
    /**
     * Latest order amount: shop_order_total from createView, then order_amount each time
     * changeStateText handles a member, points or price change.
     */
    private String shopOrderTotal;

    public SquareAccHelper(Context context, int flag) {
        super(context, flag);
    }

    @Override
    public void createView(ViewStub viewStub, JSONObject data) {
        viewStub.setLayoutResource(R.layout.view_stub_square_acc);
        final View inflateView = viewStub.inflate();
        tvSquareAccBillDueMember = inflateView.findViewById(R.id.tvSquareAccBillDueMember);
        final LinearLayout llSquareAccBillDueIntegral = inflateView.findViewById(R.id.llSquareAccBillDueIntegral);
        tvSquareAccBillDueIntegral = inflateView.findViewById(R.id.tvSquareAccBillDueIntegral);
        tvSquareAccBillDubPrice = inflateView.findViewById(R.id.tvSquareAccBillDubPrice);
        tvSquareAccBillDueDiscount = inflateView.findViewById(R.id.tvSquareAccBillDueDiscount);
        // INVISIBLE rather than GONE keeps the row's space for any flag other than 0, such as 1.
        tvSquareAccBillDueDiscount.setVisibility(getFlag() == 0 ? View.VISIBLE : View.INVISIBLE);
        tvSquareAccPayWay = inflateView.findViewById(R.id.tvSquareAccPayWay);
        final LinearLayout llSquareAccBillDueTogether = inflateView.findViewById(R.id.llSquareAccBillDueTogether);
        tvSquareAccBillDuePerformance = inflateView.findViewById(R.id.tvSquareAccBillDuePerformance);
        tvSquareAccPayTime = inflateView.findViewById(R.id.tvSquareAccPayTime);
        tvBillDueRemark = inflateView.findViewById(R.id.tvBillDueRemark);
        TextView tvSquareAccTitle = inflateView.findViewById(R.id.tvSquareAccBillDubPriceTitle);
        // For any other flag the title keeps the text from the layout.
        if (getFlag() == 0) {
            tvSquareAccTitle.setText("本单实收");
        }
        shopOrderTotal = data.getString("shop_order_total");
        String together_set = data.getString("together_set");
        final String integral_set = data.getString("integral_set");
        //对应的set为0时隐藏该项
        llSquareAccBillDueIntegral.setVisibility(TextUtils.equals("0", integral_set) ? View.GONE : View.VISIBLE);
        llSquareAccBillDueTogether.setVisibility(TextUtils.equals("0", together_set) ? View.GONE : View.VISIBLE);
        Utils.setData(tvSquareAccBillDubPrice, NumberUtil.replaceZero(shopOrderTotal));
        tvBillDueRemark.setText(data.getString("remark"));
    }

    @Override
    public void setItemClick(View.OnClickListener listener) {
        tvSquareAccBillDueMember.setOnClickListener(listener);
        tvSquareAccBillDueIntegral.setOnClickListener(listener);
        tvSquareAccBillDubPrice.setOnClickListener(listener);
        tvSquareAccBillDueDiscount.setOnClickListener(listener);
        tvSquareAccPayWay.setOnClickListener(listener);
        tvSquareAccBillDuePerformance.setOnClickListener(listener);
        tvSquareAccPayTime.setOnClickListener(listener);
        tvBillDueRemark.setOnClickListener(listener);
    }

    @Override
    public void setPayTitle(String payTitle) {
        if (tvSquareAccPayWay != null)
            tvSquareAccPayWay.setText(payTitle);
    }

    @Override
    public void setTimeText(String timeText) {
        if (tvSquareAccPayTime != null)
            tvSquareAccPayTime.setText(timeText);
    }

    @Override
    public void changeStateText(Map<String, String> viewMap, JSONObject data) {
        // With no data, only the remark is refreshed, from the "remark" entry of viewMap.
        if (data == null) {
            tvBillDueRemark.setText(viewMap.get("remark"));
            return;
        }
        String shop_dis = "";
        // The markers are looked up among the map's values, not its keys. The four checks are
        // independent, so one call may apply several, and each of the first three rereads
        // order_amount and rewrites the price text.
        if (viewMap.containsValue("order_user")) {
            shopOrderTotal = data.getString("order_amount");
            shop_dis = data.getString("shop_dis");
            tvSquareAccBillDubPrice.setText(NumberUtil.replaceZero(shopOrderTotal));
            // A null or empty shop_dis shows the default discount string resource; otherwise the
            // replaceZero result is followed by 折.
            if (StringUtils.isEmpty(shop_dis)) {
                tvSquareAccBillDueDiscount.setText(R.string.str_discount_ten_text);
            } else {
                tvSquareAccBillDueDiscount.setText(String.format("%s折", NumberUtil.replaceZero(shop_dis)));
            }
            Utils.setData(tvSquareAccBillDueMember, viewMap.get("name"));
            // Choosing a member clears any earlier points text.
            tvSquareAccBillDueIntegral.setText("");
        }
        if (viewMap.containsValue("order_integral")) {
            shopOrderTotal = data.getString("order_amount");
            String integral_amount = data.getString("integral_amount");
            tvSquareAccBillDubPrice.setText(NumberUtil.replaceZero(shopOrderTotal));
            // With num "100" in viewMap and integral_amount "5" in data, this reads 100积分抵5元.
            tvSquareAccBillDueIntegral.setText(String.format("%s积分抵%s元", viewMap.get("num"), integral_amount));
        }
        if (viewMap.containsValue("order_price")) {
            shopOrderTotal = data.getString("order_amount");
            shop_dis = data.getString("shop_dis");
            tvSquareAccBillDueDiscount.setText(String.format("%s折", NumberUtil.replaceZero(shop_dis)));
            tvSquareAccBillDubPrice.setText(NumberUtil.replaceZero(shopOrderTotal));
        }
        if (viewMap.containsValue("order_part")) {
            tvSquareAccBillDuePerformance.setText(viewMap.get("part_name"));
        }
        // shop_dis is logged as "" when neither the member branch nor the price branch ran.
        LogUtil.logi("square_acc", shop_dis, shopOrderTotal);
    }
}
