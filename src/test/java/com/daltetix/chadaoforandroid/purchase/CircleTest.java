/*
 * Tests the circle screens against the backend's tables: the member card, sending comments, likes
 * on comments and on posts, and the empty-comment check. Each test signs in with the tables kept
 * aside in setUp and put back in tearDown. Results are checked both in the trace_comments and
 * store_traces rows and in what the screens show, and since screen updates arrive asynchronously
 * every such check goes through waitFor with a timeout.
 */
package com.daltetix.chadaoforandroid.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.ui.mine.circle.MeCircleActivity;
import com.daltetix.chadaoforandroid.ui.purchase.SupplierDetailActivity;
import com.daltetix.chadaoforandroid.ui.purchase.TrendsEvaActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The circle: the user's own card, and comments on suppliers' posts. */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {
    @Before
    public void setUp() {
        AppTestSupport.backend();
        AppTestSupport.signIn();
        PurchaseScreens.keepTables();
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, failed ones too, so the tables are put back whatever
        // the test did.
        PurchaseScreens.putTablesBack();
    }

    /**
     * Counts rows matching both the post id and the exact text; size() is an int widened to long.
     * A caller expecting 1 fails if the same text was sent twice.
     */
    private static long comments(String straceId, String text) {
        return AppTestSupport.backend().db().rows("trace_comments",
                c -> straceId.equals(c.getString("strace_id")) && text.equals(c.getString("scomm_content"))).size();
    }

    /** Opens a post's comments as SupplierTrendsFrag does and sends the text with the keyboard's send key. */
    private TrendsEvaActivity comment(String straceId, String text) {
        TrendsEvaActivity.startAction(PurchaseScreens.caller(), straceId, "0");
        TrendsEvaActivity eva = (TrendsEvaActivity) AppTestSupport.next(10000);
        EditText input = eva.findViewById(R.id.etTrendsEvaDetail);
        input.setText(text);
        // Sends IME_ACTION_SEND to the field as the keyboard would, which runs the screen's
        // editor-action handler; no send button is clicked.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        return eva;
    }

    @Test
    public void myCardShowsTheStandInsMember() {
        MeCircleActivity.startAction(PurchaseScreens.caller());
        MeCircleActivity me = (MeCircleActivity) AppTestSupport.next(10000);
        TextView name = me.findViewById(R.id.tvCircleMeName);
        // Only the name is waited for; the level and fan count are read right after without
        // waiting, so they must be filled by the same update.
        assertTrue(AppTestSupport.waitFor(() -> "清泉茶人".equals(name.getText().toString()), 15000));
        assertEquals("茶友 Lv3", ((TextView) me.findViewById(R.id.tvCircleMeState)).getText().toString());
        // The fan count and its caption share one TextView, split by a newline.
        assertEquals("5\n粉丝", ((TextView) me.findViewById(R.id.tvCircleMeFans)).getText().toString());
    }

    @Test
    public void commentsOnTwoPostsReachTheStandInAndTheirList() {
        for (String id : new String[]{"1", "2"}) {
            // The id goes into the text so each post's comment is told apart from the other's.
            String text = "好茶，已订货 " + id;
            TrendsEvaActivity eva = comment(id, text);
            assertTrue(AppTestSupport.waitFor(() -> comments(id, text) == 1, 15000));
            // Counted after the new comment has landed, so the screen's number must equal every
            // comment on the post: with two already there it must read 3.
            String count = String.valueOf(AppTestSupport.backend().db().rows("trace_comments", c -> id.equals(c.getString("strace_id"))).size());
            TextView shown = eva.findViewById(R.id.tvTrendsEvaNumber);
            // getText returns a CharSequence, hence contentEquals; the list must also hold the new
            // comment before the loop moves on.
            assertTrue(AppTestSupport.waitFor(() -> count.contentEquals(shown.getText())
                    && eva.getAdapter().getData().stream().anyMatch(c -> text.equals(c.scomm_content)), 15000));
            // the commenter's circle picture
            assertTrue(eva.getAdapter().getData().stream().anyMatch(c -> text.equals(c.scomm_content) && c.scomm_memberavatar.endsWith("upload/avatar/101.png")));
            assertTrue(eva.getAdapter().getData().stream().allMatch(c -> c.scomm_time.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"))); // times as text
            // The input box is emptied once the comment is sent.
            assertEquals("", ((EditText) eva.findViewById(R.id.etTrendsEvaDetail)).getText().toString());
        }
    }

    /** A comment's 点赞 likes its post (the app sends the post's id): each comment shows the like the records hold. */
    @Test
    public void theCommentsShowTheLikeSent() {
        TrendsEvaActivity eva = comment("1", "回甘明显");
        AppTestSupport.waitRows(eva, 1);
        // the box, the post's 点赞 and the count with its caption stand below the comments
        android.view.ViewGroup bottom = eva.findViewById(R.id.llBottomEdit);
        for (int id : new int[]{R.id.etTrendsEvaDetail, R.id.rbTrendsEvaPraise, R.id.tvTrendsEvaNumber}) assertTrue(bottom.indexOfChild(eva.findViewById(id)) >= 0);
        assertEquals("评论", AppTestSupport.caption(eva.findViewById(R.id.tvTrendsEvaNumber)));
        // The sent comment plus at least one already on post 1, none of them liked yet.
        assertTrue(AppTestSupport.waitFor(() -> eva.getAdapter().getData().size() >= 2, 15000));
        assertTrue(eva.getAdapter().getData().stream().allMatch(c -> "0".equals(c.is_praise)));
        AppTestSupport.layOut(eva);
        // row() counts header views too, so the first comment sits at getHeaderLayoutCount; its 点赞
        // likes the post, not that comment.
        AppTestSupport.row(eva, eva.getAdapter().getHeaderLayoutCount()).findViewById(R.id.rbAdapterTrendEvaPraise).performClick();
        assertTrue(PurchaseScreens.toast("点赞成功！"));
        TrendsEvaActivity.startAction(PurchaseScreens.caller(), "1", "1");
        TrendsEvaActivity again = (TrendsEvaActivity) AppTestSupport.next(10000);
        AppTestSupport.waitRows(again, 2);
        // Every comment now shows is_praise 1, because the like belongs to the post they share.
        assertTrue(again.getAdapter().getData().stream().allMatch(c -> "1".equals(c.is_praise)));
    }

    /** The 动态 tab of a supplier's page, as the mall opens it: post 1's 点赞 count once its row is shown. */
    private static TextView postLikes() {
        SupplierDetailActivity.startAction(PurchaseScreens.caller(), "501");
        SupplierDetailActivity detail = (SupplierDetailActivity) AppTestSupport.next(10000);
        ViewPager pager = detail.findViewById(R.id.viewPager);
        // Item 3 is the 動态 tab; FragmentPagerAdapter tags its fragments android:switcher:<pager
        // id>:<position>, which is how the tab is found.
        pager.setCurrentItem(3);
        Fragment tab = detail.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":3");
        assertTrue(AppTestSupport.waitFor(() -> tab.getView() != null && tab.requireView().findViewById(R.id.recyclerView) != null, 15000));
        BaseQuickAdapter<?, ?> list = PurchaseScreens.listOf(tab.requireView(), R.id.recyclerView, 1);
        AppTestSupport.layOut(detail);
        // The first post row follows the header views; findViewHolderForAdapterPosition needs the
        // layOut above or it returns null.
        return list.getRecyclerView().findViewHolderForAdapterPosition(list.getHeaderLayoutCount()).itemView.findViewById(R.id.rbAdapterTrendsHelp);
    }

    /** A post's 点赞 shows the likes kept: one more after a like, and still so when the page is opened again. */
    @Test
    public void aPostsLikeCountHoldsOnReload() {
        TextView likes = postLikes();
        // Post 1 starts with one liker.
        assertEquals("1", likes.getText().toString());
        likes.performClick();
        // Waits for the likers array in store_traces to reach two; the second postLikes opens a
        // new supplier page, so 2 is read from reloaded data and not from the clicked view.
        assertTrue(AppTestSupport.waitFor(() -> AppTestSupport.backend().db().find("store_traces", "strace_id", "1").getJSONArray("likers").size() == 2, 15000));
        assertEquals("2", postLikes().getText().toString());
    }

    @Test
    public void anEmptyCommentIsNotSent() {
        int before = AppTestSupport.backend().db().rows("trace_comments").size();
        // Spaces only count as empty: the toast appears and no row is added.
        comment("1", "   ");
        assertTrue(PurchaseScreens.toast("请输入评价内容！"));
        assertEquals(before, AppTestSupport.backend().db().rows("trace_comments").size());
    }
}
