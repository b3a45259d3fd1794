/*
 * Shows one stock order: a header with order number, time, type, remark and creator, above a list
 * of goods lines with their quantities. The order id and the in/out flag arrive as Intent extras
 * from startAction and are read when the presenter is created. mFlag then picks the title, the
 * header labels and the row quantity label. initData asks the presenter for the order once, and
 * onStockDetailSuccess builds the header view and then hands the order's list to parseAdapter.
 */
package com.daltetix.chadaoforandroid.ui.stock;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.StockSnDetailBean;
import com.daltetix.chadaoforandroid.bean.StockSnDetailListBean;
import com.daltetix.chadaoforandroid.model.main.stock.StockOrderDetailModel;
import com.daltetix.chadaoforandroid.presenter.main.stock.StockOrderDetailPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.view.main.stock.IStockOrderDetailView;

import java.util.List;

/**
 * 库存明细(订单号详情)
 */
public class StockOrderSnDetailActivity extends BaseAdapterActivity<StockSnDetailListBean,
                StockOrderDetailPresenter, StockOrderSnDetailActivity.StockOrderAdapter>
                implements IStockOrderDetailView{

    /**
     * Extra key for the order id; the flag uses the literal key "flag" in both startAction and
     * parseIntent.
     */
    private static final String STOCK_ID = "stock_id";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private String mStockId;
    //0 入库，1 出库
    private int mFlag;
    /**
     * Header view inflated in parseHeadView and attached in initAdapter; onStockDetailSuccess
     * calls parseHeadView before parseAdapter so the header is in place first.
     */
    private View mHeadView;

    @Override
    protected void initView() {

    }

    /**
     * Passes mFlag so rows use the same in/out wording as the title, and adds mHeadView as the
     * list's header.
     */
    @Override
    protected StockOrderAdapter initAdapter(List<StockSnDetailListBean> datas) {
        StockOrderAdapter adapter = new StockOrderAdapter(mFlag, datas, recyclerView);
        adapter.addHeaderView(mHeadView);
        return adapter;

    }

    @Override
    protected void initClick(View v) {

    }

    /**
     * A missing flag extra defaults to 0, which selects the in-stock wording everywhere.
     */
    private void parseIntent(){
        Intent intent = getIntent();
        mStockId = intent.getStringExtra(STOCK_ID);
        mFlag = intent.getIntExtra("flag", 0);
    }

    /**
     * Any flag other than 0 selects the out-stock title.
     */
    @Override
    protected int getActTitle() {
        return mFlag == 0 ? R.string.str_in_stock_detail_title : R.string.str_out_stock_detail_title;
    }

    @Override
    protected void initData() {
        sendNet();
    }

    /**
     * One request per screen opening, keyed by the order id read in parseIntent.
     */
    private void sendNet(){
        presenter.sendNetStockOrder(getNetTag(), mStockId);
    }

    @Override
    public void onStockDetailSuccess(StockSnDetailBean mHeadBean) {

        parseHeadView(mHeadBean);
        parseAdapter(mHeadBean.list, recyclerView);
    }

    /**
     * Inflates a fresh header with recyclerView as parent for layout params but without attaching
     * it; the number, time and type labels switch between 入库 and 出库 wording by mFlag, while the
     * remark and creator labels are the same for both.
     */
    private void parseHeadView(StockSnDetailBean mHeadBean) {
        mHeadView = LayoutInflater.from(getContext()).inflate(R.layout.head_stock_order_detail,
                        recyclerView, false);

        TextView tvStockSn = mHeadView.findViewById(R.id.headTvStockSn);
        TextView tvStockSnTime = mHeadView.findViewById(R.id.headTvStockSnTime);
        TextView tvStockSnType = mHeadView.findViewById(R.id.headTvStockSnType);
        TextView tvStockSnRemark = mHeadView.findViewById(R.id.headTvStockSnRemark);
        TextView tvStockSnTouchPerson = mHeadView.findViewById(R.id.headTvStockSnTouchPerson);

        //入库单号
        tvStockSn.setText(String.format(mFlag == 0 ? "入库单号：%s" : "出库单号：%s", mHeadBean.stock_sn));

        //入库时间
        tvStockSnTime.setText(String.format(mFlag == 0 ? "入库时间：%s" : "出库时间：%s", mHeadBean.stock_add_time));

        //入库类型
        tvStockSnType.setText(String.format(mFlag == 0 ? "入库类型：%s" : "出库类型：%s", mHeadBean.stock_type));

        //填写备注
        tvStockSnRemark.setText(String.format("填写备注：%s", mHeadBean.stock_remark));

        //制单人
        tvStockSnTouchPerson.setText(String.format("制单人：%s", mHeadBean.stock_member_name));
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_stock_detail_record;
    }

    /**
     * parseIntent is called here so the extras are loaded when the presenter is built.
     */
    @Override
    public StockOrderDetailPresenter initPresenter() {
        parseIntent();
        return new StockOrderDetailPresenter(getContext(), this, new StockOrderDetailModel());
    }

    /**
     * Rows keep their own copy of the flag, given at construction.
     */
    public static class StockOrderAdapter extends BaseTeaAdapter<StockSnDetailListBean>{

        //0 入库
        private int mFlag;

        public StockOrderAdapter(int mFlag, List<StockSnDetailListBean> datas,
                                 RecyclerView recyclerView) {
            super(R.layout.item_stock_order_detail, datas, recyclerView, false);
            this.mFlag = mFlag;
        }

        @Override
        protected void initLoadModule(boolean isLoad) {
            setLoadModule(isLoad, false, false);
        }

        @Override
        protected void convert(BaseViewHolder helper, StockSnDetailListBean item) {
            //商品名称
            helper.setText(R.id.tvItemStockSnGoodsName, item.goods_name);

            //商品货号
            helper.setText(R.id.tvItemStockSnGoodsARTNO,
                            String.format("商品货号：%s", item.goods_serial));

            //序号
            if (helper.getAdapterPosition() < 10){
                // The sequence number is the adapter position, which counts the header added in
                // initAdapter, so the first goods line is position 1; positions below 10 get a
                // leading zero, e.g. 1 gives "01" and 12 gives "12".
                helper.setText(R.id.tvItemStockSnSort, "0" + helper.getAdapterPosition());
            }else {
                helper.setText(R.id.tvItemStockSnSort, helper.getAdapterPosition() + "");
            }

            SpannableString stockSpannable;
            // Both labels are five characters long, so the span from index 5 covers just the
            // quantity, e.g. "入库数量：12" colours only "12".
            String stockString = mFlag == 0 ? "入库数量：" + item.goods_storage: "出库数量：" + item.goods_storage;
            stockSpannable = new SpannableString(stockString);

            //颜色
            if (helper.getAdapterPosition() % 2 != 0){
                // Odd positions use the title colour for the number, a red marker and a red
                // quantity; even positions use deep yellow for number and marker and a fixed ARGB
                // colour for the quantity. With the header at 0, the first goods line is odd.
                helper.setTextColor(R.id.tvItemStockSnSort, Utils.getColor(R.color.title_common_color));
                helper.setBackgroundColor(R.id.tvItemStockSnColor, Utils.getColor(R.color.app_red));
                stockSpannable.setSpan(new ForegroundColorSpan(Color.RED),
                                5, stockString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else {
                helper.setTextColor(R.id.tvItemStockSnSort, Utils.getColor(R.color.deep_yellow));
                helper.setBackgroundColor(R.id.tvItemStockSnColor, Utils.getColor(R.color.deep_yellow));
                stockSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FFEA9930")),
                                5, stockString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            //入库/出库 数量
            helper.setText(R.id.tvItemStockSnInNumber, stockSpannable);
        }
    }

    /**
     * cgId is stored under STOCK_ID; flag 0 means in-stock, anything else out-stock.
     */
    public static void startAction(Context context, String cgId, int flag){
        Intent intent = new Intent(context, StockOrderSnDetailActivity.class);
        intent.putExtra(STOCK_ID, cgId);
        intent.putExtra("flag", flag);
        ActivityCompat.startActivity(context, intent, null);
    }

}
