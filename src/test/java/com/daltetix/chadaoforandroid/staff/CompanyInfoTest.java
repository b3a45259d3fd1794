/*
 * Drives the company-info screen under Robolectric against the test backend and checks what
 * reaches the companies row with c_id 1. Each test opens CompanyInfoActivity through open, which
 * waits until the name field shows the expected name. It then edits fields, taps the right-title
 * save control and reads the stored row back through company(). Tests that alter the shared row
 * keep the old values and put them back in finally, because every test and the rename sequence
 * expect a known starting state. Two tests cover the certification forms: one before any upload,
 * and a resubmit after a failed check.
 */
package com.daltetix.chadaoforandroid.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.ui.mine.CompanyInfoActivity;
import com.daltetix.chadaoforandroid.ui.mine.entity.CompanyEntityActivity;
import com.daltetix.chadaoforandroid.ui.mine.entity.EntityFailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Editing the company's name and address (CompanyManActivity -> CompanyInfoActivity). */
@RunWith(RobolectricTestRunner.class)
public class CompanyInfoTest {

    @Before
    public void setUp() {
        // The backend is prepared before signIn, and every test reads and writes that same
        // backend's db through company().
        AppTestSupport.backend();
        AppTestSupport.signIn();
    }

    @Test
    public void renamesTheCompanyTwice() {
        // rename(to, shown) first waits for shown in the field, so each call also proves the
        // previous save. The first call waits for the original name and saves the group name; the
        // second waits for the group name and saves the original back, leaving the row as it
        // started.
        rename("清泉茶业集团", "清泉茶业有限公司");
        assertEquals("清泉茶业集团", company().getString("c_name"));
        rename("清泉茶业有限公司", "清泉茶业集团");
        assertEquals("清泉茶业有限公司", company().getString("c_name"));
        // A rename must leave area_info untouched.
        assertEquals("浙江省 杭州市 西湖区", company().getString("area_info"));
    }

    @Test
    public void anEmptyNameOrAddressIsNotSaved() {
        Activity info = open("清泉茶业有限公司");
        ((TextView) info.findViewById(R.id.etCompanyName)).setText("");
        info.findViewById(R.id.tvActRightTitle).performClick();
        // The condition never holds, so this only gives the save attempt time to run; the result
        // is ignored because the save must not finish.
        AppTestSupport.waitFor(() -> false, 500);
        assertEquals("请输入企业名称", ShadowToast.getTextOfLatestToast());
        // The stored name is unchanged, showing the refused form sent nothing.
        assertEquals("清泉茶业有限公司", company().getString("c_name"));

        // The address is kept before it is blanked in the shared row, so finally can restore it.
        String area = company().getString("area_info");
        // A blank area_info makes the screen load with no address, so the address check is reached
        // while the name is valid.
        company().put("area_info", "");
        try {
            Activity noAddress = open("清泉茶业有限公司");
            ((TextView) noAddress.findViewById(R.id.etCompanyName)).setText("清泉茶业集团");
            noAddress.findViewById(R.id.tvActRightTitle).performClick();
            AppTestSupport.waitFor(() -> false, 500);
            // The name is filled this time, so this toast can only come from the empty address.
            assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
            assertEquals("清泉茶业有限公司", company().getString("c_name"));
        } finally {
            company().put("area_info", area);
        }
    }

    @Test
    public void aPickedAddressIsTheOneSaved() {
        // Both fields the pick changes are kept for the finally block.
        String province = company().getString("province_id"), area = company().getString("area_info");
        try {
            Activity info = open("清泉茶业有限公司");
            // Address, creation time and grade must all show text before the pick, showing the
            // screen filled from the stored row.
            for (int id : new int[]{R.id.tvCompanyAddress, R.id.tvCompanyCreateTime, R.id.tvCompanyGrade}) {
                assertTrue(!AppTestSupport.caption(info.findViewById(id)).isEmpty());
            }
            // Reuses the picker helper, which also hands the picker's result back to this
            // activity.
            CreateCompanyStoreTest.pickAddress(info, R.id.tvCompanyAddress, "江苏省", "无锡市", "宜兴市");
            info.findViewById(R.id.tvActRightTitle).performClick();
            // The screen finishing is the success signal; up to ten seconds are allowed for the
            // round trip.
            assertTrue(AppTestSupport.waitFor(info::isFinishing, 10000));
            // The test expects province_id 12 after the pick, and area_info holds the three picked
            // names joined by single spaces.
            assertEquals("12", company().getString("province_id"));
            assertEquals("江苏省 无锡市 宜兴市", company().getString("area_info"));
        } finally {
            company().put("province_id", province);
            company().put("area_info", area);
        }
    }

