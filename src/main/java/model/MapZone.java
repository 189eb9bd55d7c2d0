/*
 * Mutable holder for a named map zone's id, LatLng location, radius, name and count. Each field is
 * set by a plain setter with no validation, so unset fields read as 0 or null.
 */
package model;

import com.google.android.gms.maps.model.LatLng;

public class MapZone {
    private int id;
    private LatLng location;
    private double radius;
    private String name;
    private int count;

    public int getId() {
        return id;
    }

    public LatLng getLocation() {
        return location;
    }

    public double getRadius() {
        return radius;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
