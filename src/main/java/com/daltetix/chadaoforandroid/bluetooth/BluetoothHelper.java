/*
 * Keeps one shared, duplicate-free list of Bluetooth devices plus the index of the chosen one.
 * Callers add devices, set the position, then read the selection through getInfo, which returns
 * null for any out-of-range index.
 */
package com.daltetix.chadaoforandroid.bluetooth;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:   可连接的蓝牙作用
 */
public class BluetoothHelper {

    private final List<BluetoothInfo> devices;
    /**
     * Static and not reset by clearAll; -1 means nothing is chosen.
     */
    private static int mPos = -1; //选择的连接的蓝牙设备下标
    private BluetoothHelper() {
        devices = new ArrayList<>();
    }

    public static BluetoothHelper getInstance() {
        return Helper.BT_HELPER;
    }

    /**
     * 清空集合
     */
    public void clearAll() {
        devices.clear();
    }

    public boolean isEmpty() {
        return devices.isEmpty();
    }

    public boolean checkIndexBound() {
        return mPos < devices.size() && mPos != -1;
    }

    /**
     * 返回正在选择的蓝牙设备信息
     */
    public BluetoothInfo getInfo() {
        if (isEmpty() || mPos < 0 || mPos >= devices.size()) {
            return null;
        }
        return devices.get(mPos);
    }

    public void addEle(BluetoothInfo ele) {
        // The duplicate check goes through BluetoothInfo.equals, so re-adding a known device keeps
        // existing indexes unchanged.
        if (!devices.contains(ele)) {
            devices.add(ele);
        }
    }

    public boolean contains(BluetoothInfo info) {
        return devices.contains(info);
    }

    public void setPosition(int pos) {
        mPos = pos;
    }

    /**
     * 返回选择的蓝牙下标
     */
    public static int getPosition() {
        return mPos;
    }

    public List<BluetoothInfo> getDevices() {
        // Returns the live list, so caller changes shift what mPos points at.
        return devices;
    }

    /**
     * 绑定静态内部类 完成对象创建
     */
    private static final class Helper {
        public static final BluetoothHelper BT_HELPER = new BluetoothHelper();
    }
}
