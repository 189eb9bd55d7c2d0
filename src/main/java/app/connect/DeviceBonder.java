/*
 * Drives Bluetooth bonding for a BLE device and passes scanning, connecting, reading, writing and
 * teardown through to the BleManager singleton. bond registers a bond-state receiver, then either
 * reports an existing bond at once or asks the system to create one and stores the device in
 * pendingDevice. The receiver later turns that device's state into success or failure. callback
 * and pendingDevice are shared between bond and the receiver, and resetState clears both and
 * unregisters the receiver after every outcome. The session methods cancel a running scan when
 * listening is set, then apply a new scan rule and connect.
 */
package app.connect;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.Set;

import blesdk.exception.PairingError;
import listeners.ConnectionListener;
import listeners.PairingStepListener;
import blesdk.callback.BleReadCallback;
import blesdk.callback.BleScanAndConnectCallback;
import blesdk.callback.GattConnectCallback;
import blesdk.callback.BleWriteCallback;
import blesdk.data.BleDevice;
import blesdk.scan.BleScanRuleConfig;
import blesdk.utils.HexUtil;

/**
 * Handles the whole pairing process.
 */
public class DeviceBonder {
    /**
     * Listener for the current bond attempt; set by bond and cleared by resetState, so it is null
     * whenever no attempt is running.
     */
    private PairingStepListener callback;
    private Context context;
    /**
     * Device whose createBond call succeeded and whose outcome is still awaited; non-null only
     * between that call and the next final bond state.
     */
    private BleDevice pendingDevice;
    private ConnectionListener errorListener;
    /**
     * Set once any session method starts a scan or connect and not cleared by any method of this
     * class, so every later session call cancels the scan first.
     */
    private boolean listening;

