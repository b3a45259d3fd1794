/*
 * Binds an order payment screen as an expandable list: each group is one store's cart entry, and
 * each child is one of that store's goods. A group row shows the store name and, when is_mansong
 * is set, the store's full-delivery rule title. Every child row shows its goods line, and the last
 * child of each group also shows a bottom block with the store's voucher, gift, full-give,
 * goods-total and freight values plus a message box. Text typed in that box is written straight
 * into the group's msg field through a per-holder watcher whose group index is refreshed on every
 * bind. A touch listener records which group's box was last touched so that focus can follow it
 * across view recycling.
 */
package com.daltetix.chadaoforandroid.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.PurchaseOrderInfoBean;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.listener.SimpleTextWatch;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.widget.view.ShopCarGiftLinearLayout;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.util.List;

public class OrderPayGoodsAdapter extends BaseExpandableListAdapter {

    /**
     * Held weakly so the adapter does not keep the context alive; every inflate and image load
     * reads it again through get().
     */
    private final WeakReference<Context> weakReference;
    /**
     * Shared by reference with the caller: the message watcher writes msg into these beans
     * directly, and a null list makes every count zero.
     */
    private List<PurchaseOrderInfoBean.StoreCartListBean> list;

    public OrderPayGoodsAdapter(Context context, List<PurchaseOrderInfoBean.StoreCartListBean> list) {
        this.weakReference = new WeakReference<>(context);
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Child counts come from the group's goods_list, so a group with three goods yields three
        // child rows.
        return list != null ? list.get(groupPosition).goods_list.size() : 0;
    }

    @Override
    public PurchaseOrderInfoBean.StoreCartListBean getGroup(int groupPosition) {
        return list != null ? list.get(groupPosition) : null;
    }

