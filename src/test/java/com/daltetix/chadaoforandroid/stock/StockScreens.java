package com.daltetix.chadaoforandroid.stock;

import static com.daltetix.chadaoforandroid.AppTestSupport.*;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.GoodsOBJ;
import com.daltetix.chadaoforandroid.ui.stock.NewInOutStockActivity;
import com.daltetix.chadaoforandroid.ui.stock.StockChoiceGoodActivity;

import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/** What the stock tests share: choosing goods for a document, typing into rows, dialogs, results, toasts, the stand-in's stock (opening screens and their lists: AppTestSupport). */
final class StockScreens {
    /**
     * Only static helpers; never instantiated.
     */
    private StockScreens() {
    }

    /** Types into the row's edit box as the user does: focus first (the adapters note the focused row), then the text. */
    static void type(Activity a, int position, int editId, String text) {
        EditText e = row(a, position).findViewById(editId);
        // Focus has to move before the text changes, so the row that receives the text is the one
        // the adapter has noted; in the other order the text would be credited to whichever row
        // held focus before.
        e.requestFocus();
        e.setText(text);
    }

    /** Taps the class header and, in the grid below it (sized to the space under the header), the class named: as far as the grid shows it. */
    static void pickClass(Activity a, int header, String name) {
        // Runs pending main-thread work first, so the header is attached and loaded before it is
        // clicked.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(header).performClick();
        // Reads the activity's private gridPopupWindow field by reflection, so the helper depends
        // on that field name; it waits up to 10 s for the popup to exist and be showing.
        assertTrue(waitFor(() -> ReflectionHelpers.getField(a, "gridPopupWindow") != null
                && ((PopupWindow) ReflectionHelpers.getField(a, "gridPopupWindow")).isShowing(), 10000));
        PopupWindow pop = ReflectionHelpers.getField(a, "gridPopupWindow");
        View grid = pop.getContentView();
        // The content view is measured and laid out by hand: full decor width, and exactly the
        // popup's height. This gives the grid's children real bounds, so the visibility checks
        // below test what fits in the space under the header.
        grid.measure(View.MeasureSpec.makeMeasureSpec(a.getWindow().getDecorView().getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(pop.getHeight(), View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, grid.getMeasuredWidth(), grid.getMeasuredHeight());
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches text that contains the name, ignoring case, so a class
        // whose name contains another's can match too; the first view found in traversal order is
        // the one used.
        grid.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        // The popup height goes into the failure message so a too-short popup can be told apart
        // from a name that is not there; getGlobalVisibleRect is false when the view is entirely
        // clipped.
        assertTrue("grid " + pop.getHeight() + " px", !found.isEmpty() && found.get(0).getGlobalVisibleRect(new Rect()));
        View item = found.get(0);
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        // The whole item must fit, not just part of it: with a 600 px grid, an item whose bottom
        // is at 640 fails here.
        assertTrue("grid " + pop.getHeight() + " px", item.getBottom() <= ((View) item.getParent()).getHeight());
        item.performClick();
    }

    /** Picks the first n goods of the chooser for the new in/out document; returns their ids. */
    static String[] choose(NewInOutStockActivity doc, int n) {
        // Waits for at least two rows, because the goods-name field of row 1 is what opens the
        // chooser.
        waitRows(doc, 2);
        row(doc, 1).findViewById(R.id.tvItemStockSnGoodsName).performClick();
        Activity choice = AppTestSupport.next(5000);
        assertTrue(choice instanceof StockChoiceGoodActivity);
        // The chooser must list at least n goods; clicking each of the first n rows selects it.
        waitRows(choice, n);
        for (int i = 0; i < n; i++) row(choice, i).performClick();
        choice.findViewById(R.id.tvConfirmGoods).performClick();
        assertTrue(choice.isFinishing());
        // The chooser's result is delivered to the document by hand with null data, so the chosen
        // goods reach the document by some route other than the result Intent.
        result(doc, choice, Activity.RESULT_OK, null);
        // After choosing n goods the document's list must show n + 1 rows.
        waitRows(doc, n + 1);
        // Ids are taken in the adapter's data order, so ids[0] is the first goods in the document.
        List<GoodsOBJ> rows = ((NewInOutStockActivity.StockInOutAdapter) list(doc).getAdapter()).getData();
        String[] ids = new String[n];
        for (int i = 0; i < n; i++) ids[i] = rows.get(i).shop_goods_id;
        return ids;
    }

    /**
     * Taps the title bar's right-hand action, which is the save or submit action on the screens
     * these tests use.
     */
    static void clickRight(Activity a) {
        a.findViewById(R.id.tvActRightTitle).performClick();
    }

    /** Presses the positive button of the IOSDialog on screen. */
    static void confirmDialog() {
        // The latest dialog is global to Robolectric, not tied to one activity; whatever dialog
        // opened last gets the click.
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("dialog", d);
        d.findViewById(R.id.btn_pos).performClick();
    }

    /** Hands the caller the result of a screen it started for a result. */
    static void result(Activity caller, Activity started, int code, Intent data) {
        // The started screen's own Intent identifies which request of the caller this result
        // answers.
        Shadows.shadowOf(caller).receiveResult(started.getIntent(), code, data);
    }

    static String toast(String expected) {
        // Waits up to 20 s for the expected text, then returns whatever the latest toast is, so on
        // a timeout the caller's assertEquals shows the text that actually appeared.
        AppTestSupport.waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()), 20000);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The stand-in's stock of a goods in a store. */
    static BigDecimal stock(String shop, String cgId) {
        // Only the first stock row for the store and goods counts, and none gives zero. The
        // BigDecimal keeps the stored scale ("10.00" stays scale 2), and BigDecimal.equals
        // compares scale, so callers' equality checks depend on it.
        for (JSONObject s : AppTestSupport.backend().db().rows("stock", x -> shop.equals(x.getString("shop_id")) && cgId.equals(x.getString("cg_id")))) {
            return new BigDecimal(s.getString("goods_storage"));
        }
        return BigDecimal.ZERO;
    }
}
