/*
 * Follows an account from login through creating its company and first store. It also checks the
 * store picker shown to a company with no store, and that closing the creator's account removes
 * the company, its store and the account. Each test seeds rows straight into the backend's Db and
 * puts the session key into MmkvUtil where needed. It then drives screens under Robolectric,
 * chaining them through AppTestSupport.next, which yields the next activity the app started.
 * pickAddress, pickFirst and assertBrandTilesTellApart work the address picker and the category
 * and brand dialogs; CompanyInfoTest also uses pickAddress.
 */
package com.daltetix.chadaoforandroid.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.json.AccountDataManager;
import com.daltetix.chadaoforandroid.ui.address.SelectAddressActivity;
import com.daltetix.chadaoforandroid.ui.company.CreateCompanyActivity;
import com.daltetix.chadaoforandroid.ui.login.LoginActivity;
import com.daltetix.chadaoforandroid.ui.main.MainActivity;
import com.daltetix.chadaoforandroid.ui.mine.AccountLogoutActivity;
import com.daltetix.chadaoforandroid.ui.store.CreateStoreActivity;
import com.daltetix.chadaoforandroid.ui.store.StoreDefaultActivity;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import teabackend.Db;

/** A new account without a company: the login sends it to create the company, then its first store; the creator closing the account closes them. */
@RunWith(RobolectricTestRunner.class)
public class CreateCompanyStoreTest {

    @Test
    public void createsTheCompanyThenTheFirstStore() {
        AppTestSupport.backend();
        // An insertion-ordered JSONObject for a new shoper with c_id and shop_id both 0, so the
        // login routing must send it to company creation.
        JSONObject acc = new JSONObject(true);
        acc.put("phone", "13500135000");
        acc.put("truename", "新店主");
        acc.put("password", "");
        acc.put("key", "k-new-owner-13500135000");
        acc.put("c_id", "0");
        acc.put("shop_id", "0");
        acc.put("default_shop", "0");
        acc.put("shops", new JSONArray());
        acc.put("manage", "1");
        acc.put("is_shoper", "1");
        // add gives the object a shoper_id, which is then copied into member_id for the login
        // answer below.
        AppTestSupport.backend().db().add("shopers", "shoper_id", acc);
        acc.put("member_id", acc.getString("shoper_id"));
        // as LoginActivity routes a login answer
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Fixed pause so the login screen finishes its own start-up.
        AppTestSupport.waitFor(() -> false, 300);
        // Drains every activity already started, so the next call to next sees only what
        // launchAccount starts.
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the login screen itself started is not this job's
        }
        // A login answer in the server's shape with the new key and zero ids; launchAccount picks
        // the next screen from it.
        AccountDataManager.launchAccount(login,
                "{\"datas\":{\"key\":\"k-new-owner-13500135000\",\"shop_id\":\"0\",\"c_id\":\"0\",\"member_id\":\"" + acc.getString("member_id") + "\"}}");

        Activity company = AppTestSupport.next(5000);
        assertTrue(company instanceof CreateCompanyActivity);
        ((TextView) company.findViewById(R.id.etCreateCompanyName)).setText("明前茶业有限公司");
        company.findViewById(R.id.btnNextStep).performClick();
        AppTestSupport.waitFor(() -> false, 300);
        // With no address the step is refused with a toast, and the account's c_id is still 0, so
        // no company was made.
        assertEquals("请填写地址", ShadowToast.getTextOfLatestToast());
        assertEquals("0", acc.getString("c_id"));
        pickAddress(company, R.id.tvCreateCompanyAddress, "浙江省", "杭州市", "西湖区");
        // The picked names are shown joined by single spaces.
        assertEquals("浙江省 杭州市 西湖区", ((TextView) company.findViewById(R.id.tvCreateCompanyAddress)).getText().toString());
        company.findViewById(R.id.btnNextStep).performClick();

        Activity store = AppTestSupport.next(10000);
        assertTrue(store instanceof CreateStoreActivity);
        // Read after creation from acc; used to find the new company row and to match the store's
        // c_id.
        String cId = acc.getString("c_id");
        assertEquals("明前茶业有限公司", AppTestSupport.backend().db().find("companies", "c_id", cId).getString("c_name"));
        ((TextView) store.findViewById(R.id.etCreateStoreName)).setText("明前茶业·龙井店");
        ((TextView) store.findViewById(R.id.etCreateStorePhone)).setText("0571-88112233");
        // Opens the category dialog; pickFirst ticks its first entry and confirms.
        store.findViewById(R.id.tvCreateStoreCategory).performClick();
        pickFirst();
        store.findViewById(R.id.tvCreateStoreBrand).performClick();
        // The brand tiles are checked before a brand is picked.
        assertBrandTilesTellApart();
        pickFirst();
        pickAddress(store, R.id.tvCreateStoreAddress, "浙江省", "杭州市", "西湖区");
        store.findViewById(R.id.btnNextStep).performClick();

