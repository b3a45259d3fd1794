/*
 * Robolectric tests of the member screens against the shared in-process backend. They cover adding
 * members, stored-value top-ups, deductions and voids, points, grades, labels, spending and debt
 * records, moving a member to another store, and search. setUp signs in, clears the toasts and
 * snapshots the tables in TABLES; restore puts them back after each test, so a test may change
 * those rows freely. Screens are started with start() using the intent their callers build, or
 * reached by tapping and taking AppTestSupport.next. Results of finished screens are handed back
 * with returnResult, and the checks read both the screens' texts and the backend's rows.
 */
package com.daltetix.chadaoforandroid.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.StoreAllBean;
import com.daltetix.chadaoforandroid.dialog.StoreListDialog;
import com.daltetix.chadaoforandroid.ui.statistic.member_analyse.MemberAnalyseActivity;
import com.daltetix.chadaoforandroid.ui.bill.detail.ReceptionDetailActivity;
import com.daltetix.chadaoforandroid.ui.bill.good.SquareAccActivity;
import com.daltetix.chadaoforandroid.ui.detail.StoredReduceValueDetailActivity;
import com.daltetix.chadaoforandroid.ui.detail.StoredValueDetailActivity;
import com.daltetix.chadaoforandroid.ui.main.member.AddMemberActivity;
import com.daltetix.chadaoforandroid.ui.main.member.BillDueActivity;
import com.daltetix.chadaoforandroid.ui.main.member.EditMemActivity;
import com.daltetix.chadaoforandroid.ui.main.member.ExpenseRecordActivity;
import com.daltetix.chadaoforandroid.ui.main.member.IntegralRecordActivity;
import com.daltetix.chadaoforandroid.ui.main.member.MemLabelDetailActivity;
import com.daltetix.chadaoforandroid.ui.main.member.MemRecPayActivity;
import com.daltetix.chadaoforandroid.ui.main.member.MemberDetailActivity;
import com.daltetix.chadaoforandroid.ui.main.member.MemberLabelActivity;
import com.daltetix.chadaoforandroid.ui.main.member.MemberManagerActivity;
import com.daltetix.chadaoforandroid.ui.main.member.MemberSearchActivity;
import com.daltetix.chadaoforandroid.ui.main.member.MemReduceSucActivity;
import com.daltetix.chadaoforandroid.ui.main.member.ModifyIntegralActivity;
import com.daltetix.chadaoforandroid.ui.main.member.PetCardRechargeActivity;
import com.daltetix.chadaoforandroid.ui.main.member.RecPaySucActivity;
import com.daltetix.chadaoforandroid.ui.main.member.StoreValueActivity;
import com.daltetix.chadaoforandroid.ui.mine.member.MemberGradeActivity;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.ui.mine.member.MemberIntegralActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.widget.button.SwitchButton;
import com.daltetix.chadaoforandroid.widget.spinner.materialspinner.MaterialSpinner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigDecimal;

import teabackend.Db;

