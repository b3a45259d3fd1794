/*
 * Screen for creating a stock-in or stock-out order, chosen by the "flag" extra: 1 means in, and
 * any other value means out. On start it asks the presenter for a new order number and time. It
 * then builds a header with a type spinner and a remark field, and a list that begins with one
 * blank goods row. Goods are picked in StockChoiceGoodActivity through the shared StockTypeHelper
 * map, which this screen fills before leaving and reads back on return. Typed quantities are
 * written into the row objects by the adapter's single text watcher. Confirm checks the rows,
 * uploads them as JSON with the mapped type code, and on success returns result code 2 and closes.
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
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.GoodsOBJ;
import com.daltetix.chadaoforandroid.bean.UpLoadCheckStockBean;
import com.daltetix.chadaoforandroid.listener.SimpleTextWatch;
import com.daltetix.chadaoforandroid.model.main.stock.NewInOutStockModel;
import com.daltetix.chadaoforandroid.presenter.main.stock.NewInOutStockPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.stock.helper.StockTypeHelper;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.main.stock.INewInOutStockView;
import com.daltetix.chadaoforandroid.widget.spinner.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 进出库
 *
 */
public class NewInOutStockActivity
        extends BaseAdapterActivity<GoodsOBJ, NewInOutStockPresenter, NewInOutStockActivity.StockInOutAdapter>
        implements INewInOutStockView {

    /**
     * 1 creates a stock-in order and any other value a stock-out order; it picks titles, labels,
     * error texts and spinner items throughout the screen.
     */
    private int mFlag;
    /**
     * Either "in" or "out", derived from mFlag, and sent when requesting the new order number.
     */
    private String mType;
    /**
     * Order number and time come from onOrderSnSuccess and are both sent again with the upload in
     * clickTvRight.
     */
    private String mStockSn;
    private String mTime;
    /**
     * Inflated in parseHeadView and added above the rows in initAdapter, so every row's adapter
     * position is one more than its data index.
     */
    private View mHeadView;
    private AppCompatEditText etHeadNewStockRemark;
    private MaterialSpinner tvExportStockType;
    /**
     * parseHeadView sets a default code, but clickTvRight recomputes it from the spinner text
     * before the upload.
     */
    private String stockType;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected int getActTitle() {
        return mFlag == 1 ? R.string.str_new_in_title : R.string.str_new_out_title;
    }

    @Override
    protected int getRightTitle() {
        return R.string.confirm;
    }

    @Override
    protected StockInOutAdapter initAdapter(List<GoodsOBJ> data) {
        StockInOutAdapter stockInOutAdapter = new StockInOutAdapter(data, recyclerView, mFlag);
        stockInOutAdapter.addHeaderView(mHeadView);
        // Only the goods-name text and the add button react to clicks, and both are routed through
        // childItemClick.
        stockInOutAdapter.addChildClickViewIds(R.id.tvItemStockSnGoodsName, R.id.tvItemNewStock);
        stockInOutAdapter.setOnItemChildClickListener(
                (adapter, view, position) -> childItemClick(view));
        return stockInOutAdapter;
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

    /**
     * Appends an empty row for the add button, then does a full refresh rather than relying on the
     * insert alone, so the row that used to be last is rebound and hides its add button (see
     * convert).
     */
    private void parseGood() {
        GoodsOBJ goodsOBJ = new GoodsOBJ();
        goodsOBJ.good_name = "";
        goodsOBJ.goodNum = "";
        goodsOBJ.goods_serial = "";
        StockInOutAdapter adapter = getAdapter();
        adapter.addData(goodsOBJ);
        getAdapter().notifyDataSetChanged();
    }

    /**
     * Clears the shared map first so no earlier selection survives, then copies in every row that
     * already has a shop_goods_id, keyed by that id, so the chooser starts from the current
     * selection; blank placeholder rows have no id and are left out.
     */
    private void choiceGood() {
        List<GoodsOBJ> data = getAdapter().getData();
        StockTypeHelper.getInstance().clear();
        for (GoodsOBJ goodsOBJ : data) {
            if (!Utils.isEmpty(goodsOBJ.shop_goods_id)) {
                StockTypeHelper.getInstance().put(goodsOBJ.shop_goods_id, goodsOBJ);
            }
        }
        StockChoiceGoodActivity.startForResult(getActivity(), mFlag);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled, so cancelling keeps the current rows. The
        // rows are rebuilt from the shared map, replacing every existing row including blank
        // placeholders, in the map's iteration order.
        if (resultCode == RESULT_OK && requestCode == 1) {
            Map<String, GoodsOBJ> goodsMap = StockTypeHelper.getInstance().getGoodsMap();
            List<GoodsOBJ> goodsOBJS = new ArrayList<>();
            for (Map.Entry<String, GoodsOBJ> entry : goodsMap.entrySet()) {
                goodsOBJS.add(entry.getValue());
            }
            getAdapter().setNewData(goodsOBJS);
        }
    }

    @Override
    protected void clickTvRight() {
        List<GoodsOBJ> data = getAdapter().getData();
        // Every row, even one with no goods chosen, needs a non-empty quantity. For example, a
        // goods row with 5 typed in plus a blank added row still fails, because the blank row's
        // quantity is "".
        if (!isGoodNum(data)) {
            XToastUtils.error(mFlag == 1 ? R.string.str_in_stock_error : R.string.str_out_stock_error);
            return;
        }
        // Only rows with a goods id are uploaded, each as goods_id plus goods_storage copied from
        // the typed quantity string, then serialised with fastjson.
        List<UpLoadCheckStockBean> list = new ArrayList<>();
        for (GoodsOBJ goodsOBJ : data) {
            if (!Utils.isEmpty(goodsOBJ.shop_goods_id)) {
                UpLoadCheckStockBean checkStockBean = new UpLoadCheckStockBean();
                checkStockBean.goods_id = goodsOBJ.shop_goods_id;
                checkStockBean.goods_storage = goodsOBJ.goodNum;
                list.add(checkStockBean);
            }
        }
        // Reached when the quantity check passed but no row has goods chosen, including the case
        // of an empty list.
        if (list.size() == 0) {
            XToastUtils.error(R.string.str_stock_good_empty_error);
            return;
        }
        // The type code is taken from the spinner's shown text at the moment of confirm, not from
        // the default stored in parseHeadView.
        stockType = parseType(tvExportStockType.getText().toString().trim());
        presenter.sendNetUpNewStock(getNetTag(), mStockSn, stockType,
                mTime, Utils.getData(etHeadNewStockRemark), JSON.toJSONString(list));
    }

    /**
     * Maps the shown type label to the API code by exact string match; any label not listed,
     * including an empty one, gives an empty string.
     */
    private String parseType(String type) {
        String res = "";
        switch (type) {//出入库类型名称转为接口参数
            case "采购入库":
                res = "buyin";
                break;
            case "采购退回":
                res = "refund_buy";
                break;
            case "赠品出库":
                res = "giftout";
                break;
            case "销售出库":
                res = "buyout";
                break;
            case "销售退货":
                res = "refund";
                break;
            case "积分兑换出库":
                res = "integralout";
                break;
            case "调拨入库":
                res = "allotin";
                break;
            case "调拨出库":
                res = "allotout";
                break;
            case "其他入库":
                res = "otherin";
                break;
            case "其他出库":
                res = "otherout";
                break;

        }
        return res;

    }

    @Override
    public void onExportOrderSuccess(String msg) {
        XToastUtils.success(mFlag == 1 ? R.string.str_in_suc : R.string.str_out_suc);
        // PartStockActivity reloads its list when it sees result code 2 for request code 1.
        setResult(2);
        finish();
    }

    /**
     * Returns false at the first row whose quantity is null or empty; an empty list returns true.
     */
    private boolean isGoodNum(List<GoodsOBJ> data) {
        for (GoodsOBJ goodsOBJ : data) {
            if (StringUtils.isEmpty(goodsOBJ.goodNum)) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // Only the order number is requested here; the header and list are built once it arrives
        // in onOrderSnSuccess.
        presenter.sendNetStockOrderSn(getNetTag(), mType);
    }

    @Override
    public void onOrderSnSuccess(String stockSn) {
        // Expects a body with a "datas" object holding stock_sn and time. The header is built
        // before the list because initAdapter attaches mHeadView as the list header.
        JSONObject jsonObject = JSON.parseObject(stockSn);
        JSONObject datas = jsonObject.getJSONObject("datas");
        mStockSn = datas.getString("stock_sn");
        mTime = datas.getString("time");
        parseHeadView();
        parseGoodList();
    }

    /**
     * Starts the list with one blank row, so there is a row showing the add button from the start.
     */
    private void parseGoodList() {
        ArrayList<GoodsOBJ> goodsOBJS = new ArrayList<>();
        GoodsOBJ goodsOBJ = new GoodsOBJ();
        goodsOBJ.goodNum = "";
        goodsOBJ.good_name = "";
        goodsOBJ.goods_serial = "";
        goodsOBJS.add(goodsOBJ);
        parseAdapter(goodsOBJS, recyclerView);
    }

    private void parseHeadView() {
        mHeadView = LayoutInflater.from(getContext()).inflate(R.layout.head_export_stock, recyclerView, false);
        TextView tvExportTypeTitle = mHeadView.findViewById(R.id.tvExportTypeTitle);
        etHeadNewStockRemark = mHeadView.findViewById(R.id.etHeadNewStockRemark);
        tvExportStockType = mHeadView.findViewById(R.id.tvExportStockType);
        tvExportTypeTitle.setText(mFlag == 1 ? R.string.str_tag_in_type_text : R.string.str_tag_out_type_text);
        // The spinner items, title and preselected label depend on mFlag, and the matching code
        // default is buyin for in and otherout for out.
        tvExportStockType.setItems(Utils.getStringArray(mFlag == 1 ? R.array.newStockIn : R.array.newStockOut));
        tvExportStockType.setText(mFlag == 1 ? R.string.str_money_get_stock_text : R.string.str_exit_out_stock_text);
        stockType = mFlag == 1 ? "buyin" : "otherout";
    }

    @Override
    protected void initClick(View view) {
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_stock_in_out;
    }

    @Override
    public NewInOutStockPresenter initPresenter() {
        // The intent is read while the presenter is created, so mFlag and mType are filled in
        // alongside it.
        parseIntent();
        return new NewInOutStockPresenter(getContext(), this, new NewInOutStockModel());
    }

    private void parseIntent() {
        // A missing flag counts as 1, a stock-in order.
        mFlag = getIntent().getIntExtra("flag", 1);
        mType = mFlag == 1 ? "in" : "out";
    }

    /**
     * After a successful upload the caller receives result code 2 in its onActivityResult.
     */
    public static void startActionForResult(AppCompatActivity activity, int flag, int requestCode) {
        Intent intent = new Intent(activity, NewInOutStockActivity.class);
        intent.putExtra("flag", flag);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared selection map so it cannot carry into the next order screen.
        StockTypeHelper.getInstance().clear();
    }

    /**
     * Row adapter that shows each goods row with a quantity field and keeps typed quantities in
     * the row objects through one watcher that follows the focused field.
     */
    public static final class StockInOutAdapter extends BaseTeaAdapter<GoodsOBJ> {

        private final int flag;

        public StockInOutAdapter(List<GoodsOBJ> data, RecyclerView recyclerView, int flag) {
            super(R.layout.item_stock_in_out_layout, data, recyclerView, false);
            this.flag = flag;
        }

        @Override
        protected void initLoadModule(boolean enableLoadMore) {
            setLoadModule(enableLoadMore, false, false);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsOBJ item) {
            helper.setText(R.id.tvItemStockSnGoodsName, "商品：" + item.good_name);
            helper.setText(R.id.tvItemStockSnGoodsARTNO, "商品货号：" + item.goods_serial);
            // Position 0 is the header, so the first row is position 1. Positions up to 9 get a
            // leading zero: 3 shows "03" and 12 shows "12".
            if (helper.getAdapterPosition() <= 9) {
                helper.setText(R.id.tvItemStockSnSort, "0" + helper.getAdapterPosition());
            } else {
                helper.setText(R.id.tvItemStockSnSort, helper.getAdapterPosition() + "");
            }
            if (flag == 1) {
                helper.setText(R.id.tvItemStockSnInNumber, "入库数量");
                helper.setText(R.id.tvItemNewStock, "添加入库");
            } else {
                helper.setText(R.id.tvItemStockSnInNumber, "出库数量");
                helper.setText(R.id.tvItemNewStock, "添加出库");
            }
            helper.setText(R.id.etInputGoodsNumber, item.goodNum);
            // Records which data row is being edited as adapter position minus one for the header;
            // for example, position 2 maps to data index 1.
            helper.getView(R.id.etInputGoodsNumber).setOnFocusChangeListener((v, hasFocus) -> {
                etFocusPos = helper.getAdapterPosition() - 1;
            });
            // Alternating colours: odd positions (first, third, ... row) get the red marker, and
            // even positions get deep yellow.
            if (helper.getAdapterPosition() % 2 != 0) {
                helper.setTextColor(R.id.tvItemStockSnSort, Utils.getColor(R.color.title_common_color));
                helper.setBackgroundColor(R.id.tvItemStockSnColor, Utils.getColor(R.color.app_red));
            } else {
                helper.setTextColor(R.id.tvItemStockSnSort, Utils.getColor(R.color.deep_yellow));
                helper.setBackgroundColor(R.id.tvItemStockSnColor, Utils.getColor(R.color.deep_yellow));
            }
            // Only the row at the last adapter position keeps its add button visible.
            if (helper.getAdapterPosition() == getItemCount() - 1) {
                helper.setGone(R.id.tvItemNewStock, false);
            } else {
                helper.setGone(R.id.tvItemNewStock, true);
            }
        }

        /**
         * Data index of the row whose quantity field last gained focus; it stays -1 until any
         * field does.
         */
        int etFocusPos = -1;
        /**
         * A single watcher is shared by every attached row and writes to the row at etFocusPos, so
         * it lands on the right row only while etFocusPos follows the field being edited.
         */
        SimpleTextWatch textWatch = new SimpleTextWatch() {
            @Override
            public void afterTextChanged(Editable s) {
                // 未获得过焦点或数据已变化时不写入
                if (etFocusPos < 0 || etFocusPos >= getData().size()) {
                    return;
                }
                getData().get(etFocusPos).goodNum = s.toString();
            }
        };

        @Override
        public void onViewDetachedFromWindow(BaseViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            AppCompatEditText viewOrNull = holder.getViewOrNull(R.id.etInputGoodsNumber);
            if (viewOrNull == null) {
                return;
            }

            // Removing the watcher on detach and adding it back on attach stops off-screen
            // recycled fields from feeding edits into it. If the detached row held the recorded
            // focus, the keyboard is hidden.
            viewOrNull.removeTextChangedListener(textWatch);
            viewOrNull.clearFocus();
            if (etFocusPos + 1 == holder.getAdapterPosition()) {
                KeyboardUtils.hideSoftInput(viewOrNull);
            }
        }

        @Override
        public void onViewAttachedToWindow(BaseViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            AppCompatEditText viewOrNull = holder.getViewOrNull(R.id.etInputGoodsNumber);
            if (viewOrNull == null) {
                return;
            }
            viewOrNull.addTextChangedListener(textWatch);
            // When the row with the recorded focus comes back on screen, focus is restored and the
            // cursor is placed at the end of its text.
            if (etFocusPos + 1 == holder.getAdapterPosition()) {
                viewOrNull.requestFocus();
                if (viewOrNull.getText() != null) {
                    viewOrNull.setSelection(viewOrNull.getText().length());
                }
            }
        }
    }

}
