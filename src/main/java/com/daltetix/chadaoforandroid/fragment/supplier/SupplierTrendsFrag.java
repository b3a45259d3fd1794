/*
 * Shows a store's trend (activity) feed as a paged list, filtered by a category radio group, and
 * lets the user favourite a trend's goods, praise the trend or open its comments. A filter change
 * and the first lazy load call sendNet with a refresh, which resets the page to 1 and asks the
 * presenter for trend info; load-more calls keep the current page. The presenter reports back
 * through the ISupplierTrendView callbacks. On a successful fetch the list goes to parseAdapter.
 * On a favourite or praise success the row remembered in mPos is patched in place and redrawn. The
 * nested adapter binds each row from its strace_type.
 */
package com.daltetix.chadaoforandroid.fragment.supplier;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.ShopTrendsBean;
import com.daltetix.chadaoforandroid.bean.ShopTrendsGoodBean;
import com.daltetix.chadaoforandroid.bean.ShopTrendsListBean;
import com.daltetix.chadaoforandroid.fragment.base.RecyclerViewInit;
import com.daltetix.chadaoforandroid.fragment.main.gam.child.BaseLazyFrag;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.frag.supplier.SupplierTrendModel;
import com.daltetix.chadaoforandroid.presenter.frag.supplier.SupplierTrendPresenter;
import com.daltetix.chadaoforandroid.ui.purchase.TrendsEvaActivity;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.view.frag.supplier.ISupplierTrendView;

import java.util.List;

public class SupplierTrendsFrag extends BaseLazyFrag<ShopTrendsListBean, SupplierTrendsFrag.SupplierTrendAdapter, SupplierTrendPresenter> implements ISupplierTrendView {

    RecyclerView recyclerView;
    /**
     * Flag read by the base class through getPageNet: set true for a full load (first load or
     * filter change), false for load-more and row actions.
     */
    private boolean isPageNet = false;
    RadioGroup rgShopDetailTrends;
    /**
     * Stays empty unless the "id" argument set by getInstance is present when initData runs.
     */
    private String storeId = "";
    /**
     * Filter value sent to the presenter; empty means all trends, otherwise one of the strings
     * chosen in initListener.
     */
    private String type = "";
    /**
     * Adapter position of the row whose child view was last tapped, so the asynchronous success
     * callbacks know which row to patch; -1 until a tap happens.
     */
    private int mPos = -1;

