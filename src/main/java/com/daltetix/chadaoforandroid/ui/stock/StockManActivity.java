/*
 * Shows the stock management page: a paged, sortable list of goods with total quantity and value,
 * buttons that open the in, out, check and allot screens, and a sheet menu for export, alarm and
 * auto-add. initData and every refresh go through sendNet, which resets curPage on refresh and
 * asks the presenter for a page using the current sort and keyWord. The presenter answers in
 * onStockGoodSuccess, which fills the totals only for page 1 and hands the goods to parseAdapter.
 * Load-more on the adapter calls sendNet(false), while the sort button and a search result restart
 * from page 1. The export menu item ends in onInputExcelSuccess, which passes the file on.
 */
package com.daltetix.chadaoforandroid.ui.stock;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.GoodsManOBJ;
import com.daltetix.chadaoforandroid.bean.GoodsOBJ;
import com.daltetix.chadaoforandroid.dialog.ActionSheetDialog;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.main.stock.StockManModel;
import com.daltetix.chadaoforandroid.presenter.main.stock.StockManPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.search.SearchActivity;
import com.daltetix.chadaoforandroid.utils.FileSendUtil;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.view.main.stock.IStockManView;
import com.daltetix.chadaoforandroid.widget.alpha.XUIAlphaImageView;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;
import com.daltetix.chadaoforandroid.widget.textview.ImageCenterTextView;
import com.daltetix.chadaoforandroid.widget.textview.SortText;

import java.io.File;
import java.util.List;
import java.util.Objects;

/**
 * 库存管理 首页
 */
