package com.daltetix.chadaoforandroid.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

/**
 * A printer found by the Bluetooth scan: the device, its socket once connected, and whether it is
 * connected. Two entries of the same device are equal, so a repeated scan keeps one.
 */
public class BluetoothInfo {
    public BluetoothDevice device;
    public BluetoothSocket socket;
    public boolean isConn;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BluetoothInfo)) return false;
        BluetoothInfo other = (BluetoothInfo) o;
        return device == null ? other.device == null : device.equals(other.device);
    }

    @Override
    public int hashCode() {
        return device == null ? 0 : device.hashCode();
    }
}
