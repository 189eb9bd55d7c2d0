/*
 * Finds label printers over three channels, which are DNS-SD service discovery on the Wi-Fi
 * network, Wi-Fi Direct peers and Bluetooth, and reports each find or removal to one
 * LWPrintDiscoverPrinterCallback as a string map keyed by the PRINTER_INFO_* constants.
 * startDiscover must come first. It stores the context and starts a background task that opens an
 * NsdManager on the phone's Wi-Fi address and attaches serviceListener. It then chains the Wi-Fi
 * Direct search, arms a timer that rebuilds the DNS-SD search, and launches the Bluetooth task
 * when asked. stopDiscover raises mStopDiscover, waits for any rebuild in progress, drops the
 * callback and tears each channel down. Every callback call is made under lockObject.
 */
package com.epson.lwprint.sdk;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.epson.lwprint.sdk.nsd.NsdManager;
import com.epson.lwprint.sdk.nsd.service.ServiceEvent;
import com.epson.lwprint.sdk.nsd.service.ServiceListener;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * A class of discover printer
 */
public class LWPrintDiscoverPrinter {
    /**
     * This can be used for searching the printer via Bonjour.
     */
    private NsdManager dns;
    /**
     * Types of the Bonjour services we are going to look for network printers.
     */
    private String types[];
    /**
     * Model names to search the network printers. By default the Bonjour
     * support models are used.
     */
    private String _models[];
    /**
     * Available Connection Types to search the Printers By default it will be
     * all
     */
    private EnumSet<LWPrintDiscoverConnectionType> _connectionType;
    /**
     * Period and delay of the timer that restarts the Bonjour discovery.
     */
    private static final int TIMER_PERIOD = 8 * 1000;
    private static final int TIMER_DELAY = 8 * 1000;
    /**
     * Drives the periodic DNS-SD rebuild. It is created in startDiscoverWifi(true), replacing any
     * earlier timer, and stopDiscover cancels and clears it.
     */
    private Timer timer;
    /**
     * Reset to 0 each time the Wi-Fi search starts; the timer task rebuilds the DNS-SD search only
     * while it is still 0.
     */
    private int mNotifyCount;

    /**
     * Context passed to startDiscover. The tasks, the multicast lock, LWPrint, the Wi-Fi Direct
     * helper and the Bluetooth receiver all use it, so it must be set before any of them run.
     */
    private Context _context = null;

    /**
     * Compared with BluetoothClass.getMajorDeviceClass() and getDeviceClass() respectively; a
     * Bluetooth device counts as a printer only when both match.
     */
    public static final int BLUETOOTHCLASS_DEVICE_MAJOR_IMAGING = 0x0600;
    public static final int BLUETOOTHCLASS_DEVICE_PRINTER = 0x0680;

    /**
     * Keys of the map passed to the callback; every map built in this class fills all ten of these
     * keys.
     */
    public static final String PRINTER_INFO_HOST = "host";
    public static final String PRINTER_INFO_NAME = "name";
    public static final String PRINTER_INFO_DOMAIN = "domain";
    public static final String PRINTER_INFO_TYPE = "type";
    public static final String PRINTER_INFO_PRODUCT = "product";
    public static final String PRINTER_INFO_USBMDL = "usbmdl";
    public static final String PRINTER_INFO_PORT = "port";
    public static final String PRINTER_INFO_SERIAL_NUMBER = "Serial Number";
    public static final String PRINTER_INFO_DEVICE_CLASS = "Device Class";
    public static final String PRINTER_INFO_DEVICE_STATUS = "Device Status";

    /**
     * Created by DiscoverWifiDirectTask and used only in getDeviceInformation to query a found
     * Wi-Fi Direct peer; it is null until that task has run.
     */
    private LWPrint lwprint;

    /**
     * Set by enableMulticastOnWifi; DiscoverBonjourTask reads the current Wi-Fi IP address from
     * it.
     */
    private WifiManager wifi;
    /**
     * Static, so one multicast lock is shared by every instance. It is created only when null, and
     * disableMulticastOnWifi releases and clears it.
     */
    private static WifiManager.MulticastLock lock;

    private final String TAG = getClass().getSimpleName();

    /**
     * Wi-Fi Direct search helper. DiscoverWifiDirectTask creates it once, passing this object in
     * so it can report peers. stopDiscover stops and clears it.
     */
    private LWPrintDiscoverPrinterWifiDirect mWifiDirectManager;

    /**
     * MAC addresses of Wi-Fi Direct printers already reported as found. It suppresses duplicate
     * finds and limits removals to printers that were reported. Each run of DiscoverWifiDirectTask
     * makes a new list, and it is null before that.
     */
    private List<String> mListCache;

    /**
     * stopDiscover clears this before teardown, so events that arrive afterwards see null and are
     * dropped.
     */
    private LWPrintDiscoverPrinterCallback listener = null;

    /**
     * Every callback call holds this monitor, so callbacks from the receiver, the DNS-SD listener
     * and the Wi-Fi Direct path never overlap. It also keeps each Wi-Fi Direct cache update paired
     * with its notification.
     */
    private Object lockObject = new Object();

    /**
     * Result of createAdapter, set in startDiscover before DiscoverBluetoothTask starts.
     */
    private boolean isBluetoothSupported;
    private BluetoothAdapter btAdapter;
    /**
     * True from the moment the timer begins a DNS-SD rebuild until DiscoverBonjourTask finishes or
     * an early exit clears it; stopDiscover waits on it.
     */
    private volatile boolean mRestarting;
    /**
     * Set by stopDiscover. Each stage of the restart path checks it and stops early, clearing
     * mRestarting so the wait in stopDiscover ends.
     */
    private volatile boolean mStopDiscover;
    /**
     * Longest time, in milliseconds, that stopDiscover waits for a rebuild in progress.
     */
    private static final int RESTART_TIMEOUT = 10 * 1000;

    /**
     * Number of tries for the multicast lock in startDiscoverWifi.
     */
    private static final int RETRY_COUNT = 3;

    /**
     * Constructor.
     * Sets the default type.
     */
    public LWPrintDiscoverPrinter() {
        // The default target model when acquiring the printer information via
        // Bonjour.
        _models = new LWPrintProductInformation().getBonjourSupportModels();
        // All connection types are searched by default. types stays null here, so unless the list
        // constructor sets it, no DNS-SD service listeners are attached and that channel reports
        // nothing.
        _connectionType = EnumSet
                .of(LWPrintDiscoverConnectionType.ConnectionTypeAll);
    }

