// Stand-in for the Epson LW-Print SDK's Bluetooth socket manager (declared nowhere in the tree): no Bluetooth
// printer is reachable here, so connect fails and nothing is read or written.
package com.epson.lwprint.sdk.android.androidcore;

import android.bluetooth.BluetoothDevice;

public class DeviceManager {
    public DeviceManager(DeviceConnectionBluetooth connection) {
    }

    public boolean isConnected() {
        return false;
    }

    public boolean connect(BluetoothDevice device) {
        return false;
    }

    public void close() {
    }

    public byte[] read(int len, int timeout) {
        return null;
    }

    public byte[] readAll(int timeout) {
        return null;
    }

    public boolean write(byte[] data, int timeout) {
        return false;
    }
}
