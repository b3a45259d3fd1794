/*
 * Checks adding and editing company personnel on EditFirmPerActivity, and what lands in the
 * backend's companiers table. open starts the screen with no extra to add a person, or with an id
 * extra to edit one. Each test waits for the store list to hold two stores, then fills the form
 * through head, which finds views in the adapter's header. Saving is the right-title control, and
 * the screen finishing marks success.
 */
package com.daltetix.chadaoforandroid.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.ui.mine.permission.EditFirmPerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Company personnel and the stores they may manage (FirmPreActivity's add and edit). */
@RunWith(RobolectricTestRunner.class)
public class FirmPermissionTest {

    @Before
    public void setUp() {
        AppTestSupport.backend();
        AppTestSupport.signIn();
    }

    @Test
    public void addsAPersonForAllStoresThenEditsAnother() {
        EditFirmPerActivity add = open(null);
        // Two rows means both stores have loaded, so the all-stores box covers both of them.
        assertTrue(AppTestSupport.waitFor(() -> add.getAdapter() != null && add.getAdapter().getData().size() == 2, 10000));
        ((TextView) head(add, R.id.headPermissionOwnName)).setText("钱掌柜");
        ((TextView) head(add, R.id.headPermissionOwnPhone)).setText("13600136001");
        // Ticking all stores is what fills shop_ids with both store ids.
        head(add, R.id.cbPermissionAllStoreList).performClick();
        add.findViewById(R.id.tvActRightTitle).performClick();
        assertTrue(AppTestSupport.waitFor(add::isFinishing, 10000));
        assertEquals("添加成功！", ShadowToast.getTextOfLatestToast());
        JSONObject p = AppTestSupport.backend().db().find("companiers", "own_phone", "13600136001");
        // shop_ids is compared as JSON text, so order matters: 11 before 12.
        assertEquals("[\"11\",\"12\"]", p.getJSONArray("shop_ids").toJSONString());

        // Person 2 is edited; the loaded name shows the form filled from that row, and the
        // all-stores box must start unticked.
        EditFirmPerActivity edit = open("2");
        assertTrue(AppTestSupport.waitFor(() -> edit.getAdapter() != null && edit.getAdapter().getData().size() == 2, 10000));
        TextView name = (TextView) head(edit, R.id.headPermissionOwnName);
        assertEquals("周小茶", name.getText().toString());
        name.setText("周店长");
        assertTrue(!((CheckBox) head(edit, R.id.cbPermissionAllStoreList)).isChecked());
        head(edit, R.id.cbPermissionAllStoreList).performClick();
        edit.findViewById(R.id.tvActRightTitle).performClick();
        assertTrue(AppTestSupport.waitFor(edit::isFinishing, 10000));
        JSONObject two = AppTestSupport.backend().db().find("companiers", "own_id", "2");
        assertEquals("周店长", two.getString("own_name"));
        assertEquals("[\"11\",\"12\"]", two.getJSONArray("shop_ids").toJSONString());
        // The person added above is deleted, leaving the table with its starting rows.
        AppTestSupport.backend().db().delete("companiers", p);
    }

    @Test
    public void aPersonWithoutStoresIsNotSent() {
        EditFirmPerActivity add = open(null);
        assertTrue(AppTestSupport.waitFor(() -> add.getAdapter() != null && add.getAdapter().getData().size() == 2, 10000));
        ((TextView) head(add, R.id.headPermissionOwnName)).setText("孙会计");
        ((TextView) head(add, R.id.headPermissionOwnPhone)).setText("13600136002");
        // Saved with no store ticked.
        add.findViewById(R.id.tvActRightTitle).performClick();
        AppTestSupport.waitFor(() -> false, 500);
        assertEquals("请选择门店", ShadowToast.getTextOfLatestToast());
        // No row for that phone shows nothing was sent.
        assertEquals(null, AppTestSupport.backend().db().find("companiers", "own_phone", "13600136002"));
    }

    private static android.view.View head(EditFirmPerActivity a, int id) {
        // Form fields are looked up in the adapter's header layout.
        return a.getAdapter().getHeaderLayout().findViewById(id);
    }

    /** As FirmPreActivity starts it: no extras to add, the person's stores and own_id to edit. */
    private static EditFirmPerActivity open(String ownId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), EditFirmPerActivity.class);
        if (ownId != null) i.putExtra("id", ownId);
        return Robolectric.buildActivity(EditFirmPerActivity.class, i).setup().get();
    }
}
