package com.daltetix.chadaoforandroid.goods;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.Predicate;

/** What the goods tests share: opening a screen by its intent, list rows, results, toasts, the stand-in's records. */
final class GoodsScreens {
    private GoodsScreens() {
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        AppTestSupport.backend();
        AppTestSupport.signIn();
        ShadowToast.reset();
        return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Class<T> cls) {
        Activity a = AppTestSupport.next(5000);
        assertTrue("started " + cls.getSimpleName() + ", got " + a, cls.isInstance(a));
        return (T) a;
    }

    static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    static int rows(Activity a) {
        RecyclerView rv = list(a);
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Waits until the screen's list holds at least n rows. */
    static void waitRows(Activity a, int n) {
        assertTrue("list rows", AppTestSupport.waitFor(() -> rows(a) >= n, 20000));
    }

    static View row(Activity a, int position) {
        list(a).scrollToPosition(position);
        AppTestSupport.waitFor(() -> list(a).findViewHolderForAdapterPosition(position) != null, 3000);
        RecyclerView.ViewHolder h = list(a).findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, h);
        return h.itemView;
    }

    static void clickRight(Activity a) {
        a.findViewById(R.id.tvActRightTitle).performClick();
    }

    /** Hands the caller the result that the started screen set. */
    static void result(Activity caller, Activity started) {
        Shadows.shadowOf(caller).receiveResult(started.getIntent(), Shadows.shadowOf(started).getResultCode(),
                Shadows.shadowOf(started).getResultIntent());
    }

    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("dialog", d);
        return d;
    }

    static String toast(String expected) {
        AppTestSupport.waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()), 20000);
        return ShadowToast.getTextOfLatestToast();
    }

    static List<JSONObject> records(String table, Predicate<JSONObject> p) {
        return AppTestSupport.backend().db().rows(table, p);
    }
}
