// Stand-in for the Epson LW-Print SDK's Port 9100 connection base (declared nowhere in the tree): a
// DeviceConnection with the Port 9100 access manager, as DeviceConnectionPort9100TCP extends it.
package com.epson.lwprint.sdk.android.androidcore;

import java.util.Map;

public class DeviceConnectionPort9100 extends DeviceConnection {
    public DeviceConnectionPort9100(Map<String, String> info) {
        super(info);
        accessManager = new AccessManagerPort9100(this);
    }
}
