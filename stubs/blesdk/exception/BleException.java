// Stand-in for the BLE error type of the 360-camera SDK (a device SDK no registry serves). Callers only pass
// it along in BleGattCallbacks and the pairing listeners, so it has no members.
package blesdk.exception;

/** The error that ended a BLE operation: a failed connect, read, write or bond. */
public class BleException {
}
