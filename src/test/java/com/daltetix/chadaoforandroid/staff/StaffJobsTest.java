/*
 * Covers the current store's staff screens against the test backend. It checks adding staff
 * through StaffAddActivity, the activate control in the staff list and editing a member's job and
 * store. It also checks the add form's fold, monthly staff targets on PerformSetActivity, the
 * profile's store rows and the bill switch. form fills the add form with flag 0, add also saves
 * and waits for the screen to finish, and staff looks a member up by phone in the shopers table.
 * The test that adds members deletes them at its end.
 */
package com.daltetix.chadaoforandroid.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.PersonJobBean;
import com.daltetix.chadaoforandroid.bean.StaffListBean;
import com.daltetix.chadaoforandroid.bean.StoreAllBean;
import com.daltetix.chadaoforandroid.dialog.StoreListDialog;
import com.daltetix.chadaoforandroid.ui.mine.PersonInfoActivity;
import com.daltetix.chadaoforandroid.ui.staff.EditStaffActivity;
import com.daltetix.chadaoforandroid.ui.staff.PerformSetActivity;
import com.daltetix.chadaoforandroid.ui.staff.StaffBillActivity;
import com.daltetix.chadaoforandroid.ui.staff.StaffManActivity;
import com.daltetix.chadaoforandroid.ui.staff.StaffAddActivity;
import com.daltetix.chadaoforandroid.widget.spinner.materialspinner.MaterialSpinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;


/** Adding staff to the current store (StaffManActivity's add, flag 0) and editing one of them; the staff targets by month. */
@RunWith(RobolectricTestRunner.class)
public class StaffJobsTest {

    @Before
    public void setUp() {
        AppTestSupport.backend();
        AppTestSupport.signIn();
    }

