// Stand-in for the 360-camera SDK's BLE manager (a device SDK no registry serves), with the members DeviceBonder and
// CameraManager call. This machine has no camera to talk to over BLE: a scan starts and ends without finding one,
// and reads or writes on a device fail, each reported on the main thread as the SDK's callbacks would be.
package l6;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;

import app.bledevice.BleDevice;
import app.bleresponse.BleResponse;
import n6.CharacteristicCallback;
import n6.GattCallback;
import n6.GattConnectCallback;
import n6.ServiceDiscoveryCallback;
import q6.BleRequest;

public class CameraSdk {
    private static CameraSdk instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Application app;
    private BluetoothAdapter adapter;
    private BleRequest request;

    public static synchronized CameraSdk getInstance() {
        if (instance == null) {
            instance = new CameraSdk();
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

    public void setRequest(BleRequest request) {
        this.request = request;
    }

    /** Scans for the device the request names; the scan ends with no device found. */
    public void start(GattCallback callback) {
        final boolean started = isReady() && request != null;
        handler.post(() -> {
            callback.b(started);
            if (started) {
                callback.h(null);
            }
        });
    }

    public void startAndConnect(GattConnectCallback callback) {
        start(callback);
    }

    /** Reads a characteristic; there is no connected device, so the read fails. */
    public void configure(BleDevice device, String serviceUuid, String characteristicUuid,
                          CharacteristicCallback callback) {
        handler.post(() -> callback.e(new BleResponse()));
    }

    /** Writes a characteristic; there is no connected device, so the write fails. */
    public void write(BleDevice device, String serviceUuid, String characteristicUuid, byte[] data,
                      ServiceDiscoveryCallback callback) {
        handler.post(() -> callback.e(new BleResponse()));
    }

    /** Stops the running scan: its callbacks are dropped. */
    public void cancel() {
        handler.removeCallbacksAndMessages(null);
    }

    public void reset() {
        cancel();
        request = null;
    }

    public void disconnectAllDevices() {
        cancel();
    }

    public void destroy() {
        reset();
        app = null;
        adapter = null;
    }
}
