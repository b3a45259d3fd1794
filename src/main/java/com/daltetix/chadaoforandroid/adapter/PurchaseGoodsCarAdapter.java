/*
 * Shows a shopping cart as an expandable list: each GoodsCarBean is a group and the beans in its
 * goods list are its children. There are two group layouts and two child layouts, chosen by the
 * beans' type and childType fields. Each row's view lookups are cached in a holder stored as the
 * view's tag, so recycled rows are not looked up again. Row clicks write checkbox state back into
 * the beans and are forwarded to the one IGoodsCarListener set by setOnGoodsCarClickListener. The
 * last child of a ONE_LAYOUT group also shows the group's total quantity and amount, computed with
 * the same price tiers that set each child's unit price.
 */
package com.daltetix.chadaoforandroid.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.GoodsCarBean;
import com.daltetix.chadaoforandroid.bean.GoodsCarGoodsObj;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.ui.purchase.GoodDetailActivity;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.widget.view.ShopCarGiftLinearLayout;

import java.lang.ref.WeakReference;
import java.util.List;

public class PurchaseGoodsCarAdapter extends BaseExpandableListAdapter {

    /**
     * Layout type values for groups and children. ONE_LAYOUT is a store group whose goods can be
     * selected. TWO_LAYOUT is a group with collect and delete actions, whose goods show a state
     * text. Android requires each type returned by getGroupType and getChildType to be below
     * COUNT, so the bean type fields must be 0 or 1.
     */
    private static final int ONE_LAYOUT = 0;
    private static final int TWO_LAYOUT = 1;
    private final int COUNT = 2;

    private Context mContext;
    private List<GoodsCarBean> goodsCarList;
    /**
     * Single receiver for all row clicks. Every click handler returns without doing anything while
     * it is null, so clicks have no effect before setOnGoodsCarClickListener is called.
     */
    private IGoodsCarListener listener;

    public PurchaseGoodsCarAdapter(List<GoodsCarBean> goodsCarList, Context context) {
        mContext = new WeakReference<Context>(context).get();
        this.goodsCarList = goodsCarList;
    }

    /**
     * 每个分组的类型 默认为0
     */
    @Override
    public int getGroupType(int groupPosition) {
        // Reads the bean's type field. A null list gives 0, but the position is not range-checked,
        // so a position outside the list makes get throw.
        return goodsCarList != null?this.goodsCarList.get(groupPosition).type:0;
    }

    /**
     * 子项的类型 越界或无数据时为0
     */
    @Override
    public int getChildType(int groupPosition, int childPosition) {
        return goodsCarList != null && goodsCarList.size() > groupPosition && goodsCarList.get(groupPosition).goods.size() >childPosition ?
                goodsCarList.get(groupPosition).goods.get(childPosition).childType : 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are just positions, which change when items are added or removed, hence hasStableIds
        // returns false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public int getGroupCount() {
        return goodsCarList != null ? goodsCarList.size() : 0;
    }


