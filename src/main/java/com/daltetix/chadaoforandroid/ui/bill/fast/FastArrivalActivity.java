/*
 * Shows an order's goods and payment details, lets the user correct unit prices and pick a pay
 * method, then sends the order for import. initData reads the order id and asks the presenter for
 * details; onOrderDetailSuccess stores the response, builds the header and fills the list, and a
 * chain of warning dialogs may then offer to leave. Price edits recompute the total and discount
 * in the header, the pay-way screen returns a pay method through onActivityResult, and the
 * right-title button sends goods, total, pay id and remark to the presenter, finishing with
 * RESULT_CODE on success.
 */
package com.daltetix.chadaoforandroid.ui.bill.fast;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.FastArrivalGoodAdapter;
import com.daltetix.chadaoforandroid.bean.FastArrivalInfoObj;
import com.daltetix.chadaoforandroid.bean.FastGoodsObj;
import com.daltetix.chadaoforandroid.bean.FastPayListObj;
import com.daltetix.chadaoforandroid.dialog.IOSDialog;
import com.daltetix.chadaoforandroid.dialog.RecOrderStateDialog;
import com.daltetix.chadaoforandroid.model.bill.fast.FastArrivalStateModel;
import com.daltetix.chadaoforandroid.presenter.bill.fast.FastArrivalStatePresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.bill.fast.IFastArrivalStateView;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FastArrivalActivity extends BaseAdapterActivity<FastGoodsObj, FastArrivalStatePresenter,
        FastArrivalGoodAdapter> implements IFastArrivalStateView {

    /**
     * Result set by onLeadInSuccess after a successful import (0x100, that is 256).
     */
    public static final int RESULT_CODE = 0x100;
    @BindView(R.id.recyclerView)
    GlideStateRecyclerView recyclerView;
    /**
     * Header row holding totals, pay method and remark; inflated in parseHeadView and attached as
     * the adapter header in initAdapter.
     */
    private View mHeadView;

    private String mOrderId;

    private TextView tvFastPrice;
    private TextView tvFastDiscount;
    private TextView tvAccountBillPayWay;
    private AppCompatEditText tvBillDueRemark;

    /**
     * Pay methods from the detail response, passed whole to the pay-way screen.
     */
    private ArrayList<FastPayListObj> mPayList;
    /**
     * Last detail response; null until it arrives, and leadIn does nothing while it is null.
     */
    private FastArrivalInfoObj jsonBean;

    /**
     * Order amount from the response; the divisor for the discount rate in calcGoodsPrice.
     */
    private String mShopAmount;
    /**
     * Name of the current pay method, sent to the pay-way screen so it can preselect the matching
     * row.
     */
    private String mPayWay;
    /**
     * Id of the chosen pay method; set only from a pay-way screen result, so leadGo refuses to
     * send until the user has picked one there.
     */
    private String mPayId;

    @Override
    protected FastArrivalGoodAdapter initAdapter(List<FastGoodsObj> list) {
        FastArrivalGoodAdapter adapter = new FastArrivalGoodAdapter(list);
        // Only the price icon of each row reacts to clicks; the handler below opens the price
        // dialog for that row's item.
        adapter.addChildClickViewIds(R.id.ivItemDetailGoodPrice);
        adapter.addHeaderView(mHeadView);
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            if (view.getId() == R.id.ivItemDetailGoodPrice) {
                FastGoodsObj fastGoodsObj = (FastGoodsObj) quickAdapter.getItem(position);
                showStateDialog(fastGoodsObj, position);
            }
        });
        return adapter;
    }

    private void showStateDialog(FastGoodsObj fastGoodsObj, int position) {
        RecOrderStateDialog dialog = new RecOrderStateDialog(getContext());
        // The dialog's text is taken as the new price as it stands, with no checks in this class.
        dialog.setOnViewClick((id, text) -> priceChange(fastGoodsObj, text, position));
        dialog.setTag(0);
        dialog.setText("输入价格：");
        dialog.setEditText(fastGoodsObj.goods_price);
        dialog.show();
    }

    private void priceChange(FastGoodsObj fastGoodsObj, String text, int position) {
        fastGoodsObj.goods_price = text;
        // position is an index into the data list, while notifyItemChanged takes an adapter
        // position that counts header rows; with one header, item 0 is row 1.
        getAdapter().notifyItemChanged(position + getAdapter().getHeaderLayoutCount());
        calcGoodsPrice();
    }

    /**
     * Sums price times quantity over the items, two decimals at each step, and shows the discount
     * as total over the order amount times ten. Example: 12.5 x 2 and 30 x 1 give 55.00; with
     * amount 100 the ratio is 0.550 and the rate 5.50, before replaceStrZero.
     */
    private void calcGoodsPrice() {
        String totalPrice = "0";
        for (FastGoodsObj goodsObj : getAdapter().getData()) {
            // Items with an empty price are skipped, so they add nothing to the total.
            if (!TextUtils.isEmpty(goodsObj.goods_price)) {
                totalPrice = NumberUtil.add(totalPrice, NumberUtil.mul(goodsObj.goods_price, goodsObj.goods_num, 2), 2);
            }
        }
        String div = NumberUtil.div(totalPrice, mShopAmount, 3);
        String discountRate = NumberUtil.mul(div, "10", 2);
        Utils.setDataEmpty(tvFastDiscount, String.format("%s折", NumberUtil.replaceStrZero(discountRate)));
        Utils.setDataEmpty(tvFastPrice, NumberUtil.replaceStrZero(totalPrice));
    }

    @Override
    protected void initData() {
        // The order id must be read before sendNet uses it.
        parseIntent();
        sendNet();
    }

    private void parseIntent() {
        mOrderId = getIntent().getStringExtra("order_id");
    }

    private void sendNet() {
        presenter.sendNetFastInfo(getNetTag(), mOrderId, "1");
    }

    @Override
    public void onOrderDetailSuccess(FastArrivalInfoObj bean) {
        jsonBean = bean;
        mPayList = bean.payList;
        parseHeadView(bean);
        // parseHeadView runs first so that mHeadView is already inflated when initAdapter attaches
        // it as the header.
        parseAdapter(bean.goods_list, recyclerView);
    }

    private void parseHeadView(FastArrivalInfoObj bean) {
        // Inflated with the list as parent but not attached, so the list's layout params apply;
        // the adapter adds it as a header.
        mHeadView = LayoutInflater.from(getContext()).inflate(R.layout.layout_header_stage, recyclerView, false);

        TextView tvFastMember = mHeadView.findViewById(R.id.tvFastMember);
        TextView tvStoreValueCard = mHeadView.findViewById(R.id.tvStoreValueCard);
        tvFastPrice = mHeadView.findViewById(R.id.tvFastPrice);
        tvFastDiscount = mHeadView.findViewById(R.id.tvFastDiscount);
        tvAccountBillPayWay = mHeadView.findViewById(R.id.tvAccountBillPayWay);
        TextView tvBillDuePerformance = mHeadView.findViewById(R.id.tvBillDuePerformance);
        tvBillDueRemark = mHeadView.findViewById(R.id.tvBillDueRemark);

        // The activity is the listener; initClick checks for this id and opens the pay-way screen.
        tvAccountBillPayWay.setOnClickListener(this);

        mShopAmount = bean.amount;
        mPayWay = bean.pay.payname;

        Utils.setDataEmpty(tvFastMember, bean.pay.typename);
        Utils.setDataEmpty(tvStoreValueCard, bean.pay.checkno);
        Utils.setDataEmpty(tvFastPrice, mShopAmount);
        // The header first shows the response's own total and discount; calcGoodsPrice replaces
        // both after a price edit.
        Utils.setDataEmpty(tvFastDiscount, String.format("%s折", NumberUtil.replaceStrZero(bean.shop_dis)));
        Utils.setDataEmpty(tvAccountBillPayWay, bean.pay.payname);
        Utils.setDataEmpty(tvBillDuePerformance, bean.opname);
        // Starts the warning chain as soon as the details arrive.
        showMemDialog(bean);
    }

    /**
     * First of three checks run in order: a non-empty pay remark, then suda_goods equal to "1",
     * then event equal to "1". In each dialog shown, the negative button moves on to the next
     * check and the positive button finishes the activity; a check that does not apply passes
     * straight to the next. The last dialog's negative button only closes it.
     */
    private void showMemDialog(FastArrivalInfoObj bean) {
        if (StringUtils.isEmpty(bean.pay.payRemark)) {
            showMatchGoodsDialog(bean);
        } else {
            new IOSDialog(getContext())
                    .builder()
                    .setMsg(bean.pay.payRemark)
                    .setNegativeButton("取消", v -> showMatchGoodsDialog(bean))
                    .setPositiveButton("返回", v -> finish())
                    .show();
        }
    }

    private void showMatchGoodsDialog(FastArrivalInfoObj bean) {
        if (StringUtils.equals("1", bean.suda_goods)) {
            new IOSDialog(getContext())
                    .builder()
                    .setMsg("商品不匹配\n不能导入速达")
                    .setNegativeButton("取消", v -> showGiftMatchDialog(bean))
                    .setPositiveButton("返回", v -> finish())
                    .show();
        } else {
            showGiftMatchDialog(bean);
        }
    }

    private void showGiftMatchDialog(FastArrivalInfoObj bean) {
        if (StringUtils.equals("1", bean.event)) {
            new IOSDialog(getContext())
                    .builder()
                    .setMsg("商品列表有套餐\n不能导入速达")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("返回", v -> finish())
                    .show();
        }
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initClick(View view) {
        if (view.getId() == R.id.tvAccountBillPayWay) {
            // Passes the current pay name for preselection and the full pay list; the choice comes
            // back through onActivityResult.
            FastArrivalPayWayActivity.startActionForResult(this, mPayWay, mPayList);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches both startActionForResult helpers, and result code 2 is what the
        // pay-way screen sets on confirm; any other result leaves the pay method unchanged.
        if (resultCode == 2 && requestCode == 1 && data != null) {
            FastPayListObj payInfoBean = data.getParcelableExtra(FastArrivalPayWayActivity.PAY_INFO_BEAN);
            if (payInfoBean == null) return;
            mPayWay = payInfoBean.name;
            Utils.setDataEmpty(tvAccountBillPayWay, payInfoBean.name);
            // Saving the id is what lets leadGo send.
            mPayId = payInfoBean.paymethodid;
        }
    }

    @Override
    protected int getActTitle() {
        return R.string.str_lead_fore_title;
    }

    @Override
    protected int getRightTitle() {
        return R.string.str_lead_in_text;
    }

    @Override
    protected void clickTvRight() {
        leadIn();
    }

    /**
     * Asks for confirmation only when none of the three warning conditions holds; otherwise it
     * replays the warning chain instead of sending.
     */
    private void leadIn() {
        if (jsonBean == null) {
            return;
        }
        if (StringUtils.isEmpty(jsonBean.pay.payRemark)
                && !StringUtils.equals("1", jsonBean.suda_goods)
                && !StringUtils.equals("1", jsonBean.event)) {
            new IOSDialog(getContext())
                    .builder()
                    .setMsg("确认订单无误，\n开始导入速达前台")
                    .setCancelable(false)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确认", v -> leadGo())
                    .show();
        } else {
            showMemDialog(jsonBean);
        }
    }

    private void leadGo() {
        if (StringUtils.isEmpty(mPayId)) {
            XToastUtils.error(R.string.str_please_choice_pay_way_err);
            return;
        }
        // Remark and amount are read from the header views, so the amount sent is whatever total
        // is shown: the response's amount or the last recalculated total.
        String remark = Objects.requireNonNull(tvBillDueRemark.getText()).toString().trim();
        String amount = tvFastPrice.getText().toString().trim();
        StringBuilder builder = new StringBuilder();
        // Builds "goodsid|price," for each item whose islargess is "0", leaving a trailing comma;
        // items 7 at 12.5 and 9 at 3 give "7|12.5,9|3,". Other items still count in the shown
        // total but are not listed.
        if (getAdapter() != null) {
            for (FastGoodsObj goodsObj : getAdapter().getData()) {
                if (TextUtils.equals("0", goodsObj.islargess)) {
                    builder.append(goodsObj.goodsid).append("|")
                            .append(goodsObj.goods_price).append(",");
                }
            }
        }
        presenter.sendNetLeadIn(getNetTag(), mOrderId, builder.toString(), amount, mPayId, remark);
    }

    @Override
    public void onLeadInSuccess(String msg) {
        // The reply is parsed as JSON, and the string at datas.data becomes the success toast.
        msg = JSON.parseObject(msg).getJSONObject("datas").getString("data");
        XToastUtils.success(msg);
        // Tells the caller the import went through before closing.
        setResult(RESULT_CODE);
        finish();
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_glide_recycler_right_text;
    }

    @Override
    public FastArrivalStatePresenter initPresenter() {
        return new FastArrivalStatePresenter(getContext(), this, new FastArrivalStateModel());
    }

    /**
     * Opens this screen with request code 1, putting the id under the "order_id" key that
     * parseIntent reads.
     */
    public static void startActionForResult(AppCompatActivity activity, String orderId) {
        ActivityCompat.startActivityForResult
                (
                        activity,
                        new Intent(activity, FastArrivalActivity.class)
                                .putExtra("order_id", orderId),
                        1,
                        null
                );
    }
}
