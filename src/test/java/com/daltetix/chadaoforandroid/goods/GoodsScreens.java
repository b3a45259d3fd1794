/*
 * Collects the steps the goods tests share. These include taking the next started screen with a
 * type check, counting list rows, and handing a finished screen's result to its caller. They also
 * cover fetching the latest dialog and finding a view by its text in a dialog or popup, waiting
 * for a toast, and querying the backend's tables. Screens are opened through AppTestSupport, and
 * every wait here polls through AppTestSupport.waitFor.
 */
package com.daltetix.chadaoforandroid.goods;

import static com.daltetix.chadaoforandroid.AppTestSupport.*;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** What the goods tests share: the next screen, list rows, results, toasts, the stand-in's records (opening screens: AppTestSupport). */
final class GoodsScreens {
    private GoodsScreens() {
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Class<T> cls) {
        Activity a = AppTestSupport.next(5000);
        assertTrue("started " + cls.getSimpleName() + ", got " + a, cls.isInstance(a));
        return (T) a;
    }

    static int rows(Activity a) {
        // Returns 0 while the list or its adapter is not yet set, so callers can poll before the
        // screen has built its list.
        RecyclerView rv = list(a);
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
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
        // Fails with "dialog" when no dialog has been shown yet.
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("dialog", d);
        return d;
    }

    /** The view showing that text in the latest dialog or popup, once its list has drawn it. */
    static View shown(String text) {
        // Each poll searches both the latest dialog and the latest popup. Matches accumulate
        // across polls, so the first match found is the one returned. The assertion fails if
        // nothing turned up within 10 seconds.
        ArrayList<View> found = new ArrayList<>();
        AppTestSupport.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            PopupWindow p = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (d != null) d.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (p != null) p.getContentView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        }, 10000);
        assertTrue("shows " + text, !found.isEmpty());
        return found.get(0);
    }

    static String toast(String expected) {
        // Waits up to 20 seconds for the expected text and then returns whatever the latest toast
        // says. A failing assertEquals therefore reports the actual text, or null when no toast
        // appeared.
        AppTestSupport.waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()), 20000);
        return ShadowToast.getTextOfLatestToast();
    }

    static List<JSONObject> records(String table, Predicate<JSONObject> p) {
        // Returns the backend table's rows that match the predicate.
        return AppTestSupport.backend().db().rows(table, p);
    }
}
