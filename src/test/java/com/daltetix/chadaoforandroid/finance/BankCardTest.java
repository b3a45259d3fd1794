/*
 * Drives card binding end to end under Robolectric. openForm taps through the choice screen to the
 * person or company form, and fill types the holder, ID and card number and confirms the first
 * bank in the picker. A click on the submit view must then close the form. Each check reads the
 * shop row from the backend's db, so the bound card is verified where it is stored, not only on
 * screen. setUp has to sign in first, because shop() looks up the shop_id of the signed-in
 * account.
 */
package com.daltetix.chadaoforandroid.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.ui.finance.BundlingCardActivity;
import com.daltetix.chadaoforandroid.ui.finance.CompanyBankAccActivity;
import com.daltetix.chadaoforandroid.ui.finance.FinanceBankCardInfoActivity;
import com.daltetix.chadaoforandroid.ui.finance.PersonBankAccActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Binding a bank card: the choice screen opens the person or company form; the form sends the
 * card to the stand-in, and the card screen then shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {

    @Before
    public void setUp() {
        // The return value is dropped here; shop() and the tests call backend() again whenever
        // they need its db.
        AppTestSupport.backend();
        AppTestSupport.signIn();
    }

    @Test
    public void bindsAPersonCardThenACompanyCard() {
        // openForm returns whatever activity starts next, so this instanceof check is what proves
        // the person entry led to the person form.
        Activity form = openForm(R.id.tvBundlingCardPerson);
        assertTrue(form instanceof PersonBankAccActivity);
        fill(form, "林清泉", "11010519491231002X", "6225880112345678");
        form.findViewById(R.id.tvBundlingBank).performClick();
        // The form finishing is taken as the sign that the server's reply was handled; waitFor's
        // result is asserted, so a timeout after 10 s fails the test.
        assertTrue(AppTestSupport.waitFor(form::isFinishing, 10000));
        assertEquals("绑定银行卡成功", ShadowToast.getTextOfLatestToast());
        JSONObject shop = shop();
        // The person form is expected to store bank_type 1, and the company form 2, as checked
        // below.
        assertEquals("1", shop.getString("bank_type"));
        assertEquals("6225880112345678", shop.getString("bank_no"));
        assertEquals("中国工商银行", shop.getString("bank_name"));

        // The second binding writes over the first on the same shop row, so only the type is
        // checked after it.
        form = openForm(R.id.tvBundlingCardCompany);
        assertTrue(form instanceof CompanyBankAccActivity);
        fill(form, "清泉茶业有限公司", "91330106MA2H000000", "6222020200112233445");
        form.findViewById(R.id.tvBundlingBank).performClick();
        assertTrue(AppTestSupport.waitFor(form::isFinishing, 10000));
        assertEquals("2", shop().getString("bank_type"));

        // the card screen (FinanceManActivity opens it once a card is bound) shows the bound card
        FinanceBankCardInfoActivity info = Robolectric.buildActivity(FinanceBankCardInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FinanceBankCardInfoActivity.class)).setup().get();
        // The card screen loads its data later, so the number view is polled; it shows only the
        // last four digits, 3445 out of 6222020200112233445.
        TextView number = info.findViewById(R.id.tvBankNumber);
        assertTrue(AppTestSupport.waitFor(() -> "尾号3445".contentEquals(number.getText()), 10000));
        // The user line joins the company holder and the bank name with a newline.
        assertEquals("清泉茶业有限公司\n中国工商银行", ((TextView) info.findViewById(R.id.tvBankUserName)).getText().toString());
    }

    @Test
    public void aFormWithoutTheBankIsNotSent() {
        // The current bank_no is read first, whatever earlier tests bound, so the test can prove
        // the refused submit left it unchanged.
        String before = shop().getString("bank_no");
        Activity form = openForm(R.id.tvBundlingCardPerson);
        ((TextView) form.findViewById(R.id.etBundlingBankName)).setText("林清泉");
        ((TextView) form.findViewById(R.id.etBundlingBankSelfCard)).setText("11010519491231002X");
        ((TextView) form.findViewById(R.id.etBundlingBankCard)).setText("6225880199998888");
        // The bank picker was never opened, so no bank is chosen when submit is clicked.
        form.findViewById(R.id.tvBundlingBank).performClick();
        // The condition never holds, so this only lets up to one second pass for any request the
        // click might start before the row is read.
        AppTestSupport.waitFor(() -> false, 1000);
        assertEquals("请选择开户银行！", ShadowToast.getTextOfLatestToast());
        assertEquals(before, shop().getString("bank_no"));
    }

    /** BundlingCardActivity as FinanceManActivity starts it: "bind now", then the account kind. */
    private static Activity openForm(int kind) {
        // Each call builds a fresh choice screen with setup(), so the two bindings in one test
        // share no activity state.
        BundlingCardActivity choice = Robolectric.buildActivity(BundlingCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BundlingCardActivity.class)).setup().get();
        choice.findViewById(R.id.tvBundlingCardNow).performClick();
        choice.findViewById(kind).performClick();
        // next waits up to 5 s for the activity these two clicks start and returns it.
        return AppTestSupport.next(5000);
    }

    /** Fills the form and picks the first bank of the picker (中国工商银行). */
    private static void fill(Activity form, String user, String idCard, String cardNo) {
        ((TextView) form.findViewById(R.id.etBundlingBankName)).setText(user);
        ((TextView) form.findViewById(R.id.etBundlingBankSelfCard)).setText(idCard);
        ((TextView) form.findViewById(R.id.etBundlingBankCard)).setText(cardNo);
        // The picker opens as a dialog; confirming it without scrolling accepts the first entry,
        // which the assert below reads back from the form.
        form.findViewById(R.id.tvBundlingChooseBank).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        click(picker.getWindow().getDecorView(), "确认");
        assertEquals("中国工商银行", ((TextView) form.findViewById(R.id.tvBundlingChooseBank)).getText().toString());
    }

    /**
     * Walks the view tree depth first and clicks the first TextView, buttons included, whose text
     * equals the given text. If that click returns false, the search goes on with later siblings.
     * The method returns false when nothing matches; fill ignores that and relies on its next
     * assert.
     */
    private static boolean click(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v.performClick();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (click(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static JSONObject shop() {
        // Only works after signIn, since the key comes from the signed-in account; the returned
        // row object is asserted on directly.
        return AppTestSupport.backend().db().find("shops", "shop_id", AppTestSupport.account().getString("shop_id"));
    }
}
