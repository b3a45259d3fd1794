/*
 * Checks the self-service keypad. Keys are tapped one at a time, the result text is awaited, and
 * the finish key then either starts the settling screen with the amount or shows a toast and
 * starts nothing. Each tap waits for the keypad's background calculation to end, so the result is
 * read only after the preview has settled.
 */
package com.daltetix.chadaoforandroid.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.ui.bill.good.SquareAccActivity;
import com.daltetix.chadaoforandroid.ui.bill.self.GatherIndexActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The self-service calculator: an amount worked out on the keypad goes on to settling. */
@RunWith(RobolectricTestRunner.class)
public class GatherTest {
    private GatherIndexActivity keypad;

    @Before
    public void setUp() {
        AppTestSupport.backend();
        AppTestSupport.signIn();
        keypad = CheckoutTestSupport.start(GatherIndexActivity.class, new Intent());
    }

    /** Taps keys as a person does: each after the preview of the last one is shown. */
    private void keys(int... ids) {
        for (int id : ids) {
            keypad.findViewById(id).performClick();
            // The keypad clears its private calcThread field when a preview calculation ends;
            // reading it by reflection ties the test to that field name.
            AppTestSupport.waitFor(() -> ReflectionHelpers.getField(keypad, "calcThread") == null, 5000);
        }
    }

    private String result() {
        return ((TextView) keypad.findViewById(R.id.tv_reception_finally)).getText().toString();
    }

    @Test
    public void theWorkedOutAmountIsSettled() {
        // 12 + 3.5 x 2
        keys(R.id.tv_reception_1, R.id.tv_reception_2, R.id.tv_reception_add, R.id.tv_reception_3, R.id.tv_reception_dian,
                R.id.tv_reception_5, R.id.tv_reception_cheng, R.id.tv_reception_2);
        // The sum is worked out with multiplication first: 3.5 × 2 = 7, and 12 + 7 = 19.
        assertTrue(AppTestSupport.waitFor(() -> result().equals("19"), 20000));
        keys(R.id.tv_reception_fin_money);
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SquareAccActivity.class.getName(), next.getComponent().getClassName());
        // The amount travels as the string "19", with flag 1 set beside it.
        assertEquals("19", next.getStringExtra("price"));
        assertEquals(1, next.getIntExtra("flag", 0));
    }

    @Test
    public void aZeroOrAnUnfinishedAmountIsRefused() {
        keys(R.id.tv_reception_0);
        assertTrue(AppTestSupport.waitFor(() -> result().equals("0"), 20000));
        keys(R.id.tv_reception_fin_money);
        assertEquals("请输入数字", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity takes the started intent off the queue, so null here means the
        // finish key started nothing.
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // an unfinished sum shows no amount, and is refused as well
        keys(R.id.tv_reception_clear, R.id.tv_reception_5, R.id.tv_reception_add);
        // The toast log is reset so the check below sees a new toast, not the one left from the
        // zero case.
        ShadowToast.reset();
        keys(R.id.tv_reception_fin_money);
        assertEquals("请输入数字", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
