/*
 * Map screen that shows a record's signal logs as markers. onCreateView sets up the fused location
 * client, the repository and the child map fragment, then loadLastLocation picks a camera target
 * from the record's stored location or the device's last known location before requesting the map.
 * onMapReady stores the map, enables or requests location permission, applies a style, repeats the
 * camera positioning, takes a snapshot once tiles load, and asks the host Logging activity to
 * refreshRecords. refreshData reloads the logs for recordId and rebuilds one marker per log,
 * keeping logs and markers index-aligned for focusLog; recordId and both lists are set in onStart,
 * so refreshData depends on onStart having run. Touches on the swipe zone that end without
 * movement expand the host's bottom sheet.
 */
package app.pelvara.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnSuccessListener;

import id.mit.ineom.m.android.CellRecordManager;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.DrawableResources3;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.Logging;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.db.RealmPelvaRa;
import id.mit.ineom.android.obj.GpsLocationListener;
import id.mit.ineom.mobile.android.util.DeviceUtils;

import java.util.ArrayList;

public class LoggingMapFragment extends Fragment implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener, View.OnTouchListener {

    /**
     * Set from the record's stored location or the fused last location; onMapReady reads it to
     * position the camera.
     */
    private Location lastLocation;
    private CellRecordManager repository;
    private SupportMapFragment mapFragment;
    private ConstraintLayout mapLayout;
    private LinearLayout swipeZone;

    private GpsLocationListener logSource = null;

    private FusedLocationProviderClient locationProvider;

    /**
     * Parallel to markers: addMarker appends in log order, so index i in markers belongs to index
     * i in logs.
     */
    ArrayList<RealmPelvaRa> logs;
    ArrayList<Marker> markers;

    /**
     * -1 until onStart copies the record id from the host activity.
     */
    int recordId = -1;
    /**
     * Latest map bitmap, replaced each time the map finishes loading.
     */
    Bitmap snapshot;
    /**
     * -1 means no movement with history has been seen since ACTION_DOWN.
     */
    private float touchStartY = -1;

    /**
     * Null until onMapReady runs.
     */
    GoogleMap map;

    /**
     * Lets the anonymous success listener pass the fragment as the OnMapReadyCallback, where a
     * bare this would refer to the listener.
     */
    public LoggingMapFragment asFragment() { return this; }


    /**
     * Without fine or coarse location permission only the map is requested. When the record has logs, the
     * camera centers on the record location at zoom 15 and is then scrolled 100dp down, so the
     * point sits above the center.
     */
    void loadLastLocation() {
        // Only when both fine and coarse permissions are denied is the camera positioning skipped.
        if ( ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION )
            != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION )
            != PackageManager.PERMISSION_GRANTED) {
                mapFragment.getMapAsync(asFragment());
                return;
        }

        // The record id is read from the activity here because the recordId field is set only
        // later, in onStart.
        int recordCount = repository.getLogCount(((Logging) getActivity()).getRecordId());
        Log.d("LoggingMap", "getLastLocation: record size: "+recordCount);

        // A nonzero log count uses the record's stored location; zero falls back to the device's
        // last known location.
        if (recordCount != 0) {
            lastLocation = repository.getRecordLocation(((Logging) getActivity()).getRecordId());
            LatLng latLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());

            if (map != null) {
                // This runs only if map was set by an earlier onMapReady; otherwise onMapReady
                // repeats the same move and scroll using lastLocation.
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                // A positive y scroll moves the camera down, so the target appears above the
                // centre; 100dp at density 2 is 200px.
                map.animateCamera(CameraUpdateFactory.scrollBy(0, DeviceUtils.convertDpToPixel(getContext(), 100)));
            }
            mapFragment.getMapAsync(asFragment());

        } else {
            // Asynchronous: the map is requested inside onSuccess so that onMapReady sees
            // lastLocation. A null last location still requests the map, and the camera keeps its
            // default.
            locationProvider.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location lastKnownLocation) {
                    if (lastKnownLocation != null) {
                        lastLocation = lastKnownLocation;
                        LatLng latLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());

                        if (map != null)
                            map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                    }
                    mapFragment.getMapAsync(asFragment());
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view      = inflater.inflate(LayoutIds.fragment_logging_map, container,false);

        locationProvider = LocationServices.getFusedLocationProviderClient(getContext());
        repository       = new CellRecordManager(getContext(), null);

        // The SupportMapFragment is looked up among child fragments after the layout holding it is
        // inflated.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(ViewIds.gMap);
        mapLayout   = view.findViewById(ViewIds.map_layout);
        swipeZone   = view.findViewById(ViewIds.swipe_zone);
        loadLastLocation();
        return view;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every swipe zone event is consumed by returning true; touches on other views return
        // false and pass through.
        if (v == swipeZone) {
            Log.d("LoggingMap", "onTouch: Touched Swipe Zone| Event: "+MotionEvent.actionToString(event.getAction()));
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A new gesture starts out as a tap.
                    touchStartY = -1;
                    break;

                case MotionEvent.ACTION_UP:
                    // No movement with history since ACTION_DOWN counts as a tap and expands the
                    // bottom sheet; a drag leaves the sheet alone.
                    if (touchStartY < 0) {
                        ((Logging) this.getActivity()).setBottomSheetExpanded(Boolean.TRUE);
                    }
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (event.getHistorySize() > 0) {
                        // Stores the last batched Y value, which marks the gesture as a drag; a
                        // move event without history leaves it a tap.
                        touchStartY = event.getHistoricalY(event.getHistorySize() - 1);
                    }

                    break;
            }
            Log.d("LoggingMap", "onTouch: Touched Swipe Zone| History: " +event.getHistorySize());
            // Logs each batched Y sample for debugging.
            for (int i = 0; i < event.getHistorySize(); i++) {
                Log.d("LoggingMap", "onTouch: MotionEvent: "+event.getHistoricalY(i));
            }

            return true;

        } else {
            Log.d("LoggingMap", "onTouch: Logging Map");
            return false;
        }
    }
