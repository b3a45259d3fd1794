/*
 * Covers syncing store orders to the partner service. The first test goes from the sync entry
 * through a confirm dialog to the binding form. It checks empty and wrong-password submits, binds,
 * then syncs the two top orders, checking both the list and the backend's mdb_syncs table. The
 * second test seeds a token the backend rejects and expects the sync to return to binding with the
 * list unchanged. Both tests read the list through the adapter's data, not its views. clickSync
 * lays the RecyclerView out first so that the row's view holder exists.
 */
package com.daltetix.chadaoforandroid.statistic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.AchieveOrderObj;
import com.daltetix.chadaoforandroid.ui.main.achievement.SyncAchieveBindActivity;
import com.daltetix.chadaoforandroid.ui.main.achievement.SyncAchievementActivity;
import com.daltetix.chadaoforandroid.ui.main.achievement.sync.AchieveCollectSyncActivity;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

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

import teabackend.TeaBackend;

/**
 * Achievement sync: the order entry asks to bind the partner account first; once bound, the
 * order sync screen opens and syncs the store's orders one by one.
 */
@RunWith(RobolectricTestRunner.class)
public class AchieveSyncTest {
    /**
     * Kept from setUp so tests can query the backend's tables afterwards.
     */
    private TeaBackend backend;

    @Before
    public void setUp() {
        backend = AppTestSupport.backend();
        AppTestSupport.signIn();
        // the home tab (IndexFragment) stores it from the home data before the sync entry is reachable
        MmkvUtil.saveStr("shoper_id", AppTestSupport.account().getString("shoper_id"));
    }

    @Test
    public void bindsThePartnerAccountThenSyncsTwoOrders() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SyncAchievementActivity.class);
        // The click on linear1 raises a dialog, and its btn_pos opens the binding screen.
        Robolectric.buildActivity(SyncAchievementActivity.class, intent).setup().get().findViewById(R.id.linear1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();

        Activity bind = AppTestSupport.next(10000);
        assertTrue(bind instanceof SyncAchieveBindActivity);
        ViewGroup form = (ViewGroup) bind.findViewById(R.id.achieveSubmit).getParent();
        assertEquals(form.getChildCount() - 1, form.indexOfChild(bind.findViewById(R.id.achieveSubmit))); // 提交 after the fields
        bind.findViewById(R.id.achieveSubmit).performClick();
        // With every field empty, the shop code is the first one reported.
        assertEquals(bind.getString(R.string.str_please_input_shop_code), ShadowToast.getTextOfLatestToast());

        ((EditText) bind.findViewById(R.id.shopAchieveAcc)).setText("MDB0011");
        ((EditText) bind.findViewById(R.id.achieveAcc)).setText("linqq");
        ((EditText) bind.findViewById(R.id.achievePwd)).setText("wrong");
        bind.findViewById(R.id.achieveSubmit).performClick();
        assertTrue(AppTestSupport.waitFor(() -> "门店宝账号或密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // A rejected login saves no token.
        assertNull(MmkvUtil.getToken());

        ((EditText) bind.findViewById(R.id.achievePwd)).setText("mdb123456");
        bind.findViewById(R.id.achieveSubmit).performClick();
        Activity sync = AppTestSupport.next(10000);
        assertTrue(sync instanceof AchieveCollectSyncActivity);
        // Binding finishes its own screen as it opens the sync screen.
        assertTrue(bind.isFinishing());

        // store 11's paid orders, newest first: 9101, 9001, 9002
        RecyclerView rv = sync.findViewById(R.id.recyclerView);
        assertTrue(AppTestSupport.waitFor(() -> ids(rv).equals(List.of("9101", "9001", "9002")), 10000));
        // Syncing the top order removes it from the list, so the next order moves to position 0
        // and the same position is clicked again.
        clickSync(rv, 0);
        assertTrue(AppTestSupport.waitFor(() -> ids(rv).equals(List.of("9001", "9002")), 10000));
        clickSync(rv, 0);
        assertTrue(AppTestSupport.waitFor(() -> ids(rv).equals(List.of("9002")), 10000));
        // Only the two synced orders end in state 1, in the same order as the list. 9002 stays
        // unsynced.
        assertEquals(List.of("9101", "9001"), backend.db().rows("mdb_syncs", s -> "1".equals(s.getString("state")))
                .stream().map(s -> s.getString("id")).collect(Collectors.toList()));
        JSONObject first = backend.db().rows("mdb_syncs").get(0);
        // The first sync row must carry the yjbid the fixture expects for 9101.
        assertEquals("YJB202612010101", first.getString("yjbid"));
    }

    @Test
    public void aTokenThePartnerNoLongerKnowsLeadsBackToTheBinding() {
        // Stores a token that the backend no longer accepts, under the key the app reads its token
        // from.
        MmkvUtil.saveStr("token", "mdb-expired");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AchieveCollectSyncActivity.class);
        Activity sync = Robolectric.buildActivity(AchieveCollectSyncActivity.class, intent).setup().get();
        RecyclerView rv = sync.findViewById(R.id.recyclerView);
        assertTrue(AppTestSupport.waitFor(() -> !ids(rv).isEmpty(), 10000));
        String first = ids(rv).get(0);
        clickSync(rv, 0);
        assertTrue(AppTestSupport.next(10000) instanceof SyncAchieveBindActivity);
        assertEquals("token 已过期!", ShadowToast.getTextOfLatestToast());
        // The failed sync leaves the same order at the top of the list.
        assertEquals(first, ids(rv).get(0));
    }

    private static void clickSync(RecyclerView rv, int position) {
        // Measuring and laying out at 1080 by 1920 makes the RecyclerView bind its rows. Without
        // this, findViewHolderForAdapterPosition would find no holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ivSyncTag).performClick();
    }

    private static List<String> ids(RecyclerView rv) {
        // Before the adapter is set there are no ids, so the waits above keep polling instead of
        // failing.
        if (!(rv.getAdapter() instanceof BaseQuickAdapter)) return List.of();
        // Each item is cast to AchieveOrderObj, so the adapter must hold only those.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().stream()
                .map(o -> ((AchieveOrderObj) o).order_id).collect(Collectors.toList());
    }
}
