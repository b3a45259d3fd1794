/*
 * Runs the app from its launcher intent against the test backend, acting as a user step by step
 * and recording every screen it reaches. Each step ends in next(), which waits for the next
 * activity start, builds that activity, lets it settle for 1.5 s and calls show(). A step runs
 * only when the current screen's simple class name is the expected one, so an unexpected flow
 * stops early instead of failing. show() numbers the screens with the shot counter, prints their
 * visible texts and draws the decor view into a PNG.
 */
package com.daltetix.chadaoforandroid;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (not a test: Surefire's default patterns skip this name):
 * mvn -B -o test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 * Starts the backend stand-in and the manifest's launcher activity, then goes on as a user:
 * agrees to the consent dialog, lets the splash run out, pages through the guide, logs in with the
 * data file's account and opens the four tabs of MainActivity. Each screen reached is printed
 * (class and visible texts) and drawn to target/screens/NN-name.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Count of screens shown so far. It prefixes each picture's file name so the files sort in
     * visit order.
     */
    private int shot;

    @Test
    public void start() {
        // Starting the backend first sets tea.base.url before the launcher activity is built.
        System.out.println("Backend stand-in: " + AppTestSupport.backend().baseUrl());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = build(launch);
        show(screen.getClass().getSimpleName(), screen.getWindow().getDecorView());

        // The consent dialog is taken to be the latest dialog shown. If the launcher showed none,
        // consent is null and the next line throws.
        Dialog consent = ShadowDialog.getLatestDialog();
        show("PaDialog", consent.getWindow().getDecorView());
        consent.findViewById(R.id.tv_pa_confirm).performClick();
        // A condition that is never true turns waitFor into a fixed pause: the looper runs for the
        // full 500 ms of real time, so work the splash posted gets to run.
        AppTestSupport.waitFor(() -> false, 500);
        show(screen.getClass().getSimpleName(), screen.getWindow().getDecorView());

        screen = next(screen);
        // Each branch checks the current screen on its own, so a flow that skips the guide or the
        // login still reaches the later branches.
        if (screen != null && screen.getClass().getSimpleName().equals("LaunchScrollActivity")) {
            screen = pageThroughGuide(screen);
        }
        if (screen != null && screen.getClass().getSimpleName().equals("LoginActivity")) {
            JSONObject account = AppTestSupport.account();
            ((EditText) screen.findViewById(R.id.etLoginPhone)).setText(account.getString("phone"));
            ((EditText) screen.findViewById(R.id.etLoginPwd)).setText(account.getString("password"));
            show("LoginActivity (filled in)", screen.getWindow().getDecorView());
            screen.findViewById(R.id.btnLogin).performClick();
            screen = next(screen);
        }
        if (screen != null && screen.getClass().getSimpleName().equals("MainActivity")) {
            // Tab ids in tapping order. getResourceEntryName turns each one into its id name for
            // the screen label.
            int[] tabs = {R.id.rbHomeStatistic, R.id.rbHomeCircle, R.id.rbHomeMine, R.id.rbHomeStore};
            for (int tab : tabs) {
                screen.findViewById(tab).performClick();
                // A fixed 1.5 s pause, so each tab's loads can finish before it is drawn.
                AppTestSupport.waitFor(() -> false, 1500);
                show("MainActivity " + screen.getResources().getResourceEntryName(tab), screen.getWindow().getDecorView());
            }
        }
        // screen is null when some step's next() saw no activity start within 30 s.
        System.out.println(screen == null ? "Stopped: no further screen was started." : "Reached " + screen.getClass().getName());
    }

    /** The guide: each page is shown, the last one is tapped. */
    private Activity pageThroughGuide(Activity guide) {
        // Takes the first ViewPager found in a depth-first walk of the decor. Without one, no page
        // is shown or tapped, and the method only waits for the next start.
        View pager = find(guide.getWindow().getDecorView(), androidx.viewpager.widget.ViewPager.class);
        if (pager instanceof androidx.viewpager.widget.ViewPager) {
            androidx.viewpager.widget.ViewPager viewPager = (androidx.viewpager.widget.ViewPager) pager;
            int count = viewPager.getAdapter().getCount();
            // Page 0 was already shown when the guide opened, so paging starts at 1. Passing false
            // to setCurrentItem jumps without a scroll animation.
            for (int i = 1; i < count; i++) {
                viewPager.setCurrentItem(i, false);
                AppTestSupport.waitFor(() -> false, 300);
                show(guide.getClass().getSimpleName() + " page " + (i + 1), guide.getWindow().getDecorView());
            }
            for (int i = 0; i < viewPager.getChildCount(); i++) {
                View page = viewPager.getChildAt(i);
                // The current page is the child whose left edge equals the pager's scroll offset.
                // It is matched by position because child order need not follow page order.
                if (page.getLeft() == viewPager.getScrollX()) {
                    page.performClick();
                    break;
                }
            }
        }
        return next(guide);
    }

    private Activity next(Activity from) {
        // Waits up to 30 s of real time per step. A null result means no activity was started in
        // that time.
        Activity next = AppTestSupport.next(30000);
        if (next != null) {
            // The pause lets the new screen's replies arrive and its views fill before the screen
            // is drawn.
            AppTestSupport.waitFor(() -> false, 1500);
            show(next.getClass().getSimpleName(), next.getWindow().getDecorView());
        }
        return next;
    }

    private Activity build(Intent intent) {
        try {
            // The launch intent from the package manager names its component explicitly, and that
            // class is loaded here by name.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static View find(View view, Class<?> cls) {
        // Pre-order, depth-first search: the root is tested first, and the first match in child
        // order wins.
        if (cls.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void show(String name, View root) {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("== Screen " + (++shot) + ": " + name);
        System.out.println("   texts: " + texts);
        // Every run of characters that are not letters or digits becomes one underscore. For
        // example, with shot 3, "MainActivity rbHomeMine" becomes 03-MainActivity_rbHomeMine.png.
        File file = new File("target/screens", String.format("%02d-%s.png", shot, name.replaceAll("[^A-Za-z0-9]+", "_")));
        try {
            file.getParentFile().mkdirs();
            // Width and height are kept at least 1, because createBitmap rejects zero sizes, which
            // a view never laid out would give.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   picture: " + file);
        } catch (Throwable e) {
            System.out.println("   picture not drawn: " + e);
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // Hidden subtrees are skipped whole, because isShown is false when the view or any
        // ancestor is not visible.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // An empty text falls back to the hint, so empty input fields still list what they ask
            // for.
            if (text == null || text.length() == 0) text = ((TextView) view).getHint();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
