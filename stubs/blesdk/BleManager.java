// Stand-in for the 360-camera SDK's BLE manager (a device SDK no registry serves; its use matches the open-source
// FastBle library's BleManager, which no registry serves either), with the members DeviceBonder and CameraManager
// call. This machine has no camera to talk to over BLE: a scan starts and ends without finding one, and reads or
// writes on a device fail, each reported on the main thread as the SDK's callbacks would be.
package blesdk;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;

import blesdk.data.BleDevice;
import blesdk.exception.BleException;
import blesdk.callback.BleReadCallback;
import blesdk.callback.BleScanAndConnectCallback;
import blesdk.callback.GattConnectCallback;
import blesdk.callback.BleWriteCallback;
import blesdk.scan.BleScanRuleConfig;

public class BleManager {
    private static BleManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Application app;
    private BluetoothAdapter adapter;
    private BleScanRuleConfig request;

    public static synchronized BleManager getInstance() {
        if (instance == null) {
            instance = new BleManager();
        }
        return instance;
    }

    public void init(Application app) {
        this.app = app;
        this.adapter = BluetoothAdapter.getDefaultAdapter();
    }

    /** Ready once init has run on a device with Bluetooth. */
    public boolean isReady() {
        return app != null && adapter != null;
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return adapter;
    }

    public void initScanRule(BleScanRuleConfig request) {
        this.request = request;
    }

    /** Scans for the device the request names; the scan ends with no device found. */
    public void scanAndConnect(BleScanAndConnectCallback callback) {
        final boolean started = isReady() && request != null;
        handler.post(() -> {
            callback.onScanStarted(started);
            if (started) {
                callback.onScanFinished(null);
            }
        });
    }

    public void startAndConnect(GattConnectCallback callback) {
        scanAndConnect(callback);
    }

    /** Reads a characteristic; there is no connected device, so the read fails. */
    public void read(BleDevice device, String serviceUuid, String characteristicUuid,
                     BleReadCallback callback) {
        handler.post(() -> callback.onReadFailure(new BleException()));
    }

    /** Writes a characteristic; there is no connected device, so the write fails. */
    public void write(BleDevice device, String serviceUuid, String characteristicUuid, byte[] data,
                      BleWriteCallback callback) {
        handler.post(() -> callback.onWriteFailure(new BleException()));
    }

    /** Stops the running scan: its callbacks are dropped. */
    public void cancelScan() {
        handler.removeCallbacksAndMessages(null);
    }

    public void reset() {
        cancelScan();
        request = null;
    }

    public void disconnectAllDevices() {
        cancelScan();
    }

    public void destroy() {
        reset();
        app = null;
        adapter = null;
    }
}
