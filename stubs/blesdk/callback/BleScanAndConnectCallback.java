// Stand-in for the 360-camera SDK's scan-and-connect callback (a device SDK no registry serves). What each member
// reports is read from CameraManager's overrides.
package blesdk.callback;

import android.bluetooth.BluetoothGatt;

import blesdk.data.BleDevice;
import blesdk.exception.BleException;

public abstract class BleScanAndConnectCallback {
    /** A device was seen while scanning. */
    public abstract void onScanning(BleDevice device);

    /** The scan started (true) or could not start (false). */
    public abstract void onScanStarted(boolean success);

    /** Connecting to the device failed. */
    public abstract void onConnectFail(BleDevice device, BleException error);

    /** Connected: the GATT services of the device are discovered. */
    public abstract void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int status);

    /** The connection changed; active is true when this side closed it. */
    public abstract void onDisConnected(boolean active, BleDevice device, BluetoothGatt gatt, int status);

    /** Connecting starts. */
    public abstract void onStartConnect();

    /** The scan ended with the matching device, or null when none was found. */
    public abstract void onScanFinished(BleDevice device);
}
