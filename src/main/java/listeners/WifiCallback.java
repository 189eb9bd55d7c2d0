package listeners;

import android.net.Network;

/**
 * Steps of joining a Wi-Fi network: connecting starts, Wi-Fi is off, the request fails with a
 * code, or the network is connected or lost.
 */
public interface WifiCallback {
    void onConnecting();

    void onWifiDisabled();

    void onConnectionFailed(int code);

    void onConnected(Network network);

    void onDisconnected(Network network);
}
