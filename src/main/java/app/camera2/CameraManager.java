/*
 * Keeps one Camera360 record in a Realm database and manages the Bluetooth LE and Wi-Fi links used
 * to reach that camera, reporting record changes and numeric error codes to one CameraListener.
 * init2 must run first: it builds the BLE bonder, Wi-Fi connector and realm helper, loads the
 * stored camera, reports it and attaches a change listener. pairDevice bonds a device, connects
 * over GATT, reads an SSID and then a password characteristic, and replaces the stored record with
 * them. startCameraPairing scans for the stored MAC, writes a command, waits one second and joins
 * the camera's access point, all under a 30-second timer kept in pendingTasks under a random tag.
 * The callbacks that end an attempt remove that timer.
 */
package app.camera2;

import android.app.Application;
import android.bluetooth.BluetoothGatt;
import android.net.Network;
import android.os.Handler;

import app.callbacks3.BleGattCallbacks;
import app.callbacks3.CameraPhotoListener;
import app.connect.DeviceBonder;
import app.connect.WifiConnector;

import data.KeyValue;

import errors.ConnectError;

import id.mit.ineom.m.android.db.Camera360;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.android.obj.CancellableTask;
import id.mit.ineom.android.obj.TaskHandle;

import io.realm.Realm;
import io.realm.RealmChangeListener;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import listeners.ConnectionListener;
import listeners.PairingStepListener;
import listeners.WifiCallback;

import blesdk.callback.BleReadCallback;
import blesdk.callback.BleScanAndConnectCallback;
import blesdk.callback.GattConnectCallback;
import blesdk.callback.BleWriteCallback;

import blesdk.data.BleDevice;

import blesdk.exception.BleException;

import blesdk.scan.BleScanRuleConfig;

public class CameraManager {
    private DeviceBonder bleLink;
    private WifiConnector wifiConnector;
    private RealmHelper realmHelper;
    private Application app;
    private Handler handler;
    private Camera360 camera;
    /**
     * Timers for connection attempts started by startCameraPairing, keyed by the random tag that
     * is also returned in the TaskHandle; an entry stays here until removeTask takes it out or the
     * timer fires.
     */
    private Map<String, CancellableTask> pendingTasks = new HashMap<>();
    /**
     * A single listener instance, so the remove-then-add in subscribeChanges matches the earlier
     * registration and never attaches it twice to the same object.
     */
    private RealmChangeListener<Camera360> cameraChangeListener = camera -> CameraManager.this.notifyCameraChanged(camera);
    private CameraListener listener;
    private ConnectionListener connectionListener = new ConnectionListener() {
        @Override
        public void onBluetoothDisabled() {
            // Bluetooth being switched off is reported with code 2, the same code the
            // BLE-not-ready checks below use.
            listener.onError(2);
        }
    };

    private CameraManager() {
        // A Handler built with no Looper argument posts to the Looper of the constructing thread,
        // so the first getInstance call decides which thread the 30-second timers run on.
        handler = new Handler();
    }

    /**
     * Created lazily on the first call; every later call returns the same object, so state set by
     * init2 is shared by all callers.
     */
    public static CameraManager getInstance() {
        if (instance == null) {
            instance = new CameraManager();
        }
        return instance;
    }

    private static CameraManager instance;

    public interface CameraListener {
        void onCameraUpdated(Camera360 camera);

        void onError(int errCode);
    }


    /**
     * Must run before the other public methods: stopWifiScan, disconnectWifi and release throw
     * IllegalStateException while app is still null, and the rest use fields that only this method
     * sets.
     */
    public void init2(Application app, CameraListener listener) {
        this.app = app;
        this.listener = listener;
        this.realmHelper = new RealmHelper(app);
        this.bleLink = new DeviceBonder(app, connectionListener);
        this.wifiConnector = new WifiConnector(app);
        blesdk.BleManager.getInstance().init(app);

        // The query result may be null when no camera is stored; the branch below then reports
        // null so the listener always gets one initial update.
        camera = realmHelper.getRealm().h1(Camera360.class).D();
        // Called before the first report so later edits to the stored record also reach the
        // listener.
        subscribeChanges();
        if (camera != null) {
            Camera360 motorcycleCopy = realmHelper.getRealm().L(camera);
            listener.onCameraUpdated(motorcycleCopy);
        } else {
            listener.onCameraUpdated(null);
        }
    }

