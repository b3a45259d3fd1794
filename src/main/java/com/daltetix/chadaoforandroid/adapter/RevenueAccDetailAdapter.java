/*
 * Binds revenue detail entries into the same row layout as the order record list, reading name,
 * weekday, payment time and amount from each item. The list is typed as Object, and convert casts
 * each element to IndividualArrBean, so any other element type throws ClassCastException. Status
 * labels and the payment icon follow the same state and payment-code rules as the order record
 * adapter.
 */
package com.daltetix.chadaoforandroid.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.IndividualArrBean;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.Utils;

import java.util.List;

/**
 * 收益明细
 */
public class RevenueAccDetailAdapter extends BaseTeaAdapter<Object> {


    /**
     * Uses the order record row layout and passes true as the fourth base-constructor argument,
     * matching that adapter.
     */
    public RevenueAccDetailAdapter(@Nullable List<Object> data, RecyclerView rv) {
        super(R.layout.adapter_rec_record, data, rv, true);
    }

    @Override
    protected void initLoadModule(boolean isFrist) {
        this.setLoadModule(isFrist, true, false);
    }

    /**
     * This bind never sets the refund label's visibility, so that label shows whatever the layout
     * defines.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object o) {
        IndividualArrBean item = (IndividualArrBean) o;
        helper.setText(R.id.tv_jiludetail, item.name);
        helper.setText(R.id.tv_jiluday, item.week);
        helper.setText(R.id.tv_jilutime,item.payment_time);
        // The amount passes through NumberUtil.replaceStrZero before display.
        helper.setText(R.id.tv_jilumoney, NumberUtil.replaceStrZero(item.order_amount));
        // The together label is hidden when Utils.isEmpty reports the value empty or when it
        // equals "0"; any other value shows it.
        if (Utils.isEmpty(item.together)) {
            helper.setGone(R.id.tvOrderRecordLoad, true);//加载更多
        } else {
            if (TextUtils.equals("0", item.together)) {
                helper.setGone(R.id.tvOrderRecordLoad, true);//加载更多
            } else {
                helper.setGone(R.id.tvOrderRecordLoad, false);//加载更多
            }
        }
        // State 2 shows only the bill-due label, state 3 only the account label, and other states
        // show neither. Both labels are set in every branch because rows are recycled.
        if(item.state == 2){
            helper.setGone(R.id.tvOrderRecordBillDue, false);//挂账
            helper.setGone(R.id.tvOrderRecordAccount, true);//入账
        }else if(item.state == 3){
            helper.setGone(R.id.tvOrderRecordAccount, false);//入账
            helper.setGone(R.id.tvOrderRecordBillDue, true);//挂账
        } else {
            helper.setGone(R.id.tvOrderRecordAccount, true);//入账
            helper.setGone(R.id.tvOrderRecordBillDue, true);//挂账
        }

        // State 2 overrides the payment code. The "i"-prefixed codes share the icons of "wxpay"
        // and "alipay", and a null or unknown code gets the cash icon.
        if (item.state == 2){
            helper.setImageResource(R.id.iv_iconpayway, R.drawable.bill_due_icon);
        } else if ("alipay".equals(item.payment_code)) {
            helper.setImageResource(R.id.iv_iconpayway, R.drawable.ali_pay_icon);
        } else if ("wxpay".equals(item.payment_code)) {
            helper.setImageResource(R.id.iv_iconpayway, R.drawable.wx_pay_icon);
        } else if ("bank".equals(item.payment_code)) {
            helper.setImageResource(R.id.iv_iconpayway, R.drawable.bank_card_icon);
        } else if ("pos".equals(item.payment_code)) {
            helper.setImageResource(R.id.iv_iconpayway, R.drawable.slot_card_icon);
        } else if ("iwxpay".equals(item.payment_code)) {
            helper.setImageResource(R.id.iv_iconpayway, R.drawable.wx_pay_icon);
        } else if ("ialipay".equals(item.payment_code)) {
            helper.setImageResource(R.id.iv_iconpayway, R.drawable.ali_pay_icon);
        } else {
            helper.setImageResource(R.id.iv_iconpayway, R.drawable.money_icon);
        }


    }

}
