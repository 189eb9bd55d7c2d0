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

import kl.PairingError;
import listeners.ConnectionListener;
import listeners.PairingStepListener;
import n6.CharacteristicCallback;
import n6.GattCallback;
import n6.GattConnectCallback;
import n6.ServiceDiscoveryCallback;
import app.bledevice.BleDevice;
import q6.BleRequest;
import r6.PasswordTransformer;

/**
 * Handles the whole pairing process.
 */
public class DeviceBonder {
    private PairingStepListener callback;
    private Context context;
    private BleDevice pendingDevice;
    private ConnectionListener errorListener;
    private boolean listening;

    /**
     * Only bond-state changes are handled, and the state is read from pendingDevice, not from the
     * intent, so a broadcast about any other device still triggers a check of the pending one.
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

    public void disconnect() {
        resetState();
        l6.CameraSdk.getInstance().disconnectAllDevices();
        l6.CameraSdk.getInstance().destroy();
    }

    public boolean isReady(){
        return l6.CameraSdk.getInstance().isReady();
    }

    /**
     * Bonds with the given device and reports the result to the listener.
     */
    public void bond(BleDevice bleDevice, PairingStepListener callback) {
        this.callback = callback;
        callback.onPairingStarted();

        // The receiver is registered before createBond, so a state change that follows right after
        // the call is not missed.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        this.context.registerReceiver(bondReceiver, intentFilter);

        // An already bonded device is reported at once, and resetState unregisters the receiver
        // again.
        if (isBonded(bleDevice)) {
            callback.onPaired(bleDevice);
            resetState();
        } else {
            if (bleDevice.getDevice().createBond()) {
                // pendingDevice is set only after createBond returns true; while it is null,
                // handleBondState ignores every broadcast.
                pendingDevice = bleDevice;
            } else {
                callback.onPairingFailed(bleDevice, new PairingError());
                resetState();
            }
        }
    }

    private boolean isBonded(BleDevice bleDevice) {
        Set<BluetoothDevice> bondedDevices = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
        return bondedDevices.contains(bleDevice.getDevice());
    }

    public void configure(BleDevice bleDevice, String ssid, String password, CharacteristicCallback cCallback) {
        l6.CameraSdk.getInstance().configure(bleDevice, ssid, password, cCallback);
    }

    public void openSession(BleRequest bleRequest, GattCallback gattCallback) {
        // Any session started earlier through this object is cancelled before the next one starts.
        if (listening) {
            l6.CameraSdk.getInstance().cancel();
        }

        // Unlike the startSession variants, this path also resets the SDK before the new request
        // is set.
        l6.CameraSdk.getInstance().reset();
        l6.CameraSdk.getInstance().setRequest(bleRequest);
        l6.CameraSdk.getInstance().start(gattCallback);
        listening = true;
    }

    public void startSessionWithAdapter(BleRequest bleRequest, GattConnectCallback gattConnectCallback) {
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            errorListener.onBluetoothDisabled();
            return;
        }

        if (listening) {
            l6.CameraSdk.getInstance().cancel();
        }

        l6.CameraSdk.getInstance().setRequest(bleRequest);
        l6.CameraSdk.getInstance().startAndConnect(gattConnectCallback);
        listening = true;
    }

    public void startSessionFromCallback(GattConnectCallback gattConnectCallback, BleRequest bleRequest) {
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            errorListener.onBluetoothDisabled();
            return;
        }

        if (listening) {
            l6.CameraSdk.getInstance().cancel();
        }

        l6.CameraSdk.getInstance().setRequest(bleRequest);

        l6.CameraSdk.getInstance().startAndConnect(gattConnectCallback);
        listening = true;
    }

    /**
     * Unpair a camera given the MAC address of the camera.
     */
    public void unpairCamera(String cameraAddress) {
        try {
            Set<BluetoothDevice> bondedDevices = l6.CameraSdk.getInstance().getBluetoothAdapter().getBondedDevices();
            for (BluetoothDevice device : bondedDevices) {
                if (device.getAddress().equals(cameraAddress)) {
                    // removeBond is not public BluetoothDevice API, so it is looked up by
                    // reflection; any failure is only logged. Every bonded device whose address
                    // matches exactly is unbonded, and the match is case-sensitive.
                    Method m = device.getClass().getMethod("removeBond", (Class[]) null);
                    m.invoke(device, (Object[]) null);
                }
            }
        } catch (Exception e) {
            Log.e("Bluetooth", "Cannot unpair camera");
        }
    }

    /**
     * BOND_BONDING is an intermediate step. Only BONDED or NONE ends the attempt, and each is
     * reported once, because resetState clears pendingDevice.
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
     * handleBondState checks for null first, so this throw is never reached from there.
     */
    private int getBondState2() {
        if (pendingDevice == null) {
            throw new IllegalStateException("There is no device which in bounding state");
        }
        return pendingDevice.getDevice().getBondState();
    }

    /**
     * unregisterReceiver throws IllegalArgumentException when the receiver is not registered, for
     * example from disconnect without a bond. Catching it lets every path call resetState.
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

    public void setWifiCredentials(BleDevice bleDevice, String cameraBtAddress, String ssid,
                                   String pwd, ServiceDiscoveryCallback callback) {
        // Only the password passes through PasswordTransformer; the ssid is written unchanged.
        l6.CameraSdk.getInstance().write(bleDevice, cameraBtAddress, ssid, PasswordTransformer.transform(pwd), callback);
    }
}
