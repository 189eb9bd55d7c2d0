// Stand-in for the Epson LW-Print SDK's Wi-Fi Direct connection (declared nowhere in the tree). No printer
// answers here: open() fails, so the print takes the SDK's connection-failure path.
package com.epson.lwprint.sdk.android.androidcore;

import java.util.Map;

public class DeviceConnectionWifiDirect extends DeviceConnectionPort9100 {
    public DeviceConnectionWifiDirect(Map<String, String> info) {
        super(info);
    }

    @Override
    public boolean open() {
        return false;
    }
}
