/*
 * Tests the start of the app. It answers SplashActivity's consent dialog and checks where the
 * stored login then leads. Agreeing when signed out opens LoginActivity. Agreeing when signed in
 * opens MainActivity, whose four tab buttons each show their own fragment in R.id.contain, with
 * the home header and the 我的 column in a fixed order. Declining finishes the splash, stores no
 * agreement and starts nothing.
 */
package com.daltetix.chadaoforandroid.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.fragment.main.MainFragmentFactory;
import com.daltetix.chadaoforandroid.fragment.main.gam.GamFragment;
import com.daltetix.chadaoforandroid.fragment.main.index.IndexFragment;
import com.daltetix.chadaoforandroid.fragment.main.mine.MineFragment;
import com.daltetix.chadaoforandroid.fragment.main.statistic.StatisticFragment;
import com.daltetix.chadaoforandroid.ui.login.LoginActivity;
import com.daltetix.chadaoforandroid.ui.main.MainActivity;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: the consent dialog of SplashActivity, then the routing by the stored login.
 */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    @Before
    public void setUp() {
        AppTestSupport.backend();
        MainFragmentFactory.onDestroy();
        // Stored before each test so every test starts with the same isFirst value.
        MmkvUtil.saveBool("isFirst", false);
    }

    private SplashActivity answerConsent(int button) {
        // setup() runs the activity through resume, so the consent dialog is already showing and
        // is the latest dialog.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        return splash;
    }

    @Test
    public void agreeingWhenSignedOutLeadsToLogin() {
        answerConsent(R.id.tv_pa_confirm);
        // Agreeing stores allow_config as true.
        assertTrue(MmkvUtil.gainBool("allow_config", false));
        assertTrue(AppTestSupport.next(20000) instanceof LoginActivity);
    }

    @Test
    public void agreeingWhenSignedInLeadsToMainWithItsFourTabs() {
        AppTestSupport.signIn();
        answerConsent(R.id.tv_pa_confirm);
        Activity main = AppTestSupport.next(20000);
        assertTrue(main instanceof MainActivity);
        int[] buttons = {R.id.rbHomeStore, R.id.rbHomeStatistic, R.id.rbHomeCircle, R.id.rbHomeMine};
        Class<?>[] tabs = {IndexFragment.class, StatisticFragment.class, GamFragment.class, MineFragment.class};
        for (int i = 0; i < 4; i++) {
            main.findViewById(buttons[i]).performClick();
            // The condition never holds, so this is a fixed 200 ms pause for the tab's fragment
            // switch to take effect.
            AppTestSupport.waitFor(() -> false, 200);
            // tabs[i] must be the fragment shown after pressing buttons[i]; the two arrays are
            // paired by index.
            assertEquals(tabs[i], shownTab((MainActivity) main).getClass());
        }
        // the home header leads with the till's two actions; 我的 opens with the picture and the company and closes with 注销
        AppTestSupport.layOut(main);
        inOrder(main, R.id.tv_one_billing, R.id.tv_one_receipt, R.id.achievementGo, R.id.indexHeadStock);
        inOrder(main, R.id.civMyFragShopPic, R.id.tvMyFragCompanyName, R.id.tvMyFragCompanyManager, R.id.tvMyFragSystemSetting,
                R.id.tvMyFragAppVersionCode, R.id.tvMyFragExit, R.id.tvMyFragAccountLogout);
    }

    /** The views stand in this order in their column. */
    private static void inOrder(Activity a, int... ids) {
        // All ids are looked up in the parent of the first one, which is taken as the column.
        android.view.ViewGroup column = (android.view.ViewGroup) a.findViewById(ids[0]).getParent();
        // Indices are compared pairwise, so each view must come after the one before it; other
        // views may stand between them.
        for (int i = 1; i < ids.length; i++) assertTrue(column.indexOfChild(a.findViewById(ids[i - 1])) < column.indexOfChild(a.findViewById(ids[i])));
    }

    private Fragment shownTab(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            View view = fragment.getView();
            // A fragment counts as shown when it is not hidden and its root view sits directly in
            // R.id.contain; when none qualifies the result is null.
            if (!fragment.isHidden() && view != null && view.getParent() == main.findViewById(R.id.contain)) return fragment;
        }
        return null;
    }

    @Test
    public void decliningClosesTheScreen() {
        SplashActivity splash = answerConsent(R.id.tv_pa_cancel);
        assertTrue(splash.isFinishing());
        // The default passed is true, so false here proves that a false value was stored.
        assertFalse(MmkvUtil.gainBool("is_agree_pa", true));
        // Nothing was started after declining.
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