    public boolean isConnectedToCameraWifi() {
        if (!isCameraValid()) return false;
        // Every double quote is removed before comparing, so a reported "\"CAM-1\"" becomes CAM-1
        // and can match the stored AP SSID.
        String ssid = wifiConnector.getConnectionInfo().getSSID().replace("\"", "");
        return wifiConnector.isWifiConnected() && ssid.equals(camera.getApSSID());
    }

    /**
     * Finds the stored camera by its BLE MAC; with no valid stored camera it returns without
     * calling the listener.
     */
    public void connectCamera(GattConnectCallback callback) {
        if (!bleLink.isReady()) {
            listener.onError(2);
            return;
        }
        if (!isCameraValid()) return;
        BleScanRuleConfig request = new BleScanRuleConfig.Builder()
                .setDeviceMac(camera.getBleMacAddress())
                .build();
        bleLink.startSessionWithAdapter(request, callback);
    }

    /**
     * Filters by advertised name and service UUID instead of a MAC, so it needs no stored camera
     * and skips the isCameraValid check.
     */
    public void connectGoPro(GattConnectCallback callback) {
        if (!bleLink.isReady()) {
            listener.onError(2);
            return;
        }
        // The service UUID is the same one the command write in CameraConnectCallback
        // targets.
        BleScanRuleConfig request = new BleScanRuleConfig.Builder()
                .setDeviceName(true, "GoPro")
                .setServiceUuids(new UUID[]{UUID.fromString("0000fea6-0000-1000-8000-00805f9b34fb")})
                .build();
        bleLink.startSessionFromCallback(callback, request);
    }


    /**
     * Checks run in this order, each returning null: no valid camera gives error 1, an existing
     * link to the camera's Wi-Fi is reported at once through onNetworkAvailable, and BLE not ready
     * gives error 2; only a full attempt returns a handle.
     */
    public TaskHandle startCameraPairing(BleGattCallbacks callbacks) {
        if (!isCameraValid()) {
            listener.onError(1);
            return null;
        }
        if (isConnectedToCameraWifi()) {
            callbacks.onNetworkAvailable(wifiConnector.getBoundNetwork());
            return null;
        }
        if (!bleLink.isReady()) {
            listener.onError(2);
            return null;
        }
        BleScanRuleConfig request = new BleScanRuleConfig.Builder()
                .setDeviceMac(camera.getBleMacAddress())
                .build();
        // This tag ties the callback chain, the timer and the returned TaskHandle together;
        // callers pass it to cancelTask.
        String randomId = UUID.randomUUID().toString();

        // The connection starts before the timer is stored; the callbacks that end an attempt go
        // through removeTask, which returns false until the put below has run.
        connectDevice(request, new CameraConnectCallback(randomId, callbacks));

        // Gives up on the connection attempt if it is not finished within 30 seconds
        CancellableTask timer = new CancellableTask() {
            @Override
            public void onCancel() {
                shutdownSdk();
            }

            @Override
            public void onExecute() {
                // Taking the entry out first makes a later removeTask from a late callback return
                // false, so onScanFinished will not report a second failure.
                pendingTasks.remove(randomId);
                callbacks.onDisconnected();
            }
        };

        pendingTasks.put(randomId, timer);
        // 30 * 1000 = 30000 ms; if no ending callback removes the tag by then, onExecute reports
        // onDisconnected.
        handler.postDelayed(timer, 30 * 1000);

        TaskHandle taskHandle = new TaskHandle(2);
        taskHandle.setTag(randomId);
        return taskHandle;
    }


