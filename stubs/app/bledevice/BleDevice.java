// Stand-in for the BLE device type of the 360-camera SDK (a device SDK no registry serves). Callers only pass it
// along in BleGattCallbacks, so it has no members.
package app.bledevice;

/** A Bluetooth LE device found by the camera SDK's scan. */
public class BleDevice {
}
