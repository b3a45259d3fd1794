/*
 * Builds a new stock allot slip. A header holds the target store and a remark, and the list below
 * holds goods rows, each with a quantity. The list starts with one blank row; 添加调拨 on the last row
 * appends another, and tapping a goods name opens the goods picker once a store is chosen. Picked
 * goods pass through the StockTypeHelper singleton map, which is filled before the picker starts
 * and read back on RESULT_OK. The confirm title button asks for confirmation, checks the
 * quantities, posts the goods as JSON through the presenter, and on success finishes with result
 * 2.
 */
package com.daltetix.chadaoforandroid.ui.stock;

import android.content.Intent;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.GoodsOBJ;
import com.daltetix.chadaoforandroid.bean.StoreAllBean;
import com.daltetix.chadaoforandroid.bean.UpLoadCheckStockBean;
import com.daltetix.chadaoforandroid.dialog.IOSDialog;
import com.daltetix.chadaoforandroid.dialog.StoreListDialog;
import com.daltetix.chadaoforandroid.listener.SimpleTextWatch;
import com.daltetix.chadaoforandroid.model.main.stock.StockAllotNewModel;
import com.daltetix.chadaoforandroid.presenter.main.stock.StockAllotNewPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.stock.helper.StockTypeHelper;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.main.stock.IStockAllotNewView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 进销存模块新建调拨单
 */
