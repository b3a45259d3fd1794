/*
 * Flattens orders into a multi-type RecyclerView list in which each OrderAdapterType entry is one
 * part of an order: a store title, a goods line, a summary with action bars, or a row showing the
 * payable amount. convert dispatches on getItemType to fill the layout registered for that type.
 * The summary row also calls initViewStub, which shows only the action bar that matches the
 * order's stateDesc.
 */
package com.daltetix.chadaoforandroid.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.OrderAdapterType;
import com.daltetix.chadaoforandroid.bean.OrderGoodsBean;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.utils.NumberUtil;

import java.text.MessageFormat;
import java.util.List;

public class OrderAdapter extends BaseTeaMultiItemAdapter<OrderAdapterType, BaseViewHolder> {

    public OrderAdapter(@Nullable List<OrderAdapterType> data) {
        // Each type number here must match what OrderAdapterType.getItemType returns, since
        // convert switches on the same values, 0 to 3.
        super(data, true, true, false);
        addItemType(0, R.layout.adapter_order_title);
        addItemType(1, R.layout.adapter_order_goods_item);
        addItemType(2, R.layout.adapter_order_state_change);
        addItemType(3, R.layout.adapter_order_goods_amound);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, OrderAdapterType item) {
        switch (item.getItemType()) {
            case 0: {
                holder.setText(R.id.tvAdapterOrderStoreName, item.storeName);
                holder.setText(R.id.tvAdapterOrderState, item.stateDesc);
            }
            break;
            case 1: {
                // Goods rows read all their data from extendOrderGoods, so that field must be set
                // on every type 1 entry.
                OrderGoodsBean orderGoodsBean = item.extendOrderGoods;
                GlideUtil.glidePlaceHolder(getContext(), orderGoodsBean.goods_image_url, R.drawable.home_scroll_default, false, DiskCacheStrategy.AUTOMATIC, holder.getView(R.id.ivAdapterOrderGoodsPic));
                holder.setText(R.id.ivAdapterOrderGoodsPrice, NumberUtil.getNoZeroCurrency(orderGoodsBean.goods_price));
                holder.setText(R.id.ivAdapterOrderGoodsName, orderGoodsBean.goods_name);
                holder.setText(R.id.ivAdapterOrderGoodsNumber, String.format("X %s", orderGoodsBean.goods_num));
                // The delivery text and the refund count are hidden when empty. setGone(id, true)
                // removes a view and setGone(id, false) shows it again.
                holder.setGone(R.id.ivAdapterSendOrderGoodsState, StringUtils.isEmpty(orderGoodsBean.deliver));
                holder.setGone(R.id.ivAdapterOrderGoodsReturnNumber, StringUtils.isEmpty(orderGoodsBean.refund_num));
                // With refund_num "2", this label reads 退款2件.
                holder.setText(R.id.ivAdapterOrderGoodsReturnNumber, MessageFormat.format("退款{0}件", orderGoodsBean.refund_num));
                holder.setText(R.id.ivAdapterSendOrderGoodsState, orderGoodsBean.deliver);
            }
            break;
            case 2: {
                holder.setText(R.id.tvAdapterOrderGoodsCount, String.format("共%s件商品（运费 %s）", item.count, item.shippingFee));
                SpannableString amountString = new SpannableString(String.format("实付: ¥ %s", item.payMount));
                // The span from 0 to 3 covers the first three characters, the label and its colon
                // before the currency sign, and draws them in #7A7A7A while the amount keeps the
                // view's own colour.
                amountString.setSpan(new ForegroundColorSpan(Color.parseColor("#7A7A7A")), 0, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.setText(R.id.tvAdapterOrderOrderAmount, amountString);
                initViewStub(holder, item);
            }
            break;
            case 3: {
                holder.setText(R.id.tvAdapterOrderAmount, "订单支付（ ¥" + item.payMount + "）");
            }
            break;
        }
    }


    /**
     * Shows exactly one of five action layouts for the summary row and hides the other four,
     * choosing by comparing stateDesc against fixed status labels. stateDesc must be non-null,
     * because a switch on a null String throws NullPointerException. A label outside the five
     * cases changes nothing, so a recycled row keeps whichever bar it showed before.
     */
    private void initViewStub(@NonNull BaseViewHolder holder, OrderAdapterType item) {
        switch (item.stateDesc) {
            case "待付款":
                holder.setGone(R.id.llAdapterOrderWaitPay, false);
                holder.setGone(R.id.llAdapterOrderCancel, true);
                holder.setGone(R.id.llAdapterWaitSendGoods, true);
                holder.setGone(R.id.llAdapterWaitGetGoods, true);
                holder.setGone(R.id.llAdapterWaitEvaluation, true);
                break;
            case "待发货":
                holder.setGone(R.id.llAdapterWaitSendGoods, false);
                holder.setGone(R.id.llAdapterOrderWaitPay, true);
                holder.setGone(R.id.llAdapterOrderCancel, true);
                holder.setGone(R.id.llAdapterWaitGetGoods, true);
                holder.setGone(R.id.llAdapterWaitEvaluation, true);
                break;
            case "待收货":
                holder.setGone(R.id.llAdapterWaitGetGoods, false);
                holder.setGone(R.id.llAdapterWaitSendGoods, true);
                holder.setGone(R.id.llAdapterOrderWaitPay, true);
                holder.setGone(R.id.llAdapterOrderCancel, true);
                holder.setGone(R.id.llAdapterWaitEvaluation, true);
                break;
            case "已取消":
                holder.setGone(R.id.llAdapterOrderCancel, false);
                holder.setGone(R.id.llAdapterOrderWaitPay, true);
                holder.setGone(R.id.llAdapterWaitSendGoods, true);
                holder.setGone(R.id.llAdapterWaitGetGoods, true);
                holder.setGone(R.id.llAdapterWaitEvaluation, true);
                break;
            case "交易完成":
                holder.setGone(R.id.llAdapterWaitEvaluation, false);
                holder.setGone(R.id.llAdapterOrderWaitPay, true);
                holder.setGone(R.id.llAdapterOrderCancel, true);
                holder.setGone(R.id.llAdapterWaitSendGoods, true);
                holder.setGone(R.id.llAdapterWaitGetGoods, true);
                // When evaluationState is "0", the evaluate button is shown and the next-purchase
                // text gets #FF545454. Any other value, null included, hides the button and uses
                // #C63939.
                if (TextUtils.equals("0", item.evaluationState)) {
                    //未评论
                    holder.setGone(R.id.tvAdapterOrderEvaluation, false);
                    holder.setTextColor(R.id.tvAdapterOrderNextPurseEvaluation, Color.parseColor("#FF545454"));
                } else {
                    //已评论
                    holder.setGone(R.id.tvAdapterOrderEvaluation, true);
                    holder.setTextColor(R.id.tvAdapterOrderNextPurseEvaluation, Color.parseColor("#C63939"));
                }
                break;
        }
    }

}
