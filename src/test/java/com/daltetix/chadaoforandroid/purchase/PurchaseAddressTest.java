package com.daltetix.chadaoforandroid.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.ui.purchase.AddressManagerActivity;
import com.daltetix.chadaoforandroid.ui.purchase.PurchaseAddressActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Delivery addresses of the purchase mall: the list (PurchaseMineFrag's entry) and its new-address screen. */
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

    private AddressManagerActivity newAddress(String name, String phone, String detail) {
        list.findViewById(R.id.tvPurchaseCreateAddress).performClick();
        AddressManagerActivity a = (AddressManagerActivity) AppTestSupport.next(10000);
        ((EditText) a.findViewById(R.id.etAddressManagerUserName)).setText(name);
        ((EditText) a.findViewById(R.id.etAddressManagerUserPhone)).setText(phone);
        // what the city picker writes back
        ((TextView) a.findViewById(R.id.tvAddressManagerChoose)).setText("浙江省 杭州市 西湖区");
        ((EditText) a.findViewById(R.id.etAddressManagerAddressInfo)).setText(detail);
        a.findViewById(R.id.tvActRightTitle).performClick();
        return a;
    }

    @Test
    public void twoNewAddressesReachTheStandIn() {
        int before = PurchaseScreens.rows("mall_addresses").size();
        for (String name : new String[]{"周仓库", "吴门店"}) {
            AddressManagerActivity a = newAddress(name, "13911112222", "茶园路" + name.length() + "号");
            assertTrue(AppTestSupport.waitFor(a::isFinishing, 15000));
            assertTrue(PurchaseScreens.rows("mall_addresses").stream().anyMatch(r -> name.equals(r.getString("true_name"))
                    && "浙江省 杭州市 西湖区".equals(r.getString("area_info"))));
        }
        assertEquals(before + 2, PurchaseScreens.rows("mall_addresses").size());
    }

    @Test
    public void anEmptyNameIsRefused() {
        int before = PurchaseScreens.rows("mall_addresses").size();
        AddressManagerActivity a = newAddress("", "13911112222", "茶园路1号");
        // the screen's own check warns but still sends (its checks are joined by ||): the stand-in refuses
        assertTrue(PurchaseScreens.toast("请输入收货人姓名"));
        assertFalse(a.isFinishing());
        assertEquals(before, PurchaseScreens.rows("mall_addresses").size());
    }
}
