/*
 * Polls the phone's cell environment about once a second, turns the serving cell of the chosen SIM
 * slot into an 18-entry list of display strings, and broadcasts the cell list and that string list
 * locally whenever they change. onCreate sets up system managers, a CellHub, local receivers, GPS
 * and telephony listeners and a wake lock. onStartJob, or the "android8UnderStart" action, then
 * selects the SIM and starts the loop. Each tick runs collectCellInfo, updateServingCell and
 * sendPhoneInfo in that order over shared fields. While a record id, a location and foreground
 * mode all exist and the service is not paused, each changed cell list is stored through CellHub.
 */
package id.mit.ineom.m.android.service;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.os.PowerManager;
import android.os.Process;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.media.app.NotificationCompat.MediaStyle;
import androidx.media.session.MediaButtonReceiver;

import id.mit.ineom.m.android.CellHub;
import id.mit.ineom.m.android.CellInfoFormatter;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.db.RealmPelvaRa;
import id.mit.ineom.m.android.db.RealmCellRecord;
import id.mit.ineom.android.obj.GpsLocationListener;
import id.mit.ineom.android.obj.TelephonyStateListener;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.ServiceUtils;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.callbacks3.CellRecordListCallbacks;

/**
 * Runs as a JobService and also handles start intents and local broadcasts. It passes itself to
 * CellHub as the CellRecordListCallbacks target, so record changes come back through
 * onCellRecordUpdated.
 */
public class PhonePropertiesService extends JobService implements CellRecordListCallbacks {
    /**
     * One string serves three roles: the action signalReceiver listens on, a start action handled
     * in onStartCommand that sets recordId, and the action of the Number_Update broadcast.
     */
    private final String EXTRA_SIGNAL_REPORT = "id.mit.ineom.m.android.service.DorviTra" ;
    /**
     * Set in onCreate before registerReceivers and checkSimAvailable use it. Every send and
     * register that uses this field needs onCreate to have run first.
     */
    LocalBroadcastManager localBroadcaster;

    /*
    * Reference objects
    * */
    private ConnectivityManager connectivityManager;
    private LocationManager locationManager;
    private NotificationManager notificationManager;
    private TelephonyManager telephonyManager;
    private SubscriptionManager subscriptionManager;

    /**
     * Latest list from getAllCellInfo. On Android Q and later, the requestCellInfoUpdate callback
     * may replace it after the tick that read it.
     */
    private List<CellInfo> cellInfoList;
    /**
     * The previous list that was broadcast. It starts empty, so the first non-empty result counts
     * as a change. Lists are compared by their toString text, not element by element.
     */
    private List<CellInfo> lastCellInfoList = new ArrayList<>();
    private Boolean defaultFalse = false;
    /**
     * Guards startPhoneCheck against posting the loop twice. The loop clears it when it sees
     * stopped.
     */
    private Boolean checkRunning = defaultFalse;
    /**
     * Read by phoneCheckThread on every tick. Once true, the loop stops reposting itself.
     * selectSimTelephony resets it to false.
     */
    private Boolean stopped = defaultFalse;
    /**
     * Blocks storing cells in collectCellInfo. It also decides whether showRecordingNotification
     * calls startForeground or only updates the notification.
     */
    private Boolean paused = defaultFalse;
    /**
     * Positional values, filled to 18 empty strings by initListeners: 0 network type, 1 dBm, 2
     * roaming, 3 SIM serial, 4 number, 5 ICCID, 6 carrier, 7 MCC, 8 MNC, 9 LAC, 10 and 11 halves
     * of the cell id, 12 PSC/PCI, 13 data state, 14 first provider, 15 latitude, 16 longitude, 17
     * registered flag.
     */
    private List<String> phoneInfoValues = new ArrayList<>();
    /**
     * Snapshot of the last broadcast phone info. It is always an ArrayList, which the Refresh_data
     * reply's cast relies on.
     */
    private List<String> lastPhoneInfo = new ArrayList<>();
    /**
     * Subset of the latest changed cell list whose entries report isRegistered, rebuilt by
     * updateRegisteredCells.
     */
    private List<CellInfo> registeredCells = new ArrayList<>();
    private JobParameters jobParameters;

    /**
     * Readiness of slots 0 and 1, recomputed by checkDualSim. On SDKs below LOLLIPOP_MR1 they keep
     * their last values.
     */
    private boolean sim1Ready = false;
    private boolean sim2Ready = false;
    /**
     * -1 means no slot selected. Written from start and job callbacks and read by cellUpdateThread
     * on an AsyncTask worker thread, hence volatile.
     */
    private volatile int simSlot = -1;
    /**
     * Copy of simSlot taken at the start of updateServingCell. getPscOrPci uses it as an index
     * into registeredCells.
     */
    private int servingSlot = -1;
    private boolean inForeground = false; // checker for foreground
    /*
     *Tracker Objects
     */
    private TelephonyStateListener phoneStateTracker = null;
    private GpsLocationListener locationTracker = null;
    private PowerManager.WakeLock wakeLock;


    /**
     * Creates and names records. Also receives the cell batches stored by collectCellInfo.
     */
    private CellHub recordManager;
    private Looper looper;
    private SleepHandler handler;
    /**
     * Result of checkSimAvailable: 0 only slot 0 ready, 1 only slot 1, 2 both, -1 neither. The
     * initial 3 holds only until onCreate runs the first check.
     */
    private int simStatus = 3;
    private volatile RealmList<RealmPelvaRa> logData;
    /**
     * -1 means no record. While it is -1, collectCellInfo stores nothing and
     * beginForegroundRecording asks CellHub for a new record instead of showing the notification.
     */
    private volatile int recordId = -1;
    /**
     * Ensures beginForegroundRecording asks CellHub for a new record at most once per service
     * instance.
     */
    private boolean recordCreated = false;
    /**
     * Null until the first fix. Stored cells always carry this location, so no cells are stored
     * before a fix.
     */
    private Location lastLocation;
    private String recordName = "";

    /**
     * Used both as the notification channel id and, parsed with Integer.valueOf, as the
     * notification id 2700, so each notify call replaces the same notification.
     */
    String notificationId = "2700";

    /*
     *    Runnables
     */
    private Handler mainHandler = new Handler();

    /**
     * Used only as a Runnable posted to mainHandler, never started as a thread. Each run reposts
     * itself 1000 ms later, giving roughly one tick per second.
     */
    private Thread phoneCheckThread = new Thread(){
        public void run(){
            try {

                Log.d("destroyCheck", "run: destroy: " + stopped.toString());

                // Not reposting ends the loop. Clearing checkRunning lets a later startPhoneCheck
                // post it again.
                if(stopped){
                    Log.d("PhoneService", "Attempting runnable stop");
                    checkRunning = Boolean.FALSE;
                } else {
                    // The heavy telephony work leaves the main thread. AsyncTask.execute uses the
                    // serial executor, so slow ticks queue instead of overlapping.
                    AsyncTask.execute(cellUpdateThread);
                    mainHandler.postDelayed(this, 1000);
                }
            }
            catch (Exception e){
                Log.d("ServicePhoneProperties", "PhoneCheck Runnable Async: " + e.toString());
            }
        }
    };

