/*
 * Opens an RFCOMM socket to one Bluetooth device on a background thread while a progress dialog is
 * shown. The result goes to the listener on the main thread: onSuc with the connected socket or
 * onFailRes when connecting threw. The context is held weakly and used only to build the dialog.
 */
package com.daltetix.chadaoforandroid.ui.print.helper;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.AsyncTask;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.UUID;

public class ConnectAsyncTask extends AsyncTask<BluetoothDevice, Void, BluetoothSocket> {

    private onResultListener mListener;
    /**
     * Weak so that a running task does not keep the activity alive.
     */
    private final WeakReference<Context> weakReference;

    public ConnectAsyncTask(Context context, onResultListener mListener) {
        this.mListener = mListener;
        weakReference = new WeakReference<>(context);
    }

    public interface onResultListener {
        void onSuc(BluetoothSocket socket);

        void onFailRes();
    }

    private ProgressDialog mProgressDialog;

    protected void showProgressDialog(String message) {
        // The dialog is created once and reused, so a second call only changes the message.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(weakReference.get());
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.setMessage(message);
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        showProgressDialog("打印机连接中...");
    }

    @Override
    protected BluetoothSocket doInBackground(BluetoothDevice... bluetoothDevices) {
        try {
            // Only the first device argument is used; connect() blocks this background thread
            // until the link is up or fails.
            BluetoothSocket socket = bluetoothDevices[0].createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
            socket.connect();
            return socket;
        } catch (IOException e) {
            // Failure is reported as null, which onPostExecute turns into onFailRes.
            return null;
        }
    }

    @Override
    protected void onPostExecute(BluetoothSocket bluetoothSocket) {
        super.onPostExecute(bluetoothSocket);
        if (mProgressDialog != null&&mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // With no listener the result is dropped after the dialog is closed.
        if (mListener == null) return;

        if (bluetoothSocket != null) {
            mListener.onSuc(bluetoothSocket);
        } else {
            mListener.onFailRes();
        }
    }
}
