/*
 * Shows a paged list of goods with their sales count and sales amount for one shop or all shops
 * over a date range, headed by the total item count, total volume and total amount. Filters live
 * in fields: shop, class id, keyword, start and end time, and sort code. Each filter change calls
 * sendNet(true), which restarts at page 1 through the presenter, while load-more calls
 * sendNet(false). Results return in onGoodInfoSuccess, which fills the totals and hands the list
 * to the inherited parseAdapter. The store dialog, the time picker and the search screen feed new
 * filter values back through the listener and onActivityResult.
 */
package com.daltetix.chadaoforandroid.ui.statistic.good_analyse;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.GoodAnalyseResultBean;
import com.daltetix.chadaoforandroid.bean.StatisticStockGoodsObj;
import com.daltetix.chadaoforandroid.bean.StoreAllBean;
import com.daltetix.chadaoforandroid.dialog.StoreListDialog;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.statistic.good_analyse.GoodAnalyseResultModel;
import com.daltetix.chadaoforandroid.popup.GoodsNamePopupWindow;
import com.daltetix.chadaoforandroid.presenter.statistic.good_analyse.GoodAnalyseResultPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.statistic.GoodSearchTimeDialogActivity;
import com.daltetix.chadaoforandroid.ui.statistic.helper.StoresHelper;
import com.daltetix.chadaoforandroid.utils.TimeUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.view.statistic.good_analyse.IGoodAnalyseResultView;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;
import com.daltetix.chadaoforandroid.widget.textview.ImageCenterTextView;

import java.util.Date;
import java.util.List;

