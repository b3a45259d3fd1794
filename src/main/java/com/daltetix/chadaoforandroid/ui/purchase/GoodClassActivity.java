/*
 * Shows a store's goods categories. parseIntent reads the store id and title from the launch
 * intent, and sendNet asks the presenter for the category list with that id. onSupplierSuccess
 * hands the returned list and recyclerView to the base class's parseAdapter, and initAdapter
 * builds the SupplierClassAdapter. Each row shows a top-level category name above a flow of its
 * child categories. Tapping the name or any child opens SupplierGoodListActivity with that
 * category's stc_id.
 */
package com.daltetix.chadaoforandroid.ui.purchase;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.GoodClassChildrenBean;
import com.daltetix.chadaoforandroid.bean.GoodsClassListBean;
import com.daltetix.chadaoforandroid.model.purchase.GoodClassModel;
import com.daltetix.chadaoforandroid.presenter.purchase.GoodClassPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.view.purchase.IGoodClassView;
import com.daltetix.chadaoforandroid.widget.flow.FlowLayout;

import java.util.List;

/**
 * 商品 分类
 */
public class GoodClassActivity extends BaseAdapterActivity<GoodsClassListBean, GoodClassPresenter, GoodClassActivity.SupplierClassAdapter> implements IGoodClassView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Read from the "id" extra in parseIntent and passed unchanged to the presenter; it is null if
     * the extra was never put.
     */
    private String storeId;

    @Override
    public Object layoutContain() {
        return R.layout.activity_glass_layout;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected SupplierClassAdapter initAdapter(List<GoodsClassListBean> dataSource) {
        SupplierClassAdapter adapter = new SupplierClassAdapter(dataSource, recyclerView);
        // Only views registered here fire the item-child listener below, so a tap on the category
        // name reaches it; the child chips get their own listeners in setFlowLayout.
        adapter.addChildClickViewIds(R.id.tvAdapterGoodClassName);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            // The position refers to the top-level category of the row, so its stc_id is opened
            // with an empty third argument.
            GoodsClassListBean item = (GoodsClassListBean) baseQuickAdapter.getItem(i);
            SupplierGoodListActivity.startAction(getContext(), item.stc_id, "");
        });
        return adapter;
    }

    @Override
    protected void initData() {
        // parseIntent must run first so that storeId is set before sendNet reads it.
        parseIntent();
        sendNet();
    }

    private void parseIntent() {
        Intent intent = getIntent();
        storeId = intent.getStringExtra("id");

        // The screen title is the store name passed under "shop_name" by startAction.
        setActTitle(intent.getStringExtra("shop_name"));
    }

    private void sendNet() {
        presenter.sendNet(getNetTag(), storeId);
    }

    @Override
    protected void initClick(View view) {

    }

    @Override
    public void onSupplierSuccess(List<GoodsClassListBean> datas) {
        // Every successful response goes to the base class's parseAdapter together with the list
        // view that shows it.
        parseAdapter(datas, recyclerView);
    }

    @Override
    public GoodClassPresenter initPresenter() {
        return new GoodClassPresenter(getContext(), this, new GoodClassModel());
    }

    /**
     * The extra keys "id" and "shop_name" must match those read in parseIntent.
     */
    public static void startAction(Context context, String id, String shopName) {
        ActivityCompat.startActivity(context, new Intent(context, GoodClassActivity.class)
                .putExtra("id", id)
                .putExtra("shop_name", shopName), null);
    }

    /**
     * 供应商 Adapter
     */
    public static final class SupplierClassAdapter extends BaseTeaAdapter<GoodsClassListBean> {
        public SupplierClassAdapter(List<GoodsClassListBean> dts, RecyclerView content) {
            super(R.layout.item_supplier_class, dts, content, false);
        }

        @Override
        protected void initLoadModule(boolean isLoad) {
            setLoadModule(isLoad, false, false);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsClassListBean item) {
            // Rows are recycled, so every bind rebuilds the child flow from the current item
            // rather than reusing the old one.
            FlowLayout flowClass = helper.getView(R.id.flowClass);

            helper.setText(R.id.tvAdapterGoodClassName, item.stc_name);
            setFlowLayout(flowClass, item.children);
        }

        private void setFlowLayout(FlowLayout mFlow, List<GoodClassChildrenBean> childrenBeans) {
            // A recycled flow still holds the chips of the item it showed before; without this
            // call the chips of different rows would pile up.
            mFlow.removeAllViews();
            // With no child list the bottom padding is removed, so the row leaves no gap; an empty
            // but non-null list still gets the 6dp padding and shows no chips.
            if (childrenBeans == null) {
                mFlow.setPadding(0, 0, 0, 0);
                return;
            }
            mFlow.setPadding(0, 0, 0, SizeUtils.dp2px(6));
            // Two chips fit per line: the screen width minus three 6dp gaps, halved. For example,
            // a 1080px screen at density 3 gives (1080 - 3 * 18) / 2 = 513px per chip.
            int width = (Utils.getScreenWidth() - SizeUtils.dp2px(6) * 3) / 2;

            for (GoodClassChildrenBean bean : childrenBeans) {
                TextView itemView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_supplier_flow_layout, mFlow, false);
                itemView.setText(bean.stc_name);
                ViewGroup.LayoutParams params = itemView.getLayoutParams();
                params.width = width;
                itemView.setLayoutParams(params);
                // The debouncing listener ignores rapid repeat taps, so a double tap does not open
                // the goods list twice; each listener captures its own bean from the loop.
                itemView.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                    @Override
                    public void onDebouncingClick(View v) {
                        SupplierGoodListActivity.startAction(getContext(), bean.stc_id, "");
                    }
                });
                mFlow.addView(itemView);
            }
        }
    }
}
