package extra;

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
}