public class GoodAnalyseResultActivity extends BaseAdapterActivity<StatisticStockGoodsObj, GoodAnalyseResultPresenter, GoodAnalyseResultActivity.GoodsAnalyseResultAdapter>
        implements IGoodAnalyseResultView {
    @BindView(R.id.tvAllStores)
    TextView tvAllStores;
    @BindView(R.id.tvGoodsSearchDetailTime)
    TextView tvGoodsSearchDetailTime;
    @BindView(R.id.ictMemberSellNum)
    ImageCenterTextView ictMemberSellNum;
    @BindView(R.id.ictMemberSellMoney)
    ImageCenterTextView ictMemberSellMoney;
    @BindView(R.id.tvGoodSearchAnalyseTitle)
    TextView tvGoodSearchAnalyseTitle;
    @BindView(R.id.tvGoodsAnalyseSalesVolumeNumber)
    TextView tvGoodsAnalyseSalesVolumeNumber;
    @BindView(R.id.tvGoodsAnalyseMoney)
    TextView tvGoodsAnalyseMoney;
    @BindView(R.id.recyclerView)
    GlideStateRecyclerView recyclerView;
    /**
     * Created once in initView and reused for every long press; it is dismissed before each reshow
     * and again in onDestroy.
     */
    private GoodsNamePopupWindow popupWindow;
    /**
     * 默认是当前店铺,如果compare == 1则是全部店铺
     */
    private String mShopId = MmkvUtil.getShopId();
    /**
     * Class filter taken from the intent or from a search result; it may be null or empty and is
     * passed to the presenter unchanged.
     */
    private String mClassId;
    /**
     * Defaults to the first day of the current month, built by appending "-01" to the current
     * year-month text.
     */
    private String startTime = TimeUtil.getNowTime(TimeUtil.YEAR_MONTH) + "-01";
    private String endTime = TimeUtil.getNowTime(TimeUtil.YEAR_MONTH_DAY);
    /**
     * Sort code sent to the presenter: the volume header toggles between 1 and 2, and the amount
     * header toggles between 3 and 4.
     */
    private int sort = 1;
    private String mKeyWord;
    /**
     * 1全部店铺，其他为当前店铺
     */
    private String mCompare;
    private String mShopName = MmkvUtil.gainStr("shop_name");

    /**
     * Sent to the time picker and replaced by the "tag" extra it returns, which falls back to 3
     * when absent.
     */
    private int tag = 3;

    @Override
    protected int getActTitle() {
        return R.string.str_good_analyse_title;
    }

    @Override
    protected int getRightImSource() {
        return R.drawable.small_search_icon;
    }

    @Override
    protected void initView() {
        // Shows the default range until the time picker returns a new one in onActivityResult.
        tvGoodsSearchDetailTime.setText(String.format("%s ~ %s", startTime, endTime));
        popupWindow = new GoodsNamePopupWindow(getContext());
    }

    @Override
    protected void initData() {
        parseIntent();
        sendNet(true);
    }

    private void parseIntent() {
        Intent intent = getIntent();
        mCompare = intent.getStringExtra("compare");
        mClassId = intent.getStringExtra("id");
        mKeyWord = intent.getStringExtra("keyword");
        // For compare "1" the shop id becomes "0" and the label becomes the all-stores text; any
        // other value, including null, falls back to the stored current shop.
        mShopId = Utils.equals("1", mCompare) ? "0" : MmkvUtil.getShopId();
        mShopName = Utils.equals("1", mCompare) ? "全部店铺" : MmkvUtil.gainStr("shop_name");
        tvAllStores.setText(mShopName);
    }

    private void sendNet(boolean isRefresh) {
        // The inherited refresh flag is set before the request; a refresh restarts at page 1,
        // while load-more leaves curPage as it stands.
        this.isRefresh = isRefresh;
        if (isRefresh) curPage = 1;
        // Sends every current filter together, so a change to any one of them is reflected only
        // after another call here.
        presenter.sendNetGetGoodList(getNetTag(), mShopId, mKeyWord, mClassId, startTime, endTime, curPage, sort, true);
    }

    @Override
    public void onGoodInfoSuccess(CommonResponse<GoodAnalyseResultBean> response) {
        // Copies the server's more-pages flag before the list is handed to the adapter.
        hasMore = response.hasmore;
        GoodAnalyseResultBean data = response.datas;
        // The header reads "共N件" with the server's count, for example "共12件" when count is 12.
        tvGoodSearchAnalyseTitle.setText(String.format("共%s件", data.count));
        Utils.setData(tvGoodsAnalyseSalesVolumeNumber, data.sum);
        Utils.setData(tvGoodsAnalyseMoney, data.goods_amount);
        // The inherited parseAdapter receives the page, and the refresh flag set in sendNet is
        // still in place.
        parseAdapter(data.goods_list, recyclerView);
    }

    @Override
    protected void innerClickListener() {
        tvAllStores.setOnClickListener(this);
        tvGoodsSearchDetailTime.setOnClickListener(this);
        ictMemberSellNum.setOnClickListener(this);
        ictMemberSellMoney.setOnClickListener(this);
    }

    @Override
    protected void initClick(View view) {
        switch (view.getId()) {
            case R.id.tvAllStores:
                /*查看门店*/
                showStoreDialog();
                break;
            case R.id.tvGoodsSearchDetailTime:
                /*选择时间*/
                GoodSearchTimeDialogActivity.startActionForResult(getActivity(), startTime,endTime, tag);
                break;
            case R.id.ictMemberSellNum:
            case R.id.ictMemberSellMoney:
                /*排序*/
                choiceView(view);
                break;
        }
    }

    //门店选择帮手类
    private StoresHelper helper = new StoresHelper();

    /**
     * The first tap finds no cached stores, so it only requests them and the dialog opens later in
     * onStoresSuccess; later taps reuse the cached list.
     */
    private void showStoreDialog() {
        if (helper.isEmpty()) {
            isRefresh = true;
            presenter.sendNetStores(getNetTag());
        } else if (helper != null) {
            helper.showStoreDialog(getContext(), mShopId, listener);
        }
    }

    @Override
    public void onStoresSuccess(List<StoreAllBean> beans) {
        // A null store list caches nothing and shows no dialog.
        if (helper != null && beans != null) {
            helper.setStoreList(beans, true);
            helper.showStoreDialog(getContext(), mShopId, listener);
        }
    }

    /**
     * Picking a store replaces the shop id and name and reloads page 1; mCompare is left
     * unchanged, so later screens still receive the value from the intent.
     */
    private StoreListDialog.IChoiceStoreListener listener = new StoreListDialog.IChoiceStoreListener() {
        @Override
        public void onChoiceStore(StoreAllBean obj) {
            mShopId = obj.shop_id;
            mShopName = obj.shop_name;
            tvAllStores.setText(mShopName);
            sendNet(true);
        }
    };

    /**
     * Trace: with sort at 1, a volume tap gives 2 and an up arrow, and a second tap gives 1 and a
     * down arrow. From 1 or 2, an amount tap gives 3 and a down arrow, because the sort code is
     * not 3.
     */
    private void choiceView(View view) {
        int drawId = R.drawable.allow_top_common_icon;
        /*选中的TextView设置对应图片向下*/
        if (view.getId() == R.id.ictMemberSellNum) {//按照销量排序
            // The other header's arrow is reset to point down so that only the active column shows
            // its direction.
            setDrawablePic(ictMemberSellMoney, R.drawable.allow_bottom_common_icon);
            sort = sort == 1 ? 2 : 1;
            setDrawablePic(ictMemberSellNum, sort == 1 ? R.drawable.allow_bottom_common_icon : drawId);
        } else {//按照销额排序
            setDrawablePic(ictMemberSellNum, R.drawable.allow_bottom_common_icon);
            sort = sort == 3 ? 4 : 3;
            setDrawablePic(ictMemberSellMoney, sort == 3 ? R.drawable.allow_bottom_common_icon : drawId);
        }
        sendNet(true);
    }

    /**
     * setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to its
     * intrinsic size first; the icon goes on the right side and the other sides are cleared.
     */
    private void setDrawablePic(TextView v, int picId) {
        Drawable drawable = Utils.getDrawable(getContext(), picId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        v.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    protected GoodsAnalyseResultAdapter initAdapter(List<StatisticStockGoodsObj> data) {
        GoodsAnalyseResultAdapter adapter = new GoodsAnalyseResultAdapter(data, recyclerView);
        // Load-more keeps every filter and requests the next page without resetting curPage.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> sendNet(false));
        // Only the picture view is registered for child long clicks, so long-pressing elsewhere on
        // a row does not show the name popup.
        adapter.addChildLongClickViewIds(R.id.tvAdapterStockGoodsPic);
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> clickItem((StatisticStockGoodsObj) baseQuickAdapter.getItem(i)));
        adapter.setOnItemChildLongClickListener((baseQuickAdapter, view, i) -> {
            clickLongItem((StatisticStockGoodsObj) baseQuickAdapter.getItem(i), view);
            // Returning true consumes the long press.
            return true;
        });
        return adapter;
    }

    /**
     * 长按 图片 显示商品名称
     *
     * @param item StatisticStockGoodsObj
     */
    private void clickLongItem(StatisticStockGoodsObj item, View view) {
        // Closes any open popup first so that only one name popup is shown at a time.
        dismissPopupWindow();
        popupWindow.setGoodsName(item.good_name);
        // Anchored at the start and top of the pressed view and shifted by its width plus 10, so
        // that it appears beside the picture.
        popupWindow.showLocation(view, Gravity.START | Gravity.TOP, view.getWidth() + 10);
    }

    /**
     * 查看这个商品，单独的分析
     *
     * @param item StatisticStockGoodsObj
     */
    private void clickItem(StatisticStockGoodsObj item) {
        // Sends today's date rather than the selected start and end times, together with the
        // goods' cg_id.
        GoodSingleAnalyseActivity.startAction(getContext(), mShopId, mShopName, mCompare, TimeUtil.date2String(new Date()), item.cg_id);
    }

    @Override
    protected void clickIvRight() {
        // Route 1 becomes the search screen's "flag", so it returns its choice with result code 2
        // instead of opening a new result screen.
        GoodAnalyseSearchActivity.startActionForResult(getActivity(),1,mCompare);
    }

    /**
     * 搜索界面返回关键字和分类，时间选择返回时间范围
     *
     * @param requestCode 1
     * @param resultCode  2 为搜索结果，RESULT_OK 为时间选择结果
     * @param data        携带搜索或时间数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 carries keyword and class id from the search screen, which sends one of
        // them as an empty string; a null intent is ignored.
        if (resultCode == 2 && requestCode == 1) {
            if (data == null) return;
            mKeyWord = data.getStringExtra("keyword");
            mClassId = data.getStringExtra("id");
            sendNet(true);
        }
        // RESULT_OK is -1, so at most one of the two branches runs for any one result.
        if (resultCode == RESULT_OK && data != null && requestCode == 1) {
            tag = data.getIntExtra("tag", 3);
            startTime = data.getStringExtra("start_time");
            endTime = data.getStringExtra("end_time");
            tvGoodsSearchDetailTime.setText(String.format("%s ~ %s", startTime, endTime));
            sendNet(true);
        }
    }

    @Override
    public GoodAnalyseResultPresenter initPresenter() {
        return new GoodAnalyseResultPresenter(getContext(), this, new GoodAnalyseResultModel());
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_good_analyse_result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the popup from staying attached to the destroyed activity's
        // window.
        dismissPopupWindow();
    }

    private void dismissPopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) popupWindow.dismiss();
    }

    /**
     * Binds each row's picture with a placeholder, a 1-based rank, the sales count and the sales
     * amount.
     */
    public static final class GoodsAnalyseResultAdapter extends BaseTeaAdapter<StatisticStockGoodsObj> {

        public GoodsAnalyseResultAdapter(List<StatisticStockGoodsObj> data, RecyclerView recyclerView) {
            super(R.layout.item_good_analyse_result, data, recyclerView, true);
        }

        @Override
        protected void initLoadModule(boolean isRefresh) {
            setLoadModule(isRefresh, true, false);
        }

        @Override
        protected void convert(BaseViewHolder holder, StatisticStockGoodsObj item) {
            GlideUtil.glidePlaceHolder(getContext(), item.image, R.drawable.home_scroll_default, false, DiskCacheStrategy.AUTOMATIC, holder.getView(R.id.tvAdapterStockGoodsPic));
            // The rank is the adapter position plus 1, so position 0 shows "1".
            holder.setText(R.id.tvAdapterStockNumber, holder.getAdapterPosition() + 1 + "");
            holder.setText(R.id.tvAdapterStockGoodsSort, item.goods_sales);
            holder.setText(R.id.tvAdapterStockGoodsPrice, item.goods_saleroom);
        }
    }

    /**
     * The caller builds the intent with its "id", "keyword" and "compare" extras, as the search
     * screen does.
     */
    public static void startAction(Context context, Intent intent) {
        ActivityCompat.startActivity(context, intent, null);
    }

}
