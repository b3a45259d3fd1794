/*
 * Helpers that drive the app's screens under Robolectric against one TeaBackend shared by every
 * test in the JVM. backend() must run before any screen is built, because it sets the tea.base.url
 * system property to the backend's address; open() and waitFor() both call it for that reason.
 * signIn() writes the stored login that screens read, and open() combines backend start, login and
 * a toast reset before building a screen. waitFor() is the loop every other wait rests on: it
 * advances the main looper in 100 ms steps and checks its condition while holding the backend
 * object's monitor. The list, row and layout helpers find a screen's RecyclerView and its bound
 * rows so tests can tap them.
 */
package com.daltetix.chadaoforandroid;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import androidx.recyclerview.widget.RecyclerView;
import com.daltetix.chadaoforandroid.app.TeaApplication;
import com.daltetix.chadaoforandroid.bean.TimeResultBean;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.widget.spinner.materialspinner.MaterialSpinner;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import teabackend.TeaBackend;

/**
 * Test support: the backend stand-in (started once, the app pointed at it by tea.base.url), a
 * stored login as the app keeps it, the consent flags, and a wait that runs the main looper.
 */
public final class AppTestSupport {
    /**
     * Null until backend() first runs, then kept for the rest of the JVM, so every test class
     * shares one backend and its data.
     */
    private static TeaBackend backend;

    private AppTestSupport() {
    }

    /** Starts the backend stand-in once and sets tea.base.url to it. */
    public static synchronized TeaBackend backend() {
        // The first call starts the backend and publishes its baseUrl; because the method is
        // synchronized, two concurrent first calls still start only one backend.
        if (backend == null) {
            backend = TeaBackend.start(0);
            System.setProperty("tea.base.url", backend.baseUrl());
        }
        return backend;
    }

    /** The data file's account (its first shoper: phone, password, key, c_id, shop_id, member_id). */
    public static JSONObject account() {
        try {
            // The file is read again on every call, relative to the working directory. Any read or
            // parse failure, or a missing shopers array (getJSONArray then returns null), ends up
            // as an IllegalStateException.
            String json = new String(Files.readAllBytes(new File("stubs/backend-data.json").toPath()), StandardCharsets.UTF_8);
            return JSON.parseObject(json).getJSONArray("shopers").getJSONObject(0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stores the data file's login under the MmkvUtil keys AccountDataManager.launchAccount writes. */
    public static void signIn() {
        JSONObject account = account();
        MmkvUtil.saveStr("key", account.getString("key"));
        MmkvUtil.saveStr("shopId", account.getString("shop_id"));
        MmkvUtil.saveStr(" companyId", account.getString("c_id"));
        MmkvUtil.saveStr("memberId", account.getString("member_id"));
        MmkvUtil.saveBool("isFirst", false);
    }

    /** Stores the consent SplashActivity stores on agreeing and runs the setup it allows. */
    public static void allowConfig() {
        MmkvUtil.saveBool("is_agree_pa", true);
        MmkvUtil.saveBool("allow_config", true);
        TeaApplication.getInstance().initAllow();
    }

    /**
     * Runs the main looper, moving its clock on, until the condition holds or timeoutMs of real
     * time have passed (network replies and timers arrive from other threads). The condition is
     * checked under the stand-in's lock, as its routes run.
     */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMs) {
        // The deadline is in wall-clock time, not the looper's clock, which idleFor moves forward
        // separately.
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            // Each pass runs the main-looper tasks due within the next 100 ms of looper time, so
            // posted delays fire faster than in real time. A 3000 ms wait with 20 ms sleeps can
            // make up to about 150 passes, which covers far more than 3 s of app time.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The condition runs while this thread holds the backend object's monitor, so data it
            // reads is not seen half-changed by a route that locks the same object.
            synchronized (backend()) {
                if (condition.getAsBoolean()) return true;
            }
            // The condition is checked before the deadline test, so even a timeout of 0 gets one
            // check after one looper pass.
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a failure, and the thread's interrupt flag is not
                // restored.
                return false;
            }
        }
    }

