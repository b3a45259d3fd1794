/*
 * Shows the reception cart as one flat list and sends taps on its rows to meal, gift or good
 * detail pages. initData asks the presenter for the cart. onCartGoodsSuccess fills in the total
 * price and item count, then parseAdapterList turns common goods, module headers with their goods,
 * a gift header and the gifts into typed rows for RecGoodCartAdapter. Detail pages that change a
 * quantity report back through onActivityResult, which reloads the whole cart. Gift ids are kept
 * in giftGoodIdList and in the GoodGiftHelper singleton; both are cleared on every reload, and the
 * singleton is cleared again on destroy.
 */
package com.daltetix.chadaoforandroid.ui.bill.good;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaMultiItemAdapter;
import com.daltetix.chadaoforandroid.bean.BlListObj;
import com.daltetix.chadaoforandroid.bean.GoodCarDataObj;
import com.daltetix.chadaoforandroid.bean.GoodCarObj;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.bill.good.RecGoodCartModel;
import com.daltetix.chadaoforandroid.presenter.bill.good.RecGoodCartPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.bill.good.helper.GoodGiftHelper;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.bill.good.IRecGoodCartView;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class RecGoodCartActivity extends BaseAdapterActivity<GoodCarObj,
        RecGoodCartPresenter,
        RecGoodCartActivity.RecGoodCartAdapter> implements IRecGoodCartView {
    //跳转标识
    public static final int REQUEST_CODE = 17;
    //返回标识
    public static final int RESULT_CODE = 18;
    //修改数量
    public static final int RESULT_CODE_CHANGE_NUM = 19;

    //接待车子
    @BindView(R.id.recyclerView)
    GlideStateRecyclerView recyclerView;
    @BindView(R.id.tvPriceReceptionCar)
    TextView tvPriceReceptionCar;
    @BindView(R.id.tvNumberReceptionCar)
    TextView tvNumberReceptionCar;
    @BindView(R.id.tvReceptionCarBillDue)
    TextView tvReceptionCarBillDue;
    @BindView(R.id.tvReceptionCarFinish)
    TextView tvReceptionCarFinish;

    //临时保存所有赠送的id集合
    private final ArrayList<String> giftGoodIdList = new ArrayList<>();

    @Override
    protected void initView() {

    }

    @Override
    protected RecGoodCartAdapter initAdapter(List<GoodCarObj> data) {
        RecGoodCartAdapter adapter = new RecGoodCartAdapter(data);
        adapter.setOnItemClickListener((clickedAdapter, view, position) -> clickItem(clickedAdapter, position));
        return adapter;
    }

    /**
     * Row type picks the page: 1 (module header) opens the meal detail, 3 (gift header) opens the
     * gift page with the current gift ids, and 0 opens the good detail. Rows of type 2 or 4, and
     * any other type, do nothing.
     */
    private void clickItem(BaseQuickAdapter<?, ?> adapter, int position) {
        GoodCarObj item = (GoodCarObj) adapter.getItem(position);
        if (item == null) return;
        switch (item.type) {
            case 1:
                // The header row is built in parseAdapterList, so its goods_id carries the
                // module's bl_id rather than a real goods id.
                RecMealDetailActivity.startActionForResult(getActivity(), item, REQUEST_CODE);
                break;
            case 3:
                //到添加赠品页面
                RecGiftActivity.startAction(getActivity(), giftGoodIdList, REQUEST_CODE);
                break;
            case 0:
                RecGoodDetailActivity.startActionForResult(getActivity(), item, REQUEST_CODE);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getActTitle() {
        return R.string.str_rec_good_cart_title;
    }

    @Override
    protected int getRightTitle() {
        return R.string.str_right_rec_good_cart_title;
    }

    /**
     * Reloads when a detail page reports a quantity change, or when a page opened with
     * REQUEST_CODE returns 256; other results leave the list as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //接待车子 购物车页面 返回的 ，一定是返回重新刷新购物车
        if (resultCode == RESULT_CODE_CHANGE_NUM || (resultCode == 256 && requestCode == REQUEST_CODE)) {
            sendNet();
        }
    }

    @Override
    protected void initData() {
        sendNet();
    }

    private void sendNet() {
        presenter.sendNetCartGoods(getNetTag());
    }

    @Override
    public void onCartGoodsSuccess(GoodCarDataObj goodCarDataObj) {
        //设置底部  总价格 总数量
        Utils.setData(tvPriceReceptionCar, String.format("￥%s", NumberUtil.replaceZero(goodCarDataObj.cart_all_price)));
        Utils.setData(tvNumberReceptionCar, String.format("%s件商品", NumberUtil.replaceZero(goodCarDataObj.goods_num)));
        parseAdapterList(goodCarDataObj);
    }

    /**
     * Example: 2 common goods, one module with 3 goods and 1 gift give 2 + 1 + 3 + 1 + 1 = 8 rows.
     * Common goods keep the type they arrived with, while module goods and gifts are retyped in
     * place, so the received objects themselves are changed.
     */
    private void parseAdapterList(GoodCarDataObj goodCarDataObj) {
        //列表格式：公共商品(0)、模块头(1)及模块下商品(2)、赠品头(3)及赠品(4)
        giftGoodIdList.clear();
        GoodGiftHelper.getInstance().clear();
        //公共购物车
        List<GoodCarObj> common = goodCarDataObj.common;
        List<GoodCarObj> adapterList = new LinkedList<>(); //数据至少有一个赠品头
        //公共商品
        if (common != null && common.size() != 0) {
            adapterList.addAll(common);
        }
        //模块
        List<BlListObj> bl_list = goodCarDataObj.bl_list;
        //赠品
        List<GoodCarObj> gift = goodCarDataObj.gift;
        //解析模块
        if (bl_list != null && bl_list.size() != 0) {
            for (int i = 0; i < bl_list.size(); i++) {
                //模块头
                BlListObj blListObj = bl_list.get(i);
                // Header rows are made here, not received: goods_id holds bl_id and goods_num
                // holds bl_num, and the meal detail page gets this object when the header is
                // tapped.
                GoodCarObj goodCarObj = new GoodCarObj();
                goodCarObj.type = 1;
                goodCarObj.bl_name = blListObj.bl_name;
                goodCarObj.bl_price = blListObj.goods_prices;
                //模块 标识赋值
                goodCarObj.goods_id = blListObj.bl_id;
                goodCarObj.goods_num = blListObj.bl_num;
                adapterList.add(goodCarObj);
                //模块下商品
                List<GoodCarObj> goods_list = blListObj.goods_list;
                for (int j = 0; j < goods_list.size(); j++) {
                    GoodCarObj goodCarObj1 = goods_list.get(j);
                    goodCarObj1.type = 2;
                    adapterList.add(goodCarObj1);
                }
            }
        }
        //赠品父布局
        GoodCarObj parentGift = new GoodCarObj();
        parentGift.type = 3;
        adapterList.add(parentGift); //赠品结构是3 4  首先添加3
        //赠品结构赋值
        if (gift != null && gift.size() != 0) {
            for (int i = 0; i < gift.size(); i++) {
                GoodCarObj giftCarObj = gift.get(i);
                giftCarObj.type = 4;//赠品
                //对应 赠品界面 提前进入 所需数据
                GoodGiftHelper.getInstance().putValue(giftCarObj.goods_id, giftCarObj.goods_num);
                //临时为赠品创建一个list
                giftGoodIdList.add(giftCarObj.goods_id);
                adapterList.add(giftCarObj);
            }
        }
        parseAdapter(adapterList, recyclerView);
    }

    @Override
    protected void innerClickListener() {
        tvReceptionCarBillDue.setOnClickListener(this);
        tvReceptionCarFinish.setOnClickListener(this);
    }

    /**
     * Both bottom buttons leave the cart: the bill button opens BillDueInfoActivity, the finish
     * button opens SquareAccActivity with 0, and this page finishes either way.
     */
    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            case R.id.tvReceptionCarBillDue:
                startGoPage(0);
                break;
            case R.id.tvReceptionCarFinish:
                startGoPage(1);
                break;
            default:
                break;
        }
    }

    private void startGoPage(int index) {
        if (index == 0) BillDueInfoActivity.startAction(getContext());
        else SquareAccActivity.startAction(getContext(),0);
        finish();
    }

    /**
     * The title bar's right action empties the whole cart through the presenter; the page closes
     * only once onClearCartSuccess runs.
     */
    @Override
    protected void clickTvRight() {
        presenter.sendNetClearCart(getNetTag());
    }

    @Override
    public void onClearCartSuccess(String message) {
        XToastUtils.success("清除成功");
        setResult(RESULT_CODE);
        finish();
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_rec_good_cart;
    }

    @Override
    public RecGoodCartPresenter initPresenter() {
        return new RecGoodCartPresenter(getContext(), this, new RecGoodCartModel());
    }

    /**
     * Clears the gift counts stored by parseAdapterList so they do not outlive this page.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        GoodGiftHelper.getInstance().clear();
    }

    /**
     * Opened for a result so the caller can receive RESULT_CODE after the cart is cleared.
     */
    public static void startActionForResult(AppCompatActivity activity, int reqCode) {
        Intent intent = new Intent(activity, RecGoodCartActivity.class);
        ActivityCompat.startActivityForResult(activity, intent, reqCode, null);
    }

    /**
     * Types 0, 2 and 4 share the good row layout, while 1 and 3 use header layouts; each row's
     * type picks the layout registered here.
     */
    public static class RecGoodCartAdapter extends BaseTeaMultiItemAdapter<GoodCarObj, BaseViewHolder> {
        public RecGoodCartAdapter(List<GoodCarObj> data) {
            super(data);
            addItemType(0, R.layout.item_good_car_good);
            addItemType(1, R.layout.item_head_good_car);
            addItemType(2, R.layout.item_good_car_good);
            addItemType(3, R.layout.item_head_gift);
            addItemType(4, R.layout.item_good_car_good);
        }

        @Override
        protected void convert(BaseViewHolder holder, GoodCarObj goodCarObj) {
            switch (goodCarObj.type) {
                case 3: //赠品头
                    break;
                case 1: //模块
                    holder.setText(R.id.tvHeadCardName, String.format("%s,套餐价：", goodCarObj.bl_name));
                    holder.setText(R.id.tvHeadCardPrice, NumberUtil.getCurrency(NumberUtil.replaceZeroBig(goodCarObj.bl_price).floatValue()));
                    break;
                // Gift rows reuse the good row layout with the price view hidden and no price text
                // set.
                case 4:
                    holder.setGone(R.id.ivItemGoodCarPrice, true);
                    GlideUtil.glidePlaceHolder(getContext(), goodCarObj.goods_image, R.drawable.home_scroll_default, false,
                            DiskCacheStrategy.AUTOMATIC, (ImageView) holder.getView(R.id.ivItemGoodCarPic));
                    holder.setText(R.id.ivItemGoodCarName, goodCarObj.goods_name);
                    holder.setText(R.id.ivItemGoodCarNumber, "X " + goodCarObj.goods_num);
                    break;
                case 2: //模块下商品
                case 0: //公共
                default:
                    // The price view is made visible again because rows are recycled, and a view
                    // last used for a gift would still have it hidden.
                    holder.setGone(R.id.ivItemGoodCarPrice, false);
                    GlideUtil.glidePlaceHolder(getContext(), goodCarObj.goods_image, R.drawable.home_scroll_default, false,
                            DiskCacheStrategy.AUTOMATIC, (ImageView) holder.getView(R.id.ivItemGoodCarPic));
                    holder.setText(R.id.ivItemGoodCarName, goodCarObj.goods_name);
                    holder.setText(R.id.ivItemGoodCarPrice, NumberUtil.getCurrency(NumberUtil.replaceZeroBig(goodCarObj.goods_price).floatValue()));
                    holder.setText(R.id.ivItemGoodCarNumber, "X " + goodCarObj.goods_num);
                    break;
            }
        }
    }
}