    /**
     * Constructor
     * Set a string in the specified list as a target of detection.
     *
     * @param types List of the Bonjour service names
     */
    public LWPrintDiscoverPrinter(List<String> types) {
        // Reuses the default models and connection types; a null or empty list leaves types null.
        this();
        if (types != null && types.size() > 0) {
            this.types = types.toArray(new String[types.size()]);
        }
    }

    /**
     * Constructor
     * + Set a string in the specified list as a target of detection.
     * + Set a string in the specified model list as a target of detection.
     * + Set the ConnectionType of Printer as a target of detection
     *
     * @param types List of the Bonjour service names
     * @param models List of the model names of printers
     * @param connectionTypes EnumSet to specify the connection type by Printer such as [Bluetooth], [Network] and [All]
     */
    public LWPrintDiscoverPrinter(List<String> types, List<String> models,
                                  EnumSet<LWPrintDiscoverConnectionType> connectionTypes) {
        // Unlike the one-list constructor, this does not call this(), so connectionTypes is stored
        // as given. A null or empty model list falls back to the DNS-SD support list.
        if (types != null && types.size() > 0) {
            this.types = types.toArray(new String[types.size()]);
        }
        if (models != null && models.size() > 0) {
            this._models = models.toArray(new String[models.size()]);
        } else {
            this._models = new LWPrintProductInformation()
                    .getBonjourSupportModels();
        }
        _connectionType = connectionTypes;
    }

    /**
     * Enable multicast setting on Wi-Fi.
     * In order to find out Bonjour service on Wi-Fi, we will need to enable multicast first.
     *
     * @param context {@link android.content.Context Context}
     */
    public void enableMulticastOnWifi(Context context) {
        // A null context does nothing, and an existing lock is kept, so repeated calls acquire the
        // lock at most once.
        if (context != null) {
            if (lock == null) {
                wifi = (WifiManager) context
                        .getSystemService(Context.WIFI_SERVICE);
                if (wifi != null) {
                    lock = wifi.createMulticastLock("Print SDK");
                    // With reference counting on, each acquire needs its own release. This
                    // acquires once per created lock, so the single release in
                    // disableMulticastOnWifi balances it.
                    lock.setReferenceCounted(true);
                    lock.acquire();
                }
            }
        }
    }

    /**
     * Disable multicast setting on Wi-Fi.
     */
    public void disableMulticastOnWifi() {
        if (lock != null) {
            // Only a held lock is released. The static field is then cleared so the next enable
            // creates a fresh lock.
            if (lock.isHeld()) {
                lock.release();
            }
            lock = null;
        }
    }

    /**
     * Close Network discover service
     */
    private void closeNsdManager() {
        // disable multicast setting on Wi-Fi
        disableMulticastOnWifi();

        // Multicast is disabled first. Then each listener added per service type is removed before
        // the registrations are dropped and the manager is closed. dns is nulled so
        // DiscoverBonjourTask builds a new one on the next start.
        if (dns != null) {
            // clean up all service listeners
            if (this.types != null) {
                for (int i = 0; i < types.length; i++) {
                    dns.removeServiceListener(types[i], serviceListener);
                }
            }
            // close discovery support on this NDS manager
            dns.unregisterAllServices();
            dns.close();
            dns = null;
        }
    }

    /**
     * Runs on the timer thread with mRestarting already true. It tears the DNS-SD search down and,
     * unless a stop came in meanwhile, starts it again without the Wi-Fi Direct step or a new
     * timer.
     */
    private void restartDiscoverWifi() {
        LWPrintLogger.d(TAG, "restartDiscoverWifi: restarting...");

        closeNsdManager();

        // A stop requested during teardown ends the restart here, and clearing mRestarting lets
        // the wait in stopDiscover finish.
        if (mStopDiscover) {
            mRestarting = false;
            return;
        }

        startDiscoverWifi(false);

        LWPrintLogger.d(TAG, "restartDiscoverWifi: restarted");
    }

