/*
 * Shows radio, SIM, location and device details for the phone's current serving cell, filled from
 * broadcasts that PhonePropertiesService sends over a LocalBroadcastManager. onStart either
 * schedules the service as a JobScheduler job or asks a running instance to refresh, and a
 * progress dialog stays up until dismissProgressIfReady sees both a SimInfo and a MyInfo_PhoneInfo
 * broadcast. Each phone-info list fills the table and builds an MCC-MNC-LAC-CI key, which
 * fetchMyInfo sends to get_my_info.json to get the cell's name, band and covering-cell data,
 * cached per key. Taps toggle highlights kept in highlightedViews; while any exist, incoming data
 * is stored but not shown, and the copy action offers highlighted or full text. ConfirmationDialog
 * answers return through onIntentReceived and onIntentCancelled, routed by pendingAction.
 */
package id.mit.ineom.m.android;

import android.Manifest;
import android.app.ProgressDialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import app.base2.BaseActivity;
import app.bottomsheet.ConfirmationDialog;
import app.callbacks3.OnIntentListener;
import app.pelvara.ui.NeighborFragment;

import api.json.ApiClient;
import api.json.ResponseParser;
import crypto.Md5Hasher;

import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.service.PhonePropertiesService;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.FragmentTransactions;
import id.mit.ineom.mobile.android.util.ServiceUtils;
import id.mit.ineom.mobile.android.util.StorageDirs;
import id.mit.ineom.mobile.android.util.UiUtils;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import app.res.ColorRes;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyInfo extends BaseActivity implements View.OnClickListener,
        View.OnLongClickListener,
        View.OnTouchListener,
        OnIntentListener,
        OnMapReadyCallback {

    /**
     * The clickMe5 layout used to switch SIMs; hidden when a SimInfo broadcast arrives and on
     * Lollipop or older in onStart.
     */
    LinearLayout simRow;
    LinearLayout opLayout;
    TextView opText;
    TextView mccText;
    TextView mncText;
    TextView lacText;
    TextView ciText;
    TextView netTypeText;
    TextView rslText;
    TextView bandText;
    TextView bsicText;
    TextView bcchnoText;
    TextView rncidText;
    TextView pscText;
    TextView uluarfcnText;
    TextView dluarfcnText;
    TextView cnameText;
    TextView neighborsText;
    TextView roamingText;
    TextView dataStateText;
    TextView apnText;
    TextView simSnText;
    TextView msisdnText;
    TextView imsiText;
    TextView locationText;
    TextView coveredByText;
    TextView imeiText;
    TextView phoneModelText;
    TextView osVersionText;
    TextView ulUarfcnLabel;
    TextView dlUarfcnLabel;

    TextView rslLabel;
    TextView pscLabel;
    TextView androidIdText;
    TableRow pscPciRow;
    TableRow ulUarfcnRow;
    TableRow dlUarfcnRow;
    TableRow rncidRow;
    /**
     * Created in onCreate, then replaced in onStart by a shown dialog; the receivers, the watchdog
     * timer and onStop all read whichever instance is current.
     */
    private ProgressDialog progressDialog12;
    MenuItem removeHighlightItem;
    /**
     * Decides what the confirmation dialog's buttons do: 1 is the copy choice, 2 the no-SIM
     * notice, 3 the conclude-recording prompt, -1 nothing pending.
     */
    private int pendingAction = -1;
    /**
     * Latest map snapshot, null until the first one is ready; overlayBitmaps draws nothing over
     * the screen capture while it is null.
     */
    private Bitmap mapBitmap;
    NeighborFragment neighborFragment;
    /**
     * Server answers keyed by cellKey for the life of the activity, so returning to a cell already
     * seen costs no request.
     */
    private final HashMap<String, JSONObject> infoCache = new HashMap<String, JSONObject>();
    /**
     * Together with phoneInfoReceived, checked by dismissProgressIfReady; the shown code sets both
     * only to true, so once both broadcasts have come in, only recordPending can hold the dialog
     * open.
     */
    boolean infoReceived = false;
    boolean phoneInfoReceived = false;
    /**
     * Filled in onCreate with each label from fieldLabels paired to the text view at the same
     * index.
     */
    private final HashMap<String, TextView> textViewsByLabel = new HashMap<String, TextView>();
    private String[] fieldLabels;
    androidx.localbroadcastmanager.content.LocalBroadcastManager broadcastManager;
    /**
     * Selected SIM, 0 or 1; sent as the SimSelect extra to the job and to DorviTra, and shown as
     * "Sim 1" or "Sim 2" by updateSimId.
     */
    private int simSelect = 0;
    private LinearLayout customSnackBar;
    /**
     * True from toggleSim until a SimInfo broadcast reports a SimSelect equal to simSelect; while
     * true, refresh taps and further SIM switches are ignored.
     */
    private boolean simChanging = false;
    private ConfirmationDialog actionDialog;
    /**
     * Key of the cell now shown, e.g. "510-10-2001-3301" built from MCC, MNC, LAC and CI in
     * updatePhoneInfo.
     */
    protected String cellKey = null;
    /**
     * Key the running or last request was made for; compared with cellKey to drop stale answers
     * and to trigger a follow-up request.
     */
    protected String lastCellKey = null;
    protected boolean requestPending = false;
    private Toolbar toolbar;
    /**
     * Last SimInfo value from the service; only 0, 1 and -1 have effects in commandReceiver.
     */
    private int type = 3;
    private final int tableParentCount = 5;

    /**
     * Rows and layouts the user highlighted; the copy text is built by walking the layouts in
     * screen order, so the order of this list does not affect the output.
     */
    private final List <View> highlightedViews = new ArrayList <View>();
    /**
     * True while highlightedViews has entries; it and the neighbor fragment's own highlight state
     * pause table updates in phoneInfoReceiver.
     */
    private boolean highlightActive = false;


    private Menu optionsMenu;
    private FusedLocationProviderClient locationClient;
    private GoogleMap map;
    private Location lastLocation;
    /**
     * Last neighbor list and phone-info list received, kept so resetHighlightAndRefresh can show
     * them once highlighting ends.
     */
    private List <CellInfo> cells;
    private List <String> phoneInfo;
    private ScrollView rootScroll;

    private TableLayout infoTable;

    private AppBarLayout appBarLayout;



    private final String notAvailable = "N/A";

    /**
     * Handles control messages from PhonePropertiesService on its class-name action: service
     * stopped, SIM info, the ID of a new record, and the current record to conclude.
     */
    private final BroadcastReceiver commandReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("MyInfo", "onReceive: PhonePropertiesReceiver:" + intent.toString());
            if (intent.hasExtra("Command")) {
                switch (intent.getStringExtra("Command")) {
                    case "Command_Stop":
                    case "Stop_Service":
                        // A stop puts the record glyph back, and the service is rescheduled at
                        // once on the current SIM, so the screen keeps getting data after a
                        // recording ends.
                        updateRecordIcon( true);

                        Log.d("MyInfo", "onReceive: Stopped/Paussed. Now Restarting");
                        scheduleService(getContext(), simSelect);
                        if (!progressDialog12.isShowing()) {
                            progressDialog12.show();
                        }

                        break;

                    case "SimInfo":
                        if (intent.hasExtra("SimInfo")) {
                            // Defaults to 0 when the extra is missing, which selects SIM 1.
                            type = intent.getIntExtra("SimInfo", 0);
                            Log.d("MyInfo", "onReceive: simType:" + type);
                            // 0 and 1 set the SIM label; other values except -1 leave simSelect as
                            // it was. -1 goes to the no-SIM dialog in the else branch.
                            if (type != -1) {
                                switch (type) {
                                    case 1:
                                        simSelect = 1;
                                        updateSimId();
                                        simRow.setVisibility(View.GONE);
                                        break;
                                    case 0:
                                        simSelect = 0;
                                        updateSimId();
                                        simRow.setVisibility(View.GONE);
                                        break;
                                    case -1:
                                        simRow.setVisibility(View.GONE);
                                        break;
                                }
                               
                                // Ends a pending SIM switch: e.g. after toggleSim set simSelect to
                                // 1, a broadcast carrying SimSelect 1 clears simChanging and
                                // re-enables refresh and switching.
                                if (intent.hasExtra("SimSelect")) {
                                    int simSelect2 = intent.getIntExtra("SimSelect", 0);
                                    Log.d("MyInfo", "onReceive: " + simSelect2);
                                    if (simSelect == simSelect2) {
                                       
                                        updateSimId();
                                        simChanging = false;
                                    }
                                }

                            } else {
                                // With pendingAction 2 either button dismisses the dialog and
                                // leaves the screen through onBackPressed.
                                pendingAction = 2;
                                actionDialog.setTitle(getString(StringResourceIds.no_sim_available_tittle));
                                actionDialog.setWarning(getString(StringResourceIds.no_sim_available));
                                actionDialog.setNoButtonVisible(false);
                                actionDialog.setYesButtonText(getString(StringResourceIds.alert_button_ok));
                                actionDialog.show();
                            }

                        }
                        // Set even when the SimInfo extra is absent, so the progress dialog is not
                        // held by a malformed message.
                        infoReceived = true;
                        dismissProgressIfReady();
                        break;
                    case "Record_ID":
                        // The record ID is used only after this screen asked to start recording.
                        // Clearing the flag first means DorviTra opens once even if the
                        // broadcast repeats.
                        if (recordPending) {
                            recordPending = false;
                            // -1 is passed on to DorviTra when the extra is missing.
                            int recordID = intent.getIntExtra("Record_ID", -1);
                            Log.d("MyInfo", "onReceive: start service with ID: " + recordID);
                            Intent addRecordIntent = new Intent(getContext(), DorviTra.class);
                            addRecordIntent.putExtra("MyInfo", "AddRecord");
                            addRecordIntent.putExtra("SimSelect", simSelect);
                            addRecordIntent.putExtra("Record_ID", recordID);
                            UiUtils.startActivityIfNotNull(getActivity(), addRecordIntent);
                        }
                        break;
                    // Sent by the service in answer to the record menu item while recording; asks
                    // the user to conclude the named record, and OK (pendingAction 3) stops the
                    // service.
                    case "request_recordID":
                        Log.d("MyInfo", "onReceive: request stop");
                        int recordID = intent.getIntExtra("request_recordID", -1);
                        pendingAction = 3;
                        // Looks up the record's name by ID for the dialog text.
                        CellRecordManager recDao = new CellRecordManager(getContext(), null);
                        String recordName = recDao.getRecordNameOrDefault(recordID);
                        actionDialog.setTitle(getString(StringResourceIds.conclude_tittle));
                        actionDialog.setWarning(getString(StringResourceIds.record) + ": \n"
                                + recordName + "\n"
                                + getString(StringResourceIds.conclude_text) + "\n"
                                + getString(StringResourceIds.conclude_warning));
                        actionDialog.setYesButtonText(getString(StringResourceIds.alert_button_ok));
                        actionDialog.show();

                        break;
                }

            }


        }
    };

    /**
     * Receives data on the MyInfo_In action: the phone-info string list and the neighbor cell
     * list.
     */
    private final BroadcastReceiver phoneInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("Command")) {
                Log.d("MyInfo", "onReceive: PhonePropertiesReciever:" + intent);
                switch (intent.getStringExtra("Command")) {
                    case "MyInfo_PhoneInfo":
                        // Index layout of this list is what updatePhoneInfo reads, entries 0 to
                        // 16.
                        phoneInfo = intent.getStringArrayListExtra("MyInfo_PhoneInfo");
                        Log.d("MyInfo", "onReceive info: " + phoneInfo.toString());
                        // While anything is highlighted the list is stored but not shown, so
                        // highlighted values do not change under the user before they copy them;
                        // resetHighlightAndRefresh shows the stored list later.
                        if(!highlightActive&&!neighborFragment.isAnyHighlighted()){
                        updatePhoneInfo(phoneInfo);}
                        phoneInfoReceived = true;
                        // The dialog closes here only if the SimInfo broadcast has also arrived
                        // and no recording start is pending.
                        dismissProgressIfReady();
                        break;
                    case "MyInfo_Cell":
                        Log.d("MyInfo", "onReceive Neighbor: " + intent);
                        cells = intent.getParcelableArrayListExtra("MyInfo_Cell");
                        Log.d("MyInfo", "Neighbor: " + cells.toString());
                        // Same pause as for phone info; the neighbor text row is refreshed from
                        // the fragment after it takes the new cells.
                        if(!highlightActive&&!neighborFragment.isAnyHighlighted()) {
                            neighborFragment.addCellInfos(cells);
                            neighborsText.setText(neighborFragment.getDataNeighborText());
                        }
                        break;
                }
            }
        }

    };


  
    
    public MyInfo() {
        
    }

    /**
     * Draws a view into a bitmap sized to its first child, so for a ScrollView the whole scrolled
     * content is captured, not just the visible part. A hidden view is swapped for a visible
     * sibling; the view used must be a ViewGroup with at least one child.
     */
    private static Bitmap captureView(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            view = visibleSibling(view);
        }

        ViewGroup contentView = (ViewGroup) view;

        Bitmap bitmap = Bitmap.createBitmap(contentView.getChildAt(0).getWidth(),
                contentView.getChildAt(0).getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The view's background, or plain white without one, is painted first so transparent areas
        // do not come out black in the PNG.
        Drawable drawable = view.getBackground();
        if (drawable != null) {
            drawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }

        view.draw(canvas);

        return bitmap;
    }

    /**
     * Text of the highlighted rows of one table, in row order, each as "label: value" on its own
     * line.
     */
    private String highlightedRowsText(TableLayout layout) {
        int rowCount = layout.getChildCount();
        String text = "";
        for (int i = 0; i < rowCount; i++) {
            if (highlightedViews.contains(layout.getChildAt(i))) {
                text += formatRow((TableRow) layout.getChildAt(i));
                text += "\n";
            }
        }
        return text;
    }

    // Rows of both tables are interleaved, starting with the second table.
    private String alternatingHighlightedText(TableLayout oddLayout, TableLayout evenLayout) {
        // E.g. two tables of 3 rows: i runs 0 to 5 and reads even row 0, odd row 0, even row 1,
        // odd row 1 and so on. Past the shorter table getChildAt returns null, which
        // highlightedViews does not hold, so that slot is skipped.
        int count = oddLayout.getChildCount() + evenLayout.getChildCount();
        String text = "";
        for (int i = 0; i < count; i++) {
            if (i % 2 == 0) {
                if (highlightedViews.contains(evenLayout.getChildAt(i / 2))) {
                    text += formatRow((TableRow) evenLayout.getChildAt(i / 2));
                    text += "\n";
                }
            } else {
                if (highlightedViews.contains(oddLayout.getChildAt(i / 2))) {
                    text += formatRow((TableRow) oddLayout.getChildAt(i / 2));
                    text += "\n";
                }
            }
        }
        return text;
    }

    /**
     * Gets covering-cell data for cellKey from the server, or from infoCache when this key was
     * answered before.
     */
    private void fetchMyInfo() {
        // One request at a time; a key change while it runs is picked up by onFinish below.
        if (requestPending) return;
        RequestParams params = ApiClient.buildCommonParams(this);
        // The key is sent as an MD5 hex digest under the cgi parameter rather than in plain form.
        params.put("cgi", Md5Hasher.md5Hex(cellKey));
        // Set before the cache check so that onFinish and onSuccess compare cellKey against the
        // key this request was made for.
        lastCellKey = cellKey;
        if (infoCache.get(lastCellKey) != null) {
            showCellInfo(infoCache.get(cellKey));
            return;
        }
        requestPending = true;
        ApiClient.getRequest("get_my_info.json", params,
                new LoadingResponseHandler(null) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        requestPending = false;
                        // The cell changed while the request was running.
                        if (!lastCellKey.equals(cellKey)) {
                            fetchMyInfo();
                        }
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                        JSONObject json = ResponseParser.parseResponse(MyInfo.this,
                                new String(responseBytes));
                        // An answer for a cell the phone has since left is neither shown nor
                        // cached, since it would be filed under the new key.
                        if (json != null &&
                                lastCellKey.equals(cellKey)) {
                            infoCache.put(cellKey, json);
                            showCellInfo(json);
                        }
                    }
                });
    }

    /**
     * Every row of the table as "label: value" lines, in row order.
     */
    private String allRowsText(TableLayout layout) {
        int rowCount = layout.getChildCount();
        String text = "";
        for (int i = 0; i < rowCount; i++) {
            text += formatRow((TableRow) layout.getChildAt(i)) +"\n";
                
            
        }
        return text;
    }

    // Rows of both tables are interleaved, starting with the second table.
    private String alternatingRowsText(TableLayout oddLayout, TableLayout evenLayout) {
        // Same order as alternatingHighlightedText, e.g. even row 0, odd row 0, even row 1; every
        // row is read.
        int count = oddLayout.getChildCount() + evenLayout.getChildCount();
        String text = "";
        for (int i = 0; i < count; i++) {
            if (i % 2 == 0) {

                text += formatRow((TableRow)evenLayout.getChildAt(i / 2)) +"\n";

            } else {

                text += formatRow((TableRow)oddLayout.getChildAt(i / 2)) +"\n";
                
            }
        }
        return text;
    }

    /**
     * Returns the last visible sibling that follows the given view in its parent, or the view
     * itself when none follows. E.g. children A (hidden, given), B and C both visible: finding A
     * sets lastFound, then B and then C replace view, so C is returned.
     */
    private static View visibleSibling(View view) {
        if (view.getParent() != null && view.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view.getParent();
            boolean lastFound = false;
            for (int i = 0; i < parent.getChildCount(); i++) {
                View sibling = parent.getChildAt(i);
                if (lastFound && sibling.getVisibility() == View.VISIBLE) {
                    view = sibling;
                }

                if (sibling.getId() == view.getId()) {
                    lastFound = true;

                }
            }
        }
        return view;
    }

    /**
     * Captures the given view while the root view's drawing cache is switched on, and switches it
     * off again afterwards.
     */
    private Bitmap captureScreen(View view) {
        View root = view.getRootView();

        root.setDrawingCacheEnabled(true);

        Bitmap bitmap = captureView(view);
        root.setDrawingCacheEnabled(false);


        return bitmap;
    }

    // The map snapshot is drawn below the header and the first table row.
    private Bitmap captureFullScroll(ScrollView view) {
        // Relies on the layout: the scroll view's child 0 is a LinearLayout whose child 0 is the
        // header and child 1 the table whose first row sits above the map.
        LinearLayout contentView = (LinearLayout) view.getChildAt(0);
        TableLayout table = (TableLayout) contentView.getChildAt(1);
        // E.g. a 120 px header and a 60 px first row put the map snapshot's top edge at y = 180 in
        // the capture.
        int offsetY = contentView.getChildAt(0).getHeight() + table.getChildAt(0).getHeight();
        Bitmap parentBitmap = captureScreen(view);

        return overlayBitmaps(parentBitmap, mapBitmap, offsetY);
    }
        
    /**
     * Returns "label: value" from a LinearLayout whose child 0 is the label; the value is child 1
     * itself when it is a TextView, or its first child when child 1 is a LinearLayout, and any
     * other child 1 gives the label alone.
     */
    private String formatLayoutLine(LinearLayout layout){
        String text = String.valueOf(((TextView) (layout).getChildAt(0)).getText());

        if (layout.getChildAt(1) instanceof TextView) {

            text += ": " + ((TextView) (layout).getChildAt(1)).getText();
        } else
            if (layout.getChildAt(1) instanceof LinearLayout){ 
            text += ": " + ((TextView) ((LinearLayout) layout.getChildAt(1)).getChildAt(0)).getText();
            }
     return text;
    }
    
    /**
     * Same "label: value" rule as formatLayoutLine, applied to a TableRow; used for clipboard and
     * share text.
     */
    private String formatRow(TableRow row){
           String text = String.valueOf(((TextView) (row).getChildAt(0)).getText());

            if (row.getChildAt(1) instanceof TextView) {
                
                text += ": " + ((TextView) (row).getChildAt(1)).getText();
            } else if (row.getChildAt(1) instanceof LinearLayout) {
                text += ": " + ((TextView) ((LinearLayout) row.getChildAt(1)).getChildAt(0)).getText();
            }
            return text;
    }

    /**
     * Draws the second bitmap over the first at x 0 and the given y; the result keeps the first
     * bitmap's size, so parts of the overlay below its bottom edge are cut off.
     */
    private Bitmap overlayBitmaps(Bitmap bitmap, Bitmap bitmap2, int offsetY) {
        Bitmap overlay = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        float density = getResources().getDisplayMetrics().density;
        canvas.drawBitmap(bitmap, 0, 0, null);
        if (bitmap2 != null) {
            canvas.drawBitmap(bitmap2, 0, offsetY, null);
        }
        return overlay;
    }

    /**
     * The snapshot arrives asynchronously, so a screenshot taken before it is ready gets the
     * previous snapshot or none.
     */
    private void requestMapSnapshot() {
        GoogleMap.SnapshotReadyCallback snapReady = new GoogleMap.SnapshotReadyCallback() {
            @Override
            public void onSnapshotReady(Bitmap bitmap) {
                mapBitmap = bitmap;
            }
        };
        map.snapshot(snapReady);
    }

    /**
     * Registered in onResume and unregistered in onPause, so broadcasts sent while the screen is
     * paused are not received here.
     */
    private void registerReceivers() {
        Log.d("MyInfo", "setUpReceiver: ");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("id.mit.ineom.m.android.service.PhonePropertiesService");
        broadcastManager.registerReceiver(commandReceiver, intentFilter);
        IntentFilter phoneFilter = new IntentFilter();
        phoneFilter.addAction("MyInfo_In");
        broadcastManager.registerReceiver(phoneInfoReceiver, phoneFilter);
    }

    /**
     * Builds the Covered By text from the server's result array: each entry's name in bold,
     * followed by "(bsc/group_name)" when bsc is not null. Only the first entry fills the band,
     * BSIC, BCCH, UL/DL and cell-name fields, with "####" for null values.
     */
    private void showCellInfo(JSONObject json) {
        if (json == null) return;
        try {
            JSONArray array = json.getJSONArray("result");
            String textInfo = "";
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);

                // Entries after the first are preceded by a newline.
                if (!textInfo.isEmpty()) textInfo += "\n";

                textInfo += "<b>" + obj.getString("name") + "</b>";
                if (!obj.isNull("bsc"))
                    textInfo += " (" + obj.getString("bsc") + "/" + obj.getString("group_name") + ")";
                if (i == 0) {
                    bandText.setText(obj.isNull("band") ? "####" : obj.getString("band"));
                    bsicText.setText(obj.isNull("bsic") ? "####" : obj.getString("bsic"));
                    bcchnoText.setText(obj.isNull("bcchno") ? "####" : obj.getString("bcchno"));
                    uluarfcnText.setText(obj.isNull("uluarfacn") ? "####" : obj.getString("uluarfacn"));
                    dluarfcnText.setText(obj.isNull("dluarfcn") ? "####" : obj.getString("dluarfcn"));
                    cnameText.setText(obj.isNull("cname") ? "####" : obj.getString("cname"));
                }
            }
            coveredByText.setText(Html.fromHtml(textInfo));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removing the last highlight ends highlight mode; the stored data is redrawn and the menu
     * item hidden only if the neighbor fragment has no highlights either.
     */
    private void removeHighlight(View view) {

        highlightedViews.remove(view);
        Log.d("HighlightRem", "rem_highlighted num: " + highlightedViews.size());
        if (highlightedViews.isEmpty()) {
            Log.d("HighlightRem", "highlight off: ");
            highlightActive = false;
            if(!neighborFragment.isAnyHighlighted()){
            resetHighlightAndRefresh();
            setHighlightMenuVisible(false);
            }
        }

    }

    /**
     * Restores the normal colors of every highlighted row in the five tables and of the clickMe3
     * and clickMe4 layouts, removes them from highlightedViews, then clears the neighbor
     * fragment's highlights.
     */
    private void clearHighlights() {
        for (int i = 0; i < 5; i++) {
            TableLayout parent;
            switch (i) {
                case 0:
                    parent = (TableLayout) findViewById(ViewIds.clickParent1);
                    break;
                case 1:
                    parent = (TableLayout) findViewById(ViewIds.clickParent2);
                    break;
                case 2:
                    parent = (TableLayout) findViewById(ViewIds.clickParent3);
                    break;
                case 3:
                    parent = (TableLayout) findViewById(ViewIds.clickParent4);
                    break;
                case 4:
                    parent = (TableLayout) findViewById(ViewIds.clickParent5);
                    break;
                default:
                    parent = (TableLayout) findViewById(ViewIds.clickParent1);

            }

            // Iterates the table's children rather than highlightedViews, so removing entries in
            // removeHighlight does not disturb this loop.
            for (int j = 0; j < parent.getChildCount(); j++) {

                TableRow row = (TableRow) parent.getChildAt(j);
              
                if (highlightedViews.contains(row)) {
                    Log.d("Highlight", "contained: " + row.getChildAt(1));
                    // Rows with a LinearLayout value were highlighted by recoloring the value
                    // label; other rows by their row background, so each is undone the same way.
                    if (row.getChildAt(1) instanceof LinearLayout) {
                        TextView label = (TextView) ((LinearLayout) row.getChildAt(1)).getChildAt(0);
                        label.setTextColor(ContextCompat.getColor(getContext(), ColorRes.grey_600));
                        label.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), ColorRes.transparent));
                    } else {
                        row.setBackgroundColor(ContextCompat.getColor(getContext(), ColorRes.white));
                    }
                    removeHighlight(row);
                }
            }

            // These checks sit inside the table loop; after the first pass the layouts are no
            // longer listed, so later passes skip them.
            if (highlightedViews.contains(findViewById(ViewIds.clickMe3))) {
                LinearLayout row = findViewById(ViewIds.clickMe3);
                    TextView label = (TextView) ((LinearLayout) row.getChildAt(1)).getChildAt(0);
                    label.setTextColor(ContextCompat.getColor(getContext(), ColorRes.grey_600));
                    label.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), ColorRes.transparent));
                    removeHighlight(row);
            
            }

            if (highlightedViews.contains(findViewById(ViewIds.clickMe4))) {
                LinearLayout row = findViewById(ViewIds.clickMe4);
                
                    TextView label = (TextView) row.getChildAt(1);
                    label.setTextColor(ContextCompat.getColor(getContext(), ColorRes.grey_600));
                    label.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), ColorRes.transparent));
                    removeHighlight(row);
            
            }
                
                
            neighborFragment.clearHighlights();


        }
    }

    /**
     * A foreground service means a recording is running: the menu shows the stop glyph and fresh
     * data is requested. Otherwise the record glyph is shown. Needs optionsMenu to exist.
     */
    private void checkServiceRunning(){
        if (ServiceUtils.isServiceForeground(getContext(), PhonePropertiesService.class.getName())){


                updateRecordIcon( false);
                sendRefreshData();
            } else updateRecordIcon(true);
    }                                                                                                                    
    /**
     * Commands to the service go over the local broadcast manager with action MyInfo_Out.
     */
    private void sendSimUpdate() {
        Intent intent = new Intent(this, PhonePropertiesService.class);
        intent.putExtra("Command", "Sim_Update");
        intent.setAction("MyInfo_Out");
        broadcastManager.sendBroadcast(intent);
    }

    private void sendRefreshData() {
        Intent intent = new Intent(this, PhonePropertiesService.class);
        intent.putExtra("Command", "Refresh_data");
        intent.setAction("MyInfo_Out");
        broadcastManager.sendBroadcast(intent);
    }

    /**
     * Gives every row of the five tables, the five clickMe layouts and the neighbor row both click
     * and long-click handling by this activity.
     */
    private void setUpClickListeners() {

        for (int i = 0; i < 5; i++) {
            TableLayout parent;
            switch (i) {
                case 0:
                    parent = (TableLayout) findViewById(ViewIds.clickParent1);
                    break;
                case 1:
                    parent = (TableLayout) findViewById(ViewIds.clickParent2);
                    break;
                case 2:
                    parent = (TableLayout) findViewById(ViewIds.clickParent3);
                    break;
                case 3:
                    parent = (TableLayout) findViewById(ViewIds.clickParent4);
                    break;
                case 4:
                    parent = (TableLayout) findViewById(ViewIds.clickParent5);
                    break;
                default:
                    parent = (TableLayout) findViewById(ViewIds.clickParent1);

            }

            for (int j = 0; j < parent.getChildCount(); j++) {
                View row = parent.getChildAt(j);
                row.setOnClickListener(this);
                row.setOnLongClickListener(this);
            }

        }
        for (int i = 0; i < 5; i++) {
            LinearLayout layout;
            switch (i) {
                case 0:
                    layout = (LinearLayout) findViewById(ViewIds.clickMe1);
                    break;
                case 1:
                    layout = (LinearLayout) findViewById(ViewIds.clickMe2);
                    break;
                case 2:
                    layout = (LinearLayout) findViewById(ViewIds.clickMe3);
                    break;
                case 3:
                    layout = (LinearLayout) findViewById(ViewIds.clickMe4);
                    break;
                case 4:
                    layout = (LinearLayout) findViewById(ViewIds.clickMe5);
                    break;
                default:
                    layout = (LinearLayout) findViewById(ViewIds.clickMe1);
            }
           
            layout.setOnClickListener(this);
            layout.setOnLongClickListener(this);

        }



        TableRow neighbors = findViewById(ViewIds.cell_Neighbor);
        neighbors.setOnClickListener(this);
        neighbors.setOnLongClickListener(this);
    }

    private void shareImage(File file) {

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);

        shareIntent.setType("image/*");

        Uri uri;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Log.d("MyInfo", "shareData: package Name: " + getContext().getApplicationContext().getOpPackageName());
                uri = DeviceUtils.getShareUri(getContext(), file);
            } else
                uri = DeviceUtils.getShareUri(getContext(), file);

            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        } else {
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        }

        startActivity(shareIntent);
        Log.d("Notification", "share_data: " + file.getPath());

    }

    /**
     * Sends plain text to whatever app handles ACTION_SEND.
     */
    private void shareText(String data) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, data);
        shareIntent.setType("text/plain");
        startActivity(shareIntent);
    }

    /**
     * Shows a full-width snackbar for showTime seconds (e.g. 5 gives 5000 ms) with a custom layout
     * added into it; tapping it shares the clipboard's current first item, not the data string.
     */
    private Snackbar showCopiedSnackbar(LinearLayout layoutTarget, int showTime, final String data) {


        final Snackbar snackbar = Snackbar.make(layoutTarget, data, showTime * 1000);


        View customSnack = getLayoutInflater().inflate(LayoutIds.layout_custom_snackbar, null);

        View snackbarView = snackbar.getView();
        Snackbar.SnackbarLayout layoutSnack = (Snackbar.SnackbarLayout) snackbarView;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutSnack.getLayoutParams();
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        layoutSnack.setLayoutParams(params);
        layoutSnack.addView(customSnack);


        // Child 1 is the inflated custom view, added after the snackbar's own content at index 0;
        // its first child is the text view.
        LinearLayout linInSnack =
                (LinearLayout) layoutSnack.getChildAt(1);
        TextView snackText =
                (TextView) linInSnack.getChildAt(0);
        snackText.setText(data);


        customSnack.setClickable(true);
        customSnack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData cd = clipboard.getPrimaryClip();
                Log.d("Notification", "showSnackbar: " + cd.getItemAt(0).toString());
                shareText(cd.getItemAt(0).getText().toString());
            }

        });

        return snackbar;
    }

    /**
     * Same full-width custom snackbar as showCopiedSnackbar, but a tap shares the given image
     * file.
     */
    private Snackbar showScreenshotSnackbar(LinearLayout layoutTarget, int showTime, final String data, final File file) {


        final Snackbar snackbar = Snackbar.make(layoutTarget, data, showTime * 1000);


        View customSnack = getLayoutInflater().inflate(LayoutIds.layout_custom_snackbar, null);

        View snackbarView = snackbar.getView();
        Snackbar.SnackbarLayout layoutSnack = (Snackbar.SnackbarLayout) snackbarView;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutSnack.getLayoutParams();
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        layoutSnack.setLayoutParams(params);
        layoutSnack.addView(customSnack);


        LinearLayout linInSnack =
                (LinearLayout) layoutSnack.getChildAt(1);
        TextView snackText =
                (TextView) linInSnack.getChildAt(0);
        snackText.setText(data);


        customSnack.setClickable(true);
        customSnack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareImage(file);
            }

        });

        return snackbar;
    }

    /**
     * Tells the service to stop and cancels every job this app has in JobScheduler, so a pending
     * scheduleService job does not start it again.
     */
    private void stopService() {
        Intent intent = new Intent(this, PhonePropertiesService.class);
        intent.putExtra("Command", "Stop_Service");
        intent.setAction("MyInfo_Out");
        broadcastManager.sendBroadcast(intent);
        cancelJobs(getContext());
    }

    /**
     * Writes the bitmap as a PNG named filename.png into the screenshot folder, has the media
     * scanner index it, and shows a snackbar with the path that shares the image when tapped. The
     * permission request does not wait for an answer; the write continues straight away.
     */
    private void saveScreenshot(Bitmap screen, String filename) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 10);

        }

        final String ssFilepath;
        String ssFolder = StorageDirs.getScreenshotDir(getContext(), "/MyInfo");
        File storeImage = new File(ssFolder, filename + ".png");
        Log.d("ScreenShot", "ss_store: " + ssFolder + " FileName : " + filename);
        OutputStream fOut = null;
        try {
            fOut = getContext().getContentResolver().openOutputStream(Uri.fromFile(storeImage));

            // The quality value 85 has no effect for PNG, which is lossless.
            screen.compress(Bitmap.CompressFormat.PNG, 85, fOut);
            fOut.flush();
            fOut.close();
            Log.d("ScreenShot", "Sucess");
            ssFilepath = storeImage.getPath();
            MediaScannerConnection.scanFile(this,
                    new String[]{ssFilepath}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                            Log.i("ExternalStorage", "Scanned " + path);
                            Log.i("ExternalStorage", "-> uri=" + uri);
                        }
                    });


            // Inside the try block, so the snackbar appears only when the write succeeded.
            showScreenshotSnackbar((LinearLayout) findViewById(ViewIds.ac_root), 5,
                    getString(StringResourceIds.screenshot_complete) + storeImage.getPath(), storeImage).show();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flips simSelect between 0 and 1 and marks a change as pending; while one is pending the call
     * leaves simSelect unchanged. E.g. simSelect 0 becomes 1 with simChanging true.
     */
    private void toggleSim() {
        if (!simChanging)
            switch (simSelect) {
                case 0:

                    simSelect = 1;
                    simChanging = true;
                    break;
                case 1:

                    simSelect = 0;
                    simChanging = true;
                    break;
            }
        Log.d("SimToogle", "toogleSim: " + simSelect + ", simChanging: " + simChanging);
    }

    /**
     * Schedules the service job with the given SIM index.
     */
    private void restartService(int simSelect) {
        scheduleService(getContext(), simSelect);
        Intent intent = new Intent(this, PhonePropertiesService.class);
    }

    /**
     * Any value other than 0 is labeled "Sim 2".
     */
    private void updateSimId() {
        TextView txt = findViewById(ViewIds.Sim_ID);

        if (simSelect == 0) {
            txt.setText("Sim 1");
        } else {
            txt.setText("Sim 2");
        }


    }

    /**
     * Closes the progress dialog when both first broadcasts have arrived and no recording start is
     * waiting for its Record_ID.
     */
    void dismissProgressIfReady() {
        if (!recordPending && infoReceived && phoneInfoReceived) {
            if (progressDialog12.isShowing()) progressDialog12.dismiss();
        }
    }

    private void unregisterReceivers() {
        Log.d("MyInfo", "unRegReceiver: ");
        broadcastManager.unregisterReceiver(commandReceiver);
        broadcastManager.unregisterReceiver(phoneInfoReceiver);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    /**
     * Takes a map snapshot once the map has finished loading; re-set after every camera move in
     * updateLocation so the snapshot follows the new position.
     */
    private void setMapLoadedCallback() {
        GoogleMap.OnMapLoadedCallback loadCallback = new GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                Log.d("ss_google_map", "Map Loaded Sucesfully");
                requestMapSnapshot();
            }
        };
        map.setOnMapLoadedCallback(loadCallback);
    }

    /**
     * Fills the table from the service's list, which needs at least 17 entries: 0 type, 1 RSL, 2
     * roaming, 3 SIM S/N, 4 MSISDN, 5 IMSI, 6 operator, 7 MCC, 8 MNC, 9 LAC, 10 CI, 11 RNC ID, 12
     * PSC, 13 data state, 14 APN, 15 latitude, 16 longitude.
     */
    private void updatePhoneInfo(List <String> info) {
        if (info == null) return;

        netTypeText.setText(info.get(0));
        updateNetworkTypeLayout(info.get(0));
        rslText.setText(info.get(1));
        roamingText.setText(info.get(2));
        simSnText.setText(info.get(3));
        msisdnText.setText(info.get(4));
        imsiText.setText(info.get(5));
        updateOperator(info.get(6));
        mccText.setText(info.get(7));
        mncText.setText(info.get(8));
        lacText.setText(info.get(9));
        ciText.setText(info.get(10));
        rncidText.setText(info.get(11));
        pscText.setText(info.get(12));
        dataStateText.setText(info.get(13));
        apnText.setText(info.get(14));

        updateLocation(info.get(15), info.get(16));

        // Server-derived fields are blanked so values from the previous cell do not linger;
        // fetchMyInfo refills them, at once on a cache hit.
        bandText.setText("####");
        bsicText.setText("####");
        bcchnoText.setText("####");
        uluarfcnText.setText("####");
        dluarfcnText.setText("####");
        cnameText.setText("####");
        coveredByText.setText("####");

        // Same index order as the MCC, MNC, LAC and CI fields, e.g. "510-10-2001-3301".
        cellKey = info.get(7) + "-" + info.get(8) + "-" +
                info.get(9) + "-" + info.get(10);
        fetchMyInfo();
       
    }

    /**
     * Shows "lat, lon" and centers the map at zoom 15. If either value does not parse as a number,
     * e.g. "N/A", the exception is caught and only the first value is shown.
     */
    private void updateLocation(String lat, String lon) {
        
        try {
            locationText.setText(lat + ", " + lon);
            LatLng local = new LatLng(Double.valueOf(lat), Double.valueOf(lon));
            if (map != null) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(local, 15));
                setMapLoadedCallback();
            }
            Log.d("ss_google_map", "loc_update: ");
        } catch (Exception e) {
            locationText.setText(lat);
        }

    }

    /**
     * A null or empty operator shows the not-available text on the not-available background.
     */
    private void updateOperator(String op) {
        if (op == null || op.equals("")) {
            opText.setText(getString(StringResourceIds.not_available));
            opLayout.setBackgroundResource(DrawableResources.notification_service_not_available);
        } else {
            opText.setText(op);
            opLayout.setBackgroundResource(DrawableResources.notification_service_info);
        }
        // Setting a background resource can replace the view's padding with the drawable's, so 8
        // dp sides and 4 dp top and bottom are applied afterwards.
        opText.setPadding(DeviceUtils.dpToPx(this,8), DeviceUtils.dpToPx(this,4),
                DeviceUtils.dpToPx(this,8), DeviceUtils.dpToPx(this,4));
    }

    /**
     * Relabels rows for the radio technology: 2G shows RSSI and ARFCN and hides the PSC/PCI row
     * while keeping its space; 3G shows RSCP, PSC and UARFCN; LTE shows RSRP, PCI and EARFC. Any
     * other type string leaves the labels as they were.
     */
    private void updateNetworkTypeLayout(String type) {
        Log.d("type_check", "update_Type_Layout: " + type);
        if (type.equals("EDGE") || type.equals("GSM") || type.equals("2G")) {
            rslLabel.setText("RSSI");
            pscPciRow.setVisibility(View.INVISIBLE);
            ulUarfcnLabel.setText("UL ARFCN");
            dlUarfcnLabel.setText("DL ARFCN");
        }
        if (type.equals("HSPAP") || type.equals("HSPA") || type.equals("WCDMA") || type.equals("3G")) {
            rslLabel.setText("RSCP");
            pscLabel.setText("PSC");
            pscPciRow.setVisibility(View.VISIBLE);
            ulUarfcnLabel.setText("UL UARFCN");
            dlUarfcnLabel.setText("DL UARFCN");
        }
        if (type.equals("LTE") || type.equals("4G")) {
            rslLabel.setText("RSRP");
            pscLabel.setText("PCI");
            pscPciRow.setVisibility(View.VISIBLE);
            ulUarfcnLabel.setText("UL EARFC");
            dlUarfcnLabel.setText("DL EARFC");
        }
    }

    /**
     * Does not check for duplicates; each caller tests highlightedViews.contains first.
     */
    private void addHighlight(View view) {
                
        highlightedViews.add(view);
        Log.d("HighlightAdd", "rem_highlighted num: " + highlightedViews.size());
        highlightActive = true;
       setHighlightMenuVisible(true);
    }

    /**
     * Full copy text in screen order: operator, tables 1 and 2 interleaved, the clickMe3 line,
     * tables 3 and 4 interleaved, the clickMe4 line, a blank line, then every row of table 5.
     */
    private String buildFullInfoText() {
        String text = getString(StringResourceIds.label_my_info_op)
                + ": "
                + opText.getText() + "\n";
        text += alternatingRowsText(
                (TableLayout) findViewById(ViewIds.clickParent1),
                (TableLayout) findViewById(ViewIds.clickParent2));
        text += "\n";
        text += formatLayoutLine((LinearLayout)findViewById(ViewIds.clickMe3)) + "\n";
        text += alternatingRowsText(
                (TableLayout) findViewById(ViewIds.clickParent3),
                (TableLayout) findViewById(ViewIds.clickParent4));
        text += formatLayoutLine((LinearLayout)findViewById(ViewIds.clickMe4)) + "\n";
        text += "\n";
        text += allRowsText((TableLayout) findViewById(ViewIds.clickParent5));


        return text;
    }

    /**
     * Copies the full text to the clipboard and shows a snackbar whose tap shares it.
     */
    private void copyAllInfo() {
        String fullData = buildFullInfoText();
        if (fullData == null && fullData == "")
            Snackbar.make(toolbar, getString(StringResourceIds.error_copy), Snackbar.LENGTH_LONG).show();
        else {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("My Info", fullData);
            clipboard.setPrimaryClip(clip);
            showCopiedSnackbar((LinearLayout) findViewById(ViewIds.ac_root), 5,
                    getString(StringResourceIds.alarm_list_alert_copied_to_clipboard)).show();
        }
    }

    /**
     * Copies only the highlighted entries and shows the same snackbar as copyAllInfo.
     */
    private void copyHighlightedInfo() {
        String highliText = buildHighlightedText();
        if (highliText == null && highliText == "")
            Snackbar.make(toolbar, getString(StringResourceIds.error_copy), Snackbar.LENGTH_LONG).show();
        else {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("My Info", highliText);
            clipboard.setPrimaryClip(clip);
            showCopiedSnackbar((LinearLayout) findViewById(ViewIds.ac_root), 5,
                    getString(StringResourceIds.alarm_list_alert_copied_to_clipboard)).show();
        }
    }

    /**
     * Same order as buildFullInfoText but limited to highlighted entries, followed by the neighbor
     * fragment's highlighted text when it has any.
     */
    private String buildHighlightedText() {
     
         String text = "";
        // The operator line is highlighted through the text view's parent, so that parent is what
        // the list holds.
        if(highlightedViews.contains(opText.getParent())) {
            text += getString(StringResourceIds.label_my_info_op)
                    + ": "
                    + opText.getText()+ "\n";
        }
        text += alternatingHighlightedText(
                (TableLayout) findViewById(ViewIds.clickParent1),
                (TableLayout) findViewById(ViewIds.clickParent2));
        if(highlightedViews.contains(findViewById(ViewIds.clickMe3))) {
            text += formatLayoutLine((LinearLayout) findViewById(ViewIds.clickMe3)) + "\n";
        }

        text += alternatingHighlightedText(
                (TableLayout) findViewById(ViewIds.clickParent3),
                (TableLayout) findViewById(ViewIds.clickParent4));

        if(highlightedViews.contains(findViewById(ViewIds.clickMe4))) {
            text += formatLayoutLine((LinearLayout) findViewById(ViewIds.clickMe4)) + "\n";
        }
  
        text += "\n";
        text += highlightedRowsText((TableLayout) findViewById(ViewIds.clickParent5));
        if(neighborFragment.isAnyHighlighted())
            text +=neighborFragment.getHighlightedText();

        return text;
    }

    /**
     * Moves the map to the last known device location at zoom 15 when fine or coarse location is
     * granted. A null result, meaning no fix is known, is ignored; if the map is not ready yet the
     * location is only stored.
     */
    void requestLastLocation() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            return;
        }
        locationClient.getLastLocation().addOnSuccessListener(new OnSuccessListener <Location>() {
            
            @Override
            public void onSuccess(Location location) {

                if (location != null) {
                    lastLocation = location;

                    LatLng current = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                    if (map != null) {
                        map.moveCamera(CameraUpdateFactory.newLatLngZoom(current, 15));
                    }


                    Log.d("MyInfo", "Get Location: " + location.getLatitude() + ", " + location.getLongitude());
                }


            }
        });

    }

    /**
     * Reports only this screen's highlights, not those inside the neighbor fragment.
     */
    public boolean hasHighlights() {
        return highlightActive;
    }

    /**
     * Schedules PhonePropertiesService as job 0 to run between 500 and 1000 ms from now, with the
     * SIM index in the extras. Scheduling with the same job ID replaces any pending job 0.
     */
    public void scheduleService(Context context, int simSelect) {
        ComponentName componentName = new ComponentName(context, PhonePropertiesService.class);
        PersistableBundle bundle = new PersistableBundle();
        bundle.putInt("SimSelect", simSelect);
        JobInfo.Builder builder = new JobInfo.Builder(0, componentName);

        builder.setMinimumLatency(500);
        builder.setOverrideDeadline(1000);
        builder.setExtras(bundle);

        JobScheduler jobScheduler ;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
             jobScheduler = context.getSystemService(JobScheduler.class);
        }
        else jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        jobScheduler.schedule(builder.build());
    }

    /**
     * Cancels every job of this app, not just job 0.
     */
    public void cancelJobs(Context context){
        JobScheduler jobScheduler ;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)  jobScheduler =
                context.getSystemService(JobScheduler.class);
        else jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);

        jobScheduler.cancelAll();
    }

    /**
     * Needs removeHighlightItem, which exists only after onCreateOptionsMenu.
     */
    public void setHighlightMenuVisible (Boolean visible){
        removeHighlightItem.setVisible(visible);
    }

    /**
     * Shows the neighbor and phone-info lists that arrived while highlighting paused updates;
     * updatePhoneInfo also starts a server lookup for the stored cell.
     */
    public void resetHighlightAndRefresh(){
        highlightActive = false;
        neighborFragment.addCellInfos(cells);
        updatePhoneInfo(phoneInfo);
    }

    /**
     * Called for the dialog's No button or a dismiss: in the copy choice that means copy
     * everything; for the no-SIM notice it leaves the screen.
     */
    @Override
    public void onIntentCancelled() {
        switch (pendingAction) {
            case 1:
                Log.d("CopyCats", "Copy All: ");
                copyAllInfo();
                actionDialog.dismiss();
                break;
            case 2:
                actionDialog.dismiss();
                onBackPressed();
                break;
            case 3:
                actionDialog.dismiss();
                break;
            default:
                actionDialog.dismiss();
        }
    }

    /**
     * Called for the dialog's Yes button, acting on the choice stored in pendingAction.
     */
    @Override
    public void onIntentReceived(Intent data) {
        switch (pendingAction) {
            case 1:
                Log.d("CopyCats", "Copy Highlighted: ");
                copyHighlightedInfo();
                // The sheet's dismiss reports a cancel, which would copy everything over it.
                pendingAction = -1;
                actionDialog.dismiss();
                break;
            case 2:
                actionDialog.dismiss();
                onBackPressed();
                break;
            case 3:
                // Concludes the recording: the service is stopped, the record glyph returns and
                // the progress dialog waits for the next broadcasts.
                stopService();
                updateRecordIcon( true);
                progressDialog12.show();
                actionDialog.dismiss();
                break;

        }

    }

    
    /**
     * Neighbor row toggles the neighbor list; clickMe1 refreshes; clickMe5 switches SIM; clickMe3,
     * clickMe4 and other table rows toggle their highlight.
     */
    public void onClick(View view) {
        Log.d("On Click", "This is clicked: " + view.toString());
        if (view.getId() == ViewIds.cell_Neighbor) {
            neighborFragment.setNeighborVisible(!neighborFragment.isVisible());
        }

        else if (view.getId() == ViewIds.clickMe1) {
            // Refresh is ignored during a SIM switch, so data for the old SIM is not requested
            // after the switch began.
            if (!simChanging) {
                sendRefreshData();
                ImageView icon = findViewById(ViewIds.refresh_Sim_Icon);
                Animation anim = AnimationUtils.loadAnimation(this, AnimationResources.rotate_flip_vertical_reverse);
                anim.setRepeatCount(1);
                icon.startAnimation(anim);
            }


        } else
            if (view.getId() == ViewIds.clickMe5) {
            // No SIM switch while the service is in the foreground, i.e. while a recording runs; a
            // snackbar says so instead.
            if(!ServiceUtils.isServiceForeground(getContext(), PhonePropertiesService.class.getName())) {
                if (!simChanging) {
                    // toggleSim flips simSelect before the restart, so the new job is scheduled
                    // for the other SIM.
                    toggleSim();
                    stopService();
                    restartService(simSelect);
                    ImageView icon = findViewById(ViewIds.change_Sim_Icon);
                    Animation anim = AnimationUtils.loadAnimation(this, AnimationResources.rotate_flip_vertical);
                    anim.setRepeatCount(1);
                    icon.startAnimation(anim);
                    progressDialog12.show();
                }
            } else showCopiedSnackbar((LinearLayout) findViewById(ViewIds.ac_root), 5,
                    getString(StringResourceIds.change_sim_deny)).show();
        }else
            if (view.getId() == ViewIds.clickMe4) {
            // In clickMe4 the value text view is child 1 directly; in clickMe3 it sits inside a
            // nested LinearLayout, so the two branches find the label differently.
            LinearLayout layout = (LinearLayout) view;
            TextView label = (TextView) layout.getChildAt(1);

            if (highlightedViews.contains(view)) {

                label.setTextColor(ContextCompat.getColor(getContext(), ColorRes.grey_600));
                label.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), ColorRes.transparent));
                removeHighlight(view);
            } else {

                label.setTextColor(ContextCompat.getColor(getContext(), ColorRes.white));
                label.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), ColorResources.colorPrimary));
                addHighlight(view);
            }
        } else if (view.getId() == ViewIds.clickMe3) {
            if (highlightedViews.contains(view)) {
                LinearLayout layout = (LinearLayout) view;
                TextView label = (TextView) ((LinearLayout) layout.getChildAt(1)).getChildAt(0);

                label.setTextColor(ContextCompat.getColor(getContext(), ColorRes.grey_600));
                label.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), ColorRes.transparent));
                removeHighlight(view);
            } else {
                LinearLayout layout = (LinearLayout) view;
                TextView label = (TextView) ((LinearLayout) layout.getChildAt(1)).getChildAt(0);

                label.setTextColor(ContextCompat.getColor(getContext(), ColorRes.white));
                label.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), ColorResources.colorPrimary));
                addHighlight(view);
            }
        }


        else if (view instanceof TableRow) {
            TableRow row = (TableRow) view;
            // Rows with a LinearLayout value are highlighted by recoloring the value label; plain
            // rows by their background color, matching what clearHighlights undoes.
            if (row.getChildAt(1) instanceof LinearLayout) {
                TextView label = (TextView) ((LinearLayout) row.getChildAt(1)).getChildAt(0);
                if (highlightedViews.contains(view)) {

                    label.setTextColor(ContextCompat.getColor(getContext(), ColorRes.grey_600));

                    label.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), ColorRes.transparent));
                    removeHighlight(view);
                } else {

                    label.setTextColor(ContextCompat.getColor(getContext(), ColorRes.white));
                    label.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), ColorResources.colorPrimary));
                    addHighlight(view);
                }
            } else {

                if (highlightedViews.contains(view)) {
                    view.setBackgroundColor(ContextCompat.getColor(getContext(), ColorRes.white));
                    removeHighlight(view);

                } else {
                    view.setBackgroundColor(ContextCompat.getColor(getContext(), ColorRes.service_available));


                    addHighlight(view);

                }
            }

        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds every field and fixed device value, pairs labels with views, creates the dialogs,
        // adds the neighbor fragment and starts map and location loading. Receivers are registered
        // later in onResume.
        super.onCreate(savedInstanceState);
        Log.d("MyInfo", "onCreate: Check_Life_Cycle");
        setContentView(LayoutIds.activity_my_info);
        toolbar = findViewById(ViewIds.toolbar);
        appBarLayout = findViewById(ViewIds.AppBarLayout);

        if (null != toolbar) {
            setSupportActionBar(toolbar);

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        infoTable = findViewById(ViewIds.activity_my_info_table);
        opLayout = findViewById(ViewIds.laypout_op);
        opText = findViewById(ViewIds.txt_op);
        mccText = findViewById(ViewIds.txt_mcc);
        mncText = findViewById(ViewIds.txt_mnc);
        lacText = findViewById(ViewIds.txt_lac);
        ciText = findViewById(ViewIds.txt_ci);
        netTypeText = findViewById(ViewIds.txt_net_type);
        rslText = findViewById(ViewIds.txt_rsl);
        bandText = findViewById(ViewIds.txt_band);
        bsicText = findViewById(ViewIds.txt_bsic);
        bcchnoText = findViewById(ViewIds.txt_bcchno);
        rncidText = findViewById(ViewIds.txt_rncid);
        pscText = findViewById(ViewIds.txt_psc);
        uluarfcnText = findViewById(ViewIds.txt_uluarfcn);
        dluarfcnText = findViewById(ViewIds.txt_dluarfcn);
        cnameText = findViewById(ViewIds.txt_cname);
        neighborsText = findViewById(ViewIds.txt_cneighbors);
        roamingText = findViewById(ViewIds.txt_roaming);
        dataStateText = findViewById(ViewIds.txt_data_connect);
        apnText = findViewById(ViewIds.txt_apn);
        simSnText = findViewById(ViewIds.txt_sim_sn);
        msisdnText = findViewById(ViewIds.txt_msisdn);
        imsiText = findViewById(ViewIds.txt_imsi);
        locationText = findViewById(ViewIds.txt_location);
        coveredByText = findViewById(ViewIds.txt_covered_by);
        rslLabel = findViewById(ViewIds.txt_label_RSL);
        pscLabel = findViewById(ViewIds.txt_label_PSC);
        pscPciRow = findViewById(ViewIds.row_PSC_PCI);
        ulUarfcnRow = findViewById(ViewIds.row_UL_UARFCN);
        dlUarfcnRow = findViewById(ViewIds.row_DL_UARFCN);
        rncidRow = findViewById(ViewIds.row_RNCID);
        ulUarfcnLabel = findViewById(ViewIds.txt_UL_UARFCN);
        dlUarfcnLabel = findViewById(ViewIds.txt_DL_UARFCN);
        simRow = findViewById(ViewIds.clickMe5);
        customSnackBar = findViewById(ViewIds.cust_snackBar);
        imeiText = findViewById(ViewIds.txt_imei);
        phoneModelText = findViewById(ViewIds.txt_phone_model);
        osVersionText = findViewById(ViewIds.txt_os_version);
        androidIdText = findViewById(ViewIds.txt_android_id);
        rootScroll = findViewById(ViewIds.root_view);
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 10);

        } else {
            // From Android 10 ordinary apps cannot read the device ID, so "*" is shown instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                imeiText.setText("*");
            } else
                imeiText.setText(telephonyManager.getDeviceId());
        }

        phoneModelText.setText(Build.MANUFACTURER + " " + Build.MODEL);
        osVersionText.setText(Build.VERSION.RELEASE);

        androidIdText.setText(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));

        fieldLabels = new String[]{"OP", "MCC", "MNC", "LAC/TAC", "CI", "TYPE", "RSL", "Band", "BSIC",
                "BCCH", "RNC ID", "PSC/PCI", "UL UARFCN", "DL UARFCN", "Cell Name",
                "Cell Neighbors", "Roaming", "Data State", "APN", "SIM S/N", "MSISDN",
                "IMSI/TMSI", "Location", "Covered By", "IMEI", "Phone", "OS"};

        TextView[] info = new TextView[]{opText, mccText, mncText, lacText, ciText, netTypeText,
                rslText, bandText, bsicText, bcchnoText, rncidText, pscText, uluarfcnText, dluarfcnText,
                cnameText, neighborsText, roamingText, dataStateText, apnText, simSnText, msisdnText,
                imsiText, locationText, coveredByText, imeiText, phoneModelText, osVersionText};

        // The bound 27 must match the length of both fieldLabels and info, which are paired index
        // by index.
        for (int i = 0; i < 27; i++) {
            textViewsByLabel.put(fieldLabels[i], info[i]);
        }
        // This activity is the dialog's listener, so its answers come back through
        // onIntentReceived and onIntentCancelled.
        actionDialog = new ConfirmationDialog(this, this);
        // Gives progressDialog12 a value before onStart replaces it, so code reading it before
        // then does not get null.
        progressDialog12 = new ProgressDialog(this);
        setUpClickListeners();
        neighborFragment = NeighborFragment.newInstance();
        FragmentTransactions.showFragmentSafely(getSupportFragmentManager(),
                neighborFragment, ViewIds.neighbor_fragment, false, false);
        // Needed before onResume, where registerReceivers uses it.
        broadcastManager = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this);
        SupportMapFragment mapFragment =
                (SupportMapFragment) getSupportFragmentManager().findFragmentById(ViewIds.map);

        // The map is delivered later to onMapReady; until then map is null and the map-related
        // code skips camera moves.
        mapFragment.getMapAsync(this);
        
        locationClient = LocationServices.getFusedLocationProviderClient(getContext());
       
        requestLastLocation();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(AppLayoutResources.activity_my_info, menu);
        optionsMenu = menu;
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            final Drawable wrapper = DrawableCompat.wrap(item.getIcon());
            DrawableCompat.setTint(wrapper,
                    ResourcesCompat.getColor(getResources(), ColorRes.white, getTheme()));
            item.setIcon(wrapper);
        }
        removeHighlightItem = menu.findItem(ViewIds.action_rem_highlight);
        removeHighlightItem.setVisible(false);
       // The first onResume usually runs before the menu exists, so the record icon state is set
       // here; onResume does it only once optionsMenu is set.
       checkServiceRunning();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {

        Log.d("MyInfo", "onDestroy: Check_Life_Cycle");
        try {
            unregisterReceivers();
        } catch (Exception e) {
            Log.d("MyInfo", "Phone Properties error: " + e);
        }
        super.onDestroy();
    }

      
    /**
     * Copies one entry as "label: value" to the clipboard, or the whole neighbor text for the
     * neighbor row. Returning true consumes the long press, so no click or highlight toggle
     * follows it.
     */
    public boolean onLongClick(View v) {
        Log.d("On Long Click", "This is long clicked: " + v.toString());
        if (v.getId() == ViewIds.neighbor_fragment) {
            return true;
        } else if (v.getId() == ViewIds.clickMe3) {
            LinearLayout Me = (LinearLayout) v;
            String text = ((TextView) (Me).getChildAt(0)).getText()
                    + ": "
                    + ((TextView) (((LinearLayout) Me.getChildAt(1)).getChildAt(0))).getText();
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("My Info", text);
                    clipboard.setPrimaryClip(clip);
           Snackbar.make(toolbar, "Copied: " + text, Snackbar.LENGTH_LONG).show();
            return true;
        } else if (v.getId() == ViewIds.clickMe4) {
                    LinearLayout Me = (LinearLayout) v;
                String text = ((TextView) (Me).getChildAt(0)).getText()
                        + ": "
                        + ((TextView) (Me.getChildAt(1))).getText();
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("My Info", text);
                    clipboard.setPrimaryClip(clip);
            Snackbar.make(toolbar, getString(StringResourceIds.copied) + text, Snackbar.LENGTH_LONG).show();
                    return true;

                } else {
            String text = "";
            if (v instanceof TableRow) {
                if (v.getId() == ViewIds.cell_Neighbor) {
                    Snackbar.make(toolbar, getString(StringResourceIds.copy_all_dialog), Snackbar.LENGTH_LONG).show();
                    text = neighborFragment.getDataNeighborText();
                    
                } else {
                    TableRow row = (TableRow) v;


                    text = formatRow(row);
                    Snackbar.make(toolbar, getString(StringResourceIds.copied) + text, Snackbar.LENGTH_LONG).show();
                }
            }
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("My Info", text);
            clipboard.setPrimaryClip(clip);
            return true;
        }
    }

    
    public boolean onOptionsItemSelected(MenuItem item) {
        // Copy uses the full text when nothing is highlighted; otherwise the dialog offers Yes for
        // highlighted entries and No for all.
        int itemId = item.getItemId();

        if (itemId == ViewIds.action_copy) {
            if (!highlightActive && !neighborFragment.isAnyHighlighted()) {
                copyAllInfo();
            } else {
                if (!actionDialog.isShowing()) {
                    pendingAction = 1;
                    actionDialog.setTitle(getString(StringResourceIds.dialog_copy_Highlighted_Tittle));
                    actionDialog.setWarning(getString(StringResourceIds.dialog_copy_Highlighted));
                    actionDialog.setYesButtonText(getString(StringResourceIds.dialog_copy_Highlighted_op1));
                    actionDialog.setNoButtonText(getString(StringResourceIds.dialog_copy_Highlighted_op2));
                    actionDialog.show();
                }
            }
        }  else if (itemId == ViewIds.action_screenShot) {
            Calendar c = Calendar.getInstance();
            // Calendar months start at 0, hence the +1; numbers are not zero-padded, giving
            // year-month-day__hour_minute_second.
            String filename = "ScreenShot_" + c.get(Calendar.YEAR) + "-"
                    + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DATE) + "__"
                    + c.get(Calendar.HOUR_OF_DAY) + "_" + c.get(Calendar.MINUTE)
                    + "_" + c.get(Calendar.SECOND);

            Bitmap ss = captureFullScroll((ScrollView) findViewById(ViewIds.root_view));
            saveScreenshot(ss, filename);
            Log.d("MyInfo", "ss_button: ");
        } else if (itemId == ViewIds.action_rem_highlight) {
            clearHighlights();
        } else if (itemId == ViewIds.action_record) {
                // With a recording running, the service is asked for the record ID, and its
                // request_recordID answer opens the conclude dialog in commandReceiver.
                if(ServiceUtils.isServiceForeground(getContext(),PhonePropertiesService.class.getName())){
                    Log.d("MyInfo", "Foreground: Foreground is running");

                    Intent intent =
                            new Intent(this, PhonePropertiesService.class);
                    intent.putExtra("Command", "request_recordID");
                    intent.setAction("MyInfo_Out");
                    broadcastManager.sendBroadcast(intent);
                    
                } else {
                    Log.d("MyInfo", "Foreground:  is not running");
                        Intent intent = new Intent(this, PhonePropertiesService.class);
                        // Starts a recording by moving the service to the foreground; its
                        // Record_ID reply opens DorviTra.
                        intent.putExtra("Command", "Foreground");
                        intent.setAction("MyInfo_Out");
                        broadcastManager.sendBroadcast(intent);
                   
                    updateRecordIcon(false);
                    // recordPending lets the Record_ID answer open DorviTra and keeps the
                    // progress dialog open until then.
                    recordPending = true;
                    progressDialog12.show();
                    
         
                }


        } else if (itemId == android.R.id.home) {

            finish();
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        Log.d("MyInfo", "onPause: Check_Life_Cycle");
        unregisterReceivers();
        super.onPause();
    }

    @Override
    protected void onRestart() {
        Log.d("MyInfo", "onRestart: Check_Life_Cycle");
        super.onRestart();
    }

    /**
     * Set when a recording start is requested and cleared once its Record_ID arrives or the screen
     * starts again.
     */
    boolean recordPending = false;

    @Override
    protected void onResume() {

        Log.d("MyInfo", "onResume: Check_Life_Cycle");
        registerReceivers();
        if (optionsMenu != null) {
          checkServiceRunning();
        }

        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        recordPending = false;
        Log.d("MyInfo", "onStart: Check_Life_Cycle");
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            simRow.setVisibility(View.GONE);
        }
        // The permission request runs only when all three permissions are missing; having any one
        // of them skips it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_NUMBERS) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Log.d("MyInfo", "NotGranted: ReadPhoneState");

            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS,
                            Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        } else Log.d("MyInfo", "Granted: ReadPhoneState");
        
        
        Log.d("MyInfo", "Services running before: " + ServiceUtils.countRunningService(getContext(), PhonePropertiesService.class.getName()));
        // A service already running only needs new SIM and data broadcasts; otherwise it is
        // scheduled on SIM index 0.
        if (!ServiceUtils.isServiceRunning(getContext(), (PhonePropertiesService.class).getName())) {
            scheduleService(getContext(), 0);
            Log.d("MyInfo", "PhonePropertiesService is starting to run");
        } else {
            sendSimUpdate();
            sendRefreshData();
            Log.d("MyInfo", "PhonePropertiesService has  already running");
        }
        

        // Reschedules the service if the progress dialog is still up after 30 seconds.
        new CountDownTimer(30000, 1000) {

            // Ticks every second and stops the watchdog as soon as the dialog has been dismissed.
            public void onTick(long millisUntilFinished) {
               if(!progressDialog12.isShowing()) {
                   cancel();
                   Log.d("MyInfo", "onTick: Canceled restart");
               }
            }

            // Reschedules the service on SIM index 0 if data still has not arrived after 30
            // seconds.
            public void onFinish() {
              
                if(progressDialog12.isShowing()) {
                    scheduleService(getContext(), 0);
                Log.d("MyInfo", "onTick: Performed restart");}
            }
        }.start();
        
        // Replaces the dialog made in onCreate; the receivers and the watchdog read the field, so
        // they act on this instance.
        progressDialog12 = ProgressDialog.show(this, "", getString(StringResourceIds.dialog_progress_please_wait), true);

    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d("MyInfo", "onStop: Check_Life_Cycle");
        if (progressDialog12.isShowing())
            progressDialog12.dismiss();
            if (!ServiceUtils.isServiceForeground(getContext(), PhonePropertiesService.class.getName())) {
            stopService();
                Log.d("MyInfo", "Services running after: " + ServiceUtils.countRunningService(getContext(), PhonePropertiesService.class.getName()));
            Log.d("MyInfo", "onStop: service foreground has been stopped");}
        else Log.d("MyInfo", "onStop: service foreground is let run");
                
    }


    /**
     * Consumes only ACTION_DOWN events and logs them; other actions return false.
     */
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Log.d("On Touch", "This is clicked: " + view.toString());
            return true;
        }
        return false;
    }

    /**
     * Relies on the record action being menu item 3 and on optionsMenu being set; true shows the
     * record glyph, false the stop glyph, both tinted white.
     */
    void updateRecordIcon(boolean start) {
            MenuItem item = optionsMenu.getItem(3);
            Drawable wrapper;
            if(start){
                wrapper = DrawableCompat.wrap(getDrawable(DrawableResources.ic_ineom_glyph_record));
            } else wrapper = DrawableCompat.wrap(getDrawable(DrawableResources.ic_ineom_glyph_stop));
            DrawableCompat.setTint(wrapper,
                    ResourcesCompat.getColor(getResources(), ColorRes.white, getTheme()));
            item.setIcon(wrapper);
    }

    /**
     * Turns on the my-location layer only with fine location granted; otherwise asks for it on
     * Android M and later under request code 100. The map is stored and the load callback set so a
     * snapshot is taken once it loads.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            Log.d("map_loc", "Granted: ");
            if (googleMap!= null) {
                googleMap.setMyLocationEnabled(true);
            }
        } else {
            Log.d("map_loc", "Denied");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);
            }
        }
        this.map = googleMap;
        setMapLoadedCallback();
        Log.d("ss_google_map", "onMapReady: ");
    }

    /**
     * Copies the given text to the clipboard and shows it in a snackbar under the copied label.
     */
    public void copyToClipboard(String data) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("My Info", data);
        clipboard.setPrimaryClip(clip);
        Snackbar.make(toolbar, getString(StringResourceIds.copied) + data, Snackbar.LENGTH_LONG).show();
    }
}
