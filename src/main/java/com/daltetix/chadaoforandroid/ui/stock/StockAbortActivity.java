/*
 * Lists goods flagged with a stock problem, taken from the static S_ABORT_MAP of goods id to
 * stock. The user can either go back or ignore the problem. initData closes the page at once when
 * the map is empty; otherwise it turns each entry into a StockAbortBean in the map's insertion
 * order and shows them. Back finishes with the default result, while ignore finishes with result
 * code 19, so the caller can tell the two apart. The page makes no requests and has no presenter.
 */
package com.daltetix.chadaoforandroid.ui.stock;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.StockAbortAdapter;
import com.daltetix.chadaoforandroid.bean.StockAbortBean;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 库存异常商品页面
 */
public class StockAbortActivity extends BaseAdapterActivity<StockAbortBean,
        BasePresenter, StockAbortAdapter> {
    /*异常商品：商品id -> 库存*/
    public static Map<String, String> S_ABORT_MAP = new LinkedHashMap<>();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_change_back)
    TextView tvChangeBack;
    @BindView(R.id.tv_ignore_err)
    TextView tvIgnoreErr;
    private List<StockAbortBean> mGoods = new ArrayList<>();

    @Override
    public Object layoutContain() {
        return R.layout.activity_stock_abort;
    }

    @Override
    protected void initView() {
    }

    @Override
    public BasePresenter initPresenter() {
        // Nothing here talks to a presenter, so none is created.
        return null;
    }

    @Override
    protected void innerClickListener() {
        tvChangeBack.setOnClickListener(this);
        tvIgnoreErr.setOnClickListener(this);
    }

    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            case R.id.tv_change_back:
                finish();
                break;
            case R.id.tv_ignore_err:
                // Result 19, carrying no data, is how the caller learns the user chose to ignore
                // the problem.
                setResult(19);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        // With nothing to list, the page closes before any adapter is set up.
        if (S_ABORT_MAP.isEmpty()) {
            finish();
            return;
        }
        // Cleared first so a second initData does not list the goods twice.
        mGoods.clear();
        for (Map.Entry<String, String> entry : S_ABORT_MAP.entrySet()) {
            StockAbortBean stockAbortBean = new StockAbortBean();
            stockAbortBean.goodId = entry.getKey();
            stockAbortBean.goodStock = entry.getValue();
            mGoods.add(stockAbortBean);
        }
        parseAdapter(mGoods, recyclerView, false);
    }

    @Override
    protected StockAbortAdapter initAdapter(List<StockAbortBean> datas) {
        StockAbortAdapter stockAbortAdapter = new StockAbortAdapter(datas, recyclerView);
        return stockAbortAdapter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 启动库存异常商品页面
     *
     * @param activity 上下文
     */
    public static void startActionForResult(Activity activity) {

        // Request code 18 is what the caller matches against result 19.
        ActivityCompat.startActivityForResult(activity,
                new Intent(activity, StockAbortActivity.class),
                18, null);

    }

    @Override
    protected int getActTitle() {
        return R.string.str_good_err;
    }
}
