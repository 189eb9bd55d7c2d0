package errors;

import app.bleresponse.BleResponse;

/**
 * Reported when the scan for the camera ends without a device to connect to.
 */
public class ConnectError extends BleResponse {
}
