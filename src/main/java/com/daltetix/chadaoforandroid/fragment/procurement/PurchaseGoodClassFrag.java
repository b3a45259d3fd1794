/*
 * Shows a purchase category screen with two panes: a list of top-level goods classes on the left,
 * and a list of stores for the chosen class on the right, headed by subclass chips and a link into
 * that class's channel. The first request goes out with an empty class id. Its reply fills the
 * left pane and selects the first class. After that, each pick on the left sets gcId and gcName,
 * rebuilds the chips and requests again. Every reply re-parses the store list, and the header is
 * attached only if onBindView has already inflated it when the adapter is built.
 */
package com.daltetix.chadaoforandroid.fragment.procurement;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.adapter.PurchaseClassAdapter;
import com.daltetix.chadaoforandroid.bean.ClassifyBean;
import com.daltetix.chadaoforandroid.bean.ClassifyListBean;
import com.daltetix.chadaoforandroid.bean.StoreClassifyBean;
import com.daltetix.chadaoforandroid.fragment.base.BaseAdapterFragment;
import com.daltetix.chadaoforandroid.fragment.base.RecyclerViewInit;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.frag.purchase.PurchaseGoodClassModel;
import com.daltetix.chadaoforandroid.presenter.frag.purchase.PurchaseGoodClassPresenter;
import com.daltetix.chadaoforandroid.ui.procurement.ProcurementIndexActivity;
import com.daltetix.chadaoforandroid.ui.purchase.GoodClassDetailActivity;
import com.daltetix.chadaoforandroid.ui.purchase.PurchaseGoodListActivity;
import com.daltetix.chadaoforandroid.ui.purchase.PurchaseGoodSearchActivity;
import com.daltetix.chadaoforandroid.ui.purchase.SupplierDetailActivity;
import com.daltetix.chadaoforandroid.utils.StatusBarUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.view.frag.purchase.IPurchaseGoodClassView;
import com.daltetix.chadaoforandroid.widget.flow.FlowLayout;

import java.util.List;

public class PurchaseGoodClassFrag extends BaseAdapterFragment<StoreClassifyBean, PurchaseGoodClassFrag.GoodClassAdapter, PurchaseGoodClassPresenter> implements IPurchaseGoodClassView {

    /**
     * Id and name of the selected top-level class; both stay empty until a reply picks one, and an
     * empty id is what makes a reply set up the left pane.
     */
    private String gcId = "";
    private String gcName = "";

    public static Fragment getInstance() {
        return new PurchaseGoodClassFrag();
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llStatus)
    LinearLayout llStatus;
    @BindView(R.id.tvSearch)
    AppCompatTextView tvSearch;