    /**
     * 分组内商品数量，无数据时返回0
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return goodsCarList != null ? this.goodsCarList.get(groupPosition).goods.size() : 0;
    }

    @Override
    public GoodsCarBean getGroup(int groupPosition) {
        return goodsCarList != null ? goodsCarList.get(groupPosition) : null;
    }

    @Override
    public GoodsCarGoodsObj getChild(int groupPosition, int childPosition) {
        return goodsCarList != null ? goodsCarList.get(groupPosition).goods.get(childPosition) : null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public int getGroupTypeCount() {
        return COUNT;
    }

    @Override
    public int getChildTypeCount() {
        return COUNT;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder;
        GoodsCarBean groupBean = getGroup(groupPosition);
        // A new row is inflated only when no recycled view is supplied, and its holder is kept as
        // the tag. Only the fields of the inflated layout are filled; the others stay null.
        if (convertView == null) {
            groupHolder = new GroupHolder();
            switch (getGroupType(groupPosition)){
                case ONE_LAYOUT:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.expandable_item_group_one, parent, false);
                    groupHolder.cbItemGroupOne = convertView.findViewById(R.id.cbItemGroupOne);
                    groupHolder.tvItemGroupOneStoreName = convertView.findViewById(R.id.tvItemGroupOneStoreName);
                    groupHolder.tvItemGroupOneGetTicket = convertView.findViewById(R.id.tvItemGroupOneGetTicket);
                    groupHolder.tvItemGroupOneFullDeliveryDetail = convertView.findViewById(R.id.tvItemGroupOneFullDeliveryDetail);
                    groupHolder.ivItemGroupOneStorePic = convertView.findViewById(R.id.ivItemGroupOneStorePic);
                    groupHolder.llItemGroupOneFullDelivery = convertView.findViewById(R.id.llItemGroupOneFullDelivery);

                    break;
                case TWO_LAYOUT:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.expandable_item_group_two, parent, false);
                    groupHolder.tvItemGroupTwoCollect = convertView.findViewById(R.id.tvItemGroupTwoCollect);
                    groupHolder.tvItemGroupTwoDelete = convertView.findViewById(R.id.tvItemGroupTwoDelete);
                    break;
            }
            convertView.setTag(groupHolder);
        }else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        // Binding runs on every call, for fresh and recycled rows alike, so every view state and
        // listener is reset here. The lambdas capture this call's groupPosition and groupBean,
        // which is why they are attached again on each bind rather than once at inflation.
        switch (getGroupType(groupPosition)){
            case ONE_LAYOUT:
                groupHolder.tvItemGroupOneStoreName.setText(groupBean.store_name);
                GlideUtil.glideDefaultLoader(mContext,groupBean.store_avatar,false,groupHolder.ivItemGroupOneStorePic);
                // The voucher link shows when is_voucher is neither empty nor "0": for example "1"
                // shows it, while "" or "0" hide it.
                boolean canGetVoucher = !StringUtils.isEmpty(groupBean.is_voucher) && !TextUtils.equals("0",groupBean.is_voucher);
                if (canGetVoucher) {
                    groupHolder.tvItemGroupOneGetTicket.setVisibility(View.VISIBLE);
                }else groupHolder.tvItemGroupOneGetTicket.setVisibility(View.GONE);
                // The same rule applies to is_mansong. When it holds, the title of mansongBean is
                // shown, so mansongBean must be set whenever is_mansong is non-empty and not "0".
                boolean fullDelivery = !StringUtils.isEmpty(groupBean.is_mansong) && !TextUtils.equals("0",groupBean.is_mansong);
                if (fullDelivery) {
                    groupHolder.llItemGroupOneFullDelivery.setVisibility(View.VISIBLE);
                    groupHolder.tvItemGroupOneFullDeliveryDetail.setText(groupBean.mansongBean.title);
                }else groupHolder.llItemGroupOneFullDelivery.setVisibility(View.GONE);
                // setChecked runs before the click listener is attached, and setChecked does not
                // fire a click listener, so restoring the state does not call back. On a click,
                // the bean is updated only if a listener is set, and checkGroup then receives the
                // new state.
                groupHolder.cbItemGroupOne.setChecked(groupBean.chooseBloo);
                groupHolder.cbItemGroupOne.setOnClickListener(view -> {
                    if (listener == null) return;
                    CheckBox checkBox = (CheckBox) view;
                    groupBean.chooseBloo = checkBox.isChecked();
                    listener.checkGroup(groupPosition,checkBox.isChecked());
                });
                groupHolder.llItemGroupOneFullDelivery.setOnClickListener(view -> {
                    if (listener == null)return;
                    listener.chooseFullDelivery(groupPosition);
                });
                break;
            case TWO_LAYOUT:
                groupHolder.tvItemGroupTwoCollect.setOnClickListener(view -> {
                    if (listener == null)return;
                    listener.collectGoodsClick(groupPosition);
                });
                groupHolder.tvItemGroupTwoDelete.setOnClickListener(view -> {
                    if (listener == null)return;
                    listener.deleteGoodsClick(groupPosition);
                });
                break;
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder childHolder;
        GoodsCarGoodsObj childBean = getChild(groupPosition,childPosition);
        // The layout is chosen by the child's own childType.
        if (convertView == null) {
            childHolder = new ChildHolder();
            switch (getChildType(groupPosition,childPosition)) {
                case ONE_LAYOUT:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.expandable_item_child_one, parent, false);
                    childHolder.cbAddChildGoods = convertView.findViewById(R.id.cbAddChildGoods);
                    childHolder.ivAddChildGoodsPic = convertView.findViewById(R.id.ivAddChildGoodsPic);
                    childHolder.ivAddChildGoodsAdd = convertView.findViewById(R.id.ivAddChildGoodsAdd);
                    childHolder.ivAddChildGoodsDes = convertView.findViewById(R.id.ivAddChildGoodsDes);
                    childHolder.tvAddChildGoodsName = convertView.findViewById(R.id.tvAddChildGoodsName);
                    childHolder.tvAddChildPrice = convertView.findViewById(R.id.tvAddChildPrice);
                    childHolder.etAddChildGoodsNumber = convertView.findViewById(R.id.etAddChildGoodsNumber);
                    childHolder.tvAdapterChildGoodsNum = convertView.findViewById(R.id.tvAdapterChildGoodsNum);
                    childHolder.tvAdapterChildGoodsPrice = convertView.findViewById(R.id.tvAdapterChildGoodsPrice);
                    childHolder.llAddChildAddGift = convertView.findViewById(R.id.llAddChildAddGift);
                    childHolder.llAddChildGift = convertView.findViewById(R.id.llAddChildGift);
                    childHolder.llAdapterChildItemBottom = convertView.findViewById(R.id.llAdapterChildItemBottom);
                    childHolder.llAdapterGoodsDetail = convertView.findViewById(R.id.llAdapterGoodsDetail);
                    break;
                case TWO_LAYOUT:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.expandable_item_child_two, parent, false);
                    childHolder.ivAdapterChildTwoGoodsPic = convertView.findViewById(R.id.ivAdapterChildTwoGoodsPic);
                    childHolder.tvAdapterChildTwoGoodsName = convertView.findViewById(R.id.tvAdapterChildTwoGoodsName);
                    childHolder.tvAdapterChildTwoState = convertView.findViewById(R.id.tvAdapterChildTwoState);
                    childHolder.tvAdapterChildTwoLookConform = convertView.findViewById(R.id.tvAdapterChildTwoLookConform);
                    childHolder.llAdapterGoodsDetail = convertView.findViewById(R.id.llAdapterGoodsDetail);
                    break;
            }
            convertView.setTag(childHolder);
        }else {
            childHolder = (ChildHolder) convertView.getTag();
        }
        // The binding branch is chosen by the group's type, not by getChildType. Each child's
        // childType must therefore match its group's type, or the holder fields used below were
        // never looked up.
        switch (getGroupType(groupPosition)){
            case ONE_LAYOUT:

                childHolder.tvAddChildGoodsName.setText(childBean.goods_name);
                GlideUtil.glidePlaceHolder(mContext,childBean.goods_image_url,R.drawable.home_scroll_default,false,DiskCacheStrategy.AUTOMATIC,childHolder.ivAddChildGoodsPic);
                // have_gift follows the same non-empty and not "0" rule. gift_list is handed to
                // the gift layout only when that layout is shown.
                boolean hasGift = !StringUtils.isEmpty(childBean.have_gift) && !TextUtils.equals("0",childBean.have_gift);
                if (hasGift) {
                    childHolder.llAddChildAddGift.setVisibility(View.VISIBLE);
                    childHolder.llAddChildGift.setDataList(childBean.gift_list);
                }else childHolder.llAddChildAddGift.setVisibility(View.GONE);
                setPrice(childBean,childHolder.tvAddChildPrice);
                childHolder.etAddChildGoodsNumber.setText(String.valueOf(childBean.goods_num));
                // The quantity and amount cover every good in the group, whether checked or not.
                // Both parse goods_num with Integer.parseInt, so a non-numeric value throws.
                int number = getGoodsNum(groupPosition);
                String totalMoney = getGoodsPrice(groupPosition);
                // Only the group's last child shows the footer. For example, three goods with
                // quantities 2, 1 and 5 show 共3种商品8件 on child position 2, together with the summed
                // amount.
                if (childPosition == (getChildrenCount(groupPosition) - 1)) {
                    childHolder.llAdapterChildItemBottom.setVisibility(View.VISIBLE);
                    childHolder.tvAdapterChildGoodsNum.setText(String.format("共%s种商品%s件",getChildrenCount(groupPosition),number));
                    childHolder.tvAdapterChildGoodsPrice.setText(NumberUtil.getNoZeroCurrency(totalMoney));
                }else childHolder.llAdapterChildItemBottom.setVisibility(View.GONE);
                // As with the group checkbox, the state is restored before the click listener is
                // set. A click writes childChooseBloo into the bean and reports it through
                // checkChild.
                childHolder.cbAddChildGoods.setChecked(childBean.childChooseBloo);
                childHolder.cbAddChildGoods.setOnClickListener(view -> {
                    if (listener == null)return;
                    CheckBox checkBox = (CheckBox) view;
                    childBean.childChooseBloo = checkBox.isChecked();
                    listener.checkChild(groupPosition,childPosition,checkBox.isChecked());
                });
                // Increase, decrease and a tap on the quantity all pass the current checkbox state
                // to the listener. Increase and decrease also pass the quantity view.
                childHolder.ivAddChildGoodsAdd.setOnClickListener(view -> {
                    if (listener == null)return;
                    listener.doIncrease(groupPosition,childPosition,childHolder.etAddChildGoodsNumber,childHolder.cbAddChildGoods.isChecked());
                });
                childHolder.ivAddChildGoodsDes.setOnClickListener(view -> {
                    if (listener == null)return;
                    listener.doDecrease(groupPosition,childPosition,childHolder.etAddChildGoodsNumber,childHolder.cbAddChildGoods.isChecked());
                });
                childHolder.etAddChildGoodsNumber.setOnClickListener(view -> {
                    if (listener == null)return;
                    listener.changeNumberDialog(groupPosition,childPosition,childHolder.cbAddChildGoods.isChecked());
                });
                break;
            case TWO_LAYOUT:
                GlideUtil.glidePlaceHolder(mContext,childBean.goods_image_url,R.drawable.home_scroll_default,false,DiskCacheStrategy.AUTOMATIC,childHolder.ivAdapterChildTwoGoodsPic);
                childHolder.tvAdapterChildTwoGoodsName.setText(childBean.goods_name);
                childHolder.tvAdapterChildTwoState.setText(childBean.lose_name);
                childHolder.tvAdapterChildTwoLookConform.setOnClickListener(view -> {
                    if (listener == null)return;
                    listener.lookConformClick(groupPosition,childPosition);
                });
                break;
        }
        // Set for both child layouts, since both contain llAdapterGoodsDetail. Nothing opens when
        // goods_id is empty. The detail screen receives goods_image, not the goods_image_url used
        // for the thumbnail.
        childHolder.llAdapterGoodsDetail.setOnClickListener(view -> {
            if (childBean == null)return;
            if (!StringUtils.isEmpty(childBean.goods_id)) {
                GoodDetailActivity.startAction(mContext,childBean.goods_id,childBean.goods_image);
            }
        });
        return convertView;
    }

    /**
     * Sums quantity times the tiered unit price over every good in group pos, starting from the
     * string "0" and accumulating through NumberUtil.mul and add. Only stat "no_vip" uses tiers.
     * With b_num "10" and b_num1 "50", a quantity of 20 uses b_price, 60 uses b_price1 and 5 uses
     * goods_price. If b_num1 is empty, b_price applies at any quantity; if b_num is empty,
     * goods_price applies.
     */
    private String getGoodsPrice(int pos) {
        List<GoodsCarGoodsObj> goods = goodsCarList.get(pos).goods;
        String totalMoney = "0";
        for (int i = 0;i < goods.size();i++){
            GoodsCarGoodsObj goodsObj = goods.get(i);
            if (TextUtils.equals("no_vip",goodsObj.stat)) {
                if (!StringUtils.isEmpty(goodsObj.b_num)) {
                    if (!StringUtils.isEmpty(goodsObj.b_num1)) {
                        if (Integer.parseInt(goodsObj.goods_num) >= Integer.parseInt(goodsObj.b_num) && Integer.parseInt(goodsObj.goods_num) < Integer.parseInt(goodsObj.b_num1)) {
                            totalMoney = NumberUtil.add(totalMoney,NumberUtil.mul(goodsObj.goods_num,goodsObj.b_price,2),2);
                        }else if (Integer.parseInt(goodsObj.goods_num) >= Integer.parseInt(goodsObj.b_num1)) {
                            totalMoney = NumberUtil.add(totalMoney,NumberUtil.mul(goodsObj.goods_num,goodsObj.b_price1,2),2);
                        }else totalMoney = NumberUtil.add(totalMoney,NumberUtil.mul(goodsObj.goods_num,goodsObj.goods_price,2),2);
                    }else totalMoney = NumberUtil.add(totalMoney,NumberUtil.mul(goodsObj.goods_num,goodsObj.b_price,2),2);
                }else totalMoney = NumberUtil.add(totalMoney,NumberUtil.mul(goodsObj.goods_num,goodsObj.goods_price,2),2);
            }else totalMoney = NumberUtil.add(totalMoney,NumberUtil.mul(goodsObj.goods_num,goodsObj.goods_price,2),2);
        }

        return totalMoney;
    }

