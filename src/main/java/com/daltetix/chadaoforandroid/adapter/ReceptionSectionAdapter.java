/*
 * Supplies a goods list with sticky section headers. Each row is a product with image, name,
 * stock, price and a quantity control. Rows are assigned to headers by the numeric good_class_id
 * returned from getHeaderId, and each header shows that row's group_name. Rows whose group is the
 * combo group switch to a separate block showing purchase limit, price and stock. Taps on
 * decrease, increase and the quantity field are forwarded with the row position to a
 * ModifyCountInterface, which must be registered through setModifyCountInterface before any
 * control is tapped.
 */
package com.daltetix.chadaoforandroid.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.ReceptionSectionBean;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.widget.sticky.StickyListHeadersAdapter;

import java.util.List;

/**
 * 吸顶 右侧
 */
public class ReceptionSectionAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    /**
     * Context used to inflate rows. getView casts it to AppCompatActivity for image loading, so it
     * must be one.
     */
    private Context ctx;
    /**
     * Backing list, held by the reference passed in. getCount tolerates null, but getItem,
     * getHeaderId and getView index it directly.
     */
    private List<ReceptionSectionBean> rightStr;
    /**
     * Holder of the row most recently bound. Because it is a field, getView overwrites it on every
     * call, and it is meaningful only during that call.
     */
    MyRighterViewHolder rightViewHolder;
    private ModifyCountInterface modifyCountInterface;

    public ReceptionSectionAdapter(Context context, List<ReceptionSectionBean> rightStr) {
        this.ctx = context;
        this.rightStr = rightStr;
    }


    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        MyTextViewHolder holder;
        if (convertView == null) {
            holder = new MyTextViewHolder();
            convertView = View.inflate(ctx, R.layout.item_reception_index_right_head, null);
            holder.tvRecHeadText = convertView.findViewById(R.id.tvRecHeadText);
            convertView.setTag(holder);
        } else {
            holder = (MyTextViewHolder) convertView.getTag();
        }
        holder.tvRecHeadText.setText(rightStr.get(position).group_name);
        return convertView;
    }


    /**
     * Parses good_class_id with Long.parseLong, so a null or non-numeric id throws
     * NumberFormatException. Rows with the same id fall under one header.
     */
    @Override
    public long getHeaderId(int i) {
        return Long.parseLong(rightStr.get(i).good_class_id);
    }

    /**
     * Returns 0 for a null list, so the list shows nothing instead of failing.
     */
    @Override
    public int getCount() {
        return rightStr == null ? 0 : rightStr.size();
    }

    @Override
    public Object getItem(int i) {
        return rightStr.get(i);
    }

    /**
     * The position doubles as the id, so an id changes whenever rows are inserted or removed
     * before it.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Child views are looked up once per newly inflated row and cached in the holder. Every field
     * is then rebound on each call, including visibility and click listeners, so a recycled row
     * carries nothing over from its previous item.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            rightViewHolder = new MyRighterViewHolder();
            convertView = View.inflate(ctx, R.layout.item_rec_index_right_good, null);
            rightViewHolder.iv_good_icon = convertView.findViewById(R.id.iv_good_icon);
            rightViewHolder.tv_good_title = convertView.findViewById(R.id.tv_good_title);
            rightViewHolder.tv_good_name = convertView.findViewById(R.id.tv_good_name);
            rightViewHolder.tv_good_volume = convertView.findViewById(R.id.tv_good_volume);
            rightViewHolder.ivcart_gooddes = convertView.findViewById(R.id.ivcart_gooddes);
            rightViewHolder.ivcart_addgood = convertView.findViewById(R.id.ivcart_addgood);
            rightViewHolder.etcart_goodnum = convertView.findViewById(R.id.etcart_goodnum);


            //套餐
            rightViewHolder.tv_combo_name = convertView.findViewById(R.id.tv_combo_name);
            rightViewHolder.tv_combo_price = convertView.findViewById(R.id.tv_combo_price);
            rightViewHolder.tv_combo_storage = convertView.findViewById(R.id.tv_combo_storage);
            rightViewHolder.rl_combo = convertView.findViewById(R.id.rl_combo);
            rightViewHolder.ll_price = convertView.findViewById(R.id.ll_price);


            rightViewHolder.view_pullre = convertView.findViewById(R.id.view_pullre);

            convertView.setTag(rightViewHolder);


        } else {
            rightViewHolder = (MyRighterViewHolder) convertView.getTag();
        }
        // The image loads through GlideUtil with a placeholder and automatic disk caching. The
        // price text set just below ("￥0" when price is empty) is replaced later for non-combo
        // rows; combo rows hide that price block altogether.
        ReceptionSectionBean o = rightStr.get(position);
        //商品图片
        GlideUtil.glidePlaceHolder((AppCompatActivity) ctx, o.image, R.drawable.home_scroll_default, false, DiskCacheStrategy.AUTOMATIC, rightViewHolder.iv_good_icon);
        //商品名称
        rightViewHolder.tv_good_title.setText(rightStr.get(position).good_name);
        //库存
        rightViewHolder.tv_good_name.setText(String.format("库存：%s", rightStr.get(position).goods_storage));
        //设置金额
        rightViewHolder.tv_good_volume.setText(StringUtils.isEmpty(rightStr.get(position).price) ? "￥0" : String.format("￥%s", NumberUtil.replaceZero(rightStr.get(position).price)));

        //判断item的position是不是最后一项
        if (position == getCount() - 1) {
            // Only the last row shows the bottom spacer. For example, with 5 rows only position 4
            // makes it visible.
            rightViewHolder.view_pullre.setVisibility(View.VISIBLE);
        } else {
            rightViewHolder.view_pullre.setVisibility(View.GONE);
        }

        // An empty goods_num shows "0"; otherwise the value passes through NumberUtil.replaceZero.
        rightViewHolder.etcart_goodnum.setText(StringUtils.isEmpty(rightStr.get(position).goods_num) ? "0" : NumberUtil.replaceZero(rightStr.get(position).goods_num));

        // A row counts as a combo only when its group_name equals the literal "套餐". Any other
        // group, including null, takes the plain price layout.
        if (TextUtils.equals("套餐", o.group_name)) {
            rightViewHolder.rl_combo.setVisibility(View.VISIBLE);
            rightViewHolder.ll_price.setVisibility(View.GONE);
            // A bl_quota of "0" shows the no-limit text. Any other value is printed after the
            // limit prefix; null prints as "null".
            if (TextUtils.equals("0", o.bl_quota)) {
                rightViewHolder.tv_combo_name.setText("无限购");
            } else {
                rightViewHolder.tv_combo_name.setText(String.format("限购：%s", o.bl_quota));
            }
            rightViewHolder.tv_combo_price.setText(NumberUtil.getNoZeroCurrency(o.price));
            rightViewHolder.tv_combo_storage.setText(String.format("库存：%s", o.goods_storage));


        } else {
            rightViewHolder.rl_combo.setVisibility(View.GONE);
            rightViewHolder.ll_price.setVisibility(View.VISIBLE);
            // Overwrites the price set earlier with the NumberUtil.getNoZeroCurrency form, and
            // makes sure the plain price block is visible.
            rightViewHolder.tv_good_volume.setText(NumberUtil.getNoZeroCurrency(o.price));
            rightViewHolder.tv_good_name.setText(String.format("库存：%s", o.goods_storage));
        }

        // Listeners are reassigned on each bind so that a recycled view reports its current
        // position. Tapping before setModifyCountInterface has run throws NullPointerException
        // inside the lambda.
        rightViewHolder.ivcart_gooddes.setOnClickListener(view -> modifyCountInterface.doDecrease(position));
        rightViewHolder.ivcart_addgood.setOnClickListener(view -> modifyCountInterface.doIncrease(position));
        rightViewHolder.etcart_goodnum.setOnClickListener(view -> modifyCountInterface.inputGoodNumber(position));
        return convertView;
    }


    /**
     * Registers the single receiver for the decrease, increase and quantity taps of every row. A
     * later call replaces the earlier receiver.
     */
    public void setModifyCountInterface(ReceptionSectionAdapter.ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    /**
     * 头部的ViewHolder类
     */
    private static class MyTextViewHolder {
        TextView tvRecHeadText;
    }


    /**
     * Caches a product row's child views. rl_combo and ll_price are the two alternative price
     * blocks, and exactly one of them is visible per row.
     */
    private static class MyRighterViewHolder {
        ImageView iv_good_icon, ivcart_gooddes, ivcart_addgood;
        TextView tv_good_title, tv_good_name, tv_good_volume;
        TextView tv_combo_name, tv_combo_price, tv_combo_storage;
        TextView etcart_goodnum;
        RelativeLayout rl_combo, ll_price;

        /**
         * Spacer that is visible only below the last row.
         */
        View view_pullre;

    }


    /**
     * 加 减 输入 接口
     */
    public interface ModifyCountInterface {
        /**
         * 减
         *
         * @param position 组元素位置
         */
        void doDecrease(int position);


        /**
         * 加
         *
         * @param position 组元素位置
         */
        void doIncrease(final int position);

        /**
         * 输入
         *
         * @param position 组元素位置
         */
        void inputGoodNumber(int position);


    }

}
