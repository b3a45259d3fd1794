/*
 * Shows the stores for the id in the "id" extra and lets the user pick one to return. initData
 * reads that id and asks the presenter for the stores, which arrive in onStoreInfoSuccess and fill
 * the list. Taps move a single isChoose flag between rows, tracked by lastPos. The confirm button
 * sends the chosen StoreAllBean and the id back with result code 2, then finishes.
 */
package com.daltetix.chadaoforandroid.ui.stock;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.StoreAllBean;
import com.daltetix.chadaoforandroid.model.main.stock.ShopSearchResultModel;
import com.daltetix.chadaoforandroid.presenter.main.stock.ShopSearchResultPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.main.stock.IShopSearchResultView;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

import java.util.List;

public class ShopSearchResultActivity extends BaseAdapterActivity<StoreAllBean, ShopSearchResultPresenter, ShopSearchResultActivity.StoreAdapter> implements IShopSearchResultView {
    public static final String STORE_INFO = "store_info";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvAddCompanyPer)
    SuperButton tvAddCompanyPer;
    /**
     * Id from the launching intent; it is sent with the store request and echoed back in the
     * result.
     */
    private String cId;
    /**
     * 上一个条目
     */
    private int lastPos = -1;

    @Override
    public Object layoutContain() {
        return R.layout.activity_store_result;
    }

    @Override
    public ShopSearchResultPresenter initPresenter() {
        return new ShopSearchResultPresenter(getContext(), this
                , new ShopSearchResultModel());
    }

    @Override
    protected int getActTitle() {
        return R.string.str_new_allot_title;
    }

    @Override
    protected void initView() { }

    @Override
    protected StoreAdapter initAdapter(List<StoreAllBean> datas) {
        StoreAdapter adapter = new StoreAdapter(datas, recyclerView);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            StoreAllBean item = (StoreAllBean) baseQuickAdapter.getItem(position);
            // Single selection: tapping row 3 then row 5 marks 5, clears 3 and refreshes both
            // rows, leaving lastPos at 5. Tapping the chosen row again changes nothing, so a
            // choice can be moved but not removed.
            if (lastPos != position && null != item) {
                item.isChoose = true;
                baseQuickAdapter.notifyItemChanged(position);
                if (lastPos >= 0) {
                    StoreAllBean lastItem = (StoreAllBean) baseQuickAdapter.getItem(lastPos);
                    lastItem.isChoose = false;
                    baseQuickAdapter.notifyItemChanged(lastPos);
                }
                lastPos = position;
            }
        });
        return adapter;
    }

    @Override
    protected void initData() {
        parseIntent();
        sendNet();
    }

    private void parseIntent() {
        Intent intent = getIntent();
        cId = intent.getStringExtra("id");
    }

    private void sendNet() {
        presenter.sendNet(getNetTag(STORE_INFO), cId);
    }

    @Override
    protected void innerClickListener() {
        tvAddCompanyPer.setOnClickListener(this);
    }

    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            case R.id.tvAddCompanyPer:
                confirmStore();
                break;
            default:
                break;
        }
    }

    private void confirmStore() {
        // -1 means no row has been tapped yet.
        if (lastPos < 0) {
            XToastUtils.error("请选择店铺！");
            return;
        }
        // Guards against lastPos pointing past the current list size; when it fails the screen
        // simply stays open with no message.
        if (null != getAdapter() && lastPos < getAdapter().getData().size()) {
            StoreAllBean storeAllBean = getAdapter().getItem(lastPos);

            Intent intent = new Intent();
            // The caller reads the bean under STORE_INFO and the id under "id"; ShopSearchActivity
            // forwards this intent as it is.
            intent.putExtra(STORE_INFO, storeAllBean);
            intent.putExtra("id", cId);
            /*回传店铺信息*/
            setResult(2, intent);
            finish();
        }
    }

    public static void startActionForResult(AppCompatActivity appCompatActivity, String id) {
        // Request code 1 is the one ShopSearchActivity.onActivityResult checks together with
        // result code 2.
        ActivityCompat.startActivityForResult(appCompatActivity, new Intent(appCompatActivity,
                ShopSearchResultActivity.class).putExtra("id", id),
                1, null);
    }

    @Override
    public void onStoreInfoSuccess(List<StoreAllBean> validShops) {
        parseAdapter(validShops, recyclerView);
    }

    public final class StoreAdapter extends BaseTeaAdapter<StoreAllBean> {

        public StoreAdapter(List<StoreAllBean> data, RecyclerView recyclerView) {
            super(R.layout.item_store_list, data, recyclerView, false);
        }

        @Override
        protected void initLoadModule(boolean more) {
            setLoadModule(more, false, false);
        }

        @Override
        protected void convert(BaseViewHolder helper, StoreAllBean item) {
            // The checkbox is set from isChoose on every bind, so rows refreshed by
            // notifyItemChanged show the current choice.
            helper.setText(R.id.tvChooseStoreName, item.shop_name);
            AppCompatCheckBox checkBox = helper.getView(R.id.cbChooseStoreName);
            checkBox.setChecked(item.isChoose);
        }
    }
}
