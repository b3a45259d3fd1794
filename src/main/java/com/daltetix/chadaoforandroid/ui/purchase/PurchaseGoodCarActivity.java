/*
 * Shows the purchase shopping cart as an expandable list, with one group per store and children
 * for that store's goods, plus a last group for goods that are no longer valid. A network reply
 * from the presenter is parsed on a pool thread into goodsCarList. The page is then redrawn
 * through the handler from Utils.getHandler(). Adapter callbacks write the tapped groupPosition,
 * childPosition, currentCount and the shared id builders into fields, and later dialog or success
 * callbacks read them back. So each request's result is applied to whatever those fields hold when
 * the reply arrives. Editing mode, select-all, the running total, deletion, collecting and
 * checkout all work on the selection flags kept in goodsCarList.
 */
package com.daltetix.chadaoforandroid.ui.purchase;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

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
import com.daltetix.chadaoforandroid.model.frag.purchase.PurchaseGoodCartModel;
import com.daltetix.chadaoforandroid.presenter.frag.purchase.PurchaseGoodCartPresenter;
import com.daltetix.chadaoforandroid.thread.ThreadManager;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.ui.procurement.ProcurementIndexActivity;
import com.daltetix.chadaoforandroid.ui.purchase.order.PurchaseOrderPayActivity;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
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
 * 采购商品购物车
 **/

