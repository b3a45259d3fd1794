/*
 * Lets the user pick goods from a paged list that can be filtered by category or keyword, and
 * returns RESULT_OK once at least one is picked. Picks are recorded in the map taken from
 * StockTypeHelper's singleton, not in the result intent. The flag extra chooses the request: 3
 * loads goods for the shop id from MmkvUtil and rejects goods without a serial, while any other
 * value uses the general goods request. Category changes, keyword results and the first load all
 * go through sendNet(true), which resets paging to page 1, and load-more calls sendNet(false).
 */
package com.daltetix.chadaoforandroid.ui.stock;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.ClassGroupList;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.GoodsManOBJ;
import com.daltetix.chadaoforandroid.bean.GoodsOBJ;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.main.stock.StockChoiceGoodModel;
import com.daltetix.chadaoforandroid.popup.GridPopupWindow;
import com.daltetix.chadaoforandroid.presenter.main.stock.StockChoiceGoodPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.search.SearchActivity;
import com.daltetix.chadaoforandroid.ui.stock.helper.StockTypeHelper;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.main.stock.IStockChoiceGoodView;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class StockChoiceGoodActivity extends BaseAdapterActivity<GoodsOBJ, StockChoiceGoodPresenter, StockChoiceGoodActivity.GoodsAdapter> implements IStockChoiceGoodView {

    @BindView(R.id.etSearch)
    AppCompatTextView etSearch;
    @BindView(R.id.tvCheckGoodStockClass)
    TextView tvCheckGoodStockClass;
    @BindView(R.id.tvConfirmGoods)
    TextView tvConfirmGoods;
    @BindView(R.id.tvCancelGoods)
    TextView tvCancelGoods;
    @BindView(R.id.recyclerView)
    GlideStateRecyclerView recyclerView;
    private String keyWord = "";
    private String classId = "";
    private String className = "";
    /**
     * Selected goods keyed by shop_goods_id, taken from StockTypeHelper's getGoodsMap. This screen
     * only adds and removes entries and never replaces the map.
     */
    private Map<String, GoodsOBJ> goodsMap;
    /**
     * Category list kept after the first fetch, so later taps on the class label reopen the popup
     * without a request.
     */
    private List<ClassGroupList> classGroupList;
    //弹出的窗口展示分类列表
    private GridPopupWindow gridPopupWindow;
    /**
     * Request code used by both startForResult variants and checked in onActivityResult.
     */
    public static final int REQUEST_CODE = 1;
    public static final String TAG = "log_g";
    /**
     * Value 3 switches to the allot mode. parseIntent defaults it to 1.
     */
    private int mFlag;
    private String mAllotShopId;

    @Override
    protected void initView() {

    }

    @Override
    protected GoodsAdapter initAdapter(List<GoodsOBJ> list) {
        GoodsAdapter adapterLifeShare = new GoodsAdapter(list, recyclerView);
        adapterLifeShare.setOnItemClickListener((adapter, view, position) -> itemViewClick(adapter, position));
        Objects.requireNonNull(adapterLifeShare.getLoadMoreModule()).setOnLoadMoreListener(() -> sendNet(false));
        return adapterLifeShare;
    }

    private void itemViewClick(BaseQuickAdapter adapter, int position) {
        GoodsOBJ item = (GoodsOBJ) adapter.getItem(position);
        // In mode 3, a good without goods_serial cannot be selected. The error toast is shown and
        // the tap ends before the map is touched.
        if (mFlag == 3) {
            if (TextUtils.isEmpty(item.goods_serial)) {
                XToastUtils.error("商品无货号，不能调拨");
                return;
            }
        }
        if (item == null) {
            return;
        }
        // Tapping toggles the selection: an existing entry is removed and a missing one is added.
        // Keying by shop_goods_id means a good is never held twice.
        if (goodsMap.get(item.shop_goods_id) != null) {
            goodsMap.remove(item.shop_goods_id);
        } else {
            goodsMap.put(item.shop_goods_id, item);
        }
        // Rebinds only this row, so convert re-reads the map and updates the checkbox.
        adapter.notifyItemChanged(position);
    }

    @Override
    protected void initData() {
        // parseIntent must run first, because sendNet reads mFlag and mAllotShopId.
        parseIntent();
        sendNet(true);
    }

    private void parseIntent() {
        mFlag = getIntent().getIntExtra("flag", 1);
        goodsMap = StockTypeHelper.getInstance().getGoodsMap();
        if (mFlag == 3) {
            mAllotShopId = MmkvUtil.getShopId();
        }
    }

    /**
     * classId and keyWord go with every page, so a filter stays in force across load-more. Both
     * start empty, which gives the unfiltered list.
     */
    private void sendNet(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            curPage = 1;
        }
        //////      加载商品列表
        if (mFlag == 3) {
            presenter.sendNetAllotGood(getNetTag(), mAllotShopId, classId, keyWord, String.valueOf(curPage));
        } else {
            presenter.sendNetGood(getNetTag(), classId, keyWord, String.valueOf(curPage));
        }
    }

    @Override
    public void onGoodsSuccess(CommonResponse<GoodsManOBJ> response) {
        this.hasMore = response.hasmore;
        GoodsManOBJ datas = response.datas;
        // Header shows the chosen category, or the all-goods label, with the count from the
        // response. For example, className "Green" with count 12 gives "Green (12种)".
        if (!Utils.isEmpty(classId)) {
            Utils.setData(tvCheckGoodStockClass, String.format("%s (%s种)", className, datas.count));
        } else {
            Utils.setData(tvCheckGoodStockClass, String.format("全部商品 (%s种)", datas.count));
        }
        parseAdapter(datas.good_list, recyclerView);
    }

    @Override
    protected void innerClickListener() {
        etSearch.setOnClickListener(this);
        tvCheckGoodStockClass.setOnClickListener(this);
        tvCancelGoods.setOnClickListener(this);
        tvConfirmGoods.setOnClickListener(this);
    }

    @Override
    protected void initClick(@NonNull View v) {
        switch (v.getId()) {
            case R.id.etSearch:
                SearchActivity.startActionForResult(getActivity(), 0);
                break;
            case R.id.tvCancelGoods:
                finish();
                break;
            case R.id.tvConfirmGoods:
                confirmGood();
                break;
            case R.id.tvCheckGoodStockClass:
                parseClassData();
                break;
            default:
                break;
        }
    }

    private void confirmGood() {
        // At least one pick is required. Only RESULT_OK is returned, not the picks themselves.
        if (goodsMap.size() == 0) {
            XToastUtils.error("请选择商品！");
            return;
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onGoodTypeSuccess(List<ClassGroupList> dataList) {
        classGroupList = dataList;
        showTypePop();
    }


    private void parseClassData() {
        // The first open, or an empty cached list, fetches categories with isRefresh set to true.
        // onGoodTypeSuccess then stores them and shows the popup.
        if (classGroupList == null || classGroupList.size() == 0) {
            isRefresh = true;
            presenter.sendNetGoodType(getNetTag());
        } else {
            showTypePop();
        }
    }

    /**
     * 展示分类列表
     */
    private void showTypePop() {
        // Created once. Choosing a category closes the popup, stores its id for the request and
        // its name for the header, and reloads from page 1.
        if (gridPopupWindow == null) {
            gridPopupWindow = new GridPopupWindow(getContext());
            gridPopupWindow.setOnItemListener((adapter, view, position) -> {
                gridPopupWindow.dismiss();
                ClassGroupList item = (ClassGroupList) adapter.getItem(position);
                classId = item.class_id;
                className = item.name;
                sendNet(true);
            });
        }
        // The list is passed on every show, so a newly fetched category list is used.
        gridPopupWindow.notifyList(classGroupList);
        gridPopupWindow.showPop(tvCheckGoodStockClass);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The keyword changes only for result code 2 with non-null data and this REQUEST_CODE. The
        // list then reloads from page 1 with that keyword.
        if (resultCode == 2) {
            if (data == null) {
                return;
            }
            if (requestCode == REQUEST_CODE) {
                keyWord = data.getStringExtra("keyword");
                sendNet(true);
            }
        }
    }


    @Override
    public Object layoutContain() {
        return R.layout.activity_stock_choice_good;
    }

    @Override
    public StockChoiceGoodPresenter initPresenter() {
        return new StockChoiceGoodPresenter(getContext(), this, new StockChoiceGoodModel());
    }

    public static void startForResult(AppCompatActivity context, int flag) {
        Intent intent = new Intent(context, StockChoiceGoodActivity.class);
        intent.putExtra("flag", flag);
        ActivityCompat.startActivityForResult(context, intent, REQUEST_CODE, null);
    }

    /**
     * Same as the other variant, but it also puts shop_id in the intent.
     */
    public static void startForResult(AppCompatActivity activity, String shopId, int flag) {
        Intent intent = new Intent(activity, StockChoiceGoodActivity.class);
        intent.putExtra("flag", flag);
        intent.putExtra("shop_id", shopId);
        ActivityCompat.startActivityForResult(activity, intent, REQUEST_CODE, null);
    }

    /**
     * Non-static inner class because convert reads the enclosing activity's goodsMap.
     */
    public class GoodsAdapter extends BaseTeaAdapter<GoodsOBJ> {

        public GoodsAdapter(List<GoodsOBJ> list, RecyclerView recyclerView) {
            super(R.layout.item_choice_good, list, recyclerView, true);
        }

        @Override
        protected void initLoadModule(boolean hasMore) {
            setLoadModule(hasMore, true, false);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsOBJ item) {

            AppCompatCheckBox cb = helper.getView(R.id.cbItemNewChoiceGoods);
            // The check state comes from the map on every bind, so a recycled row never keeps an
            // old check.
            cb.setChecked(goodsMap.get(item.shop_goods_id) != null);

            GlideUtil.glidePlaceHolder(getContext(), item.image, R.drawable.home_scroll_default, false, DiskCacheStrategy.AUTOMATIC, (ImageView) helper.getView(R.id.ivItemNewChoiceGoodsPic));
            helper.setText(R.id.ivItemNewChoiceGoodsName, item.good_name);
            helper.setText(R.id.ivItemNewChoiceGoodsARTNO, String.format("商品货号：%s", item.goods_serial));
            helper.setText(R.id.ivItemNewChoiceGoodsStorage, String.format("库存：%s", item.goods_storage));
        }
    }
}
