/*
 * Drives the registration screen against the test backend. fill types a phone number, requests a
 * code and waits for the success toast, then reads the code the backend recorded for that phone.
 * It also fills the name and password and ticks the protocol box, leaving the register click to
 * each test. Each test uses its own phone number, so accounts made in one test never collide with
 * another's. A good code must create the shopers row and move on to creating a company, while a
 * short password or a wrong code must leave no row.
 */
package com.daltetix.chadaoforandroid.misc;

import static com.daltetix.chadaoforandroid.AppTestSupport.*;
import static com.daltetix.chadaoforandroid.misc.MiscScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.ui.company.CreateCompanyActivity;
import com.daltetix.chadaoforandroid.ui.register.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Registration with a code sent to the phone; the new account goes on to create its company. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private static RegisterActivity fill(String phone, String password) {
        RegisterActivity r = open(RegisterActivity.class, new Intent());
        ((EditText) r.findViewById(R.id.etRegisterPhone)).setText(phone);
        // The code is only recorded after this click, so the backend is asked for it only once the
        // success toast has appeared.
        r.findViewById(R.id.tv_get_verify_register).performClick();
        assertEquals("验证成功", toast("验证成功"));
        // The code is read from the backend's record for this phone, not from the screen.
        String code = AppTestSupport.backend().captcha(phone);
        assertNotNull(code);
        ((EditText) r.findViewById(R.id.etRegisterVerify)).setText(code);
        ((EditText) r.findViewById(R.id.etRegisterTrueName)).setText("新店主");
        ((EditText) r.findViewById(R.id.etRegisterPwd)).setText(password);
        ((CheckBox) r.findViewById(R.id.cbRegisterProtocol)).setChecked(true);
        return r;
    }

    @Test
    public void registeringWithTheCodeCreatesTheAccount() {
        RegisterActivity r = fill("13900139001", "tea654321");
        clearStarted();
        r.findViewById(R.id.btn_register).performClick();
        assertEquals("注册成功", toast("注册成功"));
        // The account is checked in the backend by phone, with the name typed in fill.
        assertEquals("新店主", AppTestSupport.backend().db().find("shopers", "phone", "13900139001").getString("truename"));
        assertEquals(CreateCompanyActivity.class.getName(), nextIntent().getComponent().getClassName());
        assertTrue(r.isFinishing());
    }

    @Test
    public void aShortPasswordIsRefusedBeforeSending() {
        RegisterActivity r = fill("13900139002", "12345");
        r.findViewById(R.id.btn_register).performClick();
        // Five characters is below the six the message requires; the refusal comes before any
        // request, so no account exists.
        assertEquals("密码长度为6到20位", toast("密码长度为6到20位"));
        assertNull(AppTestSupport.backend().db().find("shopers", "phone", "13900139002"));
    }

    @Test
    public void aWrongCodeIsRefused() {
        RegisterActivity r = fill("13900139003", "tea654321");
        ((EditText) r.findViewById(R.id.etRegisterVerify)).setText("000000".equals(AppTestSupport.backend().captcha("13900139003")) ? "111111" : "000000");
        r.findViewById(R.id.btn_register).performClick();
        assertEquals("验证码不正确", toast("验证码不正确"));
        assertNull(AppTestSupport.backend().db().find("shopers", "phone", "13900139003"));
    }
}
