/*
 * Shows one reception order in detail. The order id comes from the launching intent, and the
 * presenter fetches the detail. On success, order type "0" is drawn by CustomDetailHelper into
 * viewParent. Any other type gets a RecyclerView with a header built in code, and its goods,
 * bundles and gifts are parsed on a pool thread before the adapter is filled. The order state (2,
 * 3 or 4) and refund_state decide which header rows, images and bottom buttons appear. The bottom
 * button's text then picks the action: checkout, importing into the fast-order system or opening
 * the linked fast order. Price and remark edits go through a shared dialog and the params map,
 * which onOrderChangeSuccess reads back. The right title cancels the order and returns result 2 to
 * the caller.
 */
package com.daltetix.chadaoforandroid.ui.bill.detail;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaMultiItemAdapter;
import com.daltetix.chadaoforandroid.bean.RecDetailArrBean;
import com.daltetix.chadaoforandroid.bean.RecDetailGoodBean;
import com.daltetix.chadaoforandroid.bean.ReceptionDetailBean;
import com.daltetix.chadaoforandroid.bean.StateAccInfo;
import com.daltetix.chadaoforandroid.bean.TogetherInfoBean;
import com.daltetix.chadaoforandroid.bluetooth.PrintAsyncUtils;
import com.daltetix.chadaoforandroid.dialog.IOSDialog;
import com.daltetix.chadaoforandroid.dialog.RecOrderStateDialog;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.bill.detail.RecDetailModel;
import com.daltetix.chadaoforandroid.presenter.bill.detail.RecDetailPresenter;
import com.daltetix.chadaoforandroid.thread.ThreadPoolHelper;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.bill.detail.helper.ParseReceptionDetailUtils;
import com.daltetix.chadaoforandroid.ui.bill.fast.BackstageActivity;
import com.daltetix.chadaoforandroid.ui.bill.fast.FastArrivalActivity;
import com.daltetix.chadaoforandroid.ui.bill.good.SquareAccActivity;
import com.daltetix.chadaoforandroid.utils.FileSendUtil;
import com.daltetix.chadaoforandroid.utils.LogUtil;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.bill.detail.IRecDetailView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 接待详情
 */

