/*
 * Serializable pair of latitude and longitude doubles, exposed through getters only; both start at
 * 0.0.
 */
package app.model7;

import java.io.Serializable;

public class GeoLocation implements Serializable {

    private double latitude, longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