    /**
     * Adds up the goods_num of every good in the group; an empty goods list gives 0.
     */
    private int getGoodsNum(int groupPosition) {

        List<GoodsCarGoodsObj> goods = goodsCarList.get(groupPosition).goods;
        int num = 0;
        for (int i = 0;i < goods.size();i++){
            num = num+ Integer.parseInt(goods.get(i).goods_num);
        }
        return num;
    }

    /**
     * Shows the unit price picked by the same tiers as getGoodsPrice, so the two must be changed
     * together. Any stat other than "no_vip", including "groupbuy", shows goods_price.
     */
    private void setPrice(GoodsCarGoodsObj childBean,TextView price) {
        if (TextUtils.equals("no_vip",childBean.stat)) {
            if (!StringUtils.isEmpty(childBean.b_num)) {
                if (!StringUtils.isEmpty(childBean.b_num1)) {
                    if (Integer.parseInt(childBean.goods_num) >= Integer.parseInt(childBean.b_num) && Integer.parseInt(childBean.goods_num) < Integer.parseInt(childBean.b_num1)) {
                        price.setText(NumberUtil.getNoZeroCurrency(childBean.b_price));
                    }else if (Integer.parseInt(childBean.goods_num) >= Integer.parseInt(childBean.b_num1)) {
                        price.setText(NumberUtil.getNoZeroCurrency(childBean.b_price1));
                    }else price.setText(NumberUtil.getNoZeroCurrency(childBean.goods_price));
                }else price.setText(NumberUtil.getNoZeroCurrency(childBean.b_price));
            }else price.setText(NumberUtil.getNoZeroCurrency(childBean.goods_price));
        }else if (TextUtils.equals("groupbuy",childBean.stat)) {
            price.setText(NumberUtil.getNoZeroCurrency(childBean.goods_price));
        }else {
            price.setText(NumberUtil.getNoZeroCurrency(childBean.goods_price));
        }

    }

