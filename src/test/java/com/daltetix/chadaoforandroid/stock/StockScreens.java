package com.daltetix.chadaoforandroid.stock;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/** What the stock tests share: opening a screen by its intent, rows of its list, dialogs, toasts, the stand-in's stock. */
final class StockScreens {
    private StockScreens() {
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        AppTestSupport.backend();
        AppTestSupport.signIn();
        ShadowToast.reset();
        return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    /** Waits until the screen's list holds at least n rows (adapter positions). */
    static void waitRows(Activity a, int n) {
        assertTrue("list rows", AppTestSupport.waitFor(() -> list(a) != null && list(a).getAdapter() != null && list(a).getAdapter().getItemCount() >= n, 20000));
    }

    /** The row's view, scrolled into sight first. */
    static View row(Activity a, int position) {
        list(a).scrollToPosition(position);
        AppTestSupport.waitFor(() -> list(a).findViewHolderForAdapterPosition(position) != null, 3000);
        RecyclerView.ViewHolder h = list(a).findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, h);
        return h.itemView;
    }

    /** Types into the row's edit box as the user does: focus first (the adapters note the focused row), then the text. */
    static void type(Activity a, int position, int editId, String text) {
        EditText e = row(a, position).findViewById(editId);
        e.requestFocus();
        e.setText(text);
    }

    static void clickRight(Activity a) {
        a.findViewById(R.id.tvActRightTitle).performClick();
    }

    /** Presses the positive button of the IOSDialog on screen. */
    static void confirmDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("dialog", d);
        d.findViewById(R.id.btn_pos).performClick();
    }

    /** Hands the caller the result of a screen it started for a result. */
    static void result(Activity caller, Activity started, int code, Intent data) {
        Shadows.shadowOf(caller).receiveResult(started.getIntent(), code, data);
    }

    static String toast(String expected) {
        AppTestSupport.waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()), 20000);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The stand-in's stock of a goods in a store. */
    static BigDecimal stock(String shop, String cgId) {
        for (JSONObject s : AppTestSupport.backend().db().rows("stock", x -> shop.equals(x.getString("shop_id")) && cgId.equals(x.getString("cg_id")))) {
            return new BigDecimal(s.getString("goods_storage"));
        }
        return BigDecimal.ZERO;
    }
}
