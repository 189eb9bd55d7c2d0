// Stand-in for the BLE read result type of the 360-camera SDK (a device SDK no registry serves). Callers only pass
// it along in BleGattCallbacks, so it has no members.
package app.bleresponse;

/** The answer of a characteristic read on a camera SDK BleDevice. */
public class BleResponse {
}