    /**
     * Replaces the list reference held by the adapter, then redraws every row from the new list.
     */
    public void notifyDataSetChanged(List<GoodsCarBean> goodsCarList) {
        this.goodsCarList = goodsCarList;
        super.notifyDataSetChanged();
    }

    public void setOnGoodsCarClickListener(IGoodsCarListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for row actions. The positions passed are those the row had when it was last
     * bound.
     */
    public interface IGoodsCarListener {
        void checkGroup(int groupPosition,boolean isChecked);
        void checkChild(int groupPosition,int childPosition,boolean isChecked);
        void doDecrease(int groupPosition,int childPosition,View v,boolean isChecked);
        void doIncrease(int groupPosition,int childPosition,View v,boolean isChecked);
        void chooseFullDelivery(int groupPosition);
        void collectGoodsClick(int groupPosition);
        void deleteGoodsClick(int groupPosition);
        void changeNumberDialog(int groupPosition,int childPosition,boolean isChecked);
        void lookConformClick(int groupPosition,int childPosition);
    }


    /**
     * @des:ChildViewHolder.............
     */
    private static class ChildHolder {
        /**
         * One holder type serves both child layouts. Only the fields of the inflated layout are
         * non-null, and llAdapterGoodsDetail exists in both. etAddChildGoodsNumber is held as a
         * TextView.
         */
        public CheckBox cbAddChildGoods;
        public ImageView ivAddChildGoodsPic;
        public ImageView ivAddChildGoodsAdd;
        public ImageView ivAddChildGoodsDes;
        public TextView tvAddChildGoodsName;
        public TextView tvAddChildPrice;
        public TextView etAddChildGoodsNumber;
        public TextView tvAdapterChildGoodsNum;
        public TextView tvAdapterChildGoodsPrice;
        public LinearLayout llAddChildAddGift;
        public ShopCarGiftLinearLayout llAddChildGift;
        public LinearLayout llAdapterChildItemBottom;
        public ImageView ivAdapterChildTwoGoodsPic;
        public TextView tvAdapterChildTwoGoodsName;
        public TextView tvAdapterChildTwoState;
        public TextView tvAdapterChildTwoLookConform;
        public LinearLayout llAdapterGoodsDetail;
    }

    /**
     * @des:GroupViewHolder.............
     */
    private static class GroupHolder {
        /**
         * Fields for both group layouts: the first six belong to ONE_LAYOUT and the last two to
         * TWO_LAYOUT.
         */
        public CheckBox cbItemGroupOne;
        public TextView tvItemGroupOneStoreName;
        public TextView tvItemGroupOneGetTicket;
        public TextView tvItemGroupOneFullDeliveryDetail;
        public ImageView ivItemGroupOneStorePic;
        public LinearLayout llItemGroupOneFullDelivery;
        public TextView tvItemGroupTwoCollect;
        public TextView tvItemGroupTwoDelete;
    }
}
