/*
 * Keeps the user on a waiting screen until the device reports a GPS fix, then lets them continue
 * to the main screen. onCreate starts a pulsing wait icon, requests the map asynchronously and
 * wires two buttons. onStart builds the location listener once and starts updates, and onStop
 * stops them. Each fix updates the text and button and recentres the map. The first fix with a
 * ready map also draws a marker and a circle.
 */
package id.mit.ineom.m.android;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.snackbar.Snackbar;

import app.base2.BaseActivity;

import app.ticket.IntentFactory;

import id.mit.ineom.android.obj.GpsLocationListener;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.MarkerOptions;

public class Restrict extends BaseActivity implements View.OnClickListener, OnMapReadyCallback {
    private ValueAnimator waitingAnimator;
    private ImageView waitingIcon;
    private ImageView doneIcon;
    private TextView titleText;
    private RelativeLayout baseLayout;
    private GoogleMap map;

    private AppCompatButton okButton, configButton;

    /**
     * Starts false and becomes true at the first non-null fix. It gates both leaving through the
     * OK button and drawing the marker and circle.
     */
    private boolean locationLocked;

    private void openAppSettings () {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The "package:" URI with this app's package name opens this app's own details page. The
        // flags start it as a new task that leaves no history entry and no recents item.
        intent.setData(Uri.parse("package:" + getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        startActivity(intent);
    }

    private void openMainWithoutMap () {
        Intent intent = IntentFactory.mainIntent(this);
        intent.putExtra("IGNORE_MAP", true);
        startActivity(intent);
        // Finishing removes this screen, so a back press from the main screen does not return
        // here.
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.message_button) {
            // Before the first fix, a tap only shows a snackbar and the user stays on this screen.
            if (locationLocked) {
                openMainWithoutMap();
            } else {
                Snackbar.make(baseLayout, "Please wait until location available", Snackbar.LENGTH_LONG).show();
            }
        } else if (v.getId() == R.id.message_button_config) {
            openAppSettings();
        }
    }
    private GpsLocationListener locationTracker = null;
    @Override
    protected void onCreate (Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_restrict);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        waitingIcon = findViewById(R.id.waiting_gps);
        // The value runs from 0 to 1 over 500 ms, then back, repeating forever. The listener uses
        // the interpolated fraction as alpha: 250 ms into a forward pass the accelerate-decelerate
        // curve gives 0.5, so the icon is half transparent.
        waitingAnimator = new ValueAnimator();
        waitingAnimator.setRepeatCount(ValueAnimator.INFINITE);
        waitingAnimator.setRepeatMode(ValueAnimator.REVERSE);
        waitingAnimator.setIntValues(0, 1);
        waitingAnimator.setDuration(500);
        waitingAnimator.setEvaluator(new IntEvaluator());
        waitingAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        waitingAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = animation.getAnimatedFraction();
                waitingIcon.setAlpha(value);
            }
        });
        waitingAnimator.start();

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map arrives later through onMapReady. Until then map is null, which the location
        // callback checks before each use.
        mapFragment.getMapAsync(this);

        baseLayout = findViewById(R.id.base_layout);
        doneIcon = findViewById(R.id.waiting_gps_done);
        titleText = findViewById(R.id.message_title);
        okButton = findViewById(R.id.message_button);
        configButton = (AppCompatButton) findViewById(R.id.message_button_config);
        okButton.setOnClickListener(this);
        configButton.setOnClickListener(this);

    }

    /**
     * Called only from onMapReady. Moves the camera to a fixed coordinate at zoom 3 as a wide view
     * until a fix arrives.
     */
    private void showDefaultMap(){
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(new LatLng(0.063174, 114.042711));
        CameraUpdate cameraZoom = CameraUpdateFactory.zoomTo(3.0F);
        map.moveCamera(cameraUpdate);
        map.animateCamera(cameraZoom);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button finishes the activity, but the item is still passed to super and super's
        // result is returned.
        if(item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The listener is built only once, so each onStop/onStart cycle reuses it and only
        // restarts updates.
        if (locationTracker == null) {
            locationTracker = new GpsLocationListener((LocationManager) getSystemService(Context.LOCATION_SERVICE)){
                @Override
                public void onLocationChanged(Location location) {
                    if (location != null) {
                        titleText.setText("Your location locked successfully");
                        waitingIcon.setVisibility(View.GONE);
                        doneIcon.setVisibility(View.VISIBLE);
                        okButton.setBackgroundResource(R.drawable.notification_priority_green);
                        okButton.setText("OK I'AM IN");
                        final LatLng myLocation = new LatLng(location.getLatitude(), location.getLongitude());

                        // If the map is not ready at the first fix, locationLocked still becomes
                        // true below. Later fixes then only move the camera and draw nothing.
                        if (!locationLocked && map != null){
                            MarkerOptions markerOptions = new MarkerOptions()
                                    .position(myLocation)
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_my_location))
                                    .anchor(0.5f, 0.5f);
                            map.addMarker(markerOptions);
                            // The radius is 500 metres around the fix. Alpha values of 100 and 50
                            // out of 255 keep the map visible underneath.
                            CircleOptions options = new CircleOptions()
                                    .center(myLocation)
                                    .radius(500.0)
                                    .strokeWidth(1.0F)
                                    .strokeColor(Color.argb(100, 78, 108, 239))
                                    .fillColor(Color.argb(50, 86, 119, 252));
                            map.addCircle(options);
                        }

                        // Every fix recentres the map and animates to zoom 15, so the view follows
                        // the device.
                        if (map != null) {
                            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(myLocation);
                            CameraUpdate cameraZoom = CameraUpdateFactory.zoomTo(15.0F);
                            map.moveCamera(cameraUpdate);
                            map.animateCamera(cameraZoom);
                        }

                        locationLocked = true;
                    }
                }
            };
        }
        // Runs on every start, after the listener exists, so updates resume each time the activity
        // becomes visible.
        locationTracker.startUpdates(5.0F);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onStart always runs before this, so the listener exists when updates are stopped here.
        locationTracker.stopUpdates();
    }

    @Override
    protected void onDestroy() {
        // The animator repeats forever, so it is cancelled explicitly before the activity goes
        // away.
        waitingAnimator.cancel();
        super.onDestroy();
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // Stores the map for the location callback. The default view is applied even if a fix
        // arrived earlier, and the next fix recentres it.
        this.map = map;
        showDefaultMap();
    }
}
