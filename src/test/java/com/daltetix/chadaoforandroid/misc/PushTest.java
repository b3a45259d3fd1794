/*
 * Simulates tapping push notifications by calling the receiver's open callback directly with a
 * hand-built message whose extras are a JSON string. Each tap first makes sure the backend is up,
 * signs in and clears earlier starts. It then expects exactly two started screens, the target and
 * the main screen, which are collected by class because their order is not checked. A target
 * screen can then be built from its captured intent and its rows awaited, while extras that are
 * not JSON must start nothing.
 */
package com.daltetix.chadaoforandroid.misc;

import static com.daltetix.chadaoforandroid.AppTestSupport.*;
import static com.daltetix.chadaoforandroid.misc.MiscScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.receiver.JPushSelfReceiver;
import com.daltetix.chadaoforandroid.ui.detail.ExpensesDetailActivity;
import com.daltetix.chadaoforandroid.ui.main.MainActivity;
import com.daltetix.chadaoforandroid.ui.main.MessageManagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.HashMap;
import java.util.Map;

import cn.jpush.android.api.NotificationMessage;

/** A tapped push notification opens the screen it names, over the main screen. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private static void tap(String extras) {
        // The account is signed in before the tap, and clearStarted drops anything signing in
        // started, so only the tap's screens are queued.
        AppTestSupport.backend();
        AppTestSupport.signIn();
        clearStarted();
        NotificationMessage m = new NotificationMessage();
        m.notificationExtras = extras;
        // The callback is invoked directly; no broadcast goes through the system.
        new JPushSelfReceiver().onNotifyMessageOpened(RuntimeEnvironment.getApplication(), m);
    }

    /** The two screens the tap starts together (the target and the main screen under it), by class. */
    private static Map<String, Intent> started() {
        Map<String, Intent> byClass = new HashMap<>();
        // Takes exactly two intents and keys them by class, so the order they were started in does
        // not matter. The size check fails if both share a class.
        for (int i = 0; i < 2; i++) {
            Intent next = nextIntent();
            byClass.put(next.getComponent().getClassName(), next);
        }
        assertEquals(2, byClass.size());
        return byClass;
    }

    @Test
    public void anAlarmOpensTheMessagesAndARechargeItsDetail() {
        tap("{\"type\":\"alarm\",\"url_id\":\"\"}");
        Map<String, Intent> started = started();
        // The main screen must clear the task, so the target opens over a fresh main screen.
        assertTrue((started.get(MainActivity.class.getName()).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        Intent msgs = started.get(MessageManagerActivity.class.getName());
        MessageManagerActivity list = Robolectric.buildActivity(MessageManagerActivity.class, msgs).setup().get();
        waitRows(list, 3);

        // A second tap in the same test; tap clears the queue again, so started() reads only this
        // tap's screens.
        tap("{\"type\":\"chongzhi\",\"url_id\":\"7\"}");
        started = started();
        assertTrue(started.containsKey(MainActivity.class.getName()));
        Intent detail = started.get(ExpensesDetailActivity.class.getName());
        // The push's url_id reaches the detail screen as the "id" extra.
        assertEquals("7", detail.getStringExtra("id"));
    }

    @Test
    public void extrasThatAreNotJsonOpenNothing() {
        tap("not json");
        // Checked at once, without waiting: parsing bad extras must start no screen.
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
