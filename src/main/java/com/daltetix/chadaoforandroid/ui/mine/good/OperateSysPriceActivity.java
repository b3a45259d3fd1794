/*
 * Lists the store's goods page by page, lets the user type a purchase price in each row, and
 * submits the prices. The integer intent extra "flag" picks the mode. In mode 1 prices are added
 * and sent straight through the presenter after confirmation dialogs. In adjust mode the changed
 * rows are collected and handed to OperatePriceResultActivity. Typed text goes from each row's
 * EditText, through the adapter's one shared text watcher, into the focused item's cost_price or
 * change_cost_price. Confirming walks the adapter data and builds the "cg_id|price," string in
 * cost. A category popup sets classId, which is sent with every page request.
 */
package com.daltetix.chadaoforandroid.ui.mine.good;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.ClassGroupList;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.PurchaseGoodObj;
import com.daltetix.chadaoforandroid.bean.PurchaseGoodsArrObj;
import com.daltetix.chadaoforandroid.dialog.IOSDialog;
import com.daltetix.chadaoforandroid.filter.MoneyValueFilter;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.listener.SimpleTextWatch;
import com.daltetix.chadaoforandroid.model.mine.good.OperateSysPriceModel;
import com.daltetix.chadaoforandroid.popup.GridPopupWindow;
import com.daltetix.chadaoforandroid.presenter.mine.good.OperateSysPricePresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.mine.good.IOperateSysPriceView;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * @description:修改/添加进货价
 */
