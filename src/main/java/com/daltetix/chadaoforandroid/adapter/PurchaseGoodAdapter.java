/*
 * Binds one purchasable goods row with its address, name, sales count, price, retail price and
 * image. Several fields come in two variants: the code prefers one and falls back to the other
 * when the first is empty. A row whose address is empty hides that line completely.
 */
package com.daltetix.chadaoforandroid.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.PurchaseClassGoodGroomBean;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.utils.NumberUtil;

import java.util.List;

public class PurchaseGoodAdapter extends BaseTeaAdapter<PurchaseClassGoodGroomBean> {
    public PurchaseGoodAdapter(List<PurchaseClassGoodGroomBean> data, RecyclerView recyclerView) {
        super(R.layout.purchase_goods_list, data, recyclerView, true);
    }

    @Override
    protected void initLoadModule(boolean isRefresh) {
        setLoadModule(isRefresh, true, false);
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseClassGoodGroomBean item) {
        // An empty address is both hidden and cleared, so a recycled row shows no text left over
        // from an earlier item.
        if (StringUtils.isEmpty(item.address)) {
            helper.setVisible(R.id.tvAdapterPurchaseGoodAddress, false);
            helper.setText(R.id.tvAdapterPurchaseGoodAddress, "");
        } else {
            helper.setVisible(R.id.tvAdapterPurchaseGoodAddress, true);
            helper.setText(R.id.tvAdapterPurchaseGoodAddress, item.address);
        }
        helper.setText(R.id.tvAdapterPurchaseGoodName, item.goods_name);


        // salenum wins when present; with salenum empty and goods_salenum "12" the row reads
        // "销量：12".
        if (StringUtils.isEmpty(item.salenum)) {
            helper.setText(R.id.tvAdapterPurchaseGoodSalesVolume, "销量：" + item.goods_salenum);
        } else {
            helper.setText(R.id.tvAdapterPurchaseGoodSalesVolume, "销量：" + item.salenum);
        }
        // The price string is shown exactly as given, without currency formatting.
        helper.setText(R.id.tvAdapterPurchaseGoodPrice, item.price);
        // A non-empty marketprice is shown as given; otherwise goods_marketprice is shown after
        // formatting by getNoZeroCurrency, and either value follows the "零售价 " label.
        if (StringUtils.isEmpty(item.marketprice)) {
            helper.setText(R.id.tvAdapterPurchaseGoodMarketPrice, "零售价 " + NumberUtil.getNoZeroCurrency(item.goods_marketprice));

        } else {
            helper.setText(R.id.tvAdapterPurchaseGoodMarketPrice, "零售价 " + item.marketprice);
        }

        // The image is loaded through the shared GlideUtil helper into the row's picture view.
        GlideUtil.glideDefaultLoader(getContext(), item.goods_image, false, (ImageView) helper.getView(R.id.ivAdapterPurchaseGoodPic));
    }
}
