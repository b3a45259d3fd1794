/*
 * Walks a VIP purchase from the index screen through the confirm screen. A failed payment first
 * leaves the company's grade at 1. The test then marks the backend's latest audit record as paid
 * and opens the success screen, after which the grade reads 3. The last line puts grade 1 back
 * because other tests share the backend's company row.
 */
package com.daltetix.chadaoforandroid.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.ui.mine.BuyVipIndexActivity;
import com.daltetix.chadaoforandroid.ui.mine.vip.ConfirmBuyVipActivity;
import com.daltetix.chadaoforandroid.ui.mine.vip.VipAuthSuccessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A VIP purchase (CompanyManActivity -> BuyVipIndexActivity) raises the grade only once it is paid. */
@RunWith(RobolectricTestRunner.class)
public class VipPurchaseTest {

    @Before
    public void setUp() {
        AppTestSupport.backend();
        AppTestSupport.signIn();
    }

    @Test
    public void anUnpaidPurchaseLeavesTheGrade() {
        Activity index = Robolectric.buildActivity(BuyVipIndexActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BuyVipIndexActivity.class).putExtra("flag", 1)).setup().get();
        assertTrue(AppTestSupport.waitFor(() -> index.findViewById(R.id.tvFootConfirmBuy) != null, 10000));
        index.findViewById(R.id.tvFootConfirmBuy).performClick();
        // The footer click starts the confirm screen, which AppTestSupport.next hands back within
        // the given bound.
        Activity confirm = AppTestSupport.next(5000);
        assertTrue(confirm instanceof ConfirmBuyVipActivity);
        TextView money = confirm.findViewById(R.id.tvConfirmBuyVipMoney);
        // The price loads asynchronously, so the test polls until it reads 999.00.
        assertTrue(AppTestSupport.waitFor(() -> "服务费用 ¥ 999.00".contentEquals(money.getText()), 10000));
        // the pay way picked last is the one paid by
        RadioButton ali = confirm.findViewById(R.id.rbConfirmBuyALI);
        ali.performClick();
        confirm.findViewById(R.id.rbConfirmBuyWX).performClick();
        // Clicking WX after ALI must uncheck ALI, so that only one pay way stays picked.
        assertFalse(ali.isChecked());
        confirm.findViewById(R.id.tvConfirmBuyVip).performClick();
        // The condition is never true, so this only waits out the full bound to let the payment
        // reply arrive. Its result is ignored.
        AppTestSupport.waitFor(() -> false, 1000);
        assertEquals("支付失败！", ShadowToast.getTextOfLatestToast());
        // The failed payment leaves grade_id at "1".
        assertEquals("1", company().getString("grade_id"));

        // the maker's payment service confirms it: the grade becomes the one bought
        JSONArray audits = AppTestSupport.backend().db().table("vip_audits");
        // The last vip_audits row is the one the confirm click created, and its vp_sn is what
        // setPaid marks as paid.
        AppTestSupport.backend().setPaid(audits.getJSONObject(audits.size() - 1).getString("vp_sn"));
        Activity done = Robolectric.buildActivity(VipAuthSuccessActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VipAuthSuccessActivity.class)).setup().get();
        assertTrue(AppTestSupport.waitFor(() -> {
            TextView head = done.findViewById(R.id.tvHeadVipSuccess);
            return head != null && "恭喜！您已购买【标准版-999.00】服务".contentEquals(head.getText());
        }, 10000));
        // Grade 3 matches the 标准版 named in the success header.
        assertEquals("3", company().getString("grade_id"));
        company().put("grade_id", 1);
    }

    private static com.alibaba.fastjson.JSONObject company() {
        // The company is row c_id 1 of the backend's companies table, looked up again on each
        // call.
        return AppTestSupport.backend().db().find("companies", "c_id", "1");
    }
}