/**
 * The member jobs against the backend stand-in, each screen started with the intent its caller
 * builds: add members and find them in the list, recharge stored value, revise points, grades and
 * labels.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberJobsTest {
    /**
     * The default wait limit in milliseconds, used by waitFor and AppTestSupport.next here.
     */
    private static final long T = 20000;
    private Db db;

    /** Tables these jobs change, as they were before the test (the stand-in is shared by all test classes). */
    private static final String[] TABLES = {"members", "orders", "grades", "tags", "integral_logs", "card_logs"};
    /**
     * One snapshot per table name, refilled in each setUp.
     */
    private final java.util.Map<String, JSONArray> saved = new java.util.HashMap<>();

    @Before
    public void setUp() {
        db = AppTestSupport.backend().db();
        AppTestSupport.signIn();
        ShadowToast.reset();
        // A JSON round trip copies the rows themselves. Tests that edit a row in place, such as a
        // member's balance, therefore do not alter the snapshot, as they would with a shallow list
        // copy.
        for (String t : TABLES) saved.put(t, JSON.parseArray(JSON.toJSONString(db.table(t))));
    }

    @After
    public void restore() {
        for (String t : TABLES) {
            // Each table is emptied and refilled from its snapshot rather than replaced.
            db.table(t).clear();
            db.table(t).addAll(saved.get(t));
        }
    }

    private static <A extends Activity> A start(Class<A> cls, Intent intent) {
        // setClass points the caller's intent at the class under test, and setup takes the
        // activity through its start-up lifecycle before it is returned.
        return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    private static boolean waitFor(java.util.function.BooleanSupplier c) {
        return AppTestSupport.waitFor(c, T);
    }

    private static String toast() {
        // Waits for any toast and returns null if none appears within T. Callers reset ShadowToast
        // first whenever an earlier toast could answer instead.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private JSONObject member(String id) {
        return db.find("members", "sorser_id", id);
    }

    private static boolean listShows(RecyclerView list, String name) {
        BaseQuickAdapter<?, ?> a = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Reads member_name from each row by reflection, so any row type with that public field
        // works; a list with no adapter counts as not showing the name.
        return a != null && a.getData().stream().anyMatch(o -> name.equals(field(o, "member_name")));
    }

    private static String field(Object o, String name) {
        try {
            // getField finds public fields only, and a row without the field yields "" rather than
            // an error.
            return String.valueOf(o.getClass().getField(name).get(o));
        } catch (ReflectiveOperationException e) {
            return "";
        }
    }

    /** Picks the first row of the wheel dialog a tap opens. */
    private static void pickFirst(View opener) {
        // The dialog showing before the tap is remembered, so the wait needs a new dialog that is
        // showing and has its confirm button, not one left from an earlier pick.
        Dialog before = ShadowDialog.getLatestDialog();
        opener.performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.confirm) != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        // Lets 200 ms pass for the pick to reach the form.
        AppTestSupport.waitFor(() -> false, 200);
    }

    @Test
    public void addedMembersShowInTheList() {
        MemberManagerActivity manager = start(MemberManagerActivity.class, new Intent().putExtra("flag", 0));
        RecyclerView list = manager.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
        // Counted after the list loads; each saved member must add one row.
        int before = db.rows("members").size();

        String[][] people = {{"陈一茗", "13911110001", "88990001"}, {"吴二茶", "13911110002", "88990002"}};
        for (String[] p : people) {
            manager.findViewById(R.id.tvAddMember).performClick();
            AddMemberActivity add = (AddMemberActivity) AppTestSupport.next(T);
            assertNotNull(add);
            assertTrue(waitFor(() -> !text(add, R.id.tvAddMemberTime).isEmpty()));
            type(add, R.id.etEditMemberCard, p[2]);
            type(add, R.id.etEditMemberName, p[0]);
            type(add, R.id.etEditMemberPhone, p[1]);
            pickFirst(add.findViewById(R.id.tvCardStaff));
            pickFirst(add.findViewById(R.id.tvGoStoreWay));
            ((MaterialSpinner) add.findViewById(R.id.tvEditMemberGender)).setSelectedIndex(0);
            add.findViewById(R.id.tvActRightTitle).performClick();
            assertTrue(waitFor(add::isFinishing));
            // The manager's list must show the new name without being reopened.
            assertTrue(waitFor(() -> listShows(list, p[0])));
        }
        assertEquals(before + 2, db.rows("members").size());
        JSONObject added = db.find("members", "phone", "13911110001");
        assertEquals("陈一茗", added.getString("member_name"));
        // 男 comes from picking gender index 0 on the form.
        assertEquals("男", added.getString("sex"));

        // the name left empty: the form says so and nothing is sent
        manager.findViewById(R.id.tvAddMember).performClick();
        AddMemberActivity add = (AddMemberActivity) AppTestSupport.next(T);
        type(add, R.id.etEditMemberCard, "88990003");
        type(add, R.id.etEditMemberPhone, "13911110003");
        // The reset makes toast() wait for this tap's toast, not one left from the saves before.
        ShadowToast.reset();
        add.findViewById(R.id.tvActRightTitle).performClick();
        assertEquals(Utils.getStr(R.string.mem_name_empty_text), toast());
        assertFalse(add.isFinishing());
        assertEquals(before + 2, db.rows("members").size());
    }

    @Test
    public void rechargeStoredValueInCash() {
        // Read before the top-ups. Monthly recharge later counts the 100 paid in per top-up but
        // not the 20 given, so it must grow by 2 × 100 = 200.
        BigDecimal monthBefore = monthRecharge();
        MemberDetailActivity detail = null;
        // spent keeps only member 201's figure, taken on the first pass, because the later check
        // reopens 201.
        String spent = null;
        for (String id : new String[]{"201", "202"}) {
            // Each member's balance before the top-up, as Db.money reads it.
            BigDecimal balance = Db.money(member(id).getString("balance"));
            // 100 paid plus 20 given, so the balance must rise by 120.
            detail = topUp(id, "100", "20");
            assertFalse(detail.findViewById(R.id.civMemberDetailPics).isShown());
            // as the detail showed it before the top-up
            if (spent == null) spent = text(detail, R.id.tvMemberDetailConsume);
            assertEquals(0, balance.add(new BigDecimal("120")).compareTo(Db.money(member(id).getString("balance"))));
        }
        // 会员统计's 本月充值 counts both top-ups (what was paid in)
        assertEquals(0, monthBefore.add(new BigDecimal("200")).compareTo(monthRecharge()));

        // the member's stored-value records show the recharge (100 + 20 given)
        detail.findViewById(R.id.tvMemberDetailStoredValue).performClick();
        // detail is now the last pass's screen, member 202.
        StoreValueActivity records = (StoreValueActivity) AppTestSupport.next(T);
        assertTrue(waitFor(() -> {
            RecyclerView rv = records.findViewById(R.id.recyclerView);
            return rv != null && rv.getAdapter() != null && ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() > 0;
        }));
        // The newest record carries paid plus given: 100 + 20 = 120.00.
        assertEquals("120.00", field(((BaseQuickAdapter<?, ?>) ((RecyclerView) records.findViewById(R.id.recyclerView)).getAdapter()).getData().get(0), "lg_moneys"));
        // its detail: 剩余金额 is the balance after the top-up
        AppTestSupport.row(records, 0).performClick();
        StoredValueDetailActivity topUp = (StoredValueDetailActivity) AppTestSupport.next(T);
        // Member 202's balance after the top-up, formatted as the screen shows it.
        String left = NumberUtil.getNoZeroCurrency(member("202").getString("balance"));
        assertTrue(waitFor(() -> left.equals(text(topUp, R.id.tvBalanceDetailSurplusNumber))));

        // no amount: the screen asks for one and no order is made
        detail = start(MemberDetailActivity.class, new Intent()
                .putExtra("flag", 0).putExtra("shop_id", "11").putExtra("avatar", "").putExtra("sorserid", "201").putExtra("position", 0));
        MemberDetailActivity again = detail;
        assertTrue(waitFor(() -> text(again, R.id.tvMemberDetailName).contains("张晓雨")));
        // 累计消费 counts spending: the top-up left it as it was
        assertEquals(spent, text(detail, R.id.tvMemberDetailConsume));
        detail.findViewById(R.id.tvRechargeMemInfo).performClick();
        PetCardRechargeActivity recharge = (PetCardRechargeActivity) AppTestSupport.next(T);
        // Counted before the tap, so the refused recharge can be shown to add no order.
        int orders = db.rows("orders").size();
        recharge.findViewById(R.id.tvNowRecharge).performClick();
        assertEquals(Utils.getStr(R.string.please_rec_money), toast());
        assertEquals(orders, db.rows("orders").size());
    }

    /** Tops up the member's stored value in cash from their detail's 充值, as a cashier does; the detail stays as it opened. */
    private MemberDetailActivity topUp(String id, String money, String give) {
        MemberDetailActivity detail = start(MemberDetailActivity.class, new Intent()
                .putExtra("flag", 0).putExtra("shop_id", "11").putExtra("avatar", "").putExtra("sorserid", id).putExtra("position", 0));
        // Waits until the name from the backend shows, so the detail has loaded.
        assertTrue(waitFor(() -> text(detail, R.id.tvMemberDetailName).contains(member(id).getString("member_name"))));
        detail.findViewById(R.id.tvRechargeMemInfo).performClick();
        PetCardRechargeActivity recharge = (PetCardRechargeActivity) AppTestSupport.next(T);
        type(recharge, R.id.etRechargeMoney, money);
        type(recharge, R.id.etRechargeGiveMoney, give);
        recharge.findViewById(R.id.tvNowRecharge).performClick();
        // Confirming the amounts opens the pay screen, whose amount must contain the money paid.
        MemRecPayActivity pay = (MemRecPayActivity) AppTestSupport.next(T);
        assertNotNull(pay);
        assertTrue(text(pay, R.id.tvPetPayMoney).contains(money));
        // Lets 300 ms pass before paying.
        AppTestSupport.waitFor(() -> false, 300);
        pay.findViewById(R.id.tvModifyAccountBillDuePet).performClick();
        // Paying leads to the success screen, and the top-up is then in the backend.
        assertTrue(AppTestSupport.next(T) instanceof RecPaySucActivity);
        return detail;
    }

    /** A top-up voided from its detail in 储值记录 takes back the stored value that it added, its gift too, and leaves 累计充值. */
    @Test
    public void aVoidedTopUpTakesBackItsStoredValue() {
        BigDecimal balance = Db.money(member("202").getString("balance"));
        MemberDetailActivity detail = topUp("202", "100", "10");
        // Read before voiding; the void must lower it by the 100 paid plus the 10 given, 110 in
        // all.
        BigDecimal all = recharged(records(detail));
        StoredValueDetailActivity topUp = voidNewest(detail);
        // Confirms the void in the dialog that voidNewest left open.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        assertTrue(waitFor(topUp::isFinishing));
        // The balance returns to its value before the top-up, gift included.
        assertEquals(0, balance.compareTo(Db.money(member("202").getString("balance"))));
        assertEquals(0, all.subtract(new BigDecimal("110")).compareTo(recharged(records(detail))));
    }

    /** A top-up whose stored value has since been spent is refused when voided, and stands as it was. */
    @Test
    public void aSpentTopUpCannotBeVoided() {
        MemberDetailActivity detail = topUp("202", "100", "10");
        // The balance is set below the 110 the top-up added, which the void would have to take
        // back.
        member("202").put("balance", "60.00");
        voidNewest(detail);
        ShadowToast.reset();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        assertEquals("储值余额不足", toast());
        assertEquals("60.00", member("202").getString("balance"));
        // No order with order_type "3" is marked refund_state "1", so nothing was voided.
        assertTrue(db.rows("orders").stream().noneMatch(o -> "3".equals(o.getString("order_type")) && "1".equals(o.getString("refund_state"))));
    }

    /** The member's 储值记录, opened from their detail, once its rows have come. */
    private static StoreValueActivity records(MemberDetailActivity detail) {
        detail.findViewById(R.id.tvMemberDetailStoredValue).performClick();
        StoreValueActivity records = (StoreValueActivity) AppTestSupport.next(T);
        AppTestSupport.waitRows(records, 1);
        return records;
    }

    /** 累计充值 as the records' header shows it. */
    private static BigDecimal recharged(StoreValueActivity records) {
        String tag = text(records, R.id.tvViewStubRightBalanceRecord);
        assertTrue(tag, tag.endsWith("\n累计充值"));
        // Example: "1230.00\n累计充值" gives 1230.00; when the suffix is missing, the assert above
        // names the text.
        return new BigDecimal(tag.substring(0, tag.indexOf('\n')));
    }

    /** Opens the newest stored-value record (a top-up) and taps its 作废, leaving the confirmation open. */
    private static StoredValueDetailActivity voidNewest(MemberDetailActivity detail) {
        StoreValueActivity records = records(detail);
        AppTestSupport.row(records, 0).performClick();
        StoredValueDetailActivity topUp = (StoredValueDetailActivity) AppTestSupport.next(T);
        // The void button shows only once the record has loaded, so the tap waits for it.
        assertTrue(waitFor(() -> topUp.findViewById(R.id.tvActRightTitle).isShown()));
        topUp.findViewById(R.id.tvActRightTitle).performClick();
        return topUp;
    }

    /** 充值送积分 on: a paid top-up earns points by the rule in force (消费送积分, one a yuan) and shows in the points record. */
    @Test
    public void aTopUpEarnsPointsWhenRechargePointsAreOn() {
        JSONObject company = db.find("companies", "c_id", "1");
        // Kept to be put back in finally, and removed there when it was absent, since companies is
        // not among the restored tables.
        Object saved = company.get("integral_setting");
        try {
            MemberIntegralActivity rules = start(MemberIntegralActivity.class, new Intent());
            SwitchButton recharge = rules.findViewById(R.id.sbRechargeIntegral);
            // At the start, consumption points are on and recharge points are off.
            assertTrue(waitFor(() -> ((SwitchButton) rules.findViewById(R.id.swbGetIntegral)).isChecked()));
            assertFalse(recharge.isChecked());
            recharge.performClick();
            rules.findViewById(R.id.tvActRightTitle).performClick();
            assertTrue(waitFor(rules::isFinishing));
            int points = member("202").getIntValue("integral");
            topUp("202", "60", "");
            // The points log's newest row must show the same +60.
            assertEquals(points + 60, member("202").getIntValue("integral"));
            IntegralRecordActivity log = start(IntegralRecordActivity.class, new Intent().putExtra("sor", "202"));
            AppTestSupport.waitRows(log, 1);
            assertEquals("+60", ((TextView) AppTestSupport.row(log, 0).findViewById(R.id.tvItemIntegralRecordMoney)).getText().toString());
        } finally {
            if (saved == null) company.remove("integral_setting");
            else company.put("integral_setting", saved);
        }
    }

    /** 消费记录: a voided bill stays listed, marked 已作废, and is left out of the total and the count. */
    @Test
    public void theSpendingRecordCountsNoVoidedBill() {
        // A JSON round trip copies 9001 so the original row stays untouched; the copy, 9105, with
        // refund_state "1", is the voided bill.
        JSONObject voided = JSON.parseObject(db.find("orders", "order_id", "9001").toJSONString());
        voided.put("order_id", "9105");
        voided.put("order_sn", "202612010105");
        voided.put("refund_state", "1");
        db.table("orders").add(voided);
        ExpenseRecordActivity records = start(ExpenseRecordActivity.class, new Intent().putExtra("sor", "201"));
        AppTestSupport.waitRows(records, 2);
        java.util.List<?> rows = records.getAdapter().getData();
        // Only rows whose refund_state is not "1" are counted, and the header must show that count
        // over 消费次数.
        long standing = rows.stream().filter(o -> !"1".equals(field(o, "refund_state"))).count();
        assertEquals(standing + "\n消费次数", text(records, R.id.tvViewStubRightRecord));
        int row = 0;
        while (!"9105".equals(field(rows.get(row), "order_id"))) row++;
        // Laid out so isShown reflects the row's real visibility.
        AppTestSupport.layOut(records);
        assertTrue(AppTestSupport.row(records, row).findViewById(R.id.itemExpenseCancel).isShown());
    }

    /** 会员统计's 本月充值 of the current store, as StatisticFragment opens it. */
    private static BigDecimal monthRecharge() {
        MemberAnalyseActivity analyse = start(MemberAnalyseActivity.class, new Intent().putExtra("compare", "0"));
        // "--" shows until the figure loads.
        assertTrue(waitFor(() -> !"--".equals(text(analyse, R.id.tvNewAddMemberTitleConsume))));
        return new BigDecimal(text(analyse, R.id.tvNewAddMemberTitleConsume));
    }

    /** The head office's 编辑会员 (flag 1): the store picked for the member is saved, and the detail shows it. */
    @Test
    public void aMemberMovedToAnotherStoreKeepsIt() {
        // flag 1 opens the head-office form, where the store can be changed.
        EditMemActivity edit = start(EditMemActivity.class, new Intent().putExtra("flag", 1).putExtra("shop_id", "11")
                .putExtra("avatar", "").putExtra("sorserid", "201"));
        assertTrue(waitFor(() -> "张晓雨".equals(text(edit, R.id.etEditMemberName))));
        edit.findViewById(R.id.tvEditMemberStore).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof StoreListDialog));
        StoreListDialog dialog = (StoreListDialog) ShadowDialog.getLatestDialog();
        BaseQuickAdapter<?, ?> shops = (BaseQuickAdapter<?, ?>) ((RecyclerView) dialog.findViewById(R.id.recyclerView)).getAdapter();
        // Finds store 12's position in the dialog's list.
        int other = 0;
        while (!"12".equals(((StoreAllBean) shops.getItem(other)).shop_id)) other++;
        // The pick goes through the dialog's item callback with no view, then is confirmed.
        dialog.onItemClick(shops, null, other);
        dialog.findViewById(R.id.tvDialogConfirmStore).performClick();
        pickFirst(edit.findViewById(R.id.tvGoStoreWay)); // a way is required
        edit.findViewById(R.id.tvActRightTitle).performClick();
        assertTrue(waitFor(edit::isFinishing));
        // The saved member now belongs to store 12, and a detail opened with that shop_id shows
        // the store's name.
        assertEquals("12", member("201").getString("shop_id"));
        MemberDetailActivity detail = start(MemberDetailActivity.class, new Intent()
                .putExtra("flag", 1).putExtra("shop_id", "12").putExtra("avatar", "").putExtra("sorserid", "201").putExtra("position", 0));
        assertTrue(waitFor(() -> text(detail, R.id.tvMemberDetailName).contains("张晓雨")));
        assertTrue(waitFor(() -> text(detail, R.id.tvMemberStoreName).contains("河坊街店")));
    }

    @Test
    public void searchGroupsMembersByStoredValueCard() {
        MemberSearchActivity search = start(MemberSearchActivity.class, new Intent().putExtra("flag", 0));
        EditText box = search.findViewById(R.id.etSearch);
        box.setText("1390000000");
        // Enter sends the search, and the results fill linear_contain with one child per group.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        ViewGroup groups = search.findViewById(R.id.linear_contain);
        assertTrue(waitFor(() -> groups.getChildCount() == 2));
        java.util.Map<String, String> titleOf = new java.util.HashMap<>();
        for (int i = 0; i < 2; i++) {
            ViewGroup rows = groups.getChildAt(i).findViewById(R.id.llItemContain);
            String title = ((TextView) groups.getChildAt(i).findViewById(R.id.tvResultTitle)).getText().toString();
            // Each group's member names are mapped to its title; a name found in both groups would
            // keep the later title.
            for (int j = 0; j < rows.getChildCount(); j++) {
                // each row under the group's title is a member, no filler before them
                TextView name = rows.getChildAt(j).findViewById(R.id.tvAdapterMemberName);
                assertNotNull(name);
                titleOf.put(name.getText().toString(), title);
            }
        }
        assertEquals("储值会员", titleOf.get("陈静"));
        assertEquals("普通会员", titleOf.get("王一帆"));
    }

    @Test
    public void storedValueRecordsShowSpendingAsAMinusAndADeductionTheBalanceLeft() {
        MemberDetailActivity detail = start(MemberDetailActivity.class, new Intent()
                .putExtra("flag", 0).putExtra("shop_id", "11").putExtra("avatar", "").putExtra("sorserid", "201").putExtra("position", 0));
        assertTrue(waitFor(() -> text(detail, R.id.tvMemberDetailName).contains("张晓雨")));
        detail.findViewById(R.id.tvRechargeMemInfo).performClick();
        PetCardRechargeActivity reduce = (PetCardRechargeActivity) AppTestSupport.next(T);
        // Switches the screen from recharging to deducting.
        reduce.findViewById(R.id.rbMemberPetCard).performClick();
        type(reduce, R.id.etReduceRechargeMoney, "50");
        reduce.findViewById(R.id.tvNowRecharge).performClick();
        assertTrue(AppTestSupport.next(T) instanceof MemReduceSucActivity);

        // newest first: the deduction; the card payment of 680.00 (order 9001) further down
        detail.findViewById(R.id.tvMemberDetailStoredValue).performClick();
        StoreValueActivity records = (StoreValueActivity) AppTestSupport.next(T);
        AppTestSupport.waitRows(records, 2);
        java.util.List<String> amounts = new java.util.ArrayList<>();
        for (int i = 0; i < records.getAdapter().getData().size(); i++) amounts.add(((TextView) AppTestSupport.row(records, i).findViewById(R.id.itemExpenseMoney)).getText().toString());
        // Spending and deductions show as negative amounts, and the deduction, the newest record,
        // comes first.
        assertEquals("-50.00", amounts.get(0));
        assertTrue(amounts.contains("-680.00"));
        AppTestSupport.row(records, 0).performClick();
        StoredReduceValueDetailActivity deduction = (StoredReduceValueDetailActivity) AppTestSupport.next(T);
        // 500.00 − 50 = 450.00 left after the deduction.
        assertTrue(waitFor(() -> "450.00".equals(text(deduction, R.id.tvBalanceDetailSurplusNumber))));

        // a manager voids the deduction: the money goes back, and the record then shows it voided
        assertTrue(waitFor(() -> deduction.findViewById(R.id.tvActRightTitle).getVisibility() == View.VISIBLE));
        // Tapped only after the void button has become visible, which waits for the record to
        // load.
        deduction.findViewById(R.id.tvActRightTitle).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        assertTrue(waitFor(deduction::isFinishing));
        // Voiding puts the 50 back: 450.00 + 50 = 500.00.
        assertEquals("500.00", db.find("members", "sorser_id", "201").getString("balance"));
        // Reopened with the same intent, to see the record as voided.
        StoredReduceValueDetailActivity voided = start(StoredReduceValueDetailActivity.class, deduction.getIntent());
        assertTrue(waitFor(() -> voided.findViewById(R.id.ivDetailCancelPic).getVisibility() == View.VISIBLE));
        assertEquals(View.VISIBLE, voided.findViewById(R.id.llBalanceDetailCancelTime).getVisibility());
        // A voided record offers no void button.
        assertEquals(View.GONE, voided.findViewById(R.id.tvActRightTitle).getVisibility());
    }

    @Test
    public void aBillPaidFromTheDebtListLeavesTheOtherInItsHeader() {
        // 9104 is a copy of 9103 at 128.00, added so member 202 owes two bills.
        JSONObject second = JSON.parseObject(db.find("orders", "order_id", "9103").toJSONString());
        second.put("order_id", "9104");
        second.put("order_sn", "202612010104");
        second.put("order_amount", "128.00");
        db.table("orders").add(second);
        BillDueActivity due = start(BillDueActivity.class, new Intent().putExtra("sor", "202"));
        AppTestSupport.waitRows(due, 3);
        TextView total = due.getAdapter().getHeaderLayout().findViewById(R.id.tvLeftBillsDue);
        TextView count = due.getAdapter().getHeaderLayout().findViewById(R.id.tvRightBillsDue);
        // Both bills owed total 524.00, so 9103 alone is 524.00 − 128.00 = 396.00.
        assertTrue(total.getText().toString().contains("524.00"));
        assertEquals("2\n消费次数", count.getText().toString());

        // The data index plus the header count gives the row's adapter position.
        int row = 0;
        while (!"9104".equals(due.getAdapter().getData().get(row).order_id)) row++;
        AppTestSupport.row(due, row + due.getAdapter().getHeaderLayoutCount()).performClick();
        ReceptionDetailActivity bill = (ReceptionDetailActivity) AppTestSupport.next(T);
        TextView pay = bill.findViewById(R.id.tvBillsOprState);
        assertTrue(waitFor(() -> "立即结账".contentEquals(pay.getText()) && pay.getVisibility() == View.VISIBLE));
        pay.performClick();
        SquareAccActivity square = (SquareAccActivity) AppTestSupport.next(T);
        // mPaymentPay is read by reflection, and the pay button is tapped only once that field is
        // set and the button shows.
        assertTrue(waitFor(() -> ReflectionHelpers.getField(square, "mPaymentPay") != null && square.findViewById(R.id.tvRecModifyAccountPet).getVisibility() == View.VISIBLE));
        square.findViewById(R.id.tvRecModifyAccountPet).performClick();
        assertTrue(waitFor(square::isFinishing));
        // Results pass back screen by screen, square to bill and then bill to due, as Android
        // would deliver them.
        returnResult(bill, square);
        returnResult(due, bill);
        // Only 9103 is left, so the total is 396.00 and the count 1.
        assertTrue(waitFor(() -> due.getAdapter().getData().size() == 1));
        assertTrue(total.getText().toString().contains("396.00"));
        assertEquals("1\n消费次数", count.getText().toString());
    }

    /** Hands the caller the result the finished screen set, as Android does. */
    private static void returnResult(Activity caller, Activity finished) {
        // The finished screen's own intent stands in for the request intent, passed with its
        // result code and data.
        Shadows.shadowOf(caller).receiveResult(finished.getIntent(), Shadows.shadowOf(finished).getResultCode(), Shadows.shadowOf(finished).getResultIntent());
    }

    @Test
    public void revisePoints() {
        int p201 = member("201").getIntValue("integral");
        ModifyIntegralActivity add = start(ModifyIntegralActivity.class, new Intent().putExtra("sor", "201"));
        // Waits until the current points match the backend before editing.
        assertTrue(waitFor(() -> text(add, R.id.tv_now_integral).equals("当前积分：" + p201)));
        type(add, R.id.et_input_integral, "50");
        type(add, R.id.et_input_integral_person, "活动奖励");
        add.findViewById(R.id.btnNextStep).performClick();
        assertTrue(waitFor(add::isFinishing));
        assertEquals(p201 + 50, member("201").getIntValue("integral"));
        IntegralRecordActivity log = start(IntegralRecordActivity.class, new Intent().putExtra("sor", "201"));
        AppTestSupport.waitRows(log, 1);
        assertEquals("+50", ((TextView) AppTestSupport.row(log, 0).findViewById(R.id.tvItemIntegralRecordMoney)).getText().toString());

        int p202 = member("202").getIntValue("integral");
        ModifyIntegralActivity take = start(ModifyIntegralActivity.class, new Intent().putExtra("sor", "202"));
        assertTrue(waitFor(() -> text(take, R.id.tv_now_integral).equals("当前积分：" + p202)));
        // Switches the form from adding points to taking them.
        take.findViewById(R.id.rb_edit_integral_des).performClick();
        type(take, R.id.et_input_integral, "30");
        take.findViewById(R.id.btnNextStep).performClick();
        assertTrue(waitFor(take::isFinishing));
        assertEquals(p202 - 30, member("202").getIntValue("integral"));

        // taking more points than the member has is refused; an empty amount is not sent
        ModifyIntegralActivity tooMany = start(ModifyIntegralActivity.class, new Intent().putExtra("sor", "202"));
        assertTrue(waitFor(() -> text(tooMany, R.id.tv_now_integral).startsWith("当前积分：")));
        // With no amount typed, the save is refused with the hint toast.
        tooMany.findViewById(R.id.btnNextStep).performClick();
        assertEquals(Utils.getStr(R.string.str_integral_number), toast());
        ShadowToast.reset();
        tooMany.findViewById(R.id.rb_edit_integral_des).performClick();
        // This asks for 1000 more points than the member holds.
        type(tooMany, R.id.et_input_integral, String.valueOf(p202 + 1000));
        tooMany.findViewById(R.id.btnNextStep).performClick();
        assertEquals("积分不足", toast());
        assertFalse(tooMany.isFinishing());
        // Only the 30 taken earlier are gone.
        assertEquals(p202 - 30, member("202").getIntValue("integral"));
    }

    @Test
    public void pointRuleSwitchesHideTheFieldsTheyGovern() {
        MemberIntegralActivity rules = start(MemberIntegralActivity.class, new Intent());
        SwitchButton points = rules.findViewById(R.id.swbGetIntegral), offset = rules.findViewById(R.id.swbIntegralOffset);
        // the stand-in's rules: 消费送积分 and 积分抵现 on
        assertTrue(waitFor(() -> points.isChecked() && offset.isChecked()));
        int[] fields = {R.id.etConsumeMoney, R.id.etFullGiveMoney, R.id.etFullGiveIntegral, R.id.sbRechargeIntegral, R.id.etIntegralOffset};
        // All five governed fields show while both switches are on.
        for (int f : fields) assertTrue(rules.findViewById(f).isShown());
        // Turning both switches off hides all five fields.
        points.performClick();
        offset.performClick();
        for (int f : fields) assertFalse(rules.findViewById(f).isShown());
    }

    @Test
    public void gradesAndLabels() {
        MemberGradeActivity grades = start(MemberGradeActivity.class, new Intent());
        RecyclerView list = grades.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > 0));
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        for (String[] g : new String[][]{{"银卡会员", "500", "9.5"}, {"钻石会员", "5000", "8"}}) {
            int rows = adapter.getData().size();
            // The footer's first child opens the add-grade dialog.
            adapter.getFooterLayout().getChildAt(0).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.etGradeName)).setText(g[0]);
            ((EditText) dialog.findViewById(R.id.etGradeConsume)).setText(g[1]);
            ((EditText) dialog.findViewById(R.id.etGradeDiscount)).setText(g[2]);
            dialog.findViewById(R.id.tvGradeDialogConfirm).performClick();
            // Each saved grade adds one row to the list.
            assertTrue(waitFor(() -> adapter.getData().size() == rows + 1));
            JSONObject saved = db.find("grades", "grade_name", g[0]);
            // The spending and discount are stored as typed, "500" and "9.5" for the first grade.
            assertEquals(g[1], saved.getString("spending"));
            assertEquals(g[2], saved.getString("grade_dis"));
        }

        // a label renamed on its detail screen; a label with no name is not saved
        MemberLabelActivity labels = start(MemberLabelActivity.class, new Intent());
        RecyclerView tags = labels.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> tags.getAdapter() != null && tags.getAdapter().getItemCount() > 0));
        // Opened directly on label "1".
        MemLabelDetailActivity detail = start(MemLabelDetailActivity.class, new Intent().putExtra("tag", "1"));
        assertTrue(waitFor(() -> detail.findViewById(R.id.tvLabelName) != null && text(detail, R.id.tvLabelName).length() > 0));
        // With the name cleared, the save is refused and the hint shows as a toast.
        type(detail, R.id.tvLabelName, "");
        detail.findViewById(R.id.tvActRightTitle).performClick();
        assertEquals(Utils.getStr(R.string.str_label_name_hint), toast());
        type(detail, R.id.tvLabelName, "爱喝红茶");
        detail.findViewById(R.id.tvActRightTitle).performClick();
        assertTrue(waitFor(detail::isFinishing));
        // The new name is stored on tag 1.
        assertEquals("爱喝红茶", db.find("tags", "tag_id", "1").getString("name"));
    }
}
