/*
 * Hosts a single content fragment in the resource center container, creating DashboardFragment2
 * only when none has been restored. It keeps a status bar height taken from the launching intent
 * or saved state and lays its content out behind a transparent status bar. On each resume it asks
 * for location permission and starts passive updates, and stops them on pause. The latest non-null
 * fix is kept for getLastLocation. Scanner results are passed on to the content fragment.
 */
package id.mit.ineom.m.android;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import app.base2.BaseActivity;
import app.callbacks3.ActionListener;
import resourcecenter.DashboardFragment2;
import app.location.LocationHelper;
import app.location.LocationListener2;

import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.FragmentTransactions;
import id.mit.ineom.mobile.android.util.LocationSharing;

import location.FusedLocationProvider;
import com.google.zxing.integration.android.IntentIntegrator;

public class ResourceCenterActivity extends BaseActivity {

    /**
     * Created in onCreate around a fused provider, so it is null only before onCreate;
     * stopLocationUpdates still checks for null.
     */
    private LocationHelper locationProvider;
    /**
     * Null until the first non-null fix arrives, and never cleared afterwards. Callers of
     * getLastLocation must handle null.
     */
    private Location       lastLocation;
    private Fragment       contentFragment;
    /**
     * Stays 0 when neither the intent extra nor saved state provides a value.
     */
    private int            statusBarHeight;

    /**
     * Runs on every onResume. Passive updates start only if the permission flow confirms;
     * cancelling does nothing, and the error, start, stop and denial callbacks are left empty.
     */
    private void requestLocation() {
        DeviceUtils.requestLocationPermission(this, new ActionListener() {

            @Override
            public void onConfirm() {
                locationProvider.startPassiveUpdates(new LocationListener2() {

                    @Override
                    public void onError(Exception e, int i) {

                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onStop() {

                    }

                    @Override
                    public void onPermissionDenied() {

                    }

                    @Override
                    public void onLocation(Location location) {
                        // A null fix is ignored, so lastLocation keeps the previous value.
                        if (location != null) {
                            lastLocation = location;
                        }
                    }

                    @Override
                    public void onLastLocation(Location location) {
                        // The last-known-location callback ends tracking before passing the
                        // location on.
                        locationProvider.stopTracking();
                        DeviceUtils.handleLastLocation(ResourceCenterActivity.this, location, true);
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void stopLocationUpdates() {
        if (locationProvider != null) {
            locationProvider.stopTracking();
        }
    }

    @Override
    public void applyFullscreen() {
        // LAYOUT_STABLE with LAYOUT_FULLSCREEN lays the content out as if the status bar were
        // absent. The transparent status bar color then lets that content show through.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        BaseActivity.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    public Location getLastLocation() {
        return lastLocation;
    }

    public int getStatusBarHeight() {
        return statusBarHeight;
    }

    public void setStatusBarHeight(int statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code IntentIntegrator.REQUEST_CODE is forwarded to the content fragment whatever the result code. Code
        // 111 acts only on RESULT_OK. The superclass always sees every result afterwards.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            LocationSharing.enableSharing(this);
        } else if(requestCode == IntentIntegrator.REQUEST_CODE){
            if(contentFragment != null)
                contentFragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_resource_center);

        // The intent extra takes priority over saved state. Example: with an extra of 63 and a
        // saved 80, onCreate sets 63, though onRestoreInstanceState later replaces it with 80.
        if (getIntent() != null && getIntent().hasExtra("status_bar_height")) {
            statusBarHeight = getIntent().getIntExtra("status_bar_height", 0);
        } else if (savedInstanceState != null && savedInstanceState.containsKey("status_bar_height")) {
            statusBarHeight = savedInstanceState.getInt("status_bar_height");
        }

        // Called after setContentView so the flags apply to the installed decor view.
        applyFullscreen();

        locationProvider = new LocationHelper(FusedLocationProvider.create(this));
        // After recreation the fragment manager has already restored the fragment into the
        // container. Looking it up first avoids stacking a second DashboardFragment2 on top.
        contentFragment = getSupportFragmentManager().findFragmentById(ViewIds.container_resource_center_fragment);
        if (contentFragment == null) {
            contentFragment = DashboardFragment2.newInstance();
            FragmentTransactions.showFragmentSafely(getSupportFragmentManager(), contentFragment,
                    ViewIds.container_resource_center_fragment, false, false);
        }
    }

    @Override
    protected void onPause() {
        // Pairs with requestLocation in onResume, so updates run only while the activity is in the
        // foreground and are restarted on each return.
        stopLocationUpdates();
        super.onPause();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The framework calls this only with a non-null bundle, and after onStart. A saved height
        // therefore overrides whatever onCreate read from the intent.
        if (savedInstanceState.containsKey("status_bar_height")) {
            statusBarHeight = savedInstanceState.getInt("status_bar_height");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestLocation();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Written under the same key that onCreate and onRestoreInstanceState read back.
        outState.putInt("status_bar_height", statusBarHeight);
        super.onSaveInstanceState(outState);
    }
}
