// Stand-in for the 360-camera SDK's pairing error (a device SDK no registry serves): the BleResponse that DeviceBonder
// reports when bonding with the camera fails.
package kl;

import app.bleresponse.BleResponse;

public class PairingError extends BleResponse {
}