public class ReceptionDetailActivity extends BaseAdapterActivity<RecDetailGoodBean, RecDetailPresenter,
        ReceptionDetailActivity.RecGoodAdapter> implements IRecDetailView {
    @BindView(R.id.ivMoneyFinish)
    AppCompatImageView ivMoneyFinish;
    @BindView(R.id.tvBillsOprState)
    TextView tvBillsOprState;
    @BindView(R.id.tvPrintReceipt)
    TextView tvPrintReceipt;
    @BindView(R.id.tvBillsDetailOutReport)
    TextView tvBillsDetailOutReport;
    @BindView(R.id.llRecDetailBottom)
    LinearLayout llRecDetailBottom;
    @BindView(R.id.ivDetailCancelPic)
    AppCompatImageView ivDetailCancelPic;
    @BindView(R.id.viewParent)
    FrameLayout viewParent;
    /**
     * Draws custom (type "0") orders into viewParent and is released in onDestroy.
     */
    private final CustomDetailHelper HELPER = new CustomDetailHelper();

    /**
     * Starts this screen with request code 1. The caller later gets result 2 after a cancel, or
     * 0x0010 forwarded from a child screen.
     */
    public static void startActionForResult(AppCompatActivity activity, String order_id) {
        Intent intent = new Intent(activity, ReceptionDetailActivity.class).putExtra("id", order_id);
        ActivityCompat.startActivityForResult(activity, intent, 1, null);
    }

    /**
     * These are filled from the detail response. mSudaId and mSudaType decide the bottom button's
     * text, and onActivityResult can update mSudaType after an import.
     */
    private String
            mOrderId,//订单id
            mMemberName,//接待会员名称
            mSudaId,//速达id
            mSudaType,//速达类型
            mOrderType,//订单类型
            result;//详情返回的原始数据，用于打印
    /**
     * Performance split of the order. It is shown in the header and sent as JSON in the "part"
     * field when the price is changed.
     */
    private List<TogetherInfoBean> together;
    private RecOrderStateDialog orderStateDialog;

    /**
     * Reused for every change request. After the request, onOrderChangeSuccess reads it to tell
     * which kind of change was sent.
     */
    private final Map<String, String> params = new HashMap<>();
    /**
     * Kept so onDestroy can take the parsing task out of the thread pool.
     */
    private Runnable runnable;
    private View mHeadView;
    private RecyclerView
            recyclerView;
    private TextView tvRecDetailPriceTitle,
            tvDetailBillDubPrice, tvDetailBillDueDiscount,
            tvDetailAccountBillPayWay,
            tvBillDuePerformance, tvDetailAccountBillTime,
            tvDetailOrderTime, tvDetailCheckOutER, tvDetailCheckOutTime,
            tvDetailCancelTime;
    private LinearLayout llDetailPayWay,
            llDetailAccountBillTime,
            llDetailOrderTime, llDetailCheckOutER, llDetailCheckOutTime,
            llDetailCancelTime;
    private TextView tvBillDueRemark;

    /**
     * Attaches mHeadView as the list header. For goods orders parseView inflates it before parsing
     * starts.
     */
    @Override
    protected RecGoodAdapter initAdapter(List<RecDetailGoodBean> beans) {
        RecGoodAdapter adapter = new RecGoodAdapter(beans);
        adapter.addHeaderView(mHeadView);
        return adapter;
    }

    @Override
    protected void initView() {
        // The cancel action is hidden until the detail arrives. The state handlers then show it
        // only where their conditions allow.
        setTvRightVisible(View.GONE);
    }

    @Override
    protected void initData() {
        // The id must be read before the request, because sendNet passes mOrderId to the
        // presenter.
        parseIntent();
        sendNet();
    }

    private void parseIntent() {
        Intent intent = getIntent();
        mOrderId = intent.getStringExtra("id");
    }

    private void sendNet() {
        presenter.sendNetOrderDetail(getNetTag(), mOrderId);
    }

    @Override
    public void onRecDetailSuccess(String data, ReceptionDetailBean bean) {
        // The raw response is kept so the receipt printer can work from it without a new request.
        result = data;
        mSudaId = bean.sudaId;
        StateAccInfo stateAccInfo = bean.order_info;
        mOrderType = stateAccInfo.order_type;
        mSudaType = stateAccInfo.suda_type;
        /*
         * 根据不同的订单类型展示不同的视图
         */
        if ((Utils.equals("0", mOrderType))) {
            setReceptionCustom(stateAccInfo);
        } else {
            setReceptionGood(bean);
        }
    }

    private void setReceptionCustom(StateAccInfo info) {
        // With no order info, nothing is drawn and every bottom control keeps its layout state.
        if (HELPER == null || info == null) return;
        HELPER.setView(getContext(), viewParent, info);
        String refund_state = info.refund_state, is_admin = info.is_admin;
        // refund_state "1" hides the bottom bar and shows the cancel image. The right title shows
        // only when the order is not refunded and is_admin is not "0". For example, refund_state
        // "0" with is_admin "1" shows it, and refund_state "0" with is_admin "0" hides it.
        llRecDetailBottom.setVisibility(Utils.equals("1", refund_state) ?
                View.GONE : View.VISIBLE);
        ivDetailCancelPic.setVisibility(Utils.equals("1", refund_state) ?
                View.VISIBLE : View.GONE);
        setTvRightVisible(!Utils.equals("1", refund_state) && !Utils.equals("0", is_admin) ? View.VISIBLE
                : View.GONE);
    }

    /*非自选的订单*/
    private void setReceptionGood(ReceptionDetailBean bean) {
        StateAccInfo stateAccInfo = bean.order_info;
        LogUtil.logi("状态", stateAccInfo.state, mOrderId);
        // parseView must run first, because changeState writes to header views that parseView
        // looks up.
        parseView(bean);
        changeState(stateAccInfo);
    }

    private void parseView(ReceptionDetailBean bean) {
        StateAccInfo stateAccInfo = bean.order_info;
        // The list goes in at index 0, so it is drawn below viewParent's other children, such as
        // the cancel image.
        recyclerView = (RecyclerView) LayoutInflater.from(getContext()).inflate(R.layout.layout_recycler,
                viewParent, false);
        viewParent.addView(recyclerView, 0);
        mHeadView = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_rec_detail, viewParent, false);
        TextView tvDetailBillDueMember = mHeadView.findViewById(R.id.tvDetailBillDueMember),
                tvDetailBillDueIntegral = mHeadView.findViewById(R.id.tvDetailBillDueIntegral);
        tvDetailBillDubPrice = mHeadView.findViewById(R.id.tvDetailBillDubPrice);
        tvRecDetailPriceTitle = mHeadView.findViewById(R.id.tvRecDetailPriceTitle);
        tvDetailBillDueDiscount = mHeadView.findViewById(R.id.tvDetailBillDueDiscount);//折扣
        llDetailPayWay = mHeadView.findViewById(R.id.llDetailPayWay);
        tvDetailAccountBillPayWay = mHeadView.findViewById(R.id.tvDetailAccountBillPayWay);//收款方式
        tvBillDuePerformance = mHeadView.findViewById(R.id.tvBillDuePerformance);
        llDetailAccountBillTime = mHeadView.findViewById(R.id.llDetailAccountBillTime);
        tvDetailAccountBillTime = mHeadView.findViewById(R.id.tvDetailAccountBillTime);//收款时间
        tvBillDueRemark = mHeadView.findViewById(R.id.tvBillDueRemark);
        TextView tvDetailReceptionER = mHeadView.findViewById(R.id.tvDetailReceptionER),
                tvDetailOrderSn = mHeadView.findViewById(R.id.tvDetailOrderSn);
        llDetailOrderTime = mHeadView.findViewById(R.id.llDetailOrderTime);
        tvDetailOrderTime = mHeadView.findViewById(R.id.tvDetailOrderTime);//下单时间
        llDetailCheckOutER = mHeadView.findViewById(R.id.llDetailCheckOutER);//收银
        tvDetailCheckOutER = mHeadView.findViewById(R.id.tvDetailCheckOutER);
        llDetailCheckOutTime = mHeadView.findViewById(R.id.llDetailCheckOutTime);//结账时间
        tvDetailCheckOutTime = mHeadView.findViewById(R.id.tvDetailCheckOutTime);
        llDetailCancelTime = mHeadView.findViewById(R.id.llDetailCancelTime);//退单时间
        tvDetailCancelTime = mHeadView.findViewById(R.id.tvDetailCancelTime);
        // Stored for later, because changeOrderState serializes this list as the "part" value.
        together = stateAccInfo.together;
        setPerformance(together);
        Utils.setDataEmpty(tvDetailBillDueMember, stateAccInfo.sorser_name);//接待会员
        Utils.setDataEmpty(tvDetailBillDueIntegral, stateAccInfo.integral_amount);//赠送积分
        Utils.setDataEmpty(tvDetailBillDubPrice, NumberUtil.replaceZero(stateAccInfo.order_amount));//金额
        // The discount goes through replaceStrZero and gets " 折" appended.
        Utils.setDataEmpty(tvDetailBillDueDiscount, String.format("%s 折",
                NumberUtil.replaceStrZero(stateAccInfo.shop_dis)));//折扣
        Utils.setDataEmpty(tvBillDueRemark, stateAccInfo.remark);//备注
        Utils.setDataEmpty(tvDetailReceptionER, stateAccInfo.shoper_name);//接待员工
        Utils.setDataEmpty(tvDetailOrderSn, stateAccInfo.order_sn);//订单号
        parseData(bean);
    }


    private void parseData(ReceptionDetailBean bean) {
        // These are raw lists. ParseReceptionDetailUtils turns them into typed rows off the UI
        // thread.
        List goods_list = bean.goods_list;
        List gift = bean.gift;
        RecDetailArrBean event = bean.event;
        // With no event object there are no bundles, but goods_list and gift are still parsed
        // and shown.
        List bundling = event == null ? null : event.bundling;
        // Parsing runs on a pool thread, and the rows are handed back through runOnUiThread,
        // because adapter and view work must happen on the UI thread.
        runnable = () -> {
            List<RecDetailGoodBean> list = ParseReceptionDetailUtils.parseData(goods_list, bundling, gift);
            runOnUiThread(() -> parseAdapter(list, recyclerView));
        };
        ThreadPoolHelper.threadPoolPoxyShortExecute(runnable);
    }

    /**
     * Joins each split as "name ¥ price" separated by commas. For example, splits (A, 10) and (B,
     * 20) give "A ¥ 10,B ¥ 20". A null or empty list shows "无".
     */
    private void setPerformance(List<TogetherInfoBean> items) {
        if (items == null || items.isEmpty()) {
            tvBillDuePerformance.setText("无");
        } else {
            StringBuilder performance = new StringBuilder();
            for (int i = 0; i < items.size(); i++) {
                TogetherInfoBean infoBean = items.get(i);
                performance.append(infoBean.sorser_name)
                        .append(" ¥ ").append(infoBean.price).append(",");
            }
            // Removes the trailing comma. The list is non-empty here, so there is always at least
            // one comma to remove.
            performance = new StringBuilder(performance.substring(0, performance.length() - 1));
            tvBillDuePerformance.setText(performance.toString());
        }
    }

    private void changeState(StateAccInfo stateAccInfo) {
        // Any state other than 2, 3 or 4 changes no state-specific rows or buttons.
        switch (stateAccInfo.state) {
            case 2:
                parseBillDueState(stateAccInfo);//待接待
                break;
            case 3:
                parseBillDueAccState(stateAccInfo);//待结账状态
                break;
            case 4:
                parseRecDetailState(stateAccInfo);//已完成
                break;
        }
    }

    /*
     * 待接待
     */
    private void parseBillDueState(StateAccInfo stateAccInfo) {
        // The member name is stored only in this state. The "立即结账" button passes it to the
        // checkout screen.
        mMemberName = stateAccInfo.sorser_name;
        tvRecDetailPriceTitle.setText(R.string.str_bill_due_money);
        String state = stateAccInfo.refund_state;
        llDetailOrderTime.setVisibility(View.VISIBLE);//下单时间
        Utils.setDataEmpty(tvDetailOrderTime, stateAccInfo.add_time);//下单时间
        // A refunded order shows its cancel time. A live pending order instead gets the bottom
        // bar, and its price and remark become tappable for editing.
        if (Utils.equals("1", state)) {
            ivDetailCancelPic.setVisibility(View.VISIBLE);
            llDetailCancelTime.setVisibility(View.VISIBLE);
            Utils.setDataEmpty(tvDetailCancelTime, stateAccInfo.refund_time);//退单时间
        } else {
            ivMoneyFinish.setVisibility(View.VISIBLE);
            // The cancel action is hidden when is_admin is "0".
            setTvRightVisible(Utils.equals("0", stateAccInfo.is_admin) ? View.GONE : View.VISIBLE);
            llRecDetailBottom.setVisibility(View.VISIBLE);
            tvBillsOprState.setVisibility(View.VISIBLE);
            // Taps reach initClick, which opens the edit dialog with tag 0 for price and tag 2 for
            // remark.
            tvDetailBillDubPrice.setOnClickListener(this);
            tvBillDueRemark.setOnClickListener(this);
        }
    }

    /*
     * 待结账
     */
    private void parseBillDueAccState(StateAccInfo stateAccInfo) {
        String state = stateAccInfo.refund_state;
        llDetailPayWay.setVisibility(View.VISIBLE);//收款方式
        llDetailOrderTime.setVisibility(View.VISIBLE);//下单时间
        llDetailCheckOutER.setVisibility(View.VISIBLE);//收银
        llDetailCheckOutTime.setVisibility(View.VISIBLE);//结账时间
        Utils.setDataEmpty(tvDetailAccountBillPayWay, stateAccInfo.payment_name);//收款方式
        Utils.setDataEmpty(tvDetailOrderTime, stateAccInfo.add_time);//下单时间
        Utils.setDataEmpty(tvDetailCheckOutER, stateAccInfo.payment_shoper);//收银
        Utils.setDataEmpty(tvDetailCheckOutTime, stateAccInfo.payment_time);//结账时间
        // A refunded order still shows the bottom button when it has a fast-order id whose type is
        // not "0", so the linked order can be opened.
        if (Utils.equals("1", state)) {
            if (!Utils.isEmpty(mSudaId) && !Utils.equals("0", mSudaType)) {
                tvBillsOprState.setText("速达订单");
                llRecDetailBottom.setVisibility(View.VISIBLE);
                tvBillsOprState.setVisibility(View.VISIBLE);
            }
            ivDetailCancelPic.setVisibility(View.VISIBLE);
            llDetailCancelTime.setVisibility(View.VISIBLE);    //退单时间
            Utils.setDataEmpty(tvDetailCancelTime, stateAccInfo.refund_time);//退单时间
        } else {
            ivMoneyFinish.setImageResource(R.drawable.ic_detail_bill_account_icon);
            ivMoneyFinish.setVisibility(View.VISIBLE);
            setTvRightVisible(Utils.equals("0", stateAccInfo.is_admin) ? View.GONE : View.VISIBLE);
            llRecDetailBottom.setVisibility(View.VISIBLE);
            // With no fast-order id, the bottom bar appears but the operation button stays hidden.
            // Type "0" offers an import, and any other type opens the existing fast order.
            if (Utils.isEmpty(mSudaId)) return;
            tvBillsOprState.setVisibility(View.VISIBLE);
            if (!Utils.equals("0", mSudaType)) tvBillsOprState.setText("速达订单");
            else tvBillsOprState.setText("导入速达");
        }
    }

    /*
     * 已完成
     */
    private void parseRecDetailState(StateAccInfo stateAccInfo) {
        // The completed state shows payment time and method in place of order time and cashier.
        String state = stateAccInfo.refund_state;
        llDetailAccountBillTime.setVisibility(View.VISIBLE);
        llDetailPayWay.setVisibility(View.VISIBLE);
        Utils.setDataEmpty(tvDetailAccountBillTime, stateAccInfo.payment_time);//收款时间
        Utils.setDataEmpty(tvDetailAccountBillPayWay, stateAccInfo.payment_name);//收款方式
        // This follows the same refund rule as the pending-checkout state: the fast-order button
        // shows only for a linked order whose type is not "0".
        if (Utils.equals("1", state)) {
            if (!Utils.isEmpty(mSudaId) && !Utils.equals("0", mSudaType)) {
                tvBillsOprState.setText("速达订单");
                llRecDetailBottom.setVisibility(View.VISIBLE);
                tvBillsOprState.setVisibility(View.VISIBLE);


            }
            ivDetailCancelPic.setVisibility(View.VISIBLE);
            llDetailCancelTime.setVisibility(View.VISIBLE);
            Utils.setDataEmpty(tvDetailCancelTime, stateAccInfo.refund_time);//退单时间
        } else {
            setTvRightVisible(Utils.equals("0", stateAccInfo.is_admin) ? View.GONE : View.VISIBLE);
            llRecDetailBottom.setVisibility(View.VISIBLE);
            // This is the same button rule as the pending-checkout state: no button without a
            // fast-order id, "导入速达" for type "0", and "速达订单" otherwise.
            if (Utils.isEmpty(mSudaId)) return;
            tvBillsOprState.setVisibility(View.VISIBLE);
            if (!Utils.equals("0", mSudaType)) tvBillsOprState.setText("速达订单");
            else tvBillsOprState.setText("导入速达");
        }
    }

    @Override
    protected void innerClickListener() {
        tvPrintReceipt.setOnClickListener(this);
        tvBillsDetailOutReport.setOnClickListener(this);
        tvBillsOprState.setOnClickListener(this);
    }

    @Override
    protected void initClick(View view) {
        // Price and remark taps are handled here only after parseBillDueState has registered them.
        switch (view.getId()) {
            case R.id.tvPrintReceipt:
                // Printing uses the order type and the raw detail JSON stored in
                // onRecDetailSuccess.
                PrintAsyncUtils.printReceipt(getContext(), mOrderType, result); //打印小票
                break;
            case R.id.tvBillsDetailOutReport:
                presenter.sendNetExportFile(getNetTag(), mOrderId);
                break;
            case R.id.tvBillsOprState:
                parseBtnState();
                break;
            case R.id.tvDetailBillDubPrice:
                // The current text is prefilled in the dialog. The tag comes back unchanged to
                // changeOrderState.
                showStateDialog(0, "输入价格：", tvDetailBillDubPrice.getText().toString().trim());
                break;
            case R.id.tvBillDueRemark:
                showStateDialog(2, "添加备注：", tvBillDueRemark.getText().toString().trim());
                break;
        }
    }

    /*
     * 对底部状态按钮的处理
     *          1、立即结账（跳转到结账界面）
     *          2、导入速达
     *          3、速达订单
     */
    private void parseBtnState() {
        // The action is picked by the displayed text, so the labels set elsewhere must match these
        // literals exactly. Any other text does nothing.
        String s = tvBillsOprState.getText().toString().trim();
        switch (s) {
            case "立即结账"://点击结账
                SquareAccActivity.startAction(getActivity(), 2, mOrderId, mMemberName, 1);
                break;
            case "导入速达":
                showLeadInFastDialog(); //是否导入速达
                break;
            case "速达订单":
                fastOrder();
                break;
        }
    }

    /**
     * Each button starts an import screen for a result. onActivityResult reads the reply to learn
     * which system was chosen.
     */
    private void showLeadInFastDialog() {
        new IOSDialog(getContext()).builder()
                .setMsg("请选择导入的系统")
                .setCancelable(false)
                .setNegativeButton("速达后台", view ->
                        BackstageActivity.startActionForResult(getActivity(), mOrderId))
                .setPositiveButton("速达前台", view -> FastArrivalActivity.startActionForResult(getActivity(), mOrderId))
                .setCloseButton()
                .show();
    }

    /*
     * 分出前台速达的类型
     */
    private void fastOrder() {
        // Type "1" opens the foreground detail, and any other type opens the background detail.
        if (Utils.equals("1", mSudaType)) {//前台速达
            FastForeStageDetailActivity.startAction(getContext(), mOrderId);
        } else {//后台速达
            FastBackStageDetailActivity.startAction(getContext(), mOrderId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An order changed on a child screen is passed up to this screen's caller. finish() does
        // not return, so the checks below still run.
        if (resultCode == 0x0010 && requestCode == 0x0001) {//操作了订单
            setResult(0x0010, data);
            finish();
        }
        // Only replies to request code 1 with a non-zero result code go on to update the button.
        if (resultCode == 0 || requestCode != 1)
            return;
        // After an import, the button switches to the fast-order label. 0x0100 marks a foreground
        // import as type "1" and 0x1000 a background one as type "2", which is what fastOrder
        // reads.
        tvBillsOprState.setText(R.string.str_fast_order_tag_text);
        if (resultCode == 0x0100) mSudaType = "1";
        if (resultCode == 0x1000) mSudaType = "2";
    }

    private void showStateDialog(int tag, String left, String right) {
        // The dialog is created once and reused. The callback is wired only on creation, and tag
        // and text are reset on each show.
        if (orderStateDialog == null) {
            orderStateDialog = new RecOrderStateDialog(getContext());
            orderStateDialog.setOnViewClick(this::changeOrderState);
        }
        orderStateDialog.setTag(tag);
        orderStateDialog.setText(left);
        orderStateDialog.setEditText(right);
        orderStateDialog.show();
    }

    /*
     * 1、修改订单的备注
     * 2、修改订单的金额
     */

    private void changeOrderState(int tag, String data) {
        // Clearing stops keys from an earlier request leaking into this one, such as "remark"
        // being sent with a price change.
        params.clear();
        params.put("order_id", mOrderId);
        // With no splits, "part" is sent as an empty string.
        String part = together == null || together.isEmpty() ? "" : JSON.toJSONString(together);
        switch (tag) {
            case 0://修改订单的金额
                params.put("state_type", "order_price");
                params.put("order_amount", data);
                params.put("part", part);
                break;
            case 2://修改订单的备注
                params.put("state_type", "order_remark");
                params.put("remark", data);
                // The remark is shown before the server answers, while the price and discount wait
                // for onOrderChangeSuccess.
                tvBillDueRemark.setText(data);
                break;
        }
        // The request is sent for any tag, with just order_id for a tag that neither case handles.
        sendNetChangeOrderState();
    }

    private void sendNetChangeOrderState() {
        presenter.sendNetChangeOrderState(getNetTag(), params);
    }

    @Override
    public void onOrderChangeSuccess(String json) {
        JSONObject object = JSON.parseObject(json).getJSONObject("datas");
        // The params map still holds the last request, so a "order_price" value means the response
        // carries the new amount and discount.
        if (params.containsValue("order_price")) {
            String order_amount = object.getString("order_amount"),
                    shop_dis = object.getString("shop_dis");
            // The discount is recomputed by the server from the new price, so both fields are
            // refreshed from the response.
            tvDetailBillDueDiscount.setText(String.format("%s折", NumberUtil.replaceZero(shop_dis)));
            tvDetailBillDubPrice.setText(NumberUtil.replaceZero(order_amount));
        }
    }

    @Override
    public void onExportSuccess(File file) {
        // On success the user is told, and the exported file is then handed to FileSendUtil to
        // share.
        XToastUtils.success(R.string.str_report_pdf_suc);
        FileSendUtil.sendFile(getContext(), file);
    }

    @Override
    protected int getActTitle() {
        return R.string.str_rec_detail_title;
    }

    @Override
    protected int getRightTitle() {
        return R.string.str_cancel_right_text;
    }

    @Override
    protected void clickTvRight() {
        showCancelReceptionDetailDialog();
    }

    private void showCancelReceptionDetailDialog() {
        // The cancel request is sent only after the user confirms.
        new IOSDialog(getContext()).builder().setTitle("作废订单")
                .setMsg("确定作废？\n作废后营收业绩等将会减少")
                .setPositiveButton("确定", v -> presenter.sendNetCancelOrder(getNetTag(), mOrderId))
                .setNegativeButton("取消", null).show();
    }

    @Override
    public void onCancelOrderSuccess(String data) {
        XToastUtils.success(R.string.str_cancel_suc);
        // Result 2 tells the caller the order was cancelled.
        setResult(2);
        finish();
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_reception_detail;
    }

    @Override
    public RecDetailPresenter initPresenter() {
        return new RecDetailPresenter(getContext(), this, new RecDetailModel());
    }

    /**
     * Goods rows are type 100, bundle headers type 10, gift section headers type 11 and gift goods
     * type 12. Type 11 has a layout but binds no data.
     */
    public static final class RecGoodAdapter extends BaseTeaMultiItemAdapter<RecDetailGoodBean,
            BaseViewHolder> {

        public RecGoodAdapter(List<RecDetailGoodBean> data) {
            super(data);
            addItemType(100, R.layout.item_good_car_good);
            addItemType(10, R.layout.item_head_good_car);
            addItemType(11, R.layout.item_gift_head);
            addItemType(12, R.layout.item_gift_goods);
        }


        @Override
        protected void convert(BaseViewHolder helper, RecDetailGoodBean item) {
            switch (item.getItemType()) {
                case 100:
                    GlideUtil.glidePlaceHolder(getContext(), item.goods_image, R.drawable.home_scroll_default,
                            false, DiskCacheStrategy.AUTOMATIC, helper.getView(R.id.ivItemGoodCarPic));
                    helper.setText(R.id.ivItemGoodCarName, item.goods_name);
                    helper.setText(R.id.ivItemGoodCarPrice, NumberUtil.getNoZeroCurrency(item.goods_price));
                    helper.setText(R.id.ivItemGoodCarNumber, "X " + item.goods_num);
                    break;
                case 10:
                    // A bundle header shows the bundle name followed by its discounted price.
                    helper.setText(R.id.tvHeadCardName, String.format("%s,套餐价：", item.bl_name));
                    helper.setText(R.id.tvHeadCardPrice, NumberUtil.getNoZeroCurrency(item.bl_discount_price));
                    break;
                case 12:
                    GlideUtil.glidePlaceHolder(getContext(), item.goods_image, R.drawable.home_scroll_default, false,
                            DiskCacheStrategy.AUTOMATIC, helper.getView(R.id.ivItemGiftGoodsPic));
                    // A gift row prefers good_name and falls back to goods_name when good_name is
                    // empty.
                    helper.setText(R.id.ivItemGiftGoodsName, StringUtils.isEmpty(item.good_name) ? item.goods_name
                            : item.good_name);
                    helper.setText(R.id.ivItemGiftGoodsNumber, "X " + item.goods_num);
                    break;
                default:
                    break;
            }
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending task keeps parsing from running after the activity is gone.
        if (HELPER != null) HELPER.onDestroy();
        if (runnable != null) ThreadPoolHelper.removeExecute(runnable, false);
    }
}
