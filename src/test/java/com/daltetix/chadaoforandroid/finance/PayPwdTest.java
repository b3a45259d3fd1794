/*
 * Covers setting the pay password and paying order 2 from the balance. askCode checks the masked
 * phone and requests a code, and setPassword reads that code from the backend, passes verification
 * and types the new password twice. typePayPassword fills the password dialog, while payScreen and
 * payFromBalance open order 2's pay screen and tick the balance option. The tests edit shared
 * backend rows: shop 11, its wallet, order 2 and the recharges. Each is copied first and put back
 * in a finally block, so later tests see the original data even when an assert fails.
 */
package com.daltetix.chadaoforandroid.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.IncomeExpensesListBean;
import com.daltetix.chadaoforandroid.ui.finance.BundlingCardActivity;
import com.daltetix.chadaoforandroid.ui.finance.FinanceManActivity;
import com.daltetix.chadaoforandroid.ui.finance.IncomeAndExpensesActivity;
import com.daltetix.chadaoforandroid.ui.finance.PayPwdSetActivity;
import com.daltetix.chadaoforandroid.ui.finance.PwdVerifyActivity;
import com.daltetix.chadaoforandroid.ui.purchase.order.OrderSubmitSuccessActivity;
import com.daltetix.chadaoforandroid.utils.NumberUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * The pay password from FinanceManActivity: the owner's phone gets a code (PwdVerifyActivity), the
 * right code leads to PayPwdSetActivity, where the password is typed twice; the mall's balance pay
 * then takes that password.
 */
@RunWith(RobolectricTestRunner.class)
public class PayPwdTest {
    /**
     * askCode expects this number masked on screen, and setPassword reads the code the backend
     * issued for it.
     */
    private static final String PHONE = "13800138000";

    @Before
    public void setUp() {
        AppTestSupport.backend();
        AppTestSupport.signIn();
    }

    @Test
    public void aVerifiedOwnerSetsThePayPasswordAndTheCardStaysUnbound() {
        // Shop 11's row object is edited in place: bank_no is blanked so the card counts as
        // unbound, then restored in finally.
        JSONObject shop = AppTestSupport.backend().db().find("shops", "shop_id", "11");
        String bankNo = shop.getString("bank_no");
        shop.put("bank_no", "");
        try {
            FinanceManActivity finance = AppTestSupport.open(FinanceManActivity.class, new Intent());
            TextView balance = finance.findViewById(R.id.tvFinanceResidueMoney);
            // The balance view starts at 0.00 and is polled until the loaded value replaces it;
            // its text is parsed further down.
            assertTrue(AppTestSupport.waitFor(() -> !"0.00".contentEquals(balance.getText()), 10000));
            finance.findViewById(R.id.tvFinancePayPassword).performClick();
            // The new password 135790 differs from 123456, the one the other tests pay with, which
            // is refused further down.
            setPassword(askCode((PwdVerifyActivity) AppTestSupport.next(5000)), "135790");

            // no card is bound yet: 银行卡 still offers binding one
            finance.findViewById(R.id.tvFinanceCard).performClick();
            // With bank_no empty, the card entry is expected to open the binding choice screen.
            assertTrue(AppTestSupport.next(5000) instanceof BundlingCardActivity);
            // the mall's balance pay: the old password is refused, the new one pays
            BigDecimal before = new BigDecimal(balance.getText().toString().substring(1));
            // The steps run once the password dialog is up: the old password must bring the
            // wrong-password toast before the new one is typed into the latest dialog with the
            // password box.
            payFromBalance(pay -> {
                typePayPassword("123456");
                assertTrue(AppTestSupport.waitFor(() -> "请输入正确的支付密码".equals(ShadowToast.getTextOfLatestToast()), 10000));
                typePayPassword("135790");
                // Called inside the steps, before payFromBalance restores the order and wallet, so
                // it still sees the paid state.
                balanceTook(before);
            });
        } finally {
            shop.put("bank_no", bankNo);
        }
    }

