package app.callbacks3;

import android.bluetooth.BluetoothGatt;
import android.net.Network;

import blesdk.data.BleDevice;
import blesdk.exception.BleException;

/**
 * BLE callbacks for connection changes, service discovery, connection failures, scan start, stop
 * and errors, plus network availability.
 */
public interface BleGattCallbacks {
    void onConnectionChanged(boolean isConnected, BleDevice device, BluetoothGatt bluetoothGatt, int status);

    void onServicesDiscovered(BleDevice device, BluetoothGatt bluetoothGatt, int status);

    void onConnectFail(BleDevice device, BleException response);

    void onNetworkAvailable(Network network);

    void onDisconnected();

    void onScanError(int errorCode);

    void onScanStart();

    void onScanStop();
}