    /**
     * The flag selects between two starts. true is the full start used by startDiscover: DNS-SD,
     * then Wi-Fi Direct, plus the restart timer. false is the DNS-SD-only start used by
     * restartDiscoverWifi.
     */
    private void startDiscoverWifi(boolean isWifiDirectEnabled) {
        // Multicast support needs to be managed
        for (int i = 0; i < RETRY_COUNT; i++) {
            // Tries up to RETRY_COUNT times and stops as soon as both the WifiManager and the lock
            // exist. If every try fails the search still starts, and the read of the Wi-Fi address
            // in DiscoverBonjourTask fails inside its try block.
            enableMulticastOnWifi(_context);
            if (wifi != null && lock != null) {
                LWPrintLogger.d(TAG, "startDiscoverWifi: MulticastLock acquire success");
                break;
            }
        }

        // The Wi-Fi search starts only when the set contains All or Network; otherwise nothing in
        // this method runs.
        if (_connectionType
                .contains(LWPrintDiscoverConnectionType.ConnectionTypeAll)
                || _connectionType
                .contains(LWPrintDiscoverConnectionType.ConnectionTypeNetwork)) {
            // Start discover Printer
            mNotifyCount = 0;
            // Full start: DiscoverWifiTask runs the DNS-SD setup and then chains the Wi-Fi Direct
            // task.
            if (isWifiDirectEnabled) {
                LWPrintLogger.d(TAG, "startDiscoverWifi: start discover Wi-Fi and Wi-Fi Direct");
                // start a AsyncTask for discover Printer
                new DiscoverWifiTask().execute();
                // Any earlier timer is cancelled first, so repeated starts never leave two timers
                // running.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                // Prepare a Timer that restarts the Bonjour discovery periodically
                timer = new Timer();
                // TIMER_DELAY and TIMER_PERIOD are both 8000 ms, so the first run is 8 s after
                // start and later runs follow every 8 s, each on the timer's own thread.
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // Skips the rebuild after a stop or once mNotifyCount is non-zero.
                        // mRestarting is set before the call so stopDiscover knows to wait.
                        if (!mStopDiscover && mNotifyCount == 0) {
                            mRestarting = true;
                            restartDiscoverWifi();
                        }
                    }
                };
                // Start Timer
                timer.schedule(timerTask, TIMER_DELAY, TIMER_PERIOD);
            } else {
                // Restart path: a stop that arrived meanwhile ends it here and clears mRestarting.
                if (mStopDiscover) {
                    mRestarting = false;
                    return;
                }

                LWPrintLogger.d(TAG, "startDiscoverWifi: start discover Bonjour");

                new DiscoverBonjourTask().execute();
            }
        }
    }

    /**
     * Background setup of the DNS-SD search. It builds the NsdManager on the phone's current Wi-Fi
     * IPv4 address if none exists, then attaches serviceListener for each configured service type.
     * It clears mRestarting on its way out.
     */
    public class DiscoverBonjourTask extends AsyncTask<Object, Object, Object> {

        protected Object doInBackground(Object... params) {
            try {
                // WifiManager reports the address as an int whose lowest byte is the first octet,
                // so the bytes are taken low to high; for example 0x0101A8C0 gives 192.168.1.1.
                int ipAddress = wifi.getConnectionInfo().getIpAddress();
                byte[] bBonjourIpAddress = {(byte) (ipAddress & 0xff),
                    (byte) (ipAddress >> 8 & 0xff),
                    (byte) (ipAddress >> 16 & 0xff),
                    (byte) (ipAddress >> 24 & 0xff)};
                final InetAddress inetAddress = InetAddress
                        .getByAddress(bBonjourIpAddress);

                // Checked after the address work, so a stop that came in meanwhile skips creating
                // the manager.
                if (mStopDiscover) {
                    mRestarting = false;
                    return null;
                }

                LWPrintLogger.d("LWPrintDiscoverPrinter", "start discover Wi-Fi: IP address="
                        + Formatter.formatIpAddress(ipAddress));

                // An existing manager is reused; restart paths reach here with dns null because
                // closeNsdManager cleared it.
                if (dns == null) {
                    dns = new NsdManager(inetAddress);
                }

                LWPrintLogger.d("LWPrintDiscoverPrinter", "start discover Wi-Fi: Bonjour started");

            } catch (Exception e) {
                // Errors here are only logged. If dns is still null, the loop below skips every
                // type and nothing is found.
                LWPrintLogger.w("LWPrintDiscoverPrinter", "", e);
            }

            // We may have multiple services, have a listener for each of them
            if (types != null) {
                // One listener object serves all types. closeNsdManager walks the same array to
                // remove each one again.
                for (int i = 0; i < types.length; i++) {
                    if (dns != null) {
                        dns.addServiceListener(types[i], serviceListener);
                    }
                }
            }

            // The rebuild now counts as finished for the wait in stopDiscover.
            mRestarting = false;
            return null;
        }
    }

    /*
     * Find WiFi-Direct LW Printer
     */

    public class DiscoverWifiDirectTask extends AsyncTask<Object, Object, Object> {

        @Override
        protected Object doInBackground(Object... params) {
            try {
                // Waits one second before starting the Wi-Fi Direct search; an interrupt just ends
                // the wait early.
                Thread.sleep(1000);
            } catch (Exception e) {
            }

            // prepare for searching the LW printer via Wi-Fi Direct.
            if (lwprint == null) {
                // getDeviceInformation needs this instance; without it Wi-Fi Direct peers get no
                // device information and are not reported.
                lwprint = new LWPrint(_context);
            }

            // Each run starts with an empty cache, so printers found in a previous run can be
            // reported again.
            if (mListCache != null) {
                mListCache.clear();
                mListCache = null;
            }
            mListCache = new ArrayList<String>();

            // The helper is created once per session. If construction throws, the Wi-Fi Direct
            // search is skipped for this run.
            if (mWifiDirectManager == null) {
                try {
                    mWifiDirectManager = new LWPrintDiscoverPrinterWifiDirect(
                            _context, LWPrintDiscoverPrinter.this);
                } catch (Exception e) {
                    LWPrintLogger.w("LWPrintDiscoverPrinter", "", e);
                    return null;
                }
            }

            mWifiDirectManager.startDiscover();

            LWPrintLogger.d("LWPrintDiscoverPrinter", "start discover Wi-Fi Direct");
            return null;
        }
    }

    /**
     * Does the same background work as DiscoverBonjourTask. onPostExecute runs on the main thread
     * after that work and only then starts the Wi-Fi Direct task, so the two searches begin in
     * that order.
     */
    public class DiscoverWifiTask extends DiscoverBonjourTask {

        @Override
        protected void onPostExecute(Object result) {
            // beginning of searching the printer via Wi-Fi Direct.
            new DiscoverWifiDirectTask().execute();
        }
    }

    /**
     * Returns false when the device has no default Bluetooth adapter or asking for it throws;
     * startDiscover stores the result in isBluetoothSupported.
     */
    private boolean createAdapter() {
        boolean ret = true;
        try {
            btAdapter = BluetoothAdapter.getDefaultAdapter();
            ret = (btAdapter != null);

        } catch (Exception e) {
            LWPrintLogger.w(TAG,
                    "Can not get default bluetooth adapter", e);
            ret = false;
        }

        return ret;
    }

    /**
     * A scan already running is cancelled so that a fresh one starts; failures are only logged.
     */
    private void doDiscovery() {
        try {
            if (btAdapter.isDiscovering()) {
                btAdapter.cancelDiscovery();
            }
            btAdapter.startDiscovery();

        } catch (Exception e) {
            LWPrintLogger.w(TAG, "Can not start discovery", e);
        }
    }

    /**
     * After a one-second pause, reports bonded printers at once and then starts a scan whose finds
     * reach the receiver. When Bluetooth is unsupported or turned off it only logs.
     */
    public class DiscoverBluetoothTask extends AsyncTask<Object, Object, Object> {
        protected Object doInBackground(Object... params) {

            try {
                Thread.sleep(1000);
            } catch (Exception e) {
            }

            try {
                if (!isBluetoothSupported) {
                    LWPrintLogger.d("LWPrintDiscoverPrinter", "Bluetooth is not available");
                } else if ((btAdapter == null) || !btAdapter.isEnabled()) {
                    LWPrintLogger.d("LWPrintDiscoverPrinter", "Bluetooth is not enabled");
                } else {
                    // Register for broadcasts when a device is found
                    IntentFilter filterOne = new IntentFilter(
                            BluetoothDevice.ACTION_FOUND);
                    // The same receiver is registered for both actions; stopDiscover unregisters
                    // it once.
                    _context.registerReceiver(receiver, filterOne);
                    // Register for broadcasts when discovery has finished
                    IntentFilter filterTwo = new IntentFilter(
                            BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
                    _context.registerReceiver(receiver, filterTwo);

                    // Bonded devices are reported here first. The receiver skips bonded devices,
                    // so a bonded printer is not reported twice.
                    getPairedDevices();
                    doDiscovery();

                    LWPrintLogger.d("LWPrintDiscoverPrinter", "start discover Bluetooth");
                }
            } catch (Exception e) {
                LWPrintLogger.w("LWPrintDiscoverPrinter", "", e);
            }

            return null;
        }
    }

    /**
     * A null model list accepts every product; otherwise the TXT record's product must equal one
     * model name exactly, case-sensitively.
     */
    private boolean isSearchModel(String product) {
        if (_models == null) {
            return true;
        }
        return Arrays.asList(_models).contains(product);
    }

    /**
     * Null or empty models are rejected. Otherwise the model passes when it appears inside any
     * model name; e.g. with models {"X-100P"}, both "X-100P" and "100P" pass. This is the reverse
     * of the Bluetooth check, which looks for a model name inside the device name.
     */
    private boolean isSearchModelForWifiDirect(String model) {
        if (TextUtils.isEmpty(model)) {
            return false;
        }

        boolean isContain = false;
        for (int i = 0; i < _models.length; i++) {
            if (_models[i].indexOf(model) != -1) {
                return true;
            }
        }
        return isContain;
    }

    /**
     * The device's Bluetooth class must match both the imaging and printer constants, and its name
     * must contain one of the model names. E.g. the name "X-100P_1234" passes with model "X-100P".
     * A device with no class or no name fails.
     */
    private boolean isSearchModelForBluetooth(BluetoothDevice target) {
        boolean isContain = false;
        BluetoothClass bluetoothClass = target.getBluetoothClass();
        if (bluetoothClass != null) {
            int major_device_class = bluetoothClass.getMajorDeviceClass();
            int device_class = bluetoothClass.getDeviceClass();
            String deviceName = target.getName();
            if ((major_device_class == BLUETOOTHCLASS_DEVICE_MAJOR_IMAGING)
                    && (device_class == BLUETOOTHCLASS_DEVICE_PRINTER)) {
                if (!TextUtils.isEmpty(deviceName)) {
                    for (int i = 0; i < _models.length; i++) {
                        if (deviceName.indexOf(_models[i]) != -1) {
                            return true;
                        }
                    }
                }
            }
        }
        return isContain;
    }

    // Register Bluetooth device discovery
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Handles Bluetooth scan results. A newly seen, unbonded device that passes the
            // printer check is turned into a printer map and reported. The discovery-finished
            // broadcast is only logged and does not restart the scan.
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent
                        .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // If it's already paired, skip it, because it's been
                // listed already
                if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
                    // This class name is used only for the log line;
                    // makePrinterInfoFromBluetoothDevice computes its own for the callback map.
                    String deviceClass = "Unknown";
                    BluetoothClass bluetoothClass = device.getBluetoothClass();
                    if (bluetoothClass != null) {
                        deviceClass = getBTDeviceClass(bluetoothClass.getDeviceClass());
                    }
                    LWPrintLogger.d(
                            TAG,
                            "BluetoothDevice.ACTION_FOUND: Device name="
                                    + device.getName()
                                    + ", MAC address="
                                    + device.getAddress()
                                    + ", Device Class=" + deviceClass);

                    // A device without a class cannot pass isSearchModelForBluetooth anyway, and
                    // with no callback there is nobody to tell.
                    if (bluetoothClass != null && listener != null) {
                        // Check search model from the target.
                        boolean ret = isSearchModelForBluetooth(device);
                        if (ret) {

                            final Map<String, String> printerMap = makePrinterInfoFromBluetoothDevice(device);

                            synchronized (lockObject) {
                                listener.onFindPrinter(
                                        LWPrintDiscoverPrinter.this, printerMap);
                            }
                        }
                    }
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED
                    .equals(action)) {
                LWPrintLogger.d(TAG, "BluetoothDevice.ACTION_DISCOVERY_FINISHED");
            }
        }
    };

    /**
     * Turns a full Bluetooth device class into its constant's name for logs and the
     * PRINTER_INFO_DEVICE_CLASS entry. Any value not listed gives "UNKNOWN", while callers use
     * "Unknown" when the device has no class at all.
     */
    private String getBTDeviceClass(int deviceClass) {
        String className = "UNKNOWN";

        switch (deviceClass) {
            case BluetoothClass.Device.AUDIO_VIDEO_CAMCORDER:
                className = "AUDIO_VIDEO_CAMCORDER";
                break;
            case BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO:
                className = "AUDIO_VIDEO_CAR_AUDIO";
                break;
            case BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE:
                className = "AUDIO_VIDEO_HANDSFREE";
                break;
            case BluetoothClass.Device.AUDIO_VIDEO_HEADPHONES:
                className = "AUDIO_VIDEO_HEADPHONES";
                break;
            case BluetoothClass.Device.AUDIO_VIDEO_HIFI_AUDIO:
                className = "AUDIO_VIDEO_HIFI_AUDIO";
                break;
            case BluetoothClass.Device.AUDIO_VIDEO_LOUDSPEAKER:
                className = "AUDIO_VIDEO_LOUDSPEAKER";
                break;
            case BluetoothClass.Device.AUDIO_VIDEO_MICROPHONE:
                className = "AUDIO_VIDEO_MICROPHONE";
                break;
            case BluetoothClass.Device.AUDIO_VIDEO_PORTABLE_AUDIO:
                className = "AUDIO_VIDEO_PORTABLE_AUDIO";
                break;
            case BluetoothClass.Device.AUDIO_VIDEO_SET_TOP_BOX:
                className = "AUDIO_VIDEO_SET_TOP_BOX";
                break;
            case BluetoothClass.Device.AUDIO_VIDEO_UNCATEGORIZED:
                className = "AUDIO_VIDEO_UNCATEGORIZED";
                break;
            case BluetoothClass.Device.AUDIO_VIDEO_VCR:
                className = "AUDIO_VIDEO_VCR";
                break;
            case BluetoothClass.Device.AUDIO_VIDEO_VIDEO_CAMERA:
                className = "AUDIO_VIDEO_VIDEO_CAMERA";
                break;
            case BluetoothClass.Device.AUDIO_VIDEO_VIDEO_CONFERENCING:
                className = "AUDIO_VIDEO_VIDEO_CONFERENCING";
                break;
            case BluetoothClass.Device.AUDIO_VIDEO_VIDEO_DISPLAY_AND_LOUDSPEAKER:
                className = "AUDIO_VIDEO_VIDEO_DISPLAY_AND_LOUDSPEAKER";
                break;
            case BluetoothClass.Device.AUDIO_VIDEO_VIDEO_GAMING_TOY:
                className = "AUDIO_VIDEO_VIDEO_GAMING_TOY";
                break;
            case BluetoothClass.Device.AUDIO_VIDEO_VIDEO_MONITOR:
                className = "AUDIO_VIDEO_VIDEO_MONITOR";
                break;
            case BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET:
                className = "AUDIO_VIDEO_WEARABLE_HEADSET";
                break;
            case BluetoothClass.Device.COMPUTER_DESKTOP:
                className = "COMPUTER_DESKTOP";
                break;
            case BluetoothClass.Device.COMPUTER_HANDHELD_PC_PDA:
                className = "COMPUTER_HANDHELD_PC_PDA";
                break;
            case BluetoothClass.Device.COMPUTER_LAPTOP:
                className = "COMPUTER_LAPTOP";
                break;
            case BluetoothClass.Device.COMPUTER_PALM_SIZE_PC_PDA:
                className = "COMPUTER_PALM_SIZE_PC_PDA";
                break;
            case BluetoothClass.Device.COMPUTER_SERVER:
                className = "COMPUTER_SERVER";
                break;
            case BluetoothClass.Device.COMPUTER_UNCATEGORIZED:
                className = "COMPUTER_UNCATEGORIZED";
                break;
            case BluetoothClass.Device.COMPUTER_WEARABLE:
                className = "COMPUTER_WEARABLE";
                break;
            case BluetoothClass.Device.HEALTH_BLOOD_PRESSURE:
                className = "HEALTH_BLOOD_PRESSURE";
                break;
            case BluetoothClass.Device.HEALTH_DATA_DISPLAY:
                className = "HEALTH_DATA_DISPLAY";
                break;
            case BluetoothClass.Device.HEALTH_GLUCOSE:
                className = "HEALTH_GLUCOSE";
                break;
            case BluetoothClass.Device.HEALTH_PULSE_OXIMETER:
                className = "HEALTH_PULSE_OXIMETER";
                break;
            case BluetoothClass.Device.HEALTH_PULSE_RATE:
                className = "HEALTH_PULSE_RATE";
                break;
            case BluetoothClass.Device.HEALTH_THERMOMETER:
                className = "HEALTH_THERMOMETER";
                break;
            case BluetoothClass.Device.HEALTH_UNCATEGORIZED:
                className = "HEALTH_UNCATEGORIZED";
                break;
            case BluetoothClass.Device.HEALTH_WEIGHING:
                className = "HEALTH_WEIGHING";
                break;
            case BluetoothClass.Device.PHONE_CELLULAR:
                className = "PHONE_CELLULAR";
                break;
            case BluetoothClass.Device.PHONE_CORDLESS:
                className = "PHONE_CORDLESS";
                break;
            case BluetoothClass.Device.PHONE_ISDN:
                className = "PHONE_ISDN";
                break;
            case BluetoothClass.Device.PHONE_MODEM_OR_GATEWAY:
                className = "PHONE_MODEM_OR_GATEWAY";
                break;
            case BluetoothClass.Device.PHONE_SMART:
                className = "PHONE_SMART";
                break;
            case BluetoothClass.Device.PHONE_UNCATEGORIZED:
                className = "PHONE_UNCATEGORIZED";
                break;
            case BluetoothClass.Device.TOY_CONTROLLER:
                className = "TOY_CONTROLLER";
                break;
            case BluetoothClass.Device.TOY_DOLL_ACTION_FIGURE:
                className = "TOY_DOLL_ACTION_FIGURE";
                break;
            case BluetoothClass.Device.TOY_GAME:
                className = "TOY_GAME";
                break;
            case BluetoothClass.Device.TOY_ROBOT:
                className = "TOY_ROBOT";
                break;
            case BluetoothClass.Device.TOY_UNCATEGORIZED:
                className = "TOY_UNCATEGORIZED";
                break;
            case BluetoothClass.Device.TOY_VEHICLE:
                className = "TOY_VEHICLE";
                break;
            case BluetoothClass.Device.WEARABLE_GLASSES:
                className = "WEARABLE_GLASSES";
                break;
            case BluetoothClass.Device.WEARABLE_HELMET:
                className = "WEARABLE_HELMET";
                break;
            case BluetoothClass.Device.WEARABLE_JACKET:
                className = "WEARABLE_JACKET";
                break;
            case BluetoothClass.Device.WEARABLE_PAGER:
                className = "WEARABLE_PAGER";
                break;
            case BluetoothClass.Device.WEARABLE_UNCATEGORIZED:
                className = "WEARABLE_UNCATEGORIZED";
                break;
            case BluetoothClass.Device.WEARABLE_WRIST_WATCH:
                className = "WEARABLE_WRIST_WATCH";
                break;
            // Uses this class's own constant so the printer class, which the printer check relies
            // on, gets a readable name.
            case BLUETOOTHCLASS_DEVICE_PRINTER:
                className = "PRINTER";
                break;
            default:
                break;
        }

        return className;
    }

    /**
     * Reports each bonded device that passes the printer check straight to the callback, using the
     * same map as scan results. Any exception is only logged.
     */
    private void getPairedDevices() {
        try {
            // Check and get Paired Devices
            Set<BluetoothDevice> pairedDevices = btAdapter.getBondedDevices();
            // If there are paired devices
            if (pairedDevices.size() > 0) {
                // Loop through paired devices
                for (BluetoothDevice device : pairedDevices) {
                    String deviceClass = "Unknown";
                    BluetoothClass bluetoothClass = device.getBluetoothClass();
                    if (bluetoothClass != null) {
                        deviceClass = getBTDeviceClass(bluetoothClass.getDeviceClass());
                    }
                    LWPrintLogger.d(
                            TAG,
                            "Bluetooth Bonded Devices: Device name="
                                    + device.getName() + ", MAC address="
                                    + device.getAddress() + ", Device Class="
                                    + deviceClass);

                    if (bluetoothClass != null && listener != null) {

                        boolean ret = isSearchModelForBluetooth(device);
                        if (ret) {

                            final Map<String, String> printerMap = makePrinterInfoFromBluetoothDevice(device);

                            synchronized (lockObject) {
                                listener.onFindPrinter(
                                        LWPrintDiscoverPrinter.this, printerMap);
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            LWPrintLogger.w(TAG, "Can not get bonded devices", e);
        }
    }

    /**
     * Bluetooth results carry no host, port or status, so those entries are empty. The MAC address
     * goes in the serial-number slot, and the model is matched from the device name.
     */
    private Map<String, String> makePrinterInfoFromBluetoothDevice(BluetoothDevice printerDevice) {

        String deviceClass = "Unknown";
        BluetoothClass bluetoothClass = printerDevice.getBluetoothClass();
        if (bluetoothClass != null) {
            deviceClass = getBTDeviceClass(bluetoothClass.getDeviceClass());
        }

        final String printerName;
        if (printerDevice.getName() != null) {
            printerName = printerDevice.getName();
        } else {
            printerName = "Unknown";
        }

        final Map<String, String> printerMap = new HashMap<String, String>();
        printerMap.put(PRINTER_INFO_NAME, printerName);
        printerMap.put(PRINTER_INFO_DOMAIN, "local.");
        // Fixed service type that marks the entry as Bluetooth, written in the same form as a
        // DNS-SD type.
        printerMap.put(PRINTER_INFO_TYPE, "_pdl-datastream._bluetooth.");

        // get usbmdl from printer product id.
        String usbmdl = "LW-600P"; // default model
        // The model is the value of the first supported-model key, in the map's iteration order,
        // found inside the device name; e.g. key "X-100" matches the name "X-100P_1234". Without a
        // name or a match, the fixed default stays.
        if (printerDevice.getName() != null) {
            LWPrintProductInformation model = new LWPrintProductInformation();
            Map<String, String> models = model.getSupportModels();
            Set<String> modelsKey = models.keySet();

            for (String s : modelsKey) {
                if (printerDevice.getName().indexOf(s) != -1) {
                    usbmdl = models.get(s);
                    break;
                }
            }
        }

        printerMap.put(PRINTER_INFO_USBMDL, usbmdl);
        // Product gets the same matched model as usbmdl, unlike the Wi-Fi Direct map, which uses
        // the peer's name.
        printerMap.put(PRINTER_INFO_PRODUCT, usbmdl);

        printerMap.put(PRINTER_INFO_HOST, "");
        printerMap.put(PRINTER_INFO_PORT, "");

        printerMap.put(PRINTER_INFO_SERIAL_NUMBER, printerDevice.getAddress());
        printerMap.put(PRINTER_INFO_DEVICE_CLASS, deviceClass);
        printerMap.put(PRINTER_INFO_DEVICE_STATUS, "");

        LWPrintLogger.d("LWPrintDiscoverPrinter", "makePrinterInfoFromBluetoothDevice: " + printerMap.toString());

        return printerMap;
    }

    /**
     * Loads the peer's map into the shared LWPrint and reads device information back. Both calls
     * are made under this object's monitor so concurrent callers cannot interleave them. Returns
     * null while lwprint does not exist.
     */
    private Map<String, String> getDeviceInformation(
            Map<String, String> prnInfo) {
        Map<String, String> devInfo = null;

        synchronized (this) {
            if (lwprint != null) {
                lwprint.setPrinterInformation(prnInfo);
                devInfo = lwprint.getDeviceInformation();

            }
        }

        return devInfo;
    }

    /**
     * Builds the map for a Wi-Fi Direct peer. The IP address becomes host, the MAC becomes the
     * serial number, and the numeric status becomes text. The model is matched from the name as
     * for Bluetooth, with its own fixed default.
     */
    private Map<String, String> makePrinterInfoFromWifiP2pDevice(String printerName,
                                                                 String ipAddr, String MacAddress, String deviceType, int deviceStatus) {
        final Map<String, String> printerMap = new HashMap<String, String>();
        printerMap
                .put(PRINTER_INFO_NAME, printerName == null ? "Unknown" : printerName);
        printerMap.put(PRINTER_INFO_DOMAIN, "local.");
        printerMap.put(PRINTER_INFO_TYPE, "_pdl-datastream._wifidirect.");

        // get usbmdl from printer product id.
        String usbmdl = "LW-1000P"; // default model
        if (printerName != null) {
            LWPrintProductInformation model = new LWPrintProductInformation();
            Map<String, String> models = model.getSupportModels();
            Set<String> modelsKey = models.keySet();

            for (String s : modelsKey) {
                if (printerName.indexOf(s) != -1) {
                    usbmdl = models.get(s);
                    break;
                }
            }
        }

        printerMap.put(PRINTER_INFO_USBMDL, usbmdl);
        // Product is the peer name itself and so is null when the name is null, while the name
        // slot gets "Unknown" instead.
        printerMap.put(PRINTER_INFO_PRODUCT, printerName);
        printerMap.put(PRINTER_INFO_HOST, ipAddr);
        printerMap.put(PRINTER_INFO_PORT, "");

        printerMap.put(PRINTER_INFO_SERIAL_NUMBER, MacAddress);
        printerMap.put(PRINTER_INFO_DEVICE_CLASS, deviceType);
        printerMap.put(PRINTER_INFO_DEVICE_STATUS, String.valueOf(deviceStatus));

        LWPrintLogger.d("LWPrintDiscoverPrinter", "makePrinterInfoFromWifiP2pDevice: " + printerMap.toString());

        return printerMap;
    }

    // Declare the listener
    private ServiceListener serviceListener = new ServiceListener() {
        // A newly announced service is asked to resolve so its address, port and TXT record can be
        // read; nothing is reported to the callback at this point.
        public void serviceAdded(ServiceEvent event) {
            LWPrintLogger.d("LWPrintDiscoverPrinter", "Service Added: name:" + event.getName() + " type:"
                    + event.getType());
            if (dns != null) {
                dns.requestServiceInfo(event.getType(), event.getName(), 1L);
            }
        }

        // Reports a disappearing service with the same fields as serviceResolved but without the
        // model filter. The callback may therefore hear about removals of printers it was never
        // told were found.
        public void serviceRemoved(ServiceEvent event) {
            String host = null;
            // Only the first address is used; with no addresses, host stays null in the map.
            InetAddress inetAddresses[] = event.getInfo().getInetAddresses();
            if ((inetAddresses != null) && (inetAddresses.length > 0)) {
                host = inetAddresses[0].getHostAddress();
            }

            String product = "";
            String usbmdl = "";

            // A TXT record that fails to parse leaves product and usbmdl empty rather than
            // dropping the event.
            try {
                product = parseServiceInfo(event.getInfo().getTextBytes(),
                        "product");
                usbmdl = parseServiceInfo(event.getInfo().getTextBytes(),
                        "usb_MDL");
            } catch (Exception e) {
            }

            LWPrintLogger.d("LWPrintDiscoverPrinter", "Service Removed: name:"
                    + event.getInfo().getName() + " host:" + host + " port:"
                    + event.getInfo().getPort() + " type:"
                    + event.getInfo().getType() + " domain:"
                    + event.getInfo().getDomain() + " product:" + product
                    + " usb_MDL:" + usbmdl);

            if (listener != null) {
                Map<String, String> printerMap = new HashMap<String, String>();

                printerMap.put(PRINTER_INFO_NAME, event.getInfo().getName());
                printerMap.put(PRINTER_INFO_PRODUCT, product);
                printerMap.put(PRINTER_INFO_USBMDL, usbmdl);
                printerMap.put(PRINTER_INFO_HOST, host);
                printerMap.put(PRINTER_INFO_PORT,
                        String.valueOf(event.getInfo().getPort()));
                printerMap.put(PRINTER_INFO_TYPE, event.getInfo().getType());
                printerMap.put(PRINTER_INFO_DOMAIN,
                        event.getInfo().getDomain());
                printerMap.put(PRINTER_INFO_SERIAL_NUMBER, "");
                printerMap.put(PRINTER_INFO_DEVICE_CLASS, "");
                printerMap.put(PRINTER_INFO_DEVICE_STATUS, "");

                synchronized (lockObject) {
                    listener.onRemovePrinter(LWPrintDiscoverPrinter.this,
                            printerMap);
                }
            }
        }

        // Builds the printer map from a resolved service and reports it when its TXT product
        // passes isSearchModel; the port is reported as decimal text.
        public void serviceResolved(ServiceEvent event) {
            String host = null;
            InetAddress inetAddresses[] = event.getInfo().getInetAddresses();
            if ((inetAddresses != null) && (inetAddresses.length > 0)) {
                host = inetAddresses[0].getHostAddress();
            }

            String product = "";
            String usbmdl = "";
            // Failures while parsing the TXT record leave the values empty
            try {
                product = parseServiceInfo(event.getInfo().getTextBytes(),
                        "product");
                usbmdl = parseServiceInfo(event.getInfo().getTextBytes(),
                        "usb_MDL");

            } catch (Exception e) {
            }

            LWPrintLogger.d("LWPrintDiscoverPrinter", "Service Resolved: name:"
                    + event.getInfo().getName() + " host:" + host + " port:"
                    + event.getInfo().getPort() + " type:"
                    + event.getInfo().getType() + " domain:"
                    + event.getInfo().getDomain() + " product:" + product
                    + " usb_MDL:" + usbmdl);

            // Filtering uses product only; usbmdl is passed through unchecked.
            if ((listener != null) && isSearchModel(product)) {
                Map<String, String> printerMap = new HashMap<String, String>();

                printerMap.put(PRINTER_INFO_NAME, event.getInfo().getName());
                printerMap.put(PRINTER_INFO_PRODUCT, product);
                printerMap.put(PRINTER_INFO_USBMDL, usbmdl);
                printerMap.put(PRINTER_INFO_HOST, host);
                printerMap.put(PRINTER_INFO_PORT,
                        String.valueOf(event.getInfo().getPort()));
                printerMap.put(PRINTER_INFO_TYPE, event.getInfo().getType());
                printerMap.put(PRINTER_INFO_DOMAIN,
                        event.getInfo().getDomain());
                printerMap.put(PRINTER_INFO_SERIAL_NUMBER, "");
                printerMap.put(PRINTER_INFO_DEVICE_CLASS, "");
                printerMap.put(PRINTER_INFO_DEVICE_STATUS, "");

                synchronized (lockObject) {
                    listener.onFindPrinter(LWPrintDiscoverPrinter.this,
                            printerMap);
                }
            }
        }

        // Parses the length-prefixed key=value entries of a TXT record
        private String parseServiceInfo(byte[] serviceInfo, String key) {
            // Each entry is one length byte followed by that many characters. E.g. length 9 then
            // "product=A" gives key "product" and value "A", and the scan moves 10 bytes on. A
            // length that runs past the end makes substring throw, which the callers catch.
            String serviceInfoString = new String(serviceInfo);
            HashMap<String, String> keyValues = new HashMap();
            int i = 0;
            while (i < serviceInfo.length) {
                // Masking reads the length as 0 to 255, so lengths above 127 do not turn negative.
                int length = serviceInfo[i] & 0xFF;
                i += 1;
                String attrStr = serviceInfoString.substring(i, i + length);

                int pos = attrStr.indexOf("=");

                // Entries without '=' are skipped, and a later duplicate key overwrites an earlier
                // one; a key that is absent yields an empty string.
                if (pos != -1) {
                    String k = attrStr.substring(0, pos);
                    String v = attrStr.substring(pos + 1);
                    keyValues.put(k, v);
                }
                i += length;
            }

            if (keyValues.containsKey(key))
                return keyValues.get(key);
            return "";
        }
    };

    /**
     * Starts discovering printers.
     *
     * @param context {@link android.content.Context Context}
     */
    public void startDiscover(Context context) {
        LWPrintLogger.d(TAG, "startDiscover: starting...");

        // Both flags are cleared so a previous stop does not cancel this run; the Wi-Fi Direct
        // path relies on the context stored here.
        _context = context;
        mRestarting = false;
        mStopDiscover = false;

        // The Wi-Fi search starts with the Wi-Fi Direct step and the restart timer.
        startDiscoverWifi(true);

        if (_connectionType
                .contains(LWPrintDiscoverConnectionType.ConnectionTypeAll)
                || _connectionType
                .contains(LWPrintDiscoverConnectionType.ConnectionTypeBluetooth)) {
            // Bluetooth support is checked on the calling thread, so the task can read the result
            // after its pause.
            isBluetoothSupported = createAdapter();
            new DiscoverBluetoothTask().execute();
        }

        LWPrintLogger.d(TAG, "startDiscover: started");
    }

    /**
     * Stop the discover processing.
     * Be executed when not discover it.
     */
    public void stopDiscover() {
        LWPrintLogger.d(TAG, "stopDiscover is called - restarting=" + mRestarting);

        // Raised first so the timer and every restart stage stop starting new work.
        mStopDiscover = true;

        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        long t = System.currentTimeMillis();
        // Polls every 100 ms for up to RESTART_TIMEOUT (10 s) while a rebuild runs, so the
        // teardown below starts after it has finished. After the timeout it proceeds anyway.
        while (mRestarting && (System.currentTimeMillis() - t <= RESTART_TIMEOUT)) {
            try {
                Thread.sleep(100);
            } catch (Exception e) {
            }
        }

        LWPrintLogger.d(TAG, "stopDiscover: stopping...");

        // Dropped before teardown so late events are ignored; setCallback must be called again to
        // receive results from the next start.
        listener = null;

        // The Wi-Fi Direct helper is stopped and discarded, so the next start builds a new one.
        if (mWifiDirectManager != null) {
            mWifiDirectManager.stopDiscover();
            mWifiDirectManager = null;
        }

        try {
            // Any scan in progress is cancelled and the adapter is dropped; createAdapter fetches
            // it again on the next start.
            if (btAdapter != null) {
                if (btAdapter.isDiscovering()) {
                    btAdapter.cancelDiscovery();
                }
                btAdapter = null;
            }
        } catch (Exception e) {
        } finally {
            // Android throws when unregistering a receiver that was never registered, e.g. when
            // Bluetooth was off or not requested, so the exception is swallowed.
            try {
                _context.unregisterReceiver(receiver);
            } catch (Exception e) {
            }
        }

        // Close Network discover service
        new AsyncTask<Object, Object, Object>() {

            @Override
            protected Object doInBackground(Object... params) {
                // The NsdManager is closed off the calling thread, so stopDiscover returns before
                // it completes, as the final log shows.
                closeNsdManager();
                return null;
            }

            @Override
            protected void onPostExecute(Object result) {
                LWPrintLogger.d("LWPrintDiscoverPrinter", "stopDiscover: NsdManager closed");
            }
        }.execute();

        LWPrintLogger.d(TAG, "stopDiscover: stopped");
    }

    /**
     * Set Callback of LWPrintDiscoverPrinterCallback in order that be notified the availability of the printer
     *
     * @param callback {@link LWPrintDiscoverPrinterCallback}
     */
    public void setCallback(LWPrintDiscoverPrinterCallback callback) {
        // Replaces any earlier callback; it must be set again after stopDiscover, which clears it.
        listener = callback;
    }

    /**
     * In the notification event when a printer is discovered via Wi-Fi Direct.
     */
    protected void addPeersDevice(String printerName, String ipAddr,
                                  String MacAddress, String deviceType, int deviceStatus) {
        LWPrintLogger.d(
                TAG,
                "Wi-Fi Direct: add peers device - Device name=" + printerName
                        + ", IP address=" + ipAddr + ", MAC address="
                        + MacAddress + ", Device Type=" + deviceType
                        + ", Device Status=" + deviceStatus);

        // A MAC address already in the cache is ignored, so each Wi-Fi Direct printer is reported
        // once per run. An address enters the cache only after it passes the model check and has
        // been reported.
        if (!mListCache.contains(MacAddress)) {
            final Map<String, String> printerMap = makePrinterInfoFromWifiP2pDevice(printerName, ipAddr, MacAddress, deviceType, deviceStatus);

            // LWPrint's device information supplies the model. A null result drops the peer
            // without caching it, so a later report of the same peer is tried again.
            Map<String, String> devInfo = getDeviceInformation(printerMap);
            if (devInfo != null) {
                String model = devInfo.get(LWPrintDiscoverPrinter.PRINTER_INFO_USBMDL);
                String name = devInfo.get(LWPrintDiscoverPrinter.PRINTER_INFO_NAME);

                if ((listener != null) && isSearchModelForWifiDirect(model)) {

                    // The model reported by the device replaces the name-based guess in usbmdl.
                    if (!TextUtils.isEmpty(model)) {
                        printerMap.put(PRINTER_INFO_USBMDL, model);
                    }

                    synchronized (lockObject) {
                        LWPrintLogger.d(TAG, "Wi-Fi Direct: notify found printer - " + printerName + "/" + MacAddress);
                        listener.onFindPrinter(
                                LWPrintDiscoverPrinter.this, printerMap);
                        mListCache.add(MacAddress);
                    }
                }
            }
        }
    }

    /**
     * Notification processing when removing a printer.
     */
    protected void removePeersDevice(String deviceName, String ipAddr,
                                     String MacAddress, String deviceType, int deviceStatus) {
        LWPrintLogger.d(
                TAG,
                "Wi-Fi Direct: remove peers device - Device name=" + deviceName
                        + ", IP address=" + ipAddr + ", MAC address="
                        + MacAddress + ", Device Type=" + deviceType
                        + ", Device Status=" + deviceStatus);

        // Removal is reported only for MAC addresses previously reported as found. The same model
        // check must pass again before the entry leaves the cache.
        if (mListCache.contains(MacAddress)) {
            final Map<String, String> printerMap = makePrinterInfoFromWifiP2pDevice(deviceName, ipAddr, MacAddress, deviceType, deviceStatus);

            Map<String, String> devInfo = getDeviceInformation(printerMap);
            if (devInfo != null) {
                String model = devInfo.get(LWPrintDiscoverPrinter.PRINTER_INFO_USBMDL);
                String name = devInfo.get(LWPrintDiscoverPrinter.PRINTER_INFO_NAME);

                if ((listener != null) && isSearchModelForWifiDirect(model)) {

                    if (!TextUtils.isEmpty(model)) {
                        printerMap.put(PRINTER_INFO_USBMDL, model);
                    }

                    synchronized (lockObject) {
                        LWPrintLogger.d(TAG, "Wi-Fi Direct: notify remove printer - " + deviceName + "/" + MacAddress);
                        listener.onRemovePrinter(
                                LWPrintDiscoverPrinter.this, printerMap);
                        mListCache.remove(MacAddress);
                    }
                }
            }
        }
    }

    /**
     * Runs the task on the shared thread pool, so it proceeds alongside other tasks instead of
     * queuing on the default serial executor used by execute().
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private <T> void executeAsyncTask(AsyncTask<T, ?, ?> asyncTask) {
        asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Same as above, passing the given parameters on to doInBackground.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private <T> void executeAsyncTask(AsyncTask<T, ?, ?> asyncTask, T... params) {
        asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}
