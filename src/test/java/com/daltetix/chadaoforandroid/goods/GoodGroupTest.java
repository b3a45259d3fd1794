/*
 * Exercises goods groups through goods management: creating groups, refusing a name already taken,
 * saving the order, moving a good between groups, removing an off-shelf good, and filtering goods
 * by class. Helpers open the group screen, create a group through its dialog, and open 绿茶's goods
 * list with its two goods. Tests that change shared backend records change them in place and
 * restore them in a finally block. This lets later tests, which count on 绿茶 holding two goods, see
 * the same data.
 */
package com.daltetix.chadaoforandroid.goods;

import static com.daltetix.chadaoforandroid.AppTestSupport.*;
import static com.daltetix.chadaoforandroid.goods.GoodsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.GoodGroupListBean;
import com.daltetix.chadaoforandroid.bean.GoodsOBJ;
import com.daltetix.chadaoforandroid.ui.me.ComGoodManActivity;
import com.daltetix.chadaoforandroid.ui.mine.good.GoodGroupActivity;
import com.daltetix.chadaoforandroid.ui.mine.good.GoodGroupManActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Goods groups: new groups from goods management's group screen, a name already taken, the saved order, a group's goods moved, the class filter. */
@RunWith(RobolectricTestRunner.class)
public class GoodGroupTest {

    /**
     * Enters the group screen from goods management and waits until at least one group is listed.
     */
    private GoodGroupActivity groups() {
        ComGoodManActivity man = open(ComGoodManActivity.class, new Intent());
        man.findViewById(R.id.tvGoodsManagerGroup).performClick();
        GoodGroupActivity g = next(GoodGroupActivity.class);
        waitRows(g, 1);
        return g;
    }

    /**
     * Resets toasts first. Without this, toast() could match a toast left by an earlier call; a
     * second 分组添加成功 check would pass on the first group's toast.
     */
    private void newGroup(GoodGroupActivity g, String name) {
        ShadowToast.reset();
        g.findViewById(R.id.tpNewGoodGroup).performClick();
        Dialog d = dialog();
        ((EditText) d.findViewById(R.id.etOperateGoodGroupName)).setText(name);
        d.findViewById(R.id.tvOperateConfirmDialog).performClick();
    }

    /**
     * True when any group in the adapter's data has exactly this name.
     */
    private boolean listed(GoodGroupActivity g, String name) {
        for (GoodGroupListBean b : ((GoodGroupActivity.GoodGroupAdapter) list(g).getAdapter()).getData()) {
            if (name.equals(b.name)) return true;
        }
        return false;
    }

    /** The 已下架 marker of a group's goods row, laid out as on screen. */
    private static int offShelfMarker(GoodGroupManActivity m, int position) {
        // Lays the screen out so the row at that position is present and bound before its marker's
        // visibility is read.
        layOut(m);
        return row(m, position).findViewById(R.id.ivAdapterGroupGoodUpFinishPic).getVisibility();
    }

    /** 绿茶's goods (301, 302), opened from the group screen. */
    private GoodGroupManActivity greenGoods() {
        GoodGroupActivity g = groups();
        GoodGroupActivity.GoodGroupAdapter groups = (GoodGroupActivity.GoodGroupAdapter) list(g).getAdapter();
        // Finds 绿茶's index in the group data; it loops forever past the end only if the group is
        // missing, since get throws first.
        int green = 0;
        while (!"绿茶".equals(groups.getData().get(green).name)) green++;
        // Row positions include the adapter's header views, so the header count is added to the
        // data index.
        row(g, green + groups.getHeaderLayoutCount()).performClick();
        GoodGroupManActivity m = next(GoodGroupManActivity.class);
        // Waits for the adapter to exist and hold exactly 301 and 302.
        assertTrue(AppTestSupport.waitFor(() -> m.getAdapter() != null && m.getAdapter().getData().size() == 2, 20000));
        return m;
    }