    /**
     * Bonding is only the first step; PairingFlowCallback then connects, reads the Wi-Fi
     * credentials and stores the camera.
     */
    public void pairDevice(BleDevice device, CameraPhotoListener callback) {
        if (!bleLink.isReady()) {
            listener.onError(2);
            return;
        }

        bleLink.bond(device, new PairingFlowCallback(callback));
    }

    /**
     * Shared by the connect and pairing flows; the readiness check repeats here so each caller
     * gets error 2 instead of a session start.
     */
    private void connectDevice(BleScanRuleConfig request, BleScanAndConnectCallback callback) {
        if (!bleLink.isReady()) {
            listener.onError(2);
            return;
        }
        bleLink.openSession(request, callback);
    }

    public void stopWifiScan() {
        checkInitialized();
        wifiConnector.restoreBinding();
    }

    public void disconnectWifi() {
        checkInitialized();
        wifiConnector.releaseBinding();
    }

    public void cancelTask(String tag) {
        removeTask(tag);
    }

    /**
     * Returns true only when the tag still had a pending timer, after unposting it from the
     * handler and cancelling it; an unknown or already removed tag leaves everything unchanged.
     */
    private boolean removeTask(String tag) {
        CancellableTask timer = pendingTasks.remove(tag);
        if (timer != null) {
            handler.removeCallbacks(timer);
            timer.cancel();
            return true;
        }
        return false;
    }

    private boolean isCameraValid() {
        // Also false once the Realm object has been deleted, which is how removal and replacement
        // show up to the other methods.
        return camera != null && camera.isValid();
    }

    private void subscribeChanges() {
        if (camera != null) {
            camera.removeChangeListener(cameraChangeListener);
            camera.addChangeListener(cameraChangeListener);
        }
    }

    public void removeCamera() {
        // Deletion runs in a callback that is given the Realm; deleteCameraFromRealm unpairs the
        // BLE MAC first and does nothing when no valid camera is held.
        realmHelper.getRealm().v0(realm -> deleteCameraFromRealm(realm));
    }

    private void deleteCameraFromRealm(Realm realm) {
        if (isCameraValid()) {
            bleLink.unpairCamera(camera.getBleMacAddress());
            camera.deleteFromRealm();
        }
    }

    /**
     * Unlike disconnect, this also drops the record's change listeners and closes the realm
     * helper, after dropping both links.
     */
    public void release() {
        checkInitialized();
        wifiConnector.disconnect();
        bleLink.disconnect();
        if (isCameraValid()) {
            camera.removeAllChangeListeners();
        }
        realmHelper.close();
    }

    private void shutdownSdk() {
        blesdk.BleManager.getInstance().cancelScan();
    }

    private void checkInitialized() {
        if (app == null)
            throw new IllegalStateException("Have you call init() already?");
    }


    /**
     * Reads the camera field rather than the argument, so a deleted or missing record is reported
     * as null.
     */
    private void notifyCameraChanged(Camera360 object) {
        if (isCameraValid()) {
            Camera360 motorcycleCopy = realmHelper.getRealm().L(camera);
            listener.onCameraUpdated(motorcycleCopy);
        } else {
            listener.onCameraUpdated(null);
        }
    }

    /**
     * Requires a valid camera; the stored AP SSID and password are wrapped as a KeyValue pair for
     * the Wi-Fi connector.
     */
    private void sendWifiCredentials(WifiCallback callback) {
        KeyValue ssid = new KeyValue(camera.getApSSID(), camera.getApPassword());
        wifiConnector.connect(ssid, callback);
    }


    public void disconnect() {
        wifiConnector.disconnect();
        bleLink.disconnect();
    }

    /**
     * Handles one startCameraPairing attempt; key is the tag of its timer in pendingTasks.
     */
    class CameraConnectCallback extends BleScanAndConnectCallback {
        final String key;
        final BleGattCallbacks callbacks;

        CameraConnectCallback(String key, BleGattCallbacks callbacks) {
            this.key = key;
            this.callbacks = callbacks;
        }

        @Override
        public void onScanning(BleDevice device) {

        }

