/*
 * Binds order record entries to rows of a RecyclerView-backed list. Each item's name, weekday,
 * time and amount go into text views. Its refund_state, together, state and payment_code fields
 * decide which status labels are visible and which payment icon is drawn.
 */
package com.daltetix.chadaoforandroid.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.RecRecordInfoObj;

import java.util.List;

public class RecRecordAdapter extends BaseTeaAdapter<RecRecordInfoObj> {


    /**
     * Hands the record row layout, the possibly null list and the RecyclerView to the base
     * adapter, with the fourth constructor argument set to true.
     */
    public RecRecordAdapter(@Nullable List<RecRecordInfoObj> data, RecyclerView rv) {
        super(R.layout.adapter_rec_record, data, rv, true);
    }

    @Override
    protected void initLoadModule(boolean isFrist) {
        this.setLoadModule(isFrist, true, false);
    }

    /**
     * Every label's visibility is set on every bind, in both branches of each choice. Rows are
     * recycled, and a row would otherwise keep the labels of the item it showed before.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, RecRecordInfoObj item) {
        helper.setText(R.id.tv_jiludetail, item.order_name);
        helper.setText(R.id.tv_jiluday, item.week);
        helper.setText(R.id.tv_jilutime,item.add_time);
        helper.setText(R.id.tv_jilumoney, item.order_amount);
        // The refund label is hidden only when refund_state is exactly "0". A null or any other
        // value leaves it visible, because TextUtils.equals treats null as unequal to "0".
        helper.setGone(R.id.tvOrderRecordCancel, TextUtils.equals("0", item.refund_state));//退款
        helper.setGone(R.id.tvOrderRecordLoad, TextUtils.equals("0", item.together));
        // State 2 shows only the bill-due label and state 3 only the account label. Any other
        // state hides both.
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
        // State 2 takes precedence over the payment code, so a state-2 record paid with "wxpay"
        // still gets the bill-due icon. The "i"-prefixed codes share the icons of "wxpay" and
        // "alipay". A null or unknown code falls through to the cash icon, since
        // "literal".equals(null) is false.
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
