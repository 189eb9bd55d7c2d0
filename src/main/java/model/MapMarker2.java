/*
 * Mutable holder for a map marker's id, radius, LatLng position and count, set through setters
 * with no checks. Unset numbers read 0 and the location reads null.
 */
package model;

import com.google.android.gms.maps.model.LatLng;

public class MapMarker2 {
    private int id;
    private double radius;
    private LatLng location;
    private int count;

    public LatLng getLocation() {
        return location;
    }

    public int getId() {
        return id;
    }

    public double getRadius() {
        return radius;
    }

    public int getCount() {
        return count;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
