/*
 * Builds the procurement home page as a paged, multi-type grid with pull-to-refresh, load-more, a
 * title bar that reacts to scrolling, and permission checks on navigation. A request starts in
 * initData or a refresh or load-more through sendNet into the presenter, and the reply arrives in
 * onPurchaseInfoSuccess. That method stores the rule state, keeps the section list and hands
 * parsePageInfo to a short thread pool. The parse flattens sections into one row per icon and per
 * good, then posts back to the RecyclerView to fill the adapter. The fields shopOrderGoods,
 * shopAuth and pendingState are written from the first page's rule and read by click handlers, the
 * auth dialog and the inner adapter's binding.
 */
package com.daltetix.chadaoforandroid.fragment.procurement;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaMultiItemAdapter;
import com.daltetix.chadaoforandroid.bean.AddShopGoodsListBean;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.PurchaseHomeBean;
import com.daltetix.chadaoforandroid.bean.PurchaseHomeDetailBean;
import com.daltetix.chadaoforandroid.bean.PurchaseHomeItemBean;
import com.daltetix.chadaoforandroid.bean.PurchaseRuleBean;
import com.daltetix.chadaoforandroid.dialog.IOSDialog;
import com.daltetix.chadaoforandroid.fragment.base.BaseAdapterFragment;
import com.daltetix.chadaoforandroid.fragment.base.RecyclerViewInit;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.frag.purchase.ProcurementIndexModel;
import com.daltetix.chadaoforandroid.popup.PurchaseGoodDetailPopup;
import com.daltetix.chadaoforandroid.presenter.frag.purchase.ProcurementIndexPresenter;
import com.daltetix.chadaoforandroid.thread.ThreadManager;
import com.daltetix.chadaoforandroid.ui.mine.entity.CompanyEntityActivity;
import com.daltetix.chadaoforandroid.ui.mine.entity.EntityFailActivity;
import com.daltetix.chadaoforandroid.ui.mine.entity.EntityIngActivity;
import com.daltetix.chadaoforandroid.ui.purchase.BrandActivity;
import com.daltetix.chadaoforandroid.ui.purchase.GoodClassDetailActivity;
import com.daltetix.chadaoforandroid.ui.purchase.GoodDetailActivity;
import com.daltetix.chadaoforandroid.ui.purchase.PurchaseGoodListActivity;
import com.daltetix.chadaoforandroid.ui.purchase.PurchaseGoodSearchActivity;
import com.daltetix.chadaoforandroid.ui.purchase.PurchaseMsgActivity;
import com.daltetix.chadaoforandroid.ui.purchase.SupplierActivity;
import com.daltetix.chadaoforandroid.ui.webview.CommonWebActivity;
import com.daltetix.chadaoforandroid.utils.StatusBarUtil;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.frag.purchase.IProcurementIndexView;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;
import com.daltetix.chadaoforandroid.widget.textview.marqueen.MarqueeFactory;
import com.daltetix.chadaoforandroid.widget.textview.marqueen.MarqueeView;
import com.daltetix.chadaoforandroid.widget.textview.marqueen.SimpleNoticeMF;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PurchaseHomeFragment
        extends BaseAdapterFragment<PurchaseHomeDetailBean, PurchaseHomeFragment.PurchaseAdapter, ProcurementIndexPresenter>
        implements IProcurementIndexView {
    @BindView(R.id.homeBack)
    AppCompatImageView homeBack;
    @BindView(R.id.homeMsg)
    AppCompatImageView homeMsg;
    @BindView(R.id.purchaseMainSearch)
    AppCompatTextView purchaseMainSearch;
    @BindView(R.id.homeTitleBarLayout)
    LinearLayout homeTitleBarLayout;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.floatRecyclerTop)
    FloatingActionButton floatRecyclerTop;

    @BindView(R.id.recyclerView)
    GlideStateRecyclerView recyclerView;

    /**
     * 订货状态，0禁止
     */
    private String shopOrderGoods;
    /**
     * 认证状态
     */
    private String shopAuth;
    /**
     * Pending certification state from the first page's rule; showAuthDialog routes on "0", "10"
     * and "11", and any other non-empty value goes to the company certification page.
     */
    private String pendingState;

    /**
     * distanceY is the running total of vertical scroll in pixels, reset to 0 when the refresh
     * header closes. img_distanceY is the icon-selection threshold: it stays 0 until the list
     * first scrolls past 20dp, then becomes 20dp.
     */
    private int distanceY = 0, img_distanceY = 0;
    /**
     * Created on first use, reused for every add-to-cart tap, and destroyed and cleared in
     * onDestroyView.
     */
    private PurchaseGoodDetailPopup goodCartPopup;

    /**
     * Section list from the latest response, written on the main thread and read by parsePageInfo
     * on a pool thread.
     */
    private List<PurchaseHomeDetailBean> indexOrderList;
    /**
     * Held in a field so the same instance that was submitted can be removed from ThreadManager in
     * onDestroyView.
     */
    private Runnable runnable = this::parsePageInfo;

    /**
     * While the pull-to-refresh header is already spinning, the base loading indicator is skipped
     * so only one progress display shows.
     */
    @Override
    public void showLoading() {
        if (!smartRefresh.isRefreshing()) {
            super.showLoading();
        }
    }

    /**
     * Also closes the refresh header; the null check covers a call that arrives when the refresh
     * view is not bound.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        if (smartRefresh != null && smartRefresh.isRefreshing()) {
            smartRefresh.finishRefresh();
        }
    }

    /**
     * Load-more calls sendNet(false), which keeps curPage, so the presenter requests the current
     * page. The add-to-cart button is registered as a child click so it does not trigger the row
     * click.
     */
    @Override
    protected PurchaseAdapter initAdapter(List<PurchaseHomeDetailBean> mDataBeanList) {
        PurchaseAdapter adapter = new PurchaseAdapter(mDataBeanList);
        BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
        Objects.requireNonNull(loadMoreModule);
        loadMoreModule.setOnLoadMoreListener(() -> sendNet(false));
        adapter.addChildClickViewIds(R.id.ivAdapterPurchaseGoodAddShopCar);
        adapter.setOnItemChildClickListener((adapter1, view, i) -> {
            int id = view.getId();
            switch (id) {
                case R.id.ivAdapterPurchaseGoodAddShopCar:
                    PurchaseHomeDetailBean detailBean = (PurchaseHomeDetailBean) adapter1.getItem(i);
                    // Goods rows always carry exactly one item because parsePageInfo splits each
                    // GoodsList section into single-item rows, so index 0 is the tapped good.
                    PurchaseHomeItemBean itemBean = detailBean.itemContentList.get(0);
                    sendNetGoodDetail(itemBean);
                    break;
                default:
                    break;
            }
        });
        return adapter;
    }

    /**
     * 添加购物车
     */
    private void sendNetGoodDetail(PurchaseHomeItemBean itemBean) {
        if (itemBean == null) {
            return;
        }
        initPopup(itemBean);
    }

    /**
     * The popup is built once for the host activity; each call sets the image first, then asks for
     * the goods info by goods_commonid.
     */
    private void initPopup(PurchaseHomeItemBean itemBean) {
        if (goodCartPopup == null) {
            goodCartPopup = new PurchaseGoodDetailPopup(getProxyActivity());
        }
        goodCartPopup.setImageUrl(itemBean.goods_image);
        goodCartPopup.sendGoodInfo(itemBean.goods_commonid);
    }

    @Override
    public Object setLayout() {
        return R.layout.layout_purchase_index_frag;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, Unbinder unbinder) {
        //设置状态栏
        StatusBarUtil.setStatusBar((Activity) getProxyActivity(), homeTitleBarLayout);
    }

    @Override
    public void onDestroyView() {
        if (smartRefresh.isRefreshing()) {
            smartRefresh.finishRefresh();
        }

        if (runnable != null) {
            ThreadManager.getInstance().removeShortExecute(runnable);
        }

        if (goodCartPopup != null) {
            goodCartPopup.onDestroy();
            goodCartPopup = null;
        }

        super.onDestroyView();
    }

    @Override
    protected void initData() {
        sendNet(true);
    }

    /**
     * Stores isRefresh in the shared field because parsePageInfo reads it later to decide whether
     * non-goods sections are kept. A refresh resets curPage to 1, and a load-more sends whatever
     * curPage currently holds.
     */
    private void sendNet(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (this.isRefresh) {
            curPage = 1;
        }
        presenter.sendNet(getNetTag(), curPage, this.isRefresh);
    }

    /**
     * 抽出解析模块为单独线程
     */
    @Override
    public void onPurchaseInfoSuccess(CommonResponse<PurchaseHomeBean> commonRes) {
        hasMore = commonRes.hasmore;
        PurchaseHomeBean homeBean = commonRes.datas;
        //第一页判断认证状态和预约订货
        if (curPage == 1) {
            PurchaseRuleBean ruleBean = homeBean.rule;
            if (ruleBean == null) {
                return;
            }
            //预约订货，认证状态
            pendingState = ruleBean.c_pending_state;
            shopAuth = ruleBean.shop_auth;
            shopOrderGoods = ruleBean.shop_order_goods;
            // The callback is optional; when none is set the state change is simply not reported.
            if (TextUtils.equals("0", shopOrderGoods)) {
                if (callback != null) {
                    callback.onMainPageStateChange(true);
                }
            } else {
                if (callback != null) {
                    callback.onMainPageStateChange(false);
                }
            }
            showAuthDialog();
        }
        indexOrderList = homeBean.index_order;

        // The same runnable instance is submitted every time, which lets onDestroyView cancel it
        // by reference.
        ThreadManager.getInstance().startShortThreadPool(runnable);
    }

    /**
     * Synchronized so two overlapping responses are parsed one after another. Every GoodsList and
     * iconList section is split into one row per item. For example, a GoodsList of 3 goods and an
     * iconList of 5 icons become 8 rows, each holding one item, while sections such as banners
     * stay whole. A null list returns without touching the adapter.
     */
    private synchronized void parsePageInfo() {
        if (indexOrderList == null) {
            return;
        }
        List<PurchaseHomeDetailBean> mDataBeanList = new ArrayList<>();
        for (int i = 0; i < indexOrderList.size(); i++) {
            PurchaseHomeDetailBean detailBean = indexOrderList.get(i);
            // Non-goods sections are kept only on a refresh, so on load-more pages only goods rows
            // are appended and the header sections are not repeated.
            if (!TextUtils.equals("GoodsList", detailBean.itemType)) {
                //只添加第一页
                if (isRefresh) {
                    if (TextUtils.equals("iconList", detailBean.itemType)) {
                        for (int k = 0; k < detailBean.itemContentList.size(); k++) {
                            PurchaseHomeDetailBean bean = new PurchaseHomeDetailBean();
                            bean.itemType = "iconList";
                            bean.module = "iconList";
                            List<PurchaseHomeItemBean> itemContentList = new ArrayList<>();
                            itemContentList.add(detailBean.itemContentList.get(k));
                            bean.itemContentList = itemContentList;
                            mDataBeanList.add(bean);
                        }
                    } else {
                        mDataBeanList.add(detailBean);
                    }
                }
            } else {
                // Each good becomes its own row so the grid can lay goods out side by side and the
                // adapter can read index 0.
                for (int k = 0; k < detailBean.itemContentList.size(); k++) {
                    PurchaseHomeDetailBean bean = new PurchaseHomeDetailBean();
                    bean.itemType = "GoodsList";
                    bean.module = "GoodsList";
                    List<PurchaseHomeItemBean> itemContentList = new ArrayList<>();
                    itemContentList.add(detailBean.itemContentList.get(k));
                    bean.itemContentList = itemContentList;
                    mDataBeanList.add(bean);
                }
            }
        }
        // post moves the adapter update back to the main thread, since this method runs on a pool
        // thread.
        recyclerView.post(() -> parseAdapter(mDataBeanList, recyclerView));
    }

    /**
     * Shown only when shopAuth is "0". The dialog cannot be cancelled, and both buttons finish the
     * host activity, so an uncertified shop always leaves this page. The positive button first
     * opens a page by pendingState: "0" or an unknown value opens company certification, "10"
     * opens the in-progress page, "11" opens the failure page, and an empty state opens nothing.
     */
    private void showAuthDialog() {
        if (TextUtils.equals("0", shopAuth)) {
            new IOSDialog(getContext())
                    .builder()
                    .setTitle("您的公司未认证")
                    .setCancelable(false)
                    .setMsg("公司实体认证后才可以查看、订货")
                    .setPositiveButton("确定", view -> {
                        if (!StringUtils.isEmpty(pendingState)) {
                            if (TextUtils.equals("0", pendingState)) {
                                CompanyEntityActivity.startAction((AppCompatActivity) getProxyActivity(), pendingState);
                            } else if (TextUtils.equals("10", pendingState)) {
                                EntityIngActivity.startAction(getProxyActivity());
                            } else if (TextUtils.equals("11", pendingState)) {
                                EntityFailActivity.startAction(getProxyActivity(), pendingState);
                            } else {
                                CompanyEntityActivity.startAction((AppCompatActivity) getProxyActivity(), pendingState);
                            }
                        }
                        finishActivity();
                    })
                    .setNegativeButton("取消", view -> finishActivity())
                    .show();
        }
    }

    /**
     * Only finishes when the proxy activity really is an Activity; otherwise nothing happens.
     */
    private void finishActivity() {
        if (getProxyActivity() instanceof Activity) {
            ((Activity) getProxyActivity()).finish();
        }
    }

    @Override
    protected void innerListener() {
        homeMsg.setOnClickListener(this);
        homeBack.setOnClickListener(this);
        floatRecyclerTop.setOnClickListener(this);
        purchaseMainSearch.setOnClickListener(this);
        smartRefresh.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                if (homeTitleBarLayout == null) {
                    return;
                }
                if (percent > 0) {
                    if (homeTitleBarLayout.getAlpha() != 0f) {
                        homeTitleBarLayout.setAlpha(0f);
                    }
                } else {
                    if (homeTitleBarLayout.getAlpha() == 0f) {
                        homeTitleBarLayout.setAlpha(1f);
                        distanceY = 0;
                    }
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                sendNet(true);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scroll position is tracked by summing dy rather than asking the RecyclerView.
                // Past 20dp the bar fades in as white with alpha (distanceY*255)/100dp. At density
                // 3, 100dp is 300px, so distanceY 150 gives alpha 127. At or beyond 100dp that
                // colour is replaced with solid white.
                distanceY += dy;
                if (distanceY > SizeUtils.dp2px(20f)) {
                    homeTitleBarLayout.setBackgroundColor(Color.argb((distanceY * 255) / SizeUtils.dp2px(100f), 255, 255, 255));
                    img_distanceY = SizeUtils.dp2px(20f);
                    if (distanceY >= SizeUtils.dp2px(100f)) {
                        homeTitleBarLayout.setBackgroundColor(Color.WHITE);
                    }
                } else {
                    homeTitleBarLayout.setBackgroundColor(Color.TRANSPARENT);
                }

                // While img_distanceY is still 0, any downward scroll selects the back and message
                // icons. After the first pass beyond 20dp, the icons switch only around the 20dp
                // mark. The isSelected checks avoid repeating the same state change on every
                // scroll event.
                if (distanceY > img_distanceY) {
                    if (!homeBack.isSelected()) {
                        homeBack.setSelected(true);
                        homeMsg.setSelected(true);
                    }
                } else if (distanceY <= img_distanceY && homeBack.isSelected()) {
                    homeBack.setSelected(false);
                    homeMsg.setSelected(false);
                }

                //回到顶部按钮显示和隐藏
                if (distanceY > ScreenUtils.getScreenHeight()) {
                    floatRecyclerTop.show();
                } else {
                    floatRecyclerTop.hide();
                }
            }
        });
    }

    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            case R.id.homeBack:
                finishActivity();
                break;
            case R.id.homeMsg:
                goToNewPage(0);
                break;
            case R.id.purchaseMainSearch:
                goToNewPage(1);
                break;
            case R.id.floatRecyclerTop:
                recyclerView.smoothScrollToPosition(0);
                break;
            default:
                break;
        }
    }

    /**
     * A state of 0 opens the message page; any other value opens the search page with both extra
     * arguments set to 0.
     */
    private void goToNewPage(int state) {
        if (checkPurchaseGoodPer()) {
            if (state == 0) {
                PurchaseMsgActivity.startAction(getProxyActivity());
            } else {
                PurchaseGoodSearchActivity.startAction(getProxyActivity(), 0, 0);
            }
        }
    }

    /**
     * Only the value "0" denies access and shows an error toast. Any other value passes, including
     * null before the first page has loaded.
     */
    private boolean checkPurchaseGoodPer() {
        if (TextUtils.equals("0", shopOrderGoods)) {
            XToastUtils.error("您没有订货权限！");
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected ProcurementIndexPresenter initPresenter() {
        // The presenter gets the proxy activity, this fragment as the view, and a new model.
        return new ProcurementIndexPresenter(getProxyActivity(), this, new ProcurementIndexModel());
    }

    /**
     * Returns a new fragment on every call, with no arguments set.
     */
    public static Fragment getInstance() {
        return new PurchaseHomeFragment();
    }

    @Override
    protected RecyclerViewInit getRecyclerViewInitClient() {
        return null;
    }

    @Override
    public void onGoodInfoSuccess(AddShopGoodsListBean bean) {
    }

    /**
     * An inner, non-static class, so binding and click code read the fragment's shopOrderGoods and
     * call checkPurchaseGoodPer. Each int type is paired with a layout. Type 1115 has a layout but
     * no binding case in convert, so those rows show the raw layout.
     */
    public final class PurchaseAdapter
            extends BaseTeaMultiItemAdapter<PurchaseHomeDetailBean, BaseViewHolder>
            implements GridSpanSizeLookup {

        public PurchaseAdapter(List<PurchaseHomeDetailBean> mDataBeanList) {
            super(mDataBeanList, true, true, false);
            //设置跨度
            this.setGridSpanSizeLookup(this);
            addItemType(1111, R.layout.purchase_banner);
            addItemType(1113, R.layout.purchase_bulletin);
            addItemType(1112, R.layout.purchase_icon);
            addItemType(1114, R.layout.purchase_adv);
            addItemType(1115, R.layout.purchase_recommend);
            addItemType(1116, R.layout.purchase_goods_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, PurchaseHomeDetailBean item) {
            switch (item.getItemType()) {
                case 1111:
                    bindBanner(helper, item);
                    break;
                case 1112:
                    bindIconView(helper, item);
                    break;
                case 1113:
                    bindBulletin(helper, item);
                    break;
                case 1114:
                    bindAdvList(helper, item);
                    break;
                case 1116:
                    bindGoods(helper, item);
                    break;
                default:
                    break;
            }
        }

        /**
         * The banner adapter loads each page's image and routes taps by the item's type: "goods"
         * opens the detail page, "url" opens a web page, and "keyword" opens a filtered goods
         * list, all after the permission check. Other types do nothing. setData passes the
         * section's items with no tip texts.
         */
        private void bindBanner(BaseViewHolder helper, PurchaseHomeDetailBean item) {
            BGABanner bgaBanner = helper.getView(R.id.bannerPurchase);
            bgaBanner.setAdapter((BGABanner.Adapter<ImageView, PurchaseHomeItemBean>)
                    (banner, view, itemData, position) -> {
                        if (itemData == null) {
                            return;
                        }
                        GlideUtil.glideDefaultLoader(getContext(), itemData.image,false, view);
                        view.setOnClickListener(v -> {
                            if (checkPurchaseGoodPer()) {
                                switch (itemData.type) {
                                    case "goods":
                                        GoodDetailActivity.startAction(getProxyActivity(), itemData.data, "");
                                        break;
                                    case "url":
                                        CommonWebActivity.startAction(getProxyActivity(), itemData.data, "专题");
                                        break;
                                    case "keyword":
                                        PurchaseGoodListActivity.startAction(getContext(), "", "", itemData.data);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                    });
            bgaBanner.setData(item.itemContentList, null);
        }

        /**
         * A new notice factory is built on every bind, and each tapped notice opens its
         * article_url. Flipping starts only with more than one notice, so a single notice stays
         * still.
         */
        private void bindBulletin(BaseViewHolder helper, PurchaseHomeDetailBean item) {
            final MarqueeView marqueeView = helper.getView(R.id.home_view_switcher);
            MarqueeFactory simpleMF = new SimpleNoticeMF(getContext());
            marqueeView.setMarqueeFactory(simpleMF);
            simpleMF.setOnItemClickListener((view, holder) -> {
                //数据源
                PurchaseHomeItemBean itemBean = (PurchaseHomeItemBean) holder.getData();
                CommonWebActivity.startAction(getProxyActivity(), itemBean.article_url, "公告");
            });
            simpleMF.setData(item.itemContentList);
            if (item.itemContentList.size() > 1) {
                marqueeView.startFlipping();
            }
        }

        /**
         * Icon rows hold one item after flattening. The icon named "供应商" opens the supplier list;
         * every other name opens the category page for its gc_id.
         */
        private void bindIconView(BaseViewHolder helper, PurchaseHomeDetailBean item) {
            PurchaseHomeItemBean itemBean = item.itemContentList.get(0);
            ImageView imageView = helper.getView(R.id.civAdapterIcon);
            GlideUtil.glideDefaultLoader(getContext(), itemBean.image,false, imageView);
            helper.setText(R.id.tvAdapterIconName, itemBean.name);
            helper.itemView.setOnClickListener(v -> {
                if (checkPurchaseGoodPer()) {
                    if (TextUtils.equals("供应商", itemBean.name)) {
                        SupplierActivity.startAction(getProxyActivity(), "");
                    } else {
                        GoodClassDetailActivity.startAction(getProxyActivity(), itemBean.name, itemBean.gc_id);
                    }
                }
            });
        }

        /**
         * Every ad row opens the same brand page after the permission check; the item only
         * supplies the image.
         */
        private void bindAdvList(BaseViewHolder helper, PurchaseHomeDetailBean item) {
            PurchaseHomeItemBean itemBean = item.itemContentList.get(0);
            ImageView imageView = helper.getView(R.id.ivAdapterAdvList);
            GlideUtil.glideDefaultLoader(getContext(), itemBean.image,false, imageView);
            helper.itemView.setOnClickListener(v -> {
                if (checkPurchaseGoodPer()) {
                    BrandActivity.startAction(getProxyActivity());
                }
            });
        }

        /**
         * The price is hidden whenever ordering is "0", but it is still set as text. For an empty
         * address the text is hidden and also cleared, so a recycled holder does not keep an
         * earlier good's address. Tapping the row opens the goods detail page with its id and
         * image.
         */
        private void bindGoods(BaseViewHolder helper, PurchaseHomeDetailBean item) {
            PurchaseHomeItemBean itemBean = item.itemContentList.get(0);
            ImageView imageView = helper.getView(R.id.ivAdapterPurchaseGoodPic);
            GlideUtil.glideDefaultLoader(getContext(), itemBean.goods_image, false,imageView);
            if (TextUtils.equals("0", shopOrderGoods)) {
                helper.setVisible(R.id.tvAdapterPurchaseGoodPrice, false);
            } else {
                helper.setVisible(R.id.tvAdapterPurchaseGoodPrice, true);
            }

            if (StringUtils.isEmpty(itemBean.address)) {
                helper.setVisible(R.id.tvAdapterPurchaseGoodAddress, false);
                helper.setText(R.id.tvAdapterPurchaseGoodAddress, "");
            } else {
                helper.setVisible(R.id.tvAdapterPurchaseGoodAddress, true);
                helper.setText(R.id.tvAdapterPurchaseGoodAddress, itemBean.address);
            }
            helper.setText(R.id.tvAdapterPurchaseGoodName, itemBean.goods_name);
            helper.setText(R.id.tvAdapterPurchaseGoodSalesVolume, "销量：" + itemBean.salenum);
            helper.setText(R.id.tvAdapterPurchaseGoodPrice, itemBean.price);
            helper.setText(R.id.tvAdapterPurchaseGoodMarketPrice, "零售价 " + itemBean.marketprice);
            helper.itemView.setOnClickListener(v -> {
                if (checkPurchaseGoodPer()) {
                    GoodDetailActivity.startAction(getProxyActivity(), itemBean.goods_id, itemBean.goods_image);
                }
            });
        }

        @Override
        public int getSpanSize(GridLayoutManager layoutManager, int itemType, int position) {
            // The span comes from the bean at that adapter position, so the flattened single-item
            // rows decide how many share a grid line.
            PurchaseHomeDetailBean detailBean = getItem(position);
            return detailBean.getSpanSize();
        }
    }

    /**
     * Receives order-state changes from the first page of every load; it can stay null.
     */
    private OnFinishCallback callback;

    /**
     * Only the first non-null listener is kept; later calls are ignored while one is set.
     */
    public void setCallbackListener(OnFinishCallback callback) {
        if (this.callback == null) {
            this.callback = callback;
        }
    }

    public interface OnFinishCallback {
        /**
         * Receives true when the rule's shop_order_goods is "0", and false for any other value.
         */
        void onMainPageStateChange(boolean isShow);
    }
}
