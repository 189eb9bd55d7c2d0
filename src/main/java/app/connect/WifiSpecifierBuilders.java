/*
 * Supplies new WifiNetworkSpecifier builders for the Android Q and later path in WifiConnector.
 */
package app.connect;

import android.net.wifi.WifiNetworkSpecifier;

/**
 * Creates WifiNetworkSpecifier builders.
 */
public final class WifiSpecifierBuilders {

    public static WifiNetworkSpecifier.Builder createSpecifierBuilder() {
        return new WifiNetworkSpecifier.Builder();
    }

}