    @Override
    protected GoodClassAdapter initAdapter(List<StoreClassifyBean> dataList) {
        GoodClassAdapter classAdapter = new GoodClassAdapter(dataList, recyclerView);
        // Headers are cleared first so that rebuilding the adapter never adds the header twice;
        // the header is attached only when initHeadView has already inflated it.
        classAdapter.removeAllHeaderView();
        if (headView != null) {
            classAdapter.addHeaderView(headView);
        }
        // Keeps the header, with its chips and channel link, on screen when the store list is
        // empty and the empty view shows.
        classAdapter.setHeaderWithEmptyEnable(true);
        classAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Each row opens that store's supplier page, using its store_id.
            StoreClassifyBean classifyBean = (StoreClassifyBean) adapter.getItem(position);
            SupplierDetailActivity.startAction(getProxyActivity(), classifyBean.store_id);
        });
        return classAdapter;
    }

    @Override
    public Object setLayout() {
        return R.layout.frag_good_class_layout;
    }

    @BindView(R.id.lvPurchaseClass)
    ListView lvPurchaseClass;
    /**
     * Left-pane adapter, created once from the first non-empty class list and reused afterwards;
     * it is null until then, which the left click handler checks.
     */
    private PurchaseClassAdapter leftAdapter;
    private View headView;
    private FlowLayout flowClassify;
    private TextView tvFragGoTeaChannel;

    @Override
    public void onBindView(Bundle savedInstanceState, Unbinder unbinder) {
        StatusBarUtil.setStatusBar((Activity) getProxyActivity(), llStatus);
        initHeadView();
    }

    private void initHeadView() {
        // Inflated against recyclerView without attaching, so the adapter can add it as its
        // header.
        headView = LayoutInflater.from(getProxyActivity())
                .inflate(R.layout.head_purchase_good_class, recyclerView, false);
        tvFragGoTeaChannel = headView.findViewById(R.id.tvFragGoTeaChannel);
        flowClassify = headView.findViewById(R.id.flowClassify);
        // Clicks on the channel link go to initClick, with the fragment itself as the listener.
        tvFragGoTeaChannel.setOnClickListener(this);
    }

    @Override
    protected PurchaseGoodClassPresenter initPresenter() {
        return new PurchaseGoodClassPresenter(getContext(), this, new PurchaseGoodClassModel());
    }

    @Override
    protected void initData() {
        sendNet();
    }

    private void sendNet() {
        // With an empty gcId this is the first load; otherwise it reloads the stores for the
        // selected class.
        presenter.sendNet(getNetTag("good_class"), gcId);
    }

    @Override
    public void onPageInfoSuccess(ClassifyBean classifyBeanList) {
        List<ClassifyListBean> classifyBeans = classifyBeanList.class_list;
        // Only a reply that arrives while no class is chosen sets up the left pane; later replies
        // update just the store list. If the class list comes back empty, gcId stays empty and the
        // next reply tries again.
        if (Utils.isEmpty(gcId)) {
            initIndexPageInfo(classifyBeans);
        }
        parseAdapter(classifyBeanList.store_list, recyclerView);
        // The name filled in comes from the selection just made above or from the last left click;
        // it is empty if no class has been chosen yet.
        tvFragGoTeaChannel.setText(String.format("进入%s频道", gcName));
    }

    private void initIndexPageInfo(List<ClassifyListBean> classifyBeans) {
        if (classifyBeans == null || classifyBeans.size() < 1) {
            return;
        }
        if (leftAdapter == null) {
            leftAdapter = new PurchaseClassAdapter(getProxyActivity(), classifyBeans);
        }
        // The first class becomes the selection, so its subclasses fill the chips and the channel
        // link uses its name and id.
        gcId = classifyBeans.get(0).gc_id;
        gcName = classifyBeans.get(0).gc_name;
        lvPurchaseClass.setAdapter(leftAdapter);
        initFlowData(classifyBeans.get(0).child);
    }

    private void initFlowData(List<ClassifyListBean.ChildClassifyBean> childClassifyBeans) {
        if (flowClassify == null) {
            return;
        }
        // Old chips are removed first, so switching classes never leaves the previous class's
        // chips behind.
        flowClassify.removeAllViews();
        if (childClassifyBeans == null || childClassifyBeans.size() == 0) {
            flowClassify.setVisibility(View.GONE);
        } else {
            flowClassify.setVisibility(View.VISIBLE);
            for (int i = 0; i < childClassifyBeans.size(); i++) {
                TextView textView = (TextView) LayoutInflater.from(getProxyActivity())
                        .inflate(R.layout.item_gray_range, flowClassify, false);
                textView.setText(childClassifyBeans.get(i).gc_name);
                // The handler matches the chip's trimmed text against every child name instead of
                // using the loop index. Each child whose name equals that text opens a goods list
                // by its gc_id, so two children with the same name open two lists, and a name with
                // outer spaces never matches.
                textView.setOnClickListener(v -> {
                    for (int j = 0; j < childClassifyBeans.size(); j++) {
                        if (TextUtils.equals(textView.getText().toString().trim(), childClassifyBeans.get(j).gc_name)) {
                            PurchaseGoodListActivity.startAction(getContext(), "", childClassifyBeans.get(j).gc_id, "");
                        }
                    }
                });
                flowClassify.addView(textView, i);
            }
        }
    }

    @Override
    protected void innerListener() {
        tvSearch.setOnClickListener(this);
        lvPurchaseClass.setOnItemClickListener((parent, view, position, id) -> {
            if (leftAdapter == null) {
                return;
            }
            // Picking a class stores its id and name, redraws the chips from its children, updates
            // the left adapter for that position and fetches that class's stores.
            List<ClassifyListBean> classifyListBeans = leftAdapter.getData();
            ClassifyListBean listBean = classifyListBeans.get(position);
            gcId = listBean.gc_id;
            gcName = listBean.gc_name;
            initFlowData(classifyListBeans.get(position).child);
            leftAdapter.notifyData(position);
            // gcId is non-empty now, so the reply to this request will not set up the left pane
            // again.
            sendNet();
        });
    }

    /**
     * 返回后重新设置首页栏状态
     */
    @Override
    protected void backFrag() {
        ((ProcurementIndexActivity) getProxyActivity()).changeHomeState();
    }

    @Override
    protected void initClick(View v) {
        // Both registered ids land here: the header's channel link opens the class detail with the
        // current name and id, and the search bar opens the search screen.
        switch (v.getId()) {
            case R.id.tvFragGoTeaChannel:
                GoodClassDetailActivity.startAction(getProxyActivity(), gcName, gcId);
                break;
            case R.id.tvSearch:
                PurchaseGoodSearchActivity.startAction(getProxyActivity(), 0, 0);
                break;
            default:
                break;
        }
    }

    @Override
    protected RecyclerViewInit getRecyclerViewInitClient() {
        return null;
    }

    /**
     * Rows use the store layout; convert fills each one with the store avatar, loaded through
     * GlideUtil, and the store name.
     */
    public static final class GoodClassAdapter extends BaseTeaAdapter<StoreClassifyBean> {
        public GoodClassAdapter(List<StoreClassifyBean> data, RecyclerView recyclerView) {
            super(R.layout.item_purchase_store_class, data, recyclerView, false);
        }

        @Override
        protected void initLoadModule(boolean enable) {
            setLoadModule(enable, false, false);
        }

        @Override
        protected void convert(BaseViewHolder helper, StoreClassifyBean item) {
            GlideUtil.glideDefaultLoader(getContext(), item.store_avatar, false, helper.getView(R.id.ivAdapterClassifyStorePic));
            helper.setText(R.id.tvAdapterClassifyStoreName, item.store_name);
        }
    }
}
