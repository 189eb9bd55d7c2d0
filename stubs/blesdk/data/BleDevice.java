// Stand-in for the BLE device type of the 360-camera SDK (a device SDK no registry serves). Callers pass it along in
// BleGattCallbacks, bond with the Bluetooth device it wraps and read its name and MAC address.
package blesdk.data;

import android.bluetooth.BluetoothDevice;

/** A Bluetooth LE device found by the camera SDK's scan. */
public class BleDevice {
    private final BluetoothDevice device;

    public BleDevice(BluetoothDevice device) {
        this.device = device;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getName() {
        return device.getName();
    }

    public String getMac() {
        return device.getAddress();
    }
}
