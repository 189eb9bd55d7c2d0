/*
 * Mutable holder for a map label's id, level, text, LatLng position and count, filled through
 * setters. No value is checked, and fields stay 0 or null until set.
 */
package model;

import com.google.android.gms.maps.model.LatLng;

public class MapLabel {
    private int id;
    private int level;
    private String text;
    /**
     * Null until setLocation is called, so readers must handle a label placed nowhere.
     */
    private LatLng location;
    private int count;

    public int getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public String getText() {
        return text;
    }

    public LatLng getLocation() {
        return location;
    }

    public int getCount() {
        return count;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
