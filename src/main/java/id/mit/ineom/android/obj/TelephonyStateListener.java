/*
 * Turns telephony callbacks into readable strings and numbers for abstract hooks that a subclass
 * implements. startListening checks permissions and registers for seven event kinds, and
 * stopListening unregisters. Cell-location updates are expanded into operator name, MCC and MNC,
 * subscriber data, and RNC, LAC, cell id and PSC, then reported together with the last cell-info
 * list. On MediaTek devices a helper supplies the operator and subscriber values. Each
 * signal-strength update also polls that helper's cell location and runs it through the same path.
 * The protected fields keep the latest values for subclasses to read.
 */
package id.mit.ineom.android.obj;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.util.HashMap;
import java.util.List;

import device.DeviceCheck;
import mediatek.MtkTelephony;

@SuppressLint("UseSparseArrays")
public abstract class TelephonyStateListener extends PhoneStateListener {
    /**
     * Used for permission checks, permission requests when it is an Activity, building the
     * MediaTek helper and error toasts.
     */
    private final Context context;
    /**
     * Set in onCellLocationChanged. Without the MediaTek helper on SDK Q and above, they keep
     * their earlier values.
     */
    protected String simSerialNumber, subscriberId;
    protected TelephonyManager telephonyManager = null;
    protected ConnectivityManager connectivityManager = null;
    protected GsmCellLocation gsmCellLocation;
    /**
     * Last decoded cell identity. rnc and cellId are the high and low 16 bits of the GSM CID, and
     * psc may come from pscCache.
     */
    protected int lac, cellId, psc, rnc;
    protected int networkType = -1;
    /**
     * cellInfos is replaced on each onCellInfoChanged and is null until the first one. It is
     * handed to onCellInfos only when a cell location is accepted.
     */
    protected List<CellInfo> cellInfos = null, lastCellInfos = null;
    protected String networkTypeName;

    /**
     * Bit mask of PhoneStateListener events, built by OR-ing flags in the constructor and passed
     * to TelephonyManager.listen.
     */
    int listenEvents = 0;

    boolean isMediatek = false;
    /**
     * Set by the first cell-location callback when the MediaTek helper exists, so only that first
     * callback is dropped.
     */
    boolean cellChangeSkipped = false;
    /**
     * Null when the device is not MediaTek or the helper's constructor threw. The standard
     * TelephonyManager calls are used then.
     */
    private MtkTelephony mtkHelper = null;

    /**
     * Maps TelephonyManager network-type codes to display names. Codes not listed are shown as
     * "CODE : " followed by the number.
     */
    private final HashMap<Integer, String> networkTypeNames = new HashMap<>();
    /**
     * Remembers the last reported PSC per cell, keyed by mcc-mnc-lac-cellId such as
     * "001-01-100-200". A later update for the same cell without a PSC can then reuse it.
     */
    private final HashMap<String, Integer> pscCache = new HashMap<>();

