/*
 * Exercises the mall's address list and its add and edit screen against the mall_addresses table.
 * setUp signs in and opens the list, kept in the list field for the helpers. newAddress fills and
 * saves the edit screen; after a save the test hands its result back to the list as the system
 * would on return, and listed then polls the list for the new name.
 */
package com.daltetix.chadaoforandroid.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.ui.purchase.AddressManagerActivity;
import com.daltetix.chadaoforandroid.ui.purchase.PurchaseAddressActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Delivery addresses of the purchase mall: the list (PurchaseMineFrag's entry) and its new- and edit-address screen. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseAddressTest {
    private PurchaseAddressActivity list;

    @Before
    public void setUp() {
        AppTestSupport.backend();
        AppTestSupport.signIn();
        PurchaseScreens.keepTables();
        PurchaseAddressActivity.startAction(PurchaseScreens.caller(), 0);
        list = (PurchaseAddressActivity) AppTestSupport.next(10000);
    }

    @After
    public void tearDown() {
        PurchaseScreens.putTablesBack();
    }

    /**
     * Each call clicks the list's create button, so a fresh edit screen starts; the phone is fixed
     * and the street is built from the name's length, e.g. 茶园路3号 for a three-character name.
     */
    private AddressManagerActivity newAddress(String name, String area) {
        list.findViewById(R.id.tvPurchaseCreateAddress).performClick();
        AddressManagerActivity a = (AddressManagerActivity) AppTestSupport.next(10000);
        ((EditText) a.findViewById(R.id.etAddressManagerUserName)).setText(name);
        ((EditText) a.findViewById(R.id.etAddressManagerUserPhone)).setText("13911112222");
        // what the city picker writes back
        ((TextView) a.findViewById(R.id.tvAddressManagerChoose)).setText(area);
        ((EditText) a.findViewById(R.id.etAddressManagerAddressInfo)).setText("茶园路" + name.length() + "号");
        // The title bar's right text is the save action; a failed check keeps the screen open, as
        // anEmptyNameOrAreaIsNotSent shows.
        a.findViewById(R.id.tvActRightTitle).performClick();
        return a;
    }

    /** Waits until the list shows a row of that name. */
    private boolean listed(String name) {
        // The adapter is null until the first load, so it is checked before its data is read.
        return AppTestSupport.waitFor(() -> list.getAdapter() != null
                && list.getAdapter().getData().stream().anyMatch(b -> name.equals(b.true_name)), 15000);
    }

    @Test
    public void twoNewAddressesReachTheStandInAndTheList() {
        int before = PurchaseScreens.rows("mall_addresses").size();
        for (String name : new String[]{"周仓库", "吴门店"}) {
            AddressManagerActivity a = newAddress(name, "浙江省 杭州市 西湖区");
            // Finishing marks a successful save; the row is then matched by name and by the area
            // text exactly as typed.
            assertTrue(AppTestSupport.waitFor(a::isFinishing, 15000));
            assertTrue(PurchaseScreens.rows("mall_addresses").stream().anyMatch(r -> name.equals(r.getString("true_name"))
                    && "浙江省 杭州市 西湖区".equals(r.getString("area_info"))));
            // Passes the edit screen's result code, with no data, to the list so it reloads; only
            // then can listed find the row.
            Shadows.shadowOf(list).receiveResult(a.getIntent(), Shadows.shadowOf(a).getResultCode(), null);
            assertTrue(listed(name));
        }
        // Two saves, two new rows: neither replaced an existing address.
        assertEquals(before + 2, PurchaseScreens.rows("mall_addresses").size());
    }

    @Test
    public void anEmptyNameOrAreaIsNotSent() {
        int before = PurchaseScreens.rows("mall_addresses").size();
        // Each case holds a name, an area and the expected toast; the empty-name message comes
        // from a string resource, the empty-area one is a literal.
        String[][] cases = {{"", "浙江省 杭州市 西湖区", list.getString(R.string.str_person_err_text)}, {"周仓库", "", "请选择所在地区"}};
        for (String[] c : cases) {
            AddressManagerActivity a = newAddress(c[0], c[1]);
            assertTrue(PurchaseScreens.toast(c[2]));
            // A short wait that is expected to run out: the screen must still be open after 1.5
            // seconds.
            assertFalse(AppTestSupport.waitFor(a::isFinishing, 1500));
        }
        assertEquals(before, PurchaseScreens.rows("mall_addresses").size());
    }

    @Test
    public void anEditWithoutANewPickKeepsTheRegion() {
        // The first row's edit button opens the screen filled with that address.
        AppTestSupport.waitRows(list, 1);
        AppTestSupport.row(list, 0).findViewById(R.id.adapterAddressEdit).performClick();
        AddressManagerActivity a = (AddressManagerActivity) AppTestSupport.next(10000);
        ((EditText) a.findViewById(R.id.etAddressManagerUserName)).setText("林清泉收");
        a.findViewById(R.id.tvActRightTitle).performClick();
        assertTrue(AppTestSupport.waitFor(a::isFinishing, 15000));
        // Row 0 of the table is read as the edited address.
        JSONObject saved = PurchaseScreens.rows("mall_addresses").get(0);
        assertEquals("林清泉收", saved.getString("true_name"));
        // Only the name changed, so the region ids loaded with the address must be sent back as
        // they were: area 11, city 1101.
        assertEquals("11", saved.getString("area_id"));
        assertEquals("1101", saved.getString("city_id"));
    }
}
