/*
 * One route between two LatLng points on a map, with the path's points, distance and duration as
 * both numbers and display text, and a primary flag. There is no constructor with arguments, so
 * every value is set through setters.
 */
package id.mit.ineom.m.android.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class DirectionRoute {

    private String distanceText;
    private String durationText;
    /**
     * False unless setPrimary(true) is called.
     */
    private boolean primary;
    private LatLng startLocation;
    private LatLng endLocation;
    /**
     * Stored by reference through setPoints and null until it is set; getPoints returns that same
     * list.
     */
    private List<LatLng> points;

    /**
     * Duration and distance default to 0 until set. They are independent of the text forms, so the
     * two can disagree if only one is updated.
     */
    private int duration=0;
    private int distance=0;

    public int getDistance() {
        return distance;
    }

    public String getDistanceText() {
        return distanceText;
    }

    public int getDuration() {
        return duration;
    }

    public String getDurationText() {
        return durationText;
    }

    public LatLng getEndLocation() {
        return endLocation;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public LatLng getStartLocation() {
        return startLocation;
    }

    public boolean isPrimary() {
        return primary;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setDistanceText(String distanceText) {
        this.distanceText = distanceText;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setDurationText(String durationText) {
        this.durationText = durationText;
    }

    public void setEndLocation(LatLng endLocation) {
        this.endLocation = endLocation;
    }

    public void setPoints(List<LatLng> points) {
        this.points = points;
    }

    public void setPrimary(boolean primary) {
        this.primary = primary;
    }

    public void setStartLocation(LatLng startLocation) {
        this.startLocation = startLocation;
    }

}
