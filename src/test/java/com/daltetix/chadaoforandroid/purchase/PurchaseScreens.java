/*
 * Holds the helpers the purchase tests share. Screens are started from a plain Robolectric
 * activity built by caller(). Lists are reached through their BRVAH adapters and tapped by calling
 * the item click listener directly. Dialogs and toasts are read through Robolectric shadows.
 * keepTables and putTablesBack bracket a test: the first copies each listed backend table into
 * SAVED, and the second empties the tables and refills them from that copy, so they must be called
 * in that order.
 */
package com.daltetix.chadaoforandroid.purchase;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** What the purchase tests share: the caller screen, list taps, dialogs, toasts and the stand-in's rows. */
final class PurchaseScreens {
    /**
     * Private, so only the static helpers are used.
     */
    private PurchaseScreens() {
    }

    /** A plain screen to start the purchase screens from, as their callers do. */
    static Activity caller() {
        // Builds a new activity and takes it through setup on every call.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    static BaseQuickAdapter<?, ?> listOf(Activity a, int recyclerId, int n) {
        return listOf(a.getWindow().getDecorView(), recyclerId, n);
    }

    /** Waits until the list (BRVAH adapter) holds at least n rows. */
    static BaseQuickAdapter<?, ?> listOf(View root, int recyclerId, int n) {
        RecyclerView rv = root.findViewById(recyclerId);
        // Waits for both the adapter type and the row count, since the adapter can be attached
        // before its data arrives.
        AppTestSupport.waitFor(() -> rv.getAdapter() instanceof BaseQuickAdapter
                && ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() >= n, 15000);
        return (BaseQuickAdapter<?, ?>) rv.getAdapter();
    }

    /** Taps the row as a user does (the adapter's item click listener). */
    static void tapRow(BaseQuickAdapter<?, ?> adapter, int position) {
        // Passes a new empty View in place of the row view, so a listener that reads the clicked
        // view gets that empty view.
        adapter.getOnItemClickListener().onItemClick(adapter, new View(caller()), position);
    }

    /** Confirms the IOSDialog on screen. */
    static void confirmDialog() {
        // Waits up to 5 s for the latest dialog to be showing, then clicks its btn_pos button.
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
    }

    static boolean toast(String text) {
        // Compares only the latest toast; gives true once its text matches within 15 s.
        return AppTestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 15000);
    }

    /** The mall's tables the jobs change; put back after each test (the stand-in is shared by all test classes). */
    private static final String[] TABLES = {"mall_cart", "mall_orders", "mall_addresses", "mall_wallets", "favorites", "store_traces", "trace_comments", "mall_invoices", "mall_enrollments", "mall_evaluations"};
    /**
     * Static, so it is shared by every test in the same JVM; each keepTables call overwrites the
     * copies.
     */
    private static final Map<String, JSONArray> SAVED = new HashMap<>();

    static void keepTables() {
        // Serialising to JSON and parsing it back makes a copy apart from the live table, so later
        // edits to the table do not reach it.
        for (String t : TABLES) SAVED.put(t, JSON.parseArray(JSON.toJSONString(AppTestSupport.backend().db().table(t))));
    }

    static void putTablesBack() {
        for (String t : TABLES) {
            // clear and then addAll restore the same table object in place rather than replacing
            // it.
            AppTestSupport.backend().db().table(t).clear();
            AppTestSupport.backend().db().table(t).addAll(SAVED.get(t));
        }
    }

    static List<JSONObject> rows(String table) {
        // Keeps the rows whose shop_id equals the signed-in account's shop_id, so an account must
        // be signed in.
        return AppTestSupport.backend().db().rows(table, r -> AppTestSupport.account().getString("shop_id").equals(r.getString("shop_id")));
    }
}
