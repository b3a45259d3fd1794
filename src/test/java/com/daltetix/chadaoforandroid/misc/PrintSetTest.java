/*
 * Robolectric tests of PrintSetActivity, the Bluetooth receipt-printer settings screen, run either
 * with no known printer or with devices put into the BluetoothHelper singleton through addEle.
 * Before each test the app gets location and Bluetooth permissions, and after each test the
 * helper's devices are cleared. Each test opens the screen, either through
 * PrintAsyncUtils.printReceipt or directly with "flag" 0. It then checks the discovery state of
 * the default adapter, the rows in the list, the toasts shown, whether each BluetoothInfo is
 * connected and whether the activity finishes.
 */
package com.daltetix.chadaoforandroid.misc;

import static com.daltetix.chadaoforandroid.AppTestSupport.*;
import static com.daltetix.chadaoforandroid.misc.MiscScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bluetooth.BluetoothHelper;
import com.daltetix.chadaoforandroid.bluetooth.BluetoothInfo;
import com.daltetix.chadaoforandroid.bluetooth.PrintAsyncUtils;
import com.daltetix.chadaoforandroid.ui.mine.setting.AboutOutActivity;
import com.daltetix.chadaoforandroid.ui.print.PrintSetActivity;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.widget.button.SwitchButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowBluetoothAdapter;

/** Receipt printer settings with no printer: printing opens them, the scan finds nothing, the checks before connecting. */
@RunWith(RobolectricTestRunner.class)
public class PrintSetTest {

    @Before
    public void grant() {
        // Granted on the shadow application before every test, so the screen's scan and connect
        // calls get past their permission checks.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
    }

    @After
    public void forgetDevices() {
        // BluetoothHelper is a shared singleton. Without this, devices added in one test would
        // show up as rows in another, and the zero-row assertion would fail depending on test
        // order.
        BluetoothHelper.getInstance().clearAll();
    }

    @Test
    public void printingWithoutAPrinterOpensTheSettingsWhichScanAndFindNone() {
        AboutOutActivity any = open(AboutOutActivity.class, new Intent());
        // Drops the intents recorded so far, so the intent read next is the one printReceipt
        // starts and not the one that opened AboutOutActivity.
        clearStarted();
        // No printer is known here, so printing is expected to open the settings screen rather
        // than print.
        PrintAsyncUtils.printReceipt(any, "0", "{}");
        Intent settings = nextIntent();
        assertEquals(PrintSetActivity.class.getName(), settings.getComponent().getClassName());
        // Because 0 is the default, this only passes if the caller really put flag 1 into the
        // intent.
        assertEquals(1, settings.getIntExtra("flag", 0));

        // The screen is built from the captured intent, so it starts with flag 1 exactly as it
        // would when opened by printReceipt.
        PrintSetActivity print = Robolectric.buildActivity(PrintSetActivity.class, settings).setup().get();
        assertTrue(((SwitchButton) print.findViewById(R.id.sbPrintSwitch)).isChecked()); // nothing stored: on
        assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering());
        assertEquals(0, list(print).getAdapter().getItemCount());
        print.findViewById(R.id.tvPrintFinish).performClick();
        assertTrue(print.isFinishing());
    }

    @Test
    public void theScanStartsWhenBluetoothThatWasOffComesOn() {
        PrintSetActivity print = open(PrintSetActivity.class, new Intent().putExtra("flag", 0));
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        // on a phone the adapter is still turning on when the screen first asks, and that scan fails
        bluetooth.cancelDiscovery();
        print.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        // Runs the queued main-thread work so the screen's receiver handles the state broadcast
        // before discovery is checked.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bluetooth.isDiscovering());
    }

    @Test
    public void eachPrinterTappedKeepsItsOwnConnection() {
        BluetoothInfo first = new BluetoothInfo(), second = new BluetoothInfo();
        first.device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        second.device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:66");
        BluetoothHelper.getInstance().addEle(first);
        BluetoothHelper.getInstance().addEle(second);
        // With the adapter enabled, the connect taps below are not refused the way they are when
        // Bluetooth or the print switch is off.
        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        PrintSetActivity print = open(PrintSetActivity.class, new Intent().putExtra("flag", 0));
        waitRows(print, 2);
        View connectFirst = row(print, 0).findViewById(R.id.btn_connect);
        View connectSecond = row(print, 1).findViewById(R.id.btn_connect);
        // the second tap comes before the first connection is made
        connectFirst.performClick();
        connectSecond.performClick();
        // Each BluetoothInfo carries its own isConn flag, and both must turn true within the 20000
        // limit. A second tap that replaced the first connection would leave first.isConn false.
        assertTrue(waitFor(() -> first.isConn && second.isConn, 20000));
    }

    @Test
    public void aPhoneWithoutBluetoothIsToldSo() {
        // In Robolectric this makes getDefaultAdapter return null, so the screen has no adapter to
        // work with.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        PrintSetActivity print = open(PrintSetActivity.class, new Intent().putExtra("flag", 0));
        assertEquals("本机没有找到蓝牙硬件或驱动！", toast("本机没有找到蓝牙硬件或驱动！"));
        assertTrue(print.isFinishing());
    }

    @Test
    public void connectingWithThePrintSwitchOffIsRefusedTillATapTurnsItOn() {
        BluetoothInfo known = new BluetoothInfo();
        known.device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        BluetoothHelper.getInstance().addEle(known);
        AppTestSupport.backend();
        // Stores the print switch as off, so the screen opens with it unchecked, which the
        // assertion further down checks.
        MmkvUtil.saveBool("bluetooth_print", false);
        PrintSetActivity print = open(PrintSetActivity.class, new Intent().putExtra("flag", 0));
        waitRows(print, 1);
        row(print, 0).findViewById(R.id.btn_connect).performClick();
        assertEquals("请开启蓝牙或打印开关！", toast("请开启蓝牙或打印开关！"));
        // The refusal must also leave the device unconnected, not just show the message.
        assertEquals(false, known.isConn);
        SwitchButton printSwitch = print.findViewById(R.id.sbPrintSwitch);
        assertFalse(printSwitch.isChecked());
        printSwitch.performClick();
        // gainBool defaults to false, so this only passes if the tap actually stored true under
        // the same key.
        assertTrue(MmkvUtil.gainBool("bluetooth_print", false));
    }
}
