package extra;

import java.io.Serializable;

/**
 * A circle around a point for the location viewer ("LOCATION_CIRCLES").
 */
public class CircleExtra implements Serializable {
    private int id;
    private LatLngExtra location;
    private double radius;
    private int count;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public LatLngExtra getLocation() {
        return location;
    }

    public void setLocation(LatLngExtra location) {
        this.location = location;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
