/*
 * Lets the user view and change the stock alarm quantity. On start it asks the presenter for the
 * current value, reads datas.alarm from the JSON text in onStockNumSuccess and shows it after
 * NumberUtil.replaceZero. Tapping the toolbar's right text sends the trimmed input to the
 * presenter when Utils.checkDataNull accepts it, and a successful save shows a toast and closes
 * the screen.
 */
package com.daltetix.chadaoforandroid.ui.stock;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.model.main.stock.StockWarnModel;
import com.daltetix.chadaoforandroid.presenter.main.stock.StockWarnPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.main.stock.IStockWarnView;

import java.util.Objects;

/**
 * 库存警报
 */
public class StockWarnActivity extends BaseCreatorDialogActivity<StockWarnPresenter>
                implements IStockWarnView {

    @BindView(R.id.etStockGoodsWarning)
    AppCompatEditText etStockGoodsWarning;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        sendNet();
    }

    private void sendNet(){
        //获取库存警报数量
        presenter.sendNetGetStockNum(getNetTag());
    }

    @Override
    public void onStockNumSuccess(String stockNum) {
        // The response arrives as raw JSON text and is parsed here with fastjson instead of a
        // typed bean.
        String alarm = JSON.parseObject(stockNum)
                        .getJSONObject("datas").getString("alarm");

        etStockGoodsWarning.setText(NumberUtil.replaceZero(alarm));
    }

    @Override
    protected void clickTvRight() {
        // requireNonNull throws if the field returns no Editable; trimming turns input of only
        // spaces into an empty string.
        String stock = Objects.requireNonNull(etStockGoodsWarning.getText()).toString().trim();

        // The save request is sent only when checkDataNull returns true; the string resource
        // passed is the empty-input message.
        if (Utils.checkDataNull(stock, R.string.str_stock_warn_empty_error_text)){
            //保存
            presenter.sendNetSaveStockNum(getNetTag(), stock);
        }
    }

    /**
     * msg is not used; the toast shows the app's own save text before the screen closes.
     */
    @Override
    public void onSaveStockNumSuccess(String msg) {
        XToastUtils.success(R.string.str_save_suc);
        finish();
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_warn_stock;
    }

    @Override
    public StockWarnPresenter initPresenter() {
        return new StockWarnPresenter(getContext(), this, new StockWarnModel());
    }

    public static void startAction(Context context){
        Intent intent = new Intent(context, StockWarnActivity.class);
        ActivityCompat.startActivity(context, intent, null);
    }

    @Override
    protected int getActTitle() {
        return R.string.str_warn_stock_title;
    }

    @Override
    protected int getRightTitle() {
        return R.string.toolbar_right_text;
    }

    @Override
    protected void initClick(View v) {

    }
}
