/*
 * Static helpers for reading what the screens under test did: the activities they started, which
 * Robolectric queues on the application, and the latest toast. Both waits poll through
 * AppTestSupport.waitFor with a 20000 limit.
 */
package com.daltetix.chadaoforandroid.misc;

import static com.daltetix.chadaoforandroid.AppTestSupport.*;

import android.content.Intent;

import com.daltetix.chadaoforandroid.AppTestSupport;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** What the misc tests share: the next started screen and toasts (opening screens and their lists: AppTestSupport). */
final class MiscScreens {
    private MiscScreens() {
    }

    /** The intent of the next screen started (without building it). */
    static Intent nextIntent() {
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each call consumes one start.
        // The one-element array lets the lambda pass the intent out; after a timeout it holds
        // null.
        AppTestSupport.waitFor(() -> (started[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 20000);
        return started[0];
    }

    static void clearStarted() {
        // Empties the queue so that a later nextIntent sees only what the step under test started.
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop what earlier steps started
        }
    }

    static String toast(String expected) {
        // Returns the latest toast even if the wait ran out, so a failing assertEquals shows the
        // text that did appear.
        AppTestSupport.waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()), 20000);
        return ShadowToast.getTextOfLatestToast();
    }
}
