package id.mit.enggano.android.player.location_viewer;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import extra.CircleExtra;
import extra.LatLngExtra;
import extra.MarkerExtra;
import extra.PolylineExtra;

/**
 * Full-screen map of the markers, circles, animated zones and lines passed in the LOCATION_MARKERS,
 * LOCATION_CIRCLES, LOCATION_ANIMATIONS and LOCATION_POLYLINES extras; the camera fits all of them.
 */
public class LocationViewerActivity extends AppCompatActivity implements OnMapReadyCallback {
    private MapView mapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView = new MapView(this);
        setContentView(mapView);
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

    @SuppressWarnings("unchecked")
    private <T> List<T> listExtra(String key) {
        Serializable extra = getIntent().getSerializableExtra(key);
        return extra instanceof ArrayList ? (List<T>) extra : new ArrayList<T>();
    }

    private static LatLng toLatLng(LatLngExtra location) {
        return new LatLng(location.getLatitude(), location.getLongitude());
    }

    @Override
    public void onMapReady(GoogleMap map) {
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        boolean any = false;
        for (MarkerExtra marker : this.<MarkerExtra>listExtra("LOCATION_MARKERS")) {
            LatLng position = toLatLng(marker.getLocation());
            map.addMarker(new MarkerOptions().position(position).title(marker.getText()));
            bounds.include(position);
            any = true;
        }
        List<CircleExtra> circles = new ArrayList<>(this.<CircleExtra>listExtra("LOCATION_CIRCLES"));
        circles.addAll(this.<CircleExtra>listExtra("LOCATION_ANIMATIONS"));
        for (CircleExtra circle : circles) {
            LatLng center = toLatLng(circle.getLocation());
            map.addCircle(new CircleOptions().center(center).radius(circle.getRadius()));
            bounds.include(center);
            any = true;
        }
        for (PolylineExtra polyline : this.<PolylineExtra>listExtra("LOCATION_POLYLINES")) {
            PolylineOptions options = new PolylineOptions();
            for (LatLngExtra point : polyline.getPoints()) {
                options.add(toLatLng(point));
                bounds.include(toLatLng(point));
                any = true;
            }
            map.addPolyline(options);
        }
        if (any) {
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 64));
        }
    }
}
