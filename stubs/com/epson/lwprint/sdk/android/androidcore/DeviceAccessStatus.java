// Stand-in for the Epson LW-Print SDK's access results (declared nowhere in the tree), as the access managers name them.
package com.epson.lwprint.sdk.android.androidcore;

public enum DeviceAccessStatus {
    DeviceAccessStatusConnectionSuccess, DeviceAccessStatusConnectionFailure, DeviceAccessStatusDisconnectionSuccess,
    DeviceAccessStatusPortOpenError
}
