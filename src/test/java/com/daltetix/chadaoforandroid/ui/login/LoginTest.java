package com.daltetix.chadaoforandroid.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ExpandableListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.fragment.main.MainFragmentFactory;
import com.daltetix.chadaoforandroid.ui.main.MainActivity;
import com.daltetix.chadaoforandroid.ui.store.StoreDefaultActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Password login against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private LoginActivity login;

    @Before
    public void setUp() {
        AppTestSupport.backend();
        MainFragmentFactory.onDestroy();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void loginWith(String phone, String password) {
        ((EditText) login.findViewById(R.id.etLoginPhone)).setText(phone);
        ((EditText) login.findViewById(R.id.etLoginPwd)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
    }

    @Test
    public void passwordLoginIsRoutedByLaunchAccount() {
        JSONObject account = AppTestSupport.account();
        loginWith(account.getString("phone"), account.getString("password"));
        assertTrue(AppTestSupport.next(20000) instanceof MainActivity);
        assertEquals(account.getString("key"), MmkvUtil.getKey());
        assertEquals(account.getString("shop_id"), MmkvUtil.getShopId());
        assertTrue(login.isFinishing());
    }

    @Test
    public void anAccountWithoutAStoredKeyWorksPastTheFirstRequest() {
        loginWith("13800138002", "tea654321");
        assertTrue(AppTestSupport.next(20000) instanceof MainActivity);
        // the home tab's request is answered (not refused with 请登录, which logs out)
        assertTrue(AppTestSupport.waitFor(() -> "103".equals(MmkvUtil.getShoperId()), 20000));
    }

    @Test
    public void anAccountWithNoStoreChosenPicksOneAndReachesTheMainScreen() {
        // The test expects account() to be this row, shoper 101, since it changes the row and then
        // logs in with account().
        JSONObject shoper = AppTestSupport.backend().db().find("shopers", "shoper_id", "101");
        // Snapshot as JSON text; the finally block clears and refills the same object, so every
        // holder of the row sees it restored.
        String kept = shoper.toJSONString();
        shoper.put("shop_id", "0");
        shoper.put("default_shop", "");
        try {
            JSONObject account = AppTestSupport.account();
            loginWith(account.getString("phone"), account.getString("password"));
            StoreDefaultActivity picker = (StoreDefaultActivity) AppTestSupport.next(20000);
            ExpandableListView stores = picker.findViewById(R.id.expandListView);
            // The adapter is set asynchronously; group 0 must list exactly two stores.
            assertTrue(AppTestSupport.waitFor(() -> stores.getExpandableListAdapter() != null && stores.getExpandableListAdapter().getChildrenCount(0) == 2, 20000));
            // With group 0 expanded, flat position 0 is the group and 1 and 2 are its children, so
            // 2 picks the second store, shifted past any header views; the assertion below expects
            // that store to be "12".
            stores.performItemClick(null, 2 + stores.getHeaderViewsCount(), 0);
            assertTrue(AppTestSupport.next(20000) instanceof MainActivity);
            assertEquals("12", MmkvUtil.getShopId());
            assertTrue(picker.isFinishing());
        } finally {
            shoper.clear();
            shoper.putAll(JSON.parseObject(kept));
        }
    }

    @Test
    public void wrongPasswordShowsTheBackendError() {
        loginWith(AppTestSupport.account().getString("phone"), "wrong-password");
        assertTrue(AppTestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 20000));
        assertEquals("账号或密码不正确", ShadowToast.getTextOfLatestToast());
        // A failed login must leave no key stored.
        assertTrue(Utils.isEmpty(MmkvUtil.getKey()));
        assertFalse(login.isFinishing());
    }
}
