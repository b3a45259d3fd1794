/*
 * Exercises recharges and withdrawal records. openRecharge starts the recharge screen with the
 * extras the finance screen passes. payAndFail submits an amount, lets the payment fail, and
 * returns the recharge sn shown on the pay screen; the tests then mark those sns paid through the
 * backend to see them listed. amounts and deposits read one field from a list's adapter data and
 * give an empty list until the adapter is set, so they can be polled.
 */
package com.daltetix.chadaoforandroid.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.DepositRecordListBean;
import com.daltetix.chadaoforandroid.bean.RechargeRecordListBean;
import com.daltetix.chadaoforandroid.ui.finance.DepositRecActivity;
import com.daltetix.chadaoforandroid.ui.finance.FinanceRecActivity;
import com.daltetix.chadaoforandroid.ui.finance.RechargePayActivity;
import com.daltetix.chadaoforandroid.ui.finance.RechargePayResultActivity;
import com.daltetix.chadaoforandroid.ui.finance.RechargeRecActivity;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.widget.spinner.materialspinner.MaterialSpinner;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/**
 * Recharges (FinanceRecActivity -> RechargePayActivity, paid through PayHelper) and their records;
 * the withdrawal records with their state filter.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeAndDepositTest {

    @Before
    public void setUp() {
        AppTestSupport.backend();
        AppTestSupport.signIn();
        MmkvUtil.saveStr("pwdSet", "1");
    }

    @Test
    public void rechargesStayUnpaidUntilPaidAndThenAreListed() {
        FinanceRecActivity rec = openRecharge();
        ((TextView) rec.findViewById(R.id.etFinanceRechargeNumber)).setText("500");
        // The typed 500 must reach the pay screen as its money extra, which payAndFail checks.
        String first = payAndFail(rec, "500");
        // A fresh recharge screen; this time the preset 1000 button sets the amount instead of
        // typing.
        rec = openRecharge();
        rec.findViewById(R.id.tvNumber1000).performClick();
        String second = payAndFail(rec, "1000");

        // no payment went through: the records show neither
        rec.findViewById(R.id.tvActRightTitle).performClick();
        RechargeRecActivity list = (RechargeRecActivity) AppTestSupport.next(5000);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // Waiting for the date spinner's items shows that the record screen has finished loading,
        // so the empty list is not just an early read.
        assertTrue(AppTestSupport.waitFor(() -> ((MaterialSpinner) list.findViewById(R.id.tvDate)).getItems() != null, 10000));
        assertTrue(amounts(rv).isEmpty());

        // Marking both sns paid is what makes the records list them.
        AppTestSupport.backend().setPaid(first);
        AppTestSupport.backend().setPaid(second);
        // a test's own call marks them paid; the records, opened again, list both
        rec.findViewById(R.id.tvActRightTitle).performClick();
        RechargeRecActivity again = (RechargeRecActivity) AppTestSupport.next(5000);
        RecyclerView rv2 = again.findViewById(R.id.recyclerView);
        assertTrue(AppTestSupport.waitFor(() -> amounts(rv2).size() == 2, 10000));
        // Sorted as strings, 1000.00 comes before 500.00 because 1 sorts before 5; the order on
        // screen is not checked.
        assertEquals(List.of("1000.00", "500.00"), amounts(rv2).stream().sorted().collect(Collectors.toList()));
    }

    @Test
    public void anEmptyAmountStartsNoRecharge() {
        FinanceRecActivity rec = openRecharge();
        // Nothing was typed or picked, so confirm must only toast and start nothing.
        rec.findViewById(R.id.tvFinanceRechargeConfirm).performClick();
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void withdrawalsAreListedAndFilteredByState() {
        // Opened with CARD_BIND 0 and a 146.00 balance as extras; the shop's two withdrawals are
        // expected to load.
        DepositRecActivity act = Robolectric.buildActivity(DepositRecActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DepositRecActivity.class)
                        .putExtra(DepositRecActivity.CARD_BIND, "0").putExtra(DepositRecActivity.SHOP_BALANCE, "146.00")).setup().get();
        RecyclerView rv = act.findViewById(R.id.recyclerView);
        assertTrue(AppTestSupport.waitFor(() -> deposits(rv).size() == 2, 10000));
        assertEquals("审核中", ((DepositRecordListBean) item(rv, 0)).pdc_payment_text);

        MaterialSpinner state = act.findViewById(R.id.tvDepositRecord);
        state.showPop();
        // The spinner shows its options in a popup; performItemClick at position 2 with id 2 picks
        // the third option, expected to read as the arrived state.
        ListView options = (ListView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        options.performItemClick(null, 2, 2);
        assertEquals("已到账", state.getText().toString());
        // After filtering, the list must hold exactly the one 200.00 withdrawal.
        assertTrue(AppTestSupport.waitFor(() -> deposits(rv).equals(List.of("200.00")), 10000));
    }

    /** FinanceRecActivity with the intent FinanceManActivity builds. */
    private static FinanceRecActivity openRecharge() {
        return Robolectric.buildActivity(FinanceRecActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FinanceRecActivity.class)
                        .putExtra("shop_name", "清泉茶业·西湖店").putExtra("shopBalance", "146.00")).setup().get();
    }

    /** Confirms the amount, pays by Alipay (the default), which this build cannot complete. */
    private static String payAndFail(FinanceRecActivity rec, String amount) {
        rec.findViewById(R.id.tvFinanceRechargeConfirm).performClick();
        Activity pay = AppTestSupport.next(5000);
        assertTrue(pay instanceof RechargePayActivity);
        TextView sn = pay.findViewById(R.id.tvRechargeSn);
        // The sn view is polled until it holds PDR, the start of the recharge sn.
        assertTrue(AppTestSupport.waitFor(() -> sn.getText().toString().contains("PDR"), 10000));
        pay.findViewById(R.id.tvRechargeConfirmPay).performClick();
        Activity result = AppTestSupport.next(10000);
        assertTrue(result instanceof RechargePayResultActivity);
        // The result screen must report failure, and the pay screen must have received the amount
        // unchanged.
        assertEquals("支付失败", ((TextView) result.findViewById(R.id.tvPayResult)).getText().toString());
        assertEquals(amount, pay.getIntent().getStringExtra("money"));
        // Returns the text from the first PDR on, dropping any label before it.
        return sn.getText().toString().substring(sn.getText().toString().indexOf("PDR"));
    }

    private static List<String> amounts(RecyclerView rv) {
        // Before the adapter is set, this returns an empty list instead of failing, so waitFor can
        // keep polling.
        if (!(rv.getAdapter() instanceof BaseQuickAdapter)) return List.of();
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().stream()
                .map(o -> ((RechargeRecordListBean) o).pdr_amount).collect(Collectors.toList());
    }

    private static List<String> deposits(RecyclerView rv) {
        if (!(rv.getAdapter() instanceof BaseQuickAdapter)) return List.of();
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().stream()
                .map(o -> ((DepositRecordListBean) o).pdc_amount).collect(Collectors.toList());
    }

    private static Object item(RecyclerView rv, int i) {
        // Casts without a check, so it is only called after a wait has shown the adapter holds
        // data.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getItem(i);
    }
}