    /**
     * It ignores which device the intent names and reads the bond state of pendingDevice instead,
     * so broadcasts for other devices also trigger a check.
     */
    private BroadcastReceiver bondReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case BluetoothDevice.ACTION_BOND_STATE_CHANGED:
                    handleBondState();
                    break;
            }
        }
    };

    public DeviceBonder(Context context, ConnectionListener eListener) {
        this.context = context;
        this.errorListener = eListener;
    }

    /**
     * Clears any pending bond before disconnecting every device and destroying the manager; if no
     * bond was running, the failed unregister is caught inside resetState.
     */
    public void disconnect() {
        resetState();
        blesdk.BleManager.getInstance().disconnectAllDevices();
        blesdk.BleManager.getInstance().destroy();
    }

    public boolean isReady(){
        return blesdk.BleManager.getInstance().isReady();
    }

    /**
     * Bonds with the given device and reports the result to the listener.
     */
    public void bond(BleDevice bleDevice, PairingStepListener callback) {
        // The receiver is registered before the bonded check, so resetState can unregister it on
        // every branch, the immediate ones included.
        this.callback = callback;
        callback.onPairingStarted();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        this.context.registerReceiver(bondReceiver, intentFilter);

        if (isBonded(bleDevice)) {
            callback.onPaired(bleDevice);
            resetState();
        } else {
            // false means the request could not start, so failure is reported at once; true leaves
            // the result to the receiver.
            if (bleDevice.getDevice().createBond()) {
                pendingDevice = bleDevice;
            } else {
                callback.onPairingFailed(bleDevice, new PairingError());
                resetState();
            }
        }
    }

    /**
     * Membership relies on BluetoothDevice equality, which compares hardware addresses.
     */
    private boolean isBonded(BleDevice bleDevice) {
        Set<BluetoothDevice> bondedDevices = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
        return bondedDevices.contains(bleDevice.getDevice());
    }

    public void readCharacteristic(BleDevice bleDevice, String serviceUuid, String characteristicUuid,
                                   BleReadCallback callback) {
        blesdk.BleManager.getInstance().read(bleDevice, serviceUuid, characteristicUuid, callback);
    }

    /**
     * Unlike the two start methods, this one skips the adapter-enabled check and resets the
     * manager before installing the new scan rule.
     */
    public void openSession(BleScanRuleConfig bleRequest, BleScanAndConnectCallback gattCallback) {
        if (listening) {
            blesdk.BleManager.getInstance().cancelScan();
        }

        blesdk.BleManager.getInstance().reset();
        blesdk.BleManager.getInstance().initScanRule(bleRequest);
        blesdk.BleManager.getInstance().scanAndConnect(gattCallback);
        listening = true;
    }

    /**
     * A disabled adapter is reported to the error listener, and the method returns without
     * touching the scan state.
     */
    public void startSessionWithAdapter(BleScanRuleConfig bleRequest, GattConnectCallback gattConnectCallback) {
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            errorListener.onBluetoothDisabled();
            return;
        }

        if (listening) {
            blesdk.BleManager.getInstance().cancelScan();
        }

        blesdk.BleManager.getInstance().initScanRule(bleRequest);
        blesdk.BleManager.getInstance().startAndConnect(gattConnectCallback);
        listening = true;
    }

    /**
     * Performs the same steps as startSessionWithAdapter, with the arguments in the other order.
     */
    public void startSessionFromCallback(GattConnectCallback gattConnectCallback, BleScanRuleConfig bleRequest) {
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            errorListener.onBluetoothDisabled();
            return;
        }

        if (listening) {
            blesdk.BleManager.getInstance().cancelScan();
        }

        blesdk.BleManager.getInstance().initScanRule(bleRequest);

        blesdk.BleManager.getInstance().startAndConnect(gattConnectCallback);
        listening = true;
    }

    /**
     * Unpair a camera given the MAC address of the camera.
     */
    public void unpairCamera(String cameraAddress) {
        // removeBond is not part of BluetoothDevice's public API, so it is called through
        // reflection. Every bonded device whose address equals cameraAddress exactly, case
        // included, is unbonded. Any failure is logged and swallowed, so callers get no signal.
        try {
            Set<BluetoothDevice> bondedDevices = blesdk.BleManager.getInstance().getBluetoothAdapter().getBondedDevices();
            for (BluetoothDevice device : bondedDevices) {
                if (device.getAddress().equals(cameraAddress)) {
                    Method m = device.getClass().getMethod("removeBond", (Class[]) null);
                    m.invoke(device, (Object[]) null);
                }
            }
        } catch (Exception e) {
            Log.e("Bluetooth", "Cannot unpair camera");
        }
    }

    /**
     * BOND_BONDING is an intermediate state and leaves pendingDevice and the receiver in place.
     * BONDED and NONE end the attempt, report it and reset.
     */
    private void handleBondState() {
        if (pendingDevice != null) {
            int bondState = getBondState2();

            switch (bondState) {
                case BluetoothDevice.BOND_BONDING:
                    break;
                case BluetoothDevice.BOND_BONDED:
                    callback.onPaired(pendingDevice);
                    resetState();
                    break;
                case BluetoothDevice.BOND_NONE:
                    callback.onPairingFailed(pendingDevice, new PairingError());
                    resetState();
                    break;
            }
        }
    }

    /**
     * Throws only when no device is pending; handleBondState checks pendingDevice first, so it
     * never reaches the throw.
     */
    private int getBondState2() {
        if (pendingDevice == null) {
            throw new IllegalStateException("There is no device which in bounding state");
        }
        return pendingDevice.getDevice().getBondState();
    }

    /**
     * unregisterReceiver throws IllegalArgumentException when the receiver is not registered, for
     * example on a second reset or on a disconnect without a bond, and that case is only printed.
     * Because pendingDevice is nulled, late broadcasts are ignored by handleBondState.
     */
    private void resetState() {
        pendingDevice = null;
        callback = null;
        try {
            this.context.unregisterReceiver(bondReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public void writeCommand(BleDevice bleDevice, String serviceUuid, String characteristicUuid,
                             String hexCommand, BleWriteCallback callback) {
        // Only the command passes through HexUtil; the UUIDs are passed on unchanged.
        blesdk.BleManager.getInstance().write(bleDevice, serviceUuid, characteristicUuid,
                HexUtil.hexStringToBytes(hexCommand), callback);
    }
}
