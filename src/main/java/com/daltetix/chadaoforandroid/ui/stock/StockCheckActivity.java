/*
 * Runs a stock count: it lists goods page by page, optionally filtered by class, and each row has
 * an edit box whose text is stored in that item's edit_number as the counted quantity. Counts can
 * be prefilled from the static S_EXCEL_INFO map, which is applied to the goods of a single
 * response and then cleared; an activity result with request code 18 and result code 19 reloads
 * the list for this through parseExportData. The next button checks the entries, asks for
 * confirmation when some rows are blank, sends all loaded rows to the presenter and opens
 * StockCheckResultActivity with the result. Any other activity result finishes this screen, and
 * classes are fetched lazily for a popup filter.
 */
package com.daltetix.chadaoforandroid.ui.stock;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.ClassGroupList;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.ExcelInfo;
import com.daltetix.chadaoforandroid.bean.GoodsManOBJ;
import com.daltetix.chadaoforandroid.bean.GoodsOBJ;
import com.daltetix.chadaoforandroid.bean.StockRecordDetailListObj;
import com.daltetix.chadaoforandroid.dialog.IOSDialog;
import com.daltetix.chadaoforandroid.filter.MoneyValueFilter;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.listener.SimpleTextWatch;
import com.daltetix.chadaoforandroid.model.main.stock.StockCheckModel;
import com.daltetix.chadaoforandroid.popup.GridPopupWindow;
import com.daltetix.chadaoforandroid.presenter.main.stock.StockCheckPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.main.stock.IStockCheckView;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class StockCheckActivity extends BaseAdapterActivity<GoodsOBJ,StockCheckPresenter,StockCheckActivity.StockCheckGoodAdapter>
        implements IStockCheckView {

    @BindView(R.id.tvCheckStockClass)
    TextView tvCheckStockClass;
    @BindView(R.id.recyclerView)
    GlideStateRecyclerView recyclerView;
    @BindView(R.id.tvCheckStockNext)
    SuperButton tvCheckStockNext;
    @BindView(R.id.tvActExportTitle)
    TextView tvActExportTitle;

    /**
     * Static and so shared by every instance; initData and onDestroy clear it, and onGoodSuccess
     * nulls it after applying it once.
     */
    public static ExcelInfo S_EXCEL_INFO;
    /**
     * Request code for StockCheckResultActivity; onActivityResult finishes this screen for every
     * request code except 18, and that includes this one.
     */
    private static final int REQUEST_CODE = 1;

    /**
     * An empty classId means no class filter, and onGoodSuccess then titles the list as all goods.
     */
    private String classId="";
    private String className="";
    private List<ClassGroupList> classGroupList;
    private GridPopupWindow gridPopupWindow;
    /**
     * Set to true only by parseExportData, and passed on to the result activity.
     */
    private boolean mIsExcel = false;
    private IOSDialog checkIosDialog;

    @Override
    public Object layoutContain() {
        return R.layout.activity_stock_check;
    }

    @Override
    protected int getActTitle() {
        return R.string.str_stock_check_title;
    }

    @Override
    public StockCheckPresenter initPresenter() {
        return new StockCheckPresenter(getContext(), this, new StockCheckModel());
    }

    @Override
    protected void initView() {

    }

    @Override
    protected StockCheckGoodAdapter initAdapter(List<GoodsOBJ> list) {
        StockCheckGoodAdapter adapter = new StockCheckGoodAdapter(list, recyclerView);
        Objects.requireNonNull(adapter.getLoadMoreModule()).setOnLoadMoreListener(() -> sendNet(false));
        return adapter;
    }

    @Override
    protected void initData() {
        mIsExcel=false;
        // Clears any map left in the static field by an earlier instance before the first request.
        S_EXCEL_INFO=null;
        sendNet(true);
    }

    private void sendNet(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) curPage = 1;
        presenter.sendNetGoods(getNetTag(), curPage, classId);
    }

    @Override
    public void onGoodSuccess(CommonResponse<GoodsManOBJ> data) {
        hasMore = data.hasmore;
        GoodsManOBJ goodsManOBJ = data.datas;
        // Titles the list with the class name and the total count from the response, for example
        // class "A" with count 12 gives "盘点 A(12种)".
        if (!Utils.isEmpty(classId)){
            Utils.setData(tvCheckStockClass,String.format("盘点 %s(%s种)",className,goodsManOBJ.count));
        }else {
            Utils.setData(tvCheckStockClass,String.format("盘点 全部商品(%s种)",goodsManOBJ.count));
        }

        List<GoodsOBJ> goodsOBJS = goodsManOBJ.good_list;
        if (S_EXCEL_INFO!=null){
            Map<String, String> map = S_EXCEL_INFO.infoMap;
            // With source 1 the map is keyed by goods_serial, otherwise by goods_id; a good
            // missing from the map passes null to NumberUtil.replaceZeroSelf.
            if (!map.isEmpty()) {
                for (GoodsOBJ goodsOBJ:goodsOBJS){
                    if (S_EXCEL_INFO.source==1) {
                        goodsOBJ.edit_number = NumberUtil.replaceZeroSelf(map.get(goodsOBJ.goods_serial));
                    }else {
                        goodsOBJ.edit_number = NumberUtil.replaceZeroSelf(map.get(goodsOBJ.goods_id));
                    }
                }
            }
            // Cleared after one response, so pages fetched later by load more are not prefilled.
            S_EXCEL_INFO=null;
        }

        parseAdapter(goodsOBJS,recyclerView);

    }

    @Override
    protected void innerClickListener() {
        tvCheckStockClass.setOnClickListener(this);
        tvCheckStockNext.setOnClickListener(this);
        tvActExportTitle.setOnClickListener(this);
    }

    @Override
    protected void initClick(View view) {
        switch (view.getId()){
            case R.id.tvActExportTitle:
                exportStock();
                break;

            case R.id.tvCheckStockClass:
                parseClassData();
                break;

            case R.id.tvCheckStockNext:
                nextStep();
                break;
        }
    }

    private void exportStock(){
        StockExportActivity.startActionForResult(this);
    }

    /**
     * Refuses with an error toast when no row has a count, asks through a reused dialog when some
     * rows are still blank, and otherwise submits right away.
     */
    private void nextStep(){
        if (icCheckNum()){
            XToastUtils.error(R.string.str_check_stock_error);
            return;
        }
        if (isStockCheck()){
            if (checkIosDialog==null){
                checkIosDialog = new IOSDialog(getContext()).builder()
                        .setTitle("提示")
                        .setMsg("还有商品未盘点，是否继续？")
                        .setPositiveButton("继续", view -> changeStockData())
                        .setNegativeButton("取消", null);
            }
            checkIosDialog.show();
        }else {
            changeStockData();
        }
    }

    /**
     * Returns true when there is no adapter or every loaded row has an empty edit_number, and
     * false at the first filled row; an empty list also gives true and blocks the next step.
     */
    private boolean icCheckNum(){
        if (null==getAdapter()) return true;
        List<GoodsOBJ> data = getAdapter().getData();
        for(int i = 0; i< data.size(); i++) {
            if (!Utils.isEmpty(data.get(i).edit_number)) {
                return false;
            }
        }
        return true;
    }

    private void changeStockData(){
        // Sends every loaded row, blank ones included, since the user may have confirmed leaving
        // some uncounted.
        List<GoodsOBJ> data = getAdapter().getData();
        presenter.getCheckData(getNetTag(),data);
    }

    @Override
    public void onCheckDataSuccess(ArrayList<StockRecordDetailListObj> data) {
        StockCheckResultActivity.startActionForResult(getActivity(),data,mIsExcel,REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 19 with request code 18 reloads for import, while request code 18 with
        // any other result does nothing and any other request code finishes the activity whatever
        // its result.
        if (requestCode == 18){
            if (resultCode == 19) {
                parseExportData();
            }
        }else {
            finish();
        }
    }

    /**
     * Switches to import mode: it drops the class filter, hides the class chooser and resets
     * paging by hand instead of through sendNet. It then uses the four-argument sendNetGoods
     * overload with 2000, and the response passes through onGoodSuccess, where S_EXCEL_INFO is
     * applied.
     */
    private void parseExportData(){
        mIsExcel = true;
        classId="";
        tvCheckStockClass.setVisibility(View.GONE);//隐藏分类
        isRefresh=true;
        curPage=1;
        presenter.sendNetGoods(getNetTag(), curPage, 2000, classId);
    }

    /**
     * Returns true when there is no adapter or any loaded row is blank; for rows "3" and ""
     * icCheckNum gives false and this gives true, so nextStep shows the confirmation.
     */
    private boolean isStockCheck(){
        if (null==getAdapter()) return true;
        List<GoodsOBJ> data = getAdapter().getData();
        for(int i = 0; i< data.size(); i++) {
            if (Utils.isEmpty(data.get(i).edit_number)) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected int getRightTitle() {
        return R.string.str_stock_check_right_text;
    }

    @Override
    protected void clickTvRight() {
        // The title bar's right text opens the count record list.
        StockCheckRecActivity.startAction(getContext());
    }

    @Override
    public void onGoodTypeSuccess(List<ClassGroupList> groupList) {
        classGroupList = groupList;
        showTypePop();
    }

    private void parseClassData(){
        // Reuses the cached class list when it is non-empty; otherwise it requests it, and
        // onGoodTypeSuccess caches it and shows the popup.
        if (classGroupList != null && classGroupList.size() != 0){
            showTypePop();
        }else {
            isRefresh=true;
            presenter.sendNetGoodType(getNetTag());
        }
    }

    private void showTypePop(){
        // The popup is created once, and a tap on an item closes it, stores that class's id and
        // name and reloads page 1; the list is pushed into the popup on every show.
        if (gridPopupWindow==null){
            gridPopupWindow =new GridPopupWindow(getContext());
            gridPopupWindow.setOnItemListener((adapter, view, position) -> {
                gridPopupWindow.dismiss();
                ClassGroupList classGroupList= (ClassGroupList) adapter.getItem(position);
                classId=classGroupList.class_id;
                className=classGroupList.name;
                sendNet(true);
            });
        }
        gridPopupWindow.notifyList(classGroupList);
        gridPopupWindow.showPop(tvCheckStockClass);
    }

    @Override
    protected void onDestroy() {
        // Clears the static map so it does not outlive this screen.
        S_EXCEL_INFO=null;
        super.onDestroy();
    }

    /**
     * 盘点确定商品数量适配器
     * */
    public static final class StockCheckGoodAdapter extends BaseTeaAdapter<GoodsOBJ> {
        public StockCheckGoodAdapter(List<GoodsOBJ> data, RecyclerView recyclerView) {
            super(R.layout.item_stock_check_good,data,recyclerView,true);
        }

        @Override
        protected void initLoadModule(boolean isLoad) {
            setLoadModule(isLoad,true,false);
        }
        /**
         * Adapter position of the row whose edit box last gained or lost focus, or -1 until that
         * happens; the shared textWatch writes into the item at this position.
         */
        int etFocusPos =-1;

        @Override
        protected void convert(@NotNull BaseViewHolder helper, GoodsOBJ item) {
            //商品名
            helper.setText(R.id.tvItemCheckStockGoodsName,item.good_name);
            //货号
            helper.setText(R.id.tvItemCheckStockGoodsARTNO, String.format("货号：%s",item.goods_serial));
            //当前库存
            helper.setText(R.id.tvItemCheckStockGoodsStorage, String.format("库存：%s",item.goods_storage));
            //编辑框
            helper.setText(R.id.etItemCheckStockGoodsNumber,item.edit_number);
            AppCompatEditText appCompatEditText =helper.getView(R.id.etItemCheckStockGoodsNumber);
            //限制输入
            appCompatEditText.setKeyListener(new MoneyValueFilter().setDigits(1));
            //图片
            GlideUtil.glidePlaceHolder(getContext(),item.image,R.drawable.home_scroll_default,false, DiskCacheStrategy.AUTOMATIC,helper.getView(R.id.ivItemCheckStockGoodsPic));
            //焦点
            helper.getView(R.id.etItemCheckStockGoodsNumber).setOnFocusChangeListener((v, hasFocus) -> {
                etFocusPos =helper.getAdapterPosition();
            });
        }

        /**
         * A single watcher serves every row and does not know which row it belongs to, so it
         * stores the text in the item at etFocusPos.
         */
        private final SimpleTextWatch textWatch = new SimpleTextWatch() {
            @Override
            public void afterTextChanged(Editable s) {
                getData().get(etFocusPos).edit_number = s.toString();
            }
        };

        @Override
        public void onViewDetachedFromWindow(@NotNull BaseViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            AppCompatEditText editNumber = holder.getViewOrNull(R.id.etItemCheckStockGoodsNumber); // EditText对象
            if (editNumber == null) return;
            editNumber.removeTextChangedListener(textWatch);
            editNumber.clearFocus();
            if (etFocusPos == holder.getAdapterPosition()) { // 当前的EditText对象有焦点
                KeyboardUtils.hideSoftInput(editNumber);
            }
        }

        @Override
        public void onViewAttachedToWindow(@NotNull BaseViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            // Any exception from attaching the watcher or restoring focus is printed and
            // swallowed.
            try {
                AppCompatEditText editNumber = holder.getViewOrNull(R.id.etItemCheckStockGoodsNumber); // EditText对象
                if (editNumber == null) return;
                editNumber.addTextChangedListener(textWatch);
                // When the reattached row is the tracked one, it gets focus back and the cursor is
                // placed at the end of its text.
                if (etFocusPos == holder.getAdapterPosition()) { // 对应当前状态
                    editNumber.requestFocus();
                    editNumber.setSelection(Objects.requireNonNull(editNumber.getText()).length());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts the count screen without extras; initData then loads all goods from page 1.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, StockCheckActivity.class);
        ActivityCompat.startActivity(context, intent, null);
    }

}
