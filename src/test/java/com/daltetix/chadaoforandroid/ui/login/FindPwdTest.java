package com.daltetix.chadaoforandroid.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.fragment.main.MainFragmentFactory;
import com.daltetix.chadaoforandroid.ui.main.MainActivity;
import com.daltetix.chadaoforandroid.ui.mine.setting.SystemSettingActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/**
 * Finding the password from the login screen: code checked, new password set, login with it.
 */
@RunWith(RobolectricTestRunner.class)
public class FindPwdTest {
    private static final String PHONE = "13800138002";
    private JSONObject account;
    private String oldPwd;

    @Before
    public void setUp() {
        account = AppTestSupport.backend().db().find("shopers", "phone", PHONE);
        oldPwd = account.getString("password");
        MainFragmentFactory.onDestroy();
        // Clears earlier toasts, so the latest toast seen later belongs to this test.
        ShadowToast.reset();
    }

    @After
    public void tearDown() {
        account.put("password", oldPwd);
    }

    /** Step one as LoginActivity opens it: code asked for and typed in; returns the screen it opens. */
    private PwdChangeActivity verifiedPhone() {
        // Builds the same Intent LoginActivity uses for this step: the start_find_pwd title and
        // type 0.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), FindPwdIndexActivity.class).putExtra("title", Utils.getStr(R.string.start_find_pwd)).putExtra("type", 0);
        FindPwdIndexActivity find = Robolectric.buildActivity(FindPwdIndexActivity.class, i).setup().get();
        ((EditText) find.findViewById(R.id.etFindPwdPhone)).setText(PHONE);
        find.findViewById(R.id.tvFindPwdGetVerify).performClick();
        assertTrue(AppTestSupport.waitFor(() -> Utils.getStr(R.string.verify_success).equals(ShadowToast.getTextOfLatestToast()), 20000));
        ((EditText) find.findViewById(R.id.etFindPwdVerify)).setText(AppTestSupport.backend().captcha(PHONE));
        find.findViewById(R.id.btnFindPwdNext).performClick();
        // Step one finishes itself, and the screen it starts is returned as the password change
        // screen.
        assertTrue(find.isFinishing());
        return (PwdChangeActivity) AppTestSupport.next(5000);
    }

    /**
     * Fills both password fields, then submits; the screen compares the two entries.
     */
    private static void submit(Activity change, String pwd, String confirm) {
        ((EditText) change.findViewById(R.id.etPwdChangePwd)).setText(pwd);
        ((EditText) change.findViewById(R.id.etPwdChangeConfirm)).setText(confirm);
        change.findViewById(R.id.btnPwdChangeSubmit).performClick();
    }

    @Test
    public void newPasswordIsSetAndLogsIn() {
        submit(verifiedPhone(), "newtea2024", "newtea2024");
        // A successful change leads to LoginActivity, which may take up to 20 s to appear.
        LoginActivity login = (LoginActivity) AppTestSupport.next(20000);
        assertEquals("newtea2024", account.getString("password"));
        ((EditText) login.findViewById(R.id.etLoginPhone)).setText(PHONE);
        ((EditText) login.findViewById(R.id.etLoginPwd)).setText("newtea2024");
        login.findViewById(R.id.btnLogin).performClick();
        // The one-element array lets the lambda keep the Intent it polled; getNextStartedActivity
        // removes the Intent it returns, so it must be kept on the poll that sees it.
        Intent[] started = new Intent[1];
        assertTrue(AppTestSupport.waitFor(() -> (started[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 20000));
        assertEquals(MainActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals(account.getString("shop_id"), MmkvUtil.getShopId());
    }

    @Test
    public void theSettingsChangeTakesTheAccountsPhone() {
        // Signs in first, because the phone field is filled from the signed-in account.
        AppTestSupport.signIn();
        Robolectric.buildActivity(SystemSettingActivity.class).setup().get().findViewById(R.id.tvChangePassword).performClick();
        Activity find = AppTestSupport.next(5000);
        assertTrue(find instanceof FindPwdIndexActivity);
        // The phone appears asynchronously, so the test waits up to 20 s for it.
        assertTrue(AppTestSupport.waitFor(() -> AppTestSupport.account().getString("phone").equals(((EditText) find.findViewById(R.id.etFindPwdPhone)).getText().toString()), 20000));
    }

    @Test
    public void differentEntriesAreRefused() {
        PwdChangeActivity change = verifiedPhone();
        submit(change, "newtea2024", "newtea2025");
        // The condition never holds, so this only pauses for up to 1 s to give the screen time to
        // react; the result is ignored.
        AppTestSupport.waitFor(() -> false, 1000);
        assertEquals(Utils.getStr(R.string.check_pwd), ShadowToast.getTextOfLatestToast());
        assertEquals(oldPwd, account.getString("password"));
        // The screen stays open so the entries can be corrected.
        assertFalse(change.isFinishing());
    }
}
