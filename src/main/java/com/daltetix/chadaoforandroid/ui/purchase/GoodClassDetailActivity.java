/*
 * Shows one goods category as a header of sub-category chips above a paged list of goods.
 * parseIntent reads the title and gcId. initView inflates the header, and initAdapter attaches it
 * to the adapter. sendNetClass requests the sub-categories, and onGoodClassSuccess fills the
 * chips. onGoodSuccess records hasMore and passes goods_list to parseAdapter, and load-more calls
 * sendNet for curPage. Tapping a row opens GoodDetailActivity. Tapping the cart icon opens a
 * PurchaseGoodDetailPopup that is kept for reuse and released in onDestroy.
 */
package com.daltetix.chadaoforandroid.ui.purchase;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.PurchaseGoodAdapter;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.PurchaseClassGoodBean;
import com.daltetix.chadaoforandroid.bean.PurchaseClassGoodGroomBean;
import com.daltetix.chadaoforandroid.bean.PurchaseGoodClassBean;
import com.daltetix.chadaoforandroid.model.purchase.GoodClassDetailModel;
import com.daltetix.chadaoforandroid.popup.PurchaseGoodDetailPopup;
import com.daltetix.chadaoforandroid.presenter.purchase.GoodClassDetailPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.view.purchase.IGoodClassDetailView;
import com.daltetix.chadaoforandroid.widget.flow.FlowLayout;

import java.util.List;

/**
 * 商品 分类 详情
 */
public class GoodClassDetailActivity extends BaseAdapterActivity<PurchaseClassGoodGroomBean, GoodClassDetailPresenter, PurchaseGoodAdapter> implements IGoodClassDetailView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private String gcId;
    /**
     * Built once in initView; initAdapter adds it as the list header only if it already exists.
     */
    private View headView;
    private FlowLayout flowGoodClass;
    /**
     * Created on the first cart tap and reused for every later item; onDestroy releases it.
     */
    private PurchaseGoodDetailPopup goodCartPopup;

    @Override
    public Object layoutContain() {
        return R.layout.activity_good_class;
    }

    @Override
    protected void initView() {
        initHeadView();
    }

    private void initHeadView() {
        // Passing recyclerView with attach set to false gives the header proper layout params
        // without adding it; the adapter adds it as a header later.
        headView = LayoutInflater.from(getContext()).inflate(R.layout.head_good_class, recyclerView, false);
        flowGoodClass = headView.findViewById(R.id.flowGoodClass);
    }

    @Override
    protected PurchaseGoodAdapter initAdapter(List<PurchaseClassGoodGroomBean> dataSource) {
        PurchaseGoodAdapter adapter = new PurchaseGoodAdapter(dataSource, recyclerView);
        adapter.addChildClickViewIds(R.id.ivAdapterPurchaseGoodAddShopCar);
        // Only the cart icon is registered as a child-click view, so this listener handles cart
        // taps alone.
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            PurchaseClassGoodGroomBean item = (PurchaseClassGoodGroomBean) baseQuickAdapter.getItem(i);
            if (item == null) {
                return;
            }

            initPopup(item);
        });
        // Each load-more event calls sendNet, which asks for page curPage under the "good" tag.
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::sendNet);

        if (headView != null) {
            adapter.addHeaderView(headView);
            // Keeps the category header visible even when the goods list is empty.
            adapter.setHeaderWithEmptyEnable(true);
        }

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            PurchaseClassGoodGroomBean item = (PurchaseClassGoodGroomBean) adapter1.getItem(position);
            if (item == null) {
                return;
            }

            // goods_image travels to the detail screen as the "extra" extra, where its cart popup
            // shows it.
            GoodDetailActivity.startAction(getContext(), item.goods_id, item.goods_image);
        });

        return adapter;
    }

    private void initPopup(PurchaseClassGoodGroomBean item) {
        if (goodCartPopup == null) {
            goodCartPopup = new PurchaseGoodDetailPopup(getContext());
        }

        // The image is set before sendGoodInfo requests the item by goods_commonid, so the popup
        // shows the current item's picture.
        goodCartPopup.setImageUrl(item.goods_image);
        goodCartPopup.sendGoodInfo(item.goods_commonid);
    }

    @Override
    protected void initData() {
        parseIntent();
        // The class header is requested here, and the model follows it with the first goods
        // page. Later pages are fetched by load-more.
        sendNetClass();
    }

    private void sendNetClass() {
        // The "class" and "good" net tags keep the category request and the goods requests apart.
        presenter.sendNetGetClassInfo(getNetTag("class"), gcId);
    }

    private void sendNet() {
        // isRefresh is cleared before every goods page requested from this screen.
        isRefresh = false;
        presenter.sendNetGoods(getNetTag("good"), gcId, curPage, false);
    }

    @Override
    protected void initClick(View view) {

    }

    @Override
    public void onGoodClassSuccess(List<PurchaseGoodClassBean> datas) {
        initHeadViewPageInfo(datas);
    }

    private void initHeadViewPageInfo(List<PurchaseGoodClassBean> datas) {
        // Null when the header was never inflated; the sub-categories are then ignored.
        if (flowGoodClass == null) {
            return;
        }

        // A null or empty list only makes the flow visible and leaves whatever chips it already
        // holds.
        if (datas == null || datas.size() == 0) {
            flowGoodClass.setVisibility(View.VISIBLE);
        } else {
            setFlowClass(datas);
        }
    }

    private void setFlowClass(List<PurchaseGoodClassBean> datas) {
        flowGoodClass.removeAllViews();

        for (int i = 0; i < datas.size(); i++) {
            TextView itemView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_gray_range, flowGoodClass, false);
            itemView.setText(datas.get(i).gc_name);

            itemView.setOnClickListener(v -> {
                for (int j = 0; j < datas.size(); j++) {
                    // The tapped chip is matched by its trimmed text against every gc_name, and
                    // each matching entry starts its own PurchaseGoodListActivity with that gc_id.
                    if (TextUtils.equals(itemView.getText().toString().trim(), datas.get(j).gc_name)) {
                        PurchaseGoodListActivity.startAction(getContext(), "", datas.get(j).gc_id, "");
                    }
                }
            });

            // Inserting at index i keeps the chips in the order of the response.
            flowGoodClass.addView(itemView, i);
        }
    }

    @Override
    public void onGoodSuccess(CommonResponse<PurchaseClassGoodBean> response) {
        // hasMore is stored before parseAdapter runs, so the adapter update sees the current
        // value.
        hasMore = response.hasmore;
        parseAdapter(response.datas.goods_list, recyclerView);
    }

    @Override
    public GoodClassDetailPresenter initPresenter() {
        return new GoodClassDetailPresenter(getContext(), this, new GoodClassDetailModel());
    }

    private void parseIntent() {
        Intent intent = getIntent();
        // The keys "extra" and "id" match those written by startAction.
        String title = intent.getStringExtra("extra");
        gcId = intent.getStringExtra("id");

        setActTitle(title);
    }

    @Override
    protected void onDestroy() {
        if (goodCartPopup != null) {
            // The popup is released before the activity's own teardown in super.onDestroy.
            goodCartPopup.onDestroy();
        }

        super.onDestroy();
    }

    public static void startAction(Context context, String title, String id) {
        ActivityCompat.startActivity(context, new Intent(context, GoodClassDetailActivity.class)
                .putExtra("extra", title)
                .putExtra("id", id), null);
    }
}
