/*
 * Shows the purchase cart as an expandable list of store groups plus one group of invalid goods,
 * and lets the user select, re-count, delete, collect and check out goods. Loading goes through
 * the presenter. The success callback hands the JSON to a pool thread that builds GoodsCarBean
 * groups, then posts back to the main thread to replace goodsCarList and redraw. goodsCarList is
 * the shared state: the selection flags on its groups and goods drive the total price, the
 * select-all box and the id strings sent to the delete, collect and pay requests. Quantity changes
 * keep the requested count in currentCount and the tapped row in groupPosition/childPosition,
 * which the success callback reads back, so these must still point at that row when the server
 * answers.
 */
package com.daltetix.chadaoforandroid.fragment.procurement;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.PurchaseGoodsCarAdapter;
import com.daltetix.chadaoforandroid.annotation.BindEventBus;
import com.daltetix.chadaoforandroid.bean.CarVoucherBean;
import com.daltetix.chadaoforandroid.bean.FullDeliveryBean;
import com.daltetix.chadaoforandroid.bean.GoodsCarBean;
import com.daltetix.chadaoforandroid.bean.GoodsCarGoodsObj;
import com.daltetix.chadaoforandroid.dialog.GoodsCarNumDialog;
import com.daltetix.chadaoforandroid.dialog.IOSDialog;
import com.daltetix.chadaoforandroid.event.MsgEvent;
import com.daltetix.chadaoforandroid.fragment.base.BaseFragment;
import com.daltetix.chadaoforandroid.model.frag.purchase.PurchaseGoodCartModel;
import com.daltetix.chadaoforandroid.presenter.frag.purchase.PurchaseGoodCartPresenter;
import com.daltetix.chadaoforandroid.thread.ThreadManager;
import com.daltetix.chadaoforandroid.ui.procurement.ProcurementIndexActivity;
import com.daltetix.chadaoforandroid.ui.purchase.PurchaseGoodListActivity;
import com.daltetix.chadaoforandroid.ui.purchase.order.PurchaseOrderPayActivity;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.StatusBarUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.frag.purchase.IPurchaseGoodCartView;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, the adapter's row listener and the quantity dialog's confirm
 * listener, so all three report into the same fields below.
 */