    @Test
    public void aGoodMovedToAnotherGroupIsRecordedThere() {
        GoodGroupManActivity m = greenGoods();
        String id = m.getAdapter().getData().get(0).cg_id;
        View move = m.findViewById(R.id.tvBottomGroupManagerGoodBlock);
        // The move button stays hidden until the right title switches the list into edit mode.
        assertFalse(move.isShown());
        clickRight(m);
        assertTrue(move.isShown());
        try {
            row(m, 0).performClick();
            move.performClick();
            ((View) shown("红茶").getParent()).performClick();
            // 移出分组 stands for 未分组, so the dialog offers every group, the first one too
            List<?> offered = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((androidx.recyclerview.widget.RecyclerView)
                    dialog().findViewById(R.id.recyclerView)).getAdapter()).getData();
            // The first three offered groups must start with 绿茶, so the good's current group is
            // offered as well.
            assertEquals(List.of("绿茶", "红茶", "茶具"), offered.stream().map(g -> ((GoodGroupListBean) g).name).limit(3).collect(java.util.stream.Collectors.toList()));
            dialog().findViewById(R.id.tvDialogGroupConfirm).performClick();
            assertEquals("操作商品成功！", toast("操作商品成功！"));
            // Class 2 is the id the backend gives 红茶.
            assertEquals("2", records("goods", x -> id.equals(x.getString("cg_id"))).get(0).getString("class_id"));
        } finally {
            // Puts the good back in class 1 so later tests find both goods in 绿茶 again, even when
            // an assertion above failed.
            records("goods", x -> id.equals(x.getString("cg_id"))).get(0).put("class_id", "1");
        }
    }

    @Test
    public void aClassPickedInGoodsManagementNarrowsTheGoods() {
        ComGoodManActivity man = open(ComGoodManActivity.class, new Intent());
        waitRows(man, 1);
        man.findViewById(R.id.tvFirmGoodMan).performClick();
        ((View) shown("红茶").getParent()).performClick();
        // The class picker's label change is taken as the sign that the filtered list has loaded.
        assertTrue(AppTestSupport.waitFor(() -> ((TextView) man.findViewById(R.id.tvFirmGoodMan)).getText().toString().startsWith("红茶"), 20000));
        List<GoodsOBJ> goods = ((ComGoodManActivity.FirmGoodAdapter) list(man).getAdapter()).getData();
        assertFalse(goods.isEmpty());
        // Each listed good is checked against its own backend record, so a single good of another
        // class fails the test.
        for (GoodsOBJ g : goods) {
            assertEquals("2", records("goods", x -> g.cg_id.equals(x.getString("cg_id"))).get(0).getString("class_id"));
        }
    }

    @Test
    public void removingAnOffShelfGoodLeavesNoMarkerOnTheRest() {
        // Takes good 302 off shop 11's shelf in the backend before the screen loads.
        JSONObject stock = records("stock", s -> "11".equals(s.getString("shop_id")) && "302".equals(s.getString("cg_id"))).get(0);
        stock.put("goods_state", "0"); // 安吉白茶 off the store's shelf
        try {
            GoodGroupManActivity m = greenGoods();
            // Row 0 (301) is on the shelf and must show no marker; row 1 (302) must show it.
            assertEquals(View.GONE, offShelfMarker(m, 0));
            assertEquals(View.VISIBLE, offShelfMarker(m, 1));

            clickRight(m);
            // Removes the off-shelf good from the group in edit mode and confirms the dialog.
            row(m, 1).performClick();
            m.findViewById(R.id.tvBottomGroupManagerDelGood).performClick();
            dialog().findViewById(R.id.btn_pos).performClick();
            assertEquals("操作商品成功！", toast("操作商品成功！"));
            assertTrue(AppTestSupport.waitFor(() -> m.getAdapter().getData().size() == 1, 20000));
            // The one good left must not inherit the marker from the removed row's view.
            assertEquals(View.GONE, offShelfMarker(m, 0));
        } finally {
            // Restores the stock state and puts 302 back into class 1, since removing it from the
            // group changed its class.
            stock.put("goods_state", "1");
            records("goods", x -> "302".equals(x.getString("cg_id"))).get(0).put("class_id", "1");
        }
    }

    @Test
    public void twoNewGroupsAreListed() {
        GoodGroupActivity g = groups();
        // Names with a nanoTime suffix stay unique, so each backend lookup must return exactly one
        // record.
        String a = "普洱" + System.nanoTime(), b = "乌龙" + System.nanoTime();
        newGroup(g, a);
        assertEquals("分组添加成功", toast("分组添加成功"));
        assertTrue(AppTestSupport.waitFor(() -> listed(g, a), 20000));
        newGroup(g, b);
        assertEquals("分组添加成功", toast("分组添加成功"));
        // Both groups must be listed together after the second add, not just the latest.
        assertTrue(AppTestSupport.waitFor(() -> listed(g, a) && listed(g, b), 20000));
        assertEquals(1, records("goods_groups", x -> a.equals(x.getString("name"))).size());
        assertEquals(1, records("goods_groups", x -> b.equals(x.getString("name"))).size());
    }

    @Test
    public void aNameAlreadyTakenIsRefused() {
        GoodGroupActivity g = groups();
        // Counts the existing 绿茶 groups, so the comparison holds however many the backend already
        // has.
        int before = records("goods_groups", x -> "绿茶".equals(x.getString("name"))).size();
        newGroup(g, "绿茶");
        assertEquals("分组已存在", toast("分组已存在"));
        assertEquals(before, records("goods_groups", x -> "绿茶".equals(x.getString("name"))).size());
    }

    @Test
    public void theOrderWithUngroupedIsSaved() {
        GoodGroupActivity g = groups();
        // Enters edit mode and confirms without moving anything; only the success toast is
        // checked.
        g.findViewById(R.id.tpEditGoodGroup).performClick();
        g.findViewById(R.id.tvCreateGoodGroup).performClick();
        assertEquals("排序成功！", toast("排序成功！"));
    }
}
