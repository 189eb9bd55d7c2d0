// Stand-in for the 360-camera SDK's scan-and-connect callback (a device SDK no registry serves). The members keep
// the short names CameraManager overrides; what each reports is read from those overrides.
package n6;

import android.bluetooth.BluetoothGatt;

import app.bledevice.BleDevice;
import app.bleresponse.BleResponse;

public abstract class GattCallback {
    /** A device was seen while scanning. */
    public abstract void a(BleDevice device);

    /** The scan started (true) or could not start (false). */
    public abstract void b(boolean started);

    /** Connecting to the device failed. */
    public abstract void c(BleDevice device, BleResponse error);

    /** Connected: the GATT services of the device are discovered. */
    public abstract void d(BleDevice device, BluetoothGatt gatt, int status);

    /** The connection changed; active is true when this side closed it. */
    public abstract void e(boolean active, BleDevice device, BluetoothGatt gatt, int status);

    /** Connecting starts. */
    public abstract void f();

    /** The scan ended with the matching device, or null when none was found. */
    public abstract void h(BleDevice device);
}
