/*
 * Helpers the checkout Robolectric tests share: starting a screen from an intent its caller built,
 * waiting for list rows and tapping them, pressing the positive button of the newest dialog, and
 * handing a finished activity's result back to its caller. Robolectric neither lays out a list nor
 * delivers an activity result by itself, so tests call tapRow and returnResult where a device
 * would do that work.
 */
package com.daltetix.chadaoforandroid.checkout;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Taps the checkout screens' tests share: list rows, the iOS-style dialog, results sent back. */
final class CheckoutTestSupport {
    private CheckoutTestSupport() {
    }

    /** Builds the activity with the intent its caller's startAction builds. */
    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setClass fills in the component on the caller's own intent object, and setup() runs
        // create, start and resume, so the screen has begun loading when it is returned.
        return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    /** Waits until the list shows at least n rows (adapter positions, headers included). */
    static boolean rows(RecyclerView list, int n) {
        // The adapter is checked for null because it may not be set until the screen's data has
        // loaded; the result is false if 20 s pass without n rows.
        return AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= n, 20000);
    }

    /** Taps the row at the adapter position once it is laid out. */
    static void tapRow(RecyclerView list, int position) {
        AppTestSupport.waitFor(() -> {
            // Robolectric does no layout pass, so the list is measured and laid out at a fixed
            // 1080×1920 on each poll; until that happens no view holder is bound and the lookup
            // below returns null.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.findViewHolderForAdapterPosition(position) != null;
        }, 5000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Taps the positive button of the dialog shown last. */
    static void confirmDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.btn_pos).performClick();
    }

    /** Sends the finished activity's result back to the one that started it for a result. */
    static void returnResult(Activity caller, Activity finished) {
        // The finished activity's own intent is passed as the request intent, so Robolectric can
        // match it to the request code recorded when the caller started it; call this only after
        // the activity has set its result and finished.
        Shadows.shadowOf(caller).receiveResult(finished.getIntent(), Shadows.shadowOf(finished).getResultCode(), Shadows.shadowOf(finished).getResultIntent());
    }
}
