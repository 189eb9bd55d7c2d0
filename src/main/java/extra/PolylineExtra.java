package extra;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A line between map positions passed to the location viewer in an Intent extra.
 */
public class PolylineExtra implements Serializable {
    private final ArrayList<LatLngExtra> points;

    public PolylineExtra(ArrayList<LatLngExtra> points) {
        this.points = points;
    }

    public ArrayList<LatLngExtra> getPoints() {
        return points;
    }
}