        Activity main = AppTestSupport.next(10000);
        assertTrue(main instanceof MainActivity);
        // The new store is found through the shop id the app saved in MmkvUtil, so this also
        // checks the saved session.
        JSONObject shop = AppTestSupport.backend().db().find("shops", "shop_id", MmkvUtil.getShopId());
        assertEquals("明前茶业·龙井店", shop.getString("shop_name"));
        assertEquals(cId, shop.getString("c_id"));
        // The expected sc_name is the single picked category followed by a comma.
        assertEquals("茶叶,", shop.getString("sc_name"));
    }

    @Test
    public void aCompanyWithNoStoreOffersStoreCreation() {
        // A company with no store and an account tied to it with shop_id 0; only the key goes into
        // MmkvUtil, so StoreDefaultActivity loads that account.
        JSONObject c = new JSONObject(true);
        c.put("c_name", "雨前茶业有限公司");
        c.put("c_state", "1");
        AppTestSupport.backend().db().add("companies", "c_id", c);
        JSONObject acc = new JSONObject(true);
        acc.put("key", "k-no-store-owner");
        acc.put("c_id", c.getString("c_id"));
        acc.put("shop_id", "0");
        acc.put("shops", new JSONArray());
        AppTestSupport.backend().db().add("shopers", "shoper_id", acc);
        MmkvUtil.saveStr("key", "k-no-store-owner");
        // as AccountDataManager.launchAccount opens it for shop_id "0"
        StoreDefaultActivity picker = Robolectric.buildActivity(StoreDefaultActivity.class).setup().get();
        ExpandableListView list = picker.findViewById(R.id.expandListView);
        // Waits for the adapter to exist with exactly one child under the first group, the
        // create-store entry, before touching it.
        assertTrue(AppTestSupport.waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getChildrenCount(0) == 1, 10000));
        // getChildView builds that entry's row with the adapter, and its create-store view is
        // clicked directly.
        list.getExpandableListAdapter().getChildView(0, 0, true, null, list).findViewById(R.id.llAdapterCreateStoreName).performClick();
        Activity create = AppTestSupport.next(5000);
        assertTrue(create instanceof CreateStoreActivity);
        // The company id must reach CreateStoreActivity as its COMPANY_ID extra.
        assertEquals(c.getString("c_id"), create.getIntent().getStringExtra(CreateStoreActivity.COMPANY_ID));
    }

    @Test
    public void closingTheCreatorsAccountClosesTheCompanyAndItsStores() {
        Db db = AppTestSupport.backend().db();
        JSONObject c = new JSONObject(true);
        c.put("c_name", "谷雨茶业有限公司");
        c.put("c_state", "1");
        // add returns the stored row with its new id, which links the store and the account.
        String cId = db.add("companies", "c_id", c).getString("c_id");
        JSONObject shop = new JSONObject(true);
        shop.put("c_id", cId);
        shop.put("shop_name", "谷雨茶业·虎跑店");
        String shopId = db.add("shops", "shop_id", shop).getString("shop_id");
        JSONObject acc = new JSONObject(true);
        acc.put("phone", "13500135001");
        acc.put("key", "k-closing-owner");
        acc.put("c_id", cId);
        acc.put("shop_id", shopId);
        // The account's shops list holds only this store.
        acc.put("shops", new JSONArray(java.util.List.of(shopId)));
        acc.put("manage", "1");
        db.add("shopers", "shoper_id", acc);
        // The key and the current shop both go into MmkvUtil before the screen opens.
        MmkvUtil.saveStr("key", "k-closing-owner");
        MmkvUtil.saveStr("shopId", shopId);

        // as the mine tab's 注销 opens it: the creator is warned, then confirms with the code sent
        AccountLogoutActivity out = Robolectric.buildActivity(AccountLogoutActivity.class).setup().get();
        // mIsCompany is read by reflection; the test waits until the screen has set it before
        // tapping the confirm control.
        assertTrue(AppTestSupport.waitFor(() -> ReflectionHelpers.getField(out, "mIsCompany") != null, 10000));
        out.findViewById(R.id.tvConfirmDismissStore).performClick();
        Dialog warning = ShadowDialog.getLatestDialog();
        // The warning must name the company that will be closed.
        assertTrue(((TextView) warning.findViewById(R.id.txt_msg)).getText().toString().contains("谷雨茶业有限公司"));
        warning.findViewById(R.id.btn_pos).performClick();
        // Requests a code; the backend keeps it per phone, and the test reads it back to type it
        // in.
        out.findViewById(R.id.tvGetDismissVerify).performClick();
        assertTrue(AppTestSupport.waitFor(() -> AppTestSupport.backend().captcha("13500135001") != null, 10000));
        ((TextView) out.findViewById(R.id.etDismissVerify)).setText(AppTestSupport.backend().captcha("13500135001"));
        out.findViewById(R.id.tvConfirmDismissOk).performClick();
        // Success returns to login, after which the account, company and store rows must all be
        // gone.
        assertTrue(AppTestSupport.next(10000) instanceof LoginActivity);
        assertNull(db.find("shopers", "key", "k-closing-owner"));
        assertNull(db.find("companies", "c_id", cId));
        assertNull(db.find("shops", "shop_id", shopId));
    }

    /** Opens the address picker from the field and picks the province, city and district named, returned to the caller. */
    static void pickAddress(Activity caller, int field, String... names) {
        // Taps the field; the next started activity must be the address picker.
        caller.findViewById(field).performClick();
        SelectAddressActivity picker = (SelectAddressActivity) AppTestSupport.next(5000);
        for (String name : names) {
            // A one-element array so the lambda can hand the found index out.
            int[] row = {-1};
            // Waits until the adapter holds a row named name, so each level is waited for after
            // the previous pick; row[0] receives that row's index.
            assertTrue(AppTestSupport.waitFor(() -> picker.getAdapter() != null && (row[0] = picker.getAdapter().getData().stream()
                    .map(a -> a.area_name).collect(Collectors.toList()).indexOf(name)) >= 0, 10000));
            // Calls the adapter's item listener directly with that position instead of tapping a
            // view.
            picker.getAdapter().getOnItemClickListener().onItemClick(picker.getAdapter(), null, row[0]);
        }
        // After the last name the picker must have finished itself.
        assertTrue(picker.isFinishing());
        // Robolectric does not deliver results on its own, so the picker's result code and intent
        // are handed to the caller here.
        Shadows.shadowOf(caller).receiveResult(picker.getIntent(), Shadows.shadowOf(picker).getResultCode(), Shadows.shadowOf(picker).getResultIntent());
    }

    /** The brand dialog's tiles (BrandDialog) each show their brand's picture, each of its own colour. */
    private static void assertBrandTilesTellApart() {
        // Waits for a showing dialog that has a recycler view, which skips any loading dialog
        // shown before it.
        assertTrue(AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView) != null, 10000));
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        Set<Integer> colours = new HashSet<>();
        assertTrue(AppTestSupport.waitFor(() -> {
            // Measures and lays out the whole window at 1080 wide and up to 1920 high; without a
            // layout pass the RecyclerView has no child views to inspect.
            View screen = list.getRootView();
            screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            screen.layout(0, 0, screen.getMeasuredWidth(), screen.getMeasuredHeight());
            // Cleared on each retry so colours from an earlier pass do not count.
            colours.clear();
            for (int i = 0; i < list.getChildCount(); i++) {
                Drawable pic = ((ImageView) list.getChildAt(i).findViewById(R.id.iv_brand_icon)).getDrawable();
                // Only bitmap drawables count, and each tile's top-left pixel stands for its
                // colour.
                if (pic instanceof BitmapDrawable) colours.add(((BitmapDrawable) pic).getBitmap().getPixel(0, 0));
            }
            // Holds only with at least two tiles and one distinct colour per tile; a placeholder
            // or a shared picture gives fewer colours than tiles.
            return list.getChildCount() > 1 && colours.size() == list.getChildCount();
        }, 15000));
    }

    /** Ticks the first entry of the category/brand dialog once it is shown (not the loading one before it), then confirms. */
    private static void pickFirst() {
        assertTrue(AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView) != null, 10000));
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView list = d.findViewById(R.id.recyclerView);
        // Cast to the quick-adapter base to reach its item click listener.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Position 0 is clicked through the listener, and then the dialog's confirm control
        // applies it.
        adapter.getOnItemClickListener().onItemClick(adapter, list, 0);
        d.findViewById(R.id.tvDialogAffirm).performClick();
    }
}