    public TelephonyStateListener(Context context, TelephonyManager telephonyMgr, ConnectivityManager connectivityMgr) {
        this.context = context;
        telephonyManager = telephonyMgr;
        connectivityManager = connectivityMgr;
        isMediatek = DeviceCheck.isMediatek();

        listenEvents |= LISTEN_CALL_STATE;
        listenEvents |= LISTEN_DATA_ACTIVITY;
        listenEvents |= LISTEN_DATA_CONNECTION_STATE;
        listenEvents |= LISTEN_CELL_INFO;
        listenEvents |= LISTEN_CELL_LOCATION;
        listenEvents |= LISTEN_SERVICE_STATE;
        listenEvents |= LISTEN_SIGNAL_STRENGTHS;

        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_1xRTT, "1xRTT");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_CDMA, "CDMA");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_EDGE, "EDGE");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_EHRPD, "EHRPD");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_EVDO_0, "EVDO Rev 0");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_EVDO_A, "EVDO Rev A");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_EVDO_B, "EVDO Rev B");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_GPRS, "GPRS");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_HSDPA, "HSDPA");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_HSPA, "HSPA");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_HSPAP, "HSPAP");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_HSUPA, "HSUPA");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_IDEN, "IDEN");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_LTE, "LTE");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_UMTS, "UMTS");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_IWLAN, "IWLAN");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_UNKNOWN, "UNKNOWN");

        if (isMediatek) { // Mediatek
            try {
                mtkHelper = new MtkTelephony(context);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Linear conversion of a GSM signal reading: 20 gives -73, 0 gives -113 and 31 gives -51.
     */
    protected float toSignalDbm(int signalStrength) {
        return (float) (2 * signalStrength - 113);
    }

    /**
     * Looks the code up in networkTypeNames, so a code missing from the map, such as 42, yields
     * "CODE : 42".
     */
    public String getNetworkTypeName(int networkType) {
        String networkTypeName = networkTypeNames.get(networkType);
        if (networkTypeName == null) {
            networkTypeName = "CODE : " + networkType;
        }
        return networkTypeName;
    }

    /**
     * Without READ_PHONE_STATE it asks for it, only when the context is an Activity, and returns
     * without registering, so it must be called again after the grant. A missing coarse-location
     * permission is also requested, but registration goes ahead.
     */
    public void startListening() {
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            if (context instanceof Activity) {
                androidx.core.app.ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_PHONE_STATE}, 7);
            }
            return;
        }
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (context instanceof Activity) {
                androidx.core.app.ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 10);
            }
        }
        telephonyManager.listen(this, listenEvents);
    }

    public void stopListening() {
        // LISTEN_NONE removes every event this listener was registered for.
        telephonyManager.listen(this, LISTEN_NONE);
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        onCallState(state);
    }

    @Override
    public void onCellInfoChanged(List<CellInfo> cellInfo) {
        super.onCellInfoChanged(cellInfo);
        // The list is only stored here; it is reported later, on the next accepted cell location.
        cellInfos = cellInfo;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onCellLocationChanged(CellLocation location) {
        String mcc = "", mnc = "";
        if (location == null) return;

        // With the MediaTek helper the first callback is skipped
        if (mtkHelper != null && !cellChangeSkipped) {
            cellChangeSkipped = true;
            return;
        }

        // These start from TelephonyManager. Each helper call below overrides one value on its
        // own, and if a call throws, the earlier value stays and a toast is shown.
        String serviceProvider = telephonyManager.getNetworkOperatorName();
        String networkOperator = telephonyManager.getNetworkOperator();
        if (mtkHelper != null) {
            try {
                serviceProvider = mtkHelper.getNetworkOperatorName(0);
                Log.d("Listener", "getNetworkOperatorName: " + serviceProvider);

            } catch (Exception ex) {
                Toast.makeText(context, "MEDIATEK GET OPERATOR NAME", Toast.LENGTH_SHORT).show();
            }
            try {
                networkOperator = mtkHelper.getNetworkOperator(0);
                Log.d("Listener", "getNetworkOperator: " + networkOperator);

            } catch (Exception ex) {
                Toast.makeText(context, "MEDIATEK GET NETWORK OPERATOR", Toast.LENGTH_SHORT).show();
            }
            try {
                subscriberId = mtkHelper.getSubscriberId(0);
                Log.d("Listener", "getSubscriberId: " + subscriberId);
            } catch (Exception ex) {
                Toast.makeText(context, "MEDIATEK GET SUBSCRIBER ID", Toast.LENGTH_SHORT).show();
            }
            try {
                simSerialNumber = mtkHelper.getSimSerialNumber(0);
            } catch (Exception ex) {
                Toast.makeText(context, "MEDIATEK GET SIM SERIAL NUMBER", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Below Android Q both values come from TelephonyManager. From Q on they are left as
            // they were.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                subscriberId = telephonyManager.getSubscriberId();
                simSerialNumber = telephonyManager.getSimSerialNumber();
            }
        }
        // "00101" splits into mcc "001" and mnc "01". An operator of three characters or fewer
        // leaves both empty, so the cache key starts with "--".
        if (!TextUtils.isEmpty(networkOperator) && networkOperator.length() > 3) {
            mcc = networkOperator.substring(0, 3);
            mnc = networkOperator.substring(3);
        }

        // Non-GSM locations stop here, after the operator and subscriber fields have been
        // refreshed.
        if (!(location instanceof GsmCellLocation)) return;
        gsmCellLocation = (GsmCellLocation) location;
        lac = gsmCellLocation.getLac();
        int cellId_rnc = gsmCellLocation.getCid();
        // A CID of 327980 (5 × 65536 + 300) gives rnc 5 and cellId 300.
        rnc = (cellId_rnc >> 16) & 0xFFFF;
        cellId = cellId_rnc & 0xFFFF;
        psc = gsmCellLocation.getPsc();
        String cellKey = mcc + "-" + mnc + "-" + lac + "-" + cellId;
        // A PSC of -1 means none was reported, so the cached one is used when present. Any
        // reported PSC updates the cache for this cell.
        if (psc == -1 && pscCache.get(cellKey) != null) {
            psc = pscCache.get(cellKey);
        } else if (psc != -1) {
            pscCache.put(cellKey, psc);
        }
        // Reports only when the LAC is positive and the cell id is neither -1 nor 65535.
        // onCellInfos then receives the stored list, which may be null.
        if (lac > 0 && cellId != -1 && cellId != 65535) {
            onCellInfo(serviceProvider, mcc, mnc, rnc, lac, cellId, psc);
            onCellInfos(cellInfos);
        }
    }

    @Override
    public void onDataActivity(int direction) {
        // Maps the activity code to a label. DATA_ACTIVITY_NONE becomes "IDLE", and any other code
        // becomes an empty string.
        String activityName = direction == TelephonyManager.DATA_ACTIVITY_DORMANT ? "DORMANT"
                : direction == TelephonyManager.DATA_ACTIVITY_IN ? "IN"
                : direction == TelephonyManager.DATA_ACTIVITY_INOUT ? "INOUT"
                : direction == TelephonyManager.DATA_ACTIVITY_NONE ? "IDLE"
                : direction == TelephonyManager.DATA_ACTIVITY_OUT ? "OUT"
                : "";

        onDataActivityName(activityName);
    }

    @Override
    public void onDataConnectionStateChanged(int state) {
        Log.d("Listener", "DataConnection Changed");
        String dataConState = "";
        // The state argument is not used. The label comes from ConnectivityManager's network info
        // for type 0, and states not listed become "Unknown : " followed by the state.
        NetworkInfo info = connectivityManager.getNetworkInfo(0);
        NetworkInfo.State _state = info.getState();
        dataConState = _state.equals(NetworkInfo.State.CONNECTED) ? "Connected" :
                _state.equals(NetworkInfo.State.CONNECTING) ? "Connecting" :
                        _state.equals(NetworkInfo.State.DISCONNECTED) ? "Disconnected" :
                                _state.equals(NetworkInfo.State.DISCONNECTING) ? "Disconnecting" :
                                        _state.equals(NetworkInfo.State.SUSPENDED) ? "Suspended" :
                                                _state.equals(NetworkInfo.State.UNKNOWN) ? "Unknown" : "Unknown : " + _state;
        onDataConnectionState(dataConState);
    }

    @Override
    public void onServiceStateChanged(ServiceState serviceState) {
        super.onServiceStateChanged(serviceState);
        int state = serviceState.getState();

        // Maps the service state to a label, with an empty string for any state not listed.
        String serviceState_ = state == ServiceState.STATE_EMERGENCY_ONLY ? "Emergency Only" :
                state == ServiceState.STATE_IN_SERVICE ? "In Service" :
                        state == ServiceState.STATE_OUT_OF_SERVICE ? "Out of Service" :
                                state == ServiceState.STATE_POWER_OFF ? "Radio Turned Off" : "";

        // The network type is read fresh on each service-state change. It is named with the same
        // lookup as getNetworkTypeName and stored in the networkTypeName field.
        int networkType = telephonyManager.getNetworkType();
        Log.d("Net Type", "Net Type: " + networkType);
        this.networkTypeName = networkTypeNames.get(networkType);
        if (networkTypeName == null) {
            networkTypeName = "CODE : " + networkType;
        }
        onServiceState(serviceState_, networkTypeName);
    }

    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength){
        super.onSignalStrengthsChanged(signalStrength);
        int gsmSignalStrength = signalStrength.getGsmSignalStrength();
        // 99 means unknown (common on LTE), so no value is reported for it.
        if (gsmSignalStrength != 99) onSignalStrength(toSignalDbm(gsmSignalStrength));

        // Each signal update polls the helper's SIM-0 cell location and runs it through
        // onCellLocationChanged, so cell info is reported as often as signal updates arrive. A
        // helper error shows a toast.
        if (mtkHelper != null) {
            try {
                CellLocation cellLocation = mtkHelper.getCellLocation(0);
                onCellLocationChanged(cellLocation);
            } catch (Exception ex) {
                Toast.makeText(context, "MEDIATEK GET CELL LOCATION", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public abstract void onCallState(int state);
    public abstract void onDataConnectionState(String state);
    /**
     * rnc and cellId are the split halves of the CID. psc is -1 when neither the network nor
     * pscCache supplied one.
     */
    public abstract void onCellInfo(String ispName, String mcc, String mnc, int rnc, int lac, int cellId, int psc);
    public abstract void onCellInfos(List<CellInfo> cellInfos);
    public abstract void onServiceState(String serviceState_, String networkTypeName);
    public abstract void onSignalStrength(float signaldbm);
    public abstract void onDataActivityName(String activityName);
}
