package errors;

import blesdk.exception.BleException;

/**
 * Reported when the scan for the camera ends without a device to connect to.
 */
public class ConnectError extends BleException {
}