    @Test
    public void theEntityFormShowsBothPictureTargetsBeforeAnUpload() {
        // CompanyManActivity opens 企业认证; nothing is uploaded yet, so the fetched pictures clear the views' src
        Activity entity = Robolectric.buildActivity(CompanyEntityActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CompanyEntityActivity.class).putExtra(CompanyEntityActivity.PEND_STATE, "0")).setup().get();
        // Fixed one-second wait for the fetched pictures to be applied.
        AppTestSupport.waitFor(() -> false, 1000);
        // Backgrounds are checked, not image content: both upload targets must still have a
        // background after the fetch has run.
        assertTrue(entity.findViewById(R.id.ivUploadCard).getBackground() != null);
        assertTrue(entity.findViewById(R.id.ivUploadLicense).getBackground() != null);
    }

    /** 认证失败 → 重新提交资料 → 提交: the pictures kept from the papers go back as the upload answered them, so they load again. */
    @Test
    public void aResubmitKeepsTheEarlierPicturesAsUploaded() {
        JSONObject c = company();
        // The whole row is cloned, and finally clears the live row and copies the clone back, so
        // keys added below are removed too.
        JSONObject was = (JSONObject) c.clone();
        try {
            // Both picture fields get the same relative path, as if uploaded earlier; c_state 11
            // matches the state the failure screen is opened with.
            c.put("c_License", "upload/adv/splash.png");
            c.put("c_idcard1", "upload/adv/splash.png");
            c.put("c_state", "11");
            c.put("under_reason", "照片不清晰");
            Activity fail = Robolectric.buildActivity(EntityFailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    EntityFailActivity.class).putExtra(CompanyEntityActivity.PEND_STATE, "11")).setup().get();
            TextView reason = fail.findViewById(R.id.tvEntityFailReason);
            // The reason text appearing shows the failure screen read the row just edited.
            assertTrue(AppTestSupport.waitFor(() -> "照片不清晰".contentEquals(reason.getText()), 10000));
            fail.findViewById(R.id.tvChangeEntityInfo).performClick();
            // next returns the activity the resubmit control started, the certification form.
            Activity form = AppTestSupport.next(10000);
            // Submitted without touching the pictures, so the stored paths must come back exactly
            // as they were placed in the row.
            form.findViewById(R.id.tvSubmitEntity).performClick();
            assertTrue(AppTestSupport.waitFor(form::isFinishing, 10000));
            assertEquals("upload/adv/splash.png", company().getString("c_License"));
            assertEquals("upload/adv/splash.png", company().getString("c_idcard1"));
        } finally {
            // clear then putAll restores the contents in place, keeping the same object that
            // company() returns.
            c.clear();
            c.putAll(was);
        }
    }

    /**
     * Opens the screen, waits for shown, types to and saves; the test fails if the screen has not
     * finished within ten seconds.
     */
    private static void rename(String to, String shown) {
        Activity info = open(shown);
        ((TextView) info.findViewById(R.id.etCompanyName)).setText(to);
        info.findViewById(R.id.tvActRightTitle).performClick();
        assertTrue(AppTestSupport.waitFor(info::isFinishing, 10000));
    }

    /**
     * Runs the activity through its start-up lifecycle, then blocks until the name field equals
     * shown, so callers never act on a form that is still loading.
     */
    private static Activity open(String shown) {
        Activity info = Robolectric.buildActivity(CompanyInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompanyInfoActivity.class)).setup().get();
        TextView name = info.findViewById(R.id.etCompanyName);
        assertTrue(AppTestSupport.waitFor(() -> shown.contentEquals(name.getText()), 10000));
        return info;
    }

    /**
     * Looks up the single company row by c_id 1; tests change it through the returned object, as
     * their put calls show.
     */
    private static JSONObject company() {
        return AppTestSupport.backend().db().find("companies", "c_id", "1");
    }
}