@BindEventBus
public class PurchaseGoodCarActivity extends BaseCreatorDialogActivity<PurchaseGoodCartPresenter>
        implements IPurchaseGoodCartView, PurchaseGoodsCarAdapter.IGoodsCarListener, GoodsCarNumDialog.OnConfirmNumListener {

    @BindView(R.id.expandableGoodsCar)
    ExpandableListView expandableGoodsCar;
    @BindView(R.id.llOperateGoodsCar)
    LinearLayout llOperateGoodsCar;
    @BindView(R.id.llFragHaveGoods)
    LinearLayout llFragHaveGoods;
    @BindView(R.id.llGoodsCarNoGoods)
    LinearLayout llGoodsCarNoGoods;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.llGoodsCarAllPrice)
    LinearLayout llGoodsCarAllPrice;
    @BindView(R.id.tvGoodsCarAllPrice)
    TextView tvGoodsCarAllPrice;
    @BindView(R.id.tvGoodsCarGoPay)
    TextView tvGoodsCarGoPay;
    @BindView(R.id.tvGoodsCarCollect)
    TextView tvGoodsCarCollect;
    @BindView(R.id.tvGoodsCarDelete)
    TextView tvGoodsCarDelete;
    @BindView(R.id.tvAddGoodsCar)
    SuperButton tvAddGoodsCar;
    @BindView(R.id.checkAllGoodsCar)
    CheckBox checkAllGoodsCar;
    /**
     * Created on the first setAdapter call and reused afterwards, so later refreshes only push the
     * new list into the same adapter.
     */
    private PurchaseGoodsCarAdapter adapter;
    /**
     * Holds every group the adapter draws: parseData clears and refills it off the main thread,
     * while click handlers read and edit it. Its iterators work on a snapshot, so a loop running
     * during a refill does not fail; it only sees the old contents.
     */
    private final CopyOnWriteArrayList<GoodsCarBean> goodsCarList = new CopyOnWriteArrayList<>();

    /**
     * Code 1 asks for a cart reload. After 500 ms the pull-to-refresh spinner is shown and the
     * cart is fetched without the progress dialog, so only one indicator is visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEvent event) {
        if (event.getCode() == 1) {    //更新购物车
            expandableGoodsCar.postDelayed(() -> {
                refresh.setRefreshing(true);
                sendNet(false);
            }, 500);
        }
    }

    /**
     * The base loading indicator is suppressed while the swipe spinner is already running, so a
     * pull-to-refresh never shows both.
     */
    @Override
    public void showLoading() {
        if (!refresh.isRefreshing()) super.showLoading();
    }

    /**
     * Also stops the swipe spinner, so one hideLoading call ends either kind of indicator. The
     * null check covers a call made while refresh is not bound.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        if (null != refresh && refresh.isRefreshing()) refresh.setRefreshing(false);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        sendNet(true);
    }

    /**
     * Every cart request uses the net tag "cart_info". Success comes back through
     * getShopCarInfoSuccess.
     */
    private void sendNet(boolean isShowProgressBar) {
        presenter.sendNetShopCartInfo(getNetTag("cart_info"), isShowProgressBar);
    }

    /**
     * The parse job that is pending or running. It is kept so that a newer reply, or onDestroy,
     * can withdraw it from the short thread pool.
     */
    private Runnable runnable;

    @Override
    public void getShopCarInfoSuccess(String result) {
        // A reply that arrives while an older parse is still queued withdraws that parse first, so
        // only the newest result gets rebuilt.
        if (null != runnable) {
            ThreadManager.getInstance().removeShortExecute(runnable);
            runnable = null;
        }
        runnable = () -> parseData(result);
        ThreadManager.getInstance().startShortThreadPool(runnable);
    }

    /**
     * Synchronized so two parses never interleave their clear and add calls on goodsCarList. The
     * reply must hold a "datas" object; "cart_list" and "lose" may each be missing or empty.
     */
    private synchronized void parseData(String result) {
        JSONObject jsonResultObj = JSON.parseObject(result);
        JSONObject jsDatas = jsonResultObj.getJSONObject("datas");
        JSONArray jaCartList = jsDatas.getJSONArray("cart_list");

        JSONArray jaLose = jsDatas.getJSONArray("lose");

        // The whole list is rebuilt on each reply, so selection flags set on older beans are
        // dropped and start at the new beans' defaults.
        goodsCarList.clear();

        if (null != jaCartList && jaCartList.size() != 0) {
            GoodsCarBean goodsCar;
            for (int i = 0; i < jaCartList.size(); i++) {
                goodsCar = new GoodsCarBean();
                JSONObject jsStoreInfo = jaCartList.getJSONObject(i);
                String store_name = jsStoreInfo.getString("store_name");    //店铺名
                String store_avatar = jsStoreInfo.getString("store_avatar");
                String isMansong = jsStoreInfo.getString("is_mansong");      // 是否开启满送, "0" 为未开启
                String isVoucher = jsStoreInfo.getString("is_voucher");      // 是否开启优惠券, "0" 为未开启

                // Type 0 marks a store group and type 1 marks the invalid-goods group; children
                // get childType 0 or 1 to match.
                goodsCar.type = 0;
                goodsCar.store_name = store_name;
                goodsCar.store_avatar = store_avatar;
                goodsCar.store_id = jsStoreInfo.getString("store_id");
                goodsCar.is_mansong = isMansong;
                goodsCar.is_voucher = isVoucher;


                // A value of "0" means full-delivery is off. Any other value expects a non-empty
                // "mansong" array, whose first entry becomes the store's mansongBean.
                if (!TextUtils.equals("0", jsStoreInfo.getString("is_mansong"))) {

                    List<FullDeliveryBean> mansongList = JSON.parseArray(jsStoreInfo.getString("mansong"), FullDeliveryBean.class);
                    goodsCar.mansong = mansongList;
                    goodsCar.mansongBean = mansongList.get(0);
                }

                //优惠券
                if (!TextUtils.equals("0", jsStoreInfo.getString("is_voucher"))) {

                    // The voucher list is assigned inside the loop, so an empty "voucher" array
                    // leaves goodsCar.voucher unset.
                    JSONArray jaVoucher = jsStoreInfo.getJSONArray("voucher");
                    List<CarVoucherBean> carVoucherList = new ArrayList<>();
                    for (int j = 0; j < jaVoucher.size(); j++) {
                        String strJaVoucher = jaVoucher.getString(j);
                        CarVoucherBean carVoucher = JSON.parseObject(strJaVoucher, CarVoucherBean.class);
                        carVoucherList.add(carVoucher);
                        goodsCar.voucher = carVoucherList;
                    }
                }

                JSONArray jaGoods = jsStoreInfo.getJSONArray("goods");
                // A store whose "goods" key is absent is skipped entirely and never added. An
                // empty goods array instead adds the store with goods left unset.
                if (null == jaGoods) continue;
                List<GoodsCarGoodsObj> goodsList = new ArrayList<>();
                for (int j = 0; j < jaGoods.size(); j++) {
                    GoodsCarGoodsObj childBean = JSON.parseObject(jaGoods.getString(j), GoodsCarGoodsObj.class);
                    childBean.childType = 0;
                    goodsList.add(childBean);
                    goodsCar.goods = goodsList;
                }
                //添加购物车数据
                this.goodsCarList.add(goodsCar);
            }
        }

        // All invalid goods go into one synthetic group, appended after every store, so it is
        // always the last group.
        if (null != jaLose && jaLose.size() != 0) {
            //添加失效商品数据
            GoodsCarBean loseGoods = new GoodsCarBean();
            loseGoods.type = 1;
            loseGoods.store_name = "失效商品";

            List<GoodsCarGoodsObj> loseGoodsList = new ArrayList<>();
            GoodsCarGoodsObj loseBean;
            for (int i = 0; i < jaLose.size(); i++) {
                loseBean = JSON.parseObject(jaLose.getString(i), GoodsCarGoodsObj.class);
                loseBean.childType = 1;
                loseGoodsList.add(loseBean);
                loseGoods.goods = loseGoodsList;
            }
            this.goodsCarList.add(loseGoods);
        }
        // The page update goes through the handler from Utils.getHandler() because this method
        // runs on a pool thread.
        Utils.getHandler().post(() -> showPage(goodsCarList));

    }

    /**
     * An empty list shows the no-goods layout. Otherwise select-all is unchecked and the total is
     * reset to R.string.money_normal, since a fresh parse starts with new beans.
     */
    private void showPage(List<GoodsCarBean> goodsCarList) {
        if (goodsCarList.size() == 0) {
            //显示没有商品页面的视图
            llFragHaveGoods.setVisibility(View.GONE);
            llGoodsCarNoGoods.setVisibility(View.VISIBLE);
        } else {
            checkAllGoodsCar.setChecked(false);
            tvGoodsCarAllPrice.setText(R.string.money_normal);
            //显示有商品页面的视图
            llFragHaveGoods.setVisibility(View.VISIBLE);
            llGoodsCarNoGoods.setVisibility(View.GONE);
            setAdapter();
        }
    }

    /**
     * Group clicks are consumed by returning true, so users cannot collapse a store by tapping its
     * header. The loop then opens every group that is not already expanded, including groups that
     * are new after a refresh.
     */
    private void setAdapter() {
        if (null == adapter) {
            adapter = new PurchaseGoodsCarAdapter(goodsCarList, getContext());
            adapter.setOnGoodsCarClickListener(this);
            expandableGoodsCar.setAdapter(adapter);
            expandableGoodsCar.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
        } else adapter.notifyDataSetChanged(goodsCarList);

        // getGroupCount is read after the adapter has received the list, so groups added by this
        // refresh are expanded too.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            if (!expandableGoodsCar.isGroupExpanded(i)) {
                expandableGoodsCar.collapseGroup(i);
                expandableGoodsCar.expandGroup(i);
            }
        }
    }


    @Override
    protected void innerClickListener() {
        // Pull-to-refresh reloads without the progress dialog, because the swipe spinner already
        // shows progress.
        refresh.setOnRefreshListener(() -> sendNet(false));
        tvGoodsCarCollect.setOnClickListener(this);
        tvGoodsCarDelete.setOnClickListener(this);
        tvAddGoodsCar.setOnClickListener(this);
        tvGoodsCarGoPay.setOnClickListener(this);
        // A click listener is used instead of a checked-change listener. Calls to setChecked from
        // checkGroup or checkChild therefore do not cascade back into selecting or clearing
        // everything.
        checkAllGoodsCar.setOnClickListener(v -> checkStateChange(checkAllGoodsCar.isChecked()));
    }

    /**
     * Writes the select-all state into every group's chooseBloo and every child's childChooseBloo,
     * then redraws and recomputes the total. The loop stops at the first group whose goods list is
     * null, and later groups are left unchanged.
     */
    private void checkStateChange(boolean isChecked) {
        try {
            if (goodsCarList.size() == 0) return;

            for (int i = 0; i < goodsCarList.size(); i++) {
                GoodsCarBean itemGoodsCarBean = goodsCarList.get(i);
                itemGoodsCarBean.chooseBloo = isChecked; //修改店铺选中状态
                List<GoodsCarGoodsObj> itemGoodsCarGoods = itemGoodsCarBean.goods;

                if (null == itemGoodsCarGoods) return;
                for (int j = 0; j < itemGoodsCarGoods.size(); j++) {
                    GoodsCarGoodsObj itemGoodsCarBeanChild = itemGoodsCarGoods.get(j);
                    itemGoodsCarBeanChild.childChooseBloo = isChecked; //修改商品选中状态
                }
            }

            setAdapter();
            calculate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Edit-mode toggle: 0 means the checkout bar is shown, and the next title tap opens editing; 1
     * means the edit bar is shown. It matches the initial right title from getRightTitle.
     */
    private int flag = 0;

    @Override
    protected void initClick(View view) {
        switch (view.getId()) {
            case R.id.tvActRightTitle:
                // Editing cannot start on an empty cart. The flag flips only after the bars are
                // swapped, so each tap alternates 0 → 1 → 0.
                if (goodsCarList.size() == 0) return;
                if (flag == 0) {    //编辑
                    llGoodsCarAllPrice.setVisibility(View.GONE);
                    tvGoodsCarGoPay.setVisibility(View.GONE);
                    llOperateGoodsCar.setVisibility(View.VISIBLE);
                    setRightTitle("完成");
                } else if (flag == 1) {
                    llGoodsCarAllPrice.setVisibility(View.VISIBLE);
                    tvGoodsCarGoPay.setVisibility(View.VISIBLE);
                    llOperateGoodsCar.setVisibility(View.GONE);
                    setRightTitle("编辑");
                }
                flag = (flag + 1) % 2;
                break;
            case R.id.tvGoodsCarCollect:
                //收藏
                operateGoodsCar(1);
                break;
            case R.id.tvGoodsCarDelete:
                //删除选择
                tag = 1;
                operateGoodsCar(0);
                break;
            case R.id.tvGoodsCarGoPay:
                // 去支付
                operateGoodsCar(2);
                break;
            case R.id.tvAddGoodsCar:
                ProcurementIndexActivity.startAction(getContext(), 0);
                break;
        }
    }


    @Override
    public Object layoutContain() {
        return R.layout.frag_purchase_good_cart_layout;
    }

    @Override
    public PurchaseGoodCartPresenter initPresenter() {
        return new PurchaseGoodCartPresenter(getContext(), this, new PurchaseGoodCartModel());
    }


    @Override
    protected int getActTitle() {
        return R.string.str_shop_cart_title;
    }

    @Override
    protected int getRightTitle() {
        return R.string.str_edit_text;
    }


    public static void startAction(Context context) {
        Intent intent = new Intent(context, PurchaseGoodCarActivity.class);
        ActivityCompat.startActivity(context, intent, null);
    }

    /**
     * Rebuilds the three shared id strings from every selected child, each entry ending in a
     * comma. For example, with cart 5 (goods 11, qty 2) and cart 8 (goods 12, qty 1) selected,
     * cartId is "5,8,", goodsId is "11,12," and cartIdAndGoodsNum is "5|2,8|1,". Operation type 0
     * deletes, 2 pays, and any other value collects.
     */
    private void operateGoodsCar(int operateType) {
        cartId.setLength(0);
        goodsId.setLength(0);
        cartIdAndGoodsNum.setLength(0);
        for (int i = 0; i < goodsCarList.size(); i++) {
            List<GoodsCarGoodsObj> goods = goodsCarList.get(i).goods;
            // The scan ends at the first group with a null goods list, so selections in groups
            // after it are not collected.
            if (null == goods) return;
            for (int j = 0; j < goods.size(); j++) {
                GoodsCarGoodsObj itemGoodsObj = goods.get(j);
                if (itemGoodsObj.childChooseBloo) {
                    cartId.append(itemGoodsObj.cart_id).append(",");
                    goodsId.append(itemGoodsObj.goods_id).append(",");
                    cartIdAndGoodsNum.append(itemGoodsObj.cart_id).append("|").append(itemGoodsObj.goods_num).append(",");
                }
            }
        }
        // No selected child leaves all three builders empty, so the user is told to pick goods and
        // no dialog or request follows.
        if (StringUtils.isEmpty(goodsId.toString()) || StringUtils.isEmpty(cartId) || StringUtils.isEmpty(cartIdAndGoodsNum.toString())) {
            XToastUtils.error("请选择商品！");
            return;
        }
        if (operateType == 0) { //删除
            showDeleteDialog("删除商品", "确认删除商品？");
        } else if (operateType == 2) {//去支付
            goPayIntent();
        } else {        //收藏
            showCollectDialog();
        }
    }

    /**
     * 去支付
     */
    private void goPayIntent() {
        // Checkout receives the "cart|qty," string built in operateGoodsCar, so the quantities
        // sent are those held in the beans at tap time.
        PurchaseOrderPayActivity.startAction(getContext(), cartIdAndGoodsNum.toString(), 1);
    }


    private IOSDialog collectDialog;

    /**
     * The dialog is built once. Its confirm action reads goodsId only when pressed, so reusing it
     * sends the selection from the latest operateGoodsCar call.
     */
    private void showCollectDialog() {
        if (null == collectDialog) {
            collectDialog = new IOSDialog(getContext()).builder().setCancelable(false)
                    .setTitle("收藏商品")
                    .setMsg("确认收藏商品吗？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确认", v -> presenter.sendNetCollectGoods(getNetTag("collect"), goodsId.toString()));
        }
        collectDialog.show();
    }

    @Override
    public void favoritesFocusGoodsSuccess(String result) {
        XToastUtils.success("收藏成功！");
    }


    @Override
    public void lookConformClick(int groupPosition, int childPosition) {
        // Opens the goods list for the tapped child's gc_id; the other two arguments are passed as
        // empty strings.
        GoodsCarGoodsObj carGoodsObj = adapter.getChild(groupPosition, childPosition);
        PurchaseGoodListActivity.startAction(getContext(), "", carGoodsObj.gc_id, "");
    }


    /**
     * goodsId, cartId and cartIdAndGoodsNum are reused by several flows. Each flow clears and
     * refills the ones it needs right before use, and the delete dialog sends whatever cartId
     * holds when confirm is pressed.
     */
    private StringBuilder goodsId = new StringBuilder(); //商品id
    private StringBuilder cartId = new StringBuilder(); //商品购物车id
    private StringBuilder cartIdAndGoodsNum = new StringBuilder(); //去支付

    /**
     * Built once and reused: title, message and both buttons are set again on each
     * showDeleteDialog call.
     */
    private IOSDialog deleteBuilder;
    /**
     * The group last touched through any adapter callback. deleteGoodsSuccess and
     * addOrSubtractGoodsSuccess act on this index when the reply arrives.
     */
    private int groupPosition;

    @Override
    public void collectGoodsClick(int groupPosition) { //店铺名前的收藏
        this.groupPosition = groupPosition;
    }

    /**
     * Set to 1 by the bottom delete button and read by deleteGoodsSuccess to choose between a full
     * reload and removing one group locally.
     */
    private int tag = 0;

    @Override
    public void deleteGoodsClick(int groupPosition) {
        this.groupPosition = groupPosition;
        cartId.setLength(0);
        if (goodsCarList.size() <= groupPosition) return;
        List<GoodsCarGoodsObj> childList = goodsCarList.get(groupPosition).goods;
        if (null == childList) return;
        for (int i = 0; i < childList.size(); i++) {
            GoodsCarGoodsObj goodsObj = childList.get(i);
            cartId.append(goodsObj.cart_id).append(",");
        }

        if (StringUtils.isEmpty(cartId.toString())) {
            XToastUtils.error("请选择要清空的商品！");
            return;
        }
        showDeleteDialog("清空商品", "是否清空所有失效商品？");
    }

    /**
     * Used by both bulk delete and group clearing; the confirm action sends cartId as it stands
     * when the button is pressed.
     */
    private void showDeleteDialog(String title, String message) {
        if (null == deleteBuilder)
            deleteBuilder = new IOSDialog(getContext()).builder().setCancelable(false);
        deleteBuilder.setTitle(title)
                .setMsg(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", v -> presenter.sendNetDeleteGoods(getNetTag("del"), cartId.toString())).show();
    }

    @Override
    public void deleteGoodsSuccess(String result) {
        XToastUtils.success("删除成功！");
        // After a bulk delete the cart is reloaded after 500 ms with the swipe spinner. Otherwise
        // the group at groupPosition is removed locally and the list redrawn without a request.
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
    public void checkGroup(int groupPosition, boolean chooseBloo) {
        this.groupPosition = groupPosition;
        if (goodsCarList.size() <= groupPosition) return;
        List<GoodsCarGoodsObj> childList = goodsCarList.get(groupPosition).goods;
        if (null == childList) return;
        for (int i = 0; i < childList.size(); i++) {
            GoodsCarGoodsObj goodsObj = childList.get(i);
            goodsObj.childChooseBloo = chooseBloo;
        }
        if (isAllCheck()) {
            checkAllGoodsCar.setChecked(true);
        } else checkAllGoodsCar.setChecked(false);
        setAdapter();
        calculate();
    }

    /**
     * Sums the line totals of selected children across all groups and shows the result through
     * getNoZeroCurrency. An empty cart returns at once and leaves the total text unchanged.
     */
    public void calculate() {
        if (goodsCarList.size() == 0) return;
        String allPrice = "0";
        for (int i = 0; i < goodsCarList.size(); i++) {
            List<GoodsCarGoodsObj> goods = goodsCarList.get(i).goods;
            if (null == goods) continue;
            for (int i1 = 0; i1 < goods.size(); i1++) {
                GoodsCarGoodsObj itemGoodsObj = goods.get(i1);
                if (itemGoodsObj.childChooseBloo) {
                    String singlePrice = calculatePrice(itemGoodsObj);
                    allPrice = NumberUtil.add(allPrice, singlePrice, 2);
                }
            }
        }
        tvGoodsCarAllPrice.setText(NumberUtil.getNoZeroCurrency(allPrice));
    }

    /**
     * 计算单个商品的总价
     */
    private String calculatePrice(GoodsCarGoodsObj goodsObj) {
        // Picks a unit price from stat and the wholesale thresholds, then multiplies it by
        // goods_num. For example, a "no_vip" item with b_num 10, b_num1 50 and 20 pieces falls
        // between the tiers, so 20 × b_price is used. With 60 pieces, 60 × b_price1 is used; with
        // 5, 5 × goods_price. Any stat other than "no_vip", or an empty b_num, always uses
        // goods_price.
        String singlePrice = "0";
        if (TextUtils.equals("no_vip", goodsObj.stat)) {//判断是否是VIP用户
            if (!StringUtils.isEmpty(goodsObj.b_num)) {//判断是否有批发价格1
                if (!StringUtils.isEmpty(goodsObj.b_num1)) {//判断是否有批发价格2
                    // All quantity fields must be integer strings here, since parseInt throws on
                    // anything else.
                    if (Integer.parseInt(goodsObj.goods_num) >= Integer.parseInt(goodsObj.b_num) && Integer.parseInt(goodsObj.goods_num) < Integer.parseInt(goodsObj.b_num1)) {
                        //数量在批发数量1与批发数量2之间,则按照批发价格1计算
                        singlePrice = NumberUtil.add(singlePrice, NumberUtil.mul(goodsObj.goods_num, goodsObj.b_price, 2), 2);
                    } else if (Integer.parseInt(goodsObj.goods_num) >= Integer.parseInt(goodsObj.b_num1)) {
                        //数量已经达到批发数量2,则按照批发价格2计算
                        singlePrice = NumberUtil.add(singlePrice, NumberUtil.mul(goodsObj.goods_num, goodsObj.b_price1, 2), 2);
                    } else {
                        //数量没有达到批发数量1,则按照零售价计算
                        singlePrice = NumberUtil.add(singlePrice, NumberUtil.mul(goodsObj.goods_num, goodsObj.goods_price, 2), 2);
                    }
                } else {//没有批发价格2:则按照批发价格1计算
                    // With no second tier, b_price applies whatever the quantity.
                    singlePrice = NumberUtil.add(singlePrice, NumberUtil.mul(goodsObj.goods_num, goodsObj.b_price, 2), 2);
                }
            } else singlePrice = NumberUtil.add(singlePrice, NumberUtil.mul(goodsObj.goods_num, goodsObj.goods_price, 2), 2);
        } else singlePrice = NumberUtil.add(singlePrice, NumberUtil.mul(goodsObj.goods_num, goodsObj.goods_price, 2), 2);
        return singlePrice;
    }


    /**
     * Checks only the group flags, not the children, and returns true for an empty list.
     */
    private boolean isAllCheck() {
        boolean isAllCheckFlag = true;
        for (GoodsCarBean goodsCarBean : goodsCarList) {
            if (!goodsCarBean.chooseBloo) {
                return false;
            }
        }
        return isAllCheckFlag;
    }

    /**
     * The child last touched. It is paired with groupPosition when a quantity change succeeds.
     */
    private int childPosition;

    @Override
    public void checkChild(int groupPosition, int childPosition, boolean chooseBloo) {
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        if (goodsCarList.size() <= groupPosition) return;
        GoodsCarBean carBean = goodsCarList.get(groupPosition);
        List<GoodsCarGoodsObj> childList = carBean.goods;
        boolean childListAllChecked = true;

        // childList is read without a null check, so this path assumes the group has goods.
        for (int i = 0; i < childList.size(); i++) {
            GoodsCarGoodsObj goodsObj = childList.get(i);
            if (goodsObj.childChooseBloo != chooseBloo) {
                childListAllChecked = false;
                break;
            }
        }

        if (childListAllChecked) {
            carBean.chooseBloo = chooseBloo;
        } else carBean.chooseBloo = false;

        if (isAllCheck()) {
            checkAllGoodsCar.setChecked(true);
        } else checkAllGoodsCar.setChecked(false);

        setAdapter();
        calculate();
    }

    //操作后当前商品的数量
    private int currentCount;

    @Override
    public void doIncrease(int groupPosition, int childPosition, View increaseGoods, boolean isKeyEnter) {
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        GoodsCarGoodsObj goodsObj = adapter.getChild(groupPosition, childPosition);
        currentCount = Integer.parseInt(goodsObj.goods_num);
        currentCount++;
        cartId.setLength(0);
        cartId.append(goodsObj.cart_id);
        if (TextUtils.equals("groupbuy", goodsObj.stat)) {    //如果是抢购
            if (currentCount > Integer.parseInt(goodsObj.upper_limit)) {
                XToastUtils.error("不能超过最大抢购数！！");
                currentCount = Integer.parseInt(goodsObj.upper_limit);
                return;
            }
        } else {        //如果是普通和vip
            if (currentCount > Integer.parseInt(goodsObj.goods_storage)) {
                XToastUtils.error("不能超过总库存！！");
                currentCount = Integer.parseInt(goodsObj.goods_storage);
                return;
            }
        }
        if (StringUtils.isEmpty(cartId)) {
            XToastUtils.error("请选择商品！");
            return;
        }
        // Only the request is sent here; the bean keeps its old goods_num until
        // addOrSubtractGoodsSuccess writes currentCount into it.
        presenter.sendNetChangeNumber(getNetTag("number"), cartId.toString(), currentCount);
    }

    @Override
    public void addOrSubtractGoodsSuccess(String result) {
        XToastUtils.success("修改成功！");
        GoodsCarGoodsObj goodsObj = adapter.getChild(groupPosition, childPosition);
        goodsObj.goods_num = String.valueOf(currentCount);
        if (currentCount == 0) {
            goodsCarList.get(groupPosition).goods.remove(childPosition);
            if (null == goodsCarList.get(groupPosition).goods || goodsCarList.get(groupPosition).goods.size() == 0) {
                goodsCarList.remove(groupPosition);
            }
        }
        adapter.notifyDataSetChanged();
        calculate();
    }

    @Override
    public void doDecrease(int groupPosition, int childPosition, View decreaseGoods, boolean isKeyEnter) {
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        GoodsCarGoodsObj goodsObj = adapter.getChild(groupPosition, childPosition);
        cartId.setLength(0);
        cartId.append(goodsObj.cart_id);
        currentCount = Integer.parseInt(goodsObj.goods_num);
        currentCount--;
        if (TextUtils.equals("no_vip", goodsObj.stat) && !StringUtils.isEmpty(goodsObj.b_num)) {
            int b_num = Integer.parseInt(goodsObj.b_num);
            if (currentCount < b_num) {
                XToastUtils.error("不能小于最小起批量!!");
                currentCount = b_num;
                return;
            }
        } else if (TextUtils.equals("is_vip", goodsObj.stat) && currentCount < 1) {
            XToastUtils.error("最少要选择1件商品!!");
            currentCount = 1;
            return;
        }
        if (StringUtils.isEmpty(cartId)) {
            XToastUtils.error("请选择商品！");
            return;
        }
        presenter.sendNetChangeNumber(getNetTag("number"), cartId.toString(), currentCount);
    }

    @Override
    public void changeNumberDialog(int groupPosition, int childPosition, boolean isKeyEnter) {
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        GoodsCarGoodsObj goodsObj = adapter.getChild(groupPosition, childPosition);
        cartId.setLength(0);
        cartId.append(goodsObj.cart_id);
        currentCount = Integer.parseInt(goodsObj.goods_num);
        showGoodsNumDialog();
    }

    private GoodsCarNumDialog carNumDialog;

    /**
     * The dialog is created once; setGoodsNum refreshes its shown value on every open.
     */
    private void showGoodsNumDialog() {
        if (null == carNumDialog) {
            carNumDialog = new GoodsCarNumDialog(getContext(), "" + currentCount);
            carNumDialog.setOnConfirmNumberListener(this);
        }
        carNumDialog.setGoodsNum(String.valueOf(currentCount));
        carNumDialog.show();
    }


    @Override
    public void confirmNumListener(String goodsNum) {
        currentCount = Integer.parseInt(goodsNum);
        GoodsCarGoodsObj goodsObj = adapter.getChild(groupPosition, childPosition);
        if (TextUtils.equals("no_vip", goodsObj.stat) && !StringUtils.isEmpty(goodsObj.b_num)) {
            int b_num = Integer.parseInt(goodsObj.b_num);
            if (currentCount < b_num) {
                XToastUtils.error("不能小于最小起批量!!");
                currentCount = b_num;
                return;
            }
        }

        if (TextUtils.equals("groupbuy", goodsObj.stat)) {    //如果是抢购
            if (currentCount > Integer.parseInt(goodsObj.upper_limit)) {
                XToastUtils.error("不能超过最大抢购数！");
                currentCount = Integer.parseInt(goodsObj.upper_limit);
                return;
            }
        } else {        //如果是普通和vip
            if (currentCount > Integer.parseInt(goodsObj.goods_storage)) {
                XToastUtils.error("不能超过总库存！");
                currentCount = Integer.parseInt(goodsObj.goods_storage);
                return;
            }
        }
        if (StringUtils.isEmpty(cartId)) {
            XToastUtils.error("请选择商品！");
            return;
        }
        presenter.sendNetChangeNumber(getNetTag("number"), cartId.toString(), currentCount);
    }

    @Override
    public void chooseFullDelivery(int groupPosition) {
        this.groupPosition = groupPosition;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A parse job still queued is withdrawn so it does not rebuild the list after the screen
        // is gone.
        if (null != runnable) {
            ThreadManager.getInstance().removeShortExecute(runnable);
        }
        // Clears messages with what 0 from the shared handler that parseData posts to.
        Utils.getHandler().removeMessages(0);
    }
}