public class StockManActivity extends BaseAdapterActivity<GoodsOBJ, StockManPresenter, StockManActivity.StockIndexAdapter>
                implements IStockManView {

    @BindView(R.id.tvSearch)
    XUIAlphaImageView tvSearch;
    @BindView(R.id.tvStockNumberSort)
    SortText tvStockNumberSort;
    @BindView(R.id.tvStockNumber)
    TextView tvStockNumber;
    @BindView(R.id.tvStockMoney)
    TextView tvStockMoney;
    @BindView(R.id.llGoodsManagerUpDown)
    LinearLayoutCompat llGoodsManagerUpDown;
    @BindView(R.id.recyclerView)
    GlideStateRecyclerView recyclerView;
    @BindView(R.id.tvpStockInStorage)
    ImageCenterTextView tvpStockInStorage;
    @BindView(R.id.tvpStockOutStorage)
    ImageCenterTextView tvpStockOutStorage;
    @BindView(R.id.tvpStockCheckStorage)
    ImageCenterTextView tvpStockCheckStorage;
    @BindView(R.id.tvpStockAllotStorage)
    ImageCenterTextView tvpStockAllotStorage;

    /**
     * Search keyword sent with every list request; starts empty and is replaced only by a search
     * result in onActivityResult.
     */
    private String keyWord = "";
    /**
     * Sort code sent with every list request; initClick switches it between "5" and "6" from the
     * SortText state.
     */
    private String sort = "6";//默认排序

    /**
     * Builds the list adapter and wires its events: reaching the end of the list calls
     * sendNet(false) for the next page, a row tap opens the goods detail, and a tap on the
     * ivItemStockGoodsDetail child opens the in/out record.
     */
    @Override
    protected StockIndexAdapter initAdapter(List<GoodsOBJ> datas) {
        StockIndexAdapter adapter = new StockIndexAdapter(datas, recyclerView);

        // requireNonNull throws at once if the adapter has no load-more module, instead of paging
        // silently never happening.
        Objects.requireNonNull(adapter.getLoadMoreModule())
                        .setOnLoadMoreListener(() -> sendNet(false));

        //绑定点击子View 事件
        adapter.addChildClickViewIds(R.id.ivItemStockGoodsDetail);

        //-------------------item 点击监听-------------------
        adapter.setOnItemChildClickListener((adapter1, view, position) -> StockGoodDetail(adapter1, position));

        adapter.setOnItemClickListener((adapter1, view, position) -> clickItemInfo(adapter1, position));
        return adapter;
    }

    /**
     * Row tap: looks up the item by position and opens StockGoodDetailActivity with its cg_id; a
     * null item does nothing.
     */
    private void clickItemInfo(BaseQuickAdapter adapter, int position) {
        GoodsOBJ goodsOBJ = (GoodsOBJ) adapter.getItem(position);

        if (goodsOBJ == null) return;

        StockGoodDetailActivity.startAction(getContext(), goodsOBJ.cg_id);
    }

    /**
     * Child view tap: same lookup and null guard, but opens InOutStockDetailActivity keyed by
     * goods_id instead of cg_id.
     */
    private void StockGoodDetail(BaseQuickAdapter adapter, int position) {
        GoodsOBJ goodsOBJ = (GoodsOBJ) adapter.getItem(position);

        if (goodsOBJ == null) return;

        InOutStockDetailActivity.startAction(getContext(), goodsOBJ.goods_id);
    }

    @Override
    protected void initView() {
        //库存总数 初始排序
        tvStockNumberSort.resetState(true, 2);
    }

    @Override
    protected void initData() {
        sendNet(true);
    }

    /**
     * Every list request goes through here. isRefresh is stored on the activity field as well as
     * passed to the presenter; a refresh resets curPage to 1, while a load-more leaves curPage as
     * it stands here.
     */
    private void sendNet(boolean isRefresh) {
        this.isRefresh = isRefresh;

        if (isRefresh) {
            curPage = 1;
        }

        presenter.sendNetGoods(getNetTag("stock"), sort, curPage, keyWord , this.isRefresh);
    }


    /**
     * 获取库存商品列表
     */
    @Override
    public void onStockGoodSuccess(CommonResponse<GoodsManOBJ> response) {
        // Stored before parseAdapter is called so the paging state matches this response.
        hasMore = response.hasmore;
        GoodsManOBJ goodsManOBJ = response.datas;

        // Totals are written only for the first page; later pages leave the header figures as they
        // were. Both strings are shown as received, e.g. count "120" gives 总库存 on one line and
        // 120件 under it.
        if (curPage == 1) {
            String count = goodsManOBJ.count;
            String total_money = goodsManOBJ.total_money;

            tvStockNumber.setText(String.format("总库存\n%s件", count));
            tvStockMoney.setText(String.format("总价值\n%s", total_money));
        }

        parseAdapter(goodsManOBJ.good_list, recyclerView);
    }


    /**
     * Routes the search, sort and four storage buttons to this activity as click listener;
     * initClick then dispatches them by view id.
     */
    @Override
    protected void innerClickListener() {
        //设置点击事件
        tvSearch.setOnClickListener(this);
        tvStockNumberSort.setOnClickListener(this);
        tvpStockInStorage.setOnClickListener(this);
        tvpStockOutStorage.setOnClickListener(this);
        tvpStockCheckStorage.setOnClickListener(this);
        tvpStockAllotStorage.setOnClickListener(this);
    }

    @Override
    protected void initClick(View v) {
        // Ids not listed in the cases fall through and do nothing.
        switch (v.getId()) {
            case R.id.tvStockNumberSort:
                //更改状态
                tvStockNumberSort.setSelected(true);
                // State 1 requests sort "5" and every other state requests "6", the same value as
                // the default; either way the list reloads from page 1.
                if (tvStockNumberSort.getState() == 1)
                    sort = "5";
                else sort = "6";
                sendNet(true);
                break;
            case R.id.tvSearch:
                //跳转到搜索界面
                SearchActivity.startActionForResult(getActivity(), 0);
                break;

            // In and out both open PartStockActivity and differ only in the mode argument, 1 for
            // in and 2 for out.
            case R.id.tvpStockInStorage:
                //入库
                PartStockActivity.startAction(getContext(), 1);
                break;
            case R.id.tvpStockOutStorage:
                //出库
                PartStockActivity.startAction(getContext(), 2);
                break;
            case R.id.tvpStockCheckStorage:
                //库存盘点
                StockCheckActivity.startAction(getContext());
                break;
            case R.id.tvpStockAllotStorage:
                //库存调拨
                StockAllotActivity.startAction(getContext());
                break;
        }
    }

    /**
     * The toolbar's right image opens the action sheet.
     */
    @Override
    protected void clickIvRight() {
        showStateDialog();
    }

    /**
     * Sheet built once on first use and reused on later taps, so its three items are added only
     * once. The export item asks the presenter for the spreadsheet under its own network tag,
     * getNetTag() plus "excel", and the result arrives in onInputExcelSuccess.
     */
    private ActionSheetDialog dialog;
    private void showStateDialog() {
        //步骤1 : 创建实例化Actionsheet对象
        if (dialog == null) {
            dialog = new ActionSheetDialog(getContext())
                    .builder()
                    //设置点击屏幕外Dialog不消失
                    .setCanceledOnTouchOutside(false);

            //创建弹出框 子View
            dialog.addSheetItem("导出库存表", ActionSheetDialog.SheetItemColor.Blue,
                            which -> presenter.sendNetLoadExcel(getNetTag() + "excel", true))
                            .addSheetItem("库存警报", ActionSheetDialog.SheetItemColor.Blue,
                                            which -> StockWarnActivity.startAction(getContext()))
                            .addSheetItem("自动添加库存", ActionSheetDialog.SheetItemColor.Blue,
                                            which -> AutoAddStockActivity.startAction(getContext()));
        }
        dialog.show();
    }

    /**
     * Receives the spreadsheet requested by the sheet's export item and hands it to
     * FileSendUtil.sendFile.
     */
    @Override
    public void onInputExcelSuccess(File file) {
        FileSendUtil.sendFile(getContext(), file);
    }

    /**
     * Only a result with resultCode 2 and requestCode 1 counts as a search; a null Intent is
     * ignored, otherwise the returned "keyword" extra replaces keyWord and the list reloads from
     * page 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //返回搜索结果
        if (resultCode == 2
                        && requestCode == 1) {
            if (data == null) return;

            keyWord = data.getStringExtra("keyword");
            sendNet(true);
        }
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_man_stock;
    }

    @Override
    public StockManPresenter initPresenter() {
        return new StockManPresenter(getContext(), this, new StockManModel());
    }

    /**
     * Opens the page with no extras and no transition options.
     */
    public static void startAction(Context context) {
        Intent toIntent = new Intent(context, StockManActivity.class);
        ActivityCompat.startActivity(context, toIntent, null);
    }

    @Override
    protected int getActTitle() {
        return R.string.str_stock_man_title;
    }

    @Override
    protected int getRightImSource() {
        return R.drawable.stock_man_right_pic;
    }

    /**
     * Static nested adapter, so it holds no reference to the activity; the RecyclerView is passed
     * in explicitly.
     */
    public static class StockIndexAdapter extends BaseTeaAdapter<GoodsOBJ> {

        public StockIndexAdapter(List<GoodsOBJ> datas,
                                 RecyclerView recyclerView) {
            super(R.layout.item_stock_index, datas, recyclerView, true);
        }

        @Override
        protected void initLoadModule(boolean isLoad) {
            setLoadModule(isLoad, true, false);
        }

        /**
         * Binds one goods row: the picture falls back to the home_scroll_default placeholder and
         * uses automatic disk caching.
         */
        @Override
        protected void convert(BaseViewHolder holder, GoodsOBJ item) {
            /*
             * 商品主图
             */
            GlideUtil.glidePlaceHolder(getContext(), item.image, R.drawable.home_scroll_default,
                            false, DiskCacheStrategy.AUTOMATIC,
                            holder.getView(R.id.ivItemStockGoodsPic));

            // Stock is shown as received after the 库存： label, and the price is formatted by
            // NumberUtil.getNoZeroCurrency.
            holder.setText(R.id.ivItemStockGoodsName, item.good_name);
            holder.setText(R.id.ivItemStockGoodsStorage, String.format("库存：%s", item.goods_storage));
            holder.setText(R.id.ivItemStockGoodsPrice, NumberUtil.getNoZeroCurrency(item.price));
        }
    }

}