@BindEventBus
public class PurchaseGoodCartFrag extends BaseFragment<PurchaseGoodCartPresenter> implements IPurchaseGoodCartView, PurchaseGoodsCarAdapter.IGoodsCarListener, GoodsCarNumDialog.OnConfirmNumListener {
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvActRightTitle)
    AppCompatTextView tvActRightTitle;
    @BindView(R.id.llGoodsCarNoGoods)
    LinearLayout llGoodsCarNoGoods;
    @BindView(R.id.tvAddGoodsCar)
    SuperButton tvAddGoodsCar;
    @BindView(R.id.checkAllGoodsCar)
    CheckBox checkAllGoodsCar;
    @BindView(R.id.expandableGoodsCar)
    ExpandableListView expandableGoodsCar;
    @BindView(R.id.tvGoodsCarGoPay)
    TextView tvGoodsCarGoPay;
    @BindView(R.id.llGoodsCarAllPrice)
    LinearLayout llGoodsCarAllPrice;
    @BindView(R.id.llOperateGoodsCar)
    LinearLayout llOperateGoodsCar;
    @BindView(R.id.tvGoodsCarCollect)
    TextView tvGoodsCarCollect;
    @BindView(R.id.tvGoodsCarDelete)
    TextView tvGoodsCarDelete;
    @BindView(R.id.tvGoodsCarAllPrice)
    TextView tvGoodsCarAllPrice;
    @BindView(R.id.llFragHaveGoods)
    LinearLayout llFragHaveGoods;

    /**
     * Created on the first non-empty load in setAdapter and reused afterwards; callers of
     * adapter.getChild rely on a row having been shown.
     */
    private PurchaseGoodsCarAdapter adapter;
    /**
     * Each tag goes through getNetTag and marks one request kind for the presenter: cart load,
     * collect, quantity change and delete.
     */
    private final static String TAG_VIEW = "cart_info";
    private final static String TAG_COLLECT = "collect";
    private final static String TAG_CHANGE = "number";
    private final static String TAG_DELETE_MORE = "del";
    /**
     * Holds the store groups. It is refilled only in the block that parseData posts to the main
     * thread, cleared when the fragment is hidden, and loses single groups after a group delete or
     * when a quantity reaches 0.
     */
    private final CopyOnWriteArrayList<GoodsCarBean> goodsCarList = new CopyOnWriteArrayList<>();
    private GoodsCarNumDialog carNumDialog;
    /**
     * Row last reported by an adapter callback; deleteGoodsSuccess, addOrSubtractGoodsSuccess and
     * confirmNumListener read it back.
     */
    private int groupPosition;
    private int childPosition;
    /**
     * The pending parse task, kept so it can be removed from ThreadManager when a newer result
     * arrives, the fragment is hidden or the view is destroyed.
     */
    private Runnable runnable;

    //为1时表示删除选中商品，删除成功后刷新整个列表
    private int tag = 0;
    //编辑状态切换：0 显示结算，1 显示收藏/删除
    private int flag = 0;
    /**
     * Reused builders that are filled before each request. Example: selected goods with cart_id 11
     * (count 3) and 12 (count 5) give cartId "11,12," and cartIdAndGoodsNum "11|3,12|5,", with the
     * trailing comma kept.
     */
    private StringBuilder goodsId = new StringBuilder();
    private StringBuilder cartIdAndGoodsNum = new StringBuilder();
    /**
     * Holds selected ids, a whole group's ids, or a single cart_id for a quantity change,
     * depending on which path wrote it last; the delete dialog reads it when its confirm button is
     * pressed.
     */
    private StringBuilder cartId = new StringBuilder();
    private IOSDialog deleteBuilder;
    /**
     * Quantity asked for by the latest change. It is also the value shown in the number dialog and
     * the value written into the row on success.
     */
    private int currentCount;
    /**
     * Built once; its confirm button reads goodsId at click time, so it sends the ids gathered by
     * the most recent operateGoodsCar call.
     */
    private IOSDialog collectDialog;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEvent msgEvent) {
        switch (msgEvent.getCode()) {
            // Code 1 reloads after 500 ms with the swipe spinner on, so showLoading skips its own
            // dialog and hideLoading stops the spinner when the load ends.
            case 1:
                //延时刷新购物车
                expandableGoodsCar.postDelayed(() -> {
                    refresh.setRefreshing(true);
                    sendNet(false);
                }, 500);
                break;
            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again always reloads, because hiding clears the list below.
        if (!hidden) {//当前fragment被显示
            sendNet(true);
        } else {
            //当前fragment被隐藏
            llFragHaveGoods.setVisibility(View.GONE);
            // Hiding resets the panels to the checkout layout, the total to its zero text and the
            // select-all box to unchecked.
            llGoodsCarNoGoods.setVisibility(View.GONE);
            llOperateGoodsCar.setVisibility(View.GONE);
            llGoodsCarAllPrice.setVisibility(View.VISIBLE);
            tvGoodsCarGoPay.setVisibility(View.VISIBLE);
            tvGoodsCarAllPrice.setText(R.string.money_normal);
            tvActRightTitle.setText(R.string.str_edit_text);
            checkAllGoodsCar.setChecked(false);
            //置空，下次进来需要重新加载数据
            goodsCarList.clear();
            // Asks ThreadManager to drop the queued parse task, so a result that arrived before
            // hiding is not parsed.
            if (null != runnable) {
                ThreadManager.getInstance().removeShortExecute(runnable);
            }
        }
    }

    @Override
    public void showLoading() {
        //正在刷新就不show
        if (!refresh.isRefreshing()) {
            // Skipped while the pull-to-refresh spinner runs, so only one loading indicator is
            // shown.
            super.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        //加载结束时停止刷新动画
        if (refresh != null && refresh.isRefreshing()) {
            // Ends the swipe spinner for both pull-to-refresh and the delayed reloads that turn it
            // on by hand.
            refresh.setRefreshing(false);
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.frag_purchase_good_cart_layout;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, Unbinder unbinder) {
        // Applies the status bar styling with this toolbar and starts the right title as the edit
        // text, which matches flag 0.
        StatusBarUtil.setStatusBar((Activity) getProxyActivity(), toolbar);
        tvActRightTitle.setText(R.string.str_edit_text);
    }

    @Override
    protected PurchaseGoodCartPresenter initPresenter() {
        // The presenter gets the context, this fragment as its view and a new model.
        return new PurchaseGoodCartPresenter(getContext(), this, new PurchaseGoodCartModel());
    }

    @Override
    protected void initData() {
        // The first load shows the loading indicator.
        sendNet(true);
    }

    private void sendNet(boolean isShow) {
        // isShow is passed on to the presenter; callers pass false where the swipe spinner is
        // already on.
        presenter.sendNetShopCartInfo(getNetTag(TAG_VIEW), isShow);
    }

    @Override
    public void getShopCarInfoSuccess(String result) {
        // Cancels an earlier parse task that has not run yet, so back-to-back loads parse only the
        // latest result.
        if (null != runnable) {
            ThreadManager.getInstance().removeShortExecute(runnable);
            runnable = null;
        }
        runnable = () -> parseData(result);

        ThreadManager.getInstance().startShortThreadPool(runnable);
    }

    /**
     * Runs on a pool thread from getShopCarInfoSuccess. It is synchronized so that two overlapping
     * parses cannot interleave. The result is built in a local list, which is copied into the
     * shared goodsCarList on the main thread together with the UI update at the end.
     */
    private synchronized void parseData(String result) {
        // Expects a "datas" object holding a "cart_list" array of stores and a "lose" array of
        // invalid goods.
        JSONObject datas = JSON.parseObject(result).getJSONObject("datas");
        JSONArray cartList = datas.getJSONArray("cart_list");
        JSONArray lose = datas.getJSONArray("lose");
        //加载到新的局部集合，避免数据重复
        List<GoodsCarBean> loaded = new ArrayList<>();
        // Each cart_list entry becomes a normal group with type 0.
        if (cartList != null && cartList.size() != 0) {
            for (int i = 0; i < cartList.size(); i++) {
                GoodsCarBean shopCarStore= new GoodsCarBean();
                //0 正常 1 失效
                shopCarStore.type = 0;
                JSONObject shopObject = cartList.getJSONObject(i);
                shopCarStore.store_name = shopObject.getString("store_name");
                shopCarStore.store_avatar = shopObject.getString("store_avatar");
                shopCarStore.store_id = shopObject.getString("store_id");
                shopCarStore.is_mansong = shopObject.getString("is_mansong");
                shopCarStore.is_voucher = shopObject.getString("is_voucher");

                // When is_mansong is anything but "0", the mansong list is parsed and its first
                // entry is preselected as mansongBean.
                if (!TextUtils.equals("0", shopObject.getString("is_mansong"))) {
                    //满送
                    String mansong = shopObject.getString("mansong");
                    shopCarStore.mansong = JSON.parseArray(mansong, FullDeliveryBean.class);
                    //默认取第一个满送
                    shopCarStore.mansongBean = shopCarStore.mansong.get(0);
                }

                // When is_voucher is anything but "0", each voucher entry is parsed into a
                // CarVoucherBean list for the group.
                if (!TextUtils.equals("0", shopObject.getString("is_voucher"))) {
                    //代金券
                    JSONArray voucher = shopObject.getJSONArray("voucher");
                    List<CarVoucherBean> carShopVouchers = new ArrayList<>();
                    for (int j = 0; j < voucher.size(); j++) {
                        String s = voucher.getString(j);
                        CarVoucherBean carShopVoucher = JSON.parseObject(s, CarVoucherBean.class);
                        carShopVouchers.add(carShopVoucher);
                        shopCarStore.voucher = carShopVouchers;
                    }
                }

                JSONArray goods = shopObject.getJSONArray("goods");

                // A store whose goods array is missing is not added to the result at all.
                if (goods != null) {
                    List<GoodsCarGoodsObj> goodsCarGoods = new ArrayList<>();
                    for (int j = 0; j < goods.size(); j++) {
                        String s = goods.getString(j);
                        GoodsCarGoodsObj goodsCarGoodsObj = JSON.parseObject(s, GoodsCarGoodsObj.class);
                        //0 正常 1 失效
                        goodsCarGoodsObj.childType = 0;
                        goodsCarGoods.add(goodsCarGoodsObj);
                        shopCarStore.goods = goodsCarGoods;
                    }
                    // Goods in normal groups get childType 0; the store is added only after its
                    // goods list is built.
                    loaded.add(shopCarStore);
                }
            }
        }

        // All lose entries go into one extra group with type 1 and childType 1. It is added last,
        // so invalid goods always show after the stores.
        if (lose != null && lose.size() != 0) {
            GoodsCarBean shopCarStore= new GoodsCarBean();
            //0 正常 1 失效
            shopCarStore.type = 1;
            shopCarStore.store_name = "失效商品";
            List<GoodsCarGoodsObj> goodsCarGoods = new ArrayList<>();
            for (int j = 0; j < lose.size(); j++) {
                String s = lose.getString(j);
                GoodsCarGoodsObj goodsCarGoodsObj = JSON.parseObject(s, GoodsCarGoodsObj.class);
                //0 正常 1 失效
                goodsCarGoodsObj.childType = 1;
                goodsCarGoods.add(goodsCarGoodsObj);
                shopCarStore.goods = goodsCarGoods;
            }
            loaded.add(shopCarStore);
        }
        // The swap into goodsCarList and the UI update happen on the main thread. Because parsing
        // filled the local list, the shared list never holds a partly parsed result.
        Utils.getHandler().post(() -> {
            goodsCarList.clear();
            goodsCarList.addAll(loaded);
            showPage(goodsCarList);
        });
    }

    private void showPage(List<GoodsCarBean> goodsCar) {
        // An empty result shows the empty-cart layout and leaves the adapter untouched.
        if (goodsCar.size() == 0) {
            llFragHaveGoods.setVisibility(View.GONE);
            llGoodsCarNoGoods.setVisibility(View.VISIBLE);
        } else {
            // A fresh load resets the select-all box and the total, since a reload starts with no
            // selection recomputed.
            checkAllGoodsCar.setChecked(false);
            tvGoodsCarAllPrice.setText(R.string.money_normal);
            llFragHaveGoods.setVisibility(View.VISIBLE);
            llGoodsCarNoGoods.setVisibility(View.GONE);
            setAdapter();
        }
    }

    private void setAdapter() {
        // The adapter is built the first time and fed the same list later through its
        // notifyDataSetChanged(List) overload.
        if (adapter == null) {
            adapter = new PurchaseGoodsCarAdapter(goodsCarList, getProxyActivity());
            adapter.setOnGoodsCarClickListener(this);
            expandableGoodsCar.setAdapter(adapter);
            //让group不响应被点击事件
            expandableGoodsCar.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
        } else {
            adapter.notifyDataSetChanged(goodsCarList);
        }

        // Expands every group that is not yet open, so all stores show their goods after each
        // redraw.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            if (!expandableGoodsCar.isGroupExpanded(i)) {
                expandableGoodsCar.collapseGroup(i);
                expandableGoodsCar.expandGroup(i);
            }
        }
    }

    @Override
    protected void innerListener() {
        refresh.setOnRefreshListener(() -> {
            // Pull-to-refresh reloads with isShow false, since the swipe spinner already shows
            // progress.
            sendNet(false);
        });
        tvActRightTitle.setOnClickListener(this);
        tvGoodsCarCollect.setOnClickListener(this);
        tvGoodsCarDelete.setOnClickListener(this);
        tvAddGoodsCar.setOnClickListener(this);
        tvGoodsCarGoPay.setOnClickListener(this);

        // A click listener is used instead of a checked-change listener, so the setChecked calls
        // in checkGroup and checkChild do not fire checkStateChange again.
        checkAllGoodsCar.setOnClickListener(v -> checkStateChange(checkAllGoodsCar.isChecked()));
    }

    //全选状态发生变化
    private void checkStateChange(boolean isChecked) {
        // Sets chooseBloo on every group and childChooseBloo on every good to the box state, then
        // redraws and recomputes the total; exceptions are only printed.
        try {
            if (goodsCarList.size() == 0)
                return;
            for (int i = 0; i < goodsCarList.size(); i++) {
                GoodsCarBean shopCarStore= goodsCarList.get(i);
                shopCarStore.chooseBloo = isChecked;
                List<GoodsCarGoodsObj> goods = shopCarStore.goods;
                if (goods == null)
                    return;
                for (int j = 0; j < goods.size(); j++) {
                    GoodsCarGoodsObj carGoods = goods.get(j);
                    carGoods.childChooseBloo = isChecked;
                }
            }
            //刷新集合
            setAdapter();
            //计算总价格
            calculate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void backFrag() {
        // The cast requires the fragment to be hosted by ProcurementIndexActivity; control is
        // handed back through its changeHomeState.
        ProcurementIndexActivity procurementIndexActivity = (ProcurementIndexActivity) getProxyActivity();
        procurementIndexActivity.changeHomeState();
    }

    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            case R.id.tvAddGoodsCar:
                backFrag();
                break;
            case R.id.tvActRightTitle:
                // Edit mode cannot be entered on an empty cart.
                if (goodsCarList.size() == 0) {
                    return;
                }
                if (flag == 0) {
                    //编辑
                    llGoodsCarAllPrice.setVisibility(View.GONE);
                    tvGoodsCarGoPay.setVisibility(View.GONE);
                    llOperateGoodsCar.setVisibility(View.VISIBLE);
                    tvActRightTitle.setText("完成");
                } else if (flag == 1) {
                    //完成
                    llGoodsCarAllPrice.setVisibility(View.VISIBLE);
                    tvGoodsCarGoPay.setVisibility(View.VISIBLE);
                    llOperateGoodsCar.setVisibility(View.GONE);
                    tvActRightTitle.setText("编辑");
                }
                // flag alternates 0, 1, 0: from 0 the collect/delete bar shows and the title
                // becomes "完成"; from 1 the price and pay views return.
                flag = (flag + 1) % 2;
                break;
            case R.id.tvGoodsCarCollect:
                //收藏商品
                operateGoodsCar(1);
                break;
            case R.id.tvGoodsCarDelete:
                //删除选中商品
                tag = 1;
                operateGoodsCar(0);
                break;
            case R.id.tvGoodsCarGoPay:
                //去结算
                operateGoodsCar(2);
                break;
            default:
                break;
        }
    }

    //删除、收藏或结算选中商品
    private void operateGoodsCar(int isDelete) {
        // The builders are emptied first, so ids from an earlier operation are never sent again.
        // isDelete is 0 for delete, 1 for collect and 2 for pay.
        cartId.setLength(0);
        goodsId.setLength(0);
        cartIdAndGoodsNum.setLength(0);

        for (int i = 0; i < goodsCarList.size(); i++) {
            GoodsCarBean shopCarStore= goodsCarList.get(i);
            List<GoodsCarGoodsObj> goods = shopCarStore.goods;
            if (goods == null)
                return;
            for (int j = 0; j < goods.size(); j++) {
                GoodsCarGoodsObj carShopGood = goods.get(j);
                // Only goods with childChooseBloo set are added, so the group flags play no part
                // here.
                if (carShopGood.childChooseBloo) {
                    cartId.append(carShopGood.cart_id).append(",");
                    goodsId.append(carShopGood.goods_id).append(",");
                    cartIdAndGoodsNum.append(carShopGood.cart_id).append("|").append(carShopGood.goods_num).append(",");
                }
            }
        }

        // With nothing selected the strings stay empty, and an error toast replaces the dialog or
        // navigation.
        if (StringUtils.isEmpty(goodsId.toString()) || StringUtils.isEmpty(cartId) || StringUtils.isEmpty(cartIdAndGoodsNum.toString())) {
            XToastUtils.error("请选择商品！");
            return;
        }

        if (isDelete == 0) {
            //删除商品
            showDeleteDialog("删除商品", "确认删除商品？");
        } else if (isDelete == 2) {
            //去支付
            goPayIntent();
        } else {
            //添加收藏
            showCollectDialog();
        }
    }

    private void goPayIntent() {
        // Passes the "cart_id|count," string to the order pay screen with 1 as the second
        // argument.
        PurchaseOrderPayActivity.startAction(getProxyActivity(), cartIdAndGoodsNum.toString(),1);
    }

    private void showCollectDialog() {
        if (collectDialog == null) {
            collectDialog = new IOSDialog(getProxyActivity()).builder()
                    .setCancelable(false)
                    .setTitle("收藏商品")
                    .setMsg("确认收藏商品吗？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确认", v -> {
                        // Sends goodsId as it stands when the user confirms.
                        presenter.sendNetCollectGoods(getNetTag(TAG_COLLECT), goodsId.toString());
                    });
        }
        collectDialog.show();
    }

    @Override
    public void favoritesFocusGoodsSuccess(String result) {
        // Only shows a toast; the list and selection are left as they are.
        XToastUtils.success("收藏成功！");
    }

    @Override
    public void lookConformClick(int groupPosition, int childPosition) {
        // Opens the goods list for this child's gc_id, with empty strings for the other arguments.
        GoodsCarGoodsObj child = adapter.getChild(groupPosition, childPosition);
        PurchaseGoodListActivity.startAction(getContext(), "", child.gc_id,"");
    }

    @Override
    public void collectGoodsClick(int groupPosition) {
        // Only records the group; no request is made here.
        this.groupPosition = groupPosition;
    }

    @Override
    public void deleteGoodsClick(int groupPosition) {
        // Gathers the cart_id of every good in the group whether or not it is selected, so the
        // whole group is cleared. tag is not set here, and when it is 0 the success path removes
        // this group locally.
        this.groupPosition = groupPosition;
        cartId.setLength(0);
        if (goodsCarList.size() <= groupPosition) {
            return;
        }
        GoodsCarBean shopCarStore= goodsCarList.get(groupPosition);
        List<GoodsCarGoodsObj> goods = shopCarStore.goods;
        if (goods == null) {
            return;
        }
        for (int i = 0; i < goods.size(); i++) {
            GoodsCarGoodsObj carShopGood = goods.get(i);
            cartId.append(carShopGood.cart_id).append(",");
        }
        if (StringUtils.isEmpty(cartId.toString())) {
            XToastUtils.error("请选择要清空的商品！");
        } else {
            showDeleteDialog("清空商品", "是否清空所有失效商品？");
        }
    }

    private void showDeleteDialog(String title, String msg) {
        // The dialog is built once, but its title, message and buttons are set again on each call
        // so the same dialog serves both delete paths.
        if (deleteBuilder == null) {
            deleteBuilder = new IOSDialog(getProxyActivity()).builder()
                    .setCancelable(false);
        }
        deleteBuilder
                .setTitle(title)
                .setMsg(msg)
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", v -> {
                    // Sends cartId as it stands when the user confirms.
                    presenter.sendNetDeleteGoods(getNetTag(TAG_DELETE_MORE), cartId.toString());
                })
                .show();
    }

    @Override
    public void deleteGoodsSuccess(String result) {
        XToastUtils.success("删除成功！");
        //删除选中商品后延时刷新列表，否则移除当前分组
        if (tag == 1) {
            expandableGoodsCar.postDelayed(() -> {
                refresh.setRefreshing(true);
                sendNet(false);
            }, 500);
        } else {
            goodsCarList.remove(groupPosition);
            setAdapter();
        }
    }

    @Override
    public void checkGroup(int groupPosition, boolean isChecked) {
        // Sets every child in the group to the group's new state, then sets the select-all box
        // from the group flags.
        this.groupPosition = groupPosition;
        if (goodsCarList.size() <= groupPosition) {
            return;
        }
        GoodsCarBean shopCarStore = goodsCarList.get(groupPosition);
        List<GoodsCarGoodsObj> goods = shopCarStore.goods;
        if (goods == null) {
            return;
        }
        for (int i = 0; i < goods.size(); i++) {
            GoodsCarGoodsObj carShopGood = goods.get(i);
            carShopGood.childChooseBloo = isChecked;
        }

        if (isAllCheck()){
            checkAllGoodsCar.setChecked(true);
        }else{
            checkAllGoodsCar.setChecked(false);
        }

        setAdapter();
        calculate();
    }

    public void calculate() {
        // An empty list returns early and leaves the total label as it was.
        if (goodsCarList.size() == 0) {
            return;
        }
        // Sums calculatePrice over selected goods with NumberUtil.add at scale 2, skipping groups
        // with null goods. Example: selected 3 × 12.50 and 1 × 4 give 41.50, which is then
        // formatted by getNoZeroCurrency.
        String totalMoney = "0";
        for (int i = 0; i < goodsCarList.size(); i++) {
            List<GoodsCarGoodsObj> goods = goodsCarList.get(i).goods;
            if (goods == null)
                continue;
            for (int j = 0; j < goods.size(); j++) {
                GoodsCarGoodsObj carShopGood = goods.get(j);
                if (carShopGood.childChooseBloo) {
                    String tempPrice = calculatePrice(carShopGood);
                    totalMoney = NumberUtil.add(totalMoney, tempPrice, 2);
                }
            }
        }
        tvGoodsCarAllPrice.setText(NumberUtil.getNoZeroCurrency(totalMoney));
    }

    /**
     * 按阶梯价计算单个商品总价，vip按商品价格计算
     */
    private String calculatePrice(GoodsCarGoodsObj carShopGood) {
        // For "no_vip" with b_num 10 and b_num1 50: a count of 20 uses b_price, 60 uses b_price1,
        // and 5 uses goods_price. With only b_num set, b_price applies at any count. Any other
        // stat uses goods_price. Counts go through Integer.parseInt, which throws on non-numeric
        // text.
        String tempPrice;
        if (TextUtils.equals("no_vip",carShopGood.stat)){
            //普通会员
            if (StringUtils.isEmpty(carShopGood.b_num)){
                //阶梯【1】都没有，说明没有阶梯
                tempPrice = NumberUtil.add("0", NumberUtil.mul(carShopGood.goods_num, carShopGood.goods_price, 2), 2);
            }else{
                //1有
                if (StringUtils.isEmpty(carShopGood.b_num1)){
                    //2没有，按阶梯1计算
                    tempPrice = NumberUtil.add("0", NumberUtil.mul(carShopGood.goods_num, carShopGood.b_price, 2), 2);
                }else{
                    //2有
                    if (Integer.parseInt(carShopGood.goods_num)>=Integer.parseInt(carShopGood.b_num) &&Integer.parseInt(carShopGood.goods_num)<Integer.parseInt(carShopGood.b_num1)){
                        //通过1
                        tempPrice = NumberUtil.add("0", NumberUtil.mul(carShopGood.goods_num, carShopGood.b_price, 2), 2);
                    }else if (Integer.parseInt(carShopGood.goods_num)>=Integer.parseInt(carShopGood.b_num1)){
                        //通过2
                        tempPrice = NumberUtil.add("0", NumberUtil.mul(carShopGood.goods_num, carShopGood.b_price1, 2), 2);
                    }else{
                        //都没通过
                        tempPrice = NumberUtil.add("0", NumberUtil.mul(carShopGood.goods_num, carShopGood.goods_price, 2), 2);
                    }
                }
            }
        }else{
            //vip
            tempPrice = NumberUtil.add("0", NumberUtil.mul(carShopGood.goods_num, carShopGood.goods_price, 2), 2);
        }
        return tempPrice;
    }

    //判断是否全部选中
    private boolean isAllCheck() {
        // Looks only at group flags, not child flags; an empty list counts as all checked.
        for (GoodsCarBean shopCarStore: goodsCarList){
            if (!shopCarStore.chooseBloo){
                return false;
            }
        }
        return true;
    }

    @Override
    public void checkChild(int groupPosition, int childPosition, boolean isChecked) {
        // Stores the row and redraws; the group follows the clicked state only if every child in
        // it already matches isChecked. Example: with three goods, two checked and the third now
        // true, the group becomes checked; with one still false, it is unchecked.
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        if (goodsCarList.size() <= groupPosition) {
            return;
        }
        GoodsCarBean shopCarStore= goodsCarList.get(groupPosition);
        List<GoodsCarGoodsObj> goods = shopCarStore.goods;

        //判断组内所有孩子是否与被点的孩子状态一致
        boolean childAll = true;
        for (int i = 0; i < goods.size(); i++) {
            GoodsCarGoodsObj carShopGood = goods.get(i);
            if (carShopGood.childChooseBloo != isChecked){
                childAll = false;
                break;
            }
        }

        //组内孩子状态一致时，组跟随该状态
        if (childAll){
            shopCarStore.chooseBloo = isChecked;
        }else{
            //否则组不选中
            shopCarStore.chooseBloo = false;
        }

        //判断集合内是否全部选中
        if (isAllCheck()){
            checkAllGoodsCar.setChecked(true);
        }else{
            checkAllGoodsCar.setChecked(false);
        }
        setAdapter();
        calculate();
    }

    @Override
    public void doIncrease(int groupPosition, int childPosition, View increaseView, boolean isChecked) {
        // The count on screen changes only when the server confirms in addOrSubtractGoodsSuccess;
        // here only the request is sent.
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        GoodsCarGoodsObj child = adapter.getChild(groupPosition, childPosition);
        int goodsNum = Integer.parseInt(child.goods_num);
        currentCount = goodsNum + 1;
        cartId.setLength(0);
        cartId.append(child.cart_id);

        // A "groupbuy" good is capped by upper_limit; every other stat is capped by goods_storage.
        // Example: count 5 with storage 5 gives 6 > 5, so a toast shows, currentCount drops back
        // to 5 and no request is sent.
        if (TextUtils.equals("groupbuy",child.stat)){
            //限购
            if (currentCount>Integer.parseInt(child.upper_limit)){
                XToastUtils.error("不能超过最大抢购数！！");
                currentCount = Integer.parseInt(child.upper_limit);
                return;
            }
        }else{
            //普通的超过总库存就不能在加了
            if (currentCount > Integer.parseInt(child.goods_storage)) {
                XToastUtils.error("不能超过总库存！！");
                currentCount = Integer.parseInt(child.goods_storage);
                return;
            }
        }

        if (StringUtils.isEmpty(cartId)) {
            XToastUtils.error("请选择商品！");
        } else {
            presenter.sendNetChangeNumber(getNetTag(TAG_CHANGE), cartId.toString(), currentCount);
        }
    }

    @Override
    public void addOrSubtractGoodsSuccess(String result) {
        XToastUtils.success("修改成功！");
        // Writes currentCount into the row at the stored positions. A count of 0 removes the good,
        // and also its group once that group is empty; then the total is recomputed.
        GoodsCarGoodsObj child = adapter.getChild(groupPosition, childPosition);
        child.goods_num = String.valueOf(currentCount);
        if (currentCount == 0) {
            goodsCarList.get(groupPosition).goods.remove(childPosition);
            if (goodsCarList.get(groupPosition).goods == null || goodsCarList.get(groupPosition).goods.size() == 0) {
                goodsCarList.remove(groupPosition);
            }
        }
        adapter.notifyDataSetChanged();
        calculate();
    }

    @Override
    public void doDecrease(int groupPosition, int childPosition, View decreaseView, boolean isChecked) {
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        GoodsCarGoodsObj child = adapter.getChild(groupPosition, childPosition);
        cartId.setLength(0);
        cartId.append(child.cart_id);
        int goodsNum = Integer.parseInt(child.goods_num);

        // "no_vip" may not go below b_num, or below 1 when b_num is empty. "is_vip" may not go
        // below 1. Other stats such as "groupbuy" have no lower bound here, so going from 1 to 0
        // sends 0, and the success path removes the row.
        currentCount = goodsNum-1;

        //普通会员不能小于起批量，vip最少1件
        if (TextUtils.equals("no_vip",child.stat)) {
            int i = StringUtils.isEmpty(child.b_num) ? 1 : Integer.parseInt(child.b_num);
            if (currentCount < i) {
                XToastUtils.error("不能小于最小起批量!!");
                currentCount = i;
                return;
            }
        }else if(TextUtils.equals("is_vip",child.stat)){
            //vip
            if (currentCount < 1) {
                XToastUtils.error("最少要选择1件商品!!");
                currentCount = 1;
                return;
            }
        }

        if (StringUtils.isEmpty(cartId)) {
            XToastUtils.error("请选择商品！");
        } else {
            presenter.sendNetChangeNumber(getNetTag(TAG_CHANGE), cartId.toString(), currentCount);
        }
    }

    @Override
    public void changeNumberDialog(int groupPosition, int childPosition, boolean isChecked) {
        // Keeps the row and its current count so the dialog opens on that count;
        // confirmNumListener then relies on these stored positions.
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        GoodsCarGoodsObj child = adapter.getChild(groupPosition, childPosition);
        cartId.setLength(0);
        cartId.append(child.cart_id);
        int goodsNum = Integer.parseInt(child.goods_num);
        //弹框中显示当前数量
        currentCount = goodsNum;
        showGoodsNumDialog();
    }

    private void showGoodsNumDialog() {
        if (carNumDialog == null) {
            // The constructor value is used only when the dialog is first created, so setGoodsNum
            // refreshes the shown count on every call.
            carNumDialog = new GoodsCarNumDialog(getProxyActivity(), currentCount + "");
            carNumDialog.setOnConfirmNumberListener(this);
        }
        carNumDialog.setGoodsNum(String.valueOf(currentCount));
        carNumDialog.show();
    }

    /**
     * 修改商品数量弹框确定按钮
     */
    @Override
    public void confirmNumListener(String numString) {
        // Integer.parseInt throws on empty or non-numeric input. A minimum is applied only for
        // "no_vip" (b_num, or 1 when empty); the upper cap follows the same rule as doIncrease.
        currentCount = Integer.parseInt(numString);
        GoodsCarGoodsObj child = adapter.getChild(groupPosition, childPosition);

        //普通会员不能小于起批量
        if (TextUtils.equals("no_vip",child.stat)) {
            int i = StringUtils.isEmpty(child.b_num) ? 1 : Integer.parseInt(child.b_num);
            if (currentCount < i) {
                XToastUtils.error("不能小于最小起批量!!");
                currentCount = i;
                return;
            }
        }

        if (TextUtils.equals("groupbuy",child.stat)){
            //限购
            if (currentCount>Integer.parseInt(child.upper_limit)){
                XToastUtils.error("不能超过最大抢购数！");
                currentCount = Integer.parseInt(child.upper_limit);
                return;
            }
        }else{
            //普通的超过总库存就不能在加了
            if (currentCount > Integer.parseInt(child.goods_storage)) {
                XToastUtils.error("不能超过总库存！");
                currentCount = Integer.parseInt(child.goods_storage);
                return;
            }
        }

        if (StringUtils.isEmpty(cartId)) {
            XToastUtils.error("请选择商品！");
        } else {
            presenter.sendNetChangeNumber(getNetTag(TAG_CHANGE), cartId.toString(), currentCount);
        }
    }

    @Override
    public void chooseFullDelivery(int groupPosition) {
        // Only records the group; nothing else happens here.
        this.groupPosition = groupPosition;
    }

    @Override
    public void onDestroyView() {
        // Removes a parse task that has not run yet and clears messages with what 0 from the
        // handler returned by Utils.getHandler().
        super.onDestroyView();
        //删除线程
        if (runnable != null) {
            ThreadManager.getInstance().removeShortExecute(runnable);
        }
        Utils.getHandler().removeMessages(0);
    }

    public static Fragment getInstance() {
        // Returns a new instance with no arguments.
        return new PurchaseGoodCartFrag();
    }

    @Override
    protected int getActTitle() {
        // Supplies the cart title resource to the base fragment.
        return R.string.str_shop_cart_title;
    }
}
