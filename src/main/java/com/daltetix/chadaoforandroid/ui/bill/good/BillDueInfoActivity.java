/*
 * Edits a pending credit order after it is loaded from the presenter. The user can change the
 * member, price, discount, points, remark and performance staff, confirm the order, or cancel it.
 * Each change is sent as a state change built in the one shared params map. Every request clears
 * and refills params. onOrderStateSuccess decides which labels to update by checking which
 * state_type value params holds, so it relies on params not being rebuilt before the matching
 * response arrives.
 */
package com.daltetix.chadaoforandroid.ui.bill.good;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.MemberListBean;
import com.daltetix.chadaoforandroid.dialog.IOSDialog;
import com.daltetix.chadaoforandroid.dialog.RecOrderStateDialog;
import com.daltetix.chadaoforandroid.event.MsgEvent;
import com.daltetix.chadaoforandroid.model.bill.good.BillDueOrderInfoModel;
import com.daltetix.chadaoforandroid.presenter.bill.good.BillDueOrderInfoPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.ui.main.member.PartPersonActivity;
import com.daltetix.chadaoforandroid.ui.main.member.PartPersonFrontActivity;
import com.daltetix.chadaoforandroid.utils.LogUtil;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.bill.good.IBillDueInfoView;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BillDueInfoActivity extends BaseCreatorDialogActivity<BillDueOrderInfoPresenter> implements IBillDueInfoView {

    private String orderId;
    private String shopOrderTotal;
    /**
     * Prefills the discount dialog until an order_user or order_price response replaces it.
     */
    private String shopDis = "10";
    private String integralScale;
    private MemberListBean memInfoBean = null;
    /**
     * Shared by the member and points pickers. Their result codes, 2 and 16, tell the two results
     * apart.
     */
    private static final int REQUEST_CODE = 0x1000;
    private String mInterNum;
    private final Map<String, String> params = new LinkedHashMap<>();
    private IOSDialog dialog;
    /**
     * Last chosen performance staff, sent as "part" with the state changes. Set by
     * changePartParams.
     */
    private String partInfo = "";
    private String mPartName;
    /**
     * From order info: "0" hides the together row. For staff choice, "2" opens PartPersonActivity
     * and any other value opens PartPersonFrontActivity.
     */
    private String togetherSet;
    /**
     * The ids from the last PartPersonFrontActivity result, passed back when that picker is opened
     * again.
     */
    private ArrayList<String> idList;
    private RecOrderStateDialog orderStateDialog;


    @BindView(R.id.tvBillDueMember)
    TextView tvBillDueMember;
    @BindView(R.id.tvBillDubPrice)
    TextView tvBillDubPrice;
    @BindView(R.id.tvBillDubPriceTitle)
    TextView tvBillDubPriceTitle;
    @BindView(R.id.llBillDueIntegral)
    LinearLayout llBillDueIntegral;
    @BindView(R.id.tvBillDueIntegral)
    TextView tvBillDueIntegral;
    @BindView(R.id.btnConfirmBillDue)
    SuperButton btnConfirmBillDue;
    @BindView(R.id.tvBillDueDiscount)
    TextView tvBillDueDiscount;
    @BindView(R.id.tvBillDueRemark)
    TextView tvBillDueRemark;
    @BindView(R.id.tvBillDuePerformance)
    TextView tvBillDuePerformance;
    @BindView(R.id.llBillDueTogether)
    LinearLayout llBillDueTogether;

    @NonNull
    @Override
    public BillDueOrderInfoPresenter initPresenter() {
        return new BillDueOrderInfoPresenter(getContext(), this, new BillDueOrderInfoModel());
    }

    @Override
    protected void initData() {
        sendNet();
    }

    private void sendNet() {
        presenter.sendNetOrderInfo(getNetTag(), "1");
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onRecOrderInfoSuccess(String info) {
        JSONObject jsonObject = JSON.parseObject(info);
        // Expects a "datas" object. Its fields are kept because later requests need orderId and
        // the total.
        JSONObject jsonObject1 = jsonObject.getJSONObject("datas");
        orderId = jsonObject1.getString("order_id");
        integralScale = jsonObject1.getString("integral_scale");
        String integralSet = jsonObject1.getString("integral_set");
        shopOrderTotal = jsonObject1.getString("shop_order_total");
        togetherSet = jsonObject1.getString("together_set");
        // Only an exact "0" hides the points row. A missing (null) value fails TextUtils.equals
        // and shows it.
        if (TextUtils.equals("0", integralSet)) {
            llBillDueIntegral.setVisibility(View.GONE);
        } else {
            llBillDueIntegral.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.equals("0", togetherSet)) {
            llBillDueTogether.setVisibility(View.VISIBLE);
        } else {
            llBillDueTogether.setVisibility(View.GONE);
        }
        Utils.setData(tvBillDubPrice, NumberUtil.replaceZero(shopOrderTotal));

    }

    @Override
    protected void innerClickListener() {
        tvBillDueMember.setOnClickListener(this);
        tvBillDueIntegral.setOnClickListener(this);
        btnConfirmBillDue.setOnClickListener(this);
        tvBillDubPrice.setOnClickListener(this);
        tvBillDueDiscount.setOnClickListener(this);
        tvBillDueRemark.setOnClickListener(this);
        tvBillDuePerformance.setOnClickListener(this);

    }

    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            case R.id.tvBillDueMember:
                selectTradeMember();
                break;
            case R.id.tvBillDubPrice:
                // The tags 0, 1 and 2 select the matching cases in changeOrderState.
                showStateDialog(0, "输入价格：", shopOrderTotal);
                break;
            case R.id.tvBillDueDiscount:
                showStateDialog(1, "输入折扣：", shopDis);
                break;
            case R.id.tvBillDueIntegral:
                ChoiceIntegral();
                break;
            case R.id.btnConfirmBillDue:
                confirmBillDue();
                break;
            case R.id.tvBillDueRemark://添加备注
                showStateDialog(2, "添加备注：", Utils.getData(tvBillDueRemark));
                break;
            case R.id.tvBillDuePerformance://添加业绩人员
                choicePerformance();
                break;
            default:
                break;
        }
    }

    private void confirmBillDue() {

        presenter.sendNetConfirmBillDue(getNetTag(), orderId);
    }

    /**
     * 选择业绩人员
     */
    private void choicePerformance() {
        if (TextUtils.equals("2", togetherSet)) {
            PartPersonActivity.startActionForResult(getContext(), orderId);
        } else {
            PartPersonFrontActivity.startActionForResult(getContext(), orderId,idList);
        }
    }

    /**
     * The dialog and its callback are created once and reused. Each call resets tag, title and
     * text before showing, so the callback's tag tells which field was edited.
     */
    private void showStateDialog(int tag, String title, String hint) {
        if (orderStateDialog == null) {
            orderStateDialog = new RecOrderStateDialog(getContext());
            orderStateDialog.setOnViewClick(this::changeOrderState);
        }
        orderStateDialog.setTag(tag);
        orderStateDialog.setText(title);
        orderStateDialog.setEditText(hint);
        orderStateDialog.show();
    }

    /**
     * Price (tag 0) and discount (tag 1) both send state_type order_price and differ only in the
     * amount key. The remark label updates before the server replies. An unknown tag still sends
     * order_id and part alone. partInfo goes with every change so the staff choice is kept.
     */
    private void changeOrderState(int tag, String content) {
        params.clear();
        params.put("order_id", orderId);
        params.put("part", partInfo);
        switch (tag) {
            case 0:
                params.put("state_type", "order_price");
                params.put("order_amount", content);
                break;
            case 1:
                params.put("state_type", "order_price");
                params.put("shop_dis", content);
                break;
            case 2:
                params.put("state_type", "order_remark");
                params.put("remark", content);
                Utils.setData(tvBillDueRemark, content);
                break;
            default:
                break;
        }
        sendNetChangeOrderState();
    }

    private void sendNetChangeOrderState() {
        presenter.sendNetChangeOrderState(getNetTag(), params);
    }

    private void ChoiceIntegral() {
        // The points picker needs a member, so a member must be chosen first.
        if (memInfoBean == null) {
            XToastUtils.error(R.string.str_please_chioce_mem_text);
            return;
        }
        RecIntegralActivity.startActionForResult(getActivity(), memInfoBean, integralScale, REQUEST_CODE);
    }

    private void selectTradeMember() {
        RecMemActivity.startActionForResult(getActivity(), memInfoBean, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Member result. A result without the extra overwrites the stored member with null and
        // sends nothing. Otherwise an order_user change is sent with the new member's sorser_id.
        if (resultCode == 2 && requestCode == REQUEST_CODE) {
            if (data == null) {
                return;
            }
            MemberListBean memInfoBean = data.getParcelableExtra("memInfoBean");
            this.memInfoBean = memInfoBean;
            if (this.memInfoBean == null) {
                return;
            }
            LogUtil.logi(this.memInfoBean.member_name, this.memInfoBean.sorser_id);
            params.clear();
            params.put("order_id", orderId);
            params.put("state_type", "order_user");
            params.put("sorser_id", this.memInfoBean.sorser_id);
            params.put("part", partInfo);
            presenter.sendNetChangeOrderState(getNetTag(), params);
        }
        if (resultCode == 16 && requestCode == REQUEST_CODE) {
            if (data == null) {
                return;
            }
            // mInterNum is saved before the member check because the order_integral response later
            // formats it into the points label.
            mInterNum = data.getStringExtra("interNum");

            if (memInfoBean == null) {
                return;
            }
            params.clear();
            params.put("order_id", orderId);
            params.put("state_type", "order_integral");
            params.put("sorser_id", memInfoBean.member_id);
            params.put("integral", mInterNum);
            presenter.sendNetChangeOrderState(getNetTag(), params);
        }
        //业绩人员选择结果
        if (resultCode == 2 && requestCode == 0x1) {
            mPartName = data.getStringExtra("partName");
            changePartParams(data.getStringExtra("partInfo"));
        }
        if (resultCode == 4 && requestCode == 0x3) {
            mPartName = data.getStringExtra("partName");
            String partInfo = data.getStringExtra("partInfo");
            idList = data.getStringArrayListExtra("idList");
            changePartParams(partInfo);
        }
    }

    private void changePartParams(String partInfo) {
        // Stored first so that later price, remark and member requests also carry this staff
        // choice.
        this.partInfo = partInfo;
        params.clear();
        params.put("order_id", orderId);
        params.put("state_type", "order_part");
        params.put("part", partInfo);
        sendNetChangeOrderState();
    }

    @Override
    public void onOrderStateSuccess(String info) {
        JSONObject jsonObject = JSON.parseObject(info);

        JSONObject datas = jsonObject.getJSONObject("datas");

        // Each branch matches on the state_type value put into params by the request being
        // answered.
        if (params.containsValue("order_cancel")) {//注销订单
            XToastUtils.success("订单注销成功");
            EventBus.getDefault().post(new MsgEvent("注销订单", BillIndexActivity.CANCEL_MSG_CODE));
            finish();
        }
        if (params.containsValue("order_user")) {//会员
            // After a member change the server returns a recalculated amount and discount. An
            // empty discount shows the default label, and the points label is cleared.
            shopOrderTotal = datas.getString("order_amount");
            shopDis = datas.getString("shop_dis");
            tvBillDubPrice.setText(NumberUtil.replaceZero(shopOrderTotal));
            if (StringUtils.isEmpty(shopDis)) {
                tvBillDueDiscount.setText(R.string.str_discount_ten_text);
            } else {
                tvBillDueDiscount.setText(String.format("%s折", NumberUtil.replaceZero(shopDis)));
            }

            Utils.setData(tvBillDueMember, memInfoBean.member_name);
            tvBillDueIntegral.setText("");
        }
        if (params.containsValue("order_integral")) {//积分
            shopOrderTotal = datas.getString("order_amount");
            tvBillDubPrice.setText(NumberUtil.replaceZero(shopOrderTotal));

            String integral_amount = datas.getString("integral_amount");
            // Combines the locally kept point count with the deduction amount the server returned.
            tvBillDueIntegral.setText(String.format("%s积分抵%s元", mInterNum, integral_amount));
        }
        if (params.containsValue("order_price")) {//价格
            shopOrderTotal = datas.getString("order_amount");
            shopDis = datas.getString("shop_dis");
            tvBillDueDiscount.setText(String.format("%s折", NumberUtil.replaceZero(shopDis)));
            tvBillDubPrice.setText(NumberUtil.replaceZero(shopOrderTotal));
        }
        if (params.containsValue("order_part")) {
            // The staff name is shown only after the server accepts the order_part change.
            Utils.setData(tvBillDuePerformance, mPartName);
        }
    }

    @Override
    public void onConfirmBillDueSuccess(String info) {
        // Notifies listeners with the confirm code, then opens the success screen with the order
        // id and the last known total.
        EventBus.getDefault().post(new MsgEvent("欠账成功", BillIndexActivity.CONFIRM_MSG_CODE));
        BillDueSucActivity.startAction(getContext(), orderId, shopOrderTotal);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The system back, the toolbar back and the right button all lead to the cancel-order
        // prompt, so leaving always asks whether to cancel.
        showCancelOrderDialog();
    }

    @Override
    protected void backClick() {
        showCancelOrderDialog();
    }

    @Override
    protected int getRightTitle() {
        return R.string.str_log_off_text;
    }

    @Override
    protected void clickTvRight() {
        showCancelOrderDialog();
    }

    private void showCancelOrderDialog() {
        if (dialog == null) {
            // Built once and reused. Confirming sends order_cancel, and onOrderStateSuccess then
            // posts the cancel event and closes the screen.
            dialog = new IOSDialog(getContext())
                    .builder()
                    .setTitle("注销订单")
                    .setMsg("是否注销该订单？")
                    .setCancelable(false)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", view -> {
                        sendNetCancelOrder();
                    });
        }
        dialog.show();
    }

    private void sendNetCancelOrder() {
        params.clear();
        params.put("state_type", "order_cancel");
        params.put("order_id", orderId);
        presenter.sendNetChangeOrderState(getNetTag(), params);
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_bill_due_info;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The state dialog exists only if one of the edit fields was opened, hence the null check.
        if (orderStateDialog != null) {
            orderStateDialog.onDestroy();
        }
    }

    public static void startAction(Context context) {
        ActivityCompat.startActivity(context, new Intent(context, BillDueInfoActivity.class), null);
    }

    @Override
    protected int getActTitle() {
        return R.string.str_bill_due_info_title;
    }
}
