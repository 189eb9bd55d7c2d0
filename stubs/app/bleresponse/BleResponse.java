// Stand-in for the BLE result/error type of the 360-camera SDK (a device SDK no registry serves). Callers only pass
// it along in BleGattCallbacks and the pairing listeners, so it has no members.
package app.bleresponse;

/** The answer of a characteristic read on a camera SDK BleDevice, or the error that ended a BLE operation. */
public class BleResponse {
}