public class OperateSysPriceActivity extends BaseAdapterActivity<PurchaseGoodsArrObj,
        OperateSysPricePresenter, OperateSysPriceActivity.GoodsAdapter> implements IOperateSysPriceView {
    @BindView(R.id.tvFirmPriceGoodMan)
    TextView tvFirmPriceGoodMan;
    @BindView(R.id.recyclerView)
    GlideStateRecyclerView recyclerView;
    @BindView(R.id.tvConfirmAddPurchasePrice)
    SuperButton tvConfirmAddPurchasePrice;
    /**
     * Created on first use in showTypePop and reused after that, so its item listener is
     * registered only once.
     */
    private GridPopupWindow gridPopupWindow;
    /**
     * Cached category list; while it holds items, tapping the header reopens the popup without a
     * new request.
     */
    private List<ClassGroupList> classGroupList;
    /**
     * An empty classId means all categories. className is used only for the header label.
     */
    private String classId = "", className = "";
    /**
     * <p>
     * 1添加进货价和2调整进货价
     */
    private int flag;
    /**
     * Reused for every confirm and cleared at the start of each build, so it holds only the most
     * recent pass over the rows.
     */
    private StringBuilder cost = new StringBuilder();

    @Override
    protected int getActTitle() {
        // Any flag other than 1, including the default 0, shows the adjust title.
        return flag == 1 ? R.string.str_add_sys_price_title : R.string.str_adjust_sys_price_title;
    }

    @Override
    protected GoodsAdapter initAdapter(List<PurchaseGoodsArrObj> mData) {
        // The adapter gets flag as a string and compares it with "1", so rows treat any other flag
        // as adjust mode.
        GoodsAdapter goodsAdapter = new GoodsAdapter(mData, recyclerView, String.valueOf(flag));
        // Load-more keeps the current curPage instead of resetting it. requireNonNull throws if
        // the adapter has no load-more module.
        Objects.requireNonNull(goodsAdapter.getLoadMoreModule()).setOnLoadMoreListener(() -> sendNet(false));
        return goodsAdapter;
    }

    @Override
    protected void initData() {
        sendNet(true);
    }

    /**
     * A refresh restarts at page 1. Later pages depend on curPage as kept by the base class.
     * classId is resent with every page so paging stays within the chosen category.
     */
    private void sendNet(boolean isRefresh) {
        super.isRefresh = isRefresh;
        if (isRefresh) {
            super.curPage = 1;
        }
        presenter.sendNetGoodList(super.getNetTag(), super.curPage, classId, flag);
    }

    @Override
    public void onGoodsSuccess(CommonResponse<PurchaseGoodObj> listCommonResponse) {
        // Saved so isAllAddPurchasePrice can tell that pages not yet loaded may still hold goods
        // without a price.
        super.hasMore = listCommonResponse.hasmore;
        PurchaseGoodObj datas = listCommonResponse.datas;
        // For example, className "A" with count 12 shows "A(12种)". With no category chosen it
        // shows "全部(12种)".
        if (!StringUtils.isEmpty(classId)) {
            tvFirmPriceGoodMan.setText(String.format("%s(%s种)", className, datas.count));
        } else {
            tvFirmPriceGoodMan.setText(String.format("全部(%s种)", datas.count));
        }
        List<PurchaseGoodsArrObj> goods_list = datas.goods_list;
        // In mode 2 each new price starts as the old one, so rows the user never edits compare
        // equal in confirmChangePurchasePrice and are left out.
        if (flag == 2) {
            for (PurchaseGoodsArrObj purchaseGoodsArrObj : goods_list) {
                purchaseGoodsArrObj.change_cost_price = purchaseGoodsArrObj.cost_price;
            }
        }
        parseAdapter(goods_list, recyclerView);
    }

    @Override
    protected void innerClickListener() {
        tvFirmPriceGoodMan.setOnClickListener(this);
        tvConfirmAddPurchasePrice.setOnClickListener(this);
    }

    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            case R.id.tvFirmPriceGoodMan:
                parseClassData();
                break;
            case R.id.tvConfirmAddPurchasePrice:
                confirmOperateSysPrice();
                break;
        }
    }

    /**
     * @description:确定完成
     */
    private void confirmOperateSysPrice() {
        if (flag == 1) {
            confirmAddPurchasePrice();
        } else {
            confirmChangePurchasePrice();
        }
    }

    /**
     * Returns true only when every loaded row has a non-blank cost_price and there are no more
     * pages. As a side effect it fills cost with every priced row. For example, rows (cg_id 5,
     * "10") and (cg_id 7, "") give cost "5|10," and return false. The trailing comma is kept.
     */
    private boolean isAllAddPurchasePrice() {
        if (getAdapter() == null) {
            return false;
        }
        cost.setLength(0);
        boolean isAllAddCostPrice = true;
        List<PurchaseGoodsArrObj> data = getAdapter().getData();
        for (PurchaseGoodsArrObj t : data) {
            if (StringUtils.isTrimEmpty(t.cost_price)) {
                isAllAddCostPrice = false;
            } else {
                cost.append(t.cg_id).append("|").append(t.cost_price).append(",");
            }
        }
        // Goods on pages not yet loaded may lack a price, so the list counts as incomplete.
        if (super.hasMore) {
            return false;
        } else {
            return isAllAddCostPrice;
        }
    }

    /**
     * Both paths end in the final warning dialog; an incomplete list first asks whether to submit
     * anyway.
     */
    private void confirmAddPurchasePrice() {
        if (!isAllAddPurchasePrice()) {
            showNoFinishAlertDialog();
        } else {
            showFinishAlertDialog();
        }
    }

    private void showNoFinishAlertDialog() {
        new IOSDialog(this).builder().setCancelable(false)
                .setTitle("提示").setMsg("还有商品未添加进货价，是否提交？")
                .setPositiveButton("确认", view -> showFinishAlertDialog()).setNegativeButton("取消", null)
                .show();
    }

    private void showFinishAlertDialog() {
        new IOSDialog(this).builder().setCancelable(false).setTitle("警告")
                .setMsg("请仔细核对商品进货价，一经提交不得修改。").setPositiveButton("确认", view -> {
                    // Sends whatever cost held after the last isAllAddPurchasePrice pass.
                    presenter.sendNetAddCostPrice(super.getNetTag(), cost.toString());
                }).setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void onSubmitPriceSuccess(String msg) {
        // The server message is ignored and a fixed toast is shown.
        XToastUtils.success("进货价添加成功！");
        finish();
    }

    /**
     * Picks rows whose old and new prices are both non-blank and differ as floats. For example,
     * old "10.00" and new "10" are equal and skipped, while new "12" adds "cg_id|12,".
     * Float.valueOf throws NumberFormatException on text that is not a number.
     */
    private void confirmChangePurchasePrice() {
        if (getAdapter() == null) {
            return;
        }
        cost.setLength(0);
        List<PurchaseGoodsArrObj> data = getAdapter().getData();
        ArrayList<PurchaseGoodsArrObj> costList = new ArrayList<>();
        for (PurchaseGoodsArrObj t : data) {
            if (!StringUtils.isTrimEmpty(t.change_cost_price)
                    && !StringUtils.isTrimEmpty(t.cost_price)
                    && Float.valueOf(t.change_cost_price).floatValue() != Float.valueOf(t.cost_price).floatValue()) {
                costList.add(t);
                cost.append(t.cg_id).append("|").append(t.change_cost_price).append(",");
            }
        }
        // If no price changed, a warning is shown and the screen stays open.
        if (StringUtils.isTrimEmpty(cost.toString())) {
            new IOSDialog(this).builder().setCancelable(false)
                    .setTitle("警告").setMsg("请选择要调整的进货价！")
                    .setPositiveButton("确认", null)
                    .setNegativeButton("取消", null)
                    .show();
            return;
        }
        // The result screen does the submission, and this screen finishes so the result screen's
        // finish does not return here.
        OperatePriceResultActivity.startAction(getContext(), cost.toString(), costList);
        finish();
    }

    /**
     * Categories are fetched once and then served from the cache; an empty cached list triggers a
     * new fetch.
     */
    private void parseClassData() {
        // 如果不为空，表示之前已经请求过分类数据了
        if (classGroupList != null && classGroupList.size() != 0) {
            showTypePop();
        } else {
            super.isRefresh = true;
            presenter.sendNetGoodType(super.getNetTag());
        }
    }

    @Override
    public void onGoodsClassSuccess(List<ClassGroupList> list) {
        classGroupList = list;
        showTypePop();
    }

    /**
     * @description:根据分类来查询商品
     */
    private void showTypePop() {
        // Picking a category closes the popup, stores the category's id and name, and reloads from
        // page 1.
        if (gridPopupWindow == null) {
            gridPopupWindow = new GridPopupWindow(getContext());
            gridPopupWindow.setOnItemListener((adapter, view, position) -> {
                gridPopupWindow.dismiss();
                ClassGroupList temp = (ClassGroupList) adapter.getItem(position);
                classId = temp.class_id;
                className = temp.name;
                sendNet(true);
            });
        }
        // The list is passed in again on every show, and the header view is handed to showPop.
        gridPopupWindow.notifyList(classGroupList);
        gridPopupWindow.showPop(tvFirmPriceGoodMan);
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_operate_sys_price;
    }

    @Override
    public OperateSysPricePresenter initPresenter() {
        // flag is read here, and getActTitle, initAdapter and the other mode checks all depend on
        // it having been set.
        parseIntent();
        return new OperateSysPricePresenter(getContext(), this, new OperateSysPriceModel());
    }

    private void parseIntent() {
        Intent intent = getIntent();
        // A missing extra gives 0. That takes the adjust paths, which only test for flag == 1, but
        // skips the price seeding in onGoodsSuccess, which tests flag == 2.
        flag = intent.getIntExtra("flag", 0);
    }

    public static void startAction(Context context, int flag) {
        ActivityCompat.startActivity(context, new Intent(context, OperateSysPriceActivity.class)
                        .putExtra("flag", flag),
                null);
    }

    @Override
    protected void initView() {

    }

    public final static class GoodsAdapter extends BaseTeaAdapter<PurchaseGoodsArrObj> {
        private String type;
        /**
         * Adapter position of the last row whose EditText gained focus, or -1 before any. The text
         * watcher writes into the item at this position.
         */
        int etFocusPos = -1;

        public GoodsAdapter(List<PurchaseGoodsArrObj> data, RecyclerView recyclerView, String type) {
            super(R.layout.item_sys_price, data, recyclerView, false);
            this.type = type;
        }

        @Override
        protected void initLoadModule(boolean enableLoadMore) {
            super.setLoadModule(enableLoadMore, true, false);
        }

        @Override
        protected void convert(BaseViewHolder helper, PurchaseGoodsArrObj item) {
            GlideUtil.glidePlaceHolder(getContext(), item.goods_image, R.drawable.home_scroll_default,
                    false, DiskCacheStrategy.AUTOMATIC, helper.getView(R.id.ivItemPurchaseGoodsPic));
            helper.setText(R.id.tvItemPurchaseGoodsName, item.goods_name);
            helper.setText(R.id.tvItemPurchaseGoodsARTNO, String.format("商品货号：%s", item.goods_serial));
            helper.setText(R.id.tvItemPurchaseGoodsPrice, String.format("售价：%s", item.goods_price));
            EditText etItemPurchasePriceGoods = helper.getView(R.id.etItemPurchasePriceGoods);
            etItemPurchasePriceGoods.setKeyListener(new MoneyValueFilter());
            // Mode "1" edits cost_price and any other mode edits change_cost_price; a blank value
            // shows an empty field.
            if (StringUtils.equals("1", type)) {
                etItemPurchasePriceGoods.setText(StringUtils.isTrimEmpty(item.cost_price) ? "" :
                        NumberUtil.replaceStrZero(item.cost_price));
            } else {
                etItemPurchasePriceGoods.setText(StringUtils.isTrimEmpty(item.change_cost_price) ? "" :
                        NumberUtil.replaceStrZero(item.change_cost_price));
            }
            etItemPurchasePriceGoods.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    etFocusPos = helper.getAdapterPosition();
                }
            });
        }

        @Override
        public void onViewDetachedFromWindow(BaseViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            final AppCompatEditText editText = (AppCompatEditText) holder.getViewOrNull(R.id.etItemPurchasePriceGoods);
            if (editText == null) {
                return;
            }
            editText.removeTextChangedListener(textWatch);
            editText.clearFocus();
            // Hides the keyboard when the focused row scrolls away.
            if (etFocusPos == holder.getAdapterPosition()) {
                KeyboardUtils.hideSoftInput(editText);
            }
        }

        @Override
        public void onViewAttachedToWindow(BaseViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            final AppCompatEditText editText = (AppCompatEditText) holder.getViewOrNull(R.id.etItemPurchasePriceGoods);
            if (editText == null) {
                return;
            }
            editText.addTextChangedListener(textWatch);
            // When the focused row scrolls back, focus returns to it and the cursor goes to the
            // end of its text.
            if (etFocusPos == holder.getAdapterPosition()) {
                editText.requestFocus();
                if (editText.getText() != null) {
                    editText.setSelection(editText.getText().length());
                }
            }
        }

        /**
         * One watcher shared by every row. It writes to the item at etFocusPos, not to the row
         * that fired it, so edits land correctly only while the typed-in field is the focused one.
         * Text is trimmed before it is stored, and blank text is stored as "".
         */
        SimpleTextWatch textWatch = new SimpleTextWatch() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (etFocusPos < 0) {
                    return;
                }
                if (StringUtils.equals("1", type)) {
                    if (!StringUtils.isTrimEmpty(editable.toString())) {
                        getData().get(etFocusPos).cost_price = editable.toString().trim();
                    } else {
                        getData().get(etFocusPos).cost_price = "";
                    }
                } else {
                    if (!StringUtils.isTrimEmpty(editable.toString())) {
                        getData().get(etFocusPos).change_cost_price = editable.toString().trim();
                    } else {
                        getData().get(etFocusPos).change_cost_price = "";
                    }
                }
            }
        };
    }
}