public class StockAllotNewActivity extends BaseAdapterActivity<GoodsOBJ, StockAllotNewPresenter, StockAllotNewActivity.StockAllotOutAdapter>
        implements IStockAllotNewView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Adapter header at position 0, so goods rows sit at positions 1..n and a row's data index is
     * its position minus 1.
     */
    private View mHeadView;
    private TextView tvAllotStockIn;
    private AppCompatEditText etHeadNewAllotRemark;

    /**
     * Target store, empty until one is chosen. choiceGood refuses to open the picker while the id
     * is empty.
     */
    private String allotShopId = "";
    private String allotShopName = "";

    private IOSDialog iosDialog;

    List<StoreAllBean> storeList;
    private StoreListDialog storeDialog;
    /**
     * Value of the "id" extra from a store result. It is sent with the new slip and stays null if
     * no such result arrived.
     */
    private String mAllotCId;

    @Override
    protected void initView() {

    }

    @Override
    protected StockAllotOutAdapter initAdapter(List<GoodsOBJ> datas) {
        StockAllotOutAdapter allotOutAdapter = new StockAllotOutAdapter(datas, recyclerView);
        allotOutAdapter.addHeaderView(mHeadView);
        allotOutAdapter.addChildClickViewIds(R.id.tvItemStockSnGoodsName, R.id.tvItemNewStock);
        // Both child clicks ignore the position: a name tap opens the picker for the whole list,
        // and the add button appends at the end.
        allotOutAdapter.setOnItemChildClickListener((adapter, view, position) -> childItemClick(view));
        return allotOutAdapter;
    }

    private void childItemClick(View view) {
        switch (view.getId()) {
            case R.id.tvItemStockSnGoodsName:
                choiceGood();
                break;
            case R.id.tvItemNewStock:
                parseGood();
                break;
        }
    }

    private void parseGood() {
        GoodsOBJ added = new GoodsOBJ();
        // Empty strings keep convert from showing "null" in the concatenated labels.
        added.goodNum = "";
        added.good_name = "";
        added.goods_serial = "";
        getAdapter().addData(added);
        // A full redraw rebinds the former last row so its 添加调拨 button is hidden; only the last
        // position shows it.
        getAdapter().notifyDataSetChanged();
    }

    private void choiceGood() {
        if (Utils.isEmpty(allotShopId)) {
            XToastUtils.error("请选择要调拨的店铺！");
            return;
        }
        List<GoodsOBJ> data = getAdapter().getData();
        // The map is cleared, then refilled with the rows that already have a goods id, keyed by
        // that id, so the picker sees the current picks. Rows sharing an id collapse into one
        // entry, and blank rows are left out.
        StockTypeHelper.getInstance().clear();
        for (GoodsOBJ good : data) {
            if (!Utils.isEmpty(good.shop_goods_id)) {
                StockTypeHelper.getInstance().put(good.shop_goods_id, good);
            }
        }
        StockChoiceGoodActivity.startForResult(getActivity(), allotShopId, 3);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            Map<String, GoodsOBJ> goodsMap = StockTypeHelper.getInstance().getGoodsMap();
            List<GoodsOBJ> objData = new ArrayList<>();
            for (Map.Entry<String, GoodsOBJ> entry : goodsMap.entrySet()) {
                objData.add(entry.getValue());
            }
            // The list becomes the map's GoodsOBJ values. Rows that were never put in the map,
            // such as blank ones, are gone after this.
            getAdapter().setNewData(objData);
        }
        if (resultCode == 2 && requestCode == 1) {
            // A missing Intent or missing store_info leaves the previous store in place.
            if (data == null) return;
            StoreAllBean storeInfo = data.getParcelableExtra("store_info");
            if (storeInfo == null) return;
            mAllotCId = data.getStringExtra("id");
            allotShopId = storeInfo.shop_id;
            allotShopName = storeInfo.shop_name;
            Utils.setData(tvAllotStockIn, allotShopName);
        }
    }

    @Override
    protected void initData() {
        // The header must be built first because initAdapter adds mHeadView as the adapter header.
        parseHeadView();
        parseGoodList();
    }

    private void parseHeadView() {
        // Inflated with the RecyclerView as parent but not attached, so it gets the list's layout
        // params and the adapter attaches it.
        mHeadView = LayoutInflater.from(getContext()).inflate(R.layout.head_new_allot, recyclerView, false);
        tvAllotStockIn = mHeadView.findViewById(R.id.tvAllotStockIn);
        etHeadNewAllotRemark = mHeadView.findViewById(R.id.etHeadNewAllotRemark);
        tvAllotStockIn.setOnClickListener(this);
    }

    /**
     * Starts with one blank row so there is a name to tap and a 添加调拨 button to show.
     */
    private void parseGoodList() {
        List<GoodsOBJ> objData = new ArrayList<>();
        GoodsOBJ added = new GoodsOBJ();
        added.goodNum = "";
        added.good_name = "";
        added.goods_serial = "";
        objData.add(added);
        parseAdapter(objData, recyclerView);
    }

    @Override
    protected void initClick(View view) {
        if (view.getId() == R.id.tvAllotStockIn) {
            parseStoreList();
        }
    }

    @Override
    protected int getActTitle() {
        return R.string.str_new_allot_title;
    }

    @Override
    protected int getRightTitle() {
        return R.string.confirm;
    }

    @Override
    protected void clickTvRight() {
        showNewAllotDialog();
    }

    private void showNewAllotDialog() {
        // Built once and reused. Touching outside does not dismiss it, 取消 only closes it, and 确定
        // runs saveNewStock.
        if (iosDialog == null) {
            iosDialog = new IOSDialog(getContext()).builder()
                    .setCancelable(false)
                    .setMsg("确定调拨？\r\n确认后请耐心等待对方收货")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", v -> saveNewStock());
        }
        iosDialog.show();
    }

    private void saveNewStock() {
        List<GoodsOBJ> data = getAdapter().getData();
        // Every row needs a quantity, including rows with no goods chosen, so one empty field
        // blocks the whole save.
        if (!isGoodNum(data)) {
            XToastUtils.error(R.string.str_allot_stock_error);
            return;
        }
        //  无效数据不收集
        List<UpLoadCheckStockBean> parseAll = new ArrayList<>();
        // Rows without a goods id are skipped. For example, rows [goods A, qty "5"] and [blank,
        // qty "2"] upload only {goods_id: A, goods_storage: "5"}.
        for (GoodsOBJ bean : data) {
            if (!Utils.isEmpty(bean.shop_goods_id)) {
                UpLoadCheckStockBean model = new UpLoadCheckStockBean();
                model.goods_id = bean.shop_goods_id;
                model.goods_storage = bean.goodNum;
                parseAll.add(model);
            }
        }
        // Reached when every row has a quantity but none has a goods id, for example when only the
        // first blank row was filled in.
        if (parseAll.size() == 0) {
            XToastUtils.error(R.string.str_stock_good_empty_error);
            return;
        }
        // The remark comes from the header field; fastjson serializes the goods list into a JSON
        // array string.
        presenter.sendNetNewStockAllot(getNetTag(), allotShopId, allotShopName, mAllotCId, Utils.getData(etHeadNewAllotRemark), JSON.toJSONString(parseAll));
    }

    @Override
    public void onNewAllotSuccess(String success) {
        XToastUtils.success(R.string.str_allot_suc);
        // The list screen reloads from page 1 when this result comes back under its request code.
        setResult(2);
        finish();
    }

    private boolean isGoodNum(List<GoodsOBJ> data) {
        for (GoodsOBJ objData : data) {
            // StringUtils.isEmpty rejects only null and zero length, so a quantity made of spaces
            // passes.
            if (StringUtils.isEmpty(objData.goodNum)) {
                return false;
            }
        }
        return true;
    }

    private void parseStoreList() {
        ShopSearchActivity.startActionForResult(getActivity());
    }

    @Override
    public void onStoresSuccess(List<StoreAllBean> stores) {
        this.storeList = stores;
        // The list is stored even when it is empty; a null or empty list only shows an error.
        if (stores == null || stores.size() == 0) {
            XToastUtils.error(R.string.str_store_empty_allot_err);
            return;
        }
        showStoreDialog(stores);
    }

    private void showStoreDialog(List<StoreAllBean> stores) {
        // The dialog and its listener are built on the first call with that list and reused after
        // that. A pick sets the store id, the store name and the header label.
        if (storeDialog == null) {
            storeDialog = new StoreListDialog(getContext(), stores, -1);
            storeDialog.setListener(storeInfo -> {
                allotShopId = storeInfo.shop_id;
                allotShopName = storeInfo.shop_name;
                Utils.setData(tvAllotStockIn, allotShopName);
            });
        }
        storeDialog.show();
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_stock_in_out;
    }

    @Override
    public StockAllotNewPresenter initPresenter() {
        return new StockAllotNewPresenter(getContext(), this, new StockAllotNewModel());
    }

    public static void startActionForResult(AppCompatActivity activity, int requestCode) {
        ActivityCompat.startActivityForResult(activity, new Intent(activity, StockAllotNewActivity.class), requestCode, null);
    }

    public static final class StockAllotOutAdapter extends BaseTeaAdapter<GoodsOBJ> {

        public StockAllotOutAdapter(List<GoodsOBJ> data, RecyclerView recyclerView) {
            super(R.layout.item_stock_in_out_layout, data, recyclerView, false);
        }

        @Override
        protected void initLoadModule(boolean enable) {
            setLoadModule(enable, false, false);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsOBJ item) {
            helper.setText(R.id.tvItemStockSnGoodsName, "商品：" + item.good_name);
            helper.setText(R.id.tvItemStockSnGoodsARTNO, "商品货号：" + item.goods_serial);
            // Because the header takes position 0, the position is the 1-based row number, and one
            // digit gets a leading zero: position 3 shows "03", position 12 shows "12".
            if (helper.getAdapterPosition() <= 9)
                helper.setText(R.id.tvItemStockSnSort, "0" + helper.getAdapterPosition());
            else helper.setText(R.id.tvItemStockSnSort, helper.getAdapterPosition() + "");
            helper.setText(R.id.tvItemStockSnInNumber, "调拨数量");
            helper.setText(R.id.tvItemNewStock, "添加调拨");
            isBinding = true;
            helper.setText(R.id.etInputGoodsNumber, item.goodNum);
            isBinding = false;
            // Focus records the data index (position minus the header) that the shared watcher
            // writes to.
            helper.getView(R.id.etInputGoodsNumber).setOnFocusChangeListener((v, hasFocus) -> etFocusPos = helper.getAdapterPosition() - 1);
            //  设置底部颜色
            if (helper.getAdapterPosition() % 2 != 0) {
                // Odd positions (rows 1, 3, …) get a red bar and a title-colored number; even
                // positions get deep yellow for both.
                helper.setTextColor(R.id.tvItemStockSnSort, Utils.getColor(R.color.title_common_color));
                helper.setBackgroundColor(R.id.tvItemStockSnColor, Utils.getColor(R.color.app_red));
            } else {
                helper.setTextColor(R.id.tvItemStockSnSort, Utils.getColor(R.color.deep_yellow));
                helper.setBackgroundColor(R.id.tvItemStockSnColor, Utils.getColor(R.color.deep_yellow));
            }
            if (helper.getAdapterPosition() == getItemCount() - 1)
                helper.setGone(R.id.tvItemNewStock, false);
            else helper.setGone(R.id.tvItemNewStock, true);
        }

        /**
         * Data index of the row whose quantity field last took focus; -1 until a field is focused.
         */
        int etFocusPos = -1;
        // True while convert sets the quantity text, so the watcher ignores that change.
        boolean isBinding = false;
        //  输入框的监听只在视图挂载期间生效
        SimpleTextWatch textWatch = new SimpleTextWatch() {
            @Override
            public void afterTextChanged(Editable s) {
                if (isBinding) return;
                // Writes into the goodNum of the row that last took focus, because one watcher is
                // shared by every row.
                getData().get(etFocusPos).goodNum = s.toString();
            }
        };

        @Override
        public void onViewDetachedFromWindow(BaseViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            AppCompatEditText etGoodsNum = (AppCompatEditText) holder.getViewOrNull(R.id.etInputGoodsNumber);
            if (etGoodsNum == null) return;
            // Removing the shared watcher keeps a recycled field from writing its new text into
            // another row's quantity.
            etGoodsNum.removeTextChangedListener(textWatch);
            etGoodsNum.clearFocus();
            // Hides the keyboard only when the detaching row is the one holding the recorded
            // focus.
            if (etFocusPos + 1 == holder.getAdapterPosition()) KeyboardUtils.hideSoftInput(etGoodsNum);
        }

        @Override
        public void onViewAttachedToWindow(BaseViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            AppCompatEditText etGoodsNum = (AppCompatEditText) holder.getViewOrNull(R.id.etInputGoodsNumber);
            if (etGoodsNum == null) return;
            etGoodsNum.addTextChangedListener(textWatch);
            // When the focused row scrolls back into view, focus is restored and the cursor moves
            // to the end of its text.
            if (etFocusPos + 1 == holder.getAdapterPosition()) {
                etGoodsNum.requestFocus();
                if (etGoodsNum.getText() != null)
                    etGoodsNum.setSelection(etGoodsNum.getText().length());
            }
        }
    }
}
