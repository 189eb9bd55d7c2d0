// Stand-in for the 360-camera SDK's characteristic read callback (a device SDK no registry serves). The members keep
// the short names CameraManager overrides.
package n6;

import app.bleresponse.BleResponse;

public abstract class CharacteristicCallback {
    /** The read failed. */
    public abstract void e(BleResponse error);

    /** The characteristic's value. */
    public abstract void f(byte[] data);
}
