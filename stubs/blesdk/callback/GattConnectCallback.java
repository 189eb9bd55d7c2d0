// Stand-in for the 360-camera SDK's callback of a scan that connects to the device it finds (a device SDK no
// registry serves). It reports the same events as BleScanAndConnectCallback.
package blesdk.callback;

public abstract class GattConnectCallback extends BleScanAndConnectCallback {
}
