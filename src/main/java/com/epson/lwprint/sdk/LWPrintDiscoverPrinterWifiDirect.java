/*
 * Finds Wi-Fi Direct peers whose device type marks them as printers and passes each connected one
 * to the shared LWPrintDiscoverPrinter. startDiscover resets the connection state, registers a
 * broadcast receiver for four P2P actions and starts peer discovery. The receiver then asks the
 * manager for the peer list or the connection info, and the answers arrive in onPeersAvailable and
 * onConnectionInfoAvailable. Both callbacks add a printer from a background task under lockObject,
 * using the group owner IP kept in mGroupOwnerIP. mConnectedDevice and mGroupOwnerIP are shared
 * between the callbacks and are cleared when this device leaves the connected state.
 */
package com.epson.lwprint.sdk;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Class for searching Wi-Fi Direct printers that meet the printing conditions.
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class LWPrintDiscoverPrinterWifiDirect implements WifiP2pManager.PeerListListener,
        WifiP2pManager.ConnectionInfoListener {
    private final String TAG = getClass().getSimpleName();
    /**
     * The category and sub-category codes are compared as strings against the first and third
     * dash-separated fields of a peer's primaryDeviceType.
     */
    private static final int WIFIDIRECT_CATEGORY_PRINTERS = 3;
    private static final int WIFIDIRECT_SUB_CATEGORY_PRINTER = 1;

    private WifiP2pManager.Channel channel;
    private WifiP2pManager p2pManager;
    private Context mContext;
    private boolean mConnected;
    private WifiP2pDevice mConnectedDevice;
    private LWPrintDiscoverPrinter mDiscoverPrinter;
    private String mGroupOwnerIP;

    private Object lockObject = new Object();

    public LWPrintDiscoverPrinterWifiDirect(Context context, LWPrintDiscoverPrinter discoverPrinter) {
        this.mContext = context;
        this.mDiscoverPrinter = discoverPrinter;

        p2pManager = (WifiP2pManager) context.getSystemService(Context.WIFI_P2P_SERVICE);
        // The channel is bound to the main looper, so the peer-list and connection-info callbacks
        // requested on it run on the main thread.
        channel = p2pManager.initialize(context, context.getMainLooper(), null);
        LWPrintLogger.d(TAG, "Wi-Fi P2P: initialize success");
    }

    /**
     * Removes the Wi-Fi Direct group.
     */
    private void disConnectDevice() {
        if (p2pManager != null) {
            p2pManager.removeGroup(channel, new WifiP2pManager.ActionListener() {
                @Override
                public void onSuccess() {
                    LWPrintLogger.d(TAG, "Wi-Fi P2P: disconnect success");
                }

                @Override
                public void onFailure(int reason) {
                    LWPrintLogger.d(TAG, "Wi-Fi P2P: disconnect failed - " + reason);
                }
            });
        }
    }

    /**
     * Turns a WifiP2pDevice status code into a label used only in log lines; any code not listed
     * stays "Unknown".
     */
    private String getDeviceStatus(int statusCode) {
        String status = "Unknown";
        switch (statusCode) {
        case WifiP2pDevice.AVAILABLE:
            status = "Available";
            break;
        case WifiP2pDevice.INVITED:
            status = "Invited";
            break;
        case WifiP2pDevice.CONNECTED:
            status = "Connected";
            break;
        case WifiP2pDevice.FAILED:
            status = "Failed";
            break;
        case WifiP2pDevice.UNAVAILABLE:
            status = "Unavailable";
            break;
        }

        return status;
    }

    /**
     * Checks whether a search destination model is a Wi-Fi Direct printer.
     * @return "true": Can print with this model
     */
    private boolean isSearchModelForWifiDirect(WifiP2pDevice device) {
        boolean bRet = false;

        // For example "3-0050F204-1" splits into "3", "0050F204" and "1", giving category "3" and
        // sub-category "1", so the peer counts as a printer. A type such as "10-0050F204-5" fails,
        // and a null or empty type gives an empty array that fails the length check.
        String descArray[] = split(device.primaryDeviceType, "-");
        if ((descArray != null) && (descArray.length >= 3)) {
            String category = descArray[0];
            String subCategory = descArray[2];
            if ((String.valueOf(WIFIDIRECT_CATEGORY_PRINTERS).equals(category))
                    && (String.valueOf(WIFIDIRECT_SUB_CATEGORY_PRINTER).equals(subCategory))) {
                /* Wi-Fi Direct printer */
                bRet = true;
            }
        }

        return bRet;
    }

    private String[] split(String source, String delim) {
        String[] Array = null;

        // Returning an empty array here keeps a null or empty device type from reaching
        // String.split, which would throw on null; the delimiter is read as a regular expression.
        if (TextUtils.isEmpty(source) || TextUtils.isEmpty(delim)) {
            Array = new String[0];
        } else {
            Array = source.split(delim);
        }

        return Array;
    }

    @Override
    public void onConnectionInfoAvailable(WifiP2pInfo info) {
        // The address is stored so that a later onPeersAvailable call can pair a connected printer
        // peer with the group owner IP.
        mGroupOwnerIP = info.groupOwnerAddress.getHostAddress();
        LWPrintLogger.d(TAG, "Wi-Fi P2P: Group Owner IP=" + mGroupOwnerIP + ", Group Owner=" + info.isGroupOwner);

        // mConnectedDevice is only set in onPeersAvailable once an IP is already known, so this
        // branch adds a printer only when a peer list has already matched an earlier connection.
        if (((mConnectedDevice != null) && (isSearchModelForWifiDirect(mConnectedDevice)))
                && (mDiscoverPrinter != null)) {
            // Copying the fields into finals lets the background task use the values seen now,
            // even if the receiver clears the fields before the task runs.
            final WifiP2pDevice connectedDevice = mConnectedDevice;
            final String groupOwnerIP = mGroupOwnerIP;
            AsyncTask<Object, Object, Object> Task = new AsyncTask<Object, Object, Object>() {
                @Override
                protected Object doInBackground(Object... arg0) {
                    // lockObject makes the addPeersDevice calls from separate background tasks run
                    // one at a time.
                    synchronized (lockObject) {
                        mDiscoverPrinter.addPeersDevice(
                                connectedDevice.deviceName, groupOwnerIP,
                                connectedDevice.deviceAddress,
                                connectedDevice.primaryDeviceType,
                                connectedDevice.status);
                    }
                    return null;
                }
            };
            Task.execute();
        }
    }

    @Override
    public void onPeersAvailable(WifiP2pDeviceList peers) {
        List<WifiP2pDevice> devicelist = new ArrayList<WifiP2pDevice>();

        devicelist.clear();
        // The peer collection is copied into a list so it can be walked by index.
        devicelist.addAll(peers.getDeviceList());

        LWPrintLogger.d(TAG, "Wi-Fi P2P: found devices=" + devicelist.size());

        for (int i = 0; i < devicelist.size(); i++) {
            final WifiP2pDevice device = devicelist.get(i);

            LWPrintLogger.d(TAG, "Wi-Fi P2P: found device[" + i +
                    "] - Device=" + device.deviceName + ", deviceAddress=" + device.deviceAddress
                    + ", primary type=" + device.primaryDeviceType
                    + ", status=" + getDeviceStatus(device.status));

            // An empty mGroupOwnerIP means no connection info has arrived since the last reset, so
            // a connected printer peer is skipped until onConnectionInfoAvailable has stored the
            // address.
            if ((device.status == WifiP2pDevice.CONNECTED)
                    && (!"".equals(mGroupOwnerIP)) && (isSearchModelForWifiDirect(device))) {
                mConnectedDevice = device;
                if (mDiscoverPrinter != null) {
                    final String groupOwnerIP = mGroupOwnerIP;
                    AsyncTask<Object, Object, Object> Task = new AsyncTask<Object, Object, Object>() {
                        @Override
                        protected Object doInBackground(Object... arg0) {
                            synchronized (lockObject) {
                                mDiscoverPrinter.addPeersDevice(
                                        device.deviceName, groupOwnerIP,
                                        device.deviceAddress,
                                        device.primaryDeviceType,
                                        device.status);
                            }
                            return null;
                        }
                    };
                    Task.execute();
                }
            }
        }
    }

    /* Searches for a Wi-Fi Direct printer and obtains a list of printer information. */
    public void startDiscover() {
        // An empty IP string, not null, marks the group owner as unknown; onPeersAvailable checks
        // for exactly this value.
        this.mConnected = false;
        this.mConnectedDevice = null;
        this.mGroupOwnerIP = "";

        // The receiver is registered on the calling thread and peer discovery runs on a background
        // thread; discovery results arrive through wifiDirectReceiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION);
        filter.addAction(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION);
        filter.addAction(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION);
        filter.addAction(WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION);

        // The receiver is registered before discovery starts, so peer-change broadcasts caused by
        // the discovery reach this object.
        mContext.registerReceiver(wifiDirectReceiver, filter);
        LWPrintLogger.d(TAG, "Wi-Fi P2P: registerReceiver success");

        AsyncTask<Object, Object, Object> task = new AsyncTask<Object, Object, Object>() {
            @Override
            protected Object doInBackground(Object... arg0) {
                // discoverPeers only starts the scan; the found peers are reported later through
                // WIFI_P2P_PEERS_CHANGED_ACTION broadcasts.
                p2pManager.discoverPeers(channel, new WifiP2pManager.ActionListener() {
                    @Override
                    public void onSuccess() {
                        LWPrintLogger.d(TAG, "Wi-Fi P2P: discovery initiated");
                    }

                    @Override
                    public void onFailure(int reason) {
                        LWPrintLogger.d(TAG, "Wi-Fi P2P: discovery failed - " + reason);
                    }
                });

                return null;
            }
        };
        task.execute();
    }

    /* Stops the search. */
    public void stopDiscover() {
        try {
            // Only the receiver is removed here; the connection fields keep their values until the
            // next startDiscover resets them.
            mContext.unregisterReceiver(wifiDirectReceiver);
            LWPrintLogger.d(TAG, "Wi-Fi P2P: unregisterReceiver success");
        } catch (Exception e) {
            // Ignored, e.g. when the receiver is not registered
        }
    }

    private final BroadcastReceiver wifiDirectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION.equals(action)) {
                // A missing extra gives -1, which falls into the disabled branch.
                int state = intent.getIntExtra(WifiP2pManager.EXTRA_WIFI_STATE, -1);
                if (state == WifiP2pManager.WIFI_P2P_STATE_ENABLED) {
                    LWPrintLogger.d(TAG, "Wi-Fi P2P: state changed - enabled");
                } else {
                    LWPrintLogger.d(TAG, "Wi-Fi P2P: state changed - disabled");
                }
            } else if (WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION.equals(action)) {
                if (p2pManager == null) {
                    return;
                }

                // The peer list is delivered to onPeersAvailable on this object.
                p2pManager.requestPeers(channel,
                        LWPrintDiscoverPrinterWifiDirect.this);
                LWPrintLogger.d(TAG, "Wi-Fi P2P: peers changed");
            } else if (WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION.equals(action)) {
                if (p2pManager == null) {
                    return;
                }

                NetworkInfo networkInfo = (NetworkInfo) intent
                        .getParcelableExtra(WifiP2pManager.EXTRA_NETWORK_INFO);
                // Only a connected network triggers requestConnectionInfo, whose result reaches
                // onConnectionInfoAvailable and sets the group owner IP.
                if (networkInfo.isConnected()) {
                    LWPrintLogger.d(TAG, "Wi-Fi P2P: connection changed - connected");
                    p2pManager.requestConnectionInfo(channel, LWPrintDiscoverPrinterWifiDirect.this);
                } else {
                    LWPrintLogger.d(TAG, "Wi-Fi P2P: connection changed - disconnected");
                }
            } else if (WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION.equals(action)) {
                final WifiP2pDevice device = (WifiP2pDevice) intent.getParcelableExtra(
                        WifiP2pManager.EXTRA_WIFI_P2P_DEVICE);

                String status = getDeviceStatus(device.status);
                LWPrintLogger.d(TAG, "Wi-Fi P2P: this device changed - " + status);
                // Any status other than CONNECTED clears the device and the IP, so a later peer
                // list cannot pair a printer with an address from an older connection.
                if (device.status == WifiP2pDevice.CONNECTED) {
                    mConnected = true;
                } else {
                    mConnected = false;
                    mConnectedDevice = null;
                    mGroupOwnerIP = "";
                }
            }
        }
    };
}