    /**
     * Store id goes into the arguments under "id" so it is still there when initData reads it.
     */
    public static Fragment getInstance(String id) {
        Fragment fragment = new SupplierTrendsFrag();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean getPageNet() {
        return isPageNet;
    }

    @Override
    protected void parseContentView(View view) {
        rgShopDetailTrends = view.findViewById(R.id.rgShopDetailTrends);
        recyclerView = view.findViewById(R.id.recyclerView);
        initListener();
    }

    private void initListener() {
        // Each checked change maps the button to a filter string and reloads from page 1. An
        // unknown id keeps the previous filter but still reloads.
        rgShopDetailTrends.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbShopDetailAllTrends:
                    type = "";
                    break;
                case R.id.rbShopDetailNewTrends:
                    type = "new";
                    break;
                case R.id.rbShopDetailSalesPromotionTrends:
                    type = "promotion";
                    break;
                case R.id.rbShopDetailTrendsGroom:
                    type = "recommend";
                    break;
                case R.id.rbShopDetailTrendsHot:
                    type = "hotsell";
                    break;
                default:
                    break;
            }
            isPageNet = true;
            sendNet(true, true);
        });
    }

    @Override
    protected void parseData() {
        isPageNet = true;
        sendNet(true, false);
    }

    /**
     * When isRefresh is true, curPage is reset to 1 before the request; load-more passes false and
     * sends whatever page the base class holds. The last flag is true only when called from a
     * filter change.
     */
    private void sendNet(boolean isRefresh, boolean isCommon) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            curPage = 1;
        }
        presenter.sendNetGetTrendsInfo(getNetTag("info"), storeId, type, curPage, isCommon);
    }

    @Override
    public void getShopTrendsInfoSuccess(CommonResponse<ShopTrendsBean> info) {
        setStatus(0);
        // The server's hasmore value is stored before parseAdapter, which consumes it.
        hasMore = info.hasmore;
        List<ShopTrendsListBean> goods_list = info.datas.goods_list;
        parseAdapter(goods_list, recyclerView);
    }


    @Override
    protected SupplierTrendPresenter initPresenter() {
        return new SupplierTrendPresenter(getContext(), this, new SupplierTrendModel());
    }

    @Override
    protected SupplierTrendAdapter initAdapter(List<ShopTrendsListBean> list) {
        SupplierTrendAdapter adapter = new SupplierTrendAdapter(list, recyclerView);
        // Only these three child views reach itemClickChild; taps elsewhere on the row are not
        // handled here.
        adapter.addChildClickViewIds(R.id.ivAdapterTrendsLove, R.id.rbAdapterTrendsHelp, R.id.rbAdapterTrendsEva);
        // Load-more sets isPageNet to false and keeps the current filter, so the next page comes
        // from the same category.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            isPageNet = false;
            sendNet(false, false);
        });
        // The tapped item and position are handed on, so the success callback can find the row
        // again through mPos.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            itemClickChild(((ShopTrendsListBean) adapter1.getItem(position)), position, view);
        });
        return adapter;
    }

    /**
     * Records the position first, because all four success callbacks read mPos. The heart and help
     * buttons toggle: the current flag decides between the confirm and cancel request.
     */
    private void itemClickChild(ShopTrendsListBean item, int position, View view) {
        mPos = position;
        isPageNet = false;
        switch (view.getId()) {
            case R.id.ivAdapterTrendsLove:
                // A flag of exactly "0" means not favourited, so a confirm is sent; any other
                // value, including null, sends a cancel.
                if (TextUtils.equals("0", item.strace_goodsdata.is_favorites)) {
                    presenter.sendNetConfirmHouse(getNetTag("like"), item.strace_goodsdata.goods_id);
                } else {
                    presenter.sendNetCancelHouse(getNetTag("like"), item.strace_goodsdata.goods_id);
                }
                break;
            case R.id.rbAdapterTrendsHelp:
                // Same toggle rule for praise: "0" sends a confirm, any other value sends a
                // cancel, keyed by the trend id rather than the goods id.
                if (TextUtils.equals("0", item.is_praise)) {
                    presenter.sendNetConfirmHelp(getNetTag("praise"), item.strace_id);
                } else {
                    presenter.sendNetCancelHelp(getNetTag("praise"), item.strace_id);
                }
                break;
            case R.id.rbAdapterTrendsEva:
                // Passes the current praise flag along, so the comments screen opens in the
                // matching state.
                TrendsEvaActivity.startAction(getProxyActivity(), item.strace_id, item.is_praise);
                break;
            default:
                break;
        }
    }

    /**
     * Marks the remembered row as praised and raises its count by one through NumberUtil, then
     * redraws only that row.
     */
    @Override
    public void getConfirmLikeSuccess(String msg) {
        if (checkPosBound()) {
            ShopTrendsListBean item = getAdapter().getItem(mPos);
            item.is_praise = "1";
            item.strace_cool = String.valueOf(NumberUtil.addInt(item.strace_cool, "1"));
            getAdapter().notifyItemChanged(mPos);
        }
    }

    @Override
    public void getCancelLikeSuccess(String msg) {
        if (checkPosBound()) {
            ShopTrendsListBean item = getAdapter().getItem(mPos);
            item.is_praise = "0";
            item.strace_cool = String.valueOf(NumberUtil.desInt(item.strace_cool, "1"));
            getAdapter().notifyItemChanged(mPos);
        }
    }

    /**
     * Only the goods' favourite flag changes; convert then picks the full or empty heart from it.
     */
    @Override
    public void getConfirmHouseSuccess(String msg) {
        if (checkPosBound()) {
            getAdapter().getItem(mPos).strace_goodsdata.is_favorites = "1";
            getAdapter().notifyItemChanged(mPos);
        }
    }

    @Override
    public void getCancelHouseSuccess(String msg) {
        if (checkPosBound()) {
            getAdapter().getItem(mPos).strace_goodsdata.is_favorites = "0";
            getAdapter().notifyItemChanged(mPos);
        }
    }

    /**
     * True only when an adapter exists and mPos lies in 0..size-1. For example, with 10 rows and
     * mPos 10 (or after a refresh shrank the list) it returns false, and the callback leaves the
     * list untouched.
     */
    private boolean checkPosBound() {
        if (getAdapter() != null && mPos >= 0 && mPos < getAdapter().getData().size()) {
            return true;
        }
        return false;
    }

    /**
     * Binds one trend row from layout item_supplier_trend. The badge and the nested list are
     * chosen per strace_type, and the goods, favourite and praise state come from the item.
     */
    public static final class SupplierTrendAdapter extends BaseTeaAdapter<ShopTrendsListBean> {

        public SupplierTrendAdapter(List<ShopTrendsListBean> list, RecyclerView list_view) {
            super(R.layout.item_supplier_trend, list, list_view, true);
        }

        @Override
        protected void initLoadModule(boolean isFirst) {
            setLoadModule(isFirst, true, false);
        }

        @Override
        protected void convert(BaseViewHolder holder, ShopTrendsListBean item) {
            ShopTrendsGoodBean good = item.strace_goodsdata;
            // Type "2" shows the nested list and hides the badge. Types "3", "9" and "10" show the
            // badge with their own background and label and hide the nested list.
            if (TextUtils.equals("2", item.strace_type)) {
                holder.setVisible(R.id.tvAdapterNewGoodState, false);
                holder.setVisible(R.id.recyclerViewAdapterTrends, true);
                holder.setVisible(R.id.tvAdapterNewGoodState, false);
            } else if (TextUtils.equals("3", item.strace_type)) {
                //3新品发布
                holder.setVisible(R.id.tvAdapterNewGoodState, true);
                holder.setVisible(R.id.recyclerViewAdapterTrends, false);
                holder.setVisible(R.id.tvAdapterNewGoodState, true);
                holder.setBackgroundResource(R.id.tvAdapterNewGoodState, R.drawable.shape_red_btn);
                holder.setText(R.id.tvAdapterNewGoodState, "新品发布");
            } else if (TextUtils.equals("9", item.strace_type)) {
                //9店铺推荐
                holder.setVisible(R.id.tvAdapterNewGoodState, true);
                holder.setVisible(R.id.recyclerViewAdapterTrends, false);
                holder.setVisible(R.id.tvAdapterNewGoodState, true);
                holder.setBackgroundResource(R.id.tvAdapterNewGoodState, R.drawable.shape_blue_corner);
                holder.setText(R.id.tvAdapterNewGoodState, "店铺推荐");
            } else if (TextUtils.equals("10", item.strace_type)) {
                //10最新热卖
                holder.setVisible(R.id.tvAdapterNewGoodState, true);
                holder.setVisible(R.id.recyclerViewAdapterTrends, false);
                holder.setVisible(R.id.tvAdapterNewGoodState, true);
                holder.setBackgroundResource(R.id.tvAdapterNewGoodState, R.drawable.shape_cyan_corner);
                holder.setText(R.id.tvAdapterNewGoodState, "最新热卖");
            } else {
                //其他放空
                holder.setVisible(R.id.tvAdapterNewGoodState, false);
                // Any other type, or null, hides both the badge and the nested list, so a recycled
                // view keeps no state from an earlier row.
                holder.setVisible(R.id.recyclerViewAdapterTrends, false);
                holder.setVisible(R.id.tvAdapterNewGoodState, false);
            }

            // The help button shows the praise count, the value raised or lowered by the praise
            // callbacks.
            holder.setText(R.id.rbAdapterTrendsHelp, item.strace_cool);
            holder.setText(R.id.tvAdapterTrendsTitle, item.strace_title);
            holder.setText(R.id.tvAdapterTrendsTime, item.strace_time);
            holder.setText(R.id.rbAdapterTrendsEva, item.comment_count);
            GlideUtil.glideDefaultLoader(getContext(), good.goods_image, false, (ImageView) holder.getView(R.id.ivAdapterNewGoodPic));
            holder.setText(R.id.tvAdapterNewGoodName, good.goods_name + "");
            holder.setText(R.id.tvAdapterNewGoodPrice, NumberUtil.getCurrency(good.goods_price));
            // Only "0" gives the empty heart; any other value shows the full one.
            if (TextUtils.equals("0", good.is_favorites)) {
                holder.setImageResource(R.id.ivAdapterTrendsLove, R.drawable.red_heart_empty_icon);
            } else {
                holder.setImageResource(R.id.ivAdapterTrendsLove, R.drawable.red_heart_full_icon);
            }
            RadioButton rbAdapterTrendsHelp = holder.getView(R.id.rbAdapterTrendsHelp);
            // The praise button is checked for any flag other than "0", matching the toggle rule
            // in itemClickChild.
            rbAdapterTrendsHelp.setChecked(!TextUtils.equals("0", item.is_praise));
        }
    }

    @Override
    protected void initData() {
        // Reads the store id from the arguments written by getInstance; without arguments storeId
        // stays empty.
        Bundle bundle = getArguments();
        if (bundle != null) {
            storeId = bundle.getString("id");
        }
    }

    @Override
    protected int getLayoutIds() {
        return R.layout.frag_supplier_trends_layout;
    }

    @Override
    protected RecyclerViewInit getRecyclerViewInitClient() {
        return null;
    }
}
