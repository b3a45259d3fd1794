/*
 * Shows one tab of circle posts whose kind comes from the "flag" argument. Flags 0 and 1 show
 * ordinary posts, with 1 adding an image banner header, and flag 2 shows hot posts with a separate
 * adapter. Requests go through CircleIndexPresenter, which reports back through the
 * ICircleIndexView callbacks that fill the adapter, the banner and the status view. Sharing or
 * liking an item sends a state request, and the matching success callback updates that item's
 * counts in place. isPageNet tells the base class whether a failure should replace the page with
 * an error state.
 */
package com.daltetix.chadaoforandroid.fragment.main.gam.child;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.adapter.CircleCommonAdapter;
import com.daltetix.chadaoforandroid.adapter.CircleHotAdapter;
import com.daltetix.chadaoforandroid.bean.BannerBean;
import com.daltetix.chadaoforandroid.bean.CircleCommentBean;
import com.daltetix.chadaoforandroid.bean.CircleListBean;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.HotCircleBean;
import com.daltetix.chadaoforandroid.bean.HotCircleList;
import com.daltetix.chadaoforandroid.fragment.base.RecyclerViewInit;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.circle.CircleIndexModel;
import com.daltetix.chadaoforandroid.presenter.circle.CircleIndexPresenter;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.circle.ICircleIndexView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CircleFrag extends BaseLazyFrag<Object, BaseTeaAdapter<Object>, CircleIndexPresenter> implements ICircleIndexView {

    RecyclerView recyclerView;
    SwipeRefreshLayout refresh;
    private int flag;
    private BGABanner banner;
    private int mPos;

    @Override
    protected BaseTeaAdapter<Object> initAdapter(List<Object> dataSrc) {
        BaseTeaAdapter adapter;
        // Only flag 2 gets the hot adapter, whose items are HotCircleList, so the casts in the
        // click listener below follow the same flag test.
        if (flag == 2) {
            adapter = new CircleHotAdapter(dataSrc, recyclerView, true);
        } else {
            adapter = new CircleCommonAdapter(dataSrc, recyclerView, true);
            if (flag == 1) {
                // For flag 1, the banner sits as a header at adapter position 0, shifting each row
                // down by one; setHeaderWithEmptyEnable keeps it visible when the list is empty.
                adapter.addHeaderView(banner);
                adapter.setHeaderWithEmptyEnable(true);
            }
            adapter.addChildClickViewIds(R.id.tpAdapterShare,R.id.tvAdapterPraise);
            adapter.setOnItemChildClickListener((adapter1, view, pos) -> {
                // The clicked position is kept so the later share or like callback knows which
                // item to update.
                mPos = pos;
                itemChildClickCircle((CircleListBean) adapter1.getItem(pos),view);
            });
        }
        // Load more calls sendNet(false), which keeps curPage; requireNonNull throws if the
        // adapter has no load-more module.
        Objects.requireNonNull(adapter.getLoadMoreModule()).setOnLoadMoreListener(() -> sendNet(false));
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (flag == 2) {
                itemHotClick((HotCircleList) adapter1.getItem(position));
            } else {
                itemClickCircle((CircleListBean) adapter1.getItem(position));
            }
        });
        return adapter;
    }

    private void itemClickCircle(CircleListBean item) {

    }

    private void itemHotClick(HotCircleList item) {
    }

    public static Fragment getInstance(int index) {
        CircleFrag frag = new CircleFrag();
        Bundle bundle = new Bundle();
        // Read back in initData; with no arguments, flag stays 0.
        bundle.putInt("flag", index);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    protected CircleIndexPresenter initPresenter() {
        return new CircleIndexPresenter(getProxyActivity(), this, new CircleIndexModel());
    }

    @Override
    protected int getLayoutIds() {
        return R.layout.layout_circle_index_frag;
    }

    @Override
    protected RecyclerViewInit getRecyclerViewInitClient() {
        return null;
    }

    @Override
    protected boolean getPageNet() {
        return isPageNet;
    }

    /**
     * True for the first load and for retries; false for pull-to-refresh and for share or like
     * requests, so only the first two show error states.
     */
    private boolean isPageNet = true;

    @Override
    protected void parseData() {
        isPageNet = true;
        sendNet(true);
    }

    @Override
    protected void parseContentView(View contentView) {
        refresh = contentView.findViewById(R.id.refresh);
        recyclerView = contentView.findViewById(R.id.recyclerView);
        initListener();
    }

    private void initListener() {
        refresh.setOnRefreshListener(() -> {
            isPageNet = false;
            sendNet(true);
        });
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // The null check covers a hideLoading call before parseContentView has set refresh.
        if (refresh != null && refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
    }

    private void sendNet(boolean isRefresh) {
        this.isRefresh = isRefresh;
        // A refresh restarts from page 1; the flag is sent along with the page as the kind of list
        // to fetch.
        if (isRefresh) {
            curPage = 1;
        }
        presenter.sendNet(getNetTag(), flag, curPage);
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            flag = bundle.getInt("flag");
        }
        if (flag == 1) {
            initBanner();
        }
    }

    private void initBanner() {
        // Inflated without a parent so it can be added later as an adapter header.
        banner = (BGABanner) LayoutInflater.from(getProxyActivity()).inflate(R.layout.layout_banner, null);
    }

    @Override
    public void onCircleInfoSuccess(CommonResponse<CircleCommentBean> repo) {
        setStatus(0);
        hasMore = repo.hasmore;
        CircleCommentBean circleBean = repo.datas;
        if (flag == 1) {
            parseBanner(circleBean.loginpic);
        }
        List<CircleListBean> list = circleBean.list;
        // The list is copied, and a null list becomes an empty one, so the adapter holds neither
        // the response's own list nor null.
        parseAdapter(list == null ? new ArrayList<>(0) : new ArrayList<>(list), recyclerView, true);
    }

    private void parseBanner(List<BannerBean> loginpic) {
        if (banner == null) {
            return;
        }
        // Each banner page is an ImageView loaded from bean.pic; a null bean leaves its page
        // unloaded.
        banner.setAdapter((BGABanner.Adapter<ImageView, BannerBean>) (banner1, view, bean, position) -> {
            if (bean != null) {
                GlideUtil.glideDefaultLoader(getProxyActivity(), bean.pic, false, view);
            }
        });
        banner.setData(loginpic, null);
    }

    @Override
    public void onHotCircleSuccess(CommonResponse<HotCircleBean> repo) {
        setStatus(0);
        hasMore = repo.hasmore;
        List<HotCircleList> list = repo.datas.list;
        parseAdapter(list == null ? new ArrayList<>(0) : new ArrayList<>(list), recyclerView, true);
    }

    @Override
    public void onShareNumSuccess(String msg) {
        parseState(0);
    }

    @Override
    public void onPriseYesSuccess(String msg) {
        parseState(1);
    }

    @Override
    public void onPriseNoSuccess(String msg) {
        parseState(2);
    }

    private void parseState(int i) {
        if (getAdapter() == null)return;
        CircleListBean item = (CircleListBean) getAdapter().getItem(mPos);
        // Case 0 adds one share; case 1 adds a like and sets theme_like to "1"; case 2 removes a
        // like and sets it to "0". Counts are kept as strings.
        switch (i) {
            case 0:
                XToastUtils.success("分享成功!",mPos);
                item.theme_sharecount = String.valueOf(NumberUtil.addInt(item.theme_sharecount, "1"));
                break;
            case 1:
                item.theme_likecount = String.valueOf(NumberUtil.addInt(item.theme_likecount, "1"));
                item.theme_like = "1";
                break;
            case 2:
                item.theme_likecount = String.valueOf(NumberUtil.desInt(item.theme_likecount, "1"));
                item.theme_like = "0";
                break;
        }
        // Under a header, data index mPos sits at adapter position mPos + 1. For example, a like
        // on the third post (mPos 2) under the flag 1 banner refreshes position 3.
        if (flag == 0) {
            getAdapter().notifyItemChanged(mPos);
        }else {
            getAdapter().notifyItemChanged(mPos + 1);
        }
    }

    /**
     * 条目子控件的点击监听
     */
    private void itemChildClickCircle(CircleListBean item, View view) {
        int id = view.getId();
        int flag = 0;
        if (id == R.id.tpAdapterShare) {//分享监听
            flag = 0;
        }else if (id == R.id.tvAdapterPraise) {//点赞监听
            // theme_like "0" means not yet liked, so the tap sends a like (1); any other value
            // sends an unlike (2). The local flag shadows the field.
            flag = Utils.equals("0", item.theme_like) ? 1 : 2;
        }
        isPageNet = false;
        presenter.sendNetState(getNetTag(),flag,item.circle_id,item.theme_id,true);
    }

}
