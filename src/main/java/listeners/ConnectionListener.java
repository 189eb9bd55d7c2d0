package listeners;

/**
 * Told when a BLE session cannot start because Bluetooth is off.
 */
public interface ConnectionListener {
    void onBluetoothDisabled();
}
