/*
 * Joins a WiFi network given as an SSID and passphrase pair and binds the whole process to it, so
 * traffic goes through that network. From Android Q connect requests the network through a
 * WifiNetworkSpecifier; before Q it adds and enables a WPA2 configuration through WifiManager.
 * Both paths then call listenForNetwork, whose callback stores the network, binds the process and
 * reports to the WifiCallback only when the current SSID matches the requested one.
 * specifierCallback, connectCallback, boundNetwork and wifiConnected are shared between these
 * callbacks and disconnectWifi, which unbinds and unregisters.
 */
package app.connect;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;

import listeners.WifiCallback;
import data.KeyValue;

/**
 * Switches WiFi connections.
 */
public class WifiConnector {

    private WifiManager wifiManager;
    private ConnectivityManager connectivityManager;
    /**
     * Callback from listenForNetwork that follows any WiFi network; replaced on each connect and
     * unregistered by disconnectWifi.
     */
    private ConnectivityManager.NetworkCallback connectCallback;
    /**
     * Callback for the specifier request on Q and later; unregistering it releases that request.
     */
    private ConnectivityManager.NetworkCallback specifierCallback;

    /**
     * Network the process is bound to; null after loss, failure or disconnect.
     */
    private Network boundNetwork;
    /**
     * Read only on Q and later, where isWifiConnected uses it instead of the active-network info.
     */
    private boolean wifiConnected;