    @Test
    public void addsTwoStaffThenEditsOne() {
        add("吴采薇", "13700137001", "茶艺师");
        // Checked right after the first save, before the second add's toast replaces it.
        assertEquals("员工添加成功", ShadowToast.getTextOfLatestToast());
        add("郑明远", "13700137002", "收银员");
        JSONObject first = staff("13700137001");
        assertEquals("吴采薇", first.getString("truename"));
        assertEquals("茶艺师", first.getString("job"));
        // The new member belongs to the signed-in store, 11.
        assertEquals("11", first.getString("shop_id"));
        assertEquals("收银员", staff("13700137002").getString("job"));
        // the store's staff list: a new member of staff, not yet active, shows the control that activates them
        StaffManActivity list = AppTestSupport.open(StaffManActivity.class, new Intent().putExtra("flag", 0));
        // Waits for three rows before searching them.
        AppTestSupport.waitRows(list, 3);
        int row = 0;
        while (!"吴采薇".equals(((StaffListBean) list.getAdapter().getData().get(row)).realname)) row++;
        // A layout pass is needed before row and isShown can work on row views.
        AppTestSupport.layOut(list);
        TextView activate = AppTestSupport.row(list, row).findViewById(R.id.ivItemStaffIndexActive);
        assertTrue(activate.isShown());
        assertEquals("激活员工", activate.getText().toString());

        // opened from store 11's staff list of the company (flag 1): a new job, and store 12 picked
        Activity edit = Robolectric.buildActivity(EditStaffActivity.class, new Intent(RuntimeEnvironment.getApplication(), EditStaffActivity.class)
                .putExtra("flag", 1).putExtra("shop_id", "11").putExtra("shopERId", first.getString("shoper_id"))).setup().get();
        TextView job = edit.findViewById(R.id.etAddStaffJob);
        // Waiting for the loaded job shows the form filled from the member's row before it is
        // changed.
        assertTrue(AppTestSupport.waitFor(() -> "茶艺师".contentEquals(job.getText()), 10000));
        job.setText("店长助理");
        edit.findViewById(R.id.tvChooseStaffShop).performClick();
        // The store chooser is a StoreListDialog; waiting on that type skips any other dialog.
        assertTrue(AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof StoreListDialog, 10000));
        StoreListDialog dialog = (StoreListDialog) ShadowDialog.getLatestDialog();
        BaseQuickAdapter<?, ?> shops = (BaseQuickAdapter<?, ?>) ((RecyclerView) dialog.findViewById(R.id.recyclerView)).getAdapter();
        int other = 0;
        while (!"12".equals(((StoreAllBean) shops.getItem(other)).shop_id)) other++;
        // Calls the dialog's own item handler, then confirms the choice.
        dialog.onItemClick(shops, null, other);
        dialog.findViewById(R.id.tvDialogConfirmStore).performClick();
        edit.findViewById(R.id.tvActRightTitle).performClick();
        assertTrue(AppTestSupport.waitFor(edit::isFinishing, 10000));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("店长助理", staff("13700137001").getString("job"));
        assertEquals("12", staff("13700137001").getString("shop_id"));
        // After the move the shops list holds only 12, so the earlier store is replaced, not kept.
        assertEquals(List.of("12"), staff("13700137001").getJSONArray("shops"));
        // Both added members are deleted.
        AppTestSupport.backend().db().delete("shopers", staff("13700137001"));
        AppTestSupport.backend().db().delete("shopers", staff("13700137002"));
    }

    @Test
    public void aStaffMemberWithoutAJobIsNotSent() {
        // Empty job: the save is refused with the required-job toast, and no shopers row exists
        // for the phone.
        Activity form = form("林一", "13700137009", "");
        form.findViewById(R.id.tvConfirmSaveStaff).performClick();
        AppTestSupport.waitFor(() -> false, 500);
        assertEquals("职位为必填项！", ShadowToast.getTextOfLatestToast());
        assertNull(AppTestSupport.backend().db().find("shopers", "phone", "13700137009"));
    }

    @Test
    public void theFoldHidesTheExtraRowsAndItsWordsFollowIt() {
        Activity form = form("林一", "13700137009", "茶艺师");
        TextView toggle = form.findViewById(R.id.tvEditStaffOpenClose);
        // The form opens unfolded, with the toggle's text offering to fold.
        assertEquals("收起", toggle.getText().toString());
        assertTrue(form.findViewById(R.id.etAddStaffWX).isShown() && form.findViewById(R.id.etAddStaffQQ).isShown());
        // Tapping the toggle row hides etAddStaffWX and etAddStaffQQ and swaps the toggle's words,
        // while the name field and the save control stay visible.
        form.findViewById(R.id.llStaffOpenClose).performClick();
        assertEquals("更多", toggle.getText().toString());
        assertFalse(form.findViewById(R.id.etAddStaffWX).isShown());
        assertFalse(form.findViewById(R.id.etAddStaffQQ).isShown());
        assertTrue(form.findViewById(R.id.etAddStaffName).isShown() && form.findViewById(R.id.tvConfirmSaveStaff).isShown());
    }

    @Test
    public void thisMonthsStaffTargetsShowWithoutLastMonthsProgress() {
        // as StaffManActivity opens it
        PerformSetActivity targets = Robolectric.buildActivity(PerformSetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PerformSetActivity.class)).setup().get();
        AppTestSupport.waitRows(targets, 1);
        AppTestSupport.layOut(targets);
        View row = AppTestSupport.row(targets, 0);
        // For the current month a row shows the deed field but neither the goal nor the completed
        // field; shown also requires each parent up to the row to be visible.
        assertTrue(shown(row, R.id.tvItemStaffPerformanceDeed));
        assertFalse(shown(row, R.id.tvItemStaffPerformanceGoal));
        assertFalse(shown(row, R.id.tvItemStaffPerformanceCompleted));
    }

    @Test
    public void aPastMonthShowsItsProgressAndItsStaffRows() {
        // as StaffManActivity opens it, then 上月 picked from the month list
        PerformSetActivity targets = Robolectric.buildActivity(PerformSetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PerformSetActivity.class)).setup().get();
        AppTestSupport.waitRows(targets, 1);
        MaterialSpinner month = targets.findViewById(R.id.tvPerformDate);
        // Picks the past-month entry; the summary goal then turns into the target text, and the
        // no-current-month progress view appears.
        AppTestSupport.pickTime(month, "上月");
        TextView goal = targets.findViewById(R.id.tvStaffPerformanceGoal);
        assertTrue(AppTestSupport.waitFor(() -> goal.getText().toString().startsWith("目标：¥"), 10000));
        assertTrue(targets.findViewById(R.id.rtNoNowMonthProgress).isShown());
        AppTestSupport.layOut(targets);
        View row = AppTestSupport.row(targets, 0);
        // Past-month rows swap the visible fields: goal shown, deed hidden.
        assertTrue(shown(row, R.id.tvItemStaffPerformanceGoal));
        assertFalse(shown(row, R.id.tvItemStaffPerformanceDeed));
        // The spinner then shows the month as four digits, a dash and two digits.
        assertTrue(((TextView) month).getText().toString().matches("\\d{4}-\\d{2}"));
        // 本月 again: its targets can be set again
        AppTestSupport.pickTime(month, "本月");
        // Back on the current month, the goal money view shows again.
        assertTrue(AppTestSupport.waitFor(() -> targets.findViewById(R.id.tvStaffPerformanceGoalMoney).isShown(), 10000));
    }

    /** 个人资料 lists a row per store that the account holds, with its job there. */
    @Test
    public void theProfileListsTheAccountsStoresWithItsJob() {
        PersonInfoActivity me = AppTestSupport.open(PersonInfoActivity.class, new Intent().putExtra("extra", "0"));
        RecyclerView rows = me.findViewById(R.id.recyclerView);
        // Expected store names come from the backend: every shops row whose shop_id is in the
        // account's shops list, in the order rows returns them.
        JSONObject account = AppTestSupport.account();
        List<String> stores = AppTestSupport.backend().db().rows("shops", s -> account.getJSONArray("shops").contains(s.getString("shop_id")))
                .stream().map(s -> s.getString("shop_name")).collect(Collectors.toList());
        assertTrue(AppTestSupport.waitFor(() -> rows.getAdapter() != null && ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == stores.size(), 10000));
        List<?> jobs = ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData();
        assertEquals(stores, jobs.stream().map(j -> ((PersonJobBean) j).shop_name).collect(Collectors.toList()));
        // Only the first row's job is compared with the account's job field.
        assertEquals(account.getString("job"), ((PersonJobBean) jobs.get(0)).job);
    }

    @Test
    public void billSwitchHidesTheSplitSettings() {
        Activity bill = AppTestSupport.open(StaffBillActivity.class, new Intent());
        // Waits for the split settings to be shown before switching off.
        assertTrue(AppTestSupport.waitFor(() -> bill.findViewById(R.id.etBillLading).isShown(), 10000));
        ((Checkable) bill.findViewById(R.id.switchOpenLading)).setChecked(false);
        // With the switch off, neither the free-scale box nor the lading field may be shown.
        assertFalse(bill.findViewById(R.id.cbFreedomScale).isShown() || bill.findViewById(R.id.etBillLading).isShown());
    }

    /** Whether the view and every group up to the row are visible. */
    private static boolean shown(View row, int id) {
        // Walks from the view up through its parents and stops at the row, so a hidden group hides
        // the view even when its own visibility is VISIBLE; the row itself is not checked.
        for (View v = row.findViewById(id); v != row; v = (View) v.getParent()) {
            if (v.getVisibility() != View.VISIBLE) return false;
        }
        return true;
    }

    private static void add(String name, String phone, String job) {
        Activity form = form(name, phone, job);
        form.findViewById(R.id.tvConfirmSaveStaff).performClick();
        // The form finishing marks a successful save.
        assertTrue(AppTestSupport.waitFor(form::isFinishing, 10000));
    }

    private static Activity form(String name, String phone, String job) {
        // flag 0 opens the form for the current store, as StaffManActivity's add does.
        Activity form = Robolectric.buildActivity(StaffAddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StaffAddActivity.class).putExtra("flag", 0)).setup().get();
        ((TextView) form.findViewById(R.id.etAddStaffName)).setText(name);
        ((TextView) form.findViewById(R.id.etAddStaffPhone)).setText(phone);
        ((TextView) form.findViewById(R.id.etAddStaffJob)).setText(job);
        return form;
    }

    private static JSONObject staff(String phone) {
        // Looks a member up by phone in shopers; callers read fields from the returned row or
        // delete it.
        return AppTestSupport.backend().db().find("shopers", "phone", phone);
    }
}