    /** Waits for the next activity start and builds that activity as Android would. */
    public static Activity next(long timeoutMs) {
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent from the queue, so each start is consumed
        // once. The one-slot array carries the intent out of the lambda, whose captured locals
        // must be effectively final.
        waitFor(() -> (started[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, timeoutMs);
        if (started[0] == null) return null;
        try {
            // Only intents with an explicit component work. The named class is loaded, and
            // asSubclass throws ClassCastException if it does not extend Activity.
            Class<? extends Activity> cls = Class.forName(started[0].getComponent().getClassName()).asSubclass(Activity.class);
            // setup() runs create, start, postCreate, resume and visible, so the returned activity
            // has its views inflated and attached to a window.
            return Robolectric.buildActivity(cls, started[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens a screen signed in, by the intent its caller builds. */
    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        backend();
        signIn();
        // Clearing toasts first means getTextOfLatestToast in a test sees only toasts raised after
        // this screen is built.
        ShadowToast.reset();
        // setClass overwrites any component the caller set, so only the given intent's extras and
        // flags matter.
        return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    /** Lays the screen out as a 1080x1920 phone screen does, so its lists make their rows. */
    public static void layOut(Activity a) {
        View screen = a.getWindow().getDecorView();
        // EXACTLY specs fix the decor view at 1080 by 1920 pixels, whatever the window reports.
        // layout() then places the children so that lists bind as many rows as fit in 1920.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
    }

    /** The screen's list: its adapter's (a list inflated later, e.g. from a ViewStub), else the layout's recyclerView. */
    public static RecyclerView list(Activity a) {
        // An adapter activity whose adapter already exists takes its list from the adapter, since
        // that list may not carry the layout's recyclerView id. Before the adapter is set,
        // getAdapter() is null and the lookup falls back to findViewById.
        if (a instanceof BaseAdapterActivity && ((BaseAdapterActivity<?, ?, ?>) a).getAdapter() != null) {
            return ((BaseAdapterActivity<?, ?, ?>) a).getAdapter().getRecyclerView();
        }
        return a.findViewById(R.id.recyclerView);
    }

    /** Waits until the screen's list holds at least n rows (adapter positions). */
    public static void waitRows(Activity a, int n) {
        // The count comes from the adapter, so header views count as rows. list(a) is looked up
        // again on every check because a list inflated from a stub can appear during the wait.
        org.junit.Assert.assertTrue("list rows", waitFor(() -> list(a) != null && list(a).getAdapter() != null && list(a).getAdapter().getItemCount() >= n, 20000));
    }

    /** The row's view, scrolled into sight first. */
    public static View row(Activity a, int position) {
        // Rows off screen have no view holder. Scrolling first and then waiting up to 3 s lets
        // layout bind the row; if the holder is still missing, the assertion fails.
        list(a).scrollToPosition(position);
        waitFor(() -> list(a).findViewHolderForAdapterPosition(position) != null, 3000);
        RecyclerView.ViewHolder h = list(a).findViewHolderForAdapterPosition(position);
        org.junit.Assert.assertNotNull("row " + position, h);
        return h.itemView;
    }

    /** Opens a period spinner (its periods come from the stand-in on the first tap) and picks the period of that name. */
    public static void pickTime(MaterialSpinner spinner, String name) {
        long now = SystemClock.uptimeMillis();
        // A single ACTION_UP at (1,1) with no preceding down is dispatched straight to the spinner
        // as the tap that opens it.
        spinner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        if (!waitFor(() -> spinner.getItems() != null, 10000)) throw new AssertionError("no periods");
        // Periods are matched by time_name. The name must be among them, or the index scan runs
        // past the end and get throws.
        List<TimeResultBean> times = spinner.getItems();
        int at = 0;
        while (!name.equals(times.get(at).time_name)) at++;
        ((ListView) ReflectionHelpers.getField(spinner, "listView")).performItemClick(null, at, at);
    }

    /** The caption just before a view in its group: a view the code doesn't reach (no id), and its words. */
    public static String caption(View v) {
        ViewGroup g = (ViewGroup) v.getParent();
        View c = g.getChildAt(g.indexOfChild(v) - 1);
        // The caption must be the sibling directly before v and must have no id, or the assertion
        // fails.
        org.junit.Assert.assertEquals("caption of " + v, View.NO_ID, c.getId());
        return ((TextView) c).getText().toString();
    }
}
