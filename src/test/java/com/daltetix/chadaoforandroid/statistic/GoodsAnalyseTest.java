/*
 * Checks goods analysis for the current store, opened with compare "0". The screen's radio tabs
 * switch between goods ranked by sales and goods that did not sell. The list is read by goods name
 * from the adapter's data, not from its views. The time picker dialog starts with a start date
 * after its end date. It must refuse that and stay open, then accept a preset week and return it
 * with RESULT_OK.
 */
package com.daltetix.chadaoforandroid.statistic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.SimpleGoodsBean;
import com.daltetix.chadaoforandroid.ui.statistic.GoodSearchTimeDialogActivity;
import com.daltetix.chadaoforandroid.ui.statistic.good_analyse.GoodsAnalyseActivity;
import com.daltetix.chadaoforandroid.utils.TimeUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Goods analysis of the store: ranked by sales, then the goods that did not sell; and the time
 * range picker of the analysis results.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsAnalyseTest {

    @Before
    public void setUp() {
        AppTestSupport.backend();
        AppTestSupport.signIn();
    }

    @Test
    public void ranksTheStoresGoodsBySalesAndListsTheUnsold() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsAnalyseActivity.class).putExtra("compare", "0");
        GoodsAnalyseActivity act = Robolectric.buildActivity(GoodsAnalyseActivity.class, intent).setup().get();
        RecyclerView rv = act.findViewById(R.id.recyclerView);
        // rbStateTwo selects the ranked list. Its order depends on today's and yesterday's fixture
        // sales, as the note below explains.
        act.findViewById(R.id.rbStateTwo).performClick();

        // store 11 this month: 龙井 680 ahead of 正山小种 (198 today, 396 more when yesterday is in the month)
        assertTrue(AppTestSupport.waitFor(() -> names(rv).equals(List.of("明前西湖龙井 250g", "正山小种 200g")), 10000));
        // Only the prefix is checked, so the amount is left free.
        assertTrue(((TextView) act.findViewById(R.id.tvGoodsAnalyseLeft)).getText().toString().startsWith("总计：¥ "));

        act.findViewById(R.id.rbStateThree).performClick();
        // rbStateThree switches to unsold goods. A sold item must disappear from that list.
        assertTrue(AppTestSupport.waitFor(() -> names(rv).contains("紫砂西施壶"), 10000));
        assertFalse(names(rv).contains("明前西湖龙井 250g"));
        // The caption's count must equal the number of rows shown.
        assertEquals("无销量商品：" + names(rv).size() + "种", ((TextView) act.findViewById(R.id.tvGoodsAnalyseLeft)).getText().toString());
    }

    @Test
    public void timePickerReturnsAPresetRangeAndRefusesAStartAfterTheEnd() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodSearchTimeDialogActivity.class)
                .putExtra("start_time", "2026-03-10").putExtra("end_time", "2026-03-01").putExtra("tag", 3);
        Activity dialog = Robolectric.buildActivity(GoodSearchTimeDialogActivity.class, intent).setup().get();
        // Start 03-10 falls after end 03-01, so confirming shows a toast and keeps the dialog
        // open.
        dialog.findViewById(R.id.dialogTimeQuery).performClick();
        assertEquals("开始时间不能晚于结束时间", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isFinishing());

        // rbOneWeek replaces both dates: start seven days back and end today. Both are compared
        // with TimeUtil's own output, so the test holds on any date.
        dialog.findViewById(R.id.rbOneWeek).performClick();
        dialog.findViewById(R.id.dialogTimeQuery).performClick();
        Intent result = Shadows.shadowOf(dialog).getResultIntent();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(dialog).getResultCode());
        // The default of 3 means a missing tag fails the check instead of passing.
        assertEquals(0, result.getIntExtra("tag", 3));
        assertEquals(TimeUtil.getAppointDay(7, TimeUtil.YEAR_MONTH_DAY), result.getStringExtra("start_time"));
        assertEquals(TimeUtil.getNowTime(TimeUtil.YEAR_MONTH_DAY), result.getStringExtra("end_time"));
    }

    private static List<String> names(RecyclerView rv) {
        if (!(rv.getAdapter() instanceof BaseQuickAdapter)) return List.of();
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().stream()
                .map(o -> ((SimpleGoodsBean) o).goods_name).collect(Collectors.toList());
    }
}
