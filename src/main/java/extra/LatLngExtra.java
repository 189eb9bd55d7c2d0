package extra;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;

/**
 * A map position passed to the location viewer in an Intent extra.
 */
public class LatLngExtra implements Serializable {
    private final double latitude;
    private final double longitude;

    public LatLngExtra(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public LatLng toLatLng() {
        return new LatLng(latitude, longitude);
    }

    public static LatLngExtra fromLatLng(LatLng latLng) {
        return new LatLngExtra(latLng.latitude, latLng.longitude);
    }
}
