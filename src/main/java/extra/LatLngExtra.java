package extra;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;

import id.mit.ineom.mobile.android.util.CoordinateFormatter;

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

    /**
     * Reads a "lat, lng" text as the form fields store it.
     */
    public static LatLngExtra parse(String coords) {
        return fromLatLng(CoordinateFormatter.parseLatLng(coords));
    }

    /**
     * The position as "lat, lng" with five decimals, the form fields' format.
     */
    public String getDisplayText() {
        return CoordinateFormatter.formatCoordinate(latitude) + ", " + CoordinateFormatter.formatCoordinate(longitude);
    }
}
