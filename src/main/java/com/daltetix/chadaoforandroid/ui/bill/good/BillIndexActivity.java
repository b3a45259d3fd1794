/*
 * Runs the goods billing screen. It loads bill info through the presenter and hands it to a
 * BillIndexHolder built from the ViewStub. The holder reports add-to-cart picks, which go to the
 * presenter; a successful add opens the cart screen for a result. EventBus messages carrying
 * CANCEL_MSG_CODE or CONFIRM_MSG_CODE, and results from the search and cart screens, drive the
 * holder's state. onDestroy releases the holder, and every callback checks for a null holder
 * before using it.
 */
package com.daltetix.chadaoforandroid.ui.bill.good;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewStub;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.annotation.BindEventBus;
import com.daltetix.chadaoforandroid.bean.BillIndexInfoBean;
import com.daltetix.chadaoforandroid.event.MsgEvent;
import com.daltetix.chadaoforandroid.model.bill.good.BillIndexModel;
import com.daltetix.chadaoforandroid.presenter.bill.good.BillIndexPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.ui.bill.good.helper.BillIndexHolder;
import com.daltetix.chadaoforandroid.ui.search.BillSearchActivity;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.bill.good.IBillIndexView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class BillIndexActivity extends BaseCreatorDialogActivity<BillIndexPresenter> implements IBillIndexView {

    @BindView(R.id.tvReceptionGoodSearch)
    AppCompatTextView tvReceptionGoodSearch;
    @BindView(R.id.tvToCollectMoneyRecord)
    AppCompatTextView tvToCollectMoneyRecord;
    @BindView(R.id.viewStub)
    ViewStub viewStub;

    /**
     * Request code for the cart screen; onActivityResult pairs it with result code 18.
     */
    private static final int REQUEST_CODE = 16;

    private BillIndexHolder mHolder;
    /**
     * Derived from String.hashCode, whose formula is fixed, so publishers elsewhere that compute
     * the same constant get the same value on every run.
     */
    public static final int CANCEL_MSG_CODE = "BillIndexActivity".hashCode();

    /**
     * Sits one above the cancel code, so the two codes always differ.
     */
    public static final int CONFIRM_MSG_CODE = CANCEL_MSG_CODE + 1;


    /**
     * Delivered on the main thread because the holder handlers below change views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEvent event) {
        if (event.getCode() == CANCEL_MSG_CODE) {
            // The holder is null after onDestroy, so a late event is ignored instead of throwing.
            if (mHolder != null) {
                mHolder.clearGoodStateNoPay();
            }
        }
        if (event.getCode() == CONFIRM_MSG_CODE) {
            if (mHolder != null) {
                mHolder.confirmResult();
            }
        }
    }

    @Override
    protected void initView() {
        // The holder builds its content from the stub; until createView receives data, the screen
        // shows only what the holder sets up here.
        mHolder = BillIndexHolder.create(getContext(), viewStub);
        // The holder calls back with the two ids of the picked item, and they are passed on to the
        // presenter unchanged.
        mHolder.setOnAddCartListener(this::sendNetAddCart);
    }

    private void sendNetAddCart(String tpUnid, String specUnid) {
        // Guards against a callback arriving when no presenter is set.
        if (presenter != null) {
            presenter.sendNetAddGoodCart(getNetTag(), tpUnid, specUnid);
        }

    }

    @Override
    public void onAddCartSuccess(String data) {
        XToastUtils.success(R.string.str_add_cart_suc);
        // Started for a result so that the cart's close, with result 18, can reset the goods state
        // here.
        RecGoodCartActivity.startActionForResult(getActivity(), REQUEST_CODE);
    }

    @Override
    protected void initData() {
        sendNet();
    }

    private void sendNet() {
        presenter.sendNetBillInfo(getNetTag());
    }


    @Override
    public void onBillInfoSuccess(BillIndexInfoBean data) {
        if (mHolder != null) {
            // Ignored if the holder was already released, so a response that arrives late after
            // onDestroy does no harm.
            mHolder.createView(data);
        }
    }

    @Override
    protected void innerClickListener() {
        tvReceptionGoodSearch.setOnClickListener(this);
        tvToCollectMoneyRecord.setOnClickListener(this);
    }

    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            case R.id.tvReceptionGoodSearch:
                // Request code 1 must match the check in onActivityResult, which only acts on
                // result code 2.
                BillSearchActivity.startActionForResult(getActivity(), 1);
                break;
            case R.id.tvToCollectMoneyRecord:
                RecRecordActivity.startAction(getContext());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // returned from the search screen
        if (resultCode == 2 && requestCode == 1) {
            if (mHolder != null) {
                // The holder updates its list state in place; no new bill info request is sent.
                mHolder.changeGoodListState();
            }
        }

        // returned from the cart screen
        if (resultCode == 18 && requestCode == REQUEST_CODE) {
            if (mHolder != null) {
                // Both this cart result and the cancel event lead to the same reset.
                mHolder.clearGoodStateNoPay();
            }
        }


    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_bill_index;
    }

    @Override
    public BillIndexPresenter initPresenter() {
        return new BillIndexPresenter(getContext(), this, new BillIndexModel());
    }

    public static void startAction(Context context) {
        ActivityCompat.startActivity(context, new Intent(
                context, BillIndexActivity.class), null);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The holder is nulled after onDestroy so that events and network callbacks arriving later
        // are skipped.
        if (mHolder != null) {
            mHolder.onDestroy();
            mHolder = null;
        }
    }
}