    @Test
    public void aPasswordSetFromThePayScreenPaysThereAtOnce() {
        JSONObject wallet = AppTestSupport.backend().db().find("mall_wallets", "shop_id", "11");
        String kept = wallet.getString("paypwd");
        // With paypwd empty, the balance pay asks for a password first, so payFromBalance's click
        // leads to PwdVerifyActivity rather than the password dialog.
        wallet.put("paypwd", "");
        try {
            payFromBalance(pay -> {
                setPassword(askCode((PwdVerifyActivity) AppTestSupport.next(5000)), "135790");
                // Back on the pay screen now that a password exists, the pay button is tapped
                // again and the freshly set password pays.
                pay.findViewById(R.id.tvOrderConfirmPay).performClick();
                typePayPassword("135790");
            });
        } finally {
            wallet.put("paypwd", kept);
        }
    }

    /** After the balance pay of order 2 (760): 财务管理's 账户余额 is that much lower, and its 收支明细 lists the payment as order_pay, which opens the order. */
    private static void balanceTook(BigDecimal before) {
        JSONObject order = AppTestSupport.backend().db().find("mall_orders", "order_id", "2");
        // order_state 20 is taken as paid; waiting for it also makes sure the balance changed
        // before the finance screen loads.
        assertTrue(AppTestSupport.waitFor(() -> order.getIntValue("order_state") == 20, 10000));
        FinanceManActivity finance = AppTestSupport.open(FinanceManActivity.class, new Intent());
        TextView left = finance.findViewById(R.id.tvFinanceResidueMoney);
        // The expected text is the balance before minus 760, formatted by getNoZeroCurrency the
        // way the screen shows it; with 1000.00 before, the screen must show that formatting of
        // 240.00.
        assertTrue(AppTestSupport.waitFor(() -> NumberUtil.getNoZeroCurrency(before.subtract(new BigDecimal("760")).toPlainString())
                .contentEquals(left.getText()), 10000));
        finance.findViewById(R.id.tvFinanceIncomeExpend).performClick();
        IncomeAndExpensesActivity records = (IncomeAndExpensesActivity) AppTestSupport.next(5000);
        AppTestSupport.waitRows(records, 1);
        List<IncomeExpensesListBean> rows = records.getAdapter().getData();
        int row = 0;
        while (!"order_pay".equals(rows.get(row).lg_type)) row++;
        assertEquals("-760.00", rows.get(row).lg_av_amount);
        // Calls the adapter's item listener directly with a new View and the found position, as a
        // tap would, then checks that the started activity got order_id 2.
        records.getAdapter().getOnItemClickListener().onItemClick(records.getAdapter(), new View(records), row);
        assertEquals("2", AppTestSupport.next(5000).getIntent().getStringExtra("order_id"));
    }

