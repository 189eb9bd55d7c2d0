// Stand-in for the Epson LW-Print SDK's Port 9100 status channel over UDP (declared nowhere in the tree; its
// packet format lives in the SDK's native filter). No printer answers here: open() fails, so the access
// manager reports DeviceAccessStatusConnectionFailure and the print takes the SDK's connection-failure path.
package com.epson.lwprint.sdk.android.androidcore;

import java.util.Map;

public class DeviceConnectionPort9100UDP extends DeviceConnectionPort9100 {
    public DeviceConnectionPort9100UDP(Map<String, String> info) {
        super(info);
    }

    @Override
    public boolean open() {
        return false;
    }
}
