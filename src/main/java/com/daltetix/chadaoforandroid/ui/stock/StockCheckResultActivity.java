/*
 * Shows the goods counted in a stock check (old stock, counted stock, and surplus or loss for
 * each) and submits them. The rows come from the intent filled by startActionForResult, not from
 * the network, and are shown through parseAdapter. Tapping the right title opens a dialog whose
 * text is kept in mRemark. The confirm button has the presenter turn checkList into one request
 * parameter and send it with the Excel flag and the remark. onCheckResultSuccess then shows a
 * toast, sets RESULT_OK and closes, so the caller learns the check was saved.
 */
package com.daltetix.chadaoforandroid.ui.stock;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.StockRecordDetailListObj;
import com.daltetix.chadaoforandroid.dialog.RecOrderStateDialog;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.main.stock.StockCheckResultModel;
import com.daltetix.chadaoforandroid.presenter.main.stock.StockCheckResultPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.main.stock.IStockCheckResultView;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

import java.util.ArrayList;
import java.util.List;

public class StockCheckResultActivity extends BaseAdapterActivity<StockRecordDetailListObj, StockCheckResultPresenter, StockCheckResultActivity.CheckResultAdapter> implements IStockCheckResultView {

    @BindView(R.id.recyclerView)
    GlideStateRecyclerView recyclerView;
    @BindView(R.id.btCheckStockConfirm)
    SuperButton btCheckStockConfirm;
    /**
     * Intent extra keys. startActionForResult and parseIntent must use the same strings.
     */
    private static final String CHECK_LIST = "list";
    private static final String IS_FROM_EXCEL = "isExcel";
    private ArrayList<StockRecordDetailListObj> checkList;
    private String mRemark = "";
    /**
     * Sent as "1" when the list came from an Excel import and as an empty string otherwise.
     */
    private String mFromExcel = "";
    /**
     * Created on first use and then reused, so its click listener is attached only once.
     */
    private RecOrderStateDialog orderStateDialog;

    @Override
    protected void initView() {

    }

    @Override
    protected CheckResultAdapter initAdapter(List<StockRecordDetailListObj> list) {
        return new CheckResultAdapter(list, recyclerView);
    }

    @Override
    protected void initData() {
        parseIntent();
    }

    private void parseIntent() {
        // Kept as a field because each confirm tap rebuilds the request from it.
        checkList = getIntent().getParcelableArrayListExtra(CHECK_LIST);
        // A missing extra counts as false. true maps to "1" and false to "".
        boolean isFromEx = getIntent().getBooleanExtra(IS_FROM_EXCEL, false);
        mFromExcel = isFromEx ? "1" : "";
        parseAdapter(checkList, recyclerView);
    }

    @Override
    protected void innerClickListener() {
        // Registers the activity as the listener. initClick below acts only on this button's id.
        this.btCheckStockConfirm.setOnClickListener(this);
    }

    @Override
    protected void initClick(@NonNull View v) {
        if (v.getId() == R.id.btCheckStockConfirm) {
            // The parameter is rebuilt from checkList on every tap, and the latest mRemark is
            // sent. A remark edited before confirming is therefore part of the submission.
            String sendParam = presenter.createParam(checkList);
            presenter.sendNet(getNetTag(), sendParam, mFromExcel, mRemark);
        }
    }

    @Override
    public void onCheckResultSuccess(String response) {
        XToastUtils.success(getString(R.string.str_check_result_suc));
        // RESULT_OK goes back to the activity that used startActionForResult, with the requestCode
        // it passed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected Integer getEmptyId() {
        // Empty-state layout given to the base class for when the intent holds no rows.
        return R.layout.adapter_empty_check_detail_layout;
    }

    @Override
    protected void clickTvRight() {
        // Tag 2 and the prompt configure the shared dialog. The current remark is pre-filled so
        // the user edits it instead of starting over.
        showStateDialog(2, "添加备注：", mRemark);
    }

