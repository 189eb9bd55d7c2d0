// Stand-in for the 360-camera SDK's pairing error (a device SDK no registry serves): the BleException that DeviceBonder
// reports when bonding with the camera fails.
package blesdk.exception;

public class PairingError extends BleException {
}