    /**
     * Order 2 (made 9000.00, more than the balance) paid from the balance in two parts: the whole balance first
     * (账户余额 tapped, 立即支付), the rest after a recharge. 收支明细 lists each payment with the balance after it, in
     * turn, the first as it was.
     */
    @Test
    public void eachBalancePaymentIsItsOwnRecord() {
        JSONObject order = AppTestSupport.backend().db().find("mall_orders", "order_id", "2");
        // Order 2 is kept as JSON text, and its amount is raised to 9000.00 so the balance cannot
        // cover it; finally puts the old fields back.
        String kept = order.toJSONString();
        order.put("order_amount", "9000.00");
        JSONObject recharge = new JSONObject();
        try {
            CheckBox balance = payScreen().findViewById(R.id.rbConfirmOrderPayBalance);
            // Keeps only the digits and dots of the balance option's label and scales to two
            // places, so a label holding 146 gives 146.00; more than two decimals would make
            // setScale throw.
            String first = new BigDecimal(balance.getText().toString().replaceAll("[^0-9.]", "")).setScale(2).toPlainString();
            balance.performClick();
            // Ticking the balance when it falls short brings up a dialog; its positive button
            // leads on to the password dialog.
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
            typePayPassword("123456");
            // balance_pays appearing on the order row shows that the partial payment was recorded.
            assertTrue(AppTestSupport.waitFor(() -> order.containsKey("balance_pays"), 10000));
            // Lets a little over a second pass so the recharge's add_time, in whole seconds, falls
            // in a later second than the first payment, keeping the three records in a fixed
            // order.
            AppTestSupport.waitFor(() -> false, 1100);
            recharge.put("shop_id", "11");
            recharge.put("pdr_sn", "PDR-split");
            recharge.put("pdr_amount", "9000.00");
            recharge.put("add_time", String.valueOf(System.currentTimeMillis() / 1000));
            // add fills pdr_id into the recharge object, which the record filter below matches on.
            AppTestSupport.backend().db().add("recharges", "pdr_id", recharge);
            // Marking the sn paid credits the 9000.00 that the second payment draws on.
            AppTestSupport.backend().setPaid("PDR-split");
            // The same one-second gap as above, this time between the recharge and the second
            // payment.
            AppTestSupport.waitFor(() -> false, 1100);
            Activity pay = payScreen();
            // the amount, the ways to pay, then 确认支付
            android.view.ViewGroup form = (android.view.ViewGroup) pay.findViewById(R.id.tvOrderConfirmPay).getParent();
            // Checks the layout order inside the form that holds the pay button: the amount comes
            // before the balance option, and the ALI option before the button.
            assertTrue(form.indexOfChild(pay.findViewById(R.id.tvOrderInfoMoney)) < form.indexOfChild(pay.findViewById(R.id.rbConfirmOrderPayBalance))
                    && form.indexOfChild(pay.findViewById(R.id.rbConfirmOrderPayALI)) < form.indexOfChild(pay.findViewById(R.id.tvOrderConfirmPay)));
            ((CheckBox) pay.findViewById(R.id.rbConfirmOrderPayBalance)).setChecked(true);
            pay.findViewById(R.id.tvOrderConfirmPay).performClick();
            typePayPassword("123456");
            // The second balance payment, out of the recharged balance, must leave the order paid.
            assertTrue(AppTestSupport.waitFor(() -> order.getIntValue("order_state") == 20, 10000));

            IncomeAndExpensesActivity records = AppTestSupport.open(IncomeAndExpensesActivity.class, new Intent());
            AppTestSupport.waitRows(records, 3);
            List<String> rows = new ArrayList<>();
            for (IncomeExpensesListBean e : records.getAdapter().getData()) {
                // The key joins the type and the linked id: order_pay2 is a payment for order 2,
                // and recharge plus pdr_id is this test's recharge; every other record is skipped.
                String key = e.lg_type + e.lg_pdr_pdc_order_id;
                if (key.equals("order_pay2") || key.equals("recharge" + recharge.getString("pdr_id"))) rows.add(e.lg_av_amount + " " + e.lg_remnant);
            }
            String rest = new BigDecimal("9000.00").subtract(new BigDecimal(first)).toPlainString();
            // Newest first. If first is 146.00, rest is 8854.00, so the rows must read -8854.00
            // 146.00, then 9000.00 9000.00, then -146.00 0.00.
            assertEquals(List.of("-" + rest + " " + first, "9000.00 9000.00", "-" + first + " 0.00"), rows);
        } finally {
            // clear and putAll refill the same object that db().find returned, rather than
            // swapping in a new one.
            order.clear();
            order.putAll(JSON.parseObject(kept));
            // The recharge row this test added is removed again.
            AppTestSupport.backend().db().table("recharges").remove(recharge);
        }
    }

    /** The pay screen of the unpaid mall order 2, as its order detail opens it, once it shows the balance. */
    private static Activity payScreen() {
        // A bare Activity, built only to serve as the starting context, launches the pay screen
        // the same way the order detail does.
        OrderSubmitSuccessActivity.startAction(Robolectric.buildActivity(Activity.class).setup().get(), 0, "7000000002", "7000000002502");
        Activity pay = AppTestSupport.next(10000);
        CheckBox balance = pay.findViewById(R.id.rbConfirmOrderPayBalance);
        // The option's label gains the available balance once it has loaded, which callers need
        // before ticking the option.
        assertTrue(AppTestSupport.waitFor(() -> balance.getText().toString().contains("可用余额"), 10000));
        return pay;
    }

