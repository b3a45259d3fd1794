package com.daltetix.chadaoforandroid.misc;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** What the misc tests share: opening a screen by its intent, rows of its list, the next started screen, toasts. */
final class MiscScreens {
    private MiscScreens() {
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        AppTestSupport.backend();
        AppTestSupport.signIn();
        ShadowToast.reset();
        return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    /** The screen's list: its adapter's (a list inflated later, e.g. from a ViewStub), else the layout's recyclerView. */
    static RecyclerView list(Activity a) {
        if (a instanceof BaseAdapterActivity && ((BaseAdapterActivity<?, ?, ?>) a).getAdapter() != null) {
            return ((BaseAdapterActivity<?, ?, ?>) a).getAdapter().getRecyclerView();
        }
        return a.findViewById(R.id.recyclerView);
    }

    /** Waits until the list holds at least n rows (adapter positions). */
    static void waitRows(Activity a, int n) {
        assertTrue("list rows", AppTestSupport.waitFor(() -> list(a) != null && list(a).getAdapter() != null && list(a).getAdapter().getItemCount() >= n, 20000));
    }

    static View row(Activity a, int position) {
        list(a).scrollToPosition(position);
        AppTestSupport.waitFor(() -> list(a).findViewHolderForAdapterPosition(position) != null, 3000);
        RecyclerView.ViewHolder h = list(a).findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, h);
        return h.itemView;
    }

    /** The intent of the next screen started (without building it). */
    static Intent nextIntent() {
        Intent[] started = new Intent[1];
        AppTestSupport.waitFor(() -> (started[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 20000);
        return started[0];
    }

    static void clearStarted() {
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop what earlier steps started
        }
    }

    static String toast(String expected) {
        AppTestSupport.waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()), 20000);
        return ShadowToast.getTextOfLatestToast();
    }
}
