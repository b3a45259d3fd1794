/*
 * Checks two member statistics screens for the current store. The detail list test lays the screen
 * out, then compares each header's horizontal position in the window with the matching figure in
 * the first row. It also compares the widths of the header's and the row's scroll views, so the
 * columns line up. The index test waits until the member count leaves its "--" placeholder, then
 * requires a non-empty caption for each figure.
 */
package com.daltetix.chadaoforandroid.statistic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.ui.statistic.member_analyse.MemberAnalyseActivity;
import com.daltetix.chadaoforandroid.ui.statistic.member_analyse.MemberAnalyseInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Member analysis of the current store: each member's figures stand under the headers that sort them, scrolled or not. */
@RunWith(RobolectricTestRunner.class)
public class MemberAnalyseTest {

    @Test
    public void eachFigureStandsUnderTheHeaderThatSortsIt() {
        // as MemberAnalyseActivity opens 全部会员 of the current store
        MemberAnalyseInfoActivity act = AppTestSupport.open(MemberAnalyseInfoActivity.class,
                new Intent().putExtra("compare", "0").putExtra("type", "1"));
        // Waits for at least one row, then lays out so that positions are real.
        AppTestSupport.waitRows(act, 1);
        AppTestSupport.layOut(act);
        View row = AppTestSupport.row(act, 0);
        // Each pair holds the header view first and the matching field in a row second.
        int[][] columns = {{R.id.tvMemberAnalyseDetailRecharge, R.id.tvAdapterMemberAnalyseDetailRecharge},
                {R.id.tvMemberAnalyseDetailConsume, R.id.tvAdapterMemberAnalyseDetailConsume},
                {R.id.tvMemberAnalyseDetailBuyCount, R.id.tvAdapterMemberAnalyseDetailBuyCount},
                {R.id.tvMemberAnalyseDetailBalance, R.id.tvAdapterMemberAnalyseDetailBalance},
                {R.id.tvMemberAnalyseDetailIntegral, R.id.tvAdapterMemberAnalyseDetailIntegral}};
        for (int[] c : columns) {
            assertEquals(x(act.findViewById(c[0])), x(row.findViewById(c[1])));
        }
        // header and rows scroll the same width, so they stay so once scrolled
        assertEquals(act.findViewById(R.id.horizontalScrollViewOne).getWidth(), row.findViewById(R.id.adapterHorizontalScrollView).getWidth());
    }

    @Test
    public void eachFigureOfTheIndexKeepsItsCaption() {
        // as StatisticFragment opens 会员统计 of the current store
        MemberAnalyseActivity act = AppTestSupport.open(MemberAnalyseActivity.class, new Intent().putExtra("compare", "0"));
        TextView count = act.findViewById(R.id.tvMemberTitleNumber);
        // "--" shows until the data arrives.
        assertTrue(AppTestSupport.waitFor(() -> !"--".contentEquals(count.getText()), 10000));
        for (int id : new int[]{R.id.tvMemberTitleNumber, R.id.tvMemberTitleRecharge, R.id.tvMemberTitleConsume, R.id.tvMemberTitleIntegral,
                R.id.tvNewAddMemberTitleNumber, R.id.tvNewAddMemberTitleRecharge, R.id.tvNewAddMemberTitleConsume, R.id.tvNewAddMemberTitleExpense,
                R.id.tvOldMemberTitleNumber, R.id.tvOldMemberTitleRecharge, R.id.tvOldMemberTitleConsume}) {
            assertTrue(!AppTestSupport.caption(act.findViewById(id)).isEmpty());
        }
    }

    /**
     * Gives the left edge in window coordinates, so a header and a row field under different
     * parents compare on one axis.
     */
    private static int x(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[0];
    }
}