    private void showStateDialog(int tag, String text, String editText) {
        if (orderStateDialog == null) {
            orderStateDialog = new RecOrderStateDialog(getContext());
            orderStateDialog.setOnViewClick((position, selv) -> changeOrderState(position, selv));
        }
        // Tag, prompt and pre-fill are set again on every show, because the one dialog instance is
        // reused.
        orderStateDialog.setTag(tag);
        orderStateDialog.setText(text);
        orderStateDialog.setEditText(editText);
        orderStateDialog.show();
    }

    /**
     * The position argument is ignored. Only the entered text is kept, and it replaces any earlier
     * remark.
     */
    private void changeOrderState(int position, String selv) {
        mRemark = selv;
    }

    @Override
    protected int getActTitle() {
        return R.string.str_check_result_title;
    }

    @Override
    protected int getRightTitle() {
        return R.string.str_remark_text;
    }


    @Override
    public Object layoutContain() {
        return R.layout.activity_stock_check_result;
    }

    @Override
    public StockCheckResultPresenter initPresenter() {
        return new StockCheckResultPresenter(getContext(), this, new StockCheckResultModel());
    }

    /**
     * The caller must be an AppCompatActivity, so the result comes back to its onActivityResult
     * with requestCode.
     */
    public static void startActionForResult(AppCompatActivity context, ArrayList<StockRecordDetailListObj> detailList, boolean isFromExcel, int requestCode) {
        Intent productIntent = new Intent(context, StockCheckResultActivity.class);
        productIntent.putParcelableArrayListExtra(CHECK_LIST, detailList);
        productIntent.putExtra(IS_FROM_EXCEL, isFromExcel);
        ActivityCompat.startActivityForResult(context, productIntent, requestCode, null);
    }


    /**
     * Row adapter for checked goods. setLoadModule uses the same fixed flags as the other adapters
     * here.
     */
    public static final class CheckResultAdapter extends BaseTeaAdapter<StockRecordDetailListObj> {
        public CheckResultAdapter(List<StockRecordDetailListObj> list, RecyclerView recyclerView) {
            super(R.layout.item_stock_check_result, list, recyclerView, true);
        }

        @Override
        protected void initLoadModule(boolean hasMore) {
            setLoadModule(hasMore, true, false);
        }

        @Override
        protected void convert(BaseViewHolder helper, StockRecordDetailListObj item) {
            helper.setText(R.id.ivItemStockDetailGoodsName, item.lg_goods_name);
            helper.setText(R.id.ivItemStockDetailGoodsStorage, String.format("库存：%s", item.lg_old_storage));
            helper.setText(R.id.ivItemStockDetailGoodsCheckNumber, String.format("盘点：%s", item.lg_now_storage));
            GlideUtil.glidePlaceHolder(getContext(), item.goods_image, R.drawable.home_scroll_default, false, DiskCacheStrategy.AUTOMATIC, (ImageView) helper.getView(R.id.ivItemStockDetailGoodsPic));
            // TextUtils.equals is null-safe. A row whose lg_type equals the surplus label gets one
            // color and a leading plus. Any other type, null included, is shown as a loss in
            // another color with the value unchanged.
            if (TextUtils.equals("盘盈", item.lg_type)) {
                helper.setTextColor(R.id.ivItemStockDetailGoodsState, Color.parseColor("#FFD88B1F"));
                // A plus is added only when the value has none. For example, "5" becomes "盘盈：+5",
                // while "+5" stays "盘盈：+5".
                if (item.lg_goods_storage.contains("+")) {
                    helper.setText(R.id.ivItemStockDetailGoodsState, String.format("盘盈：%s", item.lg_goods_storage));
                } else {
                    helper.setText(R.id.ivItemStockDetailGoodsState, String.format("盘盈：+%s", item.lg_goods_storage));
                }
            } else {
                helper.setTextColor(R.id.ivItemStockDetailGoodsState, Color.parseColor("#FFF83738"));
                helper.setText(R.id.ivItemStockDetailGoodsState, String.format("盘亏：%s", item.lg_goods_storage));
            }
        }
    }
}
