package extra;

import java.io.Serializable;

/**
 * A labelled marker for the location viewer ("LOCATION_MARKERS").
 */
public class MarkerExtra implements Serializable {
    private final LatLngExtra location;
    private final String text;
    private StyleExtra style;

    public MarkerExtra(LatLngExtra location, String text) {
        this.location = location;
        this.text = text;
    }

    public LatLngExtra getLocation() {
        return location;
    }

    public String getText() {
        return text;
    }

    public StyleExtra getStyle() {
        return style;
    }

    public void setStyle(StyleExtra style) {
        this.style = style;
    }
}