        @Override
        public void onScanStarted(boolean ready) {
            callbacks.onScanStart();
        }

        @Override
        public void onConnectFail(BleDevice device, BleException response) {
            callbacks.onConnectFail(device, response);
            // The failure is reported before the timer is removed, so the caller gets
            // onConnectFail and never the later onDisconnected from the timer.
            removeTask(key);
        }

        @Override
        public void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int status) {
            // Discovery is reported before the command write, and the timer stays pending through
            // the write and the Wi-Fi join.
            callbacks.onServicesDiscovered(device, gatt, status);
            // Send the command to the camera over BLE; its Wi-Fi is joined once the write succeeds
            bleLink.writeCommand(device,
                    "0000fea6-0000-1000-8000-00805f9b34fb",
                    "b5f90072-aa8d-11e3-9046-0002a5d5c51b",
                    "03170101",
                    new CommandWriteCallback());
        }

        @Override
        public void onDisConnected(boolean state, BleDevice device, BluetoothGatt gatt, int status) {
            callbacks.onConnectionChanged(state, device, gatt, status);
        }

        @Override
        public void onStartConnect() {

        }

        @Override
        public void onScanFinished(BleDevice device) {
            // A scan ending with no device counts as failure only while the attempt is still
            // pending, so a timeout or cancel that already removed the tag is not followed by a
            // second report.
            if (device == null && removeTask(key)) {
                ConnectError connectError = new ConnectError();
                callbacks.onConnectFail(null, connectError);
            }
        }

        class CommandWriteCallback extends BleWriteCallback {
            @Override
            public void onWriteFailure(BleException response) {
                // Reports scan error 0 and ends the attempt, so the Wi-Fi step never starts.
                callbacks.onScanError(0);
                removeTask(key);
            }

            @Override
            public void onWriteSuccess(int cursor, int i, byte[] firstPayload) {
                // Give the camera a second before joining its access point
                Handler handler = new Handler();
                handler.postDelayed(()->retryWifi(callbacks, key), 1000);
            }

            /**
             * Runs on the delayed post, one attempt per successful write; the camera field must
             * still be valid here because sendWifiCredentials reads it.
             */
            private void retryWifi(BleGattCallbacks callbacks, String key) {
                sendWifiCredentials(new WifiNetworkCallback(callbacks, key));
            }

            class WifiNetworkCallback implements WifiCallback {
                final BleGattCallbacks callbacks;
                final String key;

                WifiNetworkCallback(BleGattCallbacks callbacks, String key) {
                    this.callbacks = callbacks;
                    this.key = key;
                }

                @Override
                public void onConnecting() {

                }

                @Override
                public void onDisconnected(Network network) {
                    // Does not end the attempt; only onConnected, onConnectionFailed and onWifiDisabled remove
                    // the task.
                    callbacks.onScanStop();
                }

                @Override
                public void onConnectionFailed(int code) {
                    // The connector's failure code is passed on unchanged before the attempt ends.
                    callbacks.onScanError(code);
                    removeTask(key);
                }

                @Override
                public void onWifiDisabled() {
                    // A disabled Wi-Fi radio goes to the manager-wide listener as error 3, not to
                    // the attempt's callbacks.
                    listener.onError(3);
                    removeTask(key);
                }

