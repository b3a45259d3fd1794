/*
 * Shows the goods whose purchase prices are about to change, with each row's old and new price,
 * and sends the change to the presenter when the confirm button is tapped. startAction puts an
 * encoded cost string and the list of goods into the intent. initData reads both back: the list
 * goes to parseAdapter, which builds the rows through initAdapter, and the string is kept in a
 * field. A tap sends that string unchanged through the presenter, and onSubmitSuccess shows a
 * toast and closes the screen.
 */
package com.daltetix.chadaoforandroid.ui.mine.good;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.PurchaseGoodsArrObj;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.mine.good.OperatePriceResultModel;
import com.daltetix.chadaoforandroid.presenter.mine.good.OperatePriceResultPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.mine.good.IOperatePriceResultView;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

import java.util.ArrayList;
import java.util.List;

/**
 * @description:调整进货价结果页面
 */
public class OperatePriceResultActivity extends BaseAdapterActivity<PurchaseGoodsArrObj,
        OperatePriceResultPresenter, OperatePriceResultActivity.GoodsAdapter> implements IOperatePriceResultView {
    /**
     * Filled in by OperatePriceResultActivity_ViewBinding, so these fields must stay non-private
     * and keep their view ids.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvChangePurchasePriceResult)
    SuperButton tvChangePurchasePriceResult;
    /**
     * Encoded price changes from the calling screen, already in the "cg_id|price," form built
     * there; it is sent as-is and never parsed here.
     */
    private String cost;

    @Override
    protected GoodsAdapter initAdapter(List<PurchaseGoodsArrObj> mData) {
        // The adapter is tied to recyclerView, so the view binding must have run before the base
        // class asks for the adapter.
        return new GoodsAdapter(mData, recyclerView);
    }

    @Override
    protected void initData() {
        parseIntent();
    }

    /**
     * The keys read here must match the ones used in startAction: "price" for the list and "extra"
     * for the cost string.
     */
    private void parseIntent() {
        Intent intent = getIntent();
        ArrayList<PurchaseGoodsArrObj> arrayList =
                intent.getParcelableArrayListExtra("price");
        cost = intent.getStringExtra("extra");
        parseAdapter(arrayList, recyclerView);
    }

    @Override
    protected void innerClickListener() {
        tvChangePurchasePriceResult.setOnClickListener(this);
    }

    @Override
    protected void initClick(View v) {
        if (v.getId() == R.id.tvChangePurchasePriceResult) {
            // If cost is null or empty, tapping the button does nothing and no request is made.
            if (!Utils.isEmpty(cost)) {
                presenter.sendNet(super.getNetTag(), cost);
            }
        }
    }

    /**
     * The server message is ignored and a fixed toast is shown. The adjust screen finishes itself
     * when it launches this one, so finishing here does not go back to it.
     */
    @Override
    public void onSubmitSuccess(String msg) {
        XToastUtils.success("调整进货价成功！");
        finish();
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_price_result;
    }

    @Override
    public OperatePriceResultPresenter initPresenter() {
        return new OperatePriceResultPresenter(getContext(), this, new OperatePriceResultModel());
    }

    public static void startAction(Context context, String cost, ArrayList<PurchaseGoodsArrObj> list) {
        ActivityCompat.startActivity(context, new Intent(context, OperatePriceResultActivity.class)
                .putExtra("extra", cost)
                .putParcelableArrayListExtra("price", list), null);
    }

    @Override
    protected int getActTitle() {
        return R.string.str_adjust_sys_price_title;
    }

    @Override
    protected void initView() {

    }

    /**
     * Read-only rows, one per changed good; all items arrive at once through the intent, so no
     * load-more listener is set.
     */
    public final static class GoodsAdapter extends BaseTeaAdapter<PurchaseGoodsArrObj> {

        public GoodsAdapter(List<PurchaseGoodsArrObj> data, RecyclerView recyclerView) {
            super(R.layout.item_operate_price_result, data, recyclerView, false);
        }

        @Override
        protected void initLoadModule(boolean enableLoadMore) {
            super.setLoadModule(enableLoadMore, false, false);
        }

        @Override
        protected void convert(BaseViewHolder helper, PurchaseGoodsArrObj item) {
            GlideUtil.glidePlaceHolder(getContext(), item.goods_image, R.drawable.home_scroll_default, false, DiskCacheStrategy.AUTOMATIC, helper.getView(R.id.ivItemPurchaseResultGoodsPic));
            helper.setText(R.id.tvItemPurchaseResultGoodsName, item.goods_name);
            helper.setText(R.id.tvItemPurchaseResultGoodsARTNO, String.format("商品货号：%s", item.goods_serial));
            // The before price comes from cost_price and the after price from change_cost_price,
            // each formatted by NumberUtil.replaceStrZero.
            helper.setText(R.id.tvItemPurchaseGoodsBeforePrice, String.format("改前售价：%s", NumberUtil.replaceStrZero(item.cost_price)));
            helper.setText(R.id.tvItemPurchaseGoodsAfterPrice, String.format("改后售价：%s", NumberUtil.replaceStrZero(item.change_cost_price)));
        }
    }

}
