package id.mit.ineom.m.android;

import android.graphics.Color;
import android.os.Bundle;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

import app.base2.BaseActivity;
import id.mit.ineom.android.obj.ItemSelection;

/**
 * A site on the map, as its callers (SiteSurveyMenuListener, SiteMaintenanceScheduleMenuListener) start it:
 * either the markers and circles they put in "object_collections" (ItemSelection), or one marker at
 * "latitude"/"longitude" titled "snippet" with a circle of "radius" metres.
 */
public class SiteMap extends BaseActivity implements OnMapReadyCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_site_map);
        setTitle(StringResourceIds.title_activity_site_map);
        SupportMapFragment map = SupportMapFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(ViewIds.map, map).commitNow();
        map.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        ArrayList<ItemSelection> items = getIntent().getParcelableArrayListExtra("object_collections");
        LatLng center;
        if (items != null && !items.isEmpty()) {
            for (ItemSelection item : items) {
                map.addMarker(item.getFirst());
                if (item.getSecond() != null) map.addCircle(item.getSecond());
            }
            center = items.get(0).getFirst().getPosition();
        } else {
            center = new LatLng(getIntent().getDoubleExtra("latitude", 0), getIntent().getDoubleExtra("longitude", 0));
            map.addMarker(new MarkerOptions().position(center).title(getIntent().getStringExtra("snippet")));
            map.addCircle(new CircleOptions().center(center).radius(getIntent().getIntExtra("radius", 0))
                    .strokeColor(Color.parseColor("#e48af8")).strokeWidth(2.0f));
        }
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 15));
    }
}
