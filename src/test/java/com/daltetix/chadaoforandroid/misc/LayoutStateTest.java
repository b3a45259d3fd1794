/*
 * Inflates single layouts at a fixed 360-pixel width with the app theme, lays them out, and checks
 * sizes, positions and starting states. The banner and splash pictures must fill their space, an
 * express step's dot must be a small non-text view left of its text, and two screens must start
 * with the remark hidden and the rank button checked. A staff row's ring must also fit its widest
 * figure inside its drawn circle. That last check reads two private paints by field name and
 * measures text with native graphics.
 */
package com.daltetix.chadaoforandroid.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.flow.RingTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/** Pictures that fill their place, and views that start as the code that shows them reads them. */
@RunWith(RobolectricTestRunner.class)
public class LayoutStateTest {

    /** The layout laid out on a 360x640 screen (height 0: as tall as it wants). */
    private static View inflate(int layout, int height) {
        // The theme wrapper lets attributes that the layouts take from R.style.AppTheme resolve
        // while they inflate.
        View v = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)).inflate(layout, null);
        // Width is exactly 360 px. A height of 0 becomes UNSPECIFIED, so the layout measures to
        // its natural height; any other height is exact.
        v.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                height == 0 ? View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED) : View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        // Layout after measure is what gives getWidth, getHeight, getLeft and getRight real
        // values; without it they stay 0.
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        return v;
    }

    private static int dp(int n) {
        // Converts dp to pixels with the screen density and rounds: at density 1.5, 10 dp becomes
        // 15 px.
        return Math.round(n * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density);
    }

    @Test
    public void theGuidePagesAndTheSplashAdvertFillTheirPlace() {
        View page = inflate(R.layout.item_banner, 640);
        assertEquals(360, page.findViewById(R.id.ivBanner).getWidth());
        // The banner image must take the whole 360x640 page, not its picture's own size.
        assertEquals(640, page.findViewById(R.id.ivBanner).getHeight());
        View splash = inflate(R.layout.activity_splash, 640);
        View advert = splash.findViewById(R.id.splash_image);
        assertEquals(360, advert.getWidth());
        // The advert and splash_tv together fill the 640 height, so the advert takes all the
        // height the text leaves.
        assertEquals(640, advert.getHeight() + splash.findViewById(R.id.splash_tv).getHeight());
    }

    @Test
    public void anExpressStepsDotIsSmallAndBesideItsText() {
        View step = inflate(R.layout.adapter_express_item, 0);
        View dot = step.findViewById(R.id.image_view_0);
        assertFalse(dot instanceof TextView);
        // The dot's laid-out width must be 10 dp in pixels, using the density that dp() reads.
        assertEquals(dp(10), dot.getWidth());
        // The dot's right edge may touch but never overlap the left edge of tvExpressInfo.
        assertTrue(dot.getRight() <= step.findViewById(R.id.tvExpressInfo).getLeft());
    }

    @Test
    public void theCheckRemarkStartsHiddenAndTheRankStartsOnRank() {
        assertEquals(View.GONE, inflate(R.layout.activity_stock_check_rec_detail, 640).findViewById(R.id.tvStockRecordRemark).getVisibility());
        // The rank screen must start with rbIndividualRankFinish checked.
        assertTrue(((RadioButton) inflate(R.layout.activity_individual_rank, 640).findViewById(R.id.rbIndividualRankFinish)).isChecked());
    }

    /** A past month's ring holds its widest figure inside the circle that it draws. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aStaffRowsRingHoldsItsFigure() {
        View row = inflate(R.layout.item_staff_perform, 0);
        RingTextView ring = row.findViewById(R.id.rtAdapterNoNowMonthProgress);
        ring.setText("100.00");
        // Re-measures after setText using the layout params as exact sizes, so the ring must have
        // fixed width and height in the layout; MATCH_PARENT or WRAP_CONTENT are negative
        // constants and would give no real size.
        ring.measure(View.MeasureSpec.makeMeasureSpec(ring.getLayoutParams().width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(ring.getLayoutParams().height, View.MeasureSpec.EXACTLY));
        // The fields "paint" and "textPaint" are read by name through reflection, so renaming them
        // in RingTextView fails this test at run time.
        Paint circle = ReflectionHelpers.getField(ring, "paint");
        // The text gets the measured width less five stroke widths: a 60 px ring with 2 px strokes
        // leaves 50 px.
        float inside = ring.getMeasuredWidth() - 5 * circle.getStrokeWidth();
        // "100.00%" is the widest figure with its percent sign; the NATIVE graphics mode above
        // makes measureText return real font widths.
        assertTrue(((Paint) ReflectionHelpers.getField(ring, "textPaint")).measureText("100.00%") <= inside);
    }
}
