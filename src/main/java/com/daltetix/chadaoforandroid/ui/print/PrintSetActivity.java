/*
 * Lists Bluetooth printers held by the BluetoothHelper singleton and lets the user connect to or
 * disconnect from one of them. On start the list is shown at once, and if the print switch is on
 * and the helper has no devices yet, location permission is requested, then Bluetooth is turned on
 * if needed and discovery starts. EventBus messages with the codes below drive the loading
 * indicator and reload or redraw the list. A connect tap stores the row in mInfo and mPos, and
 * ConnectAsyncTask opens the socket and writes it back into that row's BluetoothInfo. The print
 * switch is saved under "bluetooth_print" and blocks connecting while it is off.
 */
package com.daltetix.chadaoforandroid.ui.print;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.annotation.BindEventBus;
import com.daltetix.chadaoforandroid.bluetooth.BluetoothHelper;
import com.daltetix.chadaoforandroid.bluetooth.BluetoothInfo;
import com.daltetix.chadaoforandroid.dialog.IOSDialog;
import com.daltetix.chadaoforandroid.event.MsgEvent;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.print.helper.ConnectAsyncTask;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.widget.button.SwitchButton;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("MissingPermission")
@BindEventBus
public class PrintSetActivity extends BaseAdapterActivity<BluetoothInfo, BasePresenter, PrintSetActivity.BlueDeviceAdapter> {
    /**
     * Request code passed with ACTION_REQUEST_ENABLE when Bluetooth cannot be turned on silently.
     */
    private static final int REQUEST_ENABLE_BT = 1;
    /**
     * Codes compared with MsgEvent.getCode() in onMessageEvent; any other code is ignored there.
     */
    public static final int START_DIS = 10;
    public static final int START_CANCEL_DIS = 101;
    public static final int CLOSE_BT = 103;
    public static final int CLOSE_SOCKET = 102;
    /**
     * Null on devices without a Bluetooth adapter; checkBluetooth finishes the screen in that
     * case.
     */
    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    @BindView(R.id.sbPrintSwitch)
    SwitchButton sbPrintSwitch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvPrintFinish)
    SuperButton tvPrintFinish;
    /**
     * The row last tapped and its position, set by itemChildClick and read by connect; mPos is -1
     * until the first tap.
     */
    private BluetoothInfo mInfo;
    private int mPos = -1;
    /**
     * Mirror of the print switch, loaded in initView and updated by the switch listener; connect
     * refuses to run and initData skips the scan while it is false.
     */
    private boolean pBluetoothOpen;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEvent msgEvent) {
        if (msgEvent.getCode() == START_DIS) {
            showLoading();
        } else if (msgEvent.getCode() == START_CANCEL_DIS) {
            hideLoading();
            // Rebuilds the list from the helper's device list once discovery has finished.
            parseAdapter(BluetoothHelper.getInstance().getDevices(), recyclerView, false);
        } else if (msgEvent.getCode() == CLOSE_BT) {
            getAdapter().notifyDataSetChanged();
        } else if (msgEvent.getCode() == CLOSE_SOCKET) {
            // Reference comparison: this runs only when the adapter still shows the helper's own
            // list instance, not a copy.
            if (getAdapter().getData() == BluetoothHelper.getInstance().getDevices()) {
                try {
                    BluetoothInfo info = BluetoothHelper.getInstance().getInfo();
                    if (info != null) {
                        // Cleared before closing so that the redraw shows the connect button
                        // again.
                        info.isConn = false;
                        info.socket.close();
                    }
                    getAdapter().notifyDataSetChanged();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected BlueDeviceAdapter initAdapter(List<BluetoothInfo> data) {
        BlueDeviceAdapter adapter = new BlueDeviceAdapter(data, recyclerView);
        // Both buttons must be registered here, or the child click listener never fires for them.
        adapter.addChildClickViewIds(R.id.btn_connect, R.id.btn_disconnect);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // Taps are ignored while the helper holds no devices.
            if (BluetoothHelper.getInstance().isEmpty()) return;
            BluetoothInfo info = (BluetoothInfo) a.getItem(position);
            itemChildClick(info, view, position);
        });
        return adapter;
    }


    private void itemChildClick(BluetoothInfo info, View view, int position) {
        mPos = position;
        mInfo = info;
        switch (view.getId()) {
            case R.id.btn_connect:
                connect();
                break;
            case R.id.btn_disconnect:
                try {
                    // Closing is done only for a connected row that has a socket bound to a
                    // device; otherwise the tap does nothing.
                    if (info.isConn && info.socket != null && info.socket.getRemoteDevice() != null) {
                        info.isConn = false;
                        info.socket.close();
                        // convert hides layout_connected and shows btn_connect for this row now
                        // that isConn is false.
                        getAdapter().notifyItemChanged(mPos);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Most recent connection task, kept so onDestroy can cancel it.
     */
    private ConnectAsyncTask asyncTask;

    /**
     * Set once stateReceiver is registered, so onDestroy unregisters only a receiver that was
     * registered; unregistering one that was never registered throws IllegalArgumentException.
     */
    private boolean watchingState;

    /** Starts the scan when Bluetooth that was off reports that it is on. */
    private final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // ERROR is the default for a missing extra, so only a transition to STATE_ON starts
            // the scan; turning off and intermediate states are ignored.
            if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR) == BluetoothAdapter.STATE_ON) {
                adapter.startDiscovery();
            }
        }
    };

    private void connect() {
        // Both the adapter and the print switch must be on.
        if (!adapter.isEnabled() || !pBluetoothOpen) {
            XToastUtils.error("请开启蓝牙或打印开关！");
            return;
        }
        // The row that was tapped; a second click before this task finishes keeps its own row.
        final BluetoothInfo info = mInfo;
        final int position = mPos;
        // execute runs doInBackground with this row's device; the cast is needed because execute
        // returns the AsyncTask base type.
        asyncTask = (ConnectAsyncTask) new ConnectAsyncTask(getContext(), new ConnectAsyncTask.onResultListener() {
            @Override
            public void onSuc(BluetoothSocket socket) {
                XToastUtils.success("打印机连接成功");
                info.isConn = true;
                info.socket = socket;
                // Records the connected row in the helper.
                BluetoothHelper.getInstance().setPosition(position);
                getAdapter().notifyItemChanged(position);
            }

            @Override
            public void onFailRes() {
                XToastUtils.error("打印机连接失败...");
            }
        }).execute(mInfo.device);
    }


    @Override
    protected void initView() {
        // Defaults to true when the value has never been saved.
        pBluetoothOpen = MmkvUtil.gainBool("bluetooth_print", true);
        sbPrintSwitch.setChecked(pBluetoothOpen);
    }

    @Override
    protected void onPermissionSuc() {
        checkBluetooth();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List perms) {
        new IOSDialog(getContext()).builder()
                .setTitle("权限申请失败")
                .setMsg("权限被拒绝，蓝牙打印功能不可用！")
                .setPositiveButton("确认", null)
                .show();
    }

    @Override
    protected void initData() {
        // Known devices are shown at once; a scan is started only when the switch is on and the
        // helper has no devices, and only after both location permissions are granted.
        parseAdapter(BluetoothHelper.getInstance().getDevices(), recyclerView, false);
        if (pBluetoothOpen) {
            if (BluetoothHelper.getInstance().isEmpty())
                requestPermission(this::onPermissionSuc, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    private void checkBluetooth() {
        if (adapter == null) {
            //设备不支持蓝牙
            XToastUtils.error("本机没有找到蓝牙硬件或驱动！");
            finish();
        } else {
            //检查蓝牙是否已启用，如果未启用，则尝试开启或请求启用。
            if (!adapter.isEnabled()) {
                // Turning on takes a while, whether silently or through the system dialog; the
                // scan starts once the adapter reports that it is on.
                registerReceiver(stateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
                watchingState = true;
                // enable() returns false when the silent request cannot be made, so the system
                // dialog is used instead.
                if (!adapter.enable()) {
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    ActivityCompat.startActivityForResult(this, enableBtIntent, REQUEST_ENABLE_BT, null);
                } else {
                    // Starts discovery without showLoading, unlike the already-enabled branch
                    // below. While the adapter is still turning on this fails, and stateReceiver
                    // starts it.
                    adapter.startDiscovery();
                }

            } else {
                showLoading();
                adapter.startDiscovery();
            }
        }
    }

    @Override
    protected void innerClickListener() {
        tvPrintFinish.setOnClickListener(this);
        // The assignment inside the call updates the field and saves the same value in one step.
        sbPrintSwitch.setOnCheckedChangeListener((v, isChecked) -> MmkvUtil.saveBool("bluetooth_print", pBluetoothOpen = isChecked));
    }

    @Override
    protected void initClick(View view) {
        // Only the finish button is handled here.
        if (view.getId() == R.id.tvPrintFinish) finish();
    }

    @Override
    public BasePresenter initPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_bluetooth_print;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (watchingState) unregisterReceiver(stateReceiver);
        // Discovery keeps running after the screen closes unless it is cancelled here.
        if (adapter != null && adapter.isDiscovering()) adapter.cancelDiscovery();
        if (asyncTask != null && !asyncTask.isCancelled())
            asyncTask.cancel(false);
    }

    public static void startAction(Context context, int flag) {
        Intent intent = new Intent(context, PrintSetActivity.class);
        // Passes the caller's flag as the "flag" extra.
        intent.putExtra("flag", flag);
        ActivityCompat.startActivity(context, intent, null);
    }

    @Override
    protected int getActTitle() {
        return R.string.str_print_set;
    }

    public static final class BlueDeviceAdapter extends BaseTeaAdapter<BluetoothInfo> {

        public BlueDeviceAdapter(List<BluetoothInfo> data, RecyclerView recyclerView) {
            super(R.layout.item_bluetooth, data, recyclerView,false);
        }

        @Override
        protected void initLoadModule(boolean enable) {
            setLoadModule(enable, false, false);
        }

        @SuppressLint("MissingPermission")
        @Override
        protected void convert(BaseViewHolder helper, BluetoothInfo item) {
            helper.setText(R.id.txt_name, item.device.getName());
            helper.setImageResource(R.id.img_blue, item.isConn ? R.drawable.ic_blue_connected : R.drawable.ic_blue_remote);
            // The connected layout is shown only for a connected device, and the connect button
            // only for one that is not connected.
            helper.setGone(R.id.layout_connected, !item.isConn);
            helper.setGone(R.id.btn_connect, item.isConn);
        }
    }
}