    /** Enters the code sent, then the new password twice on the PayPwdSetActivity that follows. */
    private static void setPassword(PwdVerifyActivity verify, String password) {
        ((TextView) verify.findViewById(R.id.etPayPwdVerify)).setText(AppTestSupport.backend().captcha(PHONE));
        // next waits for the activity a correct code starts, which has to be PayPwdSetActivity.
        verify.findViewById(R.id.btnPwdNextStep).performClick();
        Activity set = AppTestSupport.next(10000);
        assertTrue(set instanceof PayPwdSetActivity);

        TextView pwd = set.findViewById(R.id.etFinancePayPwd);
        // Both entries go into the same box: after the first, the title must switch to the confirm
        // prompt, and a matching second entry finishes the screen.
        pwd.setText(password);
        assertEquals("请再次输入以确认", ((TextView) set.findViewById(R.id.tvFinancePayPwdTitle)).getText().toString());
        pwd.setText(password);
        assertTrue(AppTestSupport.waitFor(set::isFinishing, 10000));
        assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast());
    }

    /** The unpaid mall order 2 on the pay screen its order detail opens: 余额 chosen, 确认支付 tapped, then the steps; the order ends paid. */
    private static void payFromBalance(Consumer<Activity> steps) {
        JSONObject order = AppTestSupport.backend().db().find("mall_orders", "order_id", "2");
        JSONObject wallet = AppTestSupport.backend().db().find("mall_wallets", "shop_id", "11");
        // Both rows are kept as JSON text before the pay starts, so the finally block can restore
        // them even if the steps fail.
        String keptOrder = order.toJSONString(), keptWallet = wallet.toJSONString();
        try {
            Activity pay = payScreen();
            ((CheckBox) pay.findViewById(R.id.rbConfirmOrderPayBalance)).setChecked(true);
            pay.findViewById(R.id.tvOrderConfirmPay).performClick();
            // pay is handed to the steps so they can tap the pay button again.
            steps.accept(pay);
            // Checked after every set of steps, even when the steps already waited for it.
            assertTrue(AppTestSupport.waitFor(() -> order.getIntValue("order_state") == 20, 10000));
        } finally {
            order.clear();
            order.putAll(JSON.parseObject(keptOrder));
            wallet.clear();
            wallet.putAll(JSON.parseObject(keptWallet));
        }
    }

    @Test
    public void aWrongCodeOrASecondEntryThatDiffersGoesNoFurther() {
        // Started with flag 0, the way FinanceManActivity starts it, and the code is requested
        // before the wrong one is typed.
        PwdVerifyActivity verify = askCode(Robolectric.buildActivity(PwdVerifyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PwdVerifyActivity.class).putExtra("flag", 0)).setup().get());
        String code = AppTestSupport.backend().captcha(PHONE);
        // Changes only the first digit: a leading 1 becomes 2, anything else becomes 1, so 482913
        // gives 182913.
        String wrong = (code.charAt(0) == '1' ? "2" : "1") + code.substring(1);
        ((TextView) verify.findViewById(R.id.etPayPwdVerify)).setText(wrong);
        verify.findViewById(R.id.btnPwdNextStep).performClick();
        // Waits out up to 1.5 s for the reply, then expects the wrong-code toast and no started
        // activity.
        AppTestSupport.waitFor(() -> false, 1500);
        assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        PayPwdSetActivity set = Robolectric.buildActivity(PayPwdSetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PayPwdSetActivity.class)).setup().get();
        TextView pwd = set.findViewById(R.id.etFinancePayPwd);
        pwd.setText("111111");
        // The second entry differs from the first, so the mismatch toast is expected and the title
        // goes back to the first prompt.
        pwd.setText("222222");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertEquals("设置6位数字支付密码", ((TextView) set.findViewById(R.id.tvFinancePayPwdTitle)).getText().toString());
    }

    /** Types into the pay password dialog (the last one shown that has the password box). */
    private static void typePayPassword(String password) {
        // Searches back from the newest shown dialog for one that has the password box, skipping
        // later dialogs without it; with no such dialog, the index runs below zero and get throws.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        int i = shown.size() - 1;
        while (shown.get(i).findViewById(R.id.etInPutPwd) == null) i--;
        ((TextView) shown.get(i).findViewById(R.id.etInPutPwd)).setText(password);
    }

    /** PwdVerifyActivity (flag 0, as FinanceManActivity starts it): the phone is shown and a code asked for. */
    private static PwdVerifyActivity askCode(PwdVerifyActivity verify) {
        TextView phone = verify.findViewById(R.id.tvPwdPhone);
        assertTrue(AppTestSupport.waitFor(() -> "138****8000".contentEquals(phone.getText()), 10000));
        // Earlier toasts are cleared so the success toast being waited for is this request's own.
        ShadowToast.reset();
        verify.findViewById(R.id.tvGetPwdVerify).performClick();
        assertTrue(AppTestSupport.waitFor(() -> "验证成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        return verify;
    }
}