/* Methods ================================================================================== */
    @Override
    public void onResume() {
        Log.d("LoggingMapFragment", "onResume: ");
        super.onResume();
    }


    @Override
    public void onStart()
    {
        super.onStart();

        recordId = ((Logging)getActivity()).getRecordId();

        // Fresh lists on each start; refreshData then refills them.
        markers = new ArrayList<>();
        logs    = new ArrayList<>();

        // The minimum height is a tenth of the map layout's current height, for example 1200px
        // gives 120px.
        swipeZone.setMinimumHeight(mapLayout.getHeight()/10);
        swipeZone.setOnTouchListener(this);
    }

    private void setupMapCallbacks() {
        GoogleMap.OnMapLoadedCallback mapLoadedCallback = new GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                Log.d("Logging_Map", "Map Loaded Sucesfully");
                loadSnapshot();
            }
        };
        map.setOnMapLoadedCallback(mapLoadedCallback);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        // Only the fine permission is checked here, while loadLastLocation also accepts coarse.
        if ( ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION )
            == PackageManager.PERMISSION_GRANTED) {
            if (googleMap != null)
                googleMap.setMyLocationEnabled(true);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Below API 23 nothing is requested; the result for code 100 goes to the
                // activity's onRequestPermissionsResult.
                ActivityCompat.requestPermissions(getActivity(), new String[]
                    { Manifest.permission.ACCESS_FINE_LOCATION }, 100);
            }
        }

        map = googleMap;
        googleMap.getUiSettings().setMyLocationButtonEnabled(true);

        // A missing style resource throws NotFoundException, which is caught and also skips the
        // camera positioning in the same block.
        try {
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(),
                DrawableResources3.mapstyle));

            // Repeats loadLastLocation's move and scroll for the case where the map was still null
            // at that time.
            if (map != null && lastLocation != null) {
                LatLng latLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                map.animateCamera(CameraUpdateFactory.scrollBy(0, DeviceUtils.convertDpToPixel(getContext(), 100)));
            }
        } catch (Resources.NotFoundException e) {
        }

        // Registers the snapshot-on-load callback, then asks the host activity to refreshRecords.
        setupMapCallbacks();
        ((Logging)this.getActivity()).refreshRecords();

        Log.d("Logging_Map", "onMapReady: ");
    }


    /**
     * Looks the log up by id and uses its index in logs to pick the matching marker for the info
     * window.
     */
    public void focusLog(int logID) {
        RealmPelvaRa log = findLogById(logs, logID);
        LatLng latLng = new LatLng(log.getLatitude(), log.getLongitude());
        map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        markers.get(indexOfLogId(logs, logID)).showInfoWindow();
    }


    /**
     * Linear scan that returns the first log with a matching id, or null.
     */
    private RealmPelvaRa findLogById(ArrayList<RealmPelvaRa> list, int logID) {
        for (final RealmPelvaRa log : list) {
            if (log.getLogID() == logID) {
                return log;
            }
        }
        return null;
    }


    /**
     * Index of the first matching log, or -1 when none matches.
     */
    private int indexOfLogId(ArrayList<RealmPelvaRa> list, int logID) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getLogID() == logID) {
                return i;
            }
        }
        return -1;
    }


    /**
     * The title shows the id, for example "Log 12"; markers are appended so their order follows
     * logs.
     */
    private void addMarker(RealmPelvaRa log) {
        MarkerOptions mks = new MarkerOptions();

        mks.position(new LatLng(log.getLatitude(), log.getLongitude()));
        mks.title("Log " + log.getLogID());
        mks.icon(BitmapDescriptorFactory
                .fromBitmap( createMarkerIcon(log) ));

        Marker marker = map.addMarker(mks);
        markers.add(marker);
    }


    /**
     * Replaces logs from the repository for recordId, clears the map and markers, and re-adds one
     * marker per log. Any exception, including a failed rsrp parse in createMarkerIcon, is only
     * logged, so markers already added stay.
     */
    public void refreshData() {
        try {
            logs = repository.getServedLogs(recordId);
            map.clear();

            if (map != null) {
                map.clear();
                if (!markers.isEmpty()) {
                    markers.clear();
                }
                updateMarkers(logs);
            }

        } catch (Exception e) {
            Log.d("LoggingMap", "refreshData: Error: " + e.toString());
        }
    }

    /**
     * The snapshot is taken asynchronously; the field is set in the callback.
     */
    private void loadSnapshot() {
        GoogleMap.SnapshotReadyCallback mapSnapshot = new GoogleMap.SnapshotReadyCallback() {

            @Override
            public void onSnapshotReady(Bitmap bitmap) {
                snapshot = bitmap;
            }
        };
        map.snapshot(mapSnapshot);
    }


    private void updateMarkers(ArrayList<RealmPelvaRa> logs) {
        Log.d("Logging_Map", "Updating Marker Data");
        for (final RealmPelvaRa logData : logs) {
            addMarker(logData);
        }
    }


    /**
     * Picks an icon by network type and rsrp bucket. For LTE at -95, the value is not ≤ -100 but
     * is ≤ -90, so 4g_3 is chosen; -80 gives 4g_2 and -79 gives 4g_1. Other types get the generic
     * glyph. A non-numeric raw value throws NumberFormatException.
     */
    private Bitmap createMarkerIcon(RealmPelvaRa log) {
        Drawable logMarker;
        String type = log.getType();
        // The signal value is parsed for every type, including unknown ones
        int rsrpValue = Integer.valueOf(log.getRsrpRaw());
        switch(type) {
            case "GSM":
                if (rsrpValue <= -110) {
                    logMarker = getContext().getDrawable(DrawableResources.ic_marker_fix_2g_5);
                } else if( rsrpValue <= -100) {
                    logMarker = getContext().getDrawable(DrawableResources.ic_marker_fix_2g_4);
                } else if( rsrpValue <= -90) {
                    logMarker = getContext().getDrawable(DrawableResources.ic_marker_fix_2g_3);
                } else if( rsrpValue <= -80) {
                    logMarker = getContext().getDrawable(DrawableResources.ic_marker_fix_2g_2);
                } else {
                    logMarker = getContext().getDrawable(DrawableResources.ic_marker_fix_2g_1);
                }
                break;

            case "WCDMA":
                if (rsrpValue <= -110) {
                    logMarker = getContext().getDrawable(DrawableResources.ic_marker_fix_3g_5);
                } else if( rsrpValue <= -100) {
                    logMarker = getContext().getDrawable(DrawableResources.ic_marker_fix_3g_4);
                } else if( rsrpValue <= -90) {
                    logMarker = getContext().getDrawable(DrawableResources.ic_marker_fix_3g_3);
                } else if( rsrpValue <= -80) {
                    logMarker = getContext().getDrawable(DrawableResources.ic_marker_fix_3g_2);
                } else {
                    logMarker = getContext().getDrawable(DrawableResources.ic_marker_fix_3g_1);
                }
                break;

            case "LTE":
                if (rsrpValue <= -110) {
                    logMarker = getContext().getDrawable(DrawableResources.ic_marker_fix_4g_5);
                } else if( rsrpValue <= -100) {
                    logMarker = getContext().getDrawable(DrawableResources.ic_marker_fix_4g_4);
                } else if( rsrpValue <= -90) {
                    logMarker = getContext().getDrawable(DrawableResources.ic_marker_fix_4g_3);
                } else if( rsrpValue <= -80) {
                    logMarker = getContext().getDrawable(DrawableResources.ic_marker_fix_4g_2);
                } else {
                    logMarker = getContext().getDrawable(DrawableResources.ic_marker_fix_4g_1);
                }
                break;

            default:
                logMarker = getContext().
                        getDrawable(DrawableResources.ic_ineom_glyph_signal_marker_1);
                break;
        }

        Bitmap logBitmap = DeviceUtils.drawableToBitmap(logMarker);
        // Scales the icon by 1.2 with truncation and no filtering, so 40×40 becomes 48×48.
        float markerScale = 1.2f;
        return Bitmap.createScaledBitmap(logBitmap,
            (int)(logBitmap.getWidth()*markerScale),
            (int)(logBitmap.getHeight()*markerScale),
            false);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * The GoogleApiClient callbacks are left empty.
     */
    @Override public void onConnectionFailed(ConnectionResult connectionResult) {}

    @Override public void onConnectionSuspended(int i) {}

    @Override public void onConnected(Bundle bundle) {}

}