    public WifiConnector(Context context) {
        // WifiManager comes from the application context, so it does not hold on to a
        // shorter-lived context.
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Connects to the given WiFi network. The network is reported asynchronously through the
     * callback.
     */
    public void connect(KeyValue keyValue, WifiCallback callback) {

        // onConnecting comes before the enabled check, so on Q a disabled radio produces
        // onConnecting followed by onWifiDisabled.
        callback.onConnecting();

        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {

            // From Q on, apps cannot switch WiFi on, so the caller is told instead; before Q the
            // radio is enabled directly below.
            if (!isWifiEnabled()) {
                callback.onWifiDisabled();
                return;
            }

            // Any earlier specifier request is released first; an IllegalArgumentException for a
            // callback that is already unregistered is only printed.
            if (null != specifierCallback) {
                try {
                    connectivityManager.unregisterNetworkCallback(specifierCallback);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
            // onAvailable adds nothing to the superclass, because success is reported by the
            // listenForNetwork callback.
            specifierCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    super.onAvailable(network);
                }

                @Override
                public void onUnavailable() {
                    // Unbinds and unregisters without turning WiFi off, then reports code 1, which
                    // separates this failure from code 0 in listenForNetwork.
                    disconnectWifi(false);
                    callback.onConnectionFailed(1);
                }
            };

            WifiNetworkSpecifier.Builder specifierBuilder =
                    WifiSpecifierBuilders.createSpecifierBuilder();
            // On both paths keyValue.key is the SSID and keyValue.value the WPA2 passphrase.
            specifierBuilder.setSsid(keyValue.key);
            specifierBuilder.setWpa2Passphrase(keyValue.value);

            builder.setNetworkSpecifier(specifierBuilder.build());
            NetworkRequest networkRequest = builder.build();

            connectivityManager.requestNetwork(networkRequest, specifierCallback);

        } else {
            if (!isWifiEnabled()) {
                wifiManager.setWifiEnabled(true);
            }
            WifiConfiguration conf = new WifiConfiguration();
            // WifiConfiguration expects text values wrapped in double quotes; for key Cam the
            // stored SSID is Cam enclosed in quotes.
            conf.SSID = "\"" + keyValue.key + "\"";
            conf.preSharedKey = "\"" + keyValue.value + "\"";

            conf.status = WifiConfiguration.Status.ENABLED;
            // Allows TKIP and CCMP ciphers with WPA-PSK key management over RSN.
            conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            conf.allowedProtocols.set(WifiConfiguration.Protocol.RSN);

            int netId = wifiManager.addNetwork(conf);
            // enableNetwork with true disables all other configured networks, and reconnect then
            // moves the device onto the new entry.
            wifiManager.disconnect();
            wifiManager.enableNetwork(netId, true);
            wifiManager.reconnect();
        }

        // Reached on both paths, except after the early return on Q when WiFi is disabled.
        listenForNetwork(keyValue, callback);
    }

    public synchronized void disconnect() {
        disconnectWifi(true);
    }

    /**
     * withWifiTurnedOff matters only before Q, where the radio is disconnected and switched off;
     * on Q and later only the specifier request is released. The callback fields keep their
     * values, so a later connect unregisters them again and catches the resulting exception.
     */
    public synchronized void disconnectWifi(boolean withWifiTurnedOff) {
        unbindProcess();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                if (null != specifierCallback) {
                    connectivityManager.unregisterNetworkCallback(specifierCallback);
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else {
            if (withWifiTurnedOff) {
                wifiManager.disconnect();
                wifiManager.setWifiEnabled(false);
            }
        }
        if (null != connectCallback) {
            try {
                connectivityManager.unregisterNetworkCallback(connectCallback);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        }
        boundNetwork = null;
    }

    /**
     * Registers a callback that binds the process to a WiFi network once it becomes available.
     */
    private void listenForNetwork(KeyValue keyValue, WifiCallback callback) {

        // The request matches any WiFi network, not just the requested SSID, so each callback
        // compares getSsid with keyValue.key before reporting.
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        NetworkRequest networkRequest = builder.build();

        if (null != connectCallback) {
            try {
                connectivityManager.unregisterNetworkCallback(connectCallback);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        connectCallback = new ConnectivityManager.NetworkCallback() {

            @Override
            public void onAvailable(Network network) {
                super.onAvailable(network);

                // The process is bound and the flag set before the SSID check, so both happen even
                // when a different WiFi network comes up.
                boundNetwork = network;
                bindProcess();
                wifiConnected = true;
                if (getSsid().equals(keyValue.key)) {
                    callback.onConnected(network);
                }
            }

            @Override
            public void onLosing(Network network, int maxMsToLive) {
                super.onLosing(network, maxMsToLive);
                // onLosing and onLost clear the flag and the stored network in the same way.
                wifiConnected = false;
                boundNetwork = null;
                if (getSsid().equals(keyValue.key)) {
                    callback.onDisconnected(network);
                }
            }

            @Override
            public void onLost(Network network) {
                super.onLost(network);
                wifiConnected = false;
                boundNetwork = null;
                if (getSsid().equals(keyValue.key)) {
                    callback.onDisconnected(network);
                }
            }

            @Override
            public void onUnavailable() {
                super.onUnavailable();
                boundNetwork = null;
                if (getSsid().equals(keyValue.key)) {
                    // Code 0 marks a failure seen by the general WiFi listener.
                    callback.onConnectionFailed(0);
                }
            }
        };

        connectivityManager.registerNetworkCallback(networkRequest, connectCallback);
    }

    public WifiInfo getConnectionInfo() {
        return wifiManager.getConnectionInfo();
    }

    public String getSsid() {
        // Strips the quotes Android puts around a text SSID; a quoted Cam becomes Cam, the form
        // that is compared with keyValue.key.
        return getConnectionInfo().getSSID().replace("\"", "");
    }

    /**
     * This is our access to the wifi network.
     */
    public Network getBoundNetwork() {
        return boundNetwork;
    }

    public boolean isWifiConnected() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            return wifiConnected;
        } else {
            // Before Q the active network's state is used, and that network may not be WiFi.
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return null != activeNetworkInfo && activeNetworkInfo.isConnected();
        }
    }

    public boolean isWifiEnabled() {
        return wifiManager.isWifiEnabled();
    }

    /**
     * Stop using the current wifi binding.
     */
    public void releaseBinding() {
        unbindProcess();
    }

    /**
     * Use the current wifi binding to the current process.
     */
    public void restoreBinding() {
        // Binds whatever boundNetwork holds, so after a loss it binds null, which clears the
        // binding.
        bindProcess();
    }

    /**
     * Associate the process to the current wifi network, so we can reach it.
     */
    private void bindProcess() {
        // bindProcessToNetwork exists from M on; older versions use the static
        // setProcessDefaultNetwork.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            connectivityManager.bindProcessToNetwork(boundNetwork);
        } else {
            ConnectivityManager.setProcessDefaultNetwork(boundNetwork);
        }
    }

    private void unbindProcess() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            connectivityManager.bindProcessToNetwork(null);
        } else {
            ConnectivityManager.setProcessDefaultNetwork(null);
        }
    }
}