    @Override
    public PurchaseOrderInfoBean.StoreCartListBean.StoreOrderGoodsListBean getChild(int groupPosition, int childPosition) {
        return list != null ? list.get(groupPosition).goods_list.get(childPosition) : null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds reports false; a child id is only
        // unique within its group.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder;
        final PurchaseOrderInfoBean.StoreCartListBean item = getGroup(groupPosition);
        if (convertView == null) {
            groupHolder = new GroupHolder();
            // Passing the parent with attachToRoot false lets the layout's parameters apply while
            // leaving attachment to the list.
            convertView = LayoutInflater.from(weakReference.get()).inflate(R.layout.expandable_order_pay_detail_group, parent, false);
            groupHolder.tvItemGroupOrderPayStoreName = convertView.findViewById(R.id.tvItemGroupOrderPayStoreName);
            groupHolder.tvItemGroupOrderPayFullDeliveryDetail = convertView.findViewById(R.id.tvItemGroupOrderPayFullDeliveryDetail);
            groupHolder.tvItemGroupOrderPayFullDeliveryNumber = convertView.findViewById(R.id.tvItemGroupOrderPayFullDeliveryNumber);
            groupHolder.tvItemGroupOrderPayGetTicket = convertView.findViewById(R.id.tvItemGroupOrderPayGetTicket);
            groupHolder.llItemGroupOrderPayFullDelivery = convertView.findViewById(R.id.llItemGroupOrderPayFullDelivery);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        groupHolder.tvItemGroupOrderPayStoreName.setText(item.store_name);
        // The store-level full-delivery row shows for any non-empty value other than "0"; as in
        // the child view, a null store_mansong_rule_list gives an empty title.
        if (!StringUtils.isEmpty(item.is_mansong) && !TextUtils.equals("0", item.is_mansong)) {
            groupHolder.llItemGroupOrderPayFullDelivery.setVisibility(View.VISIBLE);
            groupHolder.tvItemGroupOrderPayFullDeliveryDetail.setText(item.store_mansong_rule_list != null ? item.store_mansong_rule_list.title : "");
        } else {
            groupHolder.llItemGroupOrderPayFullDelivery.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder childHolder;
        final PurchaseOrderInfoBean.StoreCartListBean.StoreOrderGoodsListBean item = getChild(groupPosition, childPosition);
        PurchaseOrderInfoBean.StoreCartListBean group = getGroup(groupPosition);
        if (convertView == null) {
            childHolder = new ChildHolder();
            convertView = LayoutInflater.from(weakReference.get()).inflate(R.layout.expandable_order_pay_detail_child, parent, false);
            childHolder.ivOrderPayDetailChildGoodsPic = convertView.findViewById(R.id.ivOrderPayDetailChildGoodsPic);
            childHolder.tvOrderChildAdapterGoodsName = convertView.findViewById(R.id.tvOrderChildAdapterGoodsName);
            childHolder.tvOrderChildAdapterGoodsPrice = convertView.findViewById(R.id.tvOrderChildAdapterGoodsPrice);
            childHolder.tvOrderChildAdapterGoodsNum = convertView.findViewById(R.id.tvOrderChildAdapterGoodsNum);
            childHolder.tvOrderPayChildLogisticsMoney = convertView.findViewById(R.id.tvOrderPayChildLogisticsMoney);
            childHolder.tvOrderPayChildStoreMoney = convertView.findViewById(R.id.tvOrderPayChildStoreMoney);
            childHolder.tvOrderPayChildFullGive = convertView.findViewById(R.id.tvOrderPayChildFullGive);
            childHolder.tvOrderPayChildFullGivePrice = convertView.findViewById(R.id.tvOrderPayChildFullGivePrice);
            childHolder.tvOrderPayChildFullGiveTitlePrice = convertView.findViewById(R.id.tvOrderPayChildFullGiveTitlePrice);
            childHolder.etOrderPayChildWords = convertView.findViewById(R.id.etOrderPayChildWords);
            childHolder.llOrderPayChildBottomState = convertView.findViewById(R.id.llOrderPayChildBottomState);
            childHolder.llOrderPayChildGift = convertView.findViewById(R.id.llOrderPayChildGift);
            childHolder.llOrderChildAdapterGift = convertView.findViewById(R.id.llOrderChildAdapterGift);
            childHolder.llOrderPayChildStore = convertView.findViewById(R.id.llOrderPayChildStore);
            childHolder.llOrderPayChildFullGive = convertView.findViewById(R.id.llOrderPayChildFullGive);
            // Each inflated child view gets its own watcher, added to its EditText only once, so
            // the watcher outlives any single bind.
            childHolder.textWatcher = new WorldsTextWatcher();
            childHolder.updatePosition(groupPosition);
            // Reads the group index stored in the EditText's tag and returns false so the EditText
            // still receives and handles the touch normally.
            childHolder.etOrderPayChildWords.setOnTouchListener((v, event) -> {
                mTouchItemPosition = (int) v.getTag();
                return false;
            });
            childHolder.etOrderPayChildWords.addTextChangedListener(childHolder.textWatcher);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) convertView.getTag();
            // A recycled view may have shown another group, so the watcher's index must be updated
            // here, before the setText below fires it; otherwise the text would be written into
            // the previous group's msg.
            childHolder.updatePosition(groupPosition);
        }
        GlideUtil.glidePlaceHolder(weakReference.get(), item.goods_image_url, R.drawable.home_scroll_default, false, DiskCacheStrategy.AUTOMATIC, childHolder.ivOrderPayDetailChildGoodsPic);
        // Only the last goods row of a group shows the bottom block, so a group with three goods
        // shows it on childPosition 2.
        if (childPosition == getChildrenCount(groupPosition) - 1) {
            childHolder.llOrderPayChildBottomState.setVisibility(View.VISIBLE);
        } else {
            childHolder.llOrderPayChildBottomState.setVisibility(View.GONE);
        }
        childHolder.tvOrderChildAdapterGoodsName.setText(item.goods_name);
        childHolder.tvOrderChildAdapterGoodsPrice.setText(NumberUtil.getNoZeroCurrency(item.goods_price));
        childHolder.tvOrderChildAdapterGoodsNum.setText(String.format("X %s", item.goods_num));
        // Only an exact "0" hides the voucher row; any other value, including null, shows it, and
        // an empty voucher_price leaves the amount blank.
        if (TextUtils.equals("0", group.is_voucher)) {
            childHolder.llOrderPayChildStore.setVisibility(View.GONE);
        } else {
            childHolder.llOrderPayChildStore.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(group.store_voucher_info.voucher_price)) {
                // The amount is formatted by getNoZeroCurrency and shown with a leading minus
                // sign.
                childHolder.tvOrderPayChildStoreMoney.setText(String.format("-%s", NumberUtil.getNoZeroCurrency(group.store_voucher_info.voucher_price)));
            } else {
                childHolder.tvOrderPayChildStoreMoney.setText("");
            }

        }
        // The gift list is handed to the gift layout only when have_gift is not exactly "0".
        if (TextUtils.equals("0", item.have_gift)) {
            childHolder.llOrderChildAdapterGift.setVisibility(View.GONE);
        } else {
            childHolder.llOrderChildAdapterGift.setVisibility(View.VISIBLE);
            childHolder.llOrderPayChildGift.setDataList(item.gift_list);
        }
        // Unlike the group row, which also hides on an empty or null is_mansong, this row hides
        // only on an exact "0".
        if (TextUtils.equals("0", group.is_mansong)) {
            childHolder.llOrderPayChildFullGive.setVisibility(View.GONE);
        } else {
            childHolder.llOrderPayChildFullGive.setVisibility(View.VISIBLE);
            Utils.setData(childHolder.tvOrderPayChildFullGive, "满送：" + (group.store_mansong_rule_list != null ? group.store_mansong_rule_list.title : ""));
            // Falls back to "0.00" when there is no rule, and otherwise shows the rule's discount
            // as given, so a discount of "5" appears as "- 5".
            childHolder.tvOrderPayChildFullGivePrice.setText(String.format("- %s", group.store_mansong_rule_list == null ? "0.00" : group.store_mansong_rule_list.discount));
        }
        childHolder.tvOrderPayChildFullGiveTitlePrice.setText(NumberUtil.getNoZeroCurrency(group.store_goods_total));
        // This setText fires the watcher, which writes the same text back into this group's msg; a
        // null msg comes through as empty text and is then stored as "".
        childHolder.etOrderPayChildWords.setText(group.msg);
        // The tag carries the group index that the touch listener copies into mTouchItemPosition.
        childHolder.etOrderPayChildWords.setTag(groupPosition);
        // Keeps focus on the box of the group last touched and moves the cursor to the end, and
        // clears focus from every other recycled box.
        if (mTouchItemPosition == groupPosition) {
            childHolder.etOrderPayChildWords.requestFocus();
            childHolder.etOrderPayChildWords.setSelection(childHolder.etOrderPayChildWords.getText().length());
        } else {
            childHolder.etOrderPayChildWords.clearFocus();
        }
        // The freight value is passed through MessageFormat with a yen sign and a space in front
        // of it.
        childHolder.tvOrderPayChildLogisticsMoney.setText(MessageFormat.format("¥ {0}", group.store_freight));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * Caches the views of one inflated group row so that rebinding skips findViewById.
     */
    private static class GroupHolder {
        /**
         * 店铺名称
         */
        public TextView tvItemGroupOrderPayStoreName;
        /**
         * 满配送详情
         */
        public TextView tvItemGroupOrderPayFullDeliveryDetail;
        /**
         * 满配送数量
         */
        public TextView tvItemGroupOrderPayFullDeliveryNumber;
        /**
         * 领取优惠卷
         */
        public TextView tvItemGroupOrderPayGetTicket;

        public LinearLayout llItemGroupOrderPayFullDelivery;
    }

    /**
     * -1 matches no group index, so no message box is focused until one has been touched.
     */
    private int mTouchItemPosition = -1;
    private class ChildHolder {
        public WorldsTextWatcher textWatcher;
        /**
         * 商品图片
         */
        public ImageView ivOrderPayDetailChildGoodsPic;
        /**
         * 商品名称
         */
        public TextView tvOrderChildAdapterGoodsName;
        /**
         * 商品购买数量X
         */
        public TextView tvOrderChildAdapterGoodsNum;
        /**
         * 商品价格
         */
        public TextView tvOrderChildAdapterGoodsPrice;
        /**
         * 商品赠令
         */
        public LinearLayout llOrderChildAdapterGift;
        /**
         * 商品赠令（内容）
         */
        public ShopCarGiftLinearLayout llOrderPayChildGift;
        /**
         * 满送
         */
        public TextView tvOrderPayChildFullGive;
        /**
         * Shows the full-give discount, with "0.00" when the group has no rule.
         */
        public TextView tvOrderPayChildFullGivePrice;
        /**
         * 店铺优惠卷
         */
        public LinearLayout llOrderPayChildStore;
        /**
         * 店铺优惠卷(金额)
         */
        public TextView tvOrderPayChildStoreMoney;
        /**
         * 满减
         */
        public LinearLayout llOrderPayChildFullGive;
        /**
         * Shows the store goods total formatted by getNoZeroCurrency.
         */
        public TextView tvOrderPayChildFullGiveTitlePrice;
        /**
         * 订单留言
         */
        public EditText etOrderPayChildWords;
        /**
         * 物流费用
         */
        public TextView tvOrderPayChildLogisticsMoney;
        /**
         * Bottom block, visible only on the last child of each group.
         */
        public LinearLayout llOrderPayChildBottomState;

        /**
         * Forwards the group index to this holder's watcher; it is called on every bind.
         */
        public void updatePosition(int position) {
            textWatcher.updatePosition(position);
        }
    }

    /**
     * An inner class so that afterTextChanged can call the adapter's getGroup; mPosition is a
     * group index, not a child index.
     */
    private class WorldsTextWatcher extends SimpleTextWatch {
        int mPosition;

        public void updatePosition(int position) {
            this.mPosition = position;
        }

        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            PurchaseOrderInfoBean.StoreCartListBean group = getGroup(mPosition);
            // A null Editable is stored as an empty message.
            group.msg = s == null ? "" : s.toString();
        }
    }
}
