package com.daltetix.chadaoforandroid.statistic;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;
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
        AppTestSupport.waitRows(act, 1);
        AppTestSupport.layOut(act);
        View row = AppTestSupport.row(act, 0);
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

    private static int x(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[0];
    }
}
