package id.mit.enggano.android.picker.location_picker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Full-screen map on which the user taps a position and confirms it. The result holds
 * SELECTED_LATITUDE and SELECTED_LONGITUDE and echoes the FIELD_ID it was started with; the map
 * starts at INITIAL_LOCATION when one is given. Nothing picked means no result.
 */
public class LocationPickerActivity extends AppCompatActivity implements OnMapReadyCallback {
    private MapView mapView;
    private Marker marker;
    private LatLng selected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        mapView = new MapView(this);
        root.addView(mapView);
        Button confirm = new Button(this);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> confirm());
        root.addView(confirm, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
        selected = getIntent().getParcelableExtra("INITIAL_LOCATION");
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onMapReady(GoogleMap map) {
        if (selected != null) {
            marker = map.addMarker(new MarkerOptions().position(selected));
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(selected, 16));
        }
        map.setOnMapClickListener(latLng -> {
            selected = latLng;
            if (marker == null) {
                marker = map.addMarker(new MarkerOptions().position(latLng));
            } else {
                marker.setPosition(latLng);
            }
        });
    }

    private void confirm() {
        if (selected != null) {
            Intent result = new Intent();
            result.putExtra("SELECTED_LATITUDE", selected.latitude);
            result.putExtra("SELECTED_LONGITUDE", selected.longitude);
            result.putExtra("FIELD_ID", getIntent().getStringExtra("FIELD_ID"));
            setResult(Activity.RESULT_OK, result);
        }
        finish();
    }
}