    /**
     * Also used only as a Runnable. Each step has its own try, so a failure in one step does not
     * skip the others. The order matters: updateServingCell reads the registeredCells that
     * collectCellInfo just rebuilt, and sendPhoneInfo broadcasts what updateServingCell wrote.
     */
    private Thread cellUpdateThread = new Thread(){
        public void run() {
            try{

                try {
                    collectCellInfo();
                }
                catch (Exception e){
                    Log.d("ServicePhoneProperties", "run: NeighborData_Error: " + e.toString());
                }

                try {
                    /*
                    * Update Serving Cell Information
                    */
                    updateServingCell();
                }
                catch (Exception e){
                    Log.d("ServicePhoneProperties", "run: ServingCellBasedInfo_Error: " + e.toString());
                }

                try{
                    /*
                    * Send Phone Information
                    *
                     */
                    sendPhoneInfo();
                }
                catch (Exception e){
                    Log.d("ServicePhoneProperties", "run: getPhoneInfo_Error: " + e.toString());
                }
            }
            catch (Exception e){
                /*Runnable Error Handling*/
                Log.d("PhoneService_Error", "Error Runnable: "+e.toString());
            }
        }
    };





    /*
    * Receivers
    * */
    private BroadcastReceiver commandReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Registered for the "MyInfo_Out" action. Intents without a Command extra are ignored.
            if(intent.hasExtra("Command")) {
                String action = intent.getStringExtra("Command");
                Log.d("ServicePhoneProperties","Received Command: " + intent.getStringExtra("Command"));
                switch(action) {
                    case "Sim_Update" :
                        checkSimAvailable();
                        break;
                    case "Refresh_data":
                        // Replies with the last broadcast snapshot rather than the live list, so a
                        // listener can catch up without waiting for a change.
                        Intent intentSend = new Intent(context,PhonePropertiesService.class);
                        intentSend.putStringArrayListExtra("MyInfo_PhoneInfo",(ArrayList<String>) lastPhoneInfo);
                        intentSend.setAction("id.mit.ineom.m.android.service.PhonePropertiesService");
                        localBroadcaster.sendBroadcast(intentSend);
                        break;
                    case "Foreground" :
                        beginForegroundRecording();
                        break;
                    case "Stop_Service" :
                        // Recording is torn down only if the service is currently foreground;
                        // stopSelf runs in either case.
                        if(ServiceUtils.isServiceForeground(context,"id.mit.ineom.m.android.service.PhonePropertiesService")){
                            stopRecording();
                        }
                        stopSelf();
                        Log.d("ServicePhoneProperties","Stopping ");
                        break;
                    case "request_recordID":
                        Log.d("ServicePhoneProperties", "onReceive: request_recordID");
                        // Answers with the current recordId, -1 if no record exists yet.
                        Intent intentRecord = new Intent(context, PhonePropertiesService.class);
                        intentRecord.putExtra("Command","request_recordID");
                        intentRecord.putExtra("request_recordID",recordId);
                        intentRecord.setAction("id.mit.ineom.m.android.service.PhonePropertiesService");
                        localBroadcaster.sendBroadcast(intentRecord);
                        break;
                }
            }
        }
    };

    private BroadcastReceiver signalReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Registered for EXTRA_SIGNAL_REPORT. Commands not listed, such as this service's own
            // Number_Update, fall through with no effect.
            if(intent.hasExtra("Command")) {
                Log.d("Command_PP","Received Command:" + intent.getStringExtra("Command"));

                switch(intent.getStringExtra("Command")){
                    case "Record_ID":
                        sendRecordId(recordId);
                        break;
                    case "Stop_Service":
                        stopRecording();
                        stopSelf();
                        break;
                    case "Pause_Service":
                        // A second Pause_Service while already paused only logs.
                        if(!paused) {
                            pauseRecording();
                            Log.d("ServicePhoneProperties", "Attempt to Pause: ");
                        }else {
                            Log.d("ServicePhoneProperties", "onPause: ");
                        }
                        break;
                }
            }
        }
    };


    /*
    * Private functions
    * */
    private void checkSimAvailable(){

        // Refreshes sim1Ready and sim2Ready before they are combined into one code.
        checkDualSim();

        int result = 0;
        // For example, slot 0 ready and slot 1 not gives 0; both ready gives 2; neither gives -1.
        if(sim1Ready && !sim2Ready){
            result = 0;
        } else if(sim2Ready && !sim1Ready){
            result = 1;
        } else if(sim1Ready && sim2Ready){
            result = 2;
        } else {
            result = -1;
        }

        simStatus = result;
        Log.d("ServicePhoneProperties", "checkSimAvailable: result: " + simStatus);

        Intent intent = new Intent(PhonePropertiesService.this, PhonePropertiesService.class);
        intent.putExtra("Command", "SimInfo");
        intent.putExtra("SimInfo", result);
        // The reply also carries the slot currently selected, -1 if none has been chosen.
        intent.putExtra("SimSelect", simSlot);
        intent.setAction("id.mit.ineom.m.android.service.PhonePropertiesService");

        localBroadcaster.sendBroadcast(intent);
    }


    /**
     * Maps the mobile network's connection state to a label. The final branch keeps the raw enum
     * name after "Unknown : " for any state not listed.
     */
    private String getNetworkStateName(){
        String status = "Unknown";
        NetworkInfo info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        if(info.getState().equals(NetworkInfo.State.CONNECTED)){
            status = "Connected";
        } else if(info.getState().equals(NetworkInfo.State.CONNECTING)){
            status = "Connecting";
        } else if(info.getState().equals(NetworkInfo.State.DISCONNECTED)){
            status = "Disconnected";
        } else if(info.getState().equals(NetworkInfo.State.DISCONNECTING)){
            status = "Disconnecting";
        } else if(info.getState().equals(NetworkInfo.State.SUSPENDED)){
            status = "Suspended";
        } else if(info.getState().equals(NetworkInfo.State.UNKNOWN)){
            status = "Unknown";
        } else {
            status = "Unknown : " +  info.getState().toString();
        }

        return status;
    }

    /**
     * On Android O and later a notification needs an existing channel. This creates it under
     * notificationId, the id both notification builders pass.
     */
    private void createNotificationChannel5(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            CharSequence name = "Foreground Service Channel";
            NotificationChannel channel = new NotificationChannel(this.notificationId, name, NotificationManager.IMPORTANCE_DEFAULT);

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }


    /**
     * Fills indices 0 to 13 from a GSM cell. For a non-zero slot below Android N, index 0 is the
     * fixed text "2G"; otherwise it is the tracker's name for getNetworkType.
     */
    private void updateGsmInfo(CellInfoGsm cellInfoGsm, int subId, SubscriptionInfo subscriptionInfo){
        /*
        * Network Type
        * */

        CellInfoFormatter tracker = new CellInfoFormatter(cellInfoGsm);
        if(subId != 0 && Build.VERSION.SDK_INT < Build.VERSION_CODES.N){
            phoneInfoValues.set(0, "2G");
        } else {
            phoneInfoValues.set(0, getNetworkTypeLabel());
        }

        phoneInfoValues.set(1,tracker.getSignalDbm() + " dBm");
        Log.d("Detail", "asu: " + tracker.getSignalAsu().toString());
        Log.d("Detail", "dbm: " + tracker.getSignalDbm().toString());
        Log.d("Detail", "Ber: " + tracker.getBer());


        // Network
        phoneInfoValues.set(2, getRoamingText(subscriptionInfo.getSubscriptionId()));

        /*
        * Attempt to get Device identifiers
        * */
        if(ContextCompat.checkSelfPermission(this,Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED){
            try {
                phoneInfoValues.set(3,telephonyManager.getSimSerialNumber());
            }
            catch (Exception e){
                phoneInfoValues.set(3,"####");
            }
        }

        // The GSM path takes the number from SubscriptionInfo, while the LTE and WCDMA paths use
        // getLine1Number. String.valueOf turns a null number into the text "null".
        phoneInfoValues.set(4,String.valueOf(subscriptionInfo.getNumber()));
        phoneInfoValues.set(5,String.valueOf(subscriptionInfo.getIccId()));
        // A null carrier name throws here. updateServingCell catches it, and indices 7 to 13 keep
        // their old values for that tick.
        phoneInfoValues.set(6,subscriptionInfo.getCarrierName().toString());

        //CellIdentity
        phoneInfoValues.set(7,String.valueOf(tracker.getMcc2()));
        phoneInfoValues.set(8,String.valueOf(tracker.getMnc2()));
        phoneInfoValues.set(9,String.valueOf(tracker.getLac2()));

        // The same parsed cell id is split in two. For 0x0012ABCD (1223629), index 10 gets 43981
        // from the low 16 bits and index 11 gets 18 from the high 16 bits. A non-numeric id throws
        // NumberFormatException.
        phoneInfoValues.set(10,getCid(Integer.parseInt(tracker.getCid2())));
        phoneInfoValues.set(11,getLac(Integer.parseInt(tracker.getCid2())));

        // Reads registeredCells at servingSlot, not the cell passed in.
        phoneInfoValues.set(12,String.valueOf(getPscOrPci()));

        phoneInfoValues.set(13, getNetworkStateName());



        Log.d("Service_Serving","\nGSM Cell Idenity" + ": mcc: " + tracker.getMcc2() + " " +
                "mnc: "+ tracker.getMnc2() + " " +
                "lac: " + tracker.getLac2() + " " +
                "cid: " + getCid(Integer.parseInt(tracker.getCid2())) + " " +
                "\nGsm Signal Idenity: " +
                "Asu: "   + tracker.getSignalAsu() + " " +
                "Dbm: "   + tracker.getSignalDbm() + " " +
                ""
        );
    }

    /**
     * Same layout as the GSM version. Index 0 falls back to "4G", and index 4 comes from the
     * subscription-bound TelephonyManager.
     */
    private void updateLteInfo(CellInfoLte cellInfoLte, int subId, SubscriptionInfo subscriptionInfo){

        CellInfoFormatter tracker = new CellInfoFormatter(cellInfoLte);
        if(subId != 0 && Build.VERSION.SDK_INT < Build.VERSION_CODES.N){
            phoneInfoValues.set(0,"4G");
        } else {
            phoneInfoValues.set(0, getNetworkTypeLabel());
        }

        phoneInfoValues.set(1,tracker.getSignalDbm() + " dBm");

        // Network
        phoneInfoValues.set(2, getRoamingText(subscriptionInfo.getSubscriptionId()));

        /*
         * Attempt to get Device identifiers
         * */
        if(ContextCompat.checkSelfPermission(this,Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED){
            try {
                phoneInfoValues.set(3,telephonyManager.getSimSerialNumber());
            }
            catch (Exception e){
                phoneInfoValues.set(3,"####");
            }
        }

        // A null or empty line number is shown as "####" so the slot never stays blank.
        if(telephonyManager.getLine1Number() != null){
            if(!telephonyManager.getLine1Number().isEmpty()){
                phoneInfoValues.set(4,telephonyManager.getLine1Number());
            } else {
                phoneInfoValues.set(4,"####");
            }
        } else {
            phoneInfoValues.set(4,"####");
        }

        phoneInfoValues.set(5,String.valueOf(subscriptionInfo.getIccId()));
        phoneInfoValues.set(6,subscriptionInfo.getCarrierName().toString());

        //CellIdentity
        phoneInfoValues.set(7,String.valueOf(tracker.getMcc2()));
        phoneInfoValues.set(8,String.valueOf(tracker.getMnc2()));
        phoneInfoValues.set(9,String.valueOf(tracker.getLac2()));

        phoneInfoValues.set(10,getCid(Integer.parseInt(tracker.getCid2())));
        phoneInfoValues.set(11,getLac(Integer.parseInt(tracker.getCid2())));


        phoneInfoValues.set(12,String.valueOf(getPscOrPci()));

        phoneInfoValues.set(13, getNetworkStateName());

        tracker.getMcc2();
        tracker.getMnc2();
        tracker.getLac2();
        tracker.getCid2();
        tracker.getSignalDbm();
        tracker.getTimingAdvance2();

    }

    /**
     * Same layout again, with "3G" as the index 0 fallback for a non-zero slot below Android N.
     */
    private void updateWcdmaInfo(CellInfoWcdma cellInfoWcdma, int subId, SubscriptionInfo subscriptionInfo){

        CellInfoFormatter tracker = new CellInfoFormatter(cellInfoWcdma);

        if(subId != 0 && Build.VERSION.SDK_INT < Build.VERSION_CODES.N){
            phoneInfoValues.set(0,"3G");
        } else {
            phoneInfoValues.set(0, getNetworkTypeLabel());
        }

        phoneInfoValues.set(1,tracker.getSignalDbm() + " dBm");

        // Network
        phoneInfoValues.set(2, getRoamingText(subscriptionInfo.getSubscriptionId()));

        /*
         * Attempt to get Device identifiers
         * */
        if(ContextCompat.checkSelfPermission(this,Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED){
            try {
                phoneInfoValues.set(3,telephonyManager.getSimSerialNumber());
            }
            catch (Exception e){
                phoneInfoValues.set(3,"####");
            }
        }

        // A null or empty line number becomes "####", as in the LTE path.
        if(telephonyManager.getLine1Number() != null){
            if(!telephonyManager.getLine1Number().isEmpty()){
                phoneInfoValues.set(4,telephonyManager.getLine1Number());
            } else {
                phoneInfoValues.set(4,"####");
            }
        } else {
            phoneInfoValues.set(4,"####");
        }

        phoneInfoValues.set(5,String.valueOf(subscriptionInfo.getIccId()));
        phoneInfoValues.set(6,subscriptionInfo.getCarrierName().toString());

        //CellIdentity
        phoneInfoValues.set(7,String.valueOf(tracker.getMcc2()));
        phoneInfoValues.set(8,String.valueOf(tracker.getMnc2()));
        phoneInfoValues.set(9,String.valueOf(tracker.getLac2()));

        phoneInfoValues.set(10,getCid(Integer.parseInt(tracker.getCid2())));
        phoneInfoValues.set(11,getLac(Integer.parseInt(tracker.getCid2())));

        phoneInfoValues.set(12,String.valueOf(getPscOrPci()));

        phoneInfoValues.set(13, getNetworkStateName());

        tracker.getMcc2();
        tracker.getMnc2();
        tracker.getLac2();
        tracker.getCid2();
        tracker.getSignalDbm();

    }
    /**
     * Without coarse location permission the tick does nothing here, and registeredCells keeps the
     * previous result.
     */
    private void collectCellInfo() {
        if(ContextCompat.checkSelfPermission(this,Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED){
            Log.d("Access_Coarse", "Not Granted");
            return;
        } else {
            Log.d("Access_Coarse", "Granted");
        }
        /*
        * Writing the collected cellInformation
        * */
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            // On Q and later the cached list is used for this tick, while a fresh scan is
            // requested. Its callback runs on the main executor and only replaces cellInfoList, so
            // the fresh result is compared on a later tick.
            cellInfoList = telephonyManager.getAllCellInfo();
            telephonyManager.requestCellInfoUpdate(getMainExecutor(), new TelephonyManager.CellInfoCallback() {
                @Override
                public void onCellInfo(List<CellInfo> list) {
                    cellInfoList = list;
                }
            });
        } else {
            cellInfoList = telephonyManager.getAllCellInfo();
        }


        // A null list from getAllCellInfo throws here, and cellUpdateThread's try catches it.
        // Identical text means no broadcast and no storage.
        if(!cellInfoList.toString().equals(lastCellInfoList.toString())){
            lastCellInfoList = cellInfoList;
            updateRegisteredCells(lastCellInfoList);
            // Storing needs all four conditions: foreground mode, not paused, a known location and
            // a record id other than -1.
            if(inForeground) {
                if(!paused){
                    if(lastLocation!=null){
                        if(recordId != -1){
                            recordManager.addCellInfos(recordId, lastCellInfoList, lastLocation);
                            // After each stored batch, listeners are told the record grew.
                            sendNumberUpdate();
                        }
                    }
                }
            }
            Intent intent = new Intent(PhonePropertiesService.this,PhonePropertiesService.class);
            intent.putExtra("Command", "MyInfo_Cell");
            // The whole cell list, registered or not, goes out under action "MyInfo_In".
            intent.putParcelableArrayListExtra("MyInfo_Cell",(ArrayList<? extends Parcelable>) lastCellInfoList);
            intent.setAction("MyInfo_In");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }

    /**
     * Broadcasts a copy of phoneInfoValues only when its text differs from the last one sent. The
     * copy means later writes by the loop or the location listener cannot change a list already
     * sent.
     */
    private void sendPhoneInfo() {
        ArrayList<String> myPhoneVars = new ArrayList<>();
        myPhoneVars.addAll(this.phoneInfoValues);

        Log.d("PhoneService", "myPhoneVars: " + phoneInfoValues.toString());

        if(!lastPhoneInfo.toString().equals(myPhoneVars.toString())){
            // Skips the very first send while nothing has been filled: lastPhoneInfo is empty and
            // index 0 is still "". Once index 0 has a value, the first differing list is sent.
            if(!(lastPhoneInfo.isEmpty() && phoneInfoValues.get(0).equals(""))){
                lastPhoneInfo = myPhoneVars;
                Intent intent = new Intent(PhonePropertiesService.this,PhonePropertiesService.class);
                intent.putExtra("Command", "MyInfo_PhoneInfo");
                intent.putStringArrayListExtra("MyInfo_PhoneInfo",myPhoneVars);
                intent.setAction("MyInfo_In");
                localBroadcaster.sendBroadcast(intent);
                Log.d("PhoneService", "Info Updated");
            }
        }

    }

    /**
     * Upper 16 bits of the packed id. For 0x0012ABCD the result is 18.
     */
    private String getLac(int i) {
        return String.valueOf((i >> 16) & 0x0ffff);
    }

    /**
     * Lower 16 bits of the packed id. For 0x0012ABCD the result is 43981.
     */
    private String getCid(int i) {
        String s = String.valueOf(i & 0x0ffff);

        return s;
    }

    /**
     * Rebuilt from scratch on each change, keeping the input order. The position of a registered
     * cell is what updateServingCell and getPscOrPci index by slot.
     */
    private void updateRegisteredCells(List<CellInfo> cellInfoList){
        registeredCells.clear();

        for(CellInfo ci:cellInfoList){
            if(ci.isRegistered()){
                registeredCells.add(ci);
            }
        }
    }

    /**
     * Runs on the background HandlerThread from onCreate. Each message blocks that thread for
     * about one second.
     */
    private class SleepHandler extends Handler {
        public SleepHandler(Looper looper) {
            super(looper);
        }
        public void handleMessage(Message message){
            Log.d("PhoneService", "Handler");
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the looper thread can still see the interruption
                // after the sleep is cut short.
                Thread.currentThread().interrupt();
            }
        }
    }

    private void startPhoneCheck(){
        // Without this guard a second call would post the Runnable again, and two self-reposting
        // chains would double the tick rate.
        if(!checkRunning){
            checkRunning = true;
            mainHandler.post(phoneCheckThread);
        }

    }

    private void initListeners(){
        // AutoPopulate myPhoneVars
        if(phoneInfoValues.size() < 1){
            for(int i =0;i < 18;i++){
                phoneInfoValues.add("");
            }
        }


        // The telephony callbacks are empty. The listener is still needed: getNetworkTypeLabel
        // uses its getNetworkTypeName, and onDestroy calls stopListening.
        if(phoneStateTracker == null){
            phoneStateTracker = new TelephonyStateListener(PhonePropertiesService.this,
                    (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE),
                    (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE)){
                String listenerTag = "TESTMYPhoneListener";

                @Override
                public void onCellInfo(String operatorTag, String simOperator, String NetworkType,
                                       int dBm, int asuLevel, int timingAdvance, int level) {

                }

                @Override
                public void onDataConnectionState(String string) {

                }

                @Override
                public void onDataActivityName(String string) {

                }

                @Override
                public void onCellInfos(List<CellInfo> cellInfo) {


                }

                @Override
                public void onServiceState(String networkOp, String networkType) {

                }

                @Override
                public void onCallState(int phoneState) {

                }

                @Override
                public void onSignalStrength(float gsmStrength) {

                }
            };
        }

        if(locationTracker == null) {
            locationTracker = new GpsLocationListener((LocationManager) getSystemService(LOCATION_SERVICE)) {
                @Override
                public void onLocationChanged(Location location) {
                    if (location != null) {
                        // On the first fix, an existing record id is resent. onCellRecordUpdated
                        // only sends the id once a location exists, so this covers a record that
                        // arrived before any fix.
                        if(lastLocation == null){
                            if(recordId != -1){
                                sendRecordId(recordId);
                            }
                        }

                        lastLocation = location;

                        Log.d("ServicePhoneProperties", "onLocationChanged: updated location");

                        // Coordinates go straight into indices 15 and 16 and reach listeners with
                        // the next sendPhoneInfo that sees a change.
                        phoneInfoValues.set(15,""+location.getLatitude());
                        phoneInfoValues.set(16,""+location.getLongitude());
                    }
                }
            };

            locationTracker.startUpdates(5f);

            // Until the first fix, index 15 shows a waiting or GPS-disabled message.
            if (locationTracker.isProviderEnabled()) {
                phoneInfoValues.set(15,getResources().getString(StringResourceIds.status_gps_waiting));
            } else {
                phoneInfoValues.set(15,getResources().getString(StringResourceIds.status_gps_disabled));
            }

            Log.d("Phone", "My Location initiated");

        }

    }

    /**
     * Resets stopped and, on Android N and later with READ_PHONE_STATE, rebinds telephonyManager
     * to the subscription in simSlot. Later calls such as getLine1Number and getNetworkType then
     * answer for that SIM.
     */
    private void selectSimTelephony() {
        stopped = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            // Whatever sim slot number sent, use the telephony manager specific to its subscription id
            if (simSlot != -1) {
                try {
                    Log.d("ServicePhoneProperties", "simSlot adjusted: " +
                            simSlot);
                    // An empty slot returns null here. The next line then throws and the catch
                    // logs it, so telephonyManager is left unchanged.
                    SubscriptionInfo subscriptionInfo = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(simSlot);
                    telephonyManager = telephonyManager.createForSubscriptionId(subscriptionInfo.getSubscriptionId());
                    Log.d("ServicePhoneProperties", "tm adjusted: "
                            + subscriptionInfo.getSubscriptionId());
                } catch (Exception e) {
                    Log.d("ServicePhoneProperties", "No Sim Detected");
                }
            }
            else {
                // With no slot selected, recording is torn down. stopRecording sets stopped back
                // to true, so the loop ends even though it was just reset.
                stopRecording();
            }
        }
    }
    /*
    * Helper Functions
    * */
    private String getRoamingText(int subId) {
        // The answer is shown with the yes/no strings also used for alert buttons.
        if(subscriptionManager.isNetworkRoaming(subId)) {
            return getString(StringResourceIds.alert_button_yes);
        } else {
            return getString(StringResourceIds.alert_button_no);
        }
    }

    private String getNetworkTypeLabel(){

        // phoneStateTracker must exist, which initListeners in onCreate ensures before any tick.
        int networkType = telephonyManager.getNetworkType();

        return phoneStateTracker.getNetworkTypeName(networkType);
    }

    /**
     * Returns -1 for a GSM cell. For WCDMA or LTE it parses mPsc or mPci from the cell identity's
     * toString, so text containing "mPci=123" yields 123. Any other type, or no match, yields 0. A
     * servingSlot outside registeredCells throws.
     */
    private int getPscOrPci() {
        // -1 = invalid because gsm has no psc/pci
        int result = 0;

        if(registeredCells.get(servingSlot) instanceof CellInfoGsm){
            result =  -1;
        }
        if(registeredCells.get(servingSlot) instanceof CellInfoWcdma){
            CellInfoWcdma cellInfoWcdma = (CellInfoWcdma) registeredCells.get(servingSlot);
            Pattern p = Pattern.compile("mPsc=(\\d+)");
            Matcher m = p.matcher(cellInfoWcdma.getCellIdentity().toString());
            if(m.find()) {
                result = Integer.valueOf(m.group(1));
            } else {
                Log.d("Parsing", "Empty");
            }
        }
        if(registeredCells.get(servingSlot) instanceof CellInfoLte){
            CellInfoLte cellInfoLte = (CellInfoLte) registeredCells.get(servingSlot);
            Pattern p = Pattern.compile("mPci=(\\d+)");
            Matcher m = p.matcher(cellInfoLte.getCellIdentity().toString());
            if(m.find()) {
                result = Integer.valueOf(m.group(1));
            } else {
                Log.d("Parsing", "Empty");
            }
        }

        return result;
    }

    /**
     * Tells local listeners which record is in use. It is called from the receiver, the location
     * listener and onCellRecordUpdated.
     */
    private void sendRecordId(int recordId){
        Intent intent = new Intent(PhonePropertiesService.this,PhonePropertiesService.class);
        intent.putExtra("Command", "Record_ID");
        intent.putExtra("Record_ID", recordId);
        intent.setAction("id.mit.ineom.m.android.service.PhonePropertiesService");
        localBroadcaster.sendBroadcast(intent);
    }


    /**
     * Takes the registered cell whose list position equals the selected SIM slot and fills
     * phoneInfoValues from it. An empty list returns early, leaving the previous values. A slot of
     * -1 or past the end throws, and cellUpdateThread catches it.
     */
    private void updateServingCell() {
        int selectedSim = simSlot;
        servingSlot = selectedSim;

        if(registeredCells.isEmpty()){
            return;
        }
        CellInfo ci = registeredCells.get(selectedSim) ;
        // Null for an empty slot. The update methods then throw on getSubscriptionId, and the
        // catch below absorbs it.
        SubscriptionInfo subscriptionInfo = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(selectedSim);

        Log.d("Service_Providers", "servingCellBasedInfos: " + locationManager.getAllProviders() );

        try {
            List<String> providers = DeviceUtils.getProviders(PhonePropertiesService.this);
            if(providers != null){
                if(providers.size() > 0){
                    // Only the first provider is shown. A null or empty result leaves index 14
                    // unchanged.
                    phoneInfoValues.set(14,providers.get(0));
                }
            }

            // Entries in registeredCells reported isRegistered when filtered, so this normally
            // writes "1".
            if(ci.isRegistered()){
                phoneInfoValues.set(17,"1");
            } else {
                phoneInfoValues.set(17,"0");
            }
        } catch (Exception e){
            Log.d("ServicePhoneProperties", "servingCellBasedInfos: Variable Errors");
        }

        // Extraction of info
        try {
            // Only one branch can match. Cell types other than GSM, WCDMA and LTE leave indices 0
            // to 13 unchanged.
            if(ci instanceof CellInfoGsm){
                updateGsmInfo((CellInfoGsm) ci, selectedSim,subscriptionInfo);
            }

            if(ci instanceof CellInfoWcdma){
                updateWcdmaInfo((CellInfoWcdma) ci, selectedSim,subscriptionInfo);
            }

            if(ci instanceof CellInfoLte){
                updateLteInfo((CellInfoLte) ci,selectedSim, subscriptionInfo);
            }
        }
        catch (Exception e){
            Log.d("ServicePhoneProperties", "servingCellBasedInfos: Extraction_Error: " + e.toString());
        }
    }

    /**
     * With a record id, the recording notification is shown, which also promotes the service to
     * foreground unless paused. Otherwise a new record is asked for once. onCellRecordUpdated,
     * when CellHub calls it, sets the id and shows the notification.
     */
    private void beginForegroundRecording() {
        inForeground = true;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            createNotificationChannel5();
        }
        if(recordId != -1){
            showRecordingNotification();
        }
        else{
            if(!recordCreated){
                recordManager.addNewRecord();
                recordCreated = true;
            }
            Log.d("ServicePhoneProperties", "CallFG: Adding new Record");
        }
        Log.d("FG_Test","Foreground_Started");
    }

    /**
     * Uses two filters because the receivers listen on different actions: "MyInfo_Out" for app
     * commands and EXTRA_SIGNAL_REPORT for recording commands.
     */
    void registerReceivers(){
        Log.d("ServicePhoneProperties", "initializeReceiver: ");
        IntentFilter filter = new IntentFilter();
        filter.addAction("MyInfo_Out");
        localBroadcaster.registerReceiver(commandReceiver, filter);

        filter = new IntentFilter();
        filter.addAction(EXTRA_SIGNAL_REPORT);
        localBroadcaster.registerReceiver(signalReceiver,filter);
    }

    /**
     * A partial wake lock with no timeout keeps the CPU running between ticks. It is held until
     * onDestroy or onStopJob releases it.
     */
    void acquireWakeLock(){
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                "MyApp::MyWakelockTag");
        wakeLock.acquire();
    }

    /**
     * While paused, the record action sends "Pause_Service", which toggles back to recording, and
     * the stop action sends "Close_Service". Both reach onStartCommand.
     */
    void showPausedNotification(){
        Intent notificationIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        PendingIntent pendingIntent =
                PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);


        Intent pauseIntent = new Intent(this, getClass());
        pauseIntent.setAction("Pause_Service");
        Intent closeIntent = new Intent(this, getClass());
        closeIntent.setAction("Close_Service");

        // Both PendingIntents use request code 0. Their intents differ by action, so they stay
        // separate entries.
        PendingIntent PendingIntentStop = PendingIntent.getService(this, 0, pauseIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent PendingIntentPause = PendingIntent.getService(this, 0, closeIntent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);





        String name = recordManager.getRecordName(recordId);



        BitmapFactory.decodeResource(getApplicationContext().getResources(),
                DrawableResources.ic_ineom_logo);

        Notification notification =
                new NotificationCompat.Builder(this, notificationId)
                        .setContentTitle(getString(StringResourceIds.paused))
                        .setContentText(name)
                        .setSmallIcon(DrawableResources.ic_ineom_logo)
                        .setContentIntent(pendingIntent)
                        .addAction(DrawableResources.ic_ineom_glyph_stop,getString(StringResourceIds.stop_label),PendingIntentPause)
                        .addAction(DrawableResources.ic_ineom_glyph_record,getString(StringResourceIds.record_label),PendingIntentStop)
                        .setStyle(new MediaStyle()
                                .setShowActionsInCompactView(0, 1)
                                .setShowCancelButton(true)
                                .setCancelButtonIntent(MediaButtonReceiver.buildMediaButtonPendingIntent(this, 1L)))
                        .build();
        // Only updates the existing notification under the same id; it does not call
        // startForeground.
        notificationManager.notify(Integer.valueOf(notificationId), notification);
    }

    void unregisterReceivers(){
        localBroadcaster.unregisterReceiver(commandReceiver);
        localBroadcaster.unregisterReceiver(signalReceiver);
    }

    /**
     * While recording, the stop action sends "Stop_Service" and the pause action sends
     * "Pause_Service" to onStartCommand.
     */
    void showRecordingNotification(){
        Intent notificationIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());

        PendingIntent pendingIntent =
                PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);

        Intent pauseIntent = new Intent(this, getClass());
        pauseIntent.setAction("Stop_Service");
        Intent closeIntent = new Intent(this, getClass());
        closeIntent.setAction("Pause_Service");

        PendingIntent PendingIntentStop = PendingIntent.getService(this, 0, pauseIntent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent PendingIntentPause = PendingIntent.getService(this, 0, closeIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        String name = recordManager.getRecordName(recordId);

        BitmapFactory.decodeResource(getApplicationContext().getResources(),
                DrawableResources.ic_ineom_logo);

        Notification notification =
                new NotificationCompat.Builder(this, notificationId)
                        .setContentTitle(getString(StringResourceIds.recording))
                        .setContentText(name)
                        .setSmallIcon(DrawableResources.ic_ineom_logo)
                        .setContentIntent(pendingIntent)
                        .addAction(DrawableResources.ic_ineom_glyph_stop,getString(StringResourceIds.stop_label),PendingIntentStop)
                        .addAction(DrawableResources.ic_ineom_glyph_pause,getString(StringResourceIds.pause_label),PendingIntentPause)
                        .setStyle(new MediaStyle()
                                .setShowActionsInCompactView(0, 1)
                                .setShowCancelButton(true)
                                .setCancelButtonIntent(MediaButtonReceiver.buildMediaButtonPendingIntent(this, 1L)))
                        .build();

        // togglePause calls this before clearing paused. On resume this branch is therefore
        // skipped, and only the notification is updated.
        if(!paused){
            startForeground(Integer.valueOf(notificationId), notification);
        }else {
            notificationManager.notify(Integer.valueOf(notificationId), notification);
        }

    }


    @Override
    public void onCreate() {
        Log.d("ServicePhoneProperties", "onCreate: Check_Life_Cycle");
        // Start up the thread running the service. Note that we create a
        // separate thread because the service normally runs in the process's
        // main thread, which we don't want to block.  We also make it
        // background priority so CPU-intensive work doesn't disrupt our UI.
        HandlerThread thread = new HandlerThread("ServiceStartArguments",
                Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        // Get the HandlerThread's Looper and use it for our Handler
        looper = thread.getLooper();
        // The handler is bound to the background HandlerThread's looper, so its sleeps never block
        // the main thread.
        handler = new SleepHandler(looper);

        // Managers must exist before checkSimAvailable and the listeners use them.
        // localBroadcaster must be set before checkSimAvailable broadcasts and registerReceivers
        // registers.
        telephonyManager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
        subscriptionManager = (SubscriptionManager) getSystemService( Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        connectivityManager = (ConnectivityManager) getSystemService( Context.CONNECTIVITY_SERVICE);
        locationManager = (LocationManager) getSystemService( Context.LOCATION_SERVICE);
        notificationManager = ContextCompat.getSystemService(this, NotificationManager.class);
        // Passes the service as its own callbacks, so CellHub's record updates return to
        // onCellRecordUpdated.
        recordManager = new CellHub(this, 0, this);
        Log.d("Service_Starting", "Phone Properties Starting: ");
        localBroadcaster = LocalBroadcastManager.getInstance(this);


        // Broadcasts the initial SIM availability before any slot has been chosen, so SimSelect is
        // -1 at this point.
        checkSimAvailable();
        registerReceivers();
        initListeners();
        acquireWakeLock();


        super.onCreate();
    }


    @Override
    public void onDestroy() {
        Log.d("ServicePhoneProperties", "onDestroy: Check_Life_Cycle");
        // Set first so the next loop tick stops reposting.
        stopped = true;

        unregisterReceivers();

        Log.d("PhoneService_Fg", "Service stopped");

        if(phoneStateTracker != null){
            phoneStateTracker.stopListening();
        }
        if(locationTracker != null){
            locationTracker.stopUpdates();
        }
        localBroadcaster.unregisterReceiver(commandReceiver);
        localBroadcaster.unregisterReceiver(signalReceiver);

        // Released only if still held, since onStopJob may already have released it.
        if(wakeLock != null && wakeLock.isHeld()){
            wakeLock.release();
        }
        // quitSafely lets messages already due on the background looper finish before the thread
        // ends.
        looper.quitSafely();

        this.stopSelf();
        super.onDestroy();




    }






    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Handles actions from the app, the legacy start path and the notification buttons. Each
        // case chooses its own restart policy.
        super.onStartCommand(intent, flags, startId);
        Log.d("ServicePhoneProperties", "onStartCommand: Check_Life_Cycle");
        // a sticky restart delivers a null intent
        String action = intent != null ? intent.getAction() : null;
        if(action != null){
            switch (action) {
                case "id.mit.ineom.m.android.service.MyInfo": {
                    // A Stop_Service extra takes priority over SimSelect in the same intent, and
                    // the service is not restarted.
                    if (intent.hasExtra("Stop_Service")) {
                        stopped = true;
                        stopRecording();
                        stopSelf();
                        Log.d("ServicePhoneProperties", "OnStart Command MyInfo Close Service");
                        return START_NOT_STICKY;
                    }

                    // Choosing a SIM here rebinds telephony but does not start the loop. The
                    // "android8UnderStart" branch below does both.
                    if (intent.hasExtra("SimSelect")) {
                        simSlot = intent.getIntExtra("SimSelect", 0);
                        selectSimTelephony();
                        return START_STICKY;
                    }
                    break;
                }
                case "android8UnderStart": {
                    Log.d("ServicePhoneProperties", "onStartCommand: alternate Android 8 under start");
                    // A missing SimSelect gives -1, which makes selectSimTelephony stop recording.
                    simSlot = intent.getIntExtra("SimSelect", -1);
                    selectSimTelephony();
                    startPhoneCheck();
                    break;
                }
                case EXTRA_SIGNAL_REPORT: {
                    // Only sets the id. Storage begins on the next changed cell list once the
                    // other conditions hold.
                    if (intent.hasExtra("Record")) {
                        recordId = intent.getIntExtra("Record", -1);
                        return START_STICKY;
                    }
                    break;
                }
                case "Pause_Service":
                    togglePause();
                    Log.d("ServicePhoneProperties", "Pausing from notification");
                    return START_STICKY;
                case "Stop_Service":
                    // Removes the notification before tearing down. Stop broadcasts Stop_Service,
                    // while Close below goes through pauseRecording and broadcasts Command_Stop.
                    notificationManager.cancel(Integer.valueOf(notificationId));
                    stopped = Boolean.TRUE;
                    stopRecording();
                    stopSelf();
                    Log.d("ServicePhoneProperties", "Stopping from notification");
                    return START_NOT_STICKY;
                case "Close_Service":
                    notificationManager.cancel(Integer.valueOf(notificationId));
                    stopped = Boolean.TRUE;
                    pauseRecording();
                    stopSelf();
                    Log.d("ServicePhoneProperties", "Closing notification");
                    return START_NOT_STICKY;
            }
        }
        // Unknown or missing actions keep the default sticky restart.
        return START_STICKY;
    }


    @Override
    public boolean onStartJob(final JobParameters jobParameters) {

        Log.d("ServicePhoneProperties", "onStartJob: Check_Life_Cycle");

        try {
            // A Record extra switches to foreground recording with that id; its absence resets
            // recordId to -1. An exception while reading the extras skips the rest of this block,
            // but selection and the loop below still start.
            BaseBundle bundle = jobParameters.getExtras();
            if(bundle.containsKey("SimSelect")){
                simSlot = bundle.getInt("SimSelect");
                Log.d("ServicePhoneProperties", "Sim_Init: Phone Properties Init Sim Sucees");

            } else {
                Log.d("ServicePhoneProperties", "Sim_Init: Phone Properties Init Sim Failed");
            }

            if(bundle.containsKey("Record")){
                recordId = bundle.getInt("Record");
                beginForegroundRecording();
                Log.d("ServicePhoneProperties", "Record_Init: Logs Record Init Sucess| record_id now is: " + recordId );

            } else {
                recordId = -1;
                Log.d("ServicePhoneProperties", "Record_Init: Logs Record Init Failed");
            }
        }
        catch (Exception e){
        }

        this.jobParameters = jobParameters;

        selectSimTelephony();
        startPhoneCheck();

        // Returning true keeps the job running after this method returns, until the system calls
        // onStopJob.
        return true; // meaning the job is running in background
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {


        Log.d("ServicePhoneProperties", "onStopJob: Check_Life_Cycle");
        // In foreground mode it returns true, so the job is rescheduled. Otherwise it releases the
        // wake lock and returns false, so no reschedule happens.
        if(inForeground){
            Intent intent = new Intent(this, PhonePropertiesService.class);
            return true;
        } else {
            wakeLock.release();
            return false;
        }

    }


    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Log.d("FG_Test","Task Removed by System");

        super.onTaskRemoved(rootIntent);
    }

    /**
     * Used by pauseRecording. It tells listeners the record with this id has stopped through a
     * Command_Stop broadcast, while Stop_Service is sent by broadcastStopService instead.
     */
    void sendCommandStop(){

        Log.d("JobStopped", "Stopping Job cia close");
        Intent intent = new Intent(PhonePropertiesService.this,PhonePropertiesService.class);
        intent.putExtra("Command", "Command_Stop");
        intent.putExtra("Command_Stop", recordId);
        intent.setAction("id.mit.ineom.m.android.service.PhonePropertiesService");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        Log.d("ServicePhoneProperties", "Stop Command : " + recordId);
    }

    @Override
    public void onCellRecordsChanged(ArrayList<RealmCellRecord> records) {

    }



    /**
     * Swaps the notification, then flips the flag, then broadcasts action "Pause_Service" with the
     * record id. Because the swap comes first, resuming reaches showRecordingNotification with
     * paused still true.
     */
    void togglePause(){
        if(paused){
            showRecordingNotification();
            paused = false;
        } else {
            showPausedNotification();
            paused = true;
        }
        Intent intent = new Intent(PhonePropertiesService.this,PhonePropertiesService.class);
        intent.setAction("Pause_Service");
        intent.putExtra("Pause_Service", recordId);
        localBroadcaster.sendBroadcast(intent);
        Log.d("ServicePhoneProperties", "Pause Command : " + recordId);
    }

    /**
     * Only forwards to the superclass.
     */
    @Override
    public ComponentName startForegroundService(Intent service) {

        return super.startForegroundService(service);
    }


    /**
     * Adopts the record CellHub reports, including its id, log list and name, and shows the
     * recording notification. The id is broadcast only once a location exists; otherwise the
     * location listener sends it on the first fix.
     */
    @Override
    public void onCellRecordUpdated(RealmCellRecord record) {


        recordId = record.getRecordID();
        logData = record.getLogData();
        recordName = record.getRecordName();

        if(lastLocation != null){
            sendRecordId(recordId);
        }
        Log.d("ServicePhoneProperties", "updateSingles: " + recordId);
        showRecordingNotification();
    }

    /**
     * Leaves foreground, stops the loop through stopped, clears notifications and broadcasts
     * Stop_Service. Unregistering both receivers means later local commands are no longer heard.
     */
    void stopRecording(){
        inForeground = false;
        stopped = true;
        stopForeground(true);
        cancelNotifications();
        broadcastStopService();
        localBroadcaster.unregisterReceiver(commandReceiver);
        localBroadcaster.unregisterReceiver(signalReceiver);
    }

    /**
     * Same teardown as stopRecording, but it broadcasts Command_Stop instead of Stop_Service.
     */
    void pauseRecording(){
        inForeground = false;
        stopped = true;
        stopForeground(true);
        cancelNotifications();
        sendCommandStop();
        localBroadcaster.unregisterReceiver(commandReceiver);
        localBroadcaster.unregisterReceiver(signalReceiver);
    }

    /**
     * cancelAll runs only on Android O and later. Below that, the stopForeground(true) call before
     * it removes the foreground notification.
     */
    private void cancelNotifications() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.cancelAll();
        }
    }

    /**
     * Sends the current recordId under Stop_Service so listeners know which record ended.
     */
    void broadcastStopService(){

        Log.d("JobStopped", "Stopping Job");
        Intent intent = new Intent(PhonePropertiesService.this,PhonePropertiesService.class);
        intent.putExtra("Command", "Stop_Service");
        intent.putExtra("Stop_Service", recordId);
        intent.setAction("id.mit.ineom.m.android.service.PhonePropertiesService");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        Log.d("ServicePhoneProperties", "Stop Command : " + recordId);
    }

    private void checkDualSim(){

        // On Android O and later, each of slots 0 and 1 is ready only when getSimState reports
        // SIM_STATE_READY.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            /*
            * for SDK >= O
            * */
            int sim1State = telephonyManager.getSimState(0);
            int sim2State = telephonyManager.getSimState(1);
            if(sim1State == TelephonyManager.SIM_STATE_READY){
                Log.d("Service DualSim", "Sim 1: Is Ready");
                sim1Ready = true;
            } else {
                Log.d("Service DualSim", "Sim 1: Is Unavailable");
                sim1Ready = false;
            }

            if(sim2State == TelephonyManager.SIM_STATE_READY){
                sim2Ready = true;
                Log.d("Service DualSim", "Sim 2: Is Ready");
            } else {
                sim2Ready = false;
                Log.d("Service DualSim", "Sim 2: Is Unavailable");
            }


        } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1){
            /*
            * for SDK from LOLLIPOP_MR1 below O
            * */

            SubscriptionManager sm = SubscriptionManager.from(getApplicationContext());

            // equals(null) is false for any non-null string, so a slot counts as ready when it has
            // an active subscription with a non-null number. A missing subscription or null number
            // throws and lands in the catch as not ready.
            SubscriptionInfo sim1 = sm.getActiveSubscriptionInfoForSimSlotIndex(0);
            try {
                if(!sim1.getNumber().equals(null)){
                    Log.d("Service DualSim", "Sim 1: is" +sim1.getNumber());
                    sim1Ready = true;
                } else {
                    sim1Ready = false;
                }
            } catch (Exception e){
                sim1Ready = false;
            }

            SubscriptionInfo sim2 = sm.getActiveSubscriptionInfoForSimSlotIndex(1);
            try {
                if(!sim2.getNumber().equals(null)){
                    Log.d("Service DualSim", "Sim 2: is" +sim2.getNumber());
                    sim2Ready = true;
                } else {
                    sim2Ready = false;
                }
            } catch (Exception e){
                sim2Ready = false;
            }



        }

        Log.d("Service DualSim", "Sim 1: " + sim1Ready + ", "
                + "Sim 2: " + sim2Ready);

        return;
    }

    /**
     * Broadcasts on EXTRA_SIGNAL_REPORT after each stored batch, carrying the record id under
     * Number_Update. Failures are only logged, so storing is not interrupted.
     */
    void sendNumberUpdate() {

        try {
            Intent intent = new Intent(PhonePropertiesService.this,PhonePropertiesService.class);
            intent.putExtra("Command", "Number_Update");
            intent.putExtra("Number_Update", recordId);
            intent.setAction(EXTRA_SIGNAL_REPORT);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
        catch (Exception e){
            Log.d("ServicePhoneProperties", "callToUpdateNumber: " + e.toString());
        }

    }


}