                @Override
                public void onConnected(Network network) {
                    // Success path: the network is handed to the caller and the timer is removed,
                    // so onDisconnected from the timeout never fires.
                    callbacks.onNetworkAvailable(network);
                    removeTask(key);
                }
            }
        }
    }

    /**
     * Drives pairDevice; each stage starts only when the previous one succeeds, and any failure
     * ends in callback.onPairError.
     */
    class PairingFlowCallback implements PairingStepListener {
        final CameraPhotoListener callback;

        PairingFlowCallback(CameraPhotoListener callback) {
            this.callback = callback;
        }

        @Override
        public void onPairingStarted() {
            callback.onTimeout();
        }

        @Override
        public void onPaired(BleDevice device) {
            callback.onDeviceFound(device);
            BleScanRuleConfig request = new BleScanRuleConfig.Builder()
                    .setDeviceMac(device.getMac())
                    .build();
            // Connects by the bonded device's MAC, and the GATT reads start once that connection
            // succeeds.
            connectDevice(request, new PairingGattCallback());
        }

        @Override
        public void onPairingFailed(BleDevice device, BleException response) {
            callback.onPairError(device, response);
        }


        class PairingGattCallback extends BleScanAndConnectCallback {


            @Override
            public void onScanning(BleDevice device) {

            }

            @Override
            public void onScanStarted(boolean ready) {

            }

            @Override
            public void onConnectFail(BleDevice device, BleException response) {
                callback.onPairError(device, response);
            }

            @Override
            public void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int status) {
                // First of two chained reads: this characteristic is read as the access point
                // SSID.
                bleLink.readCharacteristic(device,
                        "b5f90001-aa8d-11e3-9046-0002a5d5c51b",
                        "b5f90002-aa8d-11e3-9046-0002a5d5c51b",
                        new SsidReadCallback(device));
            }

            @Override
            public void onDisConnected(boolean state, BleDevice device, BluetoothGatt gatt, int status) {

            }

            @Override
            public void onStartConnect() {

            }

            @Override
            public void onScanFinished(BleDevice device) {
                // No device found at scan end is reported as a pairing error with a new
                // ConnectError and a null device.
                if (device == null) {
                    ConnectError connectError = new ConnectError();
                    callback.onPairError(null, connectError);
                }
            }

            class SsidReadCallback extends BleReadCallback {
                final BleDevice device;

                SsidReadCallback(BleDevice device) {
                    this.device = device;
                }

                @Override
                public void onReadFailure(BleException response) {
                    callback.onPairError(device, response);
                }

                @Override
                public void onReadSuccess(byte[] data) {
                    // Bytes are decoded with the platform default charset, which on Android is
                    // UTF-8.
                    String ssid = new String(data);
                    // The password read starts only after the SSID arrives, and the SSID is
                    // carried in the new callback.
                    bleLink.readCharacteristic(device, "b5f90001-aa8d-11e3-9046-0002a5d5c51b",
                            "b5f90003-aa8d-11e3-9046-0002a5d5c51b",
                            new PasswordReadCallback(ssid));
                }

                class PasswordReadCallback extends BleReadCallback {
                    final String ssid;

                    PasswordReadCallback(String ssid) {
                        this.ssid = ssid;
                    }

                    @Override
                    public void onReadFailure(BleException response) {
                        callback.onPairError(device, response);
                    }

                    @Override
                    public void onReadSuccess(byte[] data) {
                        String password = new String(data);
                        // The replacement record is written inside a Realm callback before the
                        // listener is moved to it.
                        realmHelper.getRealm().v0(realm -> saveCamera(device,
                                ssid, password, realm));
                        // saveCamera sets camera to a new object, so the change listener has to be
                        // attached again to keep notifications coming.
                        subscribeChanges();
                        if (isCameraValid()) {
                            listener.onCameraUpdated(realmHelper.getRealm().L(camera));
                        }
                        callback.onCameraPhoto(realmHelper.getRealm().L(camera));
                    }
                }
            }
        }
    }


    /**
     * Each pairing replaces the stored row with a new one under a fresh random UUID; name and
     * broadcast name both take the device's advertised name.
     */
    private void saveCamera(BleDevice device, String apSSID, String apPass, Realm realm) {
        // Any earlier valid record is deleted before its replacement is created, so this path
        // keeps one stored camera.
        if (isCameraValid()) {
            camera.deleteFromRealm();
        }
        camera = realmHelper.getRealm().i0(Camera360.class, UUID.randomUUID().toString());
        camera.setName(device.getName());
        camera.setBroadcastName(device.getName());
        camera.setApiType(3);
        camera.setBleMacAddress(device.getMac());
        camera.setApSSID(apSSID);
        camera.setApPassword(apPass);
        camera.setPaired(true);
        camera.setSetDefault(true);
    }

}
