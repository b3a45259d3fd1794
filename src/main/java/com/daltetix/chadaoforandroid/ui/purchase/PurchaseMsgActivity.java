/*
 * Shows a summary of the latest order message and the latest announcement, with an unread-count
 * badge on the order entry. initData attaches the badge and then asks the presenter for data,
 * which comes back through onMsgSuccess. Tapping either row opens its detail screen.
 */
package com.daltetix.chadaoforandroid.ui.purchase;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.PurchaseMsgBean;
import com.daltetix.chadaoforandroid.model.purchase.PurchaseMsgModel;
import com.daltetix.chadaoforandroid.presenter.purchase.PurchaseMsgPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.view.purchase.IPurchaseMsgView;
import com.daltetix.chadaoforandroid.widget.textview.badge.Badge;
import com.daltetix.chadaoforandroid.widget.textview.badge.BadgeView;

public class PurchaseMsgActivity extends BaseCreatorDialogActivity<PurchaseMsgPresenter> implements IPurchaseMsgView {

    @BindView(R.id.tvPurchaseOrderMsgTime)
    TextView tvPurchaseOrderMsgTime;
    @BindView(R.id.tvPurchaseOrderMsgContent)
    TextView tvPurchaseOrderMsgContent;
    @BindView(R.id.flPurchaseOrderMsg)
    FrameLayout flPurchaseOrderMsg;
    @BindView(R.id.llPurchaseOrderMsg)
    LinearLayout llPurchaseOrderMsg;
    @BindView(R.id.tvPurchaseNotifyMsgTime)
    TextView tvPurchaseNotifyMsgTime;
    @BindView(R.id.tvPurchaseNotifyMsgContent)
    TextView tvPurchaseNotifyMsgContent;
    @BindView(R.id.llPurchaseNotifyMsg)
    LinearLayout llPurchaseNotifyMsg;
    /**
     * Created in initData before the request is sent, so it already exists when onMsgSuccess sets
     * the count.
     */
    private Badge orderBadge;

    @Override
    public Object layoutContain() {
        return R.layout.activity_purchase_msg;
    }

    @Override
    public PurchaseMsgPresenter initPresenter() {
        return new PurchaseMsgPresenter(getContext(), this, new PurchaseMsgModel());
    }

    @Override
    protected void initData() {
        initBadgeNumber();
        sendNet();
    }

    private void initBadgeNumber() {
        orderBadge = new BadgeView(getContext()).bindTarget(flPurchaseOrderMsg);
    }

    private void sendNet() {
        presenter.sendNet(getNetTag("msg"));
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onMsgSuccess(PurchaseMsgBean data) {
        // Each section is filled only when present, so a missing one keeps its current text.
        // newnum arrives as a string, and Integer.parseInt throws NumberFormatException when it is
        // null or not a whole number.
        PurchaseMsgBean.OrderMessageBean order_message = data.order_message;
        PurchaseMsgBean.ProclamationBean proclamation = data.proclamation;
        if (order_message != null) {
            tvPurchaseOrderMsgContent.setText(order_message.body);
            tvPurchaseOrderMsgTime.setText(order_message.time);
            orderBadge.setBadgeNumber(Integer.parseInt(order_message.newnum));
        }
        if (proclamation != null) {
            tvPurchaseNotifyMsgContent.setText(proclamation.body);
            tvPurchaseNotifyMsgTime.setText(proclamation.time);
        }
    }

    @Override
    protected int getActTitle() {
        return R.string.str_purchase_msg_title;
    }

    @Override
    protected void innerClickListener() {
        // Both rows report to this activity, and initClick routes them by view id.
        llPurchaseOrderMsg.setOnClickListener(this);
        llPurchaseNotifyMsg.setOnClickListener(this);
    }

    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            case R.id.llPurchaseOrderMsg:
                PurchaseOrderMsgActivity.startAction(getContext());
                break;
            case R.id.llPurchaseNotifyMsg:
                NotifyMsgActivity.startAction(getContext());
                break;
        }
    }

    public static void startAction(Context context) {
        ActivityCompat.startActivity(context, new Intent(context, PurchaseMsgActivity.class), null);
    }
}
