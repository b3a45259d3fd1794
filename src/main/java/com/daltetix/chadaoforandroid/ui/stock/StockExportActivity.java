/*
 * Lets the user download the stock-count spreadsheet for the current shop and upload a filled-in
 * copy, which is matched against the shop's goods before control returns to the caller. On start
 * it asks the presenter for the last upload time and for the goods list, which is cached in
 * mGoodLists. Upload opens a file picker, and the chosen file's stream goes to the presenter's
 * readExcel. onReadExcelResult then splits the rows into matched quantities, stored in
 * StockCheckActivity.S_EXCEL_INFO, and leftover rows, handed to StockAbortActivity. When nothing
 * is left over, or a started screen answers with RESULT_CODE, this screen returns RESULT_CODE and
 * finishes.
 */
package com.daltetix.chadaoforandroid.ui.stock;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.ExcelInfo;
import com.daltetix.chadaoforandroid.bean.GoodsOBJ;
import com.daltetix.chadaoforandroid.model.main.stock.StockExportModel;
import com.daltetix.chadaoforandroid.presenter.main.stock.StockExportPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.FileSendUtil;
import com.daltetix.chadaoforandroid.utils.LogUtil;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.main.IStockExportView;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StockExportActivity extends BaseCreatorDialogActivity<StockExportPresenter> implements IStockExportView {

    /**
     * Request code used both when callers start this screen and when this screen opens its file
     * picker.
     */
    public static final int REQUEST_CODE = 18;
    /**
     * Result sent to the caller once the uploaded sheet has been applied; it is also passed on
     * when a started screen returns it.
     */
    public static final int RESULT_CODE = 19;
    @BindView(R.id.iv_download_table)
    ImageView ivDownloadTable;
    @BindView(R.id.tv_download_table)
    TextView tvDownloadTable;
    @BindView(R.id.iv_upload_table)
    ImageView ivUploadTable;
    @BindView(R.id.tv_upload_table)
    TextView tvUploadTable;
    @BindView(R.id.tv_last_upload_time)
    TextView tvUploadTableTime;

    /**
     * Goods of the shop, filled by onGoodSuccess; it stays empty until that response arrives,
     * which the upload click checks.
     */
    private final List<GoodsOBJ> mGoodLists = new ArrayList<>();
    /**
     * Set when upload was clicked before the goods list arrived, so that onGoodSuccess opens the
     * picker itself.
     */
    private boolean mIsUpload = false;
    /**
     * Matched key-to-quantity rows of the last parsed sheet; the same map object is cleared and
     * reused on each parse.
     */
    private Map<String, String> mNormalMap = new LinkedHashMap<>();

    public static void startActionForResult(Activity activity) {
        Intent intent = new Intent(activity, StockExportActivity.class);
        ActivityCompat.startActivityForResult(activity, intent, REQUEST_CODE, null);
    }

    @Override
    protected int getActTitle() {
        return R.string.str_export_stock_title;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Starts every visit without a pending upload, so the goods response only caches the list.
        mIsUpload = false;
        sendNet();
        sendNetGoods();
    }

    private void sendNet() {
        presenter.sendNetTime(getNetTag());
    }


    private void sendNetGoods() {
        // The suffix gives the goods request a tag distinct from the time request's tag.
        presenter.sendNetGoods(getNetTag() + "_good");
    }

    @Override
    public void onTimeSuc(String json) {
        // Reads datas.time from the response; a missing or empty time shows a fixed placeholder in
        // the label instead.
        String lastTime = JSON.parseObject(json)
                .getJSONObject("datas")
                .getString("time");
        tvUploadTableTime.setText(
                getString(R.string.str_click_upload_time,
                        TextUtils.isEmpty(lastTime) ? "无" : lastTime));
    }

    @Override
    protected void innerClickListener() {
        ivDownloadTable.setOnClickListener(this);
        tvDownloadTable.setOnClickListener(this);

        ivUploadTable.setOnClickListener(this);
        tvUploadTable.setOnClickListener(this);
    }


    @Override
    protected void initClick(View view) {
        switch (view.getId()) {
            case R.id.iv_download_table:
            case R.id.tv_download_table:
                excelExport();
                break;
            case R.id.iv_upload_table:
            case R.id.tv_upload_table:
                // Without the goods list no row could be matched, so the list is requested again
                // and the picker opens when it arrives.
                if (mGoodLists.isEmpty()) {
                    mIsUpload = true;
                    sendNetGoods();
                    return;
                }
                uploadExcel();
                break;
            default:
                break;
        }
    }

    private void excelExport() {
        String shopName = MmkvUtil.gainStr("shop_name");
        // The locally saved shop name prefixes the name of the downloaded file.
        presenter.sendNetDownloadExcel(getNetTag() + "_down",
                shopName + "-库存盘点表.xlsx");
    }

    @Override
    public void onFileSuccess(File file) {
        XToastUtils.success(R.string.str_download_suc);
        // After a successful download the saved file is handed to FileSendUtil to send it on.
        FileSendUtil.sendFile(getContext(), file);
    }

    private void uploadExcel() {
        Intent intent = FileSendUtil.toChoiceFile();
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Under REQUEST_CODE, RESULT_OK carries a chosen file, while RESULT_CODE is passed on to
        // this screen's caller.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) {
                    return;
                }

                Uri uri = data.getData();
                if (uri != null) {
                    try {
                        ContentResolver resolver = getContentResolver();
                        // Opening the stream can throw for an unreadable URI; the failure is only
                        // logged and the user sees no message.
                        InputStream inputStream = resolver.openInputStream(uri);
                        presenter.readExcel("readExcel", inputStream, false);
                    } catch (Exception e) {
                        LogUtil.logE("RetrofitCreator", "readExcel", e);
                    }
                }
            }

            if (resultCode == RESULT_CODE) {
                setResult(RESULT_CODE);
                finish();
            }
        }
    }

    @Override
    public void onReadExcelResult(ExcelInfo excelInfo) {
        // An empty map means the sheet gave no rows, which is reported as a parse failure.
        if (excelInfo.infoMap.isEmpty()) {
            XToastUtils.error(R.string.str_excel_parse_fail);
            return;
        }

        // Rows still in this map after the loop are the unmatched ones; it is the sheet's own map,
        // changed in place.
        Map<String, String> dangerMap = excelInfo.infoMap;

        XToastUtils.success(R.string.str_excel_parse_suc);

        for (Map.Entry<String, String> entry : dangerMap.entrySet()) {
            LogUtil.logE("RetrofitCreator", "key:" + entry.getKey() + ",value:" + entry.getValue());
        }
        mNormalMap.clear();
        showLoading();
        // Example: sheet {"S1":"4","S2":"-1","S9":"2"} with goods serials S1 and S2 ends with
        // mNormalMap {S1:4} and the sheet map {S2:-1, S9:2}, so the leftover screen opens.
        for (GoodsOBJ goodsOBJ : mGoodLists) {
            String key;
            // Source 1 means the sheet is keyed by goods serial; any other source uses goods id.
            if (excelInfo.source == 1) {
                key = goodsOBJ.goods_serial;
            } else {
                key = goodsOBJ.goods_id;
            }
            if (TextUtils.isEmpty(key)) {
                continue;
            }

            String value = dangerMap.get(key);
            if (value != null) {
                // A non-numeric or blank cell stays unmatched. Only values above -1 count
                // as valid, so for example "0" is kept and "-1" stays unmatched.
                float data;
                try {
                    data = Float.parseFloat(value);
                } catch (NumberFormatException e) {
                    continue;
                }
                if (data > -1) {
                    dangerMap.remove(key);
                    mNormalMap.put(key, value);
                }
            }
        }

        // The sheet info now holds only matched rows and is shared with StockCheckActivity through
        // its static field.
        excelInfo.infoMap = mNormalMap;
        StockCheckActivity.S_EXCEL_INFO = excelInfo;

        hideLoading();

        // No leftovers means every row matched a good with a valid quantity, so the result goes
        // straight back.
        if (dangerMap.isEmpty()) {
            setResult(RESULT_CODE);
            finish();
        } else {
            // The previous leftover map is emptied before the static field is pointed at the new
            // one.
            StockAbortActivity.S_ABORT_MAP.clear();
            StockAbortActivity.S_ABORT_MAP = dangerMap;
            StockAbortActivity.startActionForResult(this);
        }
    }

    @Override
    public void onGoodSuccess(List<GoodsOBJ> goodsOBJS) {
        // Replaces the list rather than appending to it, so a repeated request does not duplicate
        // goods.
        mGoodLists.clear();
        mGoodLists.addAll(goodsOBJS);
        // Finishes an upload click that arrived before the list was loaded.
        if (mIsUpload) {
            uploadExcel();
        }
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_stock_export;
    }

    @Override
    public StockExportPresenter initPresenter() {
        return new StockExportPresenter(getContext(), this
                , new StockExportModel());
    }


}
